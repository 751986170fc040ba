package jp.co.cydelix.nms.ncl.control;

/**
 * A stacking port. Drawn as the plain outline of PartsControl.
 */
public class PartsStack extends PartsControl {
}
