/*
 * Holds one list line: a numeric key, a name, and a tab-separated text. The first field of the
 * text is the value, and the later fields carry a visible flag, a rank, a display text, an enabled
 * flag and a weight. initialize splits the text and lets each field that is present replace the
 * matching constructor argument, while format and formatAll build the same six-field layout.
 * Equality depends on the key alone, which EntryRegistry uses to find and remove entries.
 */
package com.evnorex.personal.view.entry;

import unnamed.StringDecryptor;

/**
 * Entry with a key, a name and a text; the text may carry up to five
 * further tab-separated fields that override the passed flags and values.
 */
public final class LineEntry {
    //
    // instance fields
    //
    private boolean enabled;
    private String name;
    private Integer weight;
    private boolean visible;
    private Integer rank;
    private int key;
    private String displayText;
    private String text;
    //
    // shared constants
    //
    public static final boolean DEFAULT_FLAG = true;
    /**
     * Null stands for no rank or weight; it is written as an empty field and read back from a
     * blank one.
     */
    public static final Integer EMPTY_INT = null;
    public static final char SEPARATOR = '\t';

    /**
     * Puts the name in both the value and display fields and repeats the flag and the rank, so
     * parsing the result gives an entry whose enabled and weight equal its visible and rank.
     */
    public static String format(String name, boolean visible, Integer rank) {
        //
        // writes the same values into both field groups
        //
        return LineEntry.formatAll(name, visible, rank, name, visible, rank);
    }

    public Integer getWeight() {
        return this.weight;
    }

    public LineEntry(int key, String name, String encoded) {
        this.initialize(key, name, encoded, DEFAULT_FLAG, EMPTY_INT);
    }

    private void initialize(int key, String name, String encoded, boolean visible, Integer rank) {
        this.key = key;
        this.name = name;
        this.text = encoded;
        this.visible = visible;
        this.rank = rank;
        this.displayText = this.text;
        this.enabled = this.visible;
        this.weight = this.rank;
        //
        // split off up to five tab-separated extra fields
        //
        String oneString = null;
        String tripString = null;
        String displayString = null;
        String quadString = null;
        String pentaString = null;
        int pos;
        // Each nested step splits at the first tab that is left. For seven tab-separated fields a,
        // b, c, d, e, f, g, the text becomes a, then b to e fill the next four fields, and
        // pentaString keeps f, the tab and g, since tabs beyond the fifth are not split.
        if ((pos = this.text.indexOf(LineEntry.SEPARATOR)) != -1) {
            oneString = this.text.substring(pos + 1);
            this.text = this.text.substring(0, pos);
            if ((pos = oneString.indexOf(LineEntry.SEPARATOR)) != -1) {
                tripString = oneString.substring(pos + 1);
                oneString = oneString.substring(0, pos);
                if ((pos = tripString.indexOf(LineEntry.SEPARATOR)) != -1) {
                    displayString = tripString.substring(pos + 1);
                    tripString = tripString.substring(0, pos);
                    if ((pos = displayString.indexOf(LineEntry.SEPARATOR)) != -1) {
                        quadString = displayString.substring(pos + 1);
                        displayString = displayString.substring(0, pos);
                        if ((pos = quadString.indexOf(LineEntry.SEPARATOR)) != -1) {
                            pentaString = quadString.substring(pos + 1);
                            quadString = quadString.substring(0, pos);
                        }
                    }
                }
            }
        }
        //
        // start from the passed text and flags
        //
        this.displayText = this.text;
        //
        // apply parsed fields (later ones override earlier values)
        //
        if (oneString != null) {
            // Only a value equal to the second constant clears the flag; the first constant and
            // any other text set it.
            if (oneString.equals(StringDecryptor.decryptXorString(""))) {
                this.visible = true;
            } else if (oneString.equals(StringDecryptor.decryptXorString(""))) {
                this.visible = false;
            } else {
                this.visible = true;
            }
        }
        // Enabled and weight take the parsed visible flag and rank here, so they keep values of
        // their own only when the fourth and fifth extra fields exist.
        this.enabled = this.visible;
        if (tripString != null) {
            if (tripString.trim().length() > 0) {
                // trim is used only to test for blankness; the untrimmed string goes to the
                // Integer constructor, which throws NumberFormatException on anything but a plain
                // decimal number.
                this.rank = new Integer(tripString);
            } else {
                this.rank = LineEntry.EMPTY_INT;
            }
        }
        this.weight = this.rank;
        if (displayString != null) {
            this.displayText = displayString;
        }
        if (quadString != null) {
            if (quadString.equals(StringDecryptor.decryptXorString(""))) {
                this.enabled = true;
            } else if (quadString.equals(StringDecryptor.decryptXorString(""))) {
                this.enabled = false;
            } else {
                this.enabled = true;
            }
        }
        if (pentaString != null) {
            if (pentaString.trim().length() > 0) {
                this.weight = new Integer(pentaString);
            } else {
                this.weight = LineEntry.EMPTY_INT;
            }
        }
    }

    public String getText() {
        return this.text;
    }

    /** The entry's value as a location (its text without the extra fields); EntryTypes classifies it. */
    public String getUrl() {
        return this.text;
    }

    /**
     * @return Returns the Displayed Values.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return this.displayText;
    }

    public Integer getRank() {
        return this.rank;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Both a null and a zero rank become EMPTY_INT, so zero never survives as a rank through this
     * constructor; a text field can still carry 0, which initialize keeps as Integer 0.
     */
    public LineEntry(int key, String name, String encoded, boolean visible, Integer rank) {
        this.initialize(key, name, encoded, visible, (rank == null) ? EMPTY_INT : ((rank.intValue() == 0) ? EMPTY_INT : rank));
    }

    /**
     * Always appends five tabs, giving six fields in the order initialize reads them. A null text
     * or name is replaced by a decoded constant, and a null number leaves its field empty, so it
     * parses back as null.
     */
    private static String formatAll(String text, boolean visible, Integer rank, String name, boolean enabled, Integer weight) {
        String result;
        if (text != null) {
            result = text;
        } else {
            result = StringDecryptor.decryptXorString("");
        }
        if (visible == true) {
            result += LineEntry.SEPARATOR + StringDecryptor.decryptXorString("");
        } else {
            result += LineEntry.SEPARATOR + StringDecryptor.decryptXorString("");
        }
        if (rank != null) {
            result += LineEntry.SEPARATOR + rank.toString();
        } else {
            result += LineEntry.SEPARATOR;
        }
        if (name != null) {
            result += LineEntry.SEPARATOR + name;
        } else {
            result += LineEntry.SEPARATOR + StringDecryptor.decryptXorString("");
        }
        if (enabled == true) {
            result += LineEntry.SEPARATOR + StringDecryptor.decryptXorString("");
        } else {
            result += LineEntry.SEPARATOR + StringDecryptor.decryptXorString("");
        }
        if (weight != null) {
            result += LineEntry.SEPARATOR + weight.toString();
        } else {
            result += LineEntry.SEPARATOR;
        }
        return result;
    }

    public String getDisplayText() {
        return this.displayText;
    }

    /**
     * @return the enabled flag
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public int getKey() {
        return this.key;
    }

    /**
     * Changes only the value; displayText, and so toString, keep what was parsed.
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        //
        // entries compare by key only
        //
        if (o instanceof LineEntry) {
            if (((LineEntry) o).key == this.key) {
                return true;
            }
        }
        return false;
    }
}
