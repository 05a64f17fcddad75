/*
 * Test helpers: what a program prints, work on the event thread, and waiting for a condition.
 */
package ca.bralevo;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Robot;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

public class Testing {

	public static String out(Runnable program) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			program.run();
		}
		finally {
			System.setOut(old);
		}
		return bytes.toString();
	}

	public static <T> T edt(Callable<T> work) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(work.call());
			}
			catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/**
	 * Shows the frame, waits until the X server and the event thread have settled it, since a move
	 * made sooner may be undone by the late news of where the window first appeared, then moves it.
	 */
	public static void showAndMove(Frame frame, Rectangle bounds) throws Exception {
		edt(() -> {
			frame.setVisible(true);
			return null;
		});
		new Robot().waitForIdle();
		edt(() -> {
			frame.setBounds(bounds);
			return null;
		});
	}

	/**
	 * Waits, letting the event thread work, until the condition holds on it; fails after 20 s.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!edt(() -> condition.getAsBoolean())) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			Thread.sleep(50);
		}
	}
}
