/*
 * Tests Magnifier on a 300x200 patterned image. It opens centred on (150, 90) at scale 4 and
 * compares the section and scaled images pixel by pixel. A Robot then turns the wheel over the
 * holder to change the scale, the view is re-centred near the top-left corner, and three
 * ImageViewers are opened from the menu items.
 */
package apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ca.bralevo.Testing;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.Test;

public class MagnifierTest {

	/**
	 * Packs x, y and the low byte of x*y into each colour, so a sample taken from the wrong
	 * position mostly shows a different value.
	 */
	static BufferedImage image() {
		BufferedImage img = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 300; x++)
			for (int y = 0; y < 200; y++)
				img.setRGB(x, y, x << 16 | y << 8 | (x * y & 0xff));
		return img;
	}

	/**
	 * Checks that the section is the holder's size over the scale, centred on (x, y) of img, and that
	 * the scaled image fills the holder, each of its pixels taken from the nearest section pixel.
	 */
	static void checkSection(Magnifier m, BufferedImage img, int x, int y) {
		Dimension size = m.holder.getSize();
		// Integer division: a holder 400 wide at scale 4 gives a section 100 wide.
		int w = size.width / m.scale, h = size.height / m.scale;
		assertEquals(new Dimension(w, h), new Dimension(m.scale1.getWidth(), m.scale1.getHeight()));
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++) {
				// Section pixels start half a section left of and above the centre: for x=3 and
				// w=100, sx runs from -47, and those negative positions must be black (0).
				int sx = x - w / 2 + i, sy = y - h / 2 + j;
				int expected = sx < 0 || sy < 0 ? 0 : img.getRGB(sx, sy);
				assertEquals(expected, m.scale1.getRGB(i, j));
			}
		assertEquals(size, new Dimension(m.scaled.getWidth(), m.scaled.getHeight()));
		for (int i = 0; i < size.width; i++)
			for (int j = 0; j < size.height; j++)
				assertEquals(m.scale1.getRGB((int)((i + 0.5) * w / size.width), (int)((j + 0.5) * h / size.height)), m.scaled.getRGB(i, j));
	}

	/**
	 * Takes the last frame in Frame.getFrames() as the viewer the click just opened.
	 */
	static ImageViewer viewerOpenedBy(JMenuItem item) throws Exception {
		Testing.edt(() -> {
			item.doClick();
			return null;
		});
		Frame[] frames = Frame.getFrames();
		return (ImageViewer)frames[frames.length - 1];
	}

	@Test
	public void magnifiesAroundThePointAndOpensViewers() throws Exception {
		// Bounds are stored before the Magnifier is built, so its frame, and the holder size that
		// checkSection reads, are fixed.
		CaptureToolTest.storeBounds("Magnifier", 0, 0, 400, 300);
		BufferedImage img = image();
		Magnifier m = Testing.edt(() -> new Magnifier(img, 150, 90));
		assertEquals(4, m.scale);
		checkSection(m, img, 150, 90);

		Robot robot = new Robot();
		Point centre = Testing.edt(() -> m.holder.getLocationOnScreen());
		// Puts the pointer inside the holder so that the wheel events reach it.
		robot.mouseMove(centre.x + 100, centre.y + 100);
		robot.mouseWheel(-1);
		Testing.waitFor(() -> m.scale == 5);
		checkSection(m, img, 150, 90);
		// Six notches down from scale 5 must leave the scale at 1, and one notch up then gives 2,
		// so the scale stops at 1.
		for (int i = 0; i < 6; i++)
			robot.mouseWheel(1);
		Testing.waitFor(() -> m.scale == 1);
		robot.mouseWheel(-1);
		Testing.waitFor(() -> m.scale == 2);

		Testing.edt(() -> {
			// Centring at (3, 2) makes the section reach past the image's top and left edges.
			m.magnify(img, 3, 2);
			return null;
		});
		checkSection(m, img, 3, 2);

		ImageViewer original = viewerOpenedBy(m.viewOriginal);
		ImageViewer section = viewerOpenedBy(m.viewScale1);
		ImageViewer scaled = viewerOpenedBy(m.viewScaled);
		assertSame(img, original.image);
		assertSame(m.scale1, section.image);
		assertSame(m.scaled, scaled.image);
		for (ImageViewer viewer : Arrays.asList(original, section, scaled)) {
			assertEquals(true, viewer.isShowing());
			assertEquals(JFrame.HIDE_ON_CLOSE, viewer.getDefaultCloseOperation());
		}
		Testing.edt(() -> {
			for (JFrame frame : Arrays.asList(original, section, scaled, m))
				frame.dispose();
			return null;
		});
	}
}
