/*
 * Runs Main with no arguments and checks its printed font list against the local graphics
 * environment.
 */
package Project;

import static org.junit.Assert.assertTrue;

import ca.bralevo.Testing;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;

import org.junit.Test;

public class MainTest {

	@Test
	public void printsTheCourierFamiliesWithTheirIndex() {
		String out = Testing.out(() -> Main.main(new String[0]));
		// Main must print Courier Prime with its index in the available family list, or -1 when
		// that font is absent.
		int index = Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()).indexOf("Courier Prime");
		assertTrue(out, out.contains("Name: Courier Prime fontNum: " + index + "\n"));
		// Every printed line must name a Courier family.
		for (String line : out.split("\n"))
			assertTrue(line, line.startsWith("Name: Courier"));
	}
}
