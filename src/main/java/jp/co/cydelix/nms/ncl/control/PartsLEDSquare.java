package jp.co.cydelix.nms.ncl.control;

/**
 * A square LED: a rectangle filled in the colour it lights.
 */
public class PartsLEDSquare extends PartsLight {
}
