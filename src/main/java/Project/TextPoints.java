/*
 * Renders each character with codes 0 to 255 in one font onto an offscreen image and keeps the
 * coordinates of its pure black pixels, so text can later be drawn point by point. The constructor
 * runs process once per character, in code order, and each completed call appends one list, so
 * points and widths are indexed by character code. Drawing passes a list to Bralevo.drawPoints
 * at an offset and then advances by these widths. The font field is static, so every instance
 * reports the font of the most recently constructed one.
 */
package Project;

import ca.bralevo.Point;
import ca.bralevo.Bralevo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;
import java.util.List;

public class TextPoints {
   /**
    * Shared by all instances and replaced by each constructor call.
    */
   public static Font font;
   BufferedImage temp = null;
   /**
    * Entry i holds the black pixel positions for character i, relative to the top-left of its
    * render image.
    */
   List<List<Point>> points = new ArrayList<List<Point>>();
   public static String s = "";
   static {
      // Builds s so that s.charAt(i) == i, which means indexOf(c) == c for every c below 256.
      for (int i = 0; i < 256; i++)
         s += (char)i;
   }
   int[] widths; // The widths of all the characters that could be requested/printed.
   int height = 0;
   int[] pix = null;
   List<Point> pList;
   LineMetrics lm = null;
   int maxWidth = 0;
   boolean monospace;
   /**
    * Stays 0 until setMonospace is called.
    */
   int monospaceWidth = 0;

   public TextPoints(Font font) {
      TextPoints.font = font;
      this.height = (int)Math.ceil(TextPoints.font.getLineMetrics(s, new FontRenderContext(null, false, false)).getHeight());
      for (int i = 0; i < s.length(); i++)
         process(s.charAt(i));
      pList = null;

      widths = new int[points.size()];
      for (int i = 0; i < points.size(); i++) {
         // The width is the rightmost black x, not a pixel count. A glyph whose black pixels span
         // x 2 to 10 gets 10, so blank columns on the left are included. An empty list gives 0.
         int n = getMaxX(points.get(i));
         widths[i] = n;
         maxWidth = Math.max(n, maxWidth);
      }
      // A space has no black pixels and would otherwise advance by 0.
      widths[' '] = widths['_'];// A space uses the width of the underscore.
      
   }

   /**
    * Records the point and returns the x position if the pixel is black, otherwise returns 0.
    */
   private int checkForBlack(int x, int y, int pix) {
      int alpha = (pix >> 24) & 0xff;
      int red = (pix >> 16) & 0xff;
      int green = (pix >> 8) & 0xff;
      int blue = (pix) & 0xff;
      // Only exact RGB 0,0,0 is recorded, so anti-aliased grey edge pixels are left out.
      if(red==0 && green==0 && blue==0) {
         pList.add(new Point(x, y));
         return x;
         }
      return 0;
   }

   public void draw(int c, Graphics g, int x, int y) {
      // Codes of 256 or more fall back to the list for character 0.
      if (c >= s.length())
         c = 0;
      Bralevo.drawPoints(g, new Point(x, y), points.get(c));
   }

