/*
 * Checks that StatusBar shows the line, column and message it is given as label text. Once a
 * component is assigned as the mouse source, both moves and drags dispatched to that component
 * write the event's x and y into the mouse labels.
 */
package ca.bralevo.components;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.junit.Test;

public class StatusBarTest {

	@Test
	public void showsLineColumnMessageAndTheMouseOverItsComponent() {
		StatusBar bar = new StatusBar();
		bar.setLine(12);
		bar.setColumn(7);
		bar.setMessage("Saved");
		assertEquals("12", bar.line.getText());
		assertEquals("7", bar.column.getText());
		assertEquals("Saved", bar.message.getText());

		JPanel editor = new JPanel();
		bar.assignMouseEventOriginator(editor);
		// Arguments after the id are time 0, no modifiers, x=31, y=42, no clicks and no popup
		// trigger.
		editor.dispatchEvent(new MouseEvent(editor, MouseEvent.MOUSE_MOVED, 0, 0, 31, 42, 0, false));
		assertEquals("31", bar.mouseX.getText());
		assertEquals("42", bar.mouseY.getText());
		editor.dispatchEvent(new MouseEvent(editor, MouseEvent.MOUSE_DRAGGED, 0, 0, 5, 6, 0, false));
		assertEquals("5", bar.mouseX.getText());
		assertEquals("6", bar.mouseY.getText());
	}
}
