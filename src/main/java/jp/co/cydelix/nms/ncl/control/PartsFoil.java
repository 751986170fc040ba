package jp.co.cydelix.nms.ncl.control;

/**
 * A fibre port (SC duplex).
 */
public class PartsFoil extends PartsPort {
}
