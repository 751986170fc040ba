package jp.co.cydelix.nms.ncl.control;

/**
 * A fibre port (ST).
 */
public class PartsFoilSt extends PartsPort {
}
