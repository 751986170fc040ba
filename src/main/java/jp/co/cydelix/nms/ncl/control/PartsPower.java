package jp.co.cydelix.nms.ncl.control;

/**
 * A power switch or supply. Drawn as the plain outline of PartsControl.
 */
public class PartsPower extends PartsControl {
}
