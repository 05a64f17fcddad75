/*
 * An empty JPanel subclass that adds no fields or behaviour.
 */
package Project;

import javax.swing.JPanel;

public class Contents extends JPanel {

}
