package com.evnorex.c.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import com.evnorex.client.ui.Cell;
import com.evnorex.layout.MapTool;
import com.evnorex.common.node.Node2;

/**
 * The display settings of one view: its numbered flags, colours, numbers, texts, areas and points, its fonts,
 * and the state the view's tools share while the user points, drags and selects.
 */
public class DisplaySettings
{
    public static final Dimension PREFERRED_SIZE = new Dimension(400, 300);
    public static final Dimension MINIMUM_SIZE = new Dimension(100, 100);

    private final BitSet flags = new BitSet();
    private final Map colors = new HashMap();
    private final Map values = new HashMap();
    private final Map texts = new HashMap();
    private final Map areas = new HashMap();
    private final Map points = new HashMap();
    private final Map fonts = new HashMap();
    private final Vector strings = new Vector();
    private final Vector recentItems = new Vector();
    private final Vector filters = new Vector();
    private final Properties properties = new Properties();
    private Vector items = new Vector();
    private Vector entries;
    private final String[][] names = new String[5][0];
    private Object owner;
    private Image image;

    // state shared by the view's tools
    public Cell selectedNode, selectedCell, hoverNode, hoverCell, pressedNode, draggedNode, favoriteNode,
            highlightedNode, focusNode, pendingTarget, pointerTarget, currentSelection, target, dropTarget,
            activeNode, targetNode, anchorNode, activeView;
    public LinkRenderer hoveredLink, hoverLink;
    public Object activeItem, activeComponent, hoverObject, selectionScope, cursorOverride, hitPoint;
    public MapTool pane;
    public String currentKey, hoverText, hoverTarget;
    public int selectionMode, hoverMode = -1, hoverKind, hitKind, mode, activeMode, activePart, cursorMode,
            pointSlot, endX, endY, hoverZone, highlightIndex, anchorX, anchorY, placement, alignment,
            initialAlignment, dropX, dropY, savedX, savedY, hoverTextX, hoverTextY, selectMode, selectX, selectY,
            treeView, baseSpacing = 40, depthSpacing = 20;
    public boolean motionSuppressed, locked, overlayVisible, hoverEnabled = true, resetOnMove, editable,
            needsLayout, zoomReady, selecting, escapeArmed, highlighted, dragging, newThought, dropActive;
    public double scale = 1.0, zoom = 1.0, nodeScale = 1.0, verticalAnchor = 0.5;

    private Cell currentTarget, currentItem;
    private Node2 currentNode;
    private LinkRenderer baseLayer;
    private int leading = 24, selectionX, selectionY, fontSize = 12, baseSize = 16;
    private boolean visible = true, compact, inverted, timed, waiting, ready, nested, dirty,
            mouseOutside = true, required, enabled = true, flag, wheelScrolling;

