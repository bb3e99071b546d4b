/*
 * Holds the content and drawing state of one on-screen balloon: text split into lines, optional
 * location text, an image and a web-site URL, plus colors, padding and anchor settings.
 * configure() clears the state through reset() and refills it from its arguments, recording what
 * was supplied as bit flags in frameType. paint() measures the text and sizes the box. It then
 * positions the box from the anchor or stored location, or, when scrolling, from limit, which
 * callers move with advance() and test with exceedsLimit(). Finally it draws a translucent
 * background, outline and centred lines, or the image. Static tables map anchor names to codes for
 * parseAnchor().
 */
package com.evnorex.bfc.overlay;

import com.evnorex.bfc.view.BrainContext;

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

public class InfoBalloon {


    private static final int PADDING_X = 4;        // text offset to account for frame


    /**
     * Default vertical padding, used for padY at start and whenever setPadding(true) is called.
     */
    private static final int PADDING_Y = 2;


    /**
     * Anchor codes keep the vertical choice in this mask's bits (0x10, 0x20, 0x40) and the
     * horizontal choice in ANCHOR_MASK's bits (0x01, 0x02, 0x04). A combined code ORs one of each,
     * for example MIDDLE|RIGHT = 0x24.
     */
    public static final byte ANCHOR_VERTICAL_MASK = (byte)0x0070;


    public static final byte ANCHOR_TOP           = (byte)0x0010;


    public static final byte ANCHOR_MIDDLE        = (byte)0x0020;


    public static final byte ANCHOR_BOTTOM        = (byte)0x0040;


    public static final byte ANCHOR_MASK          = (byte)0x0007;


    public static final byte ANCHOR_LEFT          = (byte)0x0001;


    public static final byte ANCHOR_CENTER        = (byte)0x0002;


    public static final byte ANCHOR_RIGHT         = (byte)0x0004;


    /**
     * No bits set, so in non-scrolling mode paint() keeps the stored location instead of calling
     * placeInRect().
     */
    public static final byte ANCHOR_NONE          = (byte)0x0000;


    public static final byte ANCHOR_TOP_LEFT      = (byte)(ANCHOR_TOP |
                                                          ANCHOR_LEFT);   // 0x0011


    public static final byte ANCHOR_TOP_CENTER    = (byte)(ANCHOR_TOP |
                                                          ANCHOR_CENTER); // 0x0012


    public static final byte ANCHOR_TOP_RIGHT     = (byte)(ANCHOR_TOP |
                                                          ANCHOR_RIGHT);  // 0x0014


    public static final byte ANCHOR_MID_LEFT      = (byte)(ANCHOR_MIDDLE |
                                                          ANCHOR_LEFT);


    public static final byte ANCHOR_MID_CENTER    = (byte)(ANCHOR_MIDDLE |
                                                          ANCHOR_CENTER);


    public static final byte ANCHOR_MID_RIGHT     = (byte)(ANCHOR_MIDDLE |
                                                          ANCHOR_RIGHT);


    public static final byte ANCHOR_BOTTOM_LEFT   = (byte)(ANCHOR_BOTTOM |
                                                          ANCHOR_LEFT);


    public static final byte ANCHOR_BOTTOM_CENTER = (byte)(ANCHOR_BOTTOM |
                                                          ANCHOR_CENTER);


    public static final byte ANCHOR_BOTTOM_RIGHT  = (byte)(ANCHOR_BOTTOM |
                                                          ANCHOR_RIGHT);


    public static final String ANCHOR_NONE_NAME          = "ANCHOR_NONE";


    public static final String ANCHOR_TOP_LEFT_NAME      = "ANCHOR_TOP_LEFT";


    public static final String ANCHOR_TOP_CENTER_NAME    = "ANCHOR_TOP_CENTER";


    public static final String ANCHOR_TOP_RIGHT_NAME     = "ANCHOR_TOP_RIGHT";


    public static final String ANCHOR_MID_LEFT_NAME      = "ANCHOR_MID_LEFT";


    public static final String ANCHOR_MID_CENTER_NAME    = "ANCHOR_MID_CENTER";


    public static final String ANCHOR_MID_RIGHT_NAME     = "ANCHOR_MID_RIGHT";


    public static final String ANCHOR_BOTTOM_LEFT_NAME   = "ANCHOR_BOTTOM_LEFT";


