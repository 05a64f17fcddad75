/*
 * Checks that an ImageViewer with no saved bounds opens at 640x480 at the origin, with its holder
 * and horizontal scroll range sized to the 900x700 image, and that a later viewer reopens at the
 * bounds the first was moved to. The first viewer must record its new size before it is disposed.
 */
package apps;

import static org.junit.Assert.assertEquals;

import ca.bralevo.Bralevo;
import ca.bralevo.Testing;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

public class ImageViewerTest {

	@Test
	public void opensAt640x480FirstAndThenWhereItWasLeft() throws Exception {
		// Removing the saved file makes the first viewer start fresh, whatever earlier runs
		// stored.
		new File(Bralevo.getPropertiesPath() + "ImageViewer.properties").delete();
		BufferedImage image = new BufferedImage(900, 700, BufferedImage.TYPE_INT_RGB);
		ImageViewer first = Testing.edt(() -> new ImageViewer(image));
		Testing.waitFor(() -> first.isShowing());
		assertEquals(new Rectangle(0, 0, 640, 480), Testing.edt(() -> first.getBounds()));
		assertEquals(new Dimension(900, 700), first.holder.getPreferredSize());
		assertEquals(900, Testing.edt(() -> first.scrollPane.getHorizontalScrollBar().getMaximum()).intValue());
		Testing.showAndMove(first, new Rectangle(200, 100, 300, 250));
		// Polls until the viewer's properties hold the new width, so the second viewer reads the
		// moved bounds rather than the defaults.
		Testing.waitFor(() -> "300".equals(first.getProperties().get("width")));
		Testing.edt(() -> {
			first.dispose();
			return null;
		});
		ImageViewer later = Testing.edt(() -> new ImageViewer(image));
		assertEquals(new Rectangle(200, 100, 300, 250), Testing.edt(() -> later.getBounds()));
		Testing.edt(() -> {
			later.dispose();
			return null;
		});
	}
}
