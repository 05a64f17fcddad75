package apps;

import static org.junit.Assert.assertEquals;

import ca.bralevo.Testing;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JViewport;

import org.junit.Test;

public class FontChooserTest {

	/**
	 * Whether the lower half of the view on screen holds both white and black pixels, as the
	 * chooser's own drawing leaves it.
	 */
	static boolean drawnBelow(Robot robot, JViewport view) {
		Rectangle r = new Rectangle(view.getLocationOnScreen(), view.getSize());
		r.y += r.height / 2;
		r.height /= 2;
		BufferedImage shot = robot.createScreenCapture(r);
		boolean white = false, black = false;
		for (int x = 0; x < r.width; x++)
			for (int y = 0; y < r.height; y++) {
				int rgb = shot.getRGB(x, y) & 0xffffff;
				white |= rgb == 0xffffff;
				black |= rgb == 0;
			}
		return white && black;
	}

	static void checkBuilt(FontChooser fc, int size) throws Exception {
		Testing.waitFor(() -> fc.computed && fc.fonts[0].getSize() == size);
		int maxw = 0, h = new ProjectNew.Font("Courier New", java.awt.Font.BOLD, 18).getHeight() * 2 * FontChooser.names.length;
		int[] styles = {java.awt.Font.PLAIN, java.awt.Font.BOLD, java.awt.Font.ITALIC, java.awt.Font.BOLD | java.awt.Font.ITALIC};
		for (int i = 0; i < fc.fonts.length; i++) {
			assertEquals(FontChooser.names[i / 4], fc.fonts[i].getName());
			assertEquals(styles[i % 4], fc.fonts[i].getStyle());
			maxw = Math.max(maxw, fc.fonts[i].getTextPoints().getSampleWidthAndHeight().width);
			h += fc.fonts[i].getHeight();
		}
		Dimension expected = new Dimension(maxw, h);
		Testing.waitFor(() -> fc.text.getPreferredSize().equals(expected) && fc.scroller.getViewport().getViewSize().equals(expected));
	}

	@Test
	public void buildsMeasuresAndDrawsTheSamples() throws Exception {
		Robot robot = new Robot();
		// The first expose of a new frame may paint only its root pane under Xvfb, so the frame's
		// paint is asked for as a scroll would ask for it.
		Testing.edt(() -> {
			FontChooser.createAndShowGUI();
			FontChooser.instance.repaint();
			return null;
		});
		FontChooser fc = FontChooser.instance;
		assertEquals("16", fc.fontSize.getText());
		checkBuilt(fc, 16);
		JViewport view = fc.scroller.getViewport();
		Testing.waitFor(() -> drawnBelow(robot, view));

		Testing.edt(() -> {
			fc.fontSize.setText("24");
			fc.fontSize.postActionEvent();
			return null;
		});
		checkBuilt(fc, 24);

		Testing.edt(() -> {
			fc.scroller.getVerticalScrollBar().setValue(fc.text.getHeight() / 2);
			return null;
		});
		Testing.waitFor(() -> drawnBelow(robot, view));

		// A cleared size field leaves the samples already built on screen.
		Testing.edt(() -> {
			fc.fontSize.setText("");
			fc.paint(fc.getGraphics());
			return null;
		});
		Testing.waitFor(() -> drawnBelow(robot, view));
		Testing.edt(() -> {
			fc.dispose();
			return null;
		});
	}
}