    public static final String ANCHOR_BOTTOM_CENTER_NAME = "ANCHOR_BOTTOM_CENTER";


    public static final String ANCHOR_BOTTOM_RIGHT_NAME  = "ANCHOR_BOTTOM_RIGHT";


    /**
     * Slot numbers for ANCHOR_CODES and ANCHOR_NAMES; the constructor fills the slots in this same
     * order, from none at 0 to bottom right at 9.
     */
    private static final int INDEX_NONE          = 0;


    private static final int INDEX_TOP_LEFT      = 1;


    private static final int INDEX_TOP_CENTER    = 2;


    private static final int INDEX_TOP_RIGHT     = 3;


    private static final int INDEX_MID_LEFT      = 4;


    private static final int INDEX_MID_CENTER    = 5;


    private static final int INDEX_MID_RIGHT     = 6;


    private static final int INDEX_BOTTOM_LEFT   = 7;


    private static final int INDEX_BOTTOM_CENTER = 8;


    private static final int INDEX_BOTTOM_RIGHT  = 9;


    /**
     * Size of both anchor tables: the nine combined anchors plus ANCHOR_NONE.
     */
    private static final int ANCHOR_COUNT        = 10;


    /**
     * These lookup tables are filled by the constructor, which first runs when the class is
     * initialised, so parseAnchor() can be used before any other InfoBalloon is created.
     */
    public static final byte[] ANCHOR_CODES      = new byte[ANCHOR_COUNT];


    /**
     * Parallel to ANCHOR_CODES: the name in slot i belongs to the code in slot i, and
     * parseAnchor() relies on that pairing.
     */
    public static final String[] ANCHOR_NAMES    = new String[ANCHOR_COUNT];

    static {
        // The instance itself is discarded; only its filling of the two shared tables matters
        // here.
        new InfoBalloon();
    }


    /**
     * Returned by getAnchorSubType() for a left anchor; it has the same value as ANCHOR_LEFT.
     */
    public static final byte SUBTYPE_LEFT     = (byte)0x0001;


    public static final byte ANCHOR_UNSET     = (byte)0x00FF;


    public static final byte SUBTYPE_NONE     = (byte)0x0000;


    public static final byte SUBTYPE_VERTICAL = (byte)0x0001;


    /**
     * Scroll directions: SCROLL_BOTTOM (0) rises from the bottom edge. The literal 1 used in
     * configure(), exceedsLimit() and paint() moves rightward from the left edge. SCROLL_NONE (-1)
     * draws in place.
     */
    public static final int SCROLL_BOTTOM = 0;


    public static final int FLAG_SCROLL   = 4;


    public static final int FLAG_NONE     = 0;


    public static final int FLAG_LOCATION = 2;


    public static final int OFFSET_MIN = 0;


    public static final int FLAG_WEBSITE = 1;


    public static final int FLAG_MASK = 7;


    public static final int PAD_X_DEFAULT = 4;


    public static final int FLAG_IMAGE = 2;


    public static final int FLAG_TEXT = 1;


    public static final int SIZE_LIMIT = 5;


    public static final int SCROLL_NONE = -1;


    public static final int STATE_HIDDEN  = 0;


    public static final int STATE_SHOWN     = 1;


    public static final int STATE_FADING    = 2;


    public static final int STATE_CLOSING   = 3;


    public static final int STATE_DONE      = 4;


    public static final int STATE_ERROR     = 5;


    public static final int STATE_PENDING = 6;


    public static final int STATE_CANCELLED  = 7;


    /**
     * Share of the free space placed before the balloon, on the axis across a scroll; 50 centres
     * it.
     */
    public static final int DEFAULT_OFFSET_PERCENT  = 50;


    /**
     * Set of FLAG_* bits filled by configure(); it is -1 until configure() has run, and reset()
     * returns it to -1.
     */
    private int frameType = -1;


    /**
     * After configure() this holds the image size at origin 0,0. Each paint() overwrites it with
     * the box actually drawn, which exceedsLimit() reads.
     */
    private Rectangle bounds = new Rectangle();


    private Point location = new Point();


    private byte anchor = ANCHOR_NONE;


    /**
     * Kept within 0..100 by setOffsetPercentage().
     */
    private int offsetPercentage = DEFAULT_OFFSET_PERCENT;


