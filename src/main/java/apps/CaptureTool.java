/*
 * Captures the desktop into a shared static image, shows it full size in a scrolling panel, and
 * overlays a movable, resizable box whose contents are cut from that image. The static frame app
 * must exist before an instance is built, which is why createAndShowGUI makes the frame first and
 * then the panel. Every move or resize of the box, whether from dragging, from arrow keys or from
 * a new capture, goes through extractPortion, so the box always shows the pixels beneath it.
 * Clicking inside the box opens or refreshes a single Magnifier centred on the clicked point.
 */
package apps;

import ca.bralevo.ImageTool;
import ca.bralevo.OS;
import ca.bralevo.Bralevo;
import ca.bralevo.components.BoundingBox;
import ca.bralevo.components.SizedPanel;
import ca.bralevo.components.TFrame;
import ca.bralevo.misc.KeyProcessor;
import ca.bralevo.misc.MouseInterpreter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class CaptureTool extends SizedPanel implements ComponentListener, KeyListener, MouseListener{
    static TFrame app;
    static CaptureTool instance;
    /**
     * The box is a child of this panel, and the image is painted at the panel's origin, so its
     * location is also its position in image pixels.
     */
    BoundingBox box = new BoundingBox(Color.LIGHT_GRAY);    
    /**
     * Static, so every instance and the static entry point read and replace the same captured
     * image.
     */
    static BufferedImage image;
    BufferedImage extracted;
    Magnifier magnifier = null;
    static JScrollPane sp;
    
    public CaptureTool(){
        // The panel is sized to the desktop, so the scroll pane can reach every part of a
        // full-screen capture.
        super(OS.getDesktopSize());
        // app is static and is dereferenced here, so it must be assigned before this constructor
        // runs or a NullPointerException follows.
        app.addKeyListener(this);
        app.setJMenuBar(new CaptureToolMenuBar(app, this));
      
        // A null layout keeps the box at the location and size set below instead of letting a
        // layout manager move it.
        this.setLayout(null);
        this.add(box);
        
        box.setBoxElementsColor(Color.red);
        box.setOutline(true);
        box.setLocation(10, 10);
        box.setSize(100, 100);
        box.setHandlesVisible(true);
        // Listening to the box's own component events keeps the extracted portion in step with
        // drags and resizes done through its handles.
        box.addComponentListener(this);
        box.addMouseListener(this);
    }
    
    /**
     * Takes a new desktop capture, stores it in the shared image and returns it; passing true
     * leaves this window on screen so it appears in the capture.
     */
    public BufferedImage capture(boolean showingThisApp){
        if(showingThisApp){
            app.setVisible(true);
        }
        else{
            // hide the window so it does not appear in the capture
            if(app.isVisible()){
                app.setVisible(false);
                // Pauses one second after hiding the window before the desktop is captured.
                Bralevo.sleep(1000);
            }
        }
        image = OS.captureDesktop();    
        if(showingThisApp == false){
            app.setVisible(true);
        }
        
        return image;
    }
    
    @Override
    public void componentHidden(ComponentEvent e) {
    }

    @Override
    public void componentShown(ComponentEvent e) {
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        extractPortion();
        repaint();
    }

    @Override
    public void componentResized(ComponentEvent e) {
        extractPortion();
        repaint();
    }
    
    public static void createAndShowGUI() {
        // The frame is built first because the constructor on the next line uses it.
        CaptureTool.app = new TFrame(Bralevo.getPropertiesPath() + "CaptureTool");
        CaptureTool.instance = new CaptureTool();
        // A first capture is taken and cut up at once, so the box shows pixels even before
        // anything is moved.
        CaptureTool.image = OS.captureDesktop();
        CaptureTool.instance.extractPortion();
        sp = new JScrollPane(instance, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);    
        app.add(sp, BorderLayout.CENTER);    

        app.setVisible(true);
    }
    
    /**
     * Cuts the box's rectangle out of the shared image, using the box location as image
     * coordinates; with no image yet, the box keeps whatever it showed before.
     */
    public void extractPortion(){
        Point point = box.getLocation();
        int x = (int)point.getX();
        int y = (int)point.getY();
        int w = box.getWidth();
        int h = box.getHeight();
        if(image != null){
            extracted = ImageTool.getImagePortion(image, x,y,w,h);            
            box.setImage(extracted);
        }
    }
    
    public BoundingBox getBox(){
        return box;
    }
    
    public BufferedImage getImage(){
        return image;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        KeyProcessor kr = new KeyProcessor(e);
        // Ctrl+arrow cases are tested first, so they take precedence over the plain-arrow cases
        // below, which would also match.
        if(kr.isCtrl() && kr.isUp()){
            box.bumpUp();
            extractPortion();
        }
        else if(kr.isCtrl() && kr.isDown()){
            box.bumpDown();
            extractPortion();
        }
        else if(kr.isCtrl() && kr.isLeft()){
            box.bumpLeft();
            extractPortion();
        }
        else if(kr.isCtrl() && kr.isRight()){
            box.bumpRight();
            extractPortion();
        }
        else if(kr.isUp()){
            box.nudgeUp();
            extractPortion();
        }
        else if(kr.isDown()){
            box.nudgeDown(); 
            extractPortion();
        }
        else if(kr.isLeft()){
            box.nudgeLeft();  
            extractPortion();
        }
        else if(kr.isRight()){
            box.nudgeRight();
            extractPortion();
        }
        else if(kr.isCtrl()){
            
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        MouseInterpreter mr = new MouseInterpreter(e);
        if(mr.isCtrl()){
            
        }
        if(e.getSource() == box){
            box.getImage();
            if(magnifier == null){
                // Adds the box origin to the click point to turn box-local coordinates into image
                // coordinates; for example, a box at (10, 10) clicked at (5, 7) magnifies around
                // (15, 17).
                magnifier = new Magnifier(getImage(), box.getX() + e.getX(), box.getY() + e.getY());
                // The magnifier is kept and reused after its window is closed, so later clicks go
                // to the else branch.
                magnifier.setHideOnClose();
            }
            else{
                magnifier.setVisible(true);
                magnifier.toFront();
                magnifier.magnify(getImage(),box.getX() + e.getX(), box.getY() + e.getY());
            }
        }
    }

    @Override
    public void mousePressed(MouseEvent e) {
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    @Override
    public void paintComponent(Graphics g){
        g.setColor(this.getBackground());        
        g.fillRect(0, 0, this.getSize().width, this.getSize().height);
        // Draws the whole capture at the origin, under the box, so the box and the image line up
        // pixel for pixel.
        g.drawImage(image, 0, 0, this);
        box.repaint();
    }

    public void setImage(BufferedImage image) {
        CaptureTool.image = image;
        repaint();
    }

    public static void main(String[] args){
        SwingUtilities.invokeLater(() -> createAndShowGUI());
    }
    
}
