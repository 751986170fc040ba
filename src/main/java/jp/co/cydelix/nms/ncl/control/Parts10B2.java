package jp.co.cydelix.nms.ncl.control;

/**
 * A 10BASE2 (BNC) port.
 */
public class Parts10B2 extends PartsPort {
}