    private String nameId = null;


    private String text = "";


    /**
     * Passed to context.getFont() in paint(); line height is then taken from the font metrics, not
     * from this number.
     */
    private int fontHeight = 15;


    /**
     * Lines produced by setTextLines(); paint() measures and draws these rather than text.
     */
    private Vector textLines = new Vector();


    private String locationText = null;


    private String webSite = null;


    private Image image = null;


    private URL webSiteUrl = null;


    /**
     * Amount that limit grows by on each advance() call.
     */
    private int step = 1;


    /**
     * Distance scrolled so far, in display units. While it is 0 a scrolling balloon is not drawn,
     * and paint() places the box from it.
     */
    private int limit = 0;


    private int scrollDirection = SCROLL_NONE;


    private int messageImageId = 0;


    private boolean loading = false;


    private Color backgroundColor = null;


    private Color outlineColor = null;


    private Color textColor = null;


    private boolean visible = true;


    private boolean drawText = true;


    private boolean drawBackground = true;


    private boolean drawOutline = true;


    private boolean drawHighlightOutline = true;


    /**
     * False while configure() runs, true once it has finished.
     */
    private boolean ready = false;


    private int padX = PAD_X_DEFAULT;


    private int padY = PADDING_Y;


    private boolean roundCorners = false;




    /**
     * Every construction refills the shared static tables with the same values, so later instances
     * leave their content unchanged.
     */
    public InfoBalloon() {
        int i = 0;
        ANCHOR_CODES[i] = ANCHOR_NONE;
        ANCHOR_NAMES[i] = ANCHOR_NONE_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_TOP_LEFT;
        ANCHOR_NAMES[i] = ANCHOR_TOP_LEFT_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_TOP_CENTER;
        ANCHOR_NAMES[i] = ANCHOR_TOP_CENTER_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_TOP_RIGHT;
        ANCHOR_NAMES[i] = ANCHOR_TOP_RIGHT_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_MID_LEFT;
        ANCHOR_NAMES[i] = ANCHOR_MID_LEFT_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_MID_CENTER;
        ANCHOR_NAMES[i] = ANCHOR_MID_CENTER_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_MID_RIGHT;
        ANCHOR_NAMES[i] = ANCHOR_MID_RIGHT_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_BOTTOM_LEFT;
        ANCHOR_NAMES[i] = ANCHOR_BOTTOM_LEFT_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_BOTTOM_CENTER;
        ANCHOR_NAMES[i] = ANCHOR_BOTTOM_CENTER_NAME;
        i++;

        ANCHOR_CODES[i] = ANCHOR_BOTTOM_RIGHT;
        ANCHOR_NAMES[i] = ANCHOR_BOTTOM_RIGHT_NAME;
    }


    /**
     * reset() runs first, so earlier settings are lost: colors, anchor, location, font height and
     * scroll progress. Padding and round corners are kept. Example: text plus location text with
     * scroll direction 0 gives frameType 4|2 = 6.
     */
    public void configure(String nameID, String text, String location,
                          Image image, String webSite, int scrollDirection) {

        ready = false;

        reset();

        // Local bit set that shadows the field until it is copied at the end.
        int frameType = FLAG_NONE;

        nameId = nameID;

        // set scroll direction before setting text
        if (scrollDirection == SCROLL_NONE) {
            this.scrollDirection = scrollDirection;
        } else if (scrollDirection == SCROLL_BOTTOM ||
                   scrollDirection == 1) {
            // Only 0 and 1 turn on scrolling; any other value except -1 is ignored, leaving
            // SCROLL_NONE from reset() and no scroll bit.
            this.scrollDirection = scrollDirection;
            frameType |= FLAG_SCROLL;
        }

        // do not set text if text is blank or invalid
        if (text != null && text != "" && !isBlank(text)) {
            // Null, empty or whitespace-only text leaves text as the empty literal and textLines
            // empty, so hasText() stays false.
            this.text = text;
            setTextLines(text);
        }

        // do not set location text if invalid
        if (location != null && location.length() > 0) {
            this.locationText = location;
            frameType |= FLAG_LOCATION;
        }

        // handle image if passed in
        if (image != null) {
            this.image = image;
            // The image size becomes the initial bounds; paint() later replaces them with the box
            // it draws.
            bounds.setBounds(0, 0,
                             this.image.getWidth(null),
                             this.image.getHeight(null));
            frameType |= FLAG_IMAGE;
        }

        // do not set web site and URL if invalid
        if (webSite != null && webSite.length() > 0) {
            this.webSite = webSite;
            // webSiteUrl is set only for recognised prefixes, but the FLAG_WEBSITE bit is added
            // for any non-empty string.
            parseWebSite(this.webSite);
            frameType |= FLAG_WEBSITE;
        }

        // Only the bits 1, 2 and 4 are ever OR-ed in, so the value always lies within 0..7 and
        // this copy always happens.
        if (frameType >= FLAG_NONE && frameType <= FLAG_MASK) {
            this.frameType = frameType;
        }

        ready = true;
    }


