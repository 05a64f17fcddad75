/*
 * The Bralevo folders below the user's home, and small drawing and timing helpers. The properties
 * folder holds the windows' .properties files; the project folder is named by ProjectPath.
 */
package ca.bralevo;

import java.awt.Graphics;
import java.io.File;
import java.util.List;

public class Bralevo {

	/**
	 * Makes sure the properties and project folders exist.
	 */
	public Bralevo() {
		new File(getPropertiesPath()).mkdirs();
		new File(getProjectPath()).mkdirs();
	}

	static String getBralevoPath() {
		return System.getProperty("user.home") + File.separator + ".bralevo" + File.separator;
	}

	public static String getPropertiesPath() {
		return getBralevoPath() + "properties" + File.separator;
	}

	public static String getProjectPath() {
		String dir = ProjectPath.getProjectDir();
		return getBralevoPath() + (dir.isEmpty() ? "" : dir + File.separator);
	}

	/**
	 * Draws each point as one pixel at at + point in the current colour.
	 */
	public static void drawPoints(Graphics g, Point at, List<Point> points) {
		for (Point p : points)
			g.fillRect(at.x + p.x, at.y + p.y, 1, 1);
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		}
		catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
