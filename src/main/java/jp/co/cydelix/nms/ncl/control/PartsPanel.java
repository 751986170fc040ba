package jp.co.cydelix.nms.ncl.control;

import com.borland.jbcl.layout.XYLayout;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * The front panel: parts placed by XYConstraints over the module's image when that resource
 * exists, else over a plain panel as large as its parts reach (or the size given).
 */
public class PartsPanel extends JPanel {
	private Image image = null;

	public PartsPanel(String imageName) {
		super(new XYLayout());
		image = loadImage(imageName);
		if (image != null) {
			setPreferredSize(new Dimension(image.getWidth(this), image.getHeight(this)));
		}
	}

	public PartsPanel(int width, int height) {
		super(new XYLayout());
		setPreferredSize(new Dimension(width, height));
	}

	/** The image of that resource name, or null when there is none. */
	static Image loadImage(String name) {
		URL url = PartsPanel.class.getResource(name);
		return url == null ? null : new ImageIcon(url).getImage();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null) {
			g.drawImage(image, 0, 0, this);
		}
	}
}
