/*
 * Presents a single overlay item over a panel: a label split into lines, an optional image, hint
 * and link, with colors, padding and alignment bits, painted either as a translucent box with
 * centered text lines or as the image. configure resets every field through reset, then fills in
 * content and records in contentFlags which kinds were given. paint reads those flags, measures
 * the lines with the font from ViewSettings, picks a position from anchorMode (free layout through
 * layoutAt, or placement driven by cursor and percent), stores the box in bounds and draws.
 * advance moves cursor by step between paints, and fits compares a requested area plus the current
 * bounds against cursor. The static codes and codeNames tables are shared by all instances and
 * refilled by every constructor call; codeOf looks names up in them.
 */
package com.evnorex.ui.canvas.tooltip;

import com.evnorex.core.ViewSettings;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.net.URL;
import java.util.Vector;

import unnamed.StringDecoder;

public final class ItemObject {
    private static final int SIZE_SMALL = 2;
    private static final int SIZE_MEDIUM = 3;
    private static final int SIZE_LARGE = 4;
    private static final int MODE_FLOAT = 4;
    private static final int LAYOUT_DEFAULT = 6;
    private static final int MODE_SINGLE = 1;
    public static final int LINE_LIMIT = 6;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_FIXED = 1;
    public static final int FLAG_VISIBLE = 1;
    public static final int FLAG_BORDER = 4;
    public static final int FLAG_ANCHORED = 4;
    public static final int FLAG_MASK = 7;
    public static final int UNIT_SIZE = 2;
    private static final int MAX_ITEMS = 9;
    private static final int MAX_ATTEMPTS = 10;
    public static final int DIRECTION_UP = 2;
    public static final int ALIGN_NONE = 0x0;
    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_EDGE = 2;
    public static final int ALIGN_RIGHT = 3;
    public static final int ALIGN_TOP = 4;
    public static final int ALIGN_CENTER = 5;
    public static final int NO_POSITION = 0;
    public static final byte ALIGN_TOP_EDGE = 0x10;
    public static final byte FLAG_BOTTOM = 0x40;
    public static final byte ALIGN_CORNER = 0x1;
    public static final byte ALIGN_RIGHT_SIDE = 0x4;
    public static final int STATE_IDLE = 0;
    public static final int FLAG_ALL = 7;
    public static final int NO_ANCHOR = -1;
    public static final String ENCODED_TEXT_1 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_2 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_3 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_4 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_5 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_6 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_7 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_8 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_9 = StringDecoder.decode("");
    public static final String ENCODED_TEXT_10 = StringDecoder.decode("");
    public static final byte TYPE_ZERO = 0x0;
    public static final byte TYPE_LABEL = 0x1, TYPE_FILE = 0x1;
    public static final byte TYPE_BUTTON = 0x2;
    private static final int MAX_DEPTH = 7;
    public static final byte TYPE_SHADOW = 17;
    public static final byte TYPE_ACCENT = 18;
    public static final byte TYPE_TEXT = 20;
    public static final byte TYPE_SYMBOL = 33;
    public static final byte TYPE_ICON = 34;
    public static final byte TYPE_NOTE = 36;
    public static final byte TYPE_ALIAS = 65;
    public static final byte TYPE_ITALIC = 66;
    public static final byte TYPE_UNDERLINE = 68;
    public static final byte TYPE_UNKNOWN = -1;
    public static final byte TYPE_CENTER = 32;
    public static final byte TYPE_MASK = 112;
    public static final byte TYPE_ALL = 7;
    public static final int TYPE_STRIKE = 5;
    public static final byte TYPE_NONE = TYPE_ZERO;
    public static final int DEFAULT_PERCENT = 50;
    private static final int MIN_PADDING = 5;
    private static final int DEFAULT_PADDING = UNIT_SIZE;
    private static final int DEFAULT_GAP = 8;
    private static final int UNSET_FLAGS = 0x0;
    private Color outlineColor;
    private Color fillColor;
    private Color textColor;
    private String linkText;
    /**
     * Parallel tables of MAX_ATTEMPTS (10) entries: codeNames[i] is the name codeOf matches, and
     * codes[i] is the byte it returns. Because they are static, every constructor call rewrites
     * the same arrays.
     */
    public static final byte[] codes = new byte[MAX_ATTEMPTS];
    public static final String[] codeNames = new String[MAX_ATTEMPTS];
    private int anchorMode;
    /**
     * -1 marks an item not yet configured. Since -1 has every bit set, paint's UNIT_SIZE test
     * passes for such an item. configure replaces it with a mask built from FLAG_VISIBLE (link),
     * UNIT_SIZE (hint or image) and FLAG_BORDER (anchored).
     */
    private int contentFlags = -1;
    private boolean paintEnabled;
    private boolean textEnabled;
    private boolean visible;
    /**
     * Offset along the anchored axis, grown only by advance and zeroed by reset. Under
     * MODE_DEFAULT it is the distance of the box top from the panel bottom. Under MODE_FIXED it is
     * the x of the box's right edge.
     */
    private int cursor;
    private boolean selected;
    private Rectangle bounds;
    private Point location;
    private Vector lines;
    private URL url;
    private String hint;
    private String key;
    private String text;
    private Image image;
    /**
     * The low three bits select horizontal placement and bits 0x70 select vertical placement, as
     * read by getHAlign, isAlignTop, isAlignBottom and layoutAt.
     */
    private byte layout;
    private int percent;
    private boolean configured;
    private boolean borderEnabled;
    private int indent;
    private int paddingX, paddingY;
    private int step;
    private boolean rounded;
    private boolean highlighted;
    private int fontSize;

