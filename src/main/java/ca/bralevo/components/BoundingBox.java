/*
 * A box laid over a panel with a null layout: it paints an image at its origin, an optional
 * outline and grab handles at its corners. Dragging inside it moves it and dragging a handle
 * resizes it; the nudge and bump methods move it 1 and 10 pixels. Every move or resize goes
 * through setBounds, so the parent's component listeners hear of it.
 */
package ca.bralevo.components;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class BoundingBox extends JPanel {
	static final int HANDLE = 6;
	BufferedImage image;
	boolean outline;
	boolean handlesVisible;
	Color boxElementsColor = Color.black;
	/**
	 * Where a drag started, on screen, the bounds then, and the handle held: 0 top left,
	 * 1 top right, 2 bottom left, 3 bottom right, -1 for a move.
	 */
	Point pressed;
	Rectangle pressedBounds;
	int handle;

	public BoundingBox(Color background) {
		setBackground(background);
		MouseAdapter dragger = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				pressed = e.getLocationOnScreen();
				pressedBounds = getBounds();
				handle = handleAt(e.getX(), e.getY());
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				drag(e.getXOnScreen() - pressed.x, e.getYOnScreen() - pressed.y);
			}
		};
		addMouseListener(dragger);
		addMouseMotionListener(dragger);
	}

	int handleAt(int x, int y) {
		boolean left = x < HANDLE, right = x >= getWidth() - HANDLE;
		boolean top = y < HANDLE, bottom = y >= getHeight() - HANDLE;
		if (!handlesVisible || !(left || right) || !(top || bottom))
			return -1;
		return (top ? 0 : 2) + (left ? 0 : 1);
	}

	void drag(int dx, int dy) {
		Rectangle b = pressedBounds;
		int left = b.x, top = b.y, right = b.x + b.width, bottom = b.y + b.height;
		if (handle < 0) {
			left += dx;
			right += dx;
			top += dy;
			bottom += dy;
		}
		else {
			if (handle % 2 == 0)
				left = Math.min(left + dx, right - 2 * HANDLE);
			else
				right = Math.max(right + dx, left + 2 * HANDLE);
			if (handle < 2)
				top = Math.min(top + dy, bottom - 2 * HANDLE);
			else
				bottom = Math.max(bottom + dy, top + 2 * HANDLE);
		}
		setBounds(left, top, right - left, bottom - top);
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (image != null)
			g.drawImage(image, 0, 0, this);
		g.setColor(boxElementsColor);
		if (outline)
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		if (handlesVisible) {
			g.fillRect(0, 0, HANDLE, HANDLE);
			g.fillRect(getWidth() - HANDLE, 0, HANDLE, HANDLE);
			g.fillRect(0, getHeight() - HANDLE, HANDLE, HANDLE);
			g.fillRect(getWidth() - HANDLE, getHeight() - HANDLE, HANDLE, HANDLE);
		}
	}

	void moveBy(int dx, int dy) {
		setLocation(getX() + dx, getY() + dy);
	}

	public void nudgeUp() {
		moveBy(0, -1);
	}

	public void nudgeDown() {
		moveBy(0, 1);
	}

	public void nudgeLeft() {
		moveBy(-1, 0);
	}

	public void nudgeRight() {
		moveBy(1, 0);
	}

	public void bumpUp() {
		moveBy(0, -10);
	}

	public void bumpDown() {
		moveBy(0, 10);
	}

	public void bumpLeft() {
		moveBy(-10, 0);
	}

	public void bumpRight() {
		moveBy(10, 0);
	}

	public BufferedImage getImage() {
		return image;
	}

	public void setImage(BufferedImage image) {
		this.image = image;
		repaint();
	}

	public void setOutline(boolean outline) {
		this.outline = outline;
		repaint();
	}

	public void setBoxElementsColor(Color color) {
		boxElementsColor = color;
		repaint();
	}

	public void setHandlesVisible(boolean visible) {
		handlesVisible = visible;
		repaint();
	}
}
