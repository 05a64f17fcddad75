/*
 * The capture tool's menu: a new capture with this window hidden, or with it showing. Either way
 * the box is cut again from the new capture and the panel repaints.
 */
package apps;

import ca.bralevo.components.TFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class CaptureToolMenuBar extends JMenuBar implements ActionListener{
    TFrame app;
    CaptureTool tool;
    JMenu captureMenu = new JMenu("Capture");
    JMenuItem capture = new JMenuItem("New Capture");
    JMenuItem captureShowing = new JMenuItem("New Capture Showing This Window");
    
    public CaptureToolMenuBar(TFrame app, CaptureTool tool){
        this.app = app;
        this.tool = tool;
        add(captureMenu);
        captureMenu.add(capture);
        captureMenu.add(captureShowing);
        capture.addActionListener(this);
        captureShowing.addActionListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        tool.capture(ae.getSource() == captureShowing);
        tool.extractPortion();
        tool.repaint();
    }
}
