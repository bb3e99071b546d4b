package com.evnorex.personal.view;

/**
 * A tag of the brain: a name that thoughts can carry, shown or hidden in the plex, with an
 * optional color. The brain stores a tag's name, visibility and color as one text (see
 * createProperties); a text without the separators is a plain name, visible and without color.
 */
public class Tag {

    /** No color of its own. */
    public static final Integer DEFAULT_COLOR = null;

    private static final char SEPARATOR = '\t';

    private final int id;
    private final String guid;
    private String name;
    private boolean visible = true;
    private Integer color = DEFAULT_COLOR;

    /**
     * @param properties the stored text of the tag (see createProperties)
     */
    public Tag(int id, String guid, String properties) {
        this.id = id;
        this.guid = guid;
        String text = properties != null ? properties : "";
        int first = text.indexOf(SEPARATOR);
        if (first < 0) {
            name = text;
            return;
        }
        name = text.substring(0, first);
        int second = text.indexOf(SEPARATOR, first + 1);
        String shown = second < 0 ? text.substring(first + 1) : text.substring(first + 1, second);
        visible = !"0".equals(shown);
        if (second >= 0 && second + 1 < text.length()) {
            try {
                color = Integer.valueOf(text.substring(second + 1));
            } catch (NumberFormatException e) {
                color = DEFAULT_COLOR;
            }
        }
    }

    public Tag(int id, String guid, String name, boolean visible, Integer color) {
        this.id = id;
        this.guid = guid;
        this.name = name != null ? name : "";
        this.visible = visible;
        this.color = color;
    }

    /** The stored text of a tag with this name, visibility and color. */
    public static String createProperties(String name, boolean visible, Integer color) {
        String text = name != null ? name : "";
        if (visible && color == null)
            return text;
        return text + SEPARATOR + (visible ? "1" : "0") + SEPARATOR + (color != null ? color.toString() : "");
    }

    public static String create(String name, boolean visible, Integer color) {
        return createProperties(name, visible, color);
    }

    public static String createTagInfo(String name, boolean visible, Integer color) {
        return createProperties(name, visible, color);
    }

    /**
     * The stored text of a tag edited from the old name, visibility and color to the new ones.
     */
    public static String createEditedProperties(String oldName, boolean oldVisible, Integer oldColor,
            String newName, boolean newVisible, Integer newColor) {
        return createProperties(newName, newVisible, newColor);
    }

    public static String createTagInfoChange(String oldName, boolean oldVisible, Integer oldColor,
            String newName, boolean newVisible, Integer newColor) {
        return createEditedProperties(oldName, oldVisible, oldColor, newName, newVisible, newColor);
    }

    public int getId() {
        return id;
    }

    public int getKey() {
        return id;
    }

    public String getGuid() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDisplayed() {
        return visible;
    }

    public boolean isVisibleInPlex() {
        return visible;
    }

    public Integer getColor() {
        return color;
    }

    /** The stored text of this tag. */
    public String getProperties() {
        return createProperties(name, visible, color);
    }

    public boolean equals(Object object) {
        return object instanceof Tag && ((Tag) object).id == id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return name;
    }
}