   /**
    * The parameter s hides the static s, so the loop walks the text passed in.
    */
   public void drawString(Graphics g, int x, int y, String s, int gap) {
      List<Point> list;
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         // Characters at 256 or above have no list and are skipped.
         if (c >= points.size())
            continue;
         list = points.get(c);
         Bralevo.drawPoints(g, new Point(x, y), list);
         // With widths['A'] of 10 and a gap of 2, the next character starts 12 pixels to the
         // right. Character 0 advances by the gap alone.
         x = x + getWidth(c) + gap;
      }
   }

   public static TextPoints getCodeTextPoints() {
      // Each call renders all 256 glyphs again and replaces the shared static font.
      return new TextPoints(new Font("Courier New", Font.BOLD, 18));
   }

   public static String getDefaultString() {
      return s;
   }

   public Font getFont() {
      return font;
   }

   public int getHeight() {
      return height;
   }

   public int getLength() {
      return s.length();
   }

   public int getMaxX(List<Point> list) {
      if (list.size() > 0) {
         int n = list.get(0).x;
         for (int i = 1; i < list.size(); i++)
            if (list.get(i).x > n) {
               n = list.get(i).x;
            }
         return n;
      }
      return 0;
   }

   public int getMonospaceWidth() {
      return monospaceWidth;
   }

   public List<Point> getPoints(char c) {
      // Characters at 256 or above give -1 from indexOf, and points.get(-1) throws.
      return points.get(s.indexOf(c));
   }

   public List<Point> getPoints(int c) {
      return points.get(c);
   }

   public Dimension getSampleWidthAndHeight() {
      int width = 0;
      // The sum of all 256 widths, without gaps, paired with the line height.
      for (int i = 0; i < widths.length; i++)
         width += widths[i];
      return new Dimension(width, getHeight());
   }

   public static String getString() {
      return s;
   }

   public int getWidth(int index) {
      if(index==0)
         return 0;
      return widths[index];
   }

   public boolean isMonospace() {
      return monospace;
   }

   private void process(char c) {
      pList = new ArrayList<Point>();

      // The image is twice the point size wide and one line height high, so that descenders fit.
      int width = font.getSize() * 2;
      this.temp = new BufferedImage(width, this.height, BufferedImage.TYPE_INT_RGB);
      Graphics g = this.temp.getGraphics();
      Graphics2D g2D = (Graphics2D)g;
      FontRenderContext frc = g2D.getFontRenderContext();
      Rectangle2D rec2D = font.getStringBounds("WW", frc);
      Rectangle r2D = rec2D.getBounds();

      this.lm = font.getLineMetrics(c + "", frc);

      // Only as many columns as the "WW" bounds, and no more than the image has, are painted white
      // and grabbed below.
      int wTemp = Math.min((int)r2D.getWidth(), width);

      g.setColor(Color.white);
      g.fillRect(0, 0, wTemp, height);
      g.setColor(Color.black);
      g.setFont(font);
      // The baseline sits at the line height minus the descent, which leaves room for descenders
      // below it.
      g.drawString(c + "", 0, (int)(lm.getHeight() - lm.getDescent()));
      int w = wTemp, h = this.height;
      pix = new int[w * h];
      // With a scan size of w, the pixel at (x, y) is pix[y * w + x].
      PixelGrabber pg = new PixelGrabber(temp, 0, 0, w, h, pix, 0, w);
      try {
         pg.grabPixels();
      }
      catch (InterruptedException e) {
         // Returning here skips points.add, so no list is appended for this character.
         System.err.println("interrupted waiting for pixels!");
         return;
      }
      if ((pg.getStatus() & ImageObserver.ABORT) != 0) {
         System.err.println("image fetch errored or aborted");
         return;
      }

      for (int y = 0; y < h; y++)
         for (int x = 0; x < w; x++) {
            checkForBlack(x, y, pix[y * w + x]);
         }

      // Appending in call order keeps each character's list at the index equal to its code.
      points.add(pList);
   }

   /**
    * Returns the character of a one character string, '\ufc19' for an empty string,
    * and throws IllegalArgumentException for longer strings.
    */
   public static char stringToChar(String string) throws IllegalArgumentException {
      if (string.length() > 1)
         throw new IllegalArgumentException("Invalid Argument: length > 1: " + string);
      if (string.length() == 1)
         return string.charAt(0);
      return '\ufc19';
   }

   public void setMonospace(boolean mono) {
      this.monospace = mono;
      // The width is recomputed as the largest entry of widths on every call, whichever flag is
      // passed.
      monospaceWidth = 0;
      for (int i = 0; i < widths.length; i++)
         monospaceWidth = Math.max(monospaceWidth, widths[i]);
   }

   public String toString() {
      return "Size: " + points.size() + " Height: " + this.height;
   }

}
