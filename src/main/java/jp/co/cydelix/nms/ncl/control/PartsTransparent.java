package jp.co.cydelix.nms.ncl.control;

import java.awt.Graphics;
import java.awt.Image;

/**
 * An area of the panel that carries a menu and draws nothing, or the image it is given when
 * that resource exists.
 */
public class PartsTransparent extends PartsControl {
	private Image image = null;

	public void setImageName(String imageName) {
		image = PartsPanel.loadImage(imageName);
		repaint();
	}

	protected void paintComponent(Graphics g) {
		if (image != null) {
			g.drawImage(image, 0, 0, this);
		}
	}
}
