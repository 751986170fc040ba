package jp.co.cydelix.nms.ncl.control;

import java.awt.Color;
import java.awt.Graphics;

/**
 * The base of the network ports: a rectangle whose fill shows the link (green shades for
 * 10/100/1000M, dark when the link is down, grey and crossed when disabled, pale when no media
 * is in it) with a tab on the side its opening faces, and the code of the media type in it.
 */
public class PartsPort extends PartsLight implements DirectionKind {
	private int direction = DIRECTION_DOWN;
	private boolean reverse = false;
	/** The code setMediaType was given; -1 when none is in the port. */
	private int mediaType = -1;

	public void turnOnGreen_10() {
		setState(State.GREEN_10);
	}

	public void turnOnGreen_100() {
		setState(State.GREEN_100);
	}

	public void turnOnGreen_1000() {
		setState(State.GREEN_1000);
	}

	public void portLinkDown() {
		setState(State.LINK_DOWN);
	}

	/** The link is up: a speed shown by an earlier action of the poll stays, else green. */
	public void portLinkUp() {
		State state = getState();
		if (state != State.GREEN_10 && state != State.GREEN_100 && state != State.GREEN_1000) {
			setState(State.GREEN);
		}
	}

	public void portDisable() {
		setState(State.DISABLED);
	}

	public void removeMedia() {
		mediaType = -1;
		setState(State.NO_MEDIA);
	}

	/**
	 * A media of that type is in the port. The callers' codes mean different types in different
	 * families (4 is a T GBIC on the AT8848, a fibre jack on the x900), so the code itself is
	 * drawn. A link state the poll set stays.
	 */
	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
		setState(getState() == State.NO_MEDIA ? State.OFF : getState());
	}

	/** The way the opening faces, a DirectionKind code. */
	public void setDirection(int direction) {
		this.direction = direction;
		repaint();
	}

	/** Turned upside down: the opening faces the other way. */
	public void setReverse(boolean reverse) {
		this.reverse = reverse;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		g.setColor(Color.black);
		if (getState() == State.DISABLED) {
			g.drawLine(0, 0, w, h);
			g.drawLine(0, h, w, 0);
		}
		if (mediaType >= 0) {
			Color fill = getState().color;
			g.setColor(fill.getRed() + fill.getGreen() + fill.getBlue() < 384 ? Color.white : Color.black);
			g.setFont(g.getFont().deriveFont((float) Math.max(6, h - 1)));
			String code = String.valueOf(mediaType);
			g.drawString(code, (w - g.getFontMetrics().stringWidth(code)) / 2, h - 1);
			g.setColor(Color.black);
		}
		int t = Math.max(2, Math.min(w, h) / 4);
		switch (reverse ? (direction + 2) % 4 : direction) {
		case DIRECTION_UP:
			g.fillRect(w / 3, 0, w / 3 + 1, t);
			break;
		case DIRECTION_RIGHT:
			g.fillRect(w - t + 1, h / 3, t, h / 3 + 1);
			break;
		case DIRECTION_DOWN:
			g.fillRect(w / 3, h - t + 1, w / 3 + 1, t);
			break;
		default:
			g.fillRect(0, h / 3, t, h / 3 + 1);
		}
	}
}
