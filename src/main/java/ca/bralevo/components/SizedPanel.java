/*
 * A panel of a set size whose preferred size follows setSize, so a scroll pane around it reaches
 * all of it.
 */
package ca.bralevo.components;

import java.awt.Dimension;

import javax.swing.JPanel;

public class SizedPanel extends JPanel {

	public SizedPanel(int w, int h) {
		setSize(w, h);
	}

	public SizedPanel(Dimension size) {
		this(size.width, size.height);
	}

	@Override
	public void setSize(int w, int h) {
		super.setSize(w, h);
		Dimension size = new Dimension(w, h);
		if (!size.equals(getPreferredSize())) {
			setPreferredSize(size);
			revalidate();
		}
	}
}
