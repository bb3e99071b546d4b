/*
 * Holds one view's display preferences and the pointer and drag state that its tools and painters
 * share. Indexed tables of setting strings, boolean options, integer values, titles and colours
 * are each paired by position with a static key list. applyProperties fills those tables from a
 * Hashtable of text properties and exportProperties writes them back, while load reads only the
 * setting strings and then checks the mode. A per-size, per-style cache of fonts and metrics has
 * to be built through initFonts, updateFontMetrics or applyFontSize before getFont and getMetrics
 * return anything but null. getPanelBounds derives the view's areas from the current size, the
 * toolbar and the strip heights, and resize keeps lineStep and panelY in step with the size.
 */
package com.evnorex.core;

import com.evnorex.common.node.Node2;
import com.evnorex.core.view.Link2;
import com.evnorex.ids.PathUtil;
import com.evnorex.model.Item;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.tooltip.ImageOverlay;
import com.evnorex.tooltip.SidePanel;
import com.evnorex.tooltip.SuggestBox;
import unnamed.StringDecryptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public final class ViewSettings implements Cloneable, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Text constants assigned once in the static block below; the public ones are read by other
     * classes.
     */
    private static final String STR_1;
    private static final String STR_2;
    private static final String STR_3;
    private static final String STR_4;
    private static final String STR_5;
    private static final String STR_6;
    private static final String STR_7;
    private static final String STR_8;
    private static final String STR_9;
    private static final String STR_10;
    private static final String STR_11;
    public static final String STR_12;
    private static final String STR_13;
    private static final String STR_14;
    private static final String STR_15;
    private static final String STR_16;
    private static final String STR_17;
    private static final String STR_18;
    private static final String STR_19;
    private static final String STR_20;
    private static final String STR_21;
    private static final String STR_22;
    private static final String STR_23;
    private static final String STR_24;
    private static final String STR_25;
    private static final String STR_26;
    private static final String STR_27;
    private static final String STR_28;
    private static final String STR_29;
    private static final String STR_30;
    private static final String STR_31;
    private static final String STR_32;
    private static final String STR_33;
    private static final String STR_34;
    private static final String STR_35;
    private static final String STR_36;
    private static final String STR_37;
    private static final String STR_38;
    private static final String STR_39;
    private static final String STR_40;
    private static final String STR_41;
    private static final String STR_42;
    private static final String STR_43;
    private static final String STR_44;
    private static final String STR_45;
    private static final String STR_46;
    private static final String STR_47;
    private static final String STR_48;
    public static final String STR_49;
    public static final String STR_50 = StringDecryptor.decrypt("");
    private static final String STR_51;
    private static final String STR_52;
    private static final String STR_53;
    private static final String STR_54;
    private static final String STR_55;
    private static final String STR_56;
    private static final String STR_57;
    private static final String STR_58;
    private static final String STR_59;
    private static final String STR_60;
    private static final String STR_61;
    private static final String STR_62;
    private static final String STR_63;
    private static final String STR_64;
    private static final String STR_65;
    private static final String STR_66;
    private static final String STR_67;
    private static final String STR_68;
    private static final String STR_69;
    private static final String STR_70;
    private static final String STR_71;
    private static final String STR_72;
    public static final String STR_73;
    private static final String STR_74;
    private static final String STR_75;
    private static final String STR_76;
    public static final String STR_77 = StringDecryptor.decrypt("");
    private static final String STR_78;
    private static final String STR_79;
    private static final String STR_80;
    private static final String STR_81;
    public static final String STR_82;
    private static final String STR_83;
    private static final String STR_84;
    private static final String STR_85;
    public static final String STR_86;
    private static final String STR_87;
    private static final String STR_88;
    private static final String STR_89;
    private static final String STR_90;
    private static final String STR_91;
    private static final String STR_92;
    private static final String STR_93;
    private static final String STR_94;
    private static final String STR_95;
    private static final String STR_96;
    private static final String STR_97;
    private static final String STR_98;
    private static final String STR_99;
    private static final String STR_100;
    private static final String STR_101;
    private static final String STR_102;
    private static final String STR_103;
    private static final String STR_104;
    private static final String STR_105;
    public static final String STR_106;

    /**
     * Fixed sizes set in the static block: 400 by 300 preferred, 200 by 200 minimum.
     */
    public static final Dimension PREFERRED_SIZE;
    public static final Dimension MINIMUM_SIZE;

    /**
     * Key lists that pair by index with the instance tables: SETTING_KEYS with settingValues,
     * BOOLEAN_KEYS with optionFlags, VALUE_KEYS with valueTable, TEXT_KEYS with titles and
     * COLOR_NAMES with colors. Slot i is always loaded from and saved under key i, so an entry
     * moved in a list changes which slot reads that property. COLOR_LABELS has the same 38 entries
     * as COLOR_NAMES.
     */
    private static final String[] SETTING_KEYS;
    private static final String[] BOOLEAN_KEYS;
    private static final String[] VALUE_KEYS;
    private static final String[] TEXT_KEYS;
    private static final String[] COLOR_NAMES;
    public static final String[] COLOR_LABELS;

    static {
        // None of these assignments reads another constant, so their order in the block does not
        // matter.
        STR_49 = StringDecryptor.decrypt("");
        STR_55 = StringDecryptor.decrypt("");
        STR_90 = StringDecryptor.decrypt("");
        STR_19 = StringDecryptor.decrypt("");
        STR_22 = StringDecryptor.decrypt("");
        STR_5 = StringDecryptor.decrypt("");
        STR_61 = StringDecryptor.decrypt("");
        STR_53 = StringDecryptor.decrypt("");
        STR_47 = StringDecryptor.decrypt("");
        STR_25 = StringDecryptor.decrypt("");
        STR_62 = StringDecryptor.decrypt("");
        STR_51 = StringDecryptor.decrypt("");
        // These two constants are given a literal directly instead of going through
        // StringDecryptor.decrypt.
        STR_76 = "";
        STR_6 = "";
        STR_82 = StringDecryptor.decrypt("");
        STR_12 = StringDecryptor.decrypt("");
        STR_20 = StringDecryptor.decrypt("");
        STR_91 = StringDecryptor.decrypt("");
        STR_28 = StringDecryptor.decrypt("");
        STR_46 = StringDecryptor.decrypt("");
        STR_31 = StringDecryptor.decrypt("");
        STR_101 = StringDecryptor.decrypt("");
        STR_81 = StringDecryptor.decrypt("");
        STR_105 = StringDecryptor.decrypt("");
        STR_89 = StringDecryptor.decrypt("");
        STR_99 = StringDecryptor.decrypt("");
        STR_37 = StringDecryptor.decrypt("");
        STR_88 = StringDecryptor.decrypt("");
        STR_34 = StringDecryptor.decrypt("");
        STR_35 = StringDecryptor.decrypt("");
        STR_8 = StringDecryptor.decrypt("");
        STR_59 = StringDecryptor.decrypt("");
        STR_32 = StringDecryptor.decrypt("");
        STR_29 = StringDecryptor.decrypt("");
        STR_57 = StringDecryptor.decrypt("");
        STR_83 = StringDecryptor.decrypt("");
        STR_38 = StringDecryptor.decrypt("");
        STR_96 = StringDecryptor.decrypt("");
        STR_52 = StringDecryptor.decrypt("");
        STR_54 = StringDecryptor.decrypt("");
        STR_65 = StringDecryptor.decrypt("");
        STR_18 = StringDecryptor.decrypt("");
        STR_103 = StringDecryptor.decrypt("");
        STR_23 = StringDecryptor.decrypt("");
        STR_71 = StringDecryptor.decrypt("");
        STR_14 = StringDecryptor.decrypt("");
        STR_68 = StringDecryptor.decrypt("");
        STR_100 = StringDecryptor.decrypt("");
        STR_36 = StringDecryptor.decrypt("");
        STR_30 = StringDecryptor.decrypt("");
        STR_17 = StringDecryptor.decrypt("");
        STR_98 = StringDecryptor.decrypt("");
        STR_85 = StringDecryptor.decrypt("");
        STR_1 = StringDecryptor.decrypt("");
        STR_33 = StringDecryptor.decrypt("");
        STR_13 = StringDecryptor.decrypt("");
        STR_72 = StringDecryptor.decrypt("");
        STR_92 = StringDecryptor.decrypt("");
        STR_15 = StringDecryptor.decrypt("");
        STR_63 = StringDecryptor.decrypt("");
        STR_7 = StringDecryptor.decrypt("");
        STR_87 = StringDecryptor.decrypt("");
        STR_39 = StringDecryptor.decrypt("");
        STR_69 = StringDecryptor.decrypt("");
        STR_94 = StringDecryptor.decrypt("");
        STR_58 = StringDecryptor.decrypt("");
        STR_60 = StringDecryptor.decrypt("");
        STR_42 = StringDecryptor.decrypt("");
        STR_16 = StringDecryptor.decrypt("");
        STR_64 = StringDecryptor.decrypt("");
        STR_41 = StringDecryptor.decrypt("");
        STR_97 = StringDecryptor.decrypt("");
        STR_43 = StringDecryptor.decrypt("");
        STR_44 = StringDecryptor.decrypt("");
        STR_26 = StringDecryptor.decrypt("");
        STR_102 = StringDecryptor.decrypt("");
        STR_74 = StringDecryptor.decrypt("");
        STR_80 = StringDecryptor.decrypt("");
        STR_104 = StringDecryptor.decrypt("");
        STR_66 = StringDecryptor.decrypt("");
        STR_67 = StringDecryptor.decrypt("");
        STR_2 = StringDecryptor.decrypt("");
        STR_56 = StringDecryptor.decrypt("");
        STR_48 = StringDecryptor.decrypt("");
        STR_75 = StringDecryptor.decrypt("");
        STR_9 = StringDecryptor.decrypt("");
        STR_21 = StringDecryptor.decrypt("");
        STR_27 = StringDecryptor.decrypt("");
        STR_40 = StringDecryptor.decrypt("");
        STR_93 = StringDecryptor.decrypt("");
        STR_3 = StringDecryptor.decrypt("");
        STR_10 = StringDecryptor.decrypt("");
        STR_78 = StringDecryptor.decrypt("");
        STR_11 = StringDecryptor.decrypt("");
        STR_45 = StringDecryptor.decrypt("");
        STR_70 = StringDecryptor.decrypt("");
        STR_95 = StringDecryptor.decrypt("");
        STR_79 = StringDecryptor.decrypt("");
        STR_84 = StringDecryptor.decrypt("");
        STR_4 = StringDecryptor.decrypt("");
        STR_24 = StringDecryptor.decrypt("");
        STR_86 = StringDecryptor.decrypt("");
        STR_73 = StringDecryptor.decrypt("");
        STR_106 = StringDecryptor.decrypt("");
        PREFERRED_SIZE = new Dimension(400, 300);
        MINIMUM_SIZE = new Dimension(200, 200);
        // The array lengths here also set the bounds that the setters check: setString uses the 10
        // setting keys, setBoolean the 45 boolean keys, setValue the 8 value keys and setTitle the
        // 6 text keys.
        SETTING_KEYS = new String[] {
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
        BOOLEAN_KEYS = new String[] {
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
        VALUE_KEYS = new String[] {
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
        TEXT_KEYS = new String[] {
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
        // COLOR_NAMES has 38 entries, one for each slot of the colour array the constructor
        // builds; colorIndex and colorByName search it ignoring case.
        COLOR_NAMES = new String[] {
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
        COLOR_LABELS = new String[] {
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
        };
    }

    /**
     * Public named integer indexes, several of which repeat the same value under a letter suffix;
     * nothing inside this class reads them.
     */
    public static final int INDEX_1 = 1;
    public static final int INDEX_26 = 26;
    public static final int INDEX_2 = 2;
    public static final int INDEX_1_B = 1;
    public static final int INDEX_0 = 0;
    public static final int INDEX_0_B = 0;
    public static final int INDEX_5 = 5;
    public static final int INDEX_13 = 13;
    public static final int INDEX_6 = 6;
    public static final int INDEX_2_B = 2;
    public static final int INDEX_12 = 12;
    public static final int INDEX_3 = 3;
    private static final int INDEX_35 = 35;
    public static final int INDEX_16 = 16;
    public static final int INDEX_35_B = 35;
    public static final int INDEX_0_C = 0;
    public static final int INDEX_4 = 4;
    public static final int INDEX_15 = 15;
    public static final int INDEX_7 = 7;
    public static final int INDEX_34 = 34;
    public static final int INDEX_2_C = 2;
    public static final int INDEX_9 = 9;
    public static final int INDEX_25 = 25;
    public static final int INDEX_5_B = 5;
    public static final int INDEX_0_D = 0;
    public static final int INDEX_11 = 11;
    public static final int INDEX_7_B = 7;
    public static final int INDEX_8 = 8;
    public static final int INDEX_6_B = 6;
    public static final int INDEX_12_B = 12;
    public static final int INDEX_18 = 18;
    public static final int INDEX_3_B = 3;
    public static final int INDEX_26_B = 26;
    public static final int INDEX_4_B = 4;
    public static final int INDEX_4_C = 4;
    public static final int INDEX_0_E = 0;
    public static final int INDEX_4_D = 4;
    public static final int INDEX_11_B = 11;
    public static final int INDEX_20 = 20;
    private static final int INDEX_3_C = 3;
    public static final int INDEX_4_E = 4;
    public static final int INDEX_6_C = 6;
    public static final int INDEX_34_B = 34;
    public static final int INDEX_30 = 30;
    public static final int INDEX_2_D = 2;
    public static final int INDEX_10 = 10;
    public static final int INDEX_2_E = 2;
    private static final int INDEX_8_B = 8;
    private static final int INDEX_9_B = 9;
    public static final int INDEX_3_D = 3;
    public static final int INDEX_5_C = 5;
    public static final int INDEX_36 = 36;
    public static final int INDEX_36_B = 36;
    public static final int INDEX_19 = 19;
    public static final int INDEX_4_F = 4;
    public static final int INDEX_2_F = 2;
    public static final int INDEX_35_C = 35;
    public static final int INDEX_25_B = 25;
    public static final int INDEX_29 = 29;
    public static final int INDEX_19_B = 19;
    private static final int INDEX_0_F = 0;
    public static final int INDEX_24 = 24;
    public static final int INDEX_9_C = 9;
    public static final int INDEX_22 = 22;
    public static final int INDEX_43 = 43;
    public static final int INDEX_23 = 23;
    private static final int INDEX_5_D = 5;
    public static final int INDEX_0_G = 0;
    public static final int INDEX_40 = 40;
    public static final int INDEX_32 = 32;
    public static final int INDEX_33 = 33;
    public static final int INDEX_5_E = 5;
    public static final int INDEX_18_B = 18;
    public static final int INDEX_12_C = 12;
    public static final int INDEX_1_C = 1;
    public static final int INDEX_5_F = 5;
    public static final int INDEX_27 = 27;
    public static final int INDEX_14 = 14;
    private static final int INDEX_7_C = 7;
    public static final int INDEX_1_D = 1;
    public static final int INDEX_33_B = 33;
    public static final int INDEX_4_G = 4;
    public static final int INDEX_4_H = 4;
    private static final int INDEX_1_E = 1;
    public static final int INDEX_5_G = 5;
    public static final int INDEX_0_H = 0;
    public static final int INDEX_17 = 17;
    public static final int INDEX_20_B = 20;
    public static final int INDEX_3_E = 3;
    public static final int INDEX_1_F = 1;
    public static final int INDEX_8_C = 8;
    public static final int INDEX_3_F = 3;
    private static final int INDEX_4_I = 4;
    public static final int INDEX_10_B = 10;
    public static final int INDEX_42 = 42;
    public static final int INDEX_15_B = 15;
    public static final int INDEX_1_G = 1;
    private static final int INDEX_6_D = 6;
    public static final int INDEX_5_H = 5;
    public static final int INDEX_23_B = 23;
    public static final int INDEX_5_I = 5;
    public static final int INDEX_15_C = 15;
    public static final int INDEX_10_C = 10;
    public static final int INDEX_39 = 39;
    public static final int INDEX_3_G = 3;
    public static final int INDEX_2_G = 2;
    public static final int INDEX_3_H = 3;
    public static final int INDEX_16_B = 16;
    public static final int INDEX_31 = 31;
    public static final int INDEX_28 = 28;
    public static final int INDEX_37 = 37;
    private static final int INDEX_2_H = 2;
    public static final int INDEX_17_B = 17;
    public static final int INDEX_2_I = 2;
    private static final int INDEX_6_E = 6;
    public static final int INDEX_3_I = 3;
    public static final int INDEX_38 = 38;
    public static final int INDEX_1_H = 1;
    public static final int INDEX_6_F = 6;
    public static final int INDEX_1_I = 1;
    public static final int INDEX_44 = 44;
    public static final int INDEX_37_B = 37;
    public static final int INDEX_41 = 41;
    public static final int INDEX_7_D = 7;
    public static final int INDEX_13_B = 13;

    /**
     * Defaults for these four scales are set in the constructor (0.3, 3.0, 1.2 and 1.0); nothing
     * in this class reads them.
     */
    public double marginScale;
    public double scaleFactor;
    public double spacingScale;
    public double density;
    public double cellScale = 0.7;
    public int gridSpacing = 10;
    public int stackSpacing = 1;
    public boolean highlighted;
    private boolean handCursor;
    private Item activeThought;
    private String name;
    /**
     * One colour per COLOR_NAMES entry; the constructor leaves several slots null, so getColor can
     * return null and saveColors skips those slots.
     */
    private Color[] colors;
    /**
     * One flag per BOOLEAN_KEYS entry, read through isOptionSet and its aliases and written
     * through setBoolean, which ignores an index out of range.
     */
    private boolean[] optionFlags;
    /**
     * Setting strings by slot, as the getters read them: 0 language, 1 pending path, 2 mode, 3
     * encoding, 4 font family, 5 font title, 6 font style name, 7 pending name.
     */
    private String[] settingValues;
    private int bottomHeight;
    private int topOffset;
    /**
     * Integer values by slot; slot 3 is the font size that lineStep, the font cache and the
     * derived sizes all start from, and slots 2 and 3 are clamped when loaded.
     */
    private int[] valueTable;
    /**
     * Text values by slot; slot 3 is the font name used to build the font cache, and a non-empty
     * slot 0 makes isSameColor false.
     */
    private String[] titles;
    public int spacing;
    // Scales and counts chosen in the settings dialog (SettingsDialog2), kept with the profile's.
    public double reducedScale = 0.75;
    public double enlargedScale = 1.5;
    public double spacingFactor = 1.0;
    public double marginFactor = 1.0;
    public int visibleCount = 50;
    public int levelCount = 3;
    public boolean iconsShown = true;
    /**
     * Font and metrics caches for the four AWT styles (0 plain, 1 bold, 2 italic, 3 bold italic);
     * entry i holds size minSize + i, and all are null until buildFonts runs.
     */
    private Font[] fontsStyle0;
    private FontMetrics[] metricsStyle0;
    private Font[] fontsStyle1;
    private FontMetrics[] metricsStyle1;
    private Font[] fontsStyle2;
    private FontMetrics[] metricsStyle2;
    private Font[] fontsStyle3;
    private FontMetrics[] metricsStyle3;
    private int anchorX;
    private int anchorY;
    /**
     * The y coordinate getPanelLocation gives for panel 1; resize sets it to two fifths of the
     * height and adjustPoint moves it to a clamped pointer position.
     */
    public int panelY;
    /**
     * Vertical step of one text line, one and a half times the font size, used in the panelY
     * limits.
     */
    private int lineStep;
    /**
     * Current view size; resize compares against it so that an unchanged size costs nothing.
     */
    private Dimension size;
    public boolean loaded;
    public boolean dirty;
    /**
     * Size range the font cache covers; both stay 0 until fonts are built, so fontFor and
     * getMetrics then clamp every size to index 0 of a null array and return null.
     */
    private int minSize;
    private int maxSize;
    private boolean running;
    private boolean flagSet;
    private boolean flagOn;
    private boolean saved;
    private Item theme;
    // What the pointer is over and what is being dragged (read and set by the tools and painters).
    public TopicNode hoverNode;
    public TopicNode targetNode;
    public TopicNode hitNode;
    public TopicNode draggedNode;
    public com.evnorex.core.view.Link2 draggedLink;
    public int hitPart;
    // A free tip text the view shows at (tipX, tipY) (read by the tip painter).
    public String tipText;
    public int tipX;
    public int tipY;
    public int activePart;
    public int dragState;
    public int cursorState;
    public int zoneCode;
    public int mode;
    public int lastMode;
    public boolean dragging;
    public boolean locked;
    // The thought being made in the instant create popup: the thought shown as home, the one it is linked to,
    // the kind of link (2 child, 3 parent, 4 jump), and the point of the popup's field on the canvas.
    public TopicNode homeNode;
    public TopicNode anchorNode;
    public boolean creating;
    public int linkType;
    public int posX;
    public int posY;
    public TopicNode style;
    public TopicNode selectedStyle;
    public TopicNode fontStyle;
    /**
     * The selected link; changeCount counts how many times in a row setFile has been given this
     * same link.
     */
    private Link2 file;
    private boolean pressed;
    private boolean hovering;
    /**
     * When set, getEffectiveFile returns this link instead of file.
     */
    public Link2 overrideFile;
    /**
     * The selection as a Vector of Item; null and empty both count as an empty selection.
     */
    private Vector panels;
    public int sizeMode;
    private boolean busy;
    public Renderable renderer;
    public int spareA;
    public int spareB;
    /**
     * Two separate lists: recentFiles holds strings kept in insertion order without duplicates,
     * while recentPaths keeps the newest entry first.
     */
    private Vector recentFiles;
    private Vector recentPaths;
    public int lineCount;
    /**
     * Five-string entries added by addColorEntry and looked up by their first field in
     * findColorEntry.
     */
    private Vector savedTables;
    private boolean activeFlag;
    private Vector exportList;
    private boolean hidden;
    private boolean colorFlag;
    /**
     * The text property table that applyProperties and load read from and the putKey methods write
     * to.
     */
    private Hashtable properties;
    /**
     * The suggest box supplies areas 4 and 5 of getPanelBounds; the toolbar, while visible, pushes
     * panel 1 and its centre to the right.
     */
    private SuggestBox sidePanel;
    private SidePanel toolbar;
    private int scrollWidth;
    /**
     * When true, invertColor flips the brightness of every colour passed through it;
     * toggleHighlight flips this flag.
     */
    private boolean invertFlag;
    /**
     * hiddenFlag is the requested state, previousHidden the state seen by the last
     * updateVisibility call and appliedHidden the state last pushed to the suggest box.
     */
    private boolean hiddenFlag;
    private boolean previousHidden;
    private boolean appliedHidden;
    private int overlayWidth;
    /**
     * Rectangles reused by getPanelBounds for areas 0 to 3; each call overwrites the one it
     * returns.
     */
    private Rectangle fullRect;
    private Rectangle panelRect;
    private Rectangle topRect;
    private Rectangle bottomRect;
    private boolean visible;
    private boolean enabled;
    /**
     * Fields for a pending item that reset clears; setPending fills the name, size and level
     * together.
     */
    public int pendingX;
    public int pendingWidth;
    public String pendingName;
    public int pendingLevel;
    public int pendingSize;
    public String pendingTag;
    /**
     * Nesting depth of setBusy calls: each true adds one and each false subtracts one.
     */
    private int depth;
    /**
     * Extra bottom space subtracted from panel 1; nothing in this class sets it to anything but 0.
     */
    private int bottomPad;
    private int reservedInset;
    private int reservedMargin;
    private int changeCount;
    /**
     * The value passed with the last setOverrideFile or setStyleWithValue call, compared by
     * matchesValue.
     */
    private Object lastValue;
    public int pendingLimit;
    // Set while pointer moves must not update the hover state; the index of the focused item, -1 for none.
    public boolean suppressHover;
    public int focusedIndex = -1;
    /**
     * Calls of updateVisibility since hiddenFlag last changed.
     */
    int changeCounter;

    /**
     * Appends without checking for duplicates; getExportList returns the same Vector.
     */
    public final void addExportLine(final String s) {
        exportList.addElement(s);
    }

    /**
     * Returns the shared static array itself, so a change made by a caller would change key
     * lookups for every instance.
     */
    public final String[] getColorNames() {
        return ViewSettings.COLOR_NAMES;
    }

    public final Item getActiveThought() {
        return activeThought;
    }

    public final void setActiveThought(final Item activeThought) {
        this.activeThought = activeThought;
    }

    public final void setHighlighted(final boolean highlighted) {
        this.highlighted = highlighted;
    }

    /** Width kept free at the right of the top strip (for the overlay icon or a logo image). */
    public final void setOverlayWidth(final int overlayWidth) {
        this.overlayWidth = overlayWidth;
    }

    public final void setHandCursor(final boolean handCursor) {
        this.handCursor = handCursor;
    }

    public final boolean isHandCursor() {
        return handCursor;
    }

    public final Item getTheme() {
        return theme;
    }

    /**
     * Returns false and changes nothing when the size is unchanged. Otherwise lineStep becomes 1.5
     * times the font size and panelY two fifths of the height, raised to at least minLines ×
     * lineStep − lineStep / 2. For example, font size 12 gives lineStep 18; a height of 300 gives
     * panelY 120, and the floor for two lines is 27, so 120 stands.
     */
    final boolean resize(final int width, final int height) {
        if (width == size.width && height == size.height) {
            return false;
        }
        size.width = width;
        size.height = height;
        final int fontSize = getFontSize();
        lineStep = fontSize + fontSize / 2;
        panelY = size.height * 2 / 5;
        int minLines = 2;
        // Option 10 doubles the number of lines kept free above panelY, here and in adjustPoint.
        if (isOptionSet(10)) {
            minLines = 4;
        }
        if (panelY < minLines * lineStep - lineStep / 2) {
            panelY = minLines * lineStep - lineStep / 2;
        }
        return true;
    }

    /**
     * Only panel 1 is handled: the point's y is clamped in place between minLines × lineStep and
     * the panel height minus minLines × lineStep minus half a step, and panelY then takes it. With
     * lineStep 18, two lines and a panel height of 240, y is kept between 36 and 195. Any other
     * panel number leaves both the point and panelY unchanged.
     */
    public final void adjustPoint(final int panel, final Point point) {
        switch (panel) {
            case 1: {
                final Rectangle panelBounds = getPanelBounds(1);
                int minLines = 2;
                if (isOptionSet(10)) {
                    minLines = 4;
                }
                if (point.y < minLines * lineStep) {
                    point.y = minLines * lineStep;
                }
                if (point.y > panelBounds.height - minLines * lineStep - lineStep / 2) {
                    point.y = panelBounds.height - minLines * lineStep - lineStep / 2;
                }
                panelY = point.y;
            }
        }
    }

    public final void setDirty(final boolean dirty) {
        this.dirty = dirty;
    }

    public final void setFlagOn(final boolean flagOn) {
        this.flagOn = flagOn;
    }

    /**
     * Each putKey method stores its string in the property table under its own fixed key and
     * replaces any earlier value; Hashtable throws NullPointerException for a null value.
     */
    public final void putKeyOne(final String s) {
        properties.put(StringDecryptor.decrypt(""), s);
    }

    /**
     * Counts consecutive selections of the same link: selecting A three times gives 1, 2 and 3,
     * and selecting B next gives 1. A null link also sets the count to 1.
     */
    public final void setFile(final Link2 file) {
        if (file != null && file.isSame(this.file)) {
            ++changeCount;
        }
        else {
            changeCount = 1;
        }
        this.file = file;
    }

    /**
     * Stores the name in title slot 3 and then rebuilds every font, because the cache is keyed on
     * that name.
     */
    public final void setFontName(final String s) {
        setTitle(3, s);
        updateFontMetrics();
    }

    public final boolean isSidePanelShown() {
        return sidePanel != null;
    }

    public final String[] getBooleanKeys() {
        return ViewSettings.BOOLEAN_KEYS;
    }

    /**
     * Copies the RGB channels and sets alpha to n; the Color constructor throws
     * IllegalArgumentException for n outside 0 to 255.
     */
    public static Color withAlpha(final Color color, final int n) {
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), n);
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final String[] getTextKeys() {
        return ViewSettings.TEXT_KEYS;
    }

    public final void putKeyTwo(final String s) {
        properties.put(StringDecryptor.decrypt(""), s);
    }

    /**
     * Indexes the array directly, so unlike setTitle an index outside 0 to 5 throws.
     */
    public final String getTitle(final int n) {
        return titles[n];
    }

    public final void resetDepth() {
        depth = 0;
    }

    public final Link2 getFile() {
        return file;
    }

    /** The link the view has selected (the same as setFile). */
    public final void setCurrentLink(final Link2 link) {
        setFile(link);
    }

    public final void setLink(final Link2 link) {
        setFile(link);
    }

    /** Whether a mouse button is held down over the view. */
    public final void setPressed(final boolean pressed) {
        this.pressed = pressed;
    }

    public final boolean isPressed() {
        return pressed;
    }

    /** Whether the pointer is over the view. */
    public final void setHovering(final boolean hovering) {
        this.hovering = hovering;
    }

    public final boolean isHovering() {
        return hovering;
    }

    /**
     * Writes each non-empty entry under a prefix plus its position; n also advances for skipped
     * entries, so the keys keep the list positions.
     */
    private void saveRecentFiles(final Hashtable hashtable) {
        int n = 0;
        final Enumeration elements = recentFiles.elements();
        while (elements.hasMoreElements()) {
            final String s = (String) elements.nextElement();
            if (!StringUtils2.isEmpty(s)) {
                hashtable.put(StringDecryptor.decrypt("") + new Integer(n).toString(), s);
            }
            ++n;
        }
    }

    /**
     * Matches the name ignoring case and returns null both for an unknown name and for a known
     * slot that holds no colour.
     */
    private Color colorByName(final String s) {
        for (int i = 0; i < ViewSettings.COLOR_NAMES.length; ++i) {
            if (s.equalsIgnoreCase(ViewSettings.COLOR_NAMES[i])) {
                return colors[i];
            }
        }
        return null;
    }

    /**
     * Formats one colour channel as uppercase hexadecimal; a one-digit result gets a fixed prefix
     * first. For example, 171 gives "ab", which becomes "AB".
     */
    private String toHexByte(final int n) {
        String s = null;
        s = Integer.toHexString(new Integer(n));
        if (s.length() == 1) {
            s = StringDecryptor.decrypt("") + s;
        }
        s = s.toUpperCase();
        return s;
    }

    /**
     * Synchronized with buildFonts, so a lookup waits while the cache is being rebuilt; a null
     * array gives null instead of throwing.
     */
    private synchronized Font fontAt(final int n, final Font[] array) {
        Font font = null;
        if (array != null) {
            font = array[n];
        }
        return font;
    }

    /**
     * Does nothing when hex is null or the name is not a colour key. The text is parsed as base
     * 16, and Color(int) keeps only the low 24 bits, so the stored colour is opaque; any
     * exception, such as from malformed hex, is printed and the slot keeps its old colour.
     */
    public final void setColorFromHex(final String name, final String hex) {
        int rgb = 0;
        if (hex != null) {
            try {
                if (colorIndex(name) >= 0) {
                    rgb = Integer.valueOf(hex, 16);
                    setColor(colorIndex(name), new Color(rgb));
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * lastValue is recorded even when the link is rejected. A null link or one that isSame reports
     * as the current override returns false and keeps the old override; otherwise the override is
     * replaced and true is returned.
     */
    final boolean setOverrideFile(final Link2 overrideFile, final Object lastValue) {
        this.lastValue = lastValue;
        if (overrideFile == null) {
            return false;
        }
        if (this.overrideFile != null && overrideFile.isSame(this.overrideFile)) {
            return false;
        }
        this.overrideFile = overrideFile;
        return true;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Rebuilds the list from the toString of each Node2 in order, without the duplicate check that
     * addRecent applies.
     */
    public final void replaceRecentList(final Vector vector) {
        recentFiles.clear();
        for (int i = 0; i < vector.size(); ++i) {
            recentFiles.add(((Node2) vector.elementAt(i)).toString());
        }
    }

    public final int getAnchorY() {
        return anchorY;
    }

    public final Vector getRecentPaths() {
        return recentPaths;
    }

    public final Vector getRecentFiles() {
        return recentFiles;
    }

    public final int getColorCount() {
        return colors.length;
    }

    public final String getFontFamily() {
        return settingValues[4];
    }

    public final String[] getValueKeys() {
        return ViewSettings.VALUE_KEYS;
    }

    /**
     * Null fields are replaced by fixed default texts so that every entry has five non-null
     * strings; no check is made for an entry with the same first field.
     */
    public final void addColorEntry(String s, String s2, String s3, String s4, String s5) {
        final String[] array = new String[5];
        if (s == null) {
            s = StringDecryptor.decrypt("");
        }
        array[0] = s;
        if (s2 == null) {
            s2 = StringDecryptor.decrypt("");
        }
        array[1] = s2;
        if (s3 == null) {
            s3 = StringDecryptor.decrypt("");
        }
        array[2] = s3;
        if (s4 == null) {
            s4 = StringDecryptor.decrypt("");
        }
        array[3] = s4;
        if (s5 == null) {
            s5 = StringDecryptor.decrypt("");
        }
        array[4] = s5;
        savedTables.addElement(array);
    }

    public final void setProperties(final Hashtable properties) {
        this.properties = properties;
    }

    // Set when the page gives its preferences itself: the applet parameters are then not read.
    private boolean skipParameters;

    public final void setSkipParameters(final boolean skipParameters) {
        this.skipParameters = skipParameters;
    }

    public final boolean isSkipParameters() {
        return skipParameters;
    }

    /**
     * busy always reflects the last call, while depth tracks nesting: true, true, false leaves
     * depth at 1 but busy false. resetDepth sets depth back to 0.
     */
    public final void setBusy(final boolean busy) {
        this.busy = busy;
        if (busy) {
            ++depth;
        }
        else {
            --depth;
        }
    }

    /**
     * Truncates toward zero: font size 12 gives 8 and font size 10 gives 6.
     */
    public final int getThirdFontSize() {
        return (int) (getFontSize() / 1.5);
    }

    /**
     * Writes each non-null colour as six hex digits under its colour name; alpha is not written,
     * so a colour made with withAlpha comes back opaque.
     */
    private void saveColors(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.COLOR_NAMES.length; ++i) {
            final String s = ViewSettings.COLOR_NAMES[i];
            Color color;
            if ((color = colors[i]) != null) {
                String s2;
                if ((s2 = this.colorToHex(color)) == null) {
                    continue;
                }
                hashtable.put(s, s2);
            }
        }
    }

    /**
     * Returns null rather than an empty Vector when no entry has been added.
     */
    public final Vector getSavedTables() {
        if (savedTables.size() > 0) {
            return savedTables;
        }
        return null;
    }

    /**
     * clone copies field by field, so only the colour array is made new here; setColor on the copy
     * leaves the original alone, but the settings, flag, value and title arrays, the Vectors and
     * the property table stay shared. If clone throws CloneNotSupportedException the result is
     * null.
     */
    public final ViewSettings copy() {
        try {
            final ViewSettings viewSettings = (ViewSettings) this.clone();
            viewSettings.colors = new Color[colors.length];
            System.arraycopy(colors, 0, viewSettings.colors, 0, colors.length);
            return viewSettings;
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Two and a half times smaller than the third font size: font size 12 gives 8, then 8 / 2.5 =
     * 3.2, truncated to 3.
     */
    public final int getLineHeight() {
        return (int) (this.getThirdFontSize() / 2.5);
    }

    public final void putKeyThree(final String s) {
        properties.put(StringDecryptor.decrypt(""), s);
    }

    /**
     * Reads keys made of a prefix plus 0, 1, 2 and so on, and stops at the first index that has no
     * key, so entries after a gap are not read.
     */
    private void loadTables(final Hashtable hashtable) {
        int n = 0;
        String s = (String) hashtable.get(StringDecryptor.decrypt("") + new Integer(n).toString());
        while (s != null) {
            this.parseColorEntry(s);
            ++n;
            s = (String) hashtable.get(StringDecryptor.decrypt("") + new Integer(n).toString());
        }
    }

    public final Color getColor(final int n) {
        return colors[n];
    }

    /**
     * A non-empty title 0 makes the answer false at once; otherwise colours 0 and 1 are compared
     * by getRGB, which includes alpha.
     */
    public final boolean isSameColor() {
        if (this.getTitle(0) != null && this.getTitle(0).length() > 0) {
            return false;
        }
        final int rgb = this.getColor(1).getRGB();
        final int rgb2 = this.getColor(0).getRGB();
        return rgb == rgb2;
    }

    public final void setColorFlag(final boolean colorFlag) {
        this.colorFlag = colorFlag;
    }

    public final int getHalfFontSize() {
        return this.getFontSize() / 2;
    }

    /**
     * Returns the first entry whose first field equals s ignoring case, or null; the returned
     * array is the stored one.
     */
    public final String[] findColorEntry(final String s) {
        final Enumeration elements = savedTables.elements();
        while (elements.hasMoreElements()) {
            final String[] array = (String[]) elements.nextElement();
            if (array[0].equalsIgnoreCase(s)) {
                return array;
            }
        }
        return null;
    }

    public final String getName() {
        return name;
    }

    public final void setTheme(final Item theme) {
        this.theme = theme;
    }

    public final String getFontName() {
        return this.getTitle(3);
    }

    public final void setPendingNameSlot(final String s) {
        settingValues[7] = s;
    }

    /**
     * Clears the per-item pending and style state and the override link; the selected link,
     * colours and settings are kept.
     */
    public final void reset() {
        sizeMode = 0;
        fontStyle = null;
        if (style != null) {
            int ignored = 0;
        }
        style = null;
        overrideFile = null;
        dirty = false;
        loaded = false;
        selectedStyle = null;
        pendingX = 0;
        pendingWidth = 0;
        pendingName = null;
        pendingSize = 0;
        pendingLevel = 0;
        pendingTag = null;
    }

    /**
     * Stops at the first selected item for which item.relationTo gives a non-zero result for that
     * item's id; returns false for a null item or no selection.
     */
    public final boolean containsRelated(final Item item) {
        boolean b = false;
        if (panels != null && item != null) {
            final Enumeration elements = panels.elements();
            while (elements.hasMoreElements() && !b) {
                final Item item2 = (Item) elements.nextElement();
                if (item.relationTo(item2.getId()) != 0) {
                    b = true;
                }
            }
        }
        return b;
    }

    /**
     * Synchronized like fontAt so that it does not read the metrics arrays while buildFonts is
     * replacing them.
     */
    private synchronized FontMetrics metricAt(final int n, final FontMetrics[] array) {
        FontMetrics fontMetrics = null;
        if (array != null) {
            fontMetrics = array[n];
        }
        return fontMetrics;
    }

    /**
     * Same key scheme as loadTables with its own prefix; each value goes through addRecent, so
     * duplicates are dropped and the prefix rewrite applies.
     */
    private void loadRecent(final Hashtable hashtable) {
        int n = 0;
        String s = (String) hashtable.get(StringDecryptor.decrypt("") + new Integer(n).toString());
        while (s != null) {
            this.addRecent(s);
            ++n;
            s = (String) hashtable.get(StringDecryptor.decrypt("") + new Integer(n).toString());
        }
    }

    public final Link2 getEffectiveFile() {
        if (overrideFile != null) {
            return overrideFile;
        }
        return file;
    }

    public final boolean isFlagOn() {
        return flagOn;
    }

    public final boolean isHidden() {
        return hidden;
    }

    /**
     * Builds four parallel font and metrics arrays, one per style, each holding n = maxSize −
     * minSize + 1 sizes; a null Graphics leaves the old cache and range untouched. For example,
     * sizes 1 to 48 give arrays of 48 entries, with size 12 at index 11.
     */
    private synchronized void buildFonts(final Graphics graphics, final String s, final int minSize, final int maxSize) {
        if (graphics == null) {
            return;
        }
        this.minSize = minSize;
        this.maxSize = maxSize;
        final int n = maxSize - minSize + 1;
        fontsStyle0 = new Font[n];
        metricsStyle0 = new FontMetrics[n];
        this.buildStyle(graphics, s, minSize, maxSize, 0, fontsStyle0, metricsStyle0);
        fontsStyle1 = new Font[n];
        metricsStyle1 = new FontMetrics[n];
        this.buildStyle(graphics, s, minSize, maxSize, 1, fontsStyle1, metricsStyle1);
        fontsStyle2 = new Font[n];
        metricsStyle2 = new FontMetrics[n];
        this.buildStyle(graphics, s, minSize, maxSize, 2, fontsStyle2, metricsStyle2);
        fontsStyle3 = new Font[n];
        metricsStyle3 = new FontMetrics[n];
        this.buildStyle(graphics, s, minSize, maxSize, 3, fontsStyle3, metricsStyle3);
    }

    public final int getTopOffset() {
        return topOffset;
    }

    public final void setFontStyleName(final String s) {
        settingValues[6] = s;
    }

    /**
     * Joins the three channels as hex pairs in red, green, blue order and ignores alpha; null
     * gives null.
     */
    private String colorToHex(final Color color) {
        if (color == null) {
            return null;
        }
        String s = null;
        final int red = color.getRed();
        final int green = color.getGreen();
        final int blue = color.getBlue();
        s = this.toHexByte(red) + this.toHexByte(green) + this.toHexByte(blue);
        return s;
    }

    public final void putKeyFour(final String s) {
        properties.put(StringDecryptor.decrypt(""), s);
    }

    /**
     * Ignores an index outside the VALUE_KEYS range instead of throwing.
     */
    public final void setValue(final int n, final int n2) {
        if (n < 0 || n >= ViewSettings.VALUE_KEYS.length) {
            return;
        }
        valueTable[n] = n2;
    }

    public final void setPending(final String pendingName, final int pendingSize, final int pendingLevel) {
        this.pendingName = pendingName;
        this.pendingSize = pendingSize;
        this.pendingLevel = pendingLevel;
    }

    /**
     * Each channel lies halfway between colour 1 and colour 0, with the half-difference truncated
     * toward zero. For example, colour 0 (200, 100, 50) and colour 1 (100, 100, 150) give (150,
     * 100, 100).
     */
    public final Color getMidColor() {
        final Color color = this.getColor(0);
        final Color color2 = this.getColor(1);
        final int n = (color.getRed() - color2.getRed()) / 2;
        final int n2 = (color.getGreen() - color2.getGreen()) / 2;
        final int n3 = (color.getBlue() - color2.getBlue()) / 2;
        return new Color(color2.getRed() + n, color2.getGreen() + n2, color2.getBlue() + n3);
    }

    public final String getPendingName() {
        return settingValues[7];
    }

    /**
     * Compares setting slot 2 ignoring case against two fixed texts: the first gives 10, the
     * second 1, and anything else, including null, gives 0, which load rejects.
     */
    public final int getModeIndex() {
        final String s = settingValues[2];
        int n = 0;
        if (s != null) {
            if (s.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                n = 10;
            }
            else if (s.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                n = 1;
            }
        }
        return n;
    }

    /**
     * Starts from the centre of panel n; while the toolbar is visible, the centre's x is shifted
     * by the toolbar's right edge. For panel 1 the y is then replaced by panelY. With a toolbar
     * ending at x 80 and a panel of 320 by 250, the point is (240, 125) before that replacement.
     */
    public final Point getPanelLocation(final int n) {
        final Rectangle panelBounds = this.getPanelBounds(n);
        Point point = null;
        if (this.isPanelVisible()) {
            int x = 0;
            if (this.isPanelVisible()) {
                final Rectangle bounds = toolbar.getBounds();
                x = bounds.x + bounds.width;
            }
            point = new Point(panelBounds.width / 2 + x, panelBounds.height / 2);
        }
        else {
            point = new Point(panelBounds.width / 2, panelBounds.height / 2);
        }
        switch (n) {
            case 1: {
                final Point point2 = point;
                point2.y = panelY;
            }
        }
        return point;
    }

    /**
     * Fills entry i with the font of size n + i in style n3 and measures it on the given Graphics;
     * both arrays need room for n2 − n + 1 entries.
     */
    private void buildStyle(final Graphics graphics, final String s, final int n, final int n2, final int n3, final Font[] array, final FontMetrics[] array2) {
        for (int i = 0; i < n2 - n + 1; ++i) {
            array[i] = new Font(s, n3, n + i);
            array2[i] = graphics.getFontMetrics(array[i]);
        }
    }

    public final int getAnchorX() {
        return anchorX;
    }

    public final String getLanguage() {
        return settingValues[0];
    }

    /**
     * An entry whose token count is not a multiple of five is dropped; with ten tokens only the
     * first five are used. StringTokenizer returns no empty tokens, so a field that was empty when
     * saved lowers the count.
     */
    private void parseColorEntry(final String s) {
        final StringTokenizer stringTokenizer = new StringTokenizer(s, StringDecryptor.decrypt(""));
        if (stringTokenizer.countTokens() % 5 != 0) {
            return;
        }
        final String nextToken = stringTokenizer.nextToken();
        final String nextToken2 = stringTokenizer.nextToken();
        final String nextToken3 = stringTokenizer.nextToken();
        final String nextToken4 = stringTokenizer.nextToken();
        final String nextToken5 = stringTokenizer.nextToken();
        this.addColorEntry(nextToken, nextToken2, nextToken3, nextToken4, nextToken5);
    }

    /**
     * The font size that resize, the font cache and the derived sizes build on; loadValues keeps
     * it between 6 and 15.
     */
    public final int getFontSize() {
        return this.getValue(3);
    }

    /**
     * Compares each entry by equals and removes a matching entry at its position; a null argument
     * is ignored.
     */
    public final void removeRecent(final String s) {
        if (s == null) {
            return;
        }
        int n = 0;
        final Enumeration elements = recentFiles.elements();
        while (elements.hasMoreElements()) {
            final String s2 = (String) elements.nextElement();
            if (s2 != null && s2.equals(s)) {
                recentFiles.removeElementAt(n);
            }
            ++n;
        }
    }

    public final void setActive(final boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    /**
     * Empties both recent lists at once.
     */
    public final void clearRecent() {
        recentFiles.removeAllElements();
        recentPaths.removeAllElements();
    }

    public final void setTopOffset(final int topOffset) {
        this.topOffset = topOffset;
    }

    public final boolean containsPanel(final Item item) {
        return panels != null && panels.indexOf(item) >= 0;
    }

    public final void setIconsShown(final boolean iconsShown) {
        this.iconsShown = iconsShown;
    }

    public final void setHiddenFlag(final boolean hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
    }

    public final void setStyle(final TopicNode style) {
        this.style = style;
    }

    /**
     * True when no value was recorded or the recorded one equals o, so a null record matches
     * anything.
     */
    public final boolean matchesValue(final Object o) {
        return lastValue == null || lastValue.equals(o);
    }

    /**
     * Returns the colour key for an index, or null outside the colour key range.
     */
    private String colorKey(final int n) {
        if (n < 0 || n >= ViewSettings.COLOR_NAMES.length) {
            return null;
        }
        return ViewSettings.COLOR_NAMES[n];
    }

    public final int getChangeCount() {
        return changeCount;
    }

    public final FontMetrics getFontMetrics(final int n) {
        return this.getMetrics(n, 0);
    }

    public final void setBottom(final int bottomHeight) {
        this.bottomHeight = bottomHeight;
    }

    /**
     * Draws on a one-pixel image only to obtain a Graphics for measuring, then builds sizes 1 to
     * four times the font size in title slot 3's font. Disposing the graphics and flushing the
     * image afterwards frees them.
     */
    public final void updateFontMetrics() {
        final BufferedImage bufferedImage = new BufferedImage(1, 1, 4);
        final Graphics2D graphics = (Graphics2D) bufferedImage.getGraphics();
        if (graphics != null) {
            this.buildFonts(graphics, this.getTitle(3), 1, this.getValue(3) * 4);
            graphics.dispose();
        }
        else {
            fontsStyle0 = null;
        }
        bufferedImage.flush();
    }

    /**
     * Only colour names that appear in the table are changed; the other slots keep their current
     * colours.
     */
    private void loadColorsFrom(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.COLOR_NAMES.length; ++i) {
            final String s = (String) hashtable.get(ViewSettings.COLOR_NAMES[i]);
            if (s != null) {
                this.setColorFromHex(ViewSettings.COLOR_NAMES[i], s);
            }
        }
    }

    /**
     * Writes only non-null setting strings, so a slot that was never set is absent from the result
     * rather than empty.
     */
    private void saveSettings(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.SETTING_KEYS.length; ++i) {
            final String s = ViewSettings.SETTING_KEYS[i];
            final String s2;
            if ((s2 = settingValues[i]) != null) {
                hashtable.put(s, s2);
            }
        }
    }

    /**
     * Static lookup of a colour name ignoring case; -1 means no such name, and a null name makes
     * equalsIgnoreCase throw.
     */
    private static int colorIndex(final String name) {
        for (int i = 0; i < ViewSettings.COLOR_NAMES.length; ++i) {
            if (name.equalsIgnoreCase(ViewSettings.COLOR_NAMES[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sizes outside 6 to 35 are ignored. An accepted size is stored in slot 3 and the cache is
     * rebuilt for sizes 1 to four times it, so a size of 10 gives fonts 1 to 40.
     */
    public final void applyFontSize(final Graphics graphics, final int n) {
        if (n < 6 || n > 35) {
            return;
        }
        this.setValue(3, n);
        this.buildFonts(graphics, this.getTitle(3), 1, n * 4);
    }

    public final Font getFont(final int n) {
        return this.fontFor(n, 0);
    }

    /**
     * Renames a path prefix in recentPaths: an entry is rewritten when it equals s or continues
     * with File.pathSeparatorChar right after s. With s "old" and s2 "new", an entry "old"
     * followed by that separator and more text keeps its tail after "new", while "older" is left
     * alone. Any exception for an entry leaves that entry as it was and the loop goes on.
     */
    public final void renameRecent(final String s, final String s2) {
        Node2 wrap = null;
        for (int i = 0; i < recentPaths.size(); ++i) {
            try {
                final Node2 node2;
                final String s3;
                if ((s3 = PathUtil.unwrap(node2 = (Node2) recentPaths.elementAt(i))).startsWith(s) && (s3.length() == s.length() || s3.charAt(s.length()) == File.pathSeparatorChar)) {
                    wrap = PathUtil.wrap(s2 + s3.substring(s.length()));
                    recentPaths.setElementAt(wrap, i);
                }
            }
            catch (Exception ex) {}
        }
    }

    /**
     * Returns the colour unchanged unless invertFlag is on. Otherwise the HSB brightness becomes 1
     * minus itself but no lower than half the saturation, and the hue is kept: white (brightness
     * 1, saturation 0) becomes black, while a colour with saturation 1 and brightness 0.9 ends at
     * brightness 0.5, not 0.1.
     */
    public final Color invertColor(final Color color) {
        if (!invertFlag) {
            return color;
        }
        final float[] rgBtoHSB = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        rgBtoHSB[2] = 1.0f - rgBtoHSB[2];
        if (rgBtoHSB[1] * 0.5f > rgBtoHSB[2]) {
            rgBtoHSB[2] = rgBtoHSB[1] * 0.5f;
        }
        return new Color(Color.HSBtoRGB(rgBtoHSB[0], rgBtoHSB[1], rgBtoHSB[2]));
    }

    public final boolean isFlagSet() {
        return flagSet;
    }

    public final boolean isEmpty() {
        return panels == null || panels.size() <= 0;
    }

    /** The number of items in the view's selection (its panels). */
    public final int getItemCount() {
        return panels == null ? 0 : panels.size();
    }

    /**
     * Panel 1's left edge and centre move only while this is true.
     */
    public final boolean isPanelVisible() {
        return toolbar != null && toolbar.isVisible();
    }

    public final int getValue(final int n) {
        return valueTable[n];
    }

    public final TopicNode getStyle() {
        return style;
    }

    public final void setSaved(final boolean saved) {
        this.saved = saved;
    }

    /**
     * Every TEXT_KEYS entry equal to s ignoring case gets the text; an unknown key changes
     * nothing.
     */
    public final void setTextFor(final String s, final String s2) {
        for (int i = 0; i < ViewSettings.TEXT_KEYS.length; ++i) {
            if (ViewSettings.TEXT_KEYS[i].equalsIgnoreCase(s)) {
                this.setTitle(i, s2);
            }
        }
    }

    /**
     * Booleans are loaded before values on purpose, because loadValues clamps value 2 according to
     * option 3 and so needs the option from the same table. The setting strings are not read here;
     * load does that. Without a property table nothing changes.
     */
    public final void applyProperties() {
        if (properties == null) {
            return;
        }
        this.loadBooleans(properties);
        this.loadValues(properties);
        this.loadTitles(properties);
        this.loadColorsFrom(properties);
        this.loadTables(properties);
        this.loadRecent(properties);
        this.loadRecentFiles(properties);
    }

    public final void setHidden(final boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Ignores an index outside the colour array; null is accepted and clears the slot.
     */
    public final void setColor(final int n, final Color color) {
        if (n < 0 || n >= colors.length) {
            return;
        }
        colors[n] = color;
    }

    public final void setSizes(final int anchorX, final int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public final String[] getSettingKeys() {
        return ViewSettings.SETTING_KEYS;
    }

    /**
     * Vector.clone copies the list but not the items, so adding to or removing from the copy
     * leaves the selection alone.
     */
    public final Vector getPanelsCopy() {
        if (panels != null) {
            return (Vector) panels.clone();
        }
        return null;
    }

    public final boolean isColorFlag() {
        return colorFlag;
    }

    public final int getMargin() {
        return bottomHeight;
    }

    /**
     * Copies every declared field, static ones included, from the other instance by reflection,
     * except fields whose toString contains the text StringDecryptor.decrypt gives. A field that
     * reflection refuses to set, such as a final one, throws IllegalAccessException, which is
     * printed while the loop goes on. Arrays and Vectors are copied by reference, so both
     * instances then share them.
     */
    public final void copyFieldsFrom(final ViewSettings viewSettings) {
        final Field[] declaredFields = this.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; ++i) {
            try {
                if (declaredFields[i].toString().indexOf(StringDecryptor.decrypt("")) < 0) {
                    declaredFields[i].set(this, declaredFields[i].get(viewSettings));
                }
            }
            catch (IllegalArgumentException ex) {
                System.out.println(StringDecryptor.decrypt("") + ex.getClass().getName() + StringDecryptor.decrypt("") + declaredFields[i].getName() + StringDecryptor.decrypt("") + declaredFields[i].toString());
            }
            catch (IllegalAccessException ex2) {
                System.out.println(StringDecryptor.decrypt("") + ex2.getClass().getName() + StringDecryptor.decrypt("") + declaredFields[i].getName() + StringDecryptor.decrypt("") + declaredFields[i].toString());
            }
        }
    }

    public final void setRunning(final boolean running) {
        this.running = running;
    }

    public final void setPanels(final Vector panels) {
        this.panels = panels;
    }

    public final void toggleHighlight() {
        invertFlag = !invertFlag;
    }

    /**
     * Clamps n into the built range and picks the array by style, with any style other than 1, 2
     * or 3 giving plain. With sizes 1 to 48 built, asking for 60 gives the size-48 metrics.
     */
    public final FontMetrics getMetrics(int n, final int n2) {
        FontMetrics fontMetrics = null;
        if (n < minSize) {
            n = minSize;
        }
        if (n > maxSize) {
            n = maxSize;
        }
        switch (n2) {
            case 1: {
                fontMetrics = this.metricAt(n - minSize, metricsStyle1);
                break;
            }
            case 2: {
                fontMetrics = this.metricAt(n - minSize, metricsStyle2);
                break;
            }
            case 3: {
                fontMetrics = this.metricAt(n - minSize, metricsStyle3);
                break;
            }
            default: {
                fontMetrics = this.metricAt(n - minSize, metricsStyle0);
                break;
            }
        }
        return fontMetrics;
    }

    /**
     * Indexes the flag array directly, so an index outside 0 to 44 throws, unlike setBoolean,
     * which ignores it.
     */
    public final boolean isOptionSet(final int n) {
        return optionFlags[n];
    }

    /**
     * Replaces every entry equal to s with s2 and keeps its position.
     */
    public final void replaceRecent(final String s, final String s2) {
        for (int i = 0; i < recentFiles.size(); ++i) {
            if (((String) recentFiles.elementAt(i)).equals(s)) {
                recentFiles.setElementAt(s2, i);
            }
        }
    }

    /**
     * Every VALUE_KEYS entry equal to s ignoring case gets the value, through the range check in
     * setValue.
     */
    public final void setValueFor(final String s, final int n) {
        for (int i = 0; i < ViewSettings.VALUE_KEYS.length; ++i) {
            if (ViewSettings.VALUE_KEYS[i].equalsIgnoreCase(s)) {
                this.setValue(i, n);
            }
        }
    }

    /**
     * A fixed 15, the same upper limit loadValues applies to the font size.
     */
    public final int getMaxFontSize() {
        return 15;
    }

    public final void setSuggestBox(final SuggestBox sidePanel) {
        this.sidePanel = sidePanel;
    }

    /** Registers the suggest box shown over the view (as setSuggestBox). */
    public final void attachTo(final SuggestBox box) {
        setSuggestBox(box);
    }

    /** Sets the bottom margin that getMargin gives. */
    public final void setMargin(final int margin) {
        setBottom(margin);
    }

    public final String getFontStyleName() {
        return settingValues[6];
    }

    public final void setScrollWidth(final int scrollWidth) {
        this.scrollWidth = scrollWidth;
    }

    /**
     * Builds the cache only when no plain fonts exist yet, so repeated calls are cheap;
     * updateFontMetrics or applyFontSize rebuild it after a change.
     */
    public final void initFonts(final Image image) {
        if (fontsStyle0 == null && image != null) {
            final Graphics graphics = image.getGraphics();
            this.buildFonts(graphics, this.getTitle(3), 1, this.getValue(3) * 4);
            graphics.dispose();
        }
    }

    /**
     * Only keys present in the table change a title; missing keys keep the current text.
     */
    private void loadTitles(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.TEXT_KEYS.length; ++i) {
            final String s = (String) hashtable.get(ViewSettings.TEXT_KEYS[i]);
            if (s != null) {
                this.setTitle(i, s);
            }
        }
    }

    public final Vector getExportList() {
        return exportList;
    }

    public final int getLineStep() {
        return lineStep;
    }

    public final TopicNode getFontStyle() {
        return fontStyle;
    }

    public final Hashtable getProperties() {
        return properties;
    }

    private void saveTitles(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.TEXT_KEYS.length; ++i) {
            final String s = ViewSettings.TEXT_KEYS[i];
            final String s2;
            if ((s2 = titles[i]) != null) {
                hashtable.put(s, s2);
            }
        }
    }

    // The side panel follows the hidden flag only once it has stayed unchanged for more than one call.
    public final void updateVisibility() {
        if (hiddenFlag != previousHidden) {
            changeCounter = 0;
            previousHidden = hiddenFlag;
            return;
        }
        ++changeCounter;
        if (changeCounter > 1 && previousHidden != appliedHidden) {
            if (sidePanel != null) {
                sidePanel.setVisible(!previousHidden);
            }
            appliedHidden = previousHidden;
        }
    }

    /**
     * A string that starts with a fixed prefix has its first eight characters replaced by another
     * fixed text before the duplicate check. It is appended only when no entry equals it, so the
     * order of first additions is kept.
     */
    public final void addRecent(String string) {
        if (string == null) {
            return;
        }
        if (string.startsWith(StringDecryptor.decrypt(""))) {
            string = StringDecryptor.decrypt("") + string.substring(8);
        }
        boolean b = false;
        final Enumeration elements = recentFiles.elements();
        while (elements.hasMoreElements()) {
            final String s = (String) elements.nextElement();
            if (string.equals(s)) {
                b = true;
            }
        }
        if (!b) {
            recentFiles.addElement(string);
        }
    }

    /**
     * Builds a new table from the settings, flags, values, titles, colours, saved entries and
     * recentFiles. Null settings, titles and colours are left out, while every flag and value is
     * written.
     */
    public final Hashtable exportProperties() {
        final Hashtable hashtable = new Hashtable();
        this.saveSettings(hashtable);
        this.saveBooleans(hashtable);
        this.saveValues(hashtable);
        this.saveTitles(hashtable);
        this.saveColors(hashtable);
        this.saveTables(hashtable);
        this.saveRecentFiles(hashtable);
        return hashtable;
    }

    public final String getFontTitle() {
        return settingValues[5];
    }

    /**
     * Does nothing when s is already in the list. Otherwise n at or past the end appends and a
     * negative n inserts at the front: with three entries, 5 appends, −2 goes first and 1 goes
     * second.
     */
    public final void insertRecent(final int n, final String s) {
        if (s == null) {
            return;
        }
        final Enumeration elements = recentFiles.elements();
        boolean b = false;
        while (elements.hasMoreElements()) {
            final String s2 = (String) elements.nextElement();
            if (s.equals(s2)) {
                b = true;
                break;
            }
        }
        if (!b) {
            if (n >= recentFiles.size()) {
                recentFiles.add(s);
            }
            else {
                recentFiles.add((n < 0) ? 0 : n, s);
            }
        }
    }

    /**
     * Writes the property table, not setting slot 7, which is what getPendingName reads;
     * setPendingNameSlot writes that slot.
     */
    public final void setPendingName(final String s) {
        properties.put(StringDecryptor.decrypt(""), s);
    }

    /**
     * A present key sets its flag to true only when the value equals one fixed text ignoring case;
     * any other value sets it to false, and a missing key leaves the flag as it is.
     */
    private void loadBooleans(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.BOOLEAN_KEYS.length; ++i) {
            final String s = (String) hashtable.get(ViewSettings.BOOLEAN_KEYS[i]);
            if (s != null) {
                if (s.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                    this.setBoolean(i, true);
                }
                else {
                    this.setBoolean(i, false);
                }
            }
        }
    }

    /**
     * Writes every slot as a decimal string, including zeros, so a value slot is never absent from
     * an export.
     */
    private void saveValues(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.VALUE_KEYS.length; ++i) {
            final String s = ViewSettings.VALUE_KEYS[i];
            final String string = new Integer(valueTable[i]).toString();
            hashtable.put(s, string);
        }
    }

    public final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    /**
     * Copies each setting string present in the table over its slot; absent keys keep the current
     * value. The mode check runs after the copy, so when it throws IllegalArgumentException the
     * new strings are already in place.
     */
    public final void load() throws IllegalArgumentException {
        if (properties == null) {
            return;
        }
        for (int i = 0; i < ViewSettings.SETTING_KEYS.length; ++i) {
            final String s = (String) properties.get(ViewSettings.SETTING_KEYS[i]);
            if (s != null) {
                settingValues[i] = s;
            }
        }
        if (this.getModeIndex() == 0) {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Joins the five fields of each entry with separator texts before and between them, as
     * parseColorEntry splits them, and stores the result under a prefix plus its position.
     */
    private void saveTables(final Hashtable hashtable) {
        int n = 0;
        final Enumeration elements = savedTables.elements();
        while (elements.hasMoreElements()) {
            final String[] array = (String[]) elements.nextElement();
            String s = null;
            s = array[0] + StringDecryptor.decrypt("");
            for (int i = 1; i < 5; ++i) {
                s = s.concat(array[i]);
                if (i != 4) {
                    s = s.concat(StringDecryptor.decrypt(""));
                }
            }
            if (!StringUtils2.isEmpty(s)) {
                hashtable.put(StringDecryptor.decrypt("") + new Integer(n).toString(), s);
            }
            ++n;
        }
    }

    public final Vector getRecentList() {
        return recentFiles;
    }

    /**
     * Every flag is written as one of two fixed texts, and loadBooleans reads back as true only
     * the text it compares against.
     */
    private void saveBooleans(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.BOOLEAN_KEYS.length; ++i) {
            final String s = ViewSettings.BOOLEAN_KEYS[i];
            final boolean b = optionFlags[i];
            String string = StringDecryptor.decrypt("");
            if (b) {
                string = StringDecryptor.decrypt("");
            }
            hashtable.put(s, string);
        }
    }

    public final void setToolbar(final SidePanel toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Sets every default before any property is read. The settings, flag, title and colour arrays
     * are sized to match their key lists. The overlay width starts at the width of an ImageOverlay
     * icon.
     */
    public ViewSettings() {
        this.marginScale = 0.3;
        this.scaleFactor = 3.0;
        this.spacingScale = 1.2;
        this.density = 1.0;
        this.spacing = 5;
        this.pendingLimit = 10;
        this.lastValue = null;
        this.enabled = true;
        this.topOffset = 0;
        this.bottomHeight = 0;
        this.reservedInset = 0;
        this.reservedMargin = 0;
        this.bottomPad = 0;
        this.overlayWidth = new ImageOverlay().getIconSize().width;
        this.fullRect = new Rectangle();
        this.panelRect = new Rectangle();
        this.topRect = new Rectangle();
        this.bottomRect = new Rectangle();
        this.size = new Dimension(0, 0);
        this.busy = false;
        this.depth = 0;
        this.anchorX = 0;
        this.anchorY = 0;
        this.flagOn = false;
        this.visible = true;
        this.running = false;
        this.flagSet = false;
        this.saved = false;
        this.panelY = 0;
        this.name = null;
        this.changeCount = 0;
        this.theme = null;
        // Setting slots 6 and 7 start as empty strings, so getFontStyleName and getPendingName do
        // not return null before anything is loaded.
        final String[] settings = new String[10];
        settings[6] = "";
        settings[7] = "";
        this.settingValues = settings;
        // Options listed here start on; every other one starts off until loadBooleans or
        // setBoolean changes it.
        final boolean[] flags = new boolean[45];
        flags[1] = true;
        flags[2] = true;
        flags[4] = true;
        flags[5] = true;
        flags[7] = true;
        flags[8] = true;
        flags[9] = true;
        flags[13] = true;
        flags[14] = true;
        flags[15] = true;
        flags[16] = true;
        flags[17] = true;
        flags[18] = true;
        flags[19] = true;
        flags[20] = true;
        flags[23] = true;
        flags[25] = true;
        flags[29] = true;
        flags[30] = true;
        flags[31] = true;
        flags[32] = true;
        flags[33] = true;
        flags[34] = true;
        flags[36] = true;
        flags[39] = true;
        flags[44] = true;
        this.optionFlags = flags;
        this.valueTable = new int[] {};
        // Only title slots 3 (the font name) and 5 get default texts; the others stay null and are
        // left out of an export.
        final String[] titleValues = new String[6];
        titleValues[3] = StringDecryptor.decrypt("");
        titleValues[5] = StringDecryptor.decrypt("");
        this.titles = titleValues;
        // Opaque defaults given as 24-bit RGB integers; slots not listed stay null.
        final Color[] colorValues = new Color[38];
        colorValues[0] = new Color(16777215);
        colorValues[1] = new Color(14414335);
        colorValues[2] = new Color(0);
        colorValues[3] = new Color(6710886);
        colorValues[7] = new Color(39219);
        colorValues[8] = new Color(0);
        colorValues[9] = new Color(248620);
        colorValues[11] = new Color(44521);
        colorValues[12] = new Color(248620);
        colorValues[13] = new Color(4112102);
        colorValues[15] = new Color(102);
        colorValues[16] = new Color(9353453);
        colorValues[17] = new Color(9353453);
        colorValues[18] = new Color(0);
        colorValues[19] = new Color(16777215);
        colorValues[20] = new Color(16776960);
        colorValues[23] = new Color(33448);
        colorValues[25] = new Color(33448);
        colorValues[26] = new Color(248620);
        colorValues[33] = new Color(255);
        colorValues[34] = new Color(13421772);
        colorValues[35] = new Color(16777215);
        colorValues[36] = new Color(13369344);
        colorValues[37] = new Color(248620);
        this.colors = colorValues;
        this.savedTables = new Vector();
        this.recentFiles = new Vector();
        this.recentPaths = new Vector();
        this.exportList = new Vector();
        this.colorFlag = false;
        this.fontsStyle0 = null;
        this.metricsStyle0 = null;
        this.fontsStyle1 = null;
        this.metricsStyle1 = null;
        this.fontsStyle2 = null;
        this.metricsStyle2 = null;
        this.fontsStyle3 = null;
        this.metricsStyle3 = null;
        this.minSize = 0;
        this.maxSize = 0;
        this.lineStep = 0;
        this.activeFlag = false;
        this.hidden = false;
        this.properties = new Hashtable();
        this.sidePanel = null;
        this.toolbar = null;
        this.panels = null;
        this.scrollWidth = 0;
        this.invertFlag = false;
        this.hiddenFlag = false;
        this.previousHidden = false;
        this.appliedHidden = false;
        this.changeCounter = 0;
        // The size is replaced with the shared default width and height, and lineStep is derived
        // from the font size in the same way resize derives it.
        this.size = new Dimension(ViewDefaults.DEFAULT_WIDTH, ViewDefaults.DEFAULT_HEIGHT);
        final int fontSize = this.getFontSize();
        this.lineStep = fontSize + fontSize / 2;
        // reset runs last so that the pending and style fields start in their cleared state.
        this.reset();
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isOptionOn(final int n) {
        return isOptionSet(n);
    }

    public final boolean hasOption(final int n) {
        return isOptionSet(n);
    }

    public final void setOption(final int n, final boolean b) {
        setBoolean(n, b);
    }

    public final void setFlag(final int n, final boolean b) {
        setBoolean(n, b);
    }

    /**
     * Reads the slot directly, so an index outside 0 to 9 throws here while setString ignores it.
     */
    public final String getString(final int n) {
        return settingValues[n];
    }

    public final void setString(final int n, final String s) {
        if (n >= 0 && n < ViewSettings.SETTING_KEYS.length) {
            settingValues[n] = s;
        }
    }

    public final int getInt(final int n) {
        return getValue(n);
    }

    public final void setInt(final int n, final int n2) {
        setValue(n, n2);
    }

    public final void setBoolean(final int n, final boolean b) {
        if (n >= 0 && n < ViewSettings.BOOLEAN_KEYS.length) {
            optionFlags[n] = b;
        }
    }

    /**
     * Same key scheme as loadRecent with its own prefix; each value goes through addRecentFirst,
     * so the last stored index ends up first in recentPaths.
     */
    private void loadRecentFiles(final Hashtable hashtable) {
        int n = 0;
        String s = (String) hashtable.get(StringDecryptor.decrypt("") + new Integer(n).toString());
        while (s != null) {
            this.addRecentFirst(s);
            ++n;
            s = (String) hashtable.get(StringDecryptor.decrypt("") + new Integer(n).toString());
        }
    }

    public final void setTitle(final int n, final String s) {
        if (n < 0 || n >= ViewSettings.TEXT_KEYS.length) {
            return;
        }
        titles[n] = s;
    }

    public final String getEncoding() {
        return settingValues[3];
    }

    public final boolean isBusy() {
        return busy;
    }

    public final int getScrollWidth() {
        return scrollWidth;
    }

    public final boolean isVisible() {
        return visible;
    }

    /**
     * Each present key is parsed as a decimal integer and clamped for slots 2 and 3 before being
     * stored. A non-numeric value makes Integer.parseInt throw NumberFormatException, which leaves
     * the method, and slots after it stay unchanged.
     */
    private void loadValues(final Hashtable hashtable) {
        for (int i = 0; i < ViewSettings.VALUE_KEYS.length; ++i) {
            final String s = (String) hashtable.get(ViewSettings.VALUE_KEYS[i]);
            if (s != null) {
                int parseIntOrZero = this.parseIntOrZero(s);
                switch (i) {
                    // With option 3 on, value 2 only has to be at least 1, so 0 becomes 1 and 5
                    // stays 5. Otherwise odd values are raised to the next even one and the
                    // minimum is 2, so 5 becomes 6 and 1 becomes 2.
                    case 2: {
                        if (this.isOptionSet(3)) {
                            if (parseIntOrZero < 1) {
                                parseIntOrZero = 1;
                            }
                            break;
                        }
                        if (parseIntOrZero % 2 != 0) {
                            ++parseIntOrZero;
                        }
                        if (parseIntOrZero < 2) {
                            parseIntOrZero = 2;
                            break;
                        }
                        break;
                    }
                    // The font size is clamped to 6 to 15: 4 becomes 6 and 20 becomes 15.
                    case 3: {
                        if (parseIntOrZero < 6) {
                            parseIntOrZero = 6;
                        }
                        if (parseIntOrZero > 15) {
                            parseIntOrZero = 15;
                            break;
                        }
                        break;
                    }
                }
                this.setValue(i, parseIntOrZero);
            }
        }
    }

    /** The area n of the view, as getPanelBounds gives it. */
    public final Rectangle getBounds(final int n) {
        return getPanelBounds(n);
    }

    public final Rectangle getViewBounds(final int n) {
        return getPanelBounds(n);
    }

    /** Where the pointer is: the position the input controller last set through setSizes. */
    public final int getPointerX() {
        return anchorX;
    }

    public final int getPointerY() {
        return anchorY;
    }

    /** The area n of the view, as getPanelBounds gives it (the painters' name for it). */
    public final Rectangle getArea(final int n) {
        return getPanelBounds(n);
    }

    /** A colour as it is drawn in this view: inverted when the view is inverted. */
    public final Color adjustColor(final Color color) {
        return invertColor(color);
    }

    /** The colour set at index n. */
    public final Color getOptionColor(final int n) {
        return getColor(n);
    }

    /** The link the view has selected (as setCurrentLink keeps it), or null. */
    public final com.evnorex.core.view.Link2 getSelectedLink() {
        return getFile();
    }

    /** The metrics of the font of size n in style n2, as getMetrics gives them. */
    public final FontMetrics getFontMetrics(final int n, final int n2) {
        return getMetrics(n, n2);
    }

    /** The font of size n in style n2, as fontFor gives it. */
    public final Font getFont(final int n, final int n2) {
        return fontFor(n, n2);
    }

    /**
     * Areas: 0 the whole view, 1 the main panel, 2 the top strip, 3 the bottom strip, 4 and 5 the
     * suggest box's popup and full bounds; any other number gives null. Areas 0 to 3 come back as
     * shared rectangles that the next call for the same area overwrites.
     */
    public final Rectangle getPanelBounds(final int panel) {
        switch (panel) {
            case 0: {
                fullRect.setBounds(0, 0, size.width, size.height);
                return fullRect;
            }
            // The panel starts at the toolbar's right edge when the toolbar is visible, below
            // topOffset and above the bottom strip and pad. With a 400 by 300 view, a toolbar
            // ending at x 80, topOffset 30 and bottomHeight 20, the panel is (80, 30, 320, 250).
            case 1: {
                int left = 0;
                if (this.isPanelVisible()) {
                    final Rectangle bounds = toolbar.getBounds();
                    left = bounds.x + bounds.width;
                }
                panelRect.setBounds(left, topOffset, size.width - left, size.height - (topOffset + bottomHeight + bottomPad));
                return panelRect;
            }
            // The top strip leaves out the scroll width and the overlay width at its right end.
            case 2: {
                topRect.setBounds(0, 0, size.width - scrollWidth - overlayWidth, topOffset);
                return topRect;
            }
            case 3: {
                bottomRect.setBounds(0, size.height - bottomHeight, size.width, bottomHeight);
                return bottomRect;
            }
            // Without a suggest box a new empty rectangle is returned, so callers always get a
            // non-null value for areas 4 and 5.
            case 4: {
                if (sidePanel == null) {
                    return new Rectangle(0, 0, 0, 0);
                }
                return sidePanel.getPopupBounds();
            }
            case 5: {
                if (sidePanel == null) {
                    return new Rectangle(0, 0, 0, 0);
                }
                return sidePanel.getFullBounds();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Only null gives 0; an empty or non-numeric string makes Integer.parseInt throw.
     */
    private int parseIntOrZero(final String s) {
        return (s == null) ? 0 : Integer.parseInt(s);
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final boolean isActive() {
        return activeFlag;
    }

    public final boolean isSaved() {
        return saved;
    }

    /**
     * Moves an existing entry to the front instead of adding it twice: with [a, b, c], adding b
     * gives [b, a, c]. The list is created if it is null, and a null entry is ignored.
     */
    public final void addRecentFirst(final String s) {
        if (recentPaths == null) {
            recentPaths = new Vector();
        }
        if (s == null) {
            return;
        }
        final int index;
        if ((index = recentPaths.indexOf(s)) != -1 && index >= 0) {
            recentPaths.removeElementAt(index);
        }
        recentPaths.insertElementAt(s, 0);
    }

    /**
     * Every BOOLEAN_KEYS entry equal to s ignoring case gets the flag; an unknown key changes
     * nothing.
     */
    public final void setBooleanFor(final String s, final boolean b) {
        for (int i = 0; i < ViewSettings.BOOLEAN_KEYS.length; ++i) {
            if (ViewSettings.BOOLEAN_KEYS[i].equalsIgnoreCase(s)) {
                this.setBoolean(i, b);
            }
        }
    }

    /**
     * Same scheme as setOverrideFile, but compared by equals: lastValue is always recorded, and
     * true is returned only when a non-null topic differs from the current one.
     */
    public final boolean setStyleWithValue(final TopicNode fontStyle, final Object lastValue) {
        this.lastValue = lastValue;
        if (fontStyle == null) {
            return false;
        }
        if (this.fontStyle != null && fontStyle.equals(this.fontStyle)) {
            return false;
        }
        this.fontStyle = fontStyle;
        return true;
    }

    /**
     * Clamps n into the built range and picks the style array as getMetrics does: with sizes 1 to
     * 48 built, size 0 gives the size-1 font. Before any build it returns null.
     */
    public final Font fontFor(int n, final int n2) {
        Font font = null;
        if (n < minSize) {
            n = minSize;
        }
        if (n > maxSize) {
            n = maxSize;
        }
        switch (n2) {
            case 1: {
                font = this.fontAt(n - minSize, fontsStyle1);
                break;
            }
            case 2: {
                font = this.fontAt(n - minSize, fontsStyle2);
                break;
            }
            case 3: {
                font = this.fontAt(n - minSize, fontsStyle3);
                break;
            }
            default: {
                font = this.fontAt(n - minSize, fontsStyle0);
                break;
            }
        }
        return font;
    }

    public final void setFlagSet(final boolean flagSet) {
        this.flagSet = flagSet;
    }

    /**
     * True only when the selection holds exactly one item and that item is the given one.
     */
    public final boolean isOnlyPanel(final Item item) {
        boolean b = false;
        if (panels != null && this.containsPanel(item) && panels.size() == 1) {
            b = true;
        }
        return b;
    }

    public final void putKeyFive(final String s) {
        properties.put(StringDecryptor.decrypt(""), s);
    }

    /**
     * The pending path lives in setting slot 1, so exportProperties saves it with the other
     * settings.
     */
    public final String getPendingPath() {
        return settingValues[1];
    }

    public final void setPendingPath(final String s) {
        settingValues[1] = s;
    }

    // State the board's tools share while the user points, drags and drops.

    /** The region of the view (ThoughtLayout.hitTestRegion) that the last press hit. */
    public int hitCode = -1;
    /** A paint is queued: presses wait until it is done. */
    public boolean queuedDraw;
    /** The press fell in the layout's hot zone, so the release drops there. */
    public boolean pendingDrop;
    /** A drag from outside waits over the view at pointX, pointY, over the zone lastZoneCode. */
    public boolean pending;
    public int lastZoneCode;
    public int pointX;
    public int pointY;
    /** The key of the item selected in the item list. */
    public String selectedKey;
    /** The selected piece may be dragged inside the list area. */
    public boolean draggable;
    /** The item list has to be laid out again. */
    public boolean needsLayout;
    /** Every node is drawn filled, as option 28 does. */
    public boolean fillAllNodes;

    /**
     * Reads the public field fillAllNodes that the tools set directly.
     */
    public final boolean fillsAllNodes() {
        return fillAllNodes;
    }

    /** The background colour of the view (colour 0, the one getMidColor starts from). */
    public final Color getBackground() {
        return getColor(0);
    }

    /** The arc of the rounded node boxes: one line height. */
    public final int getCornerArc() {
        return getLineHeight();
    }

    /** The inset kept free at the left of the view. */
    public final int getLeftInset() {
        return reservedInset;
    }

    /** Makes the topic the one the view works on (the font style topic), keeping its owner. */
    public final void setFocusedTopic(final TopicNode topic) {
        this.fontStyle = topic;
    }

    /** Sets the five labels of the view, in the order of putKeyOne to putKeyFive. */
    public final void setLabels(final String s, final String s2, final String s3, final String s4, final String s5) {
        putKeyOne(s);
        putKeyTwo(s2);
        putKeyThree(s3);
        putKeyFour(s4);
        putKeyFive(s5);
    }
}
