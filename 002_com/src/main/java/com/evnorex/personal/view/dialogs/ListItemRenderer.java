/*
 * Draws each row of an item list with indented text, the item's icon, a colour tint and a
 * translucent activity bar. One instance serves every row: getListCellRendererComponent loads the
 * row's state into fields and returns itself, and paintComponent draws only from those fields, so
 * each call must set them again. Icons may arrive later through setImage, which repaints the last
 * list rendered. All instances share one theme, read from the main window's session state.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.core.ViewSettings;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.ImageTarget;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.list.ItemListEntry;
import com.evnorex.personal.view.list.ItemListModel;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public final class ListItemRenderer extends JLabel implements ListCellRenderer, ImageTarget {
    /**
     * Tree depth of the current row; the icon moves right by indentWidth pixels for each level.
     */
    private int depth = 0;
    
    /**
     * Total vertical inset of the activity bar: the bar starts TOP_MARGIN down and is the row
     * height minus this value tall, which leaves 4 pixels at the bottom.
     */
    static final int BORDER = 8;
    static final int PADDING = 2;
    
    private static int indentWidth = 12;
    
    /**
     * The item's count from countSince over the last RECENT_DAYS days; paintComponent draws one
     * hundredth of the row width per unit.
     */
    int percent = 0;
    
    private static final int TOP_MARGIN = 4;
    
    private static final String placeholder = unnamed.z.l ("");
    
    private JList list;
    
    
    /**
     * Node colour used as a half-transparent row tint when theme option 43 is set; null when the
     * node has no colour or the colour goes to the text instead.
     */
    Color highlightColor;
    
    
    /**
     * Shared by every instance and filled once, by the first constructor call.
     */
    static ViewSettings theme = null;
    
    public Component getListCellRendererComponent (JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        String text = value.toString ();  
        
        this.list = list;
        
        setText (text);             
        
        // Odd rows get a faint extra shade in paintComponent.
        if ((index % 2) == 1)
            alternate = true;
        else
            alternate = false;
        
        ListModel listModel = list.getModel();
                
        // Polls up to ten times, 20 ms apart, for the model to become an ItemListModel; if it
        // never does, the row keeps value.toString() and none of the item state below is
        // refreshed.
        for (int i = 0; i < 10; i++) {
            if (listModel instanceof ItemListModel) {
                break;
            }
            
            try {                
                Thread.sleep (20l);   
            }
            catch (InterruptedException ex) {
            }
            
            listModel = list.getModel();
        }
        
        if (listModel instanceof ItemListModel) {
            ListModel model = list.getModel ();
        
            ItemListEntry entry = (ItemListEntry) ((ItemListModel) model).getElementAt (index);
            
            if (entry != null) {    
                Item node = entry.getItem ();    
            
                GregorianCalendar after = new GregorianCalendar ();
            
                after.add (GregorianCalendar.DAY_OF_YEAR, -RECENT_DAYS);
            
                percent = PersonalFacade.of (node).countSince (node.getId (), after.getTime ());
                
                // The image may not be ready yet; this renderer is passed as the ImageTarget that
                // receives it later.
                icon = NodePainter.loadNodeImage (node, false, this);   
                
                focused = Launcher.getMainWindow().isFocusedNode (node.getId ());
                
                // Selected rows change only the text colour and get the outline drawn in
                // paintComponent; unselected rows also get the theme's list background.
                if (isSelected) {
                    setForeground (theme.getColor (10));
                    selected = true;                   
                }
                else {
                    setBackground (theme.getColor (35));
                    setForeground (theme.getColor (2));
                    
                    selected = false;
                }
                
                //
                // Node colour: either tints the row or recolours the text, depending on the option.
                //
                
                Color nodeColour = NodePainter.getNodeColor (node);
            
                if (nodeColour != null) {
                    // With option 43 set, the node colour tints the row and the text keeps its
                    // theme colour; without it, the node colour replaces the text colour, even on
                    // a selected row.
                    if (theme.isOptionSet (43))
                        highlightColor = nodeColour;
                    else {
                        highlightColor = null;
                        setForeground (nodeColour);
                    }
                }
                else
                    highlightColor = null;
            }
            
            depth = entry.getDepth ();
            
            // The indent is the first depth × 4 characters of a fixed string, so each level adds
            // four characters before the name; the icon offset uses depth separately.
            String indentation = unnamed.z.l ("").substring (0, depth * 4);
            
            String text2 = entry.getItem ().getName();
            
            // When indent plus name is shorter than a fixed string's length, characters from the
            // start of a fixed string are appended to make up the difference.
            if ((indentation.length() + text2.length()) < unnamed.z.l ("").length())
                setText (indentation + text2
                    + unnamed.z.l ("").substring (0, unnamed.z.l ("").length() - indentation.length() - text2.length()));
            else
                setText (indentation + text2);
        }
        
        setOpaque (true);
        
        setEnabled (list.isEnabled ());
        
        // Rows without focus get an empty border, so a focus border set for an earlier row does
        // not carry over.
        if (cellHasFocus)
            setBorder (UIManager.getBorder (unnamed.z.l ("")));
        else
            setBorder (BorderFactory.createEmptyBorder ());
        
        return this;
    }
 
    public static final int RECENT_DAYS = 90;
 
    boolean alternate = false;
 
    /**
     * Starts with no icon, selection, focus or tint; the list reference arrives with the first
     * render call.
     */
    public ListItemRenderer() {
        super ();
    
        
        
        selected = false;
        
        icon = null;
        
        focused = false;
        
        highlightColor = null;
        
        list = null;       
        
        if (theme == null)
            theme = Launcher.getMainWindow().getSessionState ();    
    }

    Image icon;
    boolean focused;
    boolean selected;
    
    @Override
    public void setImage (Image image) {
        // The repaint is posted to the Swing event thread and redraws the whole list, not just
        // this row.
        icon = image;
        
        SwingUtilities.invokeLater (new Runnable () {
            public void run () {
                list.repaint ();    
            }
        });
    }
    
    static final float PERCENT_SCALE = 100.0f;
    
    /**
     * Draws in layers: background, optional 50% node tint, 5% shade on odd rows, 30% activity bar,
     * text clipped to the left half, icon, then selection and focus outlines.
     */
    public void paintComponent (Graphics graphics) {
        Graphics2D graphics2D = (Graphics2D) graphics;        
        
        graphics2D.setColor (getBackground());
        graphics2D.fillRect (0, 0, getWidth(), getHeight());
    
        Composite composite = graphics2D.getComposite();            
        
        if (highlightColor != null) {
            graphics2D.setComposite (AlphaComposite.getInstance (AlphaComposite.SRC_OVER, 0.5f));
            
            graphics2D.setColor (highlightColor);
            
            graphics2D.fillRect (0, 0, getWidth(), getHeight());
        }
        
        if (alternate) {          
            graphics2D.setColor (theme.getColor (2));
            
            graphics2D.setComposite (AlphaComposite.getInstance (AlphaComposite.SRC_OVER, 0.05f));
    
            graphics2D.fillRect (0, 0, getWidth(), getHeight());
        }
        
        // The bar uses whichever colour was set last: the odd-row shade colour, the node tint or
        // the background.
        graphics2D.setComposite (AlphaComposite.getInstance (AlphaComposite.SRC_OVER, 0.3f));
    
        // The bar starts at mid-row: with a width of 400, childScale is 4, so a percent of 25
        // draws 100 pixels starting at x 200.
        int parentPercent = getWidth() / 2;
        
        float childScale = getWidth() / PERCENT_SCALE;
        
        graphics2D.fillRect (parentPercent, TOP_MARGIN, (int) (percent * childScale), getHeight() - BORDER);
        
        graphics2D.setComposite (composite);
    
        graphics2D.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        graphics2D.setRenderingHint (RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        
        Shape clip = graphics2D.getClip();
        
        // Text is clipped to the left half minus 4 pixels so it stays clear of the bar; the old
        // clip is restored afterwards, so the icon and outlines are not cut.
        Rectangle clipBounds = clip.getBounds ().intersection (new Rectangle (0, 0, (getWidth() / 2) - 4, getHeight()));
        
        graphics2D.setClip (clipBounds);
        
        // Option 27 draws a shadow in theme colour 34, offset one pixel right and down, under the
        // text.
        if (theme.isOptionSet (27)) {
            graphics2D.setColor (theme.getColor (34));
            
            graphics2D.drawString (getText(), getHeight() + 4 + 1, getHeight() - getFontMetrics (getFont()).getDescent() + 1);
        }
        
        graphics2D.setColor (getForeground());
        
        // The text starts one row height plus 4 pixels in, past the icon square, with its baseline
        // the font descent above the bottom edge.
        graphics2D.drawString (getText(), getHeight() + 4, getHeight() - getFontMetrics (getFont()).getDescent());
        
        graphics2D.setClip (clip);
        
        if (icon != null) {
            double size = getHeight();
            
            int width = icon.getWidth (null);
            int height = icon.getHeight (null);
                
            // Only icons larger than a row-height square are scaled down, keeping their aspect
            // ratio: 64 by 32 in a 16-pixel row becomes 16 by 8, and neither side drops below 1.
            if ((width > size) || (height > size)) {
                if (width > height) {
                    height = (int) ((size * height) / width);
                    
                    width = (int) size;
                }
                else {
                    width = (int) ((size * width) / height);
                    
                    height = (int) size;
                }
                    
                if (width == 0)
                    width = 1;
                    
                if (height == 0)
                    height = 1;
            }
            
            graphics2D.setRenderingHint (RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // The icon is centred in the square, which starts at PADDING and moves right by
            // indentWidth per depth level.
            graphics2D.drawImage (icon, PADDING + (depth * indentWidth) + (((int) size) - width) / 2, 
                (((int) size) - height) / 2, width, height, null);
                
            graphics2D.setRenderingHint (RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        }
        
        if (selected) {
            graphics2D.setColor (theme.getColor (9));
            
            graphics2D.drawRect (0, 0, getWidth() - 1, getHeight() - 1);
        }  
        
        // The focus outline starts one pixel inside the selection outline and is drawn after it,
        // so it lies on top where the two meet.
        if (focused) {
            graphics2D.setColor (theme.getColor (33));
            
            graphics2D.drawRect (1, 1, getWidth() - 2, getHeight() - 2);    
        }    
    }
}
