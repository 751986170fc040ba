package jp.co.cydelix.nms.ncl.control;

/**
 * A reset button. Drawn as the plain outline of PartsControl.
 */
public class PartsReset extends PartsControl {
}
