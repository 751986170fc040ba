package jp.co.cydelix.nms.ncl.control;

/**
 * A synchronous serial (WAN) port.
 */
public class PartsSYNC extends PartsPort {
}
