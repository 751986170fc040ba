package jp.co.cydelix.nms.ncl.control;

/**
 * An AUI port.
 */
public class PartsAUI extends PartsPort {
}
