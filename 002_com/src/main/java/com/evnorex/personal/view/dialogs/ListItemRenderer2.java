/*
 * Renders CommandAction entries of a Swing list as custom-painted rows.
 * getListCellRendererComponent reads colours, an icon, an indent level, text and an optional
 * stroke width from the action and stores them in fields. paintComponent then draws only from
 * those fields. One renderer instance serves every cell, so each call must reset every field it
 * uses, and painting always shows the most recent configuration. In strike-through mode the row
 * also gets a horizontal line across its middle and a translucent rounded highlight behind the
 * text, with colours taken from the main window's session state by numeric index.
 */
package com.evnorex.personal.view.dialogs;

import com.evnorex.model.Item;
import com.evnorex.core.ViewSettings;
import com.evnorex.personal.archive2.DataSourceObject;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.view.ImageTarget;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.menu.CommandAction;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public final class ListItemRenderer2 extends JLabel implements ListCellRenderer, ImageTarget {

    /**
     * Shared one-pixel empty border, installed by the constructor and used for every unselected
     * row.
     */
    private static final Border EMPTY_BORDER = new EmptyBorder(1, 1, 1, 1);
    private boolean strikeThrough;
    float rowHeight = 16.0F;
    /**
     * Fixed left offset in pixels: text starts at baseHeight plus the row height plus 4, and the
     * icon starts just after baseHeight.
     */
    private static final int baseHeight = 16;
    private static final int DEFAULT_STROKE_WIDTH = 2;
    /**
     * Pixels the icon moves right per indent level, so level 2 puts it 24 pixels further in.
     */
    private static int iconSpacing = 12;
    /**
     * Item last read from the current action for icon loading; it is cleared when it equals
     * CellFormat.NONE.
     */
    private Item iconRef = null;

    @Override
    public void setImage(Image image) {
    }
    private static final String NO_VALUE = unnamed.z.l("");

    /**
     * In strike-through mode every background request is replaced by the session's mid colour, so
     * action colours never show as backgrounds there. The chosen colour is kept in backgroundColor
     * for paintComponent and is also set on the label.
     */
    private void applyBackground(Color c) {
        backgroundColor = strikeThrough
                ? Launcher.getMainWindow().getSessionState().getMidColor() : c;
        setBackground(backgroundColor);
    }

    /**
     * Sums the absolute differences of the RGB components in the 0..1 range, giving 0 for
     * identical colours and at most 3. For example, pure red against black gives 1.0. Alpha is not
     * part of the components, so it is ignored.
     */
    public static double colorDistance(Color color1, Color color2) {
        float[] rgb1 = color1.getRGBColorComponents(null);
        float[] rgb2 = color2.getRGBColorComponents(null);
        double sum = 0;
        for (int i = 0, n = rgb1.length; i < n; ++i) {
            sum += Math.abs(rgb1[i] - rgb2[i]);
        }
        return sum;
    }

    /**
     * True when the component distance is below SIMILARITY_THRESHOLD. For example, white against
     * (0.95,0.95,0.95) gives 0.15 and counts as similar.
     */
    public static boolean isSimilar(Color color1, Color color2) {
        if (colorDistance(color1, color2) < SIMILARITY_THRESHOLD) {
            return true;
        }
        return false;
    }
    /**
     * Distance limit below which foreground and background count as too close for readable text.
     */
    private static double SIMILARITY_THRESHOLD = 0.3;

    private int getStrokeWidth() {
        return strokeWidth;
    }

    private void setStrokeWidth(int w) {
        strokeWidth = w;
    }
    private static final int INDENT_STEP = 4;
    /**
     * Width in pixels of the strike-through line. It is only assigned in strike-through mode,
     * where an action without a width value gives 0.
     */
    private int strokeWidth;

    @Override
    public void paintComponent(Graphics g) {
        // Nothing is drawn while the component is hidden. super.paintComponent is never called, so
        // this method alone paints the whole row.
        if (!isVisible()) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color bgColor = getBackgroundColor();
        Color fgColor = getForegroundColor();
        // keep the text readable when both colours are nearly the same
        if (isSimilar(bgColor, fgColor)) {
            // shiftHue moves each channel half way round its range, e.g. a foreground of
            // (0.2,0.2,0.2) gives a background of (0.7,0.7,0.7).
            bgColor = shiftHue(fgColor);
        }
        // A selected row gets a one-pixel outline in session colour 9, with the background filled
        // inside it; otherwise the background fills the full bounds.
        if (isSelected) {
            g2.setColor(Launcher.getMainWindow().getSessionState().getColor(9));
            g2.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
            g2.setColor(bgColor);
            g2.fillRect(1, 1, getWidth() - 2, getHeight() - 2);
        } else {
            g2.setColor(bgColor);
            g2.fillRect(0, 0, getWidth(), getHeight());
        }
        final FontMetrics metrics = getFontMetrics(getFont());
        // x equals the text start used by drawString below. y is half the height plus half the
        // maximum ascent and places only the highlight box.
        int x = baseHeight + getHeight() + 4;
        int y = getHeight() / 2 + metrics.getMaxAscent() / 2;

        // Drawing order is line, then highlight, then text, so the half-transparent highlight
        // covers the line and the text lies over both. The previous stroke is restored so later
        // drawing keeps its width.
        if (strikeThrough) {
            g2.setColor(getForegroundColor());
            Stroke oldStroke = g2.getStroke();
            g2.setStroke(new BasicStroke(getStrokeWidth()));
            g2.drawLine(1, getHeight() / 2, getWidth() - 2, getHeight() / 2);
            g2.setStroke(oldStroke);
            Rectangle2D bounds = metrics.getStringBounds(getText(), g2);
            Color c = Launcher.getMainWindow().getSessionState().getColor(35);
            // Session colour 35 with alpha 128 out of 255, which makes it about half transparent.
            Color selColor = ViewSettings.withAlpha(c, 128);
            final int MARGIN_X = 3;
            final int MARGIN_Y = 1;
            g2.setColor(selColor);
            g2.fillRoundRect(x - MARGIN_X, y - metrics.getMaxAscent() - MARGIN_Y, (int) bounds.getWidth() + MARGIN_X * 2,
                    (int) bounds.getHeight() + MARGIN_Y * 2, 9, 9);
        }
        Color drawColor;
        if (strikeThrough) {
            drawColor = Launcher.getMainWindow().getSessionState().getColor(2);
        } else {
            drawColor = fgColor;
        }
        g2.setColor(drawColor);

        // The baseline is the row height minus the font descent, so descenders just reach the
        // bottom edge. This is a different vertical position from y above.
        g2.drawString(getText(), baseHeight + getHeight() + 4,
                getHeight() - getFontMetrics(getFont()).getDescent());
        int width = 0, height = 0;
        // The icon is fitted into a square whose side is the row height.
        double size = getHeight();
        if (icon != null) {
            width = icon.getWidth(null);
            height = icon.getHeight(null);

            // scale the icon down to the row height, keeping its aspect ratio
            if (width > size || height > size) {
                // The longer side becomes the row height and the other side scales in proportion,
                // never below 1 pixel. For example, a 64x32 icon in a 16-pixel row becomes 16x8.
                if (width > height) {
                    height = (int) (size * height / width);
                    width = (int) size;
                    if (height == 0) {
                        height = 1;
                    }
                } else {
                    width = (int) (size * width / height);
                    height = (int) size;
                    if (width == 0) {
                        width = 1;
                    }
                }
            }
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            // The icon's left edge moves right by iconSpacing per indent level, and the icon is
            // centred in its square both ways.
            g2.drawImage(icon, baseHeight + indentLevel * iconSpacing + 2 + ((int) size - width) / 2,
                    ((int) size - height) / 2, width, height, null);
        }
        // When the current action's value matches the compared string, markImage is drawn 2 pixels
        // from the left edge and centred vertically.
        if ((unnamed.z.l("")).equals(
                item.getValue(unnamed.z.l("")))) {
            g2.drawImage(markImage, 2, ((int) size - markImage.getHeight(null)) / 2,
                    markImage.getWidth(null), markImage.getHeight(null), null);

        }

        // Resets interpolation to nearest neighbour so the bicubic hint set for the icon does not
        // stay in effect on this Graphics.
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    }

    private Image icon;

    /**
     * Returns the widest indented label among the actions, without keystroke widths, plus
     * baseHeight and 2 pixels. measureWidth overwrites indentLevel as it goes, and the next
     * getListCellRendererComponent call resets it.
     */
    public int getPreferredWidth(CommandAction[] items) {
        return measureWidth(items, false) + baseHeight + 2;
    }

    private Color backgroundColor;

    private Color getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * strikeThrough is fixed for the renderer's whole life. The renderer is opaque because
     * paintComponent fills every pixel of the row.
     */
    public ListItemRenderer2(boolean strikeThrough) {
        this.strikeThrough = strikeThrough;
        setOpaque(true);
        setBorder(EMPTY_BORDER);
    }

    /**
     * Indent level of the current action, parsed from a decimal string; it is 0 when the action
     * has none.
     */
    private int indentLevel = 0;
    /**
     * Loaded once for the class, and it stays null if reading fails.
     */
    private static Image markImage = null;

    static {
        // Images are read from files under the application data directory. An IOException is
        // printed and leaves markImage null.
        try {
            markImage = ImageIO.read(new File(
                    Launcher.getAppDataDir() + FileDialogs.separator
                    + unnamed.z.l("")));
            final Image check = ImageIO.read(new File(
                    Launcher.getAppDataDir() + FileDialogs.separator
                    + unnamed.z.l("")));
        } catch (IOException e) {
            e.printStackTrace();
            markImage = null;
        }
    }

    /**
     * Adds 0.5 to each RGB component modulo 1, so 0.2 becomes 0.7 and 0.8 becomes 0.3. Every
     * channel changes by 0.5, giving a colorDistance of about 1.5 from the input, well above the
     * similarity threshold.
     */
    public static Color shiftHue(Color progress) {
        float[] f = progress.getRGBColorComponents(null);
        for (int i = 0; i < f.length; i++) {
            f[i] = (float) (f[i] + 0.5) % 1.0F;
        }
        return new Color(f[0], f[1], f[2]);
    }

    private Color foregroundColor;

    private Color getForegroundColor() {
        return foregroundColor;
    }

    /**
     * For each action, builds the same indent prefix as the renderer and measures the indent plus
     * the text in the current font. With includeImage, an action that has a keystroke value also
     * adds baseHeight plus 4 and the width of the formatted keystroke. Returns the maximum width,
     * or 0 for an empty array.
     */
    private int measureWidth(CommandAction[] items, boolean includeImage) {
        int result = 0;
        int width = 0;
        final FontMetrics metrics = getFontMetrics(getFont());
        for (int i = 0; i < items.length; i++) {
            String indentString = (String) items[i].getValue(
                    unnamed.z.l(""));
            if (indentString != null) {
                // Integer.parseInt throws NumberFormatException for text that is not a decimal
                // integer.
                indentLevel = Integer.parseInt(indentString);
            } else {
                indentLevel = 0;
            }
            // The indent is a prefix of a fixed string, INDENT_STEP characters per level, so level
            // 3 takes 12 characters. A level whose prefix would be longer than that string throws
            // StringIndexOutOfBoundsException.
            String indent = unnamed.z.l("").substring(0,
                    indentLevel * INDENT_STEP);
            String text = (String) items[i].getValue(
                    unnamed.z.l(""));
            width = metrics.stringWidth(indent + text);
            if (includeImage) {
                if (items[i].getValue(unnamed.z.l("")) != null) {
                    width += baseHeight + 4;
                    width += metrics.stringWidth(
                            DataSourceObject.formatStroke((KeyStroke) items[i].getValue(
                                            unnamed.z.l(""))));
                }
            }
            if (width > result) {
                result = width;
            }
        }
        return result;
    }

    /**
     * Keeps the field read by paintComponent in step with the label's own foreground.
     */
    private void setForegroundColor(Color r) {
        foregroundColor = r;
        setForeground(foregroundColor);
    }

    /**
     * Action of the most recent cell; paintComponent reads it again to decide on the mark image.
     */
    private CommandAction item = null;

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        // A null value returns the renderer unchanged, so it paints with whatever the previous
        // cell left in its fields.
        if (value == null) {
            return this;
        }
        setComponentOrientation(list.getComponentOrientation());
        item = (CommandAction) value;
        this.isSelected = isSelected;
        // The background defaults to session colour 0, or to 35 when the action carries this
        // value. The foreground defaults to colour 2.
        if (item.getValue(unnamed.z.l("")) == null) {
            applyBackground(Launcher.getMainWindow().getSessionState().getColor(0));
        } else {
            applyBackground(Launcher.getMainWindow().getSessionState().getColor(35));
        }
        setForegroundColor(Launcher.getMainWindow().getSessionState().getColor(2));

        // A colour stored on the action overrides the defaults. With session option 43 set it
        // becomes the background; otherwise it becomes the foreground.
        if (((CommandAction) value).getValue(unnamed.z.l("")) != null) {
            if (Launcher.getMainWindow().getSessionState().isOptionSet(43)) {
                applyBackground((Color) ((CommandAction) value).getValue(
                        unnamed.z.l("")));
            } else {
                setForegroundColor((Color) ((CommandAction) value).getValue(
                        unnamed.z.l("")));
            }
        }

        // Selected rows use a border looked up from UIManager. If the lookup returns null, the
        // label has no border.
        if (isSelected) {
            Border b = UIManager.getBorder(unnamed.z.l(""));
            setBorder(b);
        } else {
            setBorder(EMPTY_BORDER);
        }

        // Row 0 never shows an icon. Other rows load the icon of their Item through NodePainter
        // and pass this renderer as the ImageTarget.
        if (index == 0) {
            icon = null;
        } else {
            iconRef = (Item) ((CommandAction) value).getValue(
                    unnamed.z.l(""));
            if (iconRef == CellFormat.NONE) {
                iconRef = null;
            }
            if (iconRef != null) {
                icon = NodePainter.loadNodeImage(iconRef, false, this);
            } else {
                icon = null;
            }
        }
        // The indent level and prefix are computed as in measureWidth and put in front of the
        // text, so the indent becomes part of the label text.
        String indentString = (String) ((CommandAction) value).getValue(
                unnamed.z.l(""));
        if (indentString != null) {
            indentLevel = Integer.parseInt(indentString);
        } else {
            indentLevel = 0;
        }
        String indent = unnamed.z.l("").substring(0,
                indentLevel * INDENT_STEP);
        setText(indent + (String) ((CommandAction) value).getValue(
                        unnamed.z.l("")));
        // Strike-through mode overrides the earlier foreground with the action's own colour, or
        // with session colour 2. It also reads the stroke width as an Integer, with 0 when the
        // value is absent.
        if (strikeThrough) {
            if (((CommandAction) value).getValue(unnamed.z.l("")) != null) {
                setForegroundColor((Color) ((CommandAction) value).getValue(
                        unnamed.z.l("")));
            } else {
                setForegroundColor(Launcher.getMainWindow().getSessionState().getColor(2));
            }
            int testWidth = 0;
            if (((CommandAction) value).getValue(unnamed.z.l("")) != null) {
                testWidth = (Integer) ((CommandAction) value).getValue(
                        unnamed.z.l(""));
            }
            setStrokeWidth(testWidth);
        }
        return this;
    }
    /**
     * Selection state of the current cell; paintComponent reads it to draw the outline.
     */
    private boolean isSelected;
}
