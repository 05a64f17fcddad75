/*
 * Checks that a TFrame for a path with no saved file creates its properties, takes the file name
 * as its title, exits on close and opens at 800x600 at the origin. After it is moved, the file on
 * disk must hold the new bounds. A second frame then reopens there and does not create the
 * properties again.
 */
package ca.bralevo.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.bralevo.Bralevo;
import ca.bralevo.Storage;
import ca.bralevo.Testing;

import java.awt.Rectangle;
import java.io.File;

import javax.swing.JFrame;

import org.junit.Test;

public class TFrameTest {

	@Test
	public void comesBackWhereItWasMovedAndResized() throws Exception {
		String path = Bralevo.getPropertiesPath() + "TFrameTest";
		new File(path + ".properties").delete();
		TFrame frame = Testing.edt(() -> new TFrame(path));
		assertTrue(frame.getProperties().wasCreated());
		assertEquals("TFrameTest", frame.getTitle());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		assertEquals(new Rectangle(0, 0, 800, 600), frame.getBounds());
		Testing.showAndMove(frame, new Rectangle(120, 70, 500, 300));
		Testing.waitFor(() -> {
			// Reads the file again on each poll, so the test passes only once the bounds are
			// written to disk, not just held in memory.
			Storage stored = new Storage(path + ".properties");
			return "120".equals(stored.get("x")) && "500".equals(stored.get("width"));
		});
		Testing.edt(() -> {
			frame.dispose();
			return null;
		});
		TFrame again = Testing.edt(() -> new TFrame(path));
		assertEquals(new Rectangle(120, 70, 500, 300), again.getBounds());
		assertEquals(false, again.getProperties().wasCreated());
	}
}
