/*
 * A window that keeps its bounds in a Storage at its properties path + ".properties": it opens
 * where it was left, or at a default size the first time, and stores its bounds again whenever it
 * is moved or resized. Its title is the last name of the properties path. Closing it exits the
 * program unless setHideOnClose is called.
 */
package ca.bralevo.components;

import ca.bralevo.Storage;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.File;

import javax.swing.JFrame;

public class TFrame extends JFrame {
	Storage properties;

	public TFrame(String propertiesPath) {
		super(new File(propertiesPath).getName());
		properties = new Storage(propertiesPath + ".properties");
		String x = properties.get("x"), y = properties.get("y");
		String w = properties.get("width"), h = properties.get("height");
		if (x != null && y != null && w != null && h != null)
			setBounds(Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(w), Integer.parseInt(h));
		else
			setSize(800, 600);
		setExitOnClose();
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentMoved(ComponentEvent e) {
				storeBounds();
			}

			@Override
			public void componentResized(ComponentEvent e) {
				storeBounds();
			}
		});
	}

	void storeBounds() {
		Rectangle r = getBounds();
		properties.set("x", r.x + "");
		properties.set("y", r.y + "");
		properties.set("width", r.width + "");
		properties.set("height", r.height + "");
	}

	public Storage getProperties() {
		return properties;
	}

	public void setExitOnClose() {
		setDefaultCloseOperation(EXIT_ON_CLOSE);
	}

	public void setHideOnClose() {
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}
}
