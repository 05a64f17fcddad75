/*
 * Shows a single image in its own window, inside a scroll pane whose panel is sized to the image.
 * Painting copies the image onto that panel after the normal frame painting.
 */
package apps;

import ca.bralevo.Bralevo;
import ca.bralevo.components.SizedPanel;
import ca.bralevo.components.TFrame;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JScrollPane;

public class ImageViewer extends TFrame{
    BufferedImage image;
    SizedPanel holder;
    JScrollPane scrollPane;
    
    public ImageViewer(BufferedImage image){
        super(Bralevo.getPropertiesPath() + "ImageViewer");
        this.image = image;
        // The panel takes the image's exact size, so the scroll bars reach every pixel; a null
        // image fails here.
        holder = new SizedPanel(this.image.getWidth(),this.image.getHeight());
        scrollPane = new JScrollPane(holder, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        this.add(scrollPane, BorderLayout.CENTER);
        // Sets a default position and a 640 by 480 size only when the properties file was just
        // created; otherwise the stored settings stand.
        if(this.getProperties().wasCreated()){
            this.setLocation(0,0);
            this.setSize(640, 480);
        }
        this.setVisible(true);
        this.setExitOnClose();
        
    }
    
    @Override
    public void paint(Graphics g){
        super.paint(g);
        Graphics hg = holder.getGraphics();
        hg.drawImage(image, 0, 0, this);
        hg.dispose();
    }
}
