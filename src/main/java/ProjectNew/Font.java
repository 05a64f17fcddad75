/*
 * Caches the pixel points of one font on disk and reloads them. The constructor builds a file name
 * from name, style and size. If that file exists in the project's fonts folder, load reads 256
 * point lists back into a TextPoints. Otherwise doConstruct renders them fresh through TextPoints
 * and save writes them out. The setters change one attribute and re-render through doConstruct but
 * do not save. Character code n is stored under key n as a run of point entries, each ended by
 * ';'.
 */
package ProjectNew;

import ca.bralevo.Point;
import ca.bralevo.Storage;
import ca.bralevo.Bralevo;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Font{

    public static final int BOLD = java.awt.Font.BOLD;
    public static final int PLAIN = java.awt.Font.PLAIN;
    public static final int ITALIC = java.awt.Font.ITALIC;
    /**
     * Read once when the class loads: the font family names installed on this machine. getIndex,
     * getName(int), setIndex and setFontNum all index into this array.
     */
    static String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    String name;
    int style;
    int size;
    java.awt.Font javaFont;
    TextPoints textPoints;
    /**
     * Passed to TextPoints on every doConstruct, so the choice survives changes of name, size or
     * style.
     */
    boolean monospace = true;

    public Font(String name, int style, int size){
        this.name = name;
        this.style = style;
        this.size = size;
        this.javaFont = new java.awt.Font(name, style, size);
        // The cache file is chosen by name, style and size, so each combination is rendered only
        // once and later instances just read the file.
        if (exists() == true){
            load();
        }
        else{
            doConstruct();
            save();
        }
    }

    /**
     * Renders all 256 glyphs again, which is slow compared with load. It reapplies the current
     * monospace flag so the new TextPoints keeps it.
     */
    public void doConstruct(){
        this.javaFont = new java.awt.Font(name, style, size);
        textPoints = new TextPoints(javaFont);
        textPoints.setMonospace(monospace);
    }

    /**
     * This overloads equals rather than overriding equals(Object). For each of the 256 codes, the
     * two lists must be the same size, and every point here must match some point in the other
     * list by isDataEqual. Order does not matter. For example, [(1,2),(3,4)] equals [(3,4),(1,2)].
     */
    public boolean equals(Font fnt){
        for (int code = 0;code < 256;code++){
            List<Point> points = textPoints.getPoints(code);
            List<Point> test = fnt.getPoints(code);
            if (points.size() == test.size()){
                for (int dex = 0;dex < points.size();dex++){
                    Point p = points.get(dex);
                    boolean equalPoints = false;
                    for (int idx = 0;idx < test.size();idx++){
                        if (test.get(idx).isDataEqual(p)){
                            equalPoints = true;
                            // Setting idx past the end stops the inner search at the first match.
                            idx = test.size();
                        }
                    }
                    if (equalPoints == false){
                        return false;
                    }
                }
            }
            else{
                return false;
            }
        }
        return true;
    }

    public boolean exists(){
        String path = Bralevo.getProjectPath() + "fonts" + File.separator; 
        // For example, Courier New at BOLD, size 18, gives "Courier New.BOLD.18.font".
        String fileName = name + "." + getStyleString(style) + "." + size + ".font";
        return (new File(path + fileName)).exists();
    }

    public int getHeight(){
        return textPoints.getHeight();
    }

    /**
     * Returns the position of name among the installed family names, or -1 if it is absent.
     */
    public int getIndex(String name){
        for (int idx = 0;idx < names.length;idx++){
            if (names[idx].equals(name)){
                return idx;
            }
        }
        return -1;
    }

    /**
     * Each point must end with ';'. Text after the last ';' is dropped, and an empty string gives
     * an empty list. For example, "3,4;5,6;" gives (3,4) and (5,6).
     */
    public List<Point> getListOfPoint(String raw){
        List<Point> list = new ArrayList<Point>();
        StringBuffer buff = new StringBuffer();
        for (int dex = 0;dex < raw.length();dex++){
            char c = raw.charAt(dex);
            if (c == ';'){//End of Point
                Point p = getPoint(buff.toString());
                list.add(p);
                buff = new StringBuffer();
            }
            else{
                buff.append(c);
            }
        }
        return list;
    }

    public int getMonospaceWidth(){
        return textPoints.getMonospaceWidth();
    }

    public String getName(){
        return name;
    }

    public String getName(int index){
        if (index >= names.length){
            throw new IllegalArgumentException("font.getName(" + index + ") is greater than names.length: " + names.length);
        }
        return names[index];
    }

    public String[] getNames(){
        return names;
    }

    public Point getPoint(String raw){
        // Splits at the first comma. For example, "12,7" gives x=12, y=7. A missing comma or a
        // non-number makes substring or parseInt throw.
        String x = raw.substring(0, raw.indexOf(','));
        String y = raw.substring(raw.indexOf(',') + 1);
        return new Point(Integer.parseInt(x), Integer.parseInt(y));
    }

    public List<Point> getPoints(int code){
        return textPoints.getPoints(code);
    }

    /**
     * Builds the stored form of one character: each point's toRaw text followed by ';'. This is
     * the form getListOfPoint reads back.
     */
    public String getPointList(List<Point> points){
        String str = "";
        for (int dex = 0;dex < points.size();dex++){
            str = str + points.get(dex).toRaw() + ";";
        }
        return str;
    }

    public int getSize(){
        return size;
    }

    public int getStyle(){
        return style;
    }

    public String getStyleString(){
        return getStyleString(style);
    }

    /**
     * Only exact PLAIN, BOLD or ITALIC get their own name. Any other value, such as BOLD|ITALIC =
     * 3, falls to "BOLD_ITALIC", so all such values share one cache file name.
     */
    public String getStyleString(int in){
        String style;
        if (in == java.awt.Font.PLAIN){
            style = "PLAIN";
        }
        else if (in == java.awt.Font.BOLD){
            style = "BOLD";
        }
        else if (in == java.awt.Font.ITALIC){
            style = "ITALIC";
        }
        else{
            style = "BOLD_ITALIC";
        }
        return style;
    }

    public TextPoints getTextPoints(){
        return textPoints;
    }

    public boolean isMonospace(){
        return monospace;
    }

    private void load(){
        String path = Bralevo.getProjectPath() + "fonts" + File.separator;
        String fileName = name + "." + getStyleString(style) + "." + size + ".font";
        Storage storage = new Storage(path + fileName);
        // The non-rendering constructor starts with no glyph lists. They must be added in code
        // order 0 to 255 so that list n matches character n.
        textPoints = new TextPoints(javaFont, false);
        for (int code = 0;code < 256;code++){
            // The lookup key is the int code, while save stores under the string form code + "".
            String raw = storage.get(code);
            List<Point> points = getListOfPoint(raw);
            if (points == null){
                doConstruct();
                save();
            }
            textPoints.addPoints(points);
        }
        // Widths are derived only after all 256 lists are present, because doWidthCalculations
        // reads the entries for ' ' and '_'.
        textPoints.doWidthCalculations();
    }

    public void print(int code, List<Point> points){
        System.out.print(code + ": ");
        for (int dex = 0;dex < points.size();dex++){
            System.out.print(points.get(dex).toRaw() + " ");
        }
        System.out.println();
    }

    /**
     * Writes one entry per character code 0 to 255, so a later load of the same name, style and
     * size finds every key.
     */
    private void save(){
        String path = Bralevo.getProjectPath() + "fonts" + File.separator;
        String styleString = getStyleString();
        String fileName = name + "." + styleString + "." + size + ".font";
        Storage storage = new Storage (path + fileName);
        for (int code = 0;code < 256;code++){
            List<Point> points = textPoints.getPoints(code);
            String pointList = getPointList(points);
            storage.set(code + "", pointList);
        }
    }

    public void setIndex(int index){
        if (index > names.length - 1){
            throw new IllegalArgumentException("Font.setIndex: " + index + " : out of range: " + names.length);
        }
        name = names[index];
        doConstruct();
    }

    /**
     * Returns this so calls can be chained. The TextPoints must already hold widths, because its
     * setMonospace scans them.
     */
    public Font setMonospace(boolean mono){
        monospace = mono;
        textPoints.setMonospace(mono);
        return this;
    }

    public Font setName(String name){
        this.name = name;
        doConstruct();
        return this;
    }

    public Font setFontNum(int index){
        if (index > names.length - 1){
            throw new IllegalArgumentException("Index out of range: " + index + " fonts.length: " + names.length);
        }
        name = names[index];
        doConstruct();
        return this;
    }

    public Font setSize(int size){
        this.size = size;
        doConstruct();
        return this;
    }

    public Font setStyle(int style){
        this.style = style;
        doConstruct();
        return this;
    }

    /**
     * The first construction may render and save. The second, with the same name, style and size,
     * then reads that file, so the timings compare the two paths. equals then checks that the
     * loaded points match the rendered ones.
     */
    public static void main(String[] args){
        String name = "Courier New";
        int style = Font.BOLD;
        int size = 18;
        long start = System.currentTimeMillis();
        Font f1 = new Font(name, style, size);
        long stop = System.currentTimeMillis();
        System.out.println("Construction: " + (stop - start) + " ms.");
        start = System.currentTimeMillis();
        Font f2 = new Font(name, style, size);
        stop = System.currentTimeMillis();
        System.out.println("Loading     : " + (stop - start) + " ms.");
        System.out.println("Equal       : " + f1.equals(f2));
        start = System.currentTimeMillis();
        new Font(name, style, 10);
        stop = System.currentTimeMillis();
        System.out.println("Smaller     : " + (stop - start) + " ms.");
    }
}
