/*
 * Holds the look of one thought for drawing and its place in a sorted list: text, outline and
 * background colors, images, a hint, a flag and a style number. The constructor stores the thought
 * and brain context, then calls refresh, which copies the thought's name and pulls colors and
 * settings from the context by numeric key. The sort mode and the brain are static, so every
 * instance shares them, and the comparison methods read them. Comparisons order thoughts by
 * lowercased name or, when sorting by type, by numeric type first, with untyped thoughts placed
 * after typed ones.
 */
package com.evnorex.bfc.scroll;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.ThoughtRep;
import com.evnorex.cache.links.Attribute;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Thought;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

public class ThoughtStyle {
    /**
     * Values for the style field. A new instance starts at STYLE_DEFAULT, and setStyle stores any
     * int without checking it against these.
     */
    protected static final int STYLE_UNSET = -1;
    protected static final int STYLE_DEFAULT = 0;
    protected static final int STYLE_ALTERNATE = 1;

    /**
     * loadSettings reads this. The no-argument constructor leaves it null, so setBrainContext must
     * come before refresh or loadSettings, or brainContext.getBoolean throws a
     * NullPointerException.
     */
    protected BrainContext brainContext = null;
    protected Thought thought = null;
    private String name = null;
    private String thoughtImageLocation = null;
    private String iconImageLocation = null;
    private String hint = null;

    private boolean flag = true;
    /**
     * Static: loadSettings on any instance, or setSortByType, changes the sort mode for every
     * instance and for all later comparisons.
     */
    private static boolean sortByType = false;

    // color
    private Color customTextColor = null;
    private Color defaultTextColor = null;
    private Color shadowTextColor = null;
    private Color cellTextColor = null;
    private Color activeTextColor = null;
    private Color highlightTextColor = null;
    private Color dimTextColor = null;
    private Color activeBackgroundColor = null;
    private Color activeOutlineColor = null;
    private Color thoughtHighlightOutlineColor = null;
    private Color gateHighlightOutlineColor = null;
    private Color dragLinkColor = null;
    private Color textActivatedColor = null;
    private Color highlightBackgroundColor = null;
    /**
     * Like customTextColor, this and selectedBackgroundColor are not filled by loadSettings, so
     * they stay null until their setters run.
     */
    private Color selectedTextColor = null;
    private Color selectedBackgroundColor = null;
    private Color selectedOutlineColor = null;

    // media
    private Image thoughtImage = null;
    private Image iconImage = null;

    // style
    private int style = STYLE_DEFAULT;

    /**
     * Static and shared by all instances. compareThoughtIds looks both thoughts up here, so
     * setBrain must have run first; compareReps with a view rep does not use it.
     */
    private static Brain brain = null;

    /**
     * Leaves thought and brainContext null and loads nothing, so every color stays null until
     * refresh runs after setBrainContext.
     */
    public ThoughtStyle() {
    }

    public ThoughtStyle(Thought thought, BrainContext brainContext) {
        this.thought = thought;
        this.brainContext = brainContext;

        // Runs at once so a new style has its name and colors before first use. With a null
        // brainContext this throws from loadSettings.
        refresh();
    }

    public void refresh() {
        // A null thought keeps the current name; the settings still load.
        if (thought != null) {
            setName(thought.getName());
        }
        loadSettings();
    }

    // Reads the sort mode, flag and colors from the brain context by property key
    public void loadSettings() {
        sortByType = brainContext.getBoolean(6);
        setFlag(brainContext.getBoolean(16));
        setDefaultTextColor(brainContext.getColor(2));
        setShadowTextColor(brainContext.getColor(34));
        setCellTextColor(brainContext.getColor(35));
        setActiveTextColor(brainContext.getColor(5));
        setTextActivatedColor(brainContext.getColor(4));
        setHighlightTextColor(brainContext.getColor(10));
        setDimTextColor(brainContext.getColor(3));
        setActiveOutlineColor(brainContext.getColor(7));
        setThoughtHighlightOutlineColor(brainContext.getColor(9));
        setGateHighlightOutlineColor(brainContext.getColor(15));
        // Reads the same key as the thought highlight outline, so the drag link and that outline
        // always get the same color after loading.
        setDragLinkColor(brainContext.getColor(9));
        setActiveBackgroundColor(brainContext.getColor(6));
        setHighlightBackgroundColor(brainContext.getColor(8));
        setSelectedOutlineColor(brainContext.getColor(33));
    }

    public Thought getThought() {
        return thought;
    }

    public String getName() {
        return name;
    }

    public String getThoughtImageLocation() {
        return thoughtImageLocation;
    }

