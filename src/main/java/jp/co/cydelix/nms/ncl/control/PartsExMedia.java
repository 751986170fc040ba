package jp.co.cydelix.nms.ncl.control;

/**
 * A port of an exchangeable media module.
 */
public class PartsExMedia extends PartsPort {
}
