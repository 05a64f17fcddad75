/*
 * Cuts rectangles out of images and stretches images, as the capture tool and the magnifier
 * show them.
 */
package ca.bralevo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class ImageTool {

	/**
	 * A new w x h image holding img's pixels from (x, y); where the rectangle reaches past img,
	 * that part stays blank.
	 */
	public static BufferedImage getImagePortion(BufferedImage img, int x, int y, int w, int h) {
		BufferedImage portion = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = portion.createGraphics();
		g.drawImage(img, -x, -y, null);
		g.dispose();
		return portion;
	}

	public static BufferedImage getImageSection(BufferedImage img, int x, int y, int w, int h) {
		return getImagePortion(img, x, y, w, h);
	}

	/**
	 * img stretched to w x h, each source pixel drawn as a solid block.
	 */
	public static BufferedImage getResized2(BufferedImage img, int w, int h) {
		BufferedImage resized = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = resized.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		g.drawImage(img, 0, 0, w, h, null);
		g.dispose();
		return resized;
	}
}