    public String getIconImageLocation() {
        return iconImageLocation;
    }

    /**
     * Empty here, so a plain ThoughtStyle paints nothing for a view rep; drawing must come from an
     * overriding class.
     */
    public void draw(ThoughtRep rep, Graphics2D graphics, Rectangle totalRect, Rectangle iconRect, Rectangle nameRect) {
    }

    /** As draw for a view rep, for a rep of the scroll view. */
    public void draw(com.evnorex.bfc.scroll.ThoughtRep rep, Graphics2D graphics, Rectangle totalRect, Rectangle iconRect, Rectangle nameRect) {
    }

    public String getHint() {
        return hint;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isSortByType() {
        return sortByType;
    }

    public Color getCustomTextColor() {
        return customTextColor;
    }
    public Color getDefaultTextColor() {
        return defaultTextColor;
    }

    public Color getShadowTextColor() {
        return shadowTextColor;
    }

    public Color getCellTextColor() {
        return cellTextColor;
    }

    public Color getActiveTextColor() {
        return activeTextColor;
    }

    public Color getTextActivatedColor() {
        return textActivatedColor;
    }

    public Color getHighlightTextColor() {
        return highlightTextColor;
    }

    public Color getDimTextColor() {
        return dimTextColor;
    }

    public Color getActiveOutlineColor() {
        return activeOutlineColor;
    }

    public Color getThoughtHighlightOutlineColor() {
        return thoughtHighlightOutlineColor;
    }

    public Color getGateHighlightOutlineColor() {
        return gateHighlightOutlineColor;
    }

    public Color getDragLinkColor() {
        return dragLinkColor;
    }

    public Color getActiveBackgroundColor() {
        return activeBackgroundColor;
    }

    public Color getHighlightBackgroundColor() {
        return highlightBackgroundColor;
    }

    public Color getSelectedTextColor() {
        return selectedTextColor;
    }

    public Color getSelectedBackgroundColor() {
        return selectedBackgroundColor;
    }

    public Color getSelectedOutlineColor() {
        return selectedOutlineColor;
    }

    public Image getThoughtImage() {
        return thoughtImage;
    }

    public Image getIconImage() {
        return iconImage;
    }

    public int getStyle() {
        return style;
    }


    public void setBrainContext(BrainContext brainContext) {
        this.brainContext = brainContext;
    }

    public void setThought(Thought thought) {
        this.thought = thought;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThoughtImageLocation(String thoughtImageLocation) {
        this.thoughtImageLocation = thoughtImageLocation;
    }

    public void setIconImageLocation(String iconImageLocation) {
        this.iconImageLocation = iconImageLocation;
    }

    public void setHint(String hint) {
        this.hint = hint;
    } 
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Writes the static field, so the new mode applies to every instance, not just this one.
     */
    public void setSortByType(boolean sortByType) {
        ThoughtStyle.sortByType = sortByType;
    }

    public void setCustomTextColor(Color customTextColor) {
        this.customTextColor = customTextColor;
    }
    public void setDefaultTextColor(Color defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    public void setShadowTextColor(Color shadowTextColor) {
        this.shadowTextColor = shadowTextColor;
    }

    public void setCellTextColor(Color cellTextColor) {
        this.cellTextColor = cellTextColor;
    }

    public void setActiveTextColor(Color activeTextColor) {
        this.activeTextColor = activeTextColor;
    }

    public void setTextActivatedColor(Color textActivatedColor) {
        this.textActivatedColor = textActivatedColor;
    }

    public void setHighlightTextColor(Color highlightTextColor) {
        this.highlightTextColor = highlightTextColor;
    }

    public void setDimTextColor(Color dimTextColor) {
        this.dimTextColor = dimTextColor;
    }

    public void setActiveOutlineColor(Color activeOutlineColor) {
        this.activeOutlineColor = activeOutlineColor;
    }

    public void setThoughtHighlightOutlineColor(Color thoughtHighlightOutlineColor) {
        this.thoughtHighlightOutlineColor = thoughtHighlightOutlineColor;
    }

    public void setGateHighlightOutlineColor(Color gateHighlightOutlineColor) {
        this.gateHighlightOutlineColor = gateHighlightOutlineColor;
    }

    public void setDragLinkColor(Color dragLinkColor) {
        this.dragLinkColor = dragLinkColor;
    }

    public void setActiveBackgroundColor(Color activeBackgroundColor) {
        this.activeBackgroundColor = activeBackgroundColor;
    }

    public void setHighlightBackgroundColor(Color highlightBackgroundColor) {
        this.highlightBackgroundColor = highlightBackgroundColor;
    }

    public void setSelectedTextColor(Color selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectedBackgroundColor(Color selectedBackgroundColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
    }

    public void setSelectedOutlineColor(Color selectedOutlineColor) {
        this.selectedOutlineColor = selectedOutlineColor;
    }

    public void setThoughtImage(Image thoughtImage) {
        this.thoughtImage = thoughtImage;
    }

    public void setIconImage(Image iconImage) {
        this.iconImage = iconImage;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Writes the static field, so every instance's compareThoughtIds uses this brain from now on.
     */
    public void setBrain(Brain brain) {
        ThoughtStyle.brain = brain;
    }

    /**
     * Returns only -1, 0 or 1. A null brain throws from the lookups below, outside the try. A
     * failure inside the try, such as a missing thought or a non-numeric type, prints the trace
     * and returns 0.
     */
    public int compareThoughtIds(ThoughtId idA, ThoughtId idB) {
        Thought t1 = brain.getThought(idA);
        Thought t2 = brain.getThought(idB);

        int comparisonResult = 0;
        try {
            if (!sortByType) {
                // Case is ignored by lowercasing both names: "apple" against "Banana" compares
                // "apple" with "banana" and gives a negative result.
                comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
            } else {
                String t1Type = t1.getTypeId();
                String t2Type = t2.getTypeId();
                // An empty type is treated like no type, so "" and a missing type sort the same. A
                // null type id throws a NullPointerException on length, which the catch turns into
                // 0.
                if (t1Type.length() == 0) {
                    t1Type = null;
                }
                if (t2Type.length() == 0) {
                    t2Type = null;
                }
                if (t1Type == null && t2Type == null) {
                    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
                } else if (t1Type == null && t2Type != null) {
                    // Untyped thoughts sort after typed ones: types "" and "3" give 1, so the
                    // untyped thought comes second.
                    comparisonResult = 1;
                } else if (t1Type != null && t2Type == null) {
                    comparisonResult = -1;
                } else if (Integer.parseInt(t1Type) == Integer.parseInt(t2Type)) {
                    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
                } else {
                    comparisonResult = Integer.compare(Integer.parseInt(t1Type), Integer.parseInt(t2Type));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        // Name compareTo can return any int, such as -2 for "a" against "c"; this clamps it down
        // to -1 so only the sign is kept.
        if (comparisonResult >= 1) {
            comparisonResult = 1;
        } else if (comparisonResult <= -1) {
            comparisonResult = -1;
        }
        return comparisonResult;
    }

    /** Orders a rep of the scroll view: its thought against this style's, as compareThoughtIds. */
    public int compareReps(com.evnorex.bfc.scroll.ThoughtRep rep) {
        // getThought() is called outside any try, so a style with no thought throws a
        // NullPointerException here. Both ids are then resolved through the shared static brain.
        return compareThoughtIds(getThought().getId(), rep.getThoughtId());
    }

    /**
     * Compares this style's thought with the rep's thought under the same rules as
     * compareThoughtIds. A null rep throws before the try; a null thought on either side is caught
     * and gives 0.
     */
    public int compareReps(ThoughtRep rep)
    {
        Thought t1 = getThought();
        // The rep hands over its thought directly, so this variant needs no brain lookup and works
        // before setBrain runs.
        Thought t2 = rep.getThought();

        int comparisonResult = 0;
        try {
            if (!sortByType) {
                comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
            } else {
                // Reads the "TYPE_ID" attribute rather than getTypeId, and has no empty-string
                // check. The attribute's toString must parse as an int, or the catch returns 0.
                Attribute t1Type = t1.getAttribute("TYPE_ID");
                Attribute t2Type = t2.getAttribute("TYPE_ID");
                // Two thoughts without the attribute fall back to name order; one without it sorts
                // after one with it, matching compareThoughtIds.
                if (t1Type == null && t2Type == null) {
                    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
                } else if (t1Type == null && t2Type != null) {
                    comparisonResult = 1;
                } else if (t1Type != null && t2Type == null) {
                    comparisonResult = -1;
                } else if (Integer.parseInt(t1Type.toString()) == Integer.parseInt(t2Type.toString())) {
                    comparisonResult = t1.getName().toLowerCase().compareTo(t2.getName().toLowerCase());
                } else {
                    comparisonResult = Integer.compare(Integer.parseInt(t1Type.toString()), Integer.parseInt(t2Type.toString()));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        // The same clamp as in compareThoughtIds: a name difference of, say, 5 becomes 1, so
        // callers only see the sign.
        if (comparisonResult >= 1) {
            comparisonResult = 1;
        } else if (comparisonResult <= -1) {
            comparisonResult = -1;
        }
        return comparisonResult;
    }
}
