/*
 * Turns each character code 0 to 255 into the list of pixel coordinates that come out pure black
 * when drawn in an AWT font. It draws text by replaying those lists. The rendering constructor
 * calls process once per character of s, in order, so list n belongs to code n, and then derives
 * widths from each list's largest x. The non-rendering constructor leaves the lists empty for a
 * caller to fill with addPoints and then call doWidthCalculations. The font field is static, so
 * each new instance replaces it for all instances.
 */
package ProjectNew;

import ca.bralevo.Point;
import ca.bralevo.Bralevo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;
import java.util.List;

public class TextPoints{

    public static java.awt.Font font;
    /**
     * Filled by the static block with characters 0 to 255 in order, so a character's index in s
     * equals its code.
     */
    public static String s =  "";

        static{
            for (int dex = 0;dex < 256;dex++){
                s += (char) dex;
            }
        }

    BufferedImage temp = null;
    List<List<Point>> points = new ArrayList<List<Point>>();
    int[] widths;
    int height = 0;
    int[] pix = null;
    List<Point> pList;
    LineMetrics lm = null;
    int maxWidth = 0;
    boolean monospace;
    int monospaceWidth = 0;

    public TextPoints(java.awt.Font font){
        this(font, false);
        for (int dex = 0;dex < s.length();dex++){
            char c = s.charAt(dex);
            process(c);
        }
        // pList holds only the character currently being scanned. Every finished list is already
        // in points.
        pList = null;
        doWidthCalculations();
    }

    public TextPoints(java.awt.Font font, boolean process){
        TextPoints.font = font;
        height = (int) Math.ceil(font.getLineMetrics(s, new FontRenderContext(null, false, false)).getHeight());
    }

    public void addPoints(List<Point> points){
        this.points.add(points);
    }

    private int checkForBlack(int x, int y, int p){
        // Alpha is extracted but not tested. Only a pixel whose red, green and blue are all 0 is
        // recorded.
        int alpha = (p >> 24) & 0xff;
        int red = (p >> 16) & 0xff;
        int green = (p >> 8) & 0xff;
        int blue = p & 0xff;
        if (red == 0 && green == 0 && blue == 0){//black
            pList.add(new Point(x, y));
        }
        else{
            return 0;
        }
        return x;
    }

    public void doWidthCalculations(){
        // The width of each character is its largest x coordinate, not that plus one. An empty
        // list gives 0. maxWidth keeps the widest of these.
        widths = new int[points.size()];
        for (int dex = 0;dex < points.size();dex++){
            List<Point> list = points.get(dex);
            int maxX = getMaxX(list);
            widths[dex] = maxX;
            maxWidth = Math.max(maxX, maxWidth);
        }
        // A space draws no pixels, so its width would be 0. It takes the width of '_' instead, so
        // drawString still advances across spaces.
        widths[' '] = widths['_'];
    }

    public void draw(int code, Graphics g, int x, int y){
        // Codes beyond s, 256 and up, draw the glyph for code 0 instead.
        if (code >= s.length()){
            code = 0;//Shows 0
        }
        List<Point> list = points.get(code);
        Bralevo.drawPoints(g, new Point(x, y), list);
    }

    public void drawString(Graphics g, int x, int y, String str, int spacing){
        int xP = x;
        for (int dex = 0;dex < str.length();dex++){
            char c = str.charAt(dex);
            if (c < s.length()){
                List<Point> list = points.get(c);
                Bralevo.drawPoints(g, new Point(xP, y), list);
                // Advances by the glyph width plus spacing. For example, with widths of 10 and
                // spacing 2, successive characters start at x, x+12, x+24.
                xP += getWidth(c) + spacing;
            }
        }
    }

    public static TextPoints getCodeTextPoints(){
        return new TextPoints(new java.awt.Font("Courier New", java.awt.Font.BOLD, 18));
    }

    public static String getDefaultString(){
        return s;
    }

    public java.awt.Font getFont(){
        return font;
    }

    public int getHeight(){
        return height;
    }

    public int getLength(){
        return s.length();
    }

    public int getMaxX(List<Point> list){
        if (list.size() > 0){
            int maxX = list.get(0).x;
            for (int dex = 1;dex < list.size();dex++){
                if (list.get(dex).x > maxX){
                    maxX = list.get(dex).x;
                }
            }
            return maxX;
        }
        return 0;
    }

    public int getMonospaceWidth(){
        return monospaceWidth;
    }

    public List<Point> getPoints(char c){
        return points.get(s.indexOf(c));
    }

    public List<Point> getPoints(int dex){
        return points.get(dex);
    }

    public Dimension getSampleWidthAndHeight(){
        int w = 0;
        for (int dex = 0;dex < widths.length;dex++){
            w += widths[dex];
        }
        return new Dimension(w, getHeight());
    }

    public static String getString(){
        return s;
    }

    public int getWidth(int code){
        // Code 0 always reports width 0, whatever its stored width.
        if (code == 0){
            return 0;
        }
        return widths[code];
    }

    public boolean isMonospace(){
        return monospace;
    }

    private void process(char c){
        pList = new ArrayList<Point>();
        int size = font.getSize();
        // The image is twice the point size wide. Only the part as wide as the bounds of "WW", and
        // no wider than the image, is cleared to white and scanned.
        int tempW = size * 2;
        temp = new BufferedImage (tempW, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = temp.getGraphics();
        FontRenderContext frc = ((Graphics2D) g).getFontRenderContext();
        Rectangle boundsRect = font.getStringBounds("WW", frc).getBounds();
        lm = font.getLineMetrics("" + c, frc);
        int width = Math.min((int) (boundsRect.getWidth()), tempW);
        g.setColor(Color.white);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.black);
        g.setFont(font);
        // The baseline sits at line height minus descent, so descenders stay inside the image
        // height, which is the line height.
        g.drawString("" + c, 0, (int) (lm.getHeight() - lm.getDescent()));
        pix = new int[width * height];
        PixelGrabber pg = new PixelGrabber (temp, 0, 0, width, height, pix, 0, width);
        try{
            pg.grabPixels();
        }
        catch (InterruptedException e){
            System.err.println("interrupted waiting for pixels!");
            // On interruption or abort, no list is appended for this character.
            return;
        }
        if ((pg.getStatus() & ImageObserver.ABORT) != 0){
            System.err.println("image fetch errored or aborted");
        return;
        }
        for (int y = 0;y < height;y++){
            for (int x = 0;x < width;x++){
                checkForBlack(x, y, pix[y * width + x]);
            }
        }
        points.add(pList);
    }

    public void setMonospace(boolean m){
        this.monospace = m;
        this.monospaceWidth = 0;
        // The monospace width is the widest stored character width. The flag itself does not
        // change widths or getWidth.
        for (int dex = 0;dex < widths.length;dex++){
            this.monospaceWidth = Math.max(monospaceWidth, widths[dex]);
        }
    }

    public static char stringToChar(String str) throws IllegalArgumentException{
        if (str.length() > 1){
            throw new IllegalArgumentException("Invalid Argument: length > 1: " + str);
        }
        char c;
        if (str.length() == 1){
            c = str.charAt(0);
        }
        else{
            // An empty string maps to this fixed character, and longer strings are rejected above.
            c = '\ufc19';
        }
        return c;
    }

    @Override
    public String toString(){
        return "Size: " + points.size() + " Height: " + height;
    }
}
