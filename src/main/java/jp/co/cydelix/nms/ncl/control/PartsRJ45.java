package jp.co.cydelix.nms.ncl.control;

/**
 * An RJ45 (twisted pair) port.
 */
public class PartsRJ45 extends PartsPort {
}
