package jp.co.cydelix.nms.ncl.control;

/**
 * A rectangular area of the panel (a button, a voice port). Drawn as the plain outline of PartsControl.
 */
public class PartsRect extends PartsControl {
}
