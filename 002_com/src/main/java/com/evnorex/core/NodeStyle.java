/*
 * Holds how a tree node looks (label, title, caption, tooltip, icon and background images, an
 * enabled flag, an index and many colors) and orders nodes for sorting. The two-argument
 * constructor stores an Item and a ViewSettings and calls refresh, which copies the item's name
 * into the label and then runs loadSettings, reading two option flags and fourteen colors from the
 * settings by numeric index. compareWith and compareKeys both return only -1, 0 or 1, ordering by
 * lowercase name or, when numeric sorting is on, first by a number kept with each item. The
 * numeric flag is static, so every NodeStyle shares it and loading settings on any instance
 * changes sorting for all of them.
 */
package com.evnorex.core;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.NavigationController;
import com.evnorex.model.NodeMap;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import unnamed.StringDecryptor;

public class NodeStyle {
    protected Item node;
    protected static final int MODE_NONE = 0;
    private Color headerColor;
    protected static final int MODE_ASCENDING = 1;
    private String title;
    private Image icon;
    private String tooltip;
    private Image backgroundImage;
    private boolean enabled;
    private Color selectedColor;
    private Color hoverColor;
    private Color gridColor;
    /**
     * Stays null after the no-argument constructor; refresh and loadSettings dereference it, so
     * setSettings has to be called before either of them.
     */
    protected ViewSettings settings = null;
    private Color focusColor;
    private String caption;
    private Color shadowColor;
    private Color lineColor;
    private Color fillColor;
    /**
     * Static, so setNumericSort or loadSettings on one instance switches the sort mode of every
     * NodeStyle.
     */
    private static boolean numericSort;
    protected static final int NO_INDEX = -1;
    private int index;
    private Color selectionColor;
    private Color borderColor;
    private Color backgroundColor;
    private Color pressedColor;
    private Color disabledColor;
    private Color activeColor;
    private String label;
    private Color highlightColor;
    private Color accentColor;
    /**
     * compareKeys looks up items through this before its try block, so a missing model throws out
     * of compareKeys instead of giving -1.
     */
    protected NavigationController treeModel;
    private Color outlineColor;
    /**
     * Image names a style subclass asks the image loader for (message 205), with the data sent
     * along; null for none. The answers go to the icon and the background image.
     */
    protected String iconPath, backgroundPath;
    protected Object iconKey, backgroundKey;

    public String getIconPath() { return iconPath; }
    public Object getIconKey() { return iconKey; }
    public String getBackgroundPath() { return backgroundPath; }
    public Object getBackgroundKey() { return backgroundKey; }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public Image getIcon() {
        return icon;
    }

    public String getTooltip() {
        return tooltip;
    }

    public String getCaption() {
        return caption;
    }

    public void setHighlightColor(Color color) {
        highlightColor = color;
    }

    /**
     * The body is empty, so a plain NodeStyle draws nothing.
     */
    public void paint(TopicNode topicNode, Graphics2D graphics2D, Rectangle rectangle, Rectangle rectangle2, Rectangle rectangle3) {
    }

    public Color getOutlineColor() {
        return outlineColor;
    }

    public Color getAccentColor() {
        return accentColor;
    }

    public void setBackgroundImage(Image image) {
        backgroundImage = image;
    }

    public Color getHighlightColor() {
        return highlightColor;
    }

    public void setTreeModel(NavigationController treeModel) {
        this.treeModel = treeModel;
    }

    /**
     * With no node the label keeps its previous value; loadSettings still runs, so settings must
     * be set.
     */
    public void refresh() {
        if (node != null)
            setLabel(node.getName());
        loadSettings();
    }

    public Color getActiveColor() {
        return activeColor;
    }

    public void setBackgroundColor(Color color) {
        backgroundColor = color;
    }

    public void setFocusColor(Color color) {
        focusColor = color;
    }

    public Image getBackgroundImage() {
        return backgroundImage;
    }