    public ItemObject() {
        // Runs first because it allocates bounds, location and lines, which later calls
        // dereference. The lines after it set paddingX to 4, paddingY to 2 and step to 1.
        reset();
        percent = DEFAULT_PERCENT;
        paddingX = DEFAULT_PADDING << 1;
        paddingY = DEFAULT_PADDING;
        step = UNIT_SIZE >> 1;
        rounded = false;
        // layout modes
        codes[0x0] = TYPE_ZERO;
        codes[0x1] = TYPE_SHADOW;
        codes[0x2] = TYPE_ACCENT;
        codes[0x3] = TYPE_TEXT;
        codes[0x4] = TYPE_SYMBOL;
        codes[0x5] = TYPE_ICON;
        codes[0x6] = TYPE_NOTE;
        codes[0x7] = TYPE_ALIAS;
        codes[0x8] = TYPE_ITALIC;
        codes[0x9] = TYPE_UNDERLINE;
        codeNames[0x0] = StringDecoder.decode("");
        codeNames[0x1] = StringDecoder.decode("");
        codeNames[0x2] = StringDecoder.decode("");
        codeNames[0x3] = StringDecoder.decode("");
        codeNames[0x4] = StringDecoder.decode("");
        codeNames[0x5] = StringDecoder.decode("");
        codeNames[0x6] = StringDecoder.decode("");
        codeNames[0x7] = StringDecoder.decode("");
        codeNames[0x8] = StringDecoder.decode("");
        codeNames[0x9] = StringDecoder.decode("");
    }

    /**
     * Checks whether the requested area together with the current bounds
     * extends past the cursor along the anchored axis.
     *
     * @param dimension
     *            requested free area
     * @param settings
     *            view settings, may be <code>null</code>
     */
    public boolean fits(Rectangle dimension, ViewSettings settings) {
        // Under MODE_DEFAULT the heights are compared, e.g. 20 + 30 > 40 gives true. Under
        // MODE_FIXED the widths are compared. Under NO_ANCHOR neither case matches, so the result
        // is false.
        boolean result = false;
        switch (anchorMode) {
            case MODE_FIXED:
                result = dimension.width + bounds.width > cursor;
                break;
            case MODE_DEFAULT:
                result = dimension.height + bounds.height > cursor;
                break;
        }
        return result;
    }

