/*
 * Drives the capture tool end to end with a Robot, over a window painted with a known colour
 * pattern at the screen's top left. Stored bounds put the tool and magnifier frames to the right
 * of that window before the tool starts, so captures see the pattern. Tests run in name order and
 * share the tool's state, so each later test starts with the box where the one before left it.
 * Each check waits until the box's image matches both the capture and the pattern under the box.
 */
package apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ca.bralevo.Bralevo;
import ca.bralevo.Storage;
import ca.bralevo.Testing;
import ca.bralevo.components.BoundingBox;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JWindow;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Runs the capture tool over a window at the screen's corner that shows a known pattern; the tool's
 * own window is stored to the right of it, so captures see the pattern.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CaptureToolTest {
	static JWindow patternWindow;
	static int seed = 1;
	static Robot robot;

	/**
	 * Gives each pixel a colour from its position and the seed, so a new seed changes the colours
	 * and a stale capture cannot match; for example, seed 1 at (0,0) gives red 1, green 40 and
	 * blue 1.
	 */
	static int pattern(int x, int y) {
		return ((x * 7 + seed) & 0xff) << 16 | ((y * 5 + seed * 40) & 0xff) << 8 | ((x * y + seed) & 0xff);
	}

	/**
	 * Writes the bounds that a TFrame of that name reads when it opens, so the frames appear where
	 * the test needs them.
	 */
	static void storeBounds(String name, int x, int y, int w, int h) {
		Storage s = new Storage(Bralevo.getPropertiesPath() + name + ".properties");
		s.set("x", x + "");
		s.set("y", y + "");
		s.set("width", w + "");
		s.set("height", h + "");
	}

	/**
	 * paintImmediately and sync push the new pattern to the screen before any capture is taken.
	 */
	static void showPattern(int newSeed) throws Exception {
		seed = newSeed;
		Testing.edt(() -> {
			((JComponent)patternWindow.getContentPane()).paintImmediately(0, 0, 400, 400);
			Toolkit.getDefaultToolkit().sync();
			return null;
		});
	}

	/**
	 * Whether the box shows the captured pixels under it, and they are the pattern's.
	 */
	static boolean boxShowsPattern() {
		BoundingBox box = CaptureTool.instance.getBox();
		BufferedImage shown = box.getImage();
		// An image of another size than the box means the box was not cut again after a move or
		// resize.
		if (shown.getWidth() != box.getWidth() || shown.getHeight() != box.getHeight())
			return false;
		for (int x = 0; x < shown.getWidth(); x++)
			for (int y = 0; y < shown.getHeight(); y++) {
				int rgb = shown.getRGB(x, y) & 0xffffff;
				// Each pixel must equal both the capture at the box's position and the pattern, so
				// any shift between box and capture fails.
				if (rgb != (CaptureTool.image.getRGB(box.getX() + x, box.getY() + y) & 0xffffff) || rgb != pattern(box.getX() + x, box.getY() + y))
					return false;
			}
		return true;
	}

	static Point onScreen(JComponent c, int x, int y) throws Exception {
		Point p = Testing.edt(() -> c.getLocationOnScreen());
		return new Point(p.x + x, p.y + y);
	}

	/**
	 * The five steps give the box mouseDragged events, and the last step puts the pointer exactly
	 * dx, dy from the start.
	 */
	static void drag(Point from, int dx, int dy) {
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int i = 1; i <= 5; i++)
			robot.mouseMove(from.x + dx * i / 5, from.y + dy * i / 5);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	static void click(Point at) {
		robot.mouseMove(at.x, at.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}

	/**
	 * Keys are pressed in order and released in reverse, so a modifier listed first is held around
	 * the key after it.
	 */
	static void key(int... codes) {
		for (int code : codes)
			robot.keyPress(code);
		for (int i = codes.length - 1; i >= 0; i--)
			robot.keyRelease(codes[i]);
		robot.waitForIdle();
	}

	@BeforeClass
	public static void start() throws Exception {
		robot = new Robot();
		// At x=480 the tool's frame leaves the 400-pixel-wide pattern window uncovered.
		storeBounds("CaptureTool", 480, 0, 800, 600);
		storeBounds("Magnifier", 480, 620, 400, 300);
		Testing.edt(() -> {
			patternWindow = new JWindow();
			patternWindow.setContentPane(new JComponent() {
				@Override
				public void paintComponent(Graphics g) {
					for (int x = 0; x < 400; x++)
						for (int y = 0; y < 400; y++) {
							g.setColor(new java.awt.Color(pattern(x, y)));
							g.fillRect(x, y, 1, 1);
						}
				}
			});
			patternWindow.setBounds(0, 0, 400, 400);
			patternWindow.setVisible(true);
			return null;
		});
		robot.waitForIdle();
		showPattern(1);
		Testing.edt(() -> {
			CaptureTool.createAndShowGUI();
			return null;
		});
		Testing.waitFor(() -> CaptureTool.app.isShowing());
	}

	@Test
	public void test1_showsTheCaptureInTheBox() throws Exception {
		assertEquals(Toolkit.getDefaultToolkit().getScreenSize().width, CaptureTool.image.getWidth());
		assertEquals(new Rectangle(10, 10, 100, 100), CaptureTool.instance.getBox().getBounds());
		assertEquals(true, Testing.edt(() -> boxShowsPattern()));
	}

	@Test
	public void test2_arrowKeysAndDraggingMoveAndResizeTheBox() throws Exception {
		BoundingBox box = CaptureTool.instance.getBox();
		// The click gives the tool focus, so the arrow keys reach it.
		click(onScreen(CaptureTool.instance, 600, 400));
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_RIGHT);
		key(KeyEvent.VK_DOWN);
		key(KeyEvent.VK_CONTROL, KeyEvent.VK_RIGHT);
		// Arrows move the box 1 pixel and Ctrl-arrows 10: from (10,10), right twice, down once and
		// Ctrl-right give (22,11).
		Testing.waitFor(() -> box.getLocation().equals(new Point(22, 11)) && boxShowsPattern());
		key(KeyEvent.VK_CONTROL, KeyEvent.VK_DOWN);
		key(KeyEvent.VK_LEFT);
		key(KeyEvent.VK_CONTROL, KeyEvent.VK_LEFT);
		key(KeyEvent.VK_UP);
		key(KeyEvent.VK_CONTROL, KeyEvent.VK_UP);
		// Ctrl-down, left, Ctrl-left, up and Ctrl-up give (22-1-10, 11+10-1-10) = (11,10).
		Testing.waitFor(() -> box.getLocation().equals(new Point(11, 10)) && boxShowsPattern());

		// A drag from the centre moves the whole box by the drag, so (11,10) plus (20,15) gives
		// (31,25).
		drag(onScreen(box, 50, 50), 20, 15);
		Testing.waitFor(() -> box.getBounds().equals(new Rectangle(31, 25, 100, 100)) && boxShowsPattern());
		// (98,98) lies in the bottom-right handle, so this drag grows the width by 30 and the
		// height by 20.
		drag(onScreen(box, 98, 98), 30, 20);
		Testing.waitFor(() -> box.getBounds().equals(new Rectangle(31, 25, 130, 120)) && boxShowsPattern());
		// (1,1) grabs the top-left handle: the left and top edges move by 10 and 5 while the right
		// and bottom edges stay, so the box shrinks to 120 by 115.
		drag(onScreen(box, 1, 1), 10, 5);
		Testing.waitFor(() -> box.getBounds().equals(new Rectangle(41, 30, 120, 115)) && boxShowsPattern());
	}

	@Test
	public void test3_theCaptureMenuTakesANewCapture() throws Exception {
		CaptureToolMenuBar menu = (CaptureToolMenuBar)CaptureTool.app.getJMenuBar();
		// A new seed before each menu capture means only a fresh capture can match.
		showPattern(2);
		Testing.edt(() -> {
			menu.capture.doClick();
			return null;
		});
		Testing.waitFor(() -> CaptureTool.app.isShowing() && boxShowsPattern());
		showPattern(3);
		Testing.edt(() -> {
			menu.captureShowing.doClick();
			return null;
		});
		Testing.waitFor(() -> CaptureTool.app.isShowing() && boxShowsPattern());
	}

	@Test
	public void test4_aClickInTheBoxOpensTheMagnifierThere() throws Exception {
		CaptureTool tool = CaptureTool.instance;
		BoundingBox box = tool.getBox();
		click(onScreen(box, 40, 50));
		Testing.waitFor(() -> tool.magnifier != null && tool.magnifier.isShowing());
		Magnifier magnifier = tool.magnifier;
		// The magnifier opens at the click in capture coordinates, which are the box origin plus
		// the click offset, and it uses the same capture image.
		assertEquals(new Point(box.getX() + 40, box.getY() + 50), new Point(magnifier.x, magnifier.y));
		assertSame(CaptureTool.image, magnifier.image);
		click(onScreen(box, 20, 30));
		Testing.waitFor(() -> magnifier.x == box.getX() + 20 && magnifier.y == box.getY() + 30);
		// A second click moves the magnifier that is already open instead of making another.
		assertSame(magnifier, tool.magnifier);
	}
}
