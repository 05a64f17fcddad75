/*
 * A status panel showing a free-text message in the center and, at the right edge, the text
 * cursor's line and column beside the mouse coordinates. Callers push line, column and message
 * through setters, while mouse fields update by themselves once a component is registered as the
 * event source.
 */
package ca.bralevo.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatusBar extends JPanel implements MouseMotionListener
{

JLabel message;

public StatusBar()
   {
   message = new JLabel();

   // The numbers are column counts that set each field's preferred width; longer values still fit
   // but may scroll.
   mouseX = new JTextField(4);
   mouseY = new JTextField(4);
   line = new JTextField(6);
   column = new JTextField(3);
   setLayout(new BorderLayout());
   add(message, BorderLayout.CENTER);

   JPanel coordsAndCursorStack = new JPanel(new BorderLayout());
   JPanel cursorPosition = new JPanel();
   cursorPosition.add(new JLabel("Line: "));
   cursorPosition.add(line);
   cursorPosition.add(new JLabel("Col: "));
   cursorPosition.add(column);
   coordsAndCursorStack.add(cursorPosition, BorderLayout.WEST);

   JPanel mouseCoordsPanel = new JPanel();
   mouseCoordsPanel.add(new JLabel("Mouse: "));
   mouseCoordsPanel.add(mouseX);
   mouseCoordsPanel.add(mouseY);
   coordsAndCursorStack.add(mouseCoordsPanel, BorderLayout.EAST);

   add(coordsAndCursorStack, BorderLayout.EAST);
   } // end of constructor



/**
 * Coordinates are relative to the registered component, so registering several components makes
 * them share the same two fields.
 */
public void assignMouseEventOriginator(Component component)
   { component.addMouseMotionListener(this); }



public void mouseDragged(MouseEvent event)
   { updateMousePosition(event.getX(), event.getY()); }


public void mouseMoved(MouseEvent event)
   { updateMousePosition(event.getX(), event.getY()); }


public void setLine(int line)
   { this.line.setText(""+line); }


public void setColumn(int column)
   { this.column.setText(""+column); }


public void setMessage(String message)
   { this.message.setText(message); }


/**
 * setMessage, setStatus and setText all overwrite the same label.
 */
public void setStatus(String message)
   { this.message.setText(message); }


public void setText(String message)
   { this.message.setText(message); }


public void updateMousePosition(int x, int y)
   {
   mouseX.setText(""+x);
   mouseY.setText(""+y);
   }




JTextField mouseX;

JTextField mouseY;

JTextField line;

JTextField column;
}