    public byte getHAlign() {
        // The bits are tested in a fixed order, so the first match wins. For example, layout 0x03
        // yields ALIGN_CORNER. A layout with none of the three bits yields NO_POSITION.
        byte result = NO_POSITION;
        if ((layout & ALIGN_CORNER) == ALIGN_CORNER) {
            result = ALIGN_CORNER;
        } else if ((layout & ALIGN_EDGE) == ALIGN_EDGE) {
            result = ALIGN_EDGE;
        } else if ((layout & ALIGN_RIGHT_SIDE) == ALIGN_RIGHT_SIDE) {
            result = ALIGN_RIGHT_SIDE;
        }
        return result;
    }

    /**
     * Sets content for future item presenting.
     */
    public void configure(String linkKey, String label, String hintText, Image buttonImage, String href, int anchor) {
        // reset clears every field first, so content from an earlier configure never leaks into
        // this one. The configured flag stays false until all fields are filled.
        configured = false;
        reset();
        int fields = UNSET_FLAGS;
        key = linkKey;
        // NO_ANCHOR is kept as is. 0 or 1 are stored and mark the item anchored. Any other value
        // leaves anchorMode at the NO_ANCHOR set by reset, without FLAG_BORDER.
        if (anchor == NO_ANCHOR) {
            anchorMode = anchor;
        } else if (anchor == MODE_DEFAULT || anchor == MODE_FIXED) {
            anchorMode = anchor;
            fields |= FLAG_BORDER;
        }
        // A label of only whitespace is ignored. In that case text keeps its reset value and lines
        // stays empty, so hasContent reports false.
        if (label != null && label.length() > 0 && !isBlank(label)) {
            text = label;
            splitLines(label);
        }
        if (hintText != null && hintText.length() > 0) {
            hint = hintText;
            // Hint and image both set the same UNIT_SIZE bit, so contentFlags alone cannot tell
            // which one was given.
            fields |= UNIT_SIZE;
        }
        if (buttonImage != null) {
            image = buttonImage;
            // The image's own size becomes the initial bounds. Image.getWidth(null) returns -1
            // while the size is not yet known.
            bounds.setBounds(0, 0, image.getWidth(null), image.getHeight(null));
            fields |= UNIT_SIZE;
        }
        if (href != null && href.length() > 0) {
            linkText = href;
            parseUrl(linkText);
            fields |= FLAG_VISIBLE;
        }
        // Only bits 1, 2 and 4 are ever ORed in. For example, anchor 0 with a hint and href gives
        // 4 | 2 | 1 = 7, which passes this range check.
        if (fields >= 0 && fields <= FLAG_ALL) {
            contentFlags = fields;
        }
        configured = true;
    }

