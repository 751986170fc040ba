package jp.co.cydelix.nms.ncl.control;

import java.awt.Color;
import java.awt.Graphics;

/**
 * An LED: a small filled oval in the colour it lights.
 */
public class PartsLED extends PartsLight implements ColorKind {
	/** Lights in a ColorKind colour: COLOR_ORANGE, else green. */
	public void turnOn(int color) {
		setState(color == COLOR_ORANGE ? State.ORANGE : State.GREEN);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(getState().color);
		g.fillOval(0, 0, getWidth() - 1, getHeight() - 1);
		g.setColor(Color.black);
		g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
