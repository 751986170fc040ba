package jp.co.cydelix.nms.ncl.control;

/**
 * A picture on the panel. Drawn as the plain outline of PartsControl.
 */
public class PartsImage extends PartsControl {
}
