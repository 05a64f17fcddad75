/*
 * Shows an enlarged view of an image around a chosen point. extract cuts out a section whose size
 * is the display panel's size divided by the scale, centred on the point, then stretches it back
 * up to the panel size. The wheel handler changes the scale and extracts again. The menu opens the
 * full image, the unscaled section or the enlarged section in separate viewers.
 */
package apps;

import ca.bralevo.ImageTool;
import ca.bralevo.Point;
import ca.bralevo.Bralevo;
import ca.bralevo.components.TFrame;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

public class Magnifier
        extends TFrame
        implements
            ActionListener,
            MouseWheelListener
{
    JPanel holder = new JPanel();
    /**
     * Magnification factor, never lowered below 1 by the wheel handler; 1 shows the section
     * without resizing.
     */
    int scale = 4;
    BufferedImage image = null;
    /**
     * scale1 holds the unscaled section around the point; scaled holds that section resized to
     * fill the panel.
     */
    BufferedImage scale1 = null;
    BufferedImage scaled = null;
    int x;
    int y;
    
    JMenuBar menubar = new JMenuBar();
    JMenu    imageMenu = new JMenu("Image");
    JMenuItem viewOriginal = new JMenuItem("View Original");
    JMenuItem viewScale1 = new JMenuItem("View at Scale 1");
    JMenuItem viewScaled = new JMenuItem("View Scaled");
    
    public Magnifier(){
        super(Bralevo.getPropertiesPath() + "Magnifier");
        x = 0; y = 0;
        setupGUI();
        setupMenu();
    }
    
    public Magnifier(BufferedImage img, int x, int y){
        super(Bralevo.getPropertiesPath() + "Magnifier");
        this.x = x; this.y = y;
        setupGUI();
        setupMenu();
        this.setVisible(true);
        if(img != null){
            magnify(img, x, y);
        }
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource() == viewOriginal)
            new ImageViewer(image).setHideOnClose();
        else if(ae.getSource() == viewScale1)
            new ImageViewer(scale1).setHideOnClose();
        else if(ae.getSource() == viewScaled)
            new ImageViewer(scaled).setHideOnClose();
    }
    
    
    
    @Override
    public void addMouseListener(MouseListener ml){
        holder.addMouseListener(ml);
    }

    // takes the section of the image centred on (x, y) that fills the holder at the current scale
    private void extract(int x, int y){
        this.x = x;
        this.y = y;
        // With a 400 by 300 panel at scale 4 the section is 100 by 75, and its corner is (x-50,
        // y-37), since integer division rounds 75/2 down.
        int wh = (holder.getSize().width/ scale);
        int hh = (holder.getSize().height / scale);
        int dx = x - wh/2;
        int dy = y - hh/2;
        // A panel not yet laid out has zero size, and then the previous sections are kept
        // unchanged.
        if(holder.getSize().width > 0 && holder.getSize().height > 0){
            scale1 = ImageTool.getImageSection(image, dx, dy ,wh, hh);
            // At scale 1, scaled is not refreshed, and paint draws scale1 instead.
            if(scale > 1){
                scaled = ImageTool.getResized2(scale1, holder.getSize().width, holder.getSize().height);            
            }
        }
    }
    
    public void magnify(BufferedImage image, int x, int y){
        // Stores the image before extracting, because extract reads the image field.
        this.image = image;
        extract(x, y);            
        setVisible(true);
        repaint();
    }  
    
    public void magnify(BufferedImage image, Point point){
        magnify(image, point.x, point.y);
    }
    
    @Override
    public void paint(Graphics g){
        super.paint(g);
        Graphics hg = holder.getGraphics();
        // Drawing goes straight onto the panel's graphics after the frame has painted itself.
        if(scale == 1)
            hg.drawImage(scale1, 0, 0, this);
        else
            hg.drawImage(scaled, 0, 0, this);
        hg.dispose();
    }
    
    public void setupMenu(){
        menubar.add(imageMenu);
        imageMenu.add(viewOriginal);
        imageMenu.add(viewScale1);
        imageMenu.add(viewScaled);
        viewOriginal.addActionListener(this);
        viewScale1.addActionListener(this);
        viewScaled.addActionListener(this);
        setJMenuBar(menubar);
    }
        
    
    public void setScale(int scale){
        this.scale = scale;
        // The first magnify call supplies the image; until then, only the scale is stored.
        if(image != null){
            extract(x, y);
        }
        repaint();
    }
    
    public void setupGUI(){
        this.setLayout(new BorderLayout());
        this.add(holder, BorderLayout.CENTER);
        addMouseWheelListener(this);
        validate();
        setExitOnClose();
    }

    @Override
    public void mouseWheelMoved(MouseWheelEvent mwe) {
        // A negative rotation raises the scale by one; any other rotation lowers it only while it
        // is above 1.
        if(mwe.getWheelRotation() < 0){
            setScale(++scale);
        }
        else{
            if(scale > 1)
                setScale(--scale);
        }           
        System.out.println("Scale: " + scale);
        extract(x, y);
        repaint();
    }
    
}
