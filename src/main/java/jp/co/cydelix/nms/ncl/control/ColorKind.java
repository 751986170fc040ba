package jp.co.cydelix.nms.ncl.control;

/**
 * Colour codes of PartsLED.turnOn.
 */
public interface ColorKind {
	int COLOR_GREEN = 2;
	int COLOR_ORANGE = 7;
}
