/*
 * Answers which modifier and arrow key a key event carries.
 */
package ca.bralevo.misc;

import java.awt.event.KeyEvent;

/**
 * Wraps one KeyEvent, so an instance answers only for that event.
 */
public class KeyProcessor {
	KeyEvent event;

	public KeyProcessor(KeyEvent event) {
		this.event = event;
	}

	public boolean isCtrl() {
		return event.isControlDown();
	}

	/**
	 * The arrow checks compare key codes, so they hold for key press and release events but not
	 * for key typed events, whose code is VK_UNDEFINED.
	 */
	public boolean isUp() {
		return event.getKeyCode() == KeyEvent.VK_UP;
	}

	public boolean isDown() {
		return event.getKeyCode() == KeyEvent.VK_DOWN;
	}

	public boolean isLeft() {
		return event.getKeyCode() == KeyEvent.VK_LEFT;
	}

	public boolean isRight() {
		return event.getKeyCode() == KeyEvent.VK_RIGHT;
	}
}
