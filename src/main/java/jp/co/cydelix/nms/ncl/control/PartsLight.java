package jp.co.cydelix.nms.ncl.control;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A part that lights in a colour: the base of the LEDs and the ports. PartsAction calls its
 * methods by name on each poll; each sets the state and repaints, so the last one that fires
 * decides the look. It draws a rectangle filled with the state's colour.
 */
public class PartsLight extends PartsControl {
	/** What a light shows; the port states are for PartsPort. */
	public enum State {
		OFF(new Color(64, 64, 64)),
		GREEN(new Color(0, 200, 0)),
		ORANGE(new Color(255, 140, 0)),
		YELLOW(new Color(255, 220, 0)),
		RED(new Color(220, 0, 0)),
		GRAY(new Color(128, 128, 128)),
		GREEN_10(new Color(150, 230, 150)),
		GREEN_100(new Color(0, 200, 0)),
		GREEN_1000(new Color(0, 110, 0)),
		LINK_DOWN(new Color(32, 32, 32)),
		DISABLED(new Color(176, 176, 176)),
		NO_MEDIA(new Color(232, 232, 232));

		final Color color;

		State(Color color) {
			this.color = color;
		}
	}

	private volatile State state = State.OFF;

	public State getState() {
		return state;
	}

	protected void setState(State state) {
		this.state = state;
		repaint();
	}

	public void turnOff() {
		setState(State.OFF);
	}

	public void turnOnGreen() {
		setState(State.GREEN);
	}

	public void turnOnOrange() {
		setState(State.ORANGE);
	}

	public void turnOnYellow() {
		setState(State.YELLOW);
	}

	public void turnOnRed() {
		setState(State.RED);
	}

	public void turnOnGray() {
		setState(State.GRAY);
	}

	protected void paintComponent(Graphics g) {
		g.setColor(state.color);
		g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
		g.setColor(Color.black);
		g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	}
}