    public void setGridColor(Color color) {
        gridColor = color;
    }

    public Color getGridColor() {
        return gridColor;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPressedColor(Color color) {
        pressedColor = color;
    }

    public void setAccentColor(Color color) {
        accentColor = color;
    }

    public void setSettings(ViewSettings settings) {
        this.settings = settings;
    }

    /**
     * Compares this style's item with the other node's topic; for example "apple" against "Banana"
     * lowercases both, String.compareTo gives a negative number, and the clamp below turns it into
     * -1.
     */
    public int compareWith(TopicNode topicNode) {
        Item node = getNode();
        Item other = topicNode.getTopic();
        int result = 0;
        try {
            if (!numericSort) {
                result = node.getName().toLowerCase().compareTo(other.getName().toLowerCase());
            } else {
                // Numbered topics sort before unnumbered ones; equal numbers fall back to the name
                NodeMap adds1 = node.getProperties(StringDecryptor.decrypt(""));
                NodeMap adds2 = other.getProperties(StringDecryptor.decrypt(""));
                if (adds1 == null && adds2 == null) {
                    result = node.getName().toLowerCase().compareTo(other.getName().toLowerCase());
                } else if (adds1 == null && adds2 != null) {
                    result = 1;
                } else if (adds1 != null && adds2 == null) {
                    result = -1;
                } else if (Integer.parseInt(adds1.toString()) == Integer.parseInt(adds2.toString())) {
                    result = node.getName().toLowerCase().compareTo(other.getName().toLowerCase());
                } else {
                    result = Integer.compare(Integer.parseInt(adds1.toString()), Integer.parseInt(adds2.toString()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
        // String.compareTo returns character or length differences, such as -2 for "a" against
        // "c"; these lines squeeze any result to -1, 0 or 1.
        if (result >= 1) {
            return 1;
        }
        if (result <= -1) {
            return -1;
        }
        return result;
    }

    public void setFillColor(Color color) {
        this.fillColor = color;
    }

    public Color getLineColor() {
        return lineColor;
    }

    public Color getPressedColor() {
        return pressedColor;
    }

    public void loadSettings() {
        // Option 6 drives the shared numeric sort flag and option 16 the enabled flag; the rest
        // copy colors by their index in the settings.
        numericSort = settings.isOptionSet(6);
        setEnabled(settings.isOptionSet(16));
        setBackgroundColor(settings.getColor(2));
        setFocusColor(settings.getColor(34));
        setAccentColor(settings.getColor(35));
        setBorderColor(settings.getColor(5));
        setDisabledColor(settings.getColor(4));
        setFillColor(settings.getColor(10));
        setSelectionColor(settings.getColor(3));
        setGridColor(settings.getColor(7));
        setLineColor(settings.getColor(9));
        setSelectedColor(settings.getColor(15));
        setActiveColor(settings.getColor(9));
        setHighlightColor(settings.getColor(6));
        setPressedColor(settings.getColor(8));
        setOutlineColor(settings.getColor(33));
    }

    public void setLineColor(Color color) {
        lineColor = color;
    }

    public void setHeaderColor(Color color) {
        headerColor = color;
    }

    /**
     * Leaves node and settings null and enabled true; nothing is loaded until the caller sets
     * settings and calls refresh.
     */
    public NodeStyle() {
        node = null;
        label = null;
        title = null;
        caption = null;
        tooltip = null;
        enabled = true;
        headerColor = null;
        backgroundColor = null;
        focusColor = null;
        accentColor = null;
        borderColor = null;
        fillColor = null;
        selectionColor = null;
        pressedColor = null;
        gridColor = null;
        highlightColor = null;
        selectedColor = null;
        activeColor = null;
        disabledColor = null;
        lineColor = null;
        shadowColor = null;
        hoverColor = null;
        outlineColor = null;
        icon = null;
        backgroundImage = null;
        index = 0;
    }

    public void setDisabledColor(Color color) {
        disabledColor = color;
    }

    public String getTitle() {
        return title;
    }

    public void setNumericSort(boolean numericSort) {
        NodeStyle.numericSort = numericSort;
    }

    public void setIcon(Image icon) {
        this.icon = icon;
    }

    public Color getHeaderColor() {
        return headerColor;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public void setSelectionColor(Color color) {
        selectionColor = color;
    }

    public Color getSelectionColor() {
        return selectionColor;
    }

    public void setBorderColor(Color color) {
        borderColor = color;
    }

    public int getIndex() {
        return index;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Color getHoverColor() {
        return hoverColor;
    }

    public Color getShadowColor() {
        return shadowColor;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public Color getSelectedColor() {
        return selectedColor;
    }

    public Color getDisabledColor() {
        return disabledColor;
    }

    public void setShadowColor(Color color) {
        shadowColor = color;
    }

    /**
     * Every field is reset first and the node stored afterwards; refresh at the end reads
     * viewSettings at once, so passing null throws NullPointerException.
     */
    public NodeStyle(Item node, ViewSettings viewSettings) {
        this.node = null;
        label = null;
        title = null;
        caption = null;
        tooltip = null;
        enabled = true;
        headerColor = null;
        backgroundColor = null;
        focusColor = null;
        accentColor = null;
        borderColor = null;
        fillColor = null;
        selectionColor = null;
        pressedColor = null;
        gridColor = null;
        highlightColor = null;
        selectedColor = null;
        activeColor = null;
        disabledColor = null;
        lineColor = null;
        shadowColor = null;
        hoverColor = null;
        outlineColor = null;
        icon = null;
        backgroundImage = null;
        index = 0;
        this.node = node;
        settings = viewSettings;
        refresh();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isNumericSort() {
        return numericSort;
    }

    public void setActiveColor(Color color) {
        activeColor = color;
    }

    public void setHoverColor(Color color) {
        this.hoverColor = color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Color getFocusColor() {
        return focusColor;
    }

    public void setOutlineColor(Color color) {
        outlineColor = color;
    }

    public void setNode(Item node) {
        this.node = node;
    }

    public Item getNode() {
        return node;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public void setSelectedColor(Color color) {
        selectedColor = color;
    }

    /**
     * Same ordering as compareWith, but the items are found by key through treeModel and the
     * numeric value comes from getSortOrder.
     */
    public int compareKeys(Node2 key1, Node2 key2) {
        Item topic1 = treeModel.getNode(key1);
        Item topic2 = treeModel.getNode(key2);
        // When either key has no item, the pair counts as equal.
        if (topic1 == null || topic2 == null)
            return 0;
        int result = 0;
        try {
            if (!numericSort) {
                result = topic1.getName().toLowerCase().compareTo(topic2.getName().toLowerCase());
            } else {
                // Numbered topics sort before unnumbered ones; equal numbers fall back to the name
                String order1 = topic1.getSortOrder();
                String order2 = topic2.getSortOrder();
                // An empty sort order counts as no number; a null sort order throws in length()
                // and is caught, giving -1.
                if (order1.length() == 0)
                    order1 = null;
                if (order2.length() == 0)
                    order2 = null;
                if (order1 == null && order2 == null) {
                    result = topic1.getName().toLowerCase().compareTo(topic2.getName().toLowerCase());
                } else if (order1 == null && order2 != null) {
                    result = 1;
                } else if (order1 != null && order2 == null) {
                    result = -1;
                } else if (Integer.parseInt(order1) == Integer.parseInt(order2)) {
                    result = topic1.getName().toLowerCase().compareTo(topic2.getName().toLowerCase());
                } else {
                    result = Integer.compare(Integer.parseInt(order1), Integer.parseInt(order2));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
        if (result >= 1) {
            return 1;
        } else if (result <= -1) {
            return -1;
        }
        return result;
    }
}
