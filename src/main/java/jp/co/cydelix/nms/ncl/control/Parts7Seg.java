package jp.co.cydelix.nms.ncl.control;

/**
 * A seven-segment display. Drawn as the plain outline of PartsControl.
 */
public class Parts7Seg extends PartsControl {
}
