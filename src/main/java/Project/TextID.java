/*
 * A light grey SizedPanel built with 1, 1, whose toString reports its current width and height.
 */
package Project;

import ca.bralevo.components.SizedPanel;

import java.awt.Color;

public class TextID extends SizedPanel {

   public TextID() {
      super(1, 1);
      setBackground(Color.LIGHT_GRAY);
   }
   
   public String toString() {
      return "TextID: "+getWidth()+"x"+getHeight();
   }

}
