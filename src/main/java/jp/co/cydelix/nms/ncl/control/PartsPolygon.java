package jp.co.cydelix.nms.ncl.control;

/**
 * A polygonal area of the panel. Drawn as the plain outline of PartsControl.
 */
public class PartsPolygon extends PartsControl {
}
