package jp.co.cydelix.nms.ncl.control;

/**
 * An MT-RJ fibre port.
 */
public class PartsMTRJ extends PartsPort {
}
