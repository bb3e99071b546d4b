package com.evnorex.personal.view.entries;

import unnamed.StringDecryptor;

/**
 * Line wrapper for a single tab name line.  The line holds fields
 * separated by <code>SEPARATOR</code>:<br>
 *     <code>Tab Label</code> is the displayed text of the entry.
 * <br>
 *     <code>Visible</code> is the visible or hidden status flag
 * of the entry.
 * <br>
 *     <code>ColorCode</code> is the <code>Color.getRGB()</code> value
 * associated with the entry.
 * <br>
 *      optional...
 * <br>
 *     <code>Alt Tab Label</code> is the displayed text of the
 * entry; defaults to <i>Tab Label</i> if omitted.
 * <br>
 *     <code>Locked</code> is the locked status flag of the entry;
 * defaults to the visible status if omitted.
 * <br>
 *     <code>Alt ColorCode</code> is the <code>Color.getRGB()</code> value
 * associated with the entry; defaults to <i>ColorCode</i>
 * if omitted.
 * <br>
 */
public final class TabEntry {

    /**
     * Separator between the fields of a line.
     */
    public static final char SEPARATOR = '\t';

    /**
     * Visibility used for added tabs and for unrecognized
     * status flags.
     */
    public static final boolean DEFAULT_VISIBLE = true;

    /**
     * Color used when unspecified.
     */
    public static final Integer NO_COLOR = null;

    private int id;                   // unique identifier
    private String rawLine;           // original line text
    private String name;              // page displayed name
    private String label;             // page label
    private Integer color;            // page color
    private Integer altColor;         // alternate page color
    private boolean locked;           // locked flag
    private boolean visible;          // visiblity boolean

    public String getName() {

        return name;
    }

    public String getLabel() {

        return label;
    }

    public boolean isVisible() {

        return visible;
    }

    public Integer getColor() {

        return color;
    }

    private void parse(int id, String rawLine, String name, boolean visible, Integer color) {

        int tab;
        String continuingNameEntry = null;
        String colorText = null;
        String continuingAltNameEntry = null;
        String lockedText = null;
        String colorTextAlt = null;

        this.id = id;
        this.rawLine = rawLine;
        this.name = name;
        this.visible = visible;
        this.color = color;

        label = this.name;
        locked = this.visible;
        altColor = this.color;

        if ((tab = this.name.indexOf(SEPARATOR)) != -1) {

            // split the remaining fields...
            continuingNameEntry = this.name.substring(tab + 1);
            this.name = this.name.substring(0, tab);

            if ((tab = continuingNameEntry.indexOf(SEPARATOR)) != -1) {

                colorText = continuingNameEntry.substring(tab + 1);
                continuingNameEntry = continuingNameEntry.substring(0, tab);

            if ((tab = colorText.indexOf(SEPARATOR)) != -1) {

                continuingAltNameEntry = colorText.substring(tab + 1);
                colorText = colorText.substring(0, tab);

            if ((tab = continuingAltNameEntry.indexOf(SEPARATOR)) != -1) {

                lockedText = continuingAltNameEntry.substring(tab + 1);
                continuingAltNameEntry = continuingAltNameEntry.substring(0, tab);

            if ((tab = lockedText.indexOf(SEPARATOR)) != -1) {

                colorTextAlt = lockedText.substring(tab + 1);
                lockedText = lockedText.substring(0, tab);
            }}}}
        }

        /*
          Map the fields...
        */

        label = this.name;

        if (continuingNameEntry != null) {

            if (continuingNameEntry.equals(StringDecryptor.decrypt(""))) {

                 this.visible = true;

            } else if (continuingNameEntry.equals(StringDecryptor.decrypt(""))) {

                this.visible = false;

            } else {

                this.visible = DEFAULT_VISIBLE;
            }
        }

        locked = this.visible;

        if (colorText != null) {

            if (colorText.trim().length() > 0) {

                this.color = new Integer(colorText);

            } else {

                this.color = NO_COLOR;
            }
        }

        altColor = this.color;

        if (continuingAltNameEntry != null) {

            label = continuingAltNameEntry;
        }

        if (lockedText != null) {

            if (lockedText.equals(StringDecryptor.decrypt(""))) {

                 this.locked = true;

            } else if (lockedText.equals(StringDecryptor.decrypt(""))) {

                this.locked = false;

            } else {

                this.locked = DEFAULT_VISIBLE;
            }
        }

        if (colorTextAlt != null) {

            if (colorTextAlt.trim().length() > 0) {

                this.altColor = new Integer(colorTextAlt);

            } else {

                this.altColor = NO_COLOR;
            }
        }
    }

    public void setName(String name) {

        this.name = name;
    }

    public int getId() {

        return id;
    }

    public String getRawLine() {

        return rawLine;
    }

    @Override
    public String toString() {

        return label;
    }

    public TabEntry(int id, String rawLine, String name, boolean visible, Integer color) {

        parse(id, rawLine, name, visible, ((color == null || color.intValue() == 0) ? NO_COLOR : color));
    }

    public static String join(String name, boolean visible, Integer color) {

        return format(name, visible, color, name, visible, color);
    }

    public TabEntry(int id, String rawLine, String name) {

        parse(id, rawLine, name, DEFAULT_VISIBLE, NO_COLOR);
    }


    public boolean isLocked() {

        return locked;
    }

    public Integer getAltColor() {

        return altColor;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof TabEntry && ((TabEntry)obj).id == id) {

            return true;

        } else {

            return false;
        }
    }


    private static String format(String name, boolean visible, Integer color,
                                 String altName, boolean altIsVisible, Integer altColor) {

        // add the tab label...
        String out = name != null ? name : StringDecryptor.decrypt("");

        // add the status flag...
        if (visible) {

            out += SEPARATOR + StringDecryptor.decrypt("");

        } else {

            out += SEPARATOR + StringDecryptor.decrypt("");
        }

        // add the color...
        if (color != null) {

            out += SEPARATOR + color.toString();

        } else {

            out += SEPARATOR;
        }

        // add the alternate tab label...
        out += SEPARATOR + (altName != null ? altName : StringDecryptor.decrypt(""));

        // add the alternate status flag...
        if (altIsVisible) {

            out += SEPARATOR + StringDecryptor.decrypt("");

        } else {

            out += SEPARATOR + StringDecryptor.decrypt("");
        }

        // add the alternate color...
        if (altColor != null) {

            out += SEPARATOR + altColor.toString();

        } else {

            out += SEPARATOR;
        }

        return out;
    }
}