    /**
     * Returns content, colors, flags and scroll progress to the field defaults; padX, padY and
     * roundCorners are left as they are.
     */
    private void reset() {

        frameType = -1;

        bounds = new Rectangle();

        location = new Point();

        anchor = ANCHOR_NONE;

        offsetPercentage = DEFAULT_OFFSET_PERCENT;

        nameId = null;

        text = "";

        fontHeight = 15;

        textLines = new Vector();

        locationText = null;

        webSite = null;

        image = null;

        webSiteUrl = null;

        step = 1;

        limit = 0;

        scrollDirection = SCROLL_NONE;

        messageImageId = 0;

        loading = false;

        backgroundColor = null;

        outlineColor = null;

        textColor = null;

        visible = true;

        drawText = true;

        drawBackground = true;

        drawOutline = true;

        drawHighlightOutline = true;

        ready = false;
    }


    /**
     * An empty string that is not the literal still reaches the loop, which runs zero times and
     * returns true.
     */
    private boolean isBlank(String msg) {
        if (msg == null || msg == "") {
            return true;
        }

        for (int i = 0; i < msg.length(); i++) {
            if (!Character.isWhitespace(msg.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Splits at each newline character, dropping the newline itself, so a trailing newline adds a
     * final empty line: "a", newline, "b", newline gives "a", "b" and "". Only the newline is
     * split on, so a carriage return stays at the end of its line.
     */
    private void setTextLines(String msg) {
        if (msg == null || msg == "") {
            return;
        }
        // Earlier lines are removed first, so each call that gets past the check replaces the
        // previous split.
        textLines.removeAllElements();
        String s = new String();
        boolean done = false;
        int index = -1;
        while (!done) {
            index = msg.indexOf("\n");
            if (index >= 0) {
                s = msg.substring(0, index);
                msg = msg.substring(index + 1, msg.length());
            } else {
                s = msg;
                done = true;
            }
            textLines.addElement(new String(s));
        }
    }


    private void parseWebSite(String webSite) {
        if (webSite == null) {
            return;
        }
        if (webSite.startsWith("http://")  ||
            webSite.startsWith("file:///") || webSite.startsWith("https://")) {
            try {
                webSiteUrl = new URL(webSite);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Clamps to 0..100: 150 becomes 100 and -5 becomes 0.
     */
    public void setOffsetPercentage(int offsetPercentage) {
        int offset = offsetPercentage;
        if (offset < OFFSET_MIN) {
            offset = OFFSET_MIN;
        }
        if (offset > 100) {
            offset = 100;
        }
        this.offsetPercentage = offset;
    }


    public int getOffsetPercentage() {
        return offsetPercentage;
    }


    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public void setOutlineColor(Color outlineColor) {
        this.outlineColor = outlineColor;
    }


    public void setTextColor(Color textColor) {
        this.textColor = textColor;
    }


    public void setColors(Color backgroundColor, Color outlineColor,
                          Color textColor) {
        this.backgroundColor = backgroundColor;
        this.outlineColor = outlineColor;
        this.textColor = textColor;
    }


    public void setAnchor(byte anchorType) {
        anchor = anchorType;
    }


    public byte getAnchor() {
        return anchor;
    }


    // parse out the horizontal position from the anchor type
    public byte getAnchorSubType() {
        // Tests left, then centre, then right, so the first matching bit wins.
        // ANCHOR_BOTTOM_CENTER (0x42) yields ANCHOR_CENTER (2); a code with no horizontal bit
        // yields SUBTYPE_NONE.
        byte anchorSubType = SUBTYPE_NONE;
        if ((anchor & ANCHOR_LEFT) == ANCHOR_LEFT) {
            anchorSubType = SUBTYPE_LEFT;
        } else if ((anchor & ANCHOR_CENTER) == ANCHOR_CENTER) {
            anchorSubType = ANCHOR_CENTER;
        } else if ((anchor & ANCHOR_RIGHT) == ANCHOR_RIGHT) {
            anchorSubType = ANCHOR_RIGHT;
        }
        return anchorSubType;
    }


    public void setLocation(int x, int y) {
        location.setLocation(x, y);
    }


    /**
     * Returns the field itself, so later changes made by placeInRect() show up in a point obtained
     * earlier.
     */
    public Point getLocation() {
        return location;
    }


    /**
     * Positions from the anchor field, not the anchorType argument. Width and height first grow by
     * padding on both sides, and the stored corner is shifted one padding step inward. Example:
     * display 800x600, box 100x40, padding 4 and 2, mid-centre gives 108x44, x = (800-108)/2 =
     * 346, y = (600-44)/2 = 278, stored as 350,280.
     */
    private void placeInRect(int x, int y, int w, int h,
                             byte anchorType, Rectangle displayRect) {

        w += (2 * padX);
        h += (2 * padY);

        switch (anchor & ANCHOR_MASK) {
        case ANCHOR_LEFT:
            location.x = x;
            break;
        case ANCHOR_CENTER:
            location.x = (displayRect.width - w) / 2;
            break;
        case ANCHOR_RIGHT:
            location.x = displayRect.width - w;
            break;
        // A code with no horizontal bit, or with more than one, falls back to the given x.
        default:
            location.x = x;
            break;
        }

        switch (anchor & ANCHOR_VERTICAL_MASK) {
        case ANCHOR_TOP:
            location.y = y;
            break;
        case ANCHOR_MIDDLE:
            location.y = (displayRect.height - h) / 2;
            break;
        case ANCHOR_BOTTOM:
            location.y = displayRect.height - h;
            break;
        default:
            location.y = y;
            break;
        }

        location.x += padX;
        location.y += padY;
    }


    public String getNameId() {
        return nameId;
    }


    public String getText() {
        return text;
    }


    public Rectangle getBounds() {
        return bounds;
    }


    public String getLocationText() {
        return locationText;
    }


    /**
     * Null is ignored. Before configure() frameType is -1, so OR-ing in the image bit leaves it at
     * -1.
     */
    public void setImage(Image img) {
        if (img == null) {
            return;
        }
        image = img;
        bounds.setBounds(0, 0,
                         image.getWidth(null),
                         image.getHeight(null));
        frameType |= FLAG_IMAGE;
    }


    public Image getImage() {
        return image;
    }


    public int getMessageImageId() {
        return messageImageId;
    }


    public void setMessageImageId(int messageImageID) {
        messageImageId = messageImageID;
    }


    public void setLoading(boolean isLoading) {
        loading = isLoading;
    }


    public boolean isLoading() {
        return loading;
    }


    public URL getWebSiteUrl() {
        return webSiteUrl;
    }


    public int getFrameType() {
        return frameType;
    }


    public int getFontHeight() {
        return fontHeight;
    }


    public void setFontHeight(int fontHeight) {
        this.fontHeight = fontHeight;
    }


    /**
     * Only text is cleared: textLines keep their lines, but hasText() now returns false because
     * text is the empty literal.
     */
    public void clearText() {
        text = "";
    }


    public boolean isReady() {
        return ready;
    }


    public boolean isVisible() {
        return visible;
    }


    public void setVisible(boolean draw) {
        visible = draw;
    }


    public boolean isDrawText() {
        return drawText;
    }


    public void setDrawText(boolean drawText) {
        this.drawText = drawText;
    }


    public boolean isDrawBackground() {
        return drawBackground;
    }


    public void setDrawBackground(boolean drawBG) {
        drawBackground = drawBG;
    }


    public boolean isDrawOutline() {
        return drawOutline;
    }


    public void setDrawOutline(boolean drawOutline) {
        this.drawOutline = drawOutline;
    }


    public boolean isDrawHighlightOutline() {
        return drawHighlightOutline;
    }


    public void setDrawHighlightOutline(boolean drawHLOutline) {
        drawHighlightOutline = drawHLOutline;
    }


    public int getPadX() {
        return padX;
    }


    public int getPadY() {
        return padY;
    }


    /**
     * true restores 4 and 2; false removes padding from both box size and placement.
     */
    public void setPadding(boolean pad) {
        if (pad) {
            padX = PAD_X_DEFAULT;
            padY = PADDING_Y;
        } else {
            padX = 0;
            padY = 0;
        }
    }


    public void setRoundCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }


    /**
     * Also false when lines exist but text was cleared, since text is then the empty literal.
     */
    public boolean hasText() {
        if (bounds == null || textLines.size() == 0 ||
            text == null || text == "") {
            return false;
        }
        return true;
    }


    public boolean isTopAnchored() {
        if ((anchor & ANCHOR_TOP) == ANCHOR_TOP) {
            return true;
        }
        return false;
    }


    public boolean isBottomAnchored() {
        if ((anchor & ANCHOR_BOTTOM) == ANCHOR_BOTTOM) {
            return true;
        }
        return false;
    }


    /**
     * For bottom scrolling, compares the area height plus the balloon height with limit; for
     * direction 1 it compares the widths; any other direction gives false. Example: area height
     * 600, balloon height 40 gives true up to limit 639 and false from 640.
     */
    public boolean exceedsLimit(Rectangle rect, BrainContext context) {
        boolean valid = false;
        switch (scrollDirection) {
        case SCROLL_BOTTOM:
            valid = (rect.height + bounds.height) > limit;
            break;
        case 1:
            valid = (rect.width + bounds.width) > limit;
            break;
        default:
            break;
        }
        return valid;
    }


    /**
     * Adds step to limit and returns the new value; the next paint() draws a scrolling box that
     * much further along.
     */
    public int advance() {
        return limit += step;
    }


    /**
     * Matches names against ANCHOR_NAMES ignoring case and returns the code in the same slot:
     * "anchor_mid_center" gives 0x22. Null or unknown names give ANCHOR_NONE.
     */
    public static byte parseAnchor(String anchorTypeName) {
        if (anchorTypeName == null) {
            return ANCHOR_NONE;
        }
        for (int i = 0; i < ANCHOR_NAMES.length; i++) {
            if (anchorTypeName.equalsIgnoreCase(ANCHOR_NAMES[i])) {
                return ANCHOR_CODES[i];
            }
        }
        return ANCHOR_NONE;
    }


    /**
     * Needs a Graphics2D, since the background, composite and antialiasing steps cast to it. Box
     * size comes from the widest line or the image and position from the scroll mode. Both are
     * stored in bounds before drawing, so bounds and location change even when visible is false.
     */
    public void paint(Graphics graphics, BrainContext context) {

        // Returns early when the FLAG_IMAGE bit is clear and there is no text to show.
        if ( (frameType & FLAG_IMAGE) == FLAG_NONE && !hasText()) {
            return;
        }

        // Area 0 of the context is the space that scrolling and anchoring place the box in.
        Rectangle displayRect = context.getAreaBounds(0);
        int displayWidth = displayRect.width;
        int displayHeight = displayRect.height;

        graphics.setFont(context.getFont(fontHeight));

        FontMetrics fm = graphics.getFontMetrics();
        if (fm == null) {
            return;
        }

        // a scrolling balloon is not drawn before it has started moving
        if (limit == 0 && (frameType & FLAG_SCROLL) == FLAG_SCROLL) {
            return;
        }


        // determine string width
        String s = "";
        int maxwidthText = 0;
        int lenText;
        for (int i = 0; i < textLines.size(); i++) {
            s = (String)textLines.elementAt(i);
            lenText = fm.stringWidth(s);
            if (lenText > maxwidthText) {
                maxwidthText = lenText;
            }
        }
        int strheight = fm.getHeight();

        int w = 0;
        int h = 0;
        if (image == null) {
            // A text box is the widest line plus one padX wide, and one line height plus padY per
            // line tall: two lines, widest 90, height 15, padding 4 and 2 give 94 by 34.
            w = maxwidthText + padX;
            h = (strheight + padY) * textLines.size();
        } else {
            w = image.getWidth(null);
            h = image.getHeight(null);
        }

        int x = 0;
        int y = 0;

        // configure starting position based on scrolling or position
        switch (scrollDirection) {
        case SCROLL_NONE:
            if (anchor != ANCHOR_NONE) {
                // placeInRect() starts from 0,0, so a left or top anchor puts the box one padding
                // step in from the edge. Without an anchor, the last setLocation() value is used.
                placeInRect(x, y, w, h, anchor, displayRect);
            }
            x = location.x;
            y = location.y;
            break;
        case SCROLL_BOTTOM:
            // The box sits along the free width by offsetPercentage, with its top edge limit above
            // the bottom: width 800, box 94 and 50% give x = 353; height 600 and limit 10 give y =
            // 590.
            x = (int)((displayWidth - w) * (offsetPercentage / 100.0));
            y = displayHeight - limit;
            break;
        case 1:
            // The right edge sits at limit, so the box enters from the left edge and moves right
            // as limit grows.
            x = limit - w;
            y = (int)((displayHeight - h) * (offsetPercentage / 100.0));
            break;
        default:
            break;
        }


        // Stored before drawing so exceedsLimit() and getBounds() callers see the box of this
        // paint.
        bounds.setBounds(x, y, w, h);

        // Only ids starting with "$" can be highlighted, matched ignoring case against the frame
        // the pointer is on. The yellow frame is drawn first, so the background, outline or image
        // paint over it.
        if (nameId != null && nameId.startsWith("$") &&
            context.currentFrame != null) {
            if (nameId.equalsIgnoreCase(context.currentFrame)) {
                graphics.setColor(Color.yellow);
                if (visible && drawHighlightOutline) {
                    graphics.drawRect(bounds.x, bounds.y,
                                      bounds.width, bounds.height);
                }
            }
        }

        if (image == null) {

            // Without a set color the context supplies one by number; 18, 20 and 19 serve
            // background, outline and text.
            if (backgroundColor == null) {
                graphics.setColor(context.getColor(18));
            } else {
                graphics.setColor(backgroundColor);
            }

            if (visible && drawBackground) {

                Graphics2D g2d = (Graphics2D)graphics;
                g2d.setPaint(g2d.getColor());
                Composite originalComposite = g2d.getComposite();
                // The fill is drawn at 60% opacity over what lies beneath, and the previous
                // composite is restored right after, so outline and text stay opaque.
                g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
                                                            0.6f));
                if (roundCorners) {
                    // The corner arc is a third of the box height on both axes.
                    graphics.fillRoundRect(bounds.x, bounds.y,
                                           bounds.width, bounds.height,
                                           bounds.height / 3, bounds.height / 3);
                } else {
                    graphics.fillRect(bounds.x, bounds.y,
                                      bounds.width, bounds.height);
                }
                g2d.setComposite(originalComposite);
            }

            if (outlineColor == null) {
                graphics.setColor(context.getColor(20));
            } else {
                graphics.setColor(outlineColor);
            }

            if (visible && drawOutline) {
                if (roundCorners) {
                    graphics.drawRoundRect(bounds.x, bounds.y,
                                           bounds.width, bounds.height,
                                           bounds.height / 3, bounds.height / 3);
                } else {
                    graphics.drawRect(bounds.x, bounds.y,
                                      bounds.width, bounds.height);
                }
            }

            // Baseline of the first line is one line height below the top minus padY; each later
            // line moves down by line height plus padY.
            y = bounds.y + strheight - padY;

            if (textColor == null) {
                graphics.setColor(context.getColor(19));
            } else {
                graphics.setColor(textColor);
            }

            for (int i = 0; i < textLines.size(); i++) {
                s = (String)textLines.elementAt(i);
                // Each line is centred on its own width within the box.
                x = bounds.x + (bounds.width - fm.stringWidth(s)) / 2;

                // Antialiasing is set to the default while each line is drawn and switched back on
                // afterwards only when context flag 31 is true.
                if (visible && drawText) {
                    ((Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                                            RenderingHints.VALUE_ANTIALIAS_DEFAULT);

                    graphics.drawString(s, x, y);
                    if (context.getBoolean(31)) {
                        ((Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                                                RenderingHints.VALUE_ANTIALIAS_ON);
                    }
                }

                y += strheight + padY;
            }
        } else {
            if (visible) {
                // Drawn at the image's own size, since w and h were taken from it.
                graphics.drawImage(image, bounds.x, bounds.y, w, h, null);
            }
        }
    }
}
