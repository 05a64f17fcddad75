/*
 * Answers which modifier a mouse event carries.
 */
package ca.bralevo.misc;

import java.awt.event.MouseEvent;

public class MouseInterpreter {
	MouseEvent event;

	public MouseInterpreter(MouseEvent event) {
		this.event = event;
	}

	public boolean isCtrl() {
		return event.isControlDown();
	}
}
