/*
 * Renders one row of a SelectMenu list as a Swing list cell, and measures how wide the list's rows
 * need to be. getListCellRendererComponent copies colours, stroke width, indent level, icon image
 * and text from the CommandAction value into this single reused label, and paintComponent then
 * paints from those fields. The measure methods read the same action values, so column widths can
 * be computed before any row is painted. Static colour helpers detect a foreground and background
 * that are too close and derive a replacement background. An icon loader can call setImage later,
 * because this renderer is passed to it as the ImageHolder; setImage stores the image and
 * schedules a repaint of the owning list.
 */
package com.evnorex.personal.view.menu;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.KeyStrokeFormatter;
import com.evnorex.personal.view.ImageHolder;
import com.evnorex.personal.view.NodeIconRenderer;
import com.evnorex.personal.view.dialogs.InstantSearchDialog;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * One instance serves every row of a list, so all per-row state lives in fields that are
 * overwritten on each getListCellRendererComponent call and read back by paintComponent for that
 * same row.
 */
public final class 
MenuItemRenderer 
extends 
JLabel 
implements 
ListCellRenderer,
ImageHolder
{
    static final Logger LOG=LoggerFactory.getLogger(MenuItemRenderer.class);

    private boolean selected;
    private int index;
    private Thought icon;
    /**
     * Remembered from the last getListCellRendererComponent call so that setImage knows which list
     * to repaint.
     */
    private JList list;

    private static final String STATIC_TEXT = StringDecryptor.decryptXorString("");

    @Override
    public void setImage(Image image)
    {
        this.image = image;

        // invokeLater moves the repaint onto the Swing event thread, so setImage can be called
        // from any thread; the whole list is repainted rather than one cell.
        SwingUtilities.invokeLater
        (
            new Runnable()
            {
                public void run()
                {
                    list.repaint();
                }
            }
        );
    }

    /**
     * Always opaque, so Swing does not paint the parent underneath; paintComponent fills the whole
     * cell itself on both the selected and unselected paths.
     */
    @Override
    public boolean isOpaque()
    {
        return true;
    }

    private static final Border emptyBorder;

    private static Border getEmptyBorder()
    {
        return emptyBorder;
    }

    private Image image;

    private SelectMenu menuItem;

    private CommandAction action;

    /**
     * Shared by every renderer and loaded once in the static block; either both images are set or
     * both are null.
     */
    private static Image checkedIcon;
    private static Image uncheckedIcon;

    static
    {
        emptyBorder = new EmptyBorder(1, 1, 1, 1);

        checkedIcon = null;
        uncheckedIcon = null;

        // Both images are read from files under the launcher root directory; if either read
        // throws, both fields are reset to null so a half-loaded pair is never kept.
        try
        {
            checkedIcon = 
                ImageIO.read((new File(Launcher.getRootDir() + FileDialogs.separator+StringDecryptor.decryptXorString(""))));

            uncheckedIcon = 
                ImageIO.read(new File(Launcher.getRootDir() + FileDialogs.separator+StringDecryptor.decryptXorString("")));
        }
        catch(IOException e)
        {
            LOG.error(StringDecryptor.decryptXorString(""), e);

            checkedIcon = null;
            uncheckedIcon = null;
        }
    }

    /**
     * menuItem may be null, in which case colours come from the display settings and no icon area
     * is reserved in the text offset.
     */
    public MenuItemRenderer(SelectMenu menuItem)
    {
        super();

        this.menuItem = menuItem;

        this.setOpaque(true);
        this.setBorder(getEmptyBorder());
    }

    /**
     * Widest row including the formatted shortcut text, without the icon area that measureWidth
     * adds.
     */
    public int measureWithKeys(CommandAction [] actions)
    {
        int w;

        w = measureMaxWidth(actions, true);

        return w;
    }

    public int measureWithShortcuts(CommandAction[] menuItems) {
        return measureWithKeys(menuItems);
    }

    public static Color wrapHue(Color color) {
        return shiftColor(color);
    }

    /**
     * Widest label plus the icon column; for example a widest label of 100 px gives 100 + 16 + 2 =
     * 118 px.
     */
    public int measureWidth(CommandAction [] actions)
    {
        int w;

        w = measureMaxWidth(actions, false);

        w += ICON_AREA_WIDTH;

        w += ICON_MARGIN;

        return w;
    }

    /**
     * Width is a fixed 18 px, the same sum as ICON_AREA_WIDTH plus ICON_MARGIN, plus the text
     * width, so a 60 px label gives 78 px; height is menuItem.rowHeight truncated to int, so every
     * row of one menu is equally tall.
     */
    @Override
    public Dimension getPreferredSize()
    {
        if (menuItem == null)
        {
            return super.getPreferredSize();
        }

        int w = 16+2;

        int h;

        FontMetrics fm = getFontMetrics(getFont());

        h = (int) menuItem.rowHeight;

        w += fm.stringWidth(getText());

        return new Dimension(w, h);
    }

    /**
     * Returns 0 for an empty array. As a side effect it overwrites the indentLevel field with each
     * action's level, so after measuring it holds the last action's level until the next render
     * call.
     */
    private int measureMaxWidth(CommandAction [] actions, boolean withKeys)
    {
        int max;
        int x;

        FontMetrics fm;

        fm = getFontMetrics(getFont());

        max = 0;

        for(x=0; x<actions.length; x++)
        {
            String indentString;
            String indentText;
            String s;
            int pixLen;

            // A missing indent property means level 0; a non-numeric value makes Integer.parseInt
            // throw NumberFormatException.
            if ((indentString = (String) actions[x].getValue(StringDecryptor.decryptXorString(""))) != null)
            {
                indentLevel = Integer.parseInt(indentString);
            }
            else
            {
                indentLevel = 0;
            }

            // Each indent level takes INDENT_SPACES characters from the start of the padding
            // string, so level 2 prefixes 8 characters; the level times four must not exceed that
            // string's length or substring throws.
            indentText = (StringDecryptor.decryptXorString("").substring(0, indentLevel * INDENT_SPACES));
            s = (String)actions[x].getValue(StringDecryptor.decryptXorString(""));
            pixLen = fm.stringWidth(indentText+s);

            if (withKeys)
            {
                // Add the length of the key combination
                if (actions[x].getValue(StringDecryptor.decryptXorString("")) != null)
                {
                    // A 20 px gap separates the label from the formatted keystroke.
                    pixLen += 20+fm.stringWidth(KeyStrokeFormatter.format((KeyStroke)actions[x].getValue(StringDecryptor.decryptXorString(""))));
                }
            }

            if (pixLen > max)
            {
                max = pixLen;
            }
        }

        return max;
    }

    /**
     * Sums the absolute differences of the three RGB components, each in 0..1, so the result lies
     * between 0 and 3: black against white gives 3, and black against (0.1, 0.1, 0.1) gives 0.3.
     */
    public static double colorDistance(Color color1, Color color2) 
    {
        float [] c1=null, c2=null;

        c1 = color1.getRGBColorComponents(c1);
        c2 = color2.getRGBColorComponents(c2);

        double distance = (
            (double) Math.abs(c1[0] - c2[0]) +
            Math.abs(c1[1] - c2[1]) +
            Math.abs(c1[2] - c2[2]));

        return distance;
    }

    private Color backgroundColor;
    private Color foregroundColor;

    /**
     * Pixels per indent level, used only to shift the row image; the label text is indented with
     * characters instead.
     */
    private static int indentWidth = 12;
    private static final int ICON_MARGIN = 2;

    /**
     * Thickness of the horizontal line drawn through list-mode rows; 0 when the action supplies
     * none, which BasicStroke treats as the thinnest line.
     */
    private int strokeWidth;

    private int getStrokeWidth()
    {
        return strokeWidth;
    }

    private void setStrokeWidth(int strokeWidth)
    {
        this.strokeWidth=strokeWidth;
    }

    /**
     * In list mode the argument is ignored and the display settings' mid colour is used; the field
     * and the component background are always set together, so paintComponent can read the field.
     */
    private void setItemBackground(Color backgroundColor)
    {
        if (menuItem.isListMode())
        {
            this.backgroundColor = (Launcher.getMainFrame().getDisplaySettings().getMidColor());
        }
        else
        {
            this.backgroundColor=backgroundColor;
        }

        setBackground(this.backgroundColor);
    }

    private void setItemForeground(Color foregroundColor)
    {
        this.foregroundColor=foregroundColor;
        setForeground(this.foregroundColor);
    }

    private Color getItemBackground()
    {
        return backgroundColor;
    }

    private Color getItemForeground()
    {
        return foregroundColor;
    }

    private boolean active=true;

    /**
     * A colorDistance below this value counts as low contrast.
     */
    private static double contrastThreshold = .3;

    /**
     * Rotates each RGB channel halfway round its range and drops alpha: 0.2 becomes 0.7 and 0.8
     * becomes 1.3 % 1 = 0.3, so black turns into mid grey.
     */
    public static Color shiftColor(Color c)
    {
        float [] al;
        int x;

        al = c.getRGBColorComponents(null);

        for(x=0; x<al.length; x++)
        {
            al[x] += 0.5;
            al[x] %= 1;
        }

        c = new Color(al[0],al[1],al[2]);

        return c;
    }

    /**
     * Strictly below the threshold: grey (0.5, 0.5, 0.5) against (0.6, 0.6, 0.6) has distance 0.3
     * and is not low contrast.
     */
    public static boolean isLowContrast(Color c1, Color c2)
    {
        double d;
        boolean f;

        d = colorDistance(c1, c2);
        f = false;

        if (d < contrastThreshold)
        {
            f = true;
        }

        return f;
    }

    private static final int ICON_AREA_WIDTH = 16;

    private static final int INDENT_SPACES = 4;

    private int indentLevel=0;

    /**
     * super is not called, so every pixel comes from here, in this order: background and selection
     * outline, list-mode header line and box, label, shortcut keys, row image, then check marks.
     */
    public void paintComponent(Graphics g)
    {
        Graphics2D g2;

        if (!isVisible()) return;

        int xOffset;

        // The icon column is reserved only when the renderer belongs to a SelectMenu.
        xOffset = (menuItem == null ? 0 : ICON_AREA_WIDTH);

        g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        Color c1, c2;

        c1 = getItemBackground();
        c2 = getItemForeground();

        // See if the text can be seen before rendering it
        if (isLowContrast(c1, c2))
        {
            // Only the background is replaced, with the foreground's shifted colour; for example,
            // dark text on a nearly black background gets a mid-grey background.
            c1 = shiftColor(c2);
        }

        // A selected row gets a 1 px outline in display colour 9 with the background filled inside
        // it.
        if (selected)
        {
            g2.setColor(Launcher.getMainFrame().getDisplaySettings().getColor(9));
            g2.drawRect(0,0,getWidth()-1,getHeight()-1);
            g2.setColor(c1);
            g2.fillRect(1,1,getWidth()-2,getHeight()-2);
        }
        else
        {
            g2.setColor(c1);
            g2.fillRect(0,0,getWidth(),getHeight());
        }

        FontMetrics fm = getFontMetrics(getFont());

        // Text starts after the icon column, a square as wide as the row is high reserved for the
        // image, and a 4 px gap; with a 20 px row and a max ascent of 12, the baseline is at 10 +
        // 6 = 16.
        int textX = xOffset+getHeight()+4;
        int textY = (getHeight())/2+fm.getMaxAscent()/2;

        // In list mode a line is drawn across the middle of the row, and a half-transparent
        // rounded box is painted behind the label, so the label sits on top of the line.
        if (menuItem.isListMode())
        {
            // Draw a line through the header
            g2.setColor(c2);

            Stroke oldStroke;
            oldStroke=(g2.getStroke());
            g2.setStroke(new BasicStroke(getStrokeWidth()));

            g2.drawLine(1, getHeight()/2, getWidth()-2, getHeight()/2);

            g2.setStroke(oldStroke);

            // Draw the box
            Rectangle2D boxRect;
            boxRect = fm.getStringBounds(getText(), g2);
            Color boxColor;
            boxColor = (Launcher.getMainFrame().getDisplaySettings().getColor(35));
            boxColor = DisplaySettings.withAlpha(boxColor, 128);
            g2.setColor(boxColor);

            int xPad;
            int yPad;

            xPad=3;
            yPad=1;

            int corner;
            corner=9;

            // The box is the text bounds padded by 3 px on each side horizontally and 1 px
            // vertically, with 9 px corner arcs, and its top sits at the text's max ascent above
            // the baseline.
            g2.fillRoundRect(textX-xPad, textY-fm.getMaxAscent()-yPad, (int)boxRect.getWidth()+xPad*2, (int)boxRect.getHeight()+yPad*2, corner, corner);
        }

        if (menuItem.isListMode())
        {
            g2.setColor(Launcher.getMainFrame().getDisplaySettings().getColor(2));
        }
        else
        {
            g2.setColor(c2);
        }

        g2.drawString(getText(), textX, textY);

        // The shortcut is drawn only when the action has a keystroke, on the bottom baseline; a
        // scrollable menu moves it a further 20 px left, leaving room for its scroll bar.
        if (action.getValue(StringDecryptor.decryptXorString("")) != null)
        {
            String keys = KeyStrokeFormatter.format((KeyStroke)action.getValue(StringDecryptor.decryptXorString("")));

            int keysWidth;
            FontMetrics ffm;

            ffm = getFontMetrics(getFont());

            keysWidth = ffm.stringWidth(keys) + ICON_MARGIN*2 + 1;

            int rightMargin;

            rightMargin = 0;

            if (menuItem.scrollable)
            {
                rightMargin += 20;
            }

            g2.drawString(keys, menuItem.contentHeight - keysWidth-rightMargin, getHeight()-getFontMetrics(getFont()).getDescent());
        }

        double widthInPixels;

        // The row height is used as the side of the square the image must fit in.
        widthInPixels = getHeight();

        // Draw the item's image, scaled down to the row height
        if (image != null)
        {
            int actualWidth, actualHeight;

            actualWidth = image.getWidth(null);
            actualHeight = image.getHeight(null);

            // Images are only shrunk, never enlarged, and keep their aspect ratio: a 40x20 image
            // in a 16 px row becomes 16x8, and a side that rounds to 0 is raised to 1 px.
            if (actualWidth > widthInPixels || actualHeight > widthInPixels)
            {
                if (actualWidth > actualHeight)
                {
                    // Width is greater

                    actualHeight = (int) (widthInPixels * actualHeight / actualWidth);
                    actualWidth = (int) (widthInPixels);
                    if (actualHeight == 0)
                    {
                        actualHeight = 1;
                    }
                }
                else
                {
                    // Height is greater than the width
                    actualWidth = (int) (widthInPixels * actualWidth / actualHeight);
                    actualHeight = (int) (widthInPixels);
                    if (actualWidth == 0)
                    {
                        actualWidth = 1;
                    }
                }
            }

            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // The image is indented by indentLevel * indentWidth and centred inside its square,
            // both horizontally and vertically.
            g2.drawImage(image, xOffset + indentLevel*indentWidth + ICON_MARGIN + ((int) widthInPixels-actualWidth)/2, (((int) widthInPixels)-actualHeight)/2,  actualWidth, actualHeight, null);
        }

        // For reselectable menus the state comes from the menu instance, or from the static
        // SelectMenu.resolveStateOf for toggleable menus; state 2 draws checkedIcon, state 1
        // uncheckedIcon, and any other value draws no mark.
        if (menuItem != null && menuItem.allowReselect)
        {
            String st;
            int imageX;
            imageX = ICON_MARGIN;

            if (!menuItem.toggleable)
            {
                st = (String)action.getValue(StringDecryptor.decryptXorString(""));

                int val;

                val = menuItem.resolveState(st);

                if (val == 2)
                {
                    g2.drawImage(checkedIcon, imageX, ((int) widthInPixels-checkedIcon.getHeight(null))/2, checkedIcon.getWidth(null), checkedIcon.getHeight(null), null);
                }
                else
                {
                    if (val == 1)
                    {
                        g2.drawImage(uncheckedIcon, imageX, ((int) widthInPixels-checkedIcon.getHeight(null))/2, checkedIcon.getWidth(null), checkedIcon.getHeight(null), null);
                    }
                }
            }
            else
            {
                st = (String)action.getValue(StringDecryptor.decryptXorString(""));
                int val;
                val = SelectMenu.resolveStateOf(st);

                if (val == 2)
                {
                    g2.drawImage(checkedIcon, imageX, ((int) widthInPixels-checkedIcon.getHeight(null))/2, checkedIcon.getWidth(null), checkedIcon.getHeight(null), null);
                }
                else
                {
                    if (val == 1)
                    {
                        g2.drawImage(uncheckedIcon, imageX, ((int) widthInPixels-checkedIcon.getHeight(null))/2, checkedIcon.getWidth(null), checkedIcon.getHeight(null), null);
                    }
                }
            }
        }
        else
        {
            // Otherwise a check mark is drawn only when the action's property equals a fixed
            // string and the renderer belongs to a SelectMenu.
            if (StringDecryptor.decryptXorString("").equals(action.getValue(StringDecryptor.decryptXorString(""))))
            {
                if (menuItem != null)
                {
                    g2.drawImage(checkedIcon, ICON_MARGIN, ((int) widthInPixels-checkedIcon.getHeight(null))/2, checkedIcon.getWidth(null), checkedIcon.getHeight(null), null);
                }
            }
        }
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    }

    /**
     * A null value returns the renderer unchanged, still holding the previous row's state.
     * Otherwise the base colours are set first, so the action's own colour, stroke, border, icon
     * and indented text applied after them take precedence.
     */
    public Component getListCellRendererComponent
    (
        JList list,
        Object value,           // value to display
        int index,              // cell index
        boolean isSelected,     // is the cell selected
        boolean cellHasFocus    // the list and the cell have the focus
    )
    {
        if (value == null)
        {
            return this;
        }

        this.list = list;
        this.index = index;
        
        setComponentOrientation(list.getComponentOrientation());

        action = (CommandAction)value;

        selected = isSelected;

        if (menuItem != null)
        {
            setItemBackground(menuItem.backgroundColor);
            setItemForeground(menuItem.baseColor);
        }
        else
        {
            // Without a SelectMenu, the presence of one action property chooses between display
            // colours 0 and 35 for the background.
            if (action.getValue(StringDecryptor.decryptXorString("")) == null)
            {
                setItemBackground(Launcher.getMainFrame().getDisplaySettings().getColor(0));
            }
            else
            {
                setItemBackground(Launcher.getMainFrame().getDisplaySettings().getColor(35));
            }
            setItemForeground(Launcher.getMainFrame().getDisplaySettings().getColor(2));
        }

        if (((CommandAction)value).getValue(StringDecryptor.decryptXorString("")) != null)
        {
            // The action's own colour replaces the foreground, or the background when display
            // option 43 is set and the menu is in group mode.
            if (!Launcher.getMainFrame().getDisplaySettings().isOptionSet(43) || !menuItem.isGroupMode())
            {
                // Set the foreground
                setItemForeground((Color) ((CommandAction) value).getValue(StringDecryptor.decryptXorString("")));
            }
            else
            {
                // Set the background, in this case
                setItemBackground((Color) ((CommandAction) value).getValue(StringDecryptor.decryptXorString("")));
            }
        }

        int strokeWidth;
        strokeWidth = 0;

        if (((CommandAction)value).getValue(StringDecryptor.decryptXorString("")) != null)
        {
            strokeWidth = ((Integer)((CommandAction)value).getValue(StringDecryptor.decryptXorString("")));
        }

        setStrokeWidth(strokeWidth);

        // A SelectMenu highlights the row at its own selectedIndex rather than the list's
        // selection, so keyboard highlight and list selection can differ.
        if ((this.menuItem != null && this.menuItem.selectedIndex == index) || (this.menuItem == null && isSelected))
        {
            Border border = null;

            border = UIManager.getBorder(StringDecryptor.decryptXorString(""));

            setBorder(border);
        }
        else
        {
            setBorder(emptyBorder);
        }

        setEnabled(list.isEnabled());
        setFont(list.getFont());

        // Row 0 never shows an image.
        if (index == 0)
        {
            image=null;
        }
        else
        {
            icon = (Thought)((CommandAction) value).getValue(StringDecryptor.decryptXorString(""));

            // InstantSearchDialog.NO_ITEM is treated the same as having no icon.
            if (icon == InstantSearchDialog.NO_ITEM)
            {
                icon = null;
            }

            if (icon != null)
            {
                // The renderer passes itself as ImageHolder, so an image delivered later goes
                // through setImage and triggers a repaint.
                image = NodeIconRenderer.loadImage(icon, false, this);
            }
            else
            {
                image = null;
            }
        }

        // Indent the string if necessary
        String indentString;

        // The same indent parsing as measureMaxWidth, so the measured and the displayed text
        // match.
        if ((indentString = (String) ((CommandAction) value).getValue(StringDecryptor.decryptXorString(""))) != null)
        {
            indentLevel = Integer.parseInt(indentString);
        }
        else
        {
            indentLevel = 0;
        }

        String indentText;
        indentText = (StringDecryptor.decryptXorString("").substring(0, indentLevel * INDENT_SPACES));

        setText(indentText+(String) ((CommandAction) value).getValue(StringDecryptor.decryptXorString("")));

        return this;
    }

    /**
     * Drops every property change with a null name. Of the rest, one name is always forwarded; two
     * others are forwarded only when the values differ and a given client property is set; every
     * other name is dropped.
     */
    @Override
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        if (propertyName == null)
        {
            return;
        }

        else if (propertyName.equals(StringDecryptor.decryptXorString("")) ||
                 ((propertyName.equals(StringDecryptor.decryptXorString("")) ||
                   propertyName.equals(StringDecryptor.decryptXorString(""))) &&
                 (oldValue != newValue || !oldValue.equals(newValue)) &&
                 getClientProperty(StringDecryptor.decryptXorString("")) != null))
        {
            super.firePropertyChange(propertyName, oldValue, newValue);
        }
    }
}