    public static Color withAlpha(Color color, int alpha)
    {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), alpha);
    }

    // numbered flags
    public boolean isFlagSet(int which) { return flags.get(which); }
    public boolean hasOption(int which) { return isFlagSet(which); }
    public boolean checkFlag(int which) { return isFlagSet(which); }
    public boolean hasFlag(int which) { return isFlagSet(which); }
    public boolean hasFeature(int which) { return isFlagSet(which); }
    public boolean isFeatureOn(int which) { return isFlagSet(which); }
    public boolean isOptionEnabled(int which) { return isFlagSet(which); }
    public boolean isOptionSet(int which) { return isFlagSet(which); }
    public boolean isSet(int which) { return isFlagSet(which); }
    public boolean isEnabled(int which) { return isFlagSet(which); }
    public boolean supports(int which) { return isFlagSet(which); }
    public boolean getFlag(int which) { return isFlagSet(which); }
    public boolean getBoolean(int which) { return isFlagSet(which); }
    public void setFlag(int which, boolean on) { flags.set(which, on); }

    // numbered colours
    public Color getColor(int which)
    {
        Color c = (Color) colors.get(Integer.valueOf(which));
        return c != null ? c : getDefaultColor(which);
    }
    public Color colorAt(int which) { return getColor(which); }
    public boolean hasColor(int which) { return colors.containsKey(Integer.valueOf(which)); }
    /** The colours a view has before the user picks others, in the numbering of colorNames. */
    private static final com.evnorex.bfc.view.BrainContext DEFAULT_COLORS = new com.evnorex.bfc.view.BrainContext();
    public Color getDefaultColor(int which) { return DEFAULT_COLORS.getColor(which); }
    /** The colour halfway between the background's centre (0) and outside (1). */
    public Color getMidColor()
    {
        com.evnorex.bfc.view.BrainContext background = new com.evnorex.bfc.view.BrainContext();
        background.setColor(0, getColor(0));
        background.setColor(1, getColor(1));
        return background.getMidColor();
    }
    public Color darken(Color color) { return color == null ? null : color.darker(); }

    /** Names of the numbered colours, by number; an empty name marks a number with no colour. */
    public static final String[] colorNames = com.evnorex.bfc.view.BrainContext.colorNames;
    public void setColor(int which, Color color) { colors.put(Integer.valueOf(which), color); }
    public String getString(int which) { return getText(which); }
    public void setString(int which, String text) { texts.put(Integer.valueOf(which), text); }
    /** Sets the font name (text 3). */
    public void setText(String fontName) { setString(3, fontName); }
    private boolean autoSize, clipText;
    /** Layout measures of the view. */
    public double margin, borderWidth, depth;
    public int lineHeight, lineSpacing;
    public boolean isAutoSize() { return autoSize; }
    public void setAutoSize(boolean autoSize) { this.autoSize = autoSize; }
    public boolean isClipText() { return clipText; }
    public void setClipText(boolean clipText) { this.clipText = clipText; }

    /** @return a copy of the numbered flags, colours, numbers and texts */
    public DisplaySettings copy()
    {
        DisplaySettings copy = new DisplaySettings();
        copy.restore(this);
        return copy;
    }

    /** Takes over the numbered flags, colours, numbers and texts of the other settings. */
    public void restore(DisplaySettings other)
    {
        if (other == null || other == this) {
            return;
        }
        flags.clear();
        flags.or(other.flags);
        colors.clear();
        colors.putAll(other.colors);
        values.clear();
        values.putAll(other.values);
        texts.clear();
        texts.putAll(other.texts);
        autoSize = other.autoSize;
        clipText = other.clipText;
        margin = other.margin;
        borderWidth = other.borderWidth;
        depth = other.depth;
        lineHeight = other.lineHeight;
        lineSpacing = other.lineSpacing;
    }

    // numbered values
    /** Value 2, the child zone's column count, starts at the first of the preferences' choices (2, 4, 6, 8). */
    {
        setIntValue(2, 2);
    }
    public int getIntValue(int which)
    {
        Integer v = (Integer) values.get(Integer.valueOf(which));
        return v != null ? v.intValue() : 0;
    }
    public void setIntValue(int which, int value) { values.put(Integer.valueOf(which), Integer.valueOf(value)); }
    public int getValue(int which) { return getIntValue(which); }
    public void setValue(int which, int value) { setIntValue(which, value); }
    public int getSetting(int which) { return getIntValue(which); }
    public int getSteps(int which) { return getIntValue(which); }
    public int getColumnLimit(int which) { return getIntValue(which); }

    // numbered texts
    public String getText(int which) { return (String) texts.get(Integer.valueOf(which)); }
    public String getEntry(int which) { return getText(which); }
    public String getServerUrl() { return getText(0); }
    public String getActivePath() { return getText(3); }
    public String getSlot4() { return getText(4); }
    public String getSlot5() { return getText(5); }
    public String getSlot6() { return getText(6); }
    public String getRendererClassName() { return getText(6); }
    public String getItemStyleClass() { return getText(6); }
    public String getTextStyleClass() { return getText(7); }
    public String getStyleName() { return getText(8); }
    public String getBaseUrl() { return getText(4); }

    // numbered areas and points
    public Rectangle getBoundsFor(int which)
    {
        Rectangle r = (Rectangle) areas.get(Integer.valueOf(which));
        if (r == null)
        {
            r = new Rectangle();
            areas.put(Integer.valueOf(which), r);
        }
        return r;
    }
    public Rectangle getBounds(int which) { return getBoundsFor(which); }
    public Rectangle getArea(int which) { return getBoundsFor(which); }
    public Rectangle getBoundsAt(int which) { return getBoundsFor(which); }
    public Point getOrigin(int which)
    {
        Point p = (Point) points.get(Integer.valueOf(which));
        return p != null ? new Point(p) : new Point();
    }
    public void setOrigin(int which, Point p) { points.put(Integer.valueOf(which), new Point(p)); }
    public Point getPoint(int which) { return getOrigin(which); }
    public Point getCenter(int which) { return getOrigin(which); }
    public Point getTarget2(int which) { return getOrigin(which); }

    // fonts
    public Font getFont(int size, int style)
    {
        String key = size + "/" + style;
        Font f = (Font) fonts.get(key);
        if (f == null)
        {
            f = new Font(fontName, style, Math.max(size, 1));
            fonts.put(key, f);
        }
        return f;
    }
    public Font getFont(int which) { return getFont(fontSize + which, Font.PLAIN); }
    public Font makeFont(int size, int style) { return getFont(size, style); }
    public Font fontFor(int size, int style) { return getFont(size, style); }
    public Font getFontSized(int size, int style) { return getFont(size, style); }
    public FontMetrics getFontMetrics(int size, int style)
    {
        Font font = getFont(size, style);
        if (image != null)
        {
            Graphics g = image.getGraphics();
            try
            {
                return g.getFontMetrics(font);
            }
            finally
            {
                g.dispose();
            }
        }
        return Toolkit.getDefaultToolkit().getFontMetrics(font);
    }
    public FontMetrics metricsFor(int size, int style) { return getFontMetrics(size, style); }
    public int getDefaultFontIndex() { return 0; }
    public int getFontSize() { return fontSize; }
    public int getMaxFontSize() { return fontSize * 2; }
    public int getTextHeight() { return getFontMetrics(fontSize, Font.PLAIN).getHeight(); }
    /** Steps the font size until the text height, measured in g, reaches height from the side it moves to. */
    public void setTextHeight(Graphics g, int height)
    {
        int size = fontSize;
        if (height > getTextHeight())
            while (size < 4 * baseSize && g.getFontMetrics(getFont(size, Font.PLAIN)).getHeight() < height)
                size++;
        else
            while (size > 1 && g.getFontMetrics(getFont(size, Font.PLAIN)).getHeight() > height)
                size--;
        fontSize = size;
    }

    // sizes
    public int getScale() { return (int) (baseSize * scale + 0.5); }
    public int getZoom() { return (int) (zoom * 100 + 0.5); }
    public void setScale(Graphics g, int zoom)
    {
        this.zoom = zoom / 100.0;
        if (g instanceof Graphics2D) ((Graphics2D) g).scale(this.zoom, this.zoom);
    }
    public int getBaseSize() { return baseSize; }
    public int getRadius() { return getScale() / 2; }
    public int getCornerRadius() { return getScale() / 2; }
    public int getScaledWidth() { return getScale(); }
    public int getScaledHeight() { return getScale() / 2; }
    public int getHandleSize() { return getScale() / 2; }
    public int getInset() { return getScale() / 4; }
    public int getGap() { return getScale(); }
    public int getOffset() { return getScale() / 4; }
    public int getHeaderHeight() { return getTextHeight(); }
    public int getBottomHeight() { return leading; }
    public int getLeading() { return leading; }
    public void setLeading(int leading) { this.leading = leading; }
    public void setCounter(int leading) { this.leading = leading; }
    public int getAnchorY() { return anchorY; }
    public int getSelection() { return selectionX; }
    public int getSelectionEnd() { return selectionY; }
    public boolean resize(int width, int height)
    {
        Rectangle r = getBoundsFor(0);
        if (r.width == width && r.height == height) return false;
        r.setSize(width, height);
        return true;
    }

    // modes
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void toggleVisibility() { visible = !visible; }
    public boolean isCompact() { return compact; }
    public void setCompact(boolean compact) { this.compact = compact; }
    public boolean isMonochrome() { return isFlagSet(27); }
    public void toggleInverted() { inverted = !inverted; }
    public boolean isTimed() { return timed; }
    public void setTimed(boolean timed) { this.timed = timed; }
    public void setWaiting(boolean waiting) { this.waiting = waiting; }
    public void setReady(boolean ready) { this.ready = ready; }
    public boolean isNested() { return nested; }
    public void setDirtyFlag(boolean dirty) { this.dirty = dirty; }
    public void setMouseOutside(boolean outside) { mouseOutside = outside; }
    public void setRequired(boolean required) { this.required = required; }
    public boolean isEnabled() { return enabled; }
    public boolean isFlag() { return flag; }
    public boolean isLocked() { return locked; }
    public boolean isDragging() { return dragging; }
    public boolean isWheelScrolling() { return wheelScrolling; }
    public boolean hasHandler() { return owner != null; }
    public boolean isEmpty() { return items.isEmpty(); }

    // the items the view shows and the one it works on
    public Cell getCurrentTarget() { return currentTarget; }
    public void setCurrentTarget(Cell cell) { currentTarget = cell; }
    public Cell getTarget() { return pointerTarget; }
    public Cell getHoverNode() { return hoverNode; }
    public void setHoverNode(Cell cell) { hoverNode = cell; }
    public void setHoverNode(Cell cell, Object owner) { hoverNode = cell; this.owner = owner; }
    public void setHoverLink(LinkRenderer link, Object owner) { hoverLink = link; this.owner = owner; }
    public void clearHover() { hoverNode = null; hoverLink = null; owner = null; }
    public LinkRenderer getBaseLayer() { return baseLayer; }
    public void setCurrentLink(LinkRenderer link) { baseLayer = link; }
    public void setLinkRenderer(LinkRenderer link) { baseLayer = link; }
    public Cell getCurrentItem() { return currentItem; }
    public void setCurrentItem(Node2 node) { currentNode = node; }
    public Node2 getCurrentNode() { return currentNode; }
    public void setCurrentNode(Node2 node) { currentNode = node; }
    public Node2 getFocusThought() { return currentNode; }
    public void activate(Cell cell, Object owner) { selectedNode = cell; this.owner = owner; }
    public void handleClick(Cell cell, Object owner) { selectedNode = cell; this.owner = owner; }
    public boolean isOwner(Object owner) { return this.owner == owner; }
    public boolean matchesValue(Node2 item) { return items.contains(item); }
    /** Claims these settings for the given owner; tells whether it held them already. */
    public boolean matchesValue(Object owner) { boolean same = this.owner == owner; this.owner = owner; return same; }
    public boolean needsReset(Object owner) { return this.owner != owner; }
    public void hitTestAt(int x, int y) { selectionX = x; selectionY = y; }
    /** Selects the item with the given label at the given point. */
    public void setSelection(String text, int x, int y) { label = text; selectionX = x; selectionY = y; }
    public void reset()
    {
        selectedNode = hoverNode = pressedNode = draggedNode = currentTarget = null;
        hoverLink = null;
        owner = null;
        mode = 0;
    }
    public boolean isItemHeld(Node2 item) { return item.equals(currentNode); }
    public boolean containsItem(Node2 item) { return items.contains(item); }
    public void setItems(Vector items) { this.items = items; }
    public Vector getEntries() { return entries; }
    public Vector getFilters() { return filters; }

    // recent items and named lists
    public void addRecentItem(String item) { recentItems.removeElement(item); recentItems.insertElementAt(item, 0); }
    public void addRecentFile(String item) { addRecentItem(item); }
    public void removeRecentItem(String item) { recentItems.removeElement(item); }
    public Vector getRecentItems() { return recentItems; }
    public void setItemPair(String first, String second) { properties.setProperty(first, second); }
    public void setLabelAt(int which, String label) { texts.put(Integer.valueOf(which), label); }
    public void addString(String s) { strings.addElement(s); }
    public Vector getStrings() { return strings; }

    // applet parameters and properties
    public Properties getProperties() { return properties; }
    public void applyParams(Hashtable params) { properties.putAll(params); }
    public String[] getNames() { return names[0]; }
    public String[] getSettingNames() { return names[1]; }
    public String[] getOptionNames() { return names[2]; }
    public String[] getStyleNames() { return names[3]; }
    public String[] getLayoutNames() { return names[4]; }
    /** Takes the numbered parameters ("0", "1", ...) as the numbered texts. */
    public void applyProperties()
    {
        for (Enumeration e = properties.propertyNames(); e.hasMoreElements(); )
        {
            String key = (String) e.nextElement();
            try
            {
                texts.put(Integer.valueOf(key), properties.getProperty(key));
            }
            catch (NumberFormatException notNumbered)
            {
            }
        }
    }
    /** Puts the numbered texts back among the properties. */
    public void loadProperties()
    {
        for (Iterator i = texts.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry e = (Map.Entry) i.next();
            if (e.getValue() != null) properties.setProperty(e.getKey().toString(), (String) e.getValue());
        }
    }
    /** Sets the five comma-separated lists of parameter names: plain, settings, options, styles, layouts. */
    public void configure(String plain, String settings, String options, String styles, String layouts)
    {
        String[] lists = { plain, settings, options, styles, layouts };
        for (int i = 0; i < lists.length; i++)
            names[i] = lists[i] == null || lists[i].length() == 0 ? new String[0] : lists[i].split(",");
    }
    /** The image whose graphics measure the fonts. */
    public void renderImage(Image image) { this.image = image; }

    // set up by the main window at start
    public Object selectionLayer;
    private String fontName = "SansSerif", label, subtitle, title;
    public void setOption(int which, boolean on) { setFlag(which, on); }
    public void setTiming(int which, int millis) { setIntValue(which, millis); }
    public void setFontName(String name) { fontName = name; fonts.clear(); }
    public String getFontName() { return fontName; }
    public void setLabel(String text) { label = text; }
    public void setSubtitle(String text) { subtitle = text; }
    public void setTitle(String text) { title = text; }
    public String getLabel() { return label; }
    public String getSubtitle() { return subtitle; }
    public String getTitle() { return title; }
}
