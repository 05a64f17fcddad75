/*
 * Checks TextPoints glyph points and string drawing with bold Courier Prime at size 18, and the
 * one-character rule of stringToChar.
 */
package Project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ca.bralevo.Point;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TextPointsTest {

	@Test
	public void drawStringPaintsEachGlyphAndAdvancesByWidthAndGap() {
		TextPoints tp = new TextPoints(new Font("Courier Prime", Font.BOLD, 18));
		assertEquals("Size: 256 Height: 24", tp.toString());
		assertTrue(tp.getWidth('A') > 0 && tp.getPoints('A').size() > 0);
		// The descender of 'g' reaches below the point size, and the image is tall enough to keep it.
		assertTrue(tp.getPoints('g').stream().anyMatch(p -> p.y >= 18));
		// Space and underscore must advance by the same width.
		assertEquals(tp.getWidth('_'), tp.getWidth(' '));

		BufferedImage img = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 100, 30);
		g.setColor(Color.black);
		tp.drawString(g, 5, 3, "A\u0100B", 2);
		int bx = 5 + tp.getWidth('A') + 2;
		for (Point p : tp.getPoints('A'))
			assertEquals(0, img.getRGB(5 + p.x, 3 + p.y) & 0xffffff);
		for (Point p : tp.getPoints('B'))
			assertEquals(0, img.getRGB(bx + p.x, 3 + p.y) & 0xffffff);
		// Counting every black pixel proves that nothing was drawn beyond the points of A and B.
		int black = 0;
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 30; y++)
				if ((img.getRGB(x, y) & 0xffffff) == 0)
					black++;
		assertEquals(tp.getPoints('A').size() + tp.getPoints('B').size(), black);
	}

	@Test
	public void stringToCharTakesOneCharacter() {
		assertEquals('x', TextPoints.stringToChar("x"));
		assertEquals('\ufc19', TextPoints.stringToChar(""));
		// A two-character string must throw IllegalArgumentException; reaching the AssertionError
		// means it was accepted.
		try {
			TextPoints.stringToChar("xy");
			throw new AssertionError("accepted a longer string");
		}
		catch (IllegalArgumentException expected) {
		}
	}
}
