/*
 * The screen: its size and a capture of all of it.
 */
package ca.bralevo;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public class OS {

	/**
	 * This is the default toolkit's screen size, which captureDesktop uses as a rectangle at the
	 * origin.
	 */
	public static Dimension getDesktopSize() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	public static BufferedImage captureDesktop() {
		try {
			return new Robot().createScreenCapture(new Rectangle(getDesktopSize()));
		}
		catch (AWTException e) {
			throw new IllegalStateException("The desktop cannot be captured", e);
		}
	}
}
