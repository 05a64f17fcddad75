/*
 * Drives ProjectNew.Font through its cache file: it deletes the file, runs Font.main to render and
 * save it, then edits one line. A font built with doConstruct must then differ from one that takes
 * the edited cache.
 */
package ProjectNew;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.bralevo.Bralevo;
import ca.bralevo.Testing;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class FontTest {

	@Test
	public void rendersSavesLoadsAndComparesTheCache() throws Exception {
		Path cache = new File(Bralevo.getProjectPath() + "fonts/Courier New.BOLD.18.font").toPath();
		Files.deleteIfExists(cache);
		String out = Testing.out(() -> Font.main(new String[0]));
		assertTrue(out, out.contains("Equal       : true"));
		List<String> lines = Files.readAllLines(cache);
		assertTrue(lines.get(65).startsWith("65=") && lines.get(65).length() > 10);

		// Code 65's points are cut down to one point, so a font that uses this line can no longer
		// equal a fresh render.
		lines.set(65, "65=0,0;");
		Files.write(cache, lines);
		Font rendered = new Font("Courier New", Font.BOLD, 18);
		Font loaded = new Font("Courier New", Font.BOLD, 18);
		rendered.doConstruct();
		assertFalse(rendered.equals(loaded));

		// The descender of 'g' is kept below the point size, and codes from 256 up are skipped.
		TextPoints tp = rendered.getTextPoints();
		assertTrue(tp.getPoints('g').stream().anyMatch(p -> p.y >= 18));
		// Drawing a code from 256 up must not throw.
		tp.drawString(new BufferedImage(60, 30, BufferedImage.TYPE_INT_RGB).getGraphics(), 0, 0, "g\u0100", 2);
	}
}
