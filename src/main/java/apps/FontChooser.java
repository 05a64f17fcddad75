/*
 * Opens a window that lists every installed font family, each shown as a sample in plain, bold,
 * italic and bold italic at a size typed into a text field. Painting happens in two passes. The
 * first pass builds four fonts per family, measures the total width and height, resizes the
 * scrolling panel and schedules a repaint. Later passes draw a bold Courier New heading above each
 * family, but only the samples that fall inside the visible part of the scroll pane. Pressing
 * Enter in the size field starts the first pass again, and scrolling triggers a repaint.
 */
package apps;

import ProjectNew.Font;
import ProjectNew.TextPoints;

import ca.bralevo.Bralevo;
import ca.bralevo.components.SizedPanel;
import ca.bralevo.components.TFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *
 * Shows a sample of every available font family in plain, bold, italic
 * and bold italic styles.
 *
 */
public class FontChooser extends TFrame 
        implements ActionListener,
                   AdjustmentListener
{
    public static FontChooser instance;
    JPanel settings = new JPanel();
    /**
     * Read once when the class loads, so fonts installed later are not listed until the program
     * restarts.
     */
    static String[] names = GraphicsEnvironment.
                      getLocalGraphicsEnvironment().
                      getAvailableFontFamilyNames();
    JTextField fontSize = new JTextField(4);
    JScrollPane scroller;
    SizedPanel text = new SizedPanel(1,1);
    /**
     * Four entries per family, in the order plain, bold, italic and bold italic, so family i uses
     * the indices i*4 to i*4+3.
     */
    Font[] fonts = new Font[4 * names.length];
    /**
     * While this is false, the next paint rebuilds and measures the fonts instead of drawing them.
     */
    boolean computed = false;
    
    private boolean processing = false;    
    
    private FontChooser(String propertiesName){
        super(Bralevo.getPropertiesPath() + propertiesName);
        int count = 0;
        // Sums 0 through 99, giving a starting panel height of 4950 pixels before the real height
        // is measured.
        for(int i = 0; i < 100; i ++){
            count += i;
        }        
        text.setSize(2048, count);
        settings.add(new JLabel("Size: "));
        settings.add(fontSize);
        settings.add(new JLabel("px"));
        scroller = new JScrollPane(text, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.add(settings, BorderLayout.NORTH);
        this.add(scroller, BorderLayout.CENTER);
        scroller.getVerticalScrollBar().setUnitIncrement(16);
        fontSize.setText("16");
        fontSize.addActionListener(this);
        // Painting depends on the scroll position, so any scroll bar movement triggers a repaint.
        scroller.getHorizontalScrollBar().addAdjustmentListener(this);
        scroller.getVerticalScrollBar().addAdjustmentListener(this);
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource() == fontSize){
            // Only a new size forces the fonts to be rebuilt; other actions just repaint.
            computed = false;
        }
        this.repaint();
    }

    @Override
    public void adjustmentValueChanged(AdjustmentEvent ae) {
        this.repaint();
    }
    
    public static String[] getFontNames(){
        return names;
    }
    
    @Override
    public void paint(Graphics g){
        super.paint(g);
        Graphics tg = text.getGraphics();
        tg.setColor(Color.white);
        tg.fillRect(0,0,text.getSize().width - 1, text.getSize().height - 1);
        tg.setColor(Color.black);
        // Anything that is not a whole number keeps the size the samples were last built at, 16
        // before the first build.
        int size;
        try{
            size = Integer.parseInt(fontSize.getText());
        }
        catch(NumberFormatException e){
            size = fonts[0] == null ? 16 : fonts[0].getSize();
        }
        // Font here is the ProjectNew type, and the java.awt.Font constants supply its style
        // flags.
        Font boldConsole = new Font("Courier New", java.awt.Font.BOLD, 18);
        if(computed == false){
            long start = System.currentTimeMillis();
            for(int i = 0; i < names.length; i++){
                System.out.println("Processing: " + names[i] + ": " + "Font: " + (i + 1) + " of " + names.length);
                fonts[(i * 4) ] = new Font(names[i], java.awt.Font.PLAIN      , size);
                fonts[(i * 4) + 1] = new Font(names[i], java.awt.Font.BOLD       , size);
                fonts[(i * 4) + 2] = new Font(names[i], java.awt.Font.ITALIC     , size);
                fonts[(i * 4) + 3] = new Font(names[i], java.awt.Font.BOLD | java.awt.Font.ITALIC, size);
            }
            long end = System.currentTimeMillis();
            long totalTime = end - start;
            int mins = (int)(totalTime/(60 * 1000));
            // Splits the elapsed milliseconds into minutes, seconds and the remainder; for
            // example, 125430 ms gives 2 minutes, 5 seconds and 430 ms.
            int secs = (int)((totalTime - (mins * 60 * 1000))/1000);
            int msecs = (int)(totalTime - ((mins * 60 * 1000) + (secs * 1000)));
            System.out.println("Total Time: " + mins + ":" + secs + "." + msecs);
            int maxw = 0;
            int h = 0;
            for(int i = 0; i < fonts.length; i++){
                maxw = Math.max(fonts[i].getTextPoints().getSampleWidthAndHeight().width, maxw);
                h += fonts[i].getHeight();
            }
            // Two heading heights per family, one before and one after, mirror the spacing used by
            // the drawing loop below.
            h += boldConsole.getHeight() * (names.length * 2);
            computed = true;
            text.setSize(maxw, h);
            this.repaint();
            tg.dispose();
            // Returns without drawing; the repaint above draws the samples once the panel has its
            // new size.
            return;
        }
        int vh = scroller.getViewport().getSize().height;
        int pan = scroller.getVerticalScrollBar().getValue();
        // The visible band runs from the scroll offset pan down to pan + vh; with pan 1000 and vh
        // 600, samples touching 1000 to 1600 are drawn.
        int viewportIndicator = pan + vh;
        int h = 0;
        // only draw samples that fall inside the visible part of the viewport
        for(int i = 0; i < names.length; i++){
            boldConsole.getTextPoints().drawString(tg, 0, h, names[i], 2);
            h += boldConsole.getHeight();
            // A sample is drawn when its bottom edge reaches the top of the view and its top edge
            // is not below the bottom of the view. Its height is still added either way, so later
            // rows stay in place.
            if(h + fonts[(i * 4) ].getHeight() >= pan && h <= viewportIndicator)
                fonts[(i * 4) ].getTextPoints().drawString(tg, 0, h, TextPoints.s, 2);
            h += fonts[(i * 4) ].getHeight();
            if(h + fonts[(i * 4) + 1].getHeight() >= pan && h <= viewportIndicator)
                fonts[(i * 4) + 1].getTextPoints().drawString(tg, 0, h, TextPoints.s, 2);
            h += fonts[(i * 4) + 1].getHeight();
            if(h + fonts[(i * 4) + 2].getHeight() >= pan && h <= viewportIndicator)
                fonts[(i * 4) + 2].getTextPoints().drawString(tg, 0, h, TextPoints.s, 2);
            h += fonts[(i * 4) + 2].getHeight();
            if(h + fonts[(i * 4) + 3].getHeight() >= pan && h <= viewportIndicator)
                fonts[(i * 4) + 3].getTextPoints().drawString(tg, 0, h, TextPoints.s, 2);
           
            h += fonts[(i * 4) + 3].getHeight();
            // The trailing heading height leaves a gap before the next family, matching the height
            // measured above.
            h += boldConsole.getHeight();
        }
        tg.dispose();
    }
    
    public static void createAndShowGUI(){
        FontChooser.instance = new FontChooser("FontChooser");
        FontChooser.instance.setVisible(true);
    }
    
    public static void main(String[] args){
        FontChooser.doRun();
    }
    
    public static void doRun(){
        SwingUtilities.invokeLater(() -> createAndShowGUI());
    }
    
}
