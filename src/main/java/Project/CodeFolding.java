/*
 * A SizedPanel built with 1, 1 and a fixed background colour.
 */
package Project;

import ca.bralevo.components.SizedPanel;

import java.awt.Color;

public class CodeFolding extends SizedPanel {

	public CodeFolding() {
		super(1, 1);
		setBackground(Color.decode("#CADBAB"));
	}
	

}