    private boolean isBlank(String text) {
        if (text == null
                || text.length() <= 0)
            return true;

        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * Separates given text into lines using delimiter item.
     */
    private void splitLines(String line) {
        if (line == null || line.length() <= 0) {
            return;
        }
        // Earlier lines are dropped, so the vector holds only this label's pieces.
        lines.removeAllElements();
        String lineText = new String();
        boolean finalLine = false;
        // Break text into lines at each delimiter
        while (!finalLine) {
            // Each delimiter splits off the text before it, and the loop continues on the rest
            // after skipping one character. Text with two delimiters adds three entries; a
            // trailing delimiter adds an empty last entry.
            int pos = line.indexOf(StringDecoder.decode(""));
            if (pos >= 0) {
                lineText = line.substring(0, pos);
                line = line.substring(pos + 1, line.length());
            } else {
                lineText = line;
                finalLine = true;
            }
            lines.addElement(new String(lineText));
        }
    }

    private void parseUrl(String location) {
        if (location == null) {
            return;
        }
        // Strings without one of the three recognized prefixes leave url null.
        if (!location.startsWith(StringDecoder.decode(""))
                   && !location.startsWith(StringDecoder.decode(""))
                   && !location.startsWith(StringDecoder.decode(""))) {
            // Only recognized prefixes are parsed
            return;
        }
        try {
            // A malformed string is caught here; its stack trace is printed and url stays null.
            url = new URL(location);
        } catch (Exception mux) {
            mux.printStackTrace();
        }
    }

    /**
     * Resets content, colors and flags to defaults (fontSize 15, percent 50, step 1, cursor 0,
     * unanchored). paddingX, paddingY and rounded are not touched here, so earlier setCompact and
     * setRounded calls survive a configure.
     */
    private void reset() { // Initialize item content and layout
        contentFlags = -1;
        bounds = new Rectangle();
        location = new Point();
        layout = TYPE_NONE;
        percent = DEFAULT_PERCENT;
        key = null;
        text = StringDecoder.decode("");
        fontSize = 15;
        lines = new Vector<>();
        hint = null;
        linkText = null;
        image = null;
        url = null;
        step = UNIT_SIZE >> 1;
        cursor = 0;
        anchorMode = NO_ANCHOR;
        indent = 0;
        selected = false;
        fillColor = null;
        outlineColor = null;
        textColor = null;
        paintEnabled = true;
        textEnabled = true;
        visible = true;
        borderEnabled = true;
        highlighted = true;
        configured = false;
    }

    // Advances draw coordinate, returns new draw position
    public int advance() {
        // Adds step to cursor and returns the new value, e.g. cursor 0 with step 1 returns 1. Only
        // then does an anchored item pass paint's cursor check.
        return (cursor += step);
    }

    public boolean isPaintEnabled() {
        return paintEnabled;
    }

    public void setPaintEnabled(boolean paintEnabled) {
        this.paintEnabled = paintEnabled;
    }

    public boolean isTextEnabled() {
        return textEnabled;
    }

    public void setTextEnabled(boolean textEnabled) {
        this.textEnabled = textEnabled;
    }

    public void setFillColor(Color fillColor) {
        this.fillColor = fillColor;
    }

    public void setOutlineColor(Color outlineColor) {
        this.outlineColor = outlineColor;
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }

    public void setColors(Color fillColor, Color outlineColor, Color textColor) {
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
        this.textColor = textColor;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setLocation(int x, int y) {
        location.setLocation(x, y);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0. paint uses it as a fraction of
        // the free panel space.
        this.percent = percent;
        if (this.percent < 0) {
            this.percent = 0;
        }
        if (this.percent > 100) {
            this.percent = 100;
        }
    }

    public void setFontSize(int value) {
        fontSize = value;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isBorderEnabled() {
        return borderEnabled;
    }

    public void setBorderEnabled(boolean borderEnabled) {
        this.borderEnabled = borderEnabled;
    }

    public void setCompact(boolean compact) {
        // true restores the constructor paddings of 4 and 2; false removes padding entirely. This
        // affects both box size and text baseline in paint.
        if (compact) {
            paddingX = DEFAULT_PADDING << 1;
            paddingY = DEFAULT_PADDING;
        } else {
            paddingX = 0;
            paddingY = 0;
        }
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image img) {
        // A null image is ignored. Otherwise the UNIT_SIZE bit is ORed in; an unconfigured item's
        // -1 stays -1.
        if (img != null) {
            image = img;
            bounds.setBounds(0, 0, image.getWidth(null), image.getHeight(null));
            contentFlags |= UNIT_SIZE;
        }
    }

    public Point getLocation() {
        // Returns the live Point that layoutAt and setLocation mutate, not a copy.
        return location;
    }

    public boolean isAlignTop() {
        // Tests the 0x10 vertical bit, the same value layoutAt treats as top placement.
        if ((layout & ALIGN_TOP_EDGE) == ALIGN_TOP_EDGE) {
            return true;
        }
        return false;
    }

    public boolean isAlignBottom() {
        // Tests the 0x40 vertical bit, which layoutAt places at the panel bottom.
        if ((layout & FLAG_BOTTOM) == FLAG_BOTTOM) {
            return true;
        }
        return false;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setIndent(int value) {
        indent = value;
    }

    public int getIndent() {
        return indent;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getHint() {
        return hint;
    }

    public Rectangle getBounds() {
        // Returns the live Rectangle that paint rewrites on each call and that fits reads.
        return bounds;
    }

    public byte getLayout() {
        return layout;
    }

    public void setLayout(byte align) {
        layout = align;
    }

    public String getKey() {
        return key;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isConfigured() {
        return configured;
    }

    public boolean hasContent() {
        // True only when bounds exist and non-empty text with lines is set
        if (bounds != null
                   && lines.size() != 0
                   && text != null
                   && text.length() > 0) {
            return true;
        }
        return false;
    }

    public URL getUrl() {
        return url;
    }

    public int getPaddingX() {
        return paddingX;
    }

    public int getPaddingY() {
        return paddingY;
    }

    public String getText() {
        return text;
    }

    public void clearText() {
        text = StringDecoder.decode("");
    }

    public int getContentFlags() {
        return contentFlags;
    }

    public static byte codeOf(String s) {
        // Matching ignores case. Null or unmatched names give TYPE_ZERO, as do all names before
        // any ItemObject has been constructed, because the codeNames entries are still null and
        // equalsIgnoreCase(null) is false.
        if (s != null) {
            for (int i = 0; i < codeNames.length; i++) {
                if (s.equalsIgnoreCase(codeNames[i])) {
                    return codes[i];
                }
            }
            return TYPE_ZERO;
        }
        return TYPE_ZERO;
    }

    private void layoutAt(int x, int y, int width, int height, byte align, Rectangle b) {
        // The box is grown by padding on both sides before aligning. For example, width 100 with
        // paddingX 4 becomes 108.
        width += 2 * paddingX;
        height += 2 * paddingY;
        // Value 2 centers in the panel, 4 right-aligns, and anything else, including 1, uses x.
        // For example, b.width 800 and width 108 gives (800 - 108) / 2 = 346.
        switch (layout & 0x07) {
            default:
            case ItemObject.ALIGN_LEFT:
                location.x = x;
                break;
            case ItemObject.ALIGN_EDGE:
                location.x = (b.width - width) / 2;
                break;
            case ItemObject.ALIGN_RIGHT_SIDE:
                location.x = b.width - width;
                break;
        }
        // 0x20 centers vertically, 0x40 places at the bottom, and any other value uses y.
        switch (layout & 0x70) {
            default:
            case 0x10:
                location.y = y;
                break;
            case 0x20:
                location.y = (b.height - height) / 2;
                break;
            case 0x40:
                location.y = b.height - height;
                break;
        }
        // Shifts the box inward by one padding, so the centered example above ends at x = 350.
        location.x += paddingX;
        location.y += paddingY;
    }

    /** Paints the item on a viewer page, with the page's view settings. */
    public void paint(Graphics gc, com.evnorex.client.view.PageState state) {
        // Uses the page's view settings for font, colors, panel bounds and selection.
        paint(gc, state.getSettings());
    }

    /**
     * Paints the item's box and text lines, or its image, into the given
     * graphics.
     */
    public void paint(Graphics gc, ViewSettings settings) {
        // Items with neither the hint/image bit nor text lines draw nothing.
        if ((contentFlags & UNIT_SIZE) == 0 && !hasContent()) {
            return;
        }
        Rectangle b = settings.getPanelBounds(0);
        int baseWidth = b.width, baseHeight = b.height;
        gc.setFont(settings.getFont(fontSize));
        FontMetrics m = gc.getFontMetrics();
        if (m == null) {
            return;
        }
        // An anchored item still at cursor 0 is skipped until advance has moved it.
        if (cursor == 0 && (contentFlags & ItemObject.FLAG_BORDER) == ItemObject.FLAG_BORDER) {
            return;
        }
        // Measure lines and compute the box size
        int maxWidth = 0;
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int w = m.stringWidth(line);
            if (w > maxWidth) {
                maxWidth = w;
            }
        }
        final int lineHeight = m.getHeight();
        int width = 0, height = 0;
        if (image == null) {
            // Text box size example: two lines, the widest 80 px, lineHeight 16, paddings 4 and 2,
            // gives 84 by (16 + 2) * 2 = 36.
            width = maxWidth + paddingX;
            height = (lineHeight + paddingY) * lines.size();
        } else {
            width = image.getWidth(null);
            height = image.getHeight(null);
        }
        // Set base coordinate
        int x = 0, y = 0;
        // NO_ANCHOR uses location; layoutAt recomputes it only when layout bits are set, otherwise
        // setLocation's value stands. MODE_DEFAULT spreads x by percent, e.g. (800 - 84) * 0.5 =
        // 358, and rises as cursor grows. MODE_FIXED puts the right edge at cursor and spreads y
        // by percent.
        switch (anchorMode) {
            case NO_ANCHOR:
                if (layout != TYPE_NONE) {
                    layoutAt(x, y, width, height, layout, b);
                }
                x = location.x;
                y = location.y;
                break;
            case MODE_DEFAULT:
                x = (int) ((baseWidth - width) * (percent / 100.0));
                y = baseHeight - cursor;
                break;
            case MODE_FIXED:
                x = cursor - width;
                y = (int) ((baseHeight - height) * (percent / 100.0));
                break;
        }
        // bounds is recomputed on every paint, so fits and the selection outline see the latest
        // position.
        bounds.setBounds(x, y, width, height);
        // Selected item indicator
        if (key != null && key.startsWith(StringDecoder.decode(""))
                   && settings.selectedKey != null
                   && key.equalsIgnoreCase(settings.selectedKey)) {
            gc.setColor(Color.yellow);
            if (paintEnabled && highlighted) {
                gc.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
            }
        }
        if (image == null) {
            // Translucent box fill
            if (fillColor == null) {
                gc.setColor(settings.getColor(TYPE_ACCENT));
            } else {
                gc.setColor(fillColor);
            }
            // The fill is drawn at 60% opacity, and the previous composite is restored afterwards
            // so the outline and text draw opaque. This step casts gc to Graphics2D.
            if (paintEnabled && visible) {
                Graphics2D g2d = (Graphics2D) gc;
                g2d.setPaint(g2d.getColor());
                final Composite original = g2d.getComposite();
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, .6f));
                if (rounded) {
                    gc.fillRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, bounds.height / 3, bounds.height / 3);
                } else {
                    gc.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
                }
                g2d.setComposite(original);
            }
            if (outlineColor == null) {
                gc.setColor(settings.getColor(TYPE_TEXT));
            } else {
                gc.setColor(outlineColor);
            }
            if (paintEnabled && borderEnabled) {
                if (rounded) {
                    gc.drawRoundRect(bounds.x, bounds.y, bounds.width, bounds.height, bounds.height / 3, bounds.height / 3);
                } else {
                    gc.drawRect(bounds.x, bounds.y, bounds.width, bounds.height);
                }
            }
            // Baseline of the first line: box top plus one line height, less paddingY.
            y = bounds.y + lineHeight - paddingY;
            if (textColor == null) {
                gc.setColor(settings.getColor(19));
            } else {
                gc.setColor(textColor);
            }
            for (int j = 0; j < lines.size(); j++) {
                String line = (String) lines.elementAt(j);
                // Center each line horizontally
                x = bounds.x + (bounds.width - m.stringWidth(line)) / 2;
                if (paintEnabled && textEnabled) {
                    ((Graphics2D) gc).setRenderingHint(
                      RenderingHints.KEY_ANTIALIASING,
                      RenderingHints.VALUE_ANTIALIAS_DEFAULT);
                    gc.drawString(line, x, y);
                    final int textAntialias = 31;
                    if (settings.isOptionSet(textAntialias)) {
                        ((Graphics2D) gc).setRenderingHint(
                          RenderingHints.KEY_ANTIALIASING,
                          RenderingHints.VALUE_ANTIALIAS_ON);
                    }
                }
                // Next line goes lower
                y += lineHeight + paddingY;
            }
        } else {
            if (paintEnabled) {
                // The image is drawn at its own reported size at the box origin.
                gc.drawImage(image, bounds.x, bounds.y, width, height, null);
            }
        }
    }
}
