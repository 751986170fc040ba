package jp.co.cydelix.nms.ncl.control;

/**
 * A console (RS-232C) port. Drawn as the plain outline of PartsControl.
 */
public class PartsRS232C extends PartsControl {
	/** Chose the connector's picture; the plain look has one for every type. */
	public void setImageType(int imageType) {
	}
}
