/*
 * A pixel position whose raw form "x,y" is what the font cache stores.
 */
package ca.bralevo;

public class Point {
	public int x;
	public int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean isDataEqual(Point p) {
		return x == p.x && y == p.y;
	}

	public String toRaw() {
		return x + "," + y;
	}
}
