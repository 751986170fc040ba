package jp.co.cydelix.nms.ncl.control;

/**
 * The maker's logo. Drawn as the plain outline of PartsControl.
 */
public class PartsLogo extends PartsControl {
}
