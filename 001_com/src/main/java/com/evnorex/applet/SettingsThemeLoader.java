/*
 * Initializes an item style from the stored preferences of one item. init builds a fresh
 * ColorPrefs reader and reads each value for the inherited sourceItem, setting the name straight
 * from the reader. Visibility and the twelve colors fall back to indexed entries of the inherited
 * styleSource when the reader returns null. Title, subtitle, title text and sort order are set
 * only when present. A ClassCastException is printed and skips the remaining reads, but the
 * selection background is still applied after the try.
 */
package com.evnorex.applet;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.ItemStyle;
import com.evnorex.settings.store.ColorPrefs;
import com.evnorex.settings.store.PrefsAccessor;

import java.awt.Color;

/**
 * Loads style values from the settings reader, falling back to the defaults
 * where a value is missing.
 */

public final class SettingsThemeLoader extends ItemStyle {
	/* Reader that supplies the stored settings. */
    private PrefsAccessor settingsReader = null;

    @Override
    public void init() { /* Initializes UI settings. */
        // Replaced on every call, so each init reads through a new reader.
        settingsReader = new ColorPrefs();
        Thought style = sourceItem; /* the item whose stored settings are read */
        DisplaySettings defaults = styleSource;
        // Set before the try with no fallback, so the reader's value is used even when it is null.
        setName(settingsReader.getText(style));
        try {
            Boolean visible;
            if ((visible = settingsReader.getVisible(style)) != null) {
                setVisible(visible.booleanValue());
            } else {
                // Fallback indices: visibility 16, grid 2, background 5, hover background 4,
                // shadow 10, accent 3, selection 7, hover 9, separator background 15, highlight 9,
                // border 6, text 8 and separator 33. Hover and highlight share index 9.
                setVisible(defaults.getBoolean(16));
            }

            Color gridLine;

            /* Load color setting for grid lines. */
            if ((gridLine = settingsReader.getGridColorUnused(style)) != null) {
                setGridColorUnused(gridLine);
            } else {
                setGridColorUnused(defaults.getColor(2));
            }

            /* Load color setting for the background. */
            Color panelBack;
            if ((panelBack = settingsReader.getBackgroundColor(style)) != null) {
                setBackgroundColor(panelBack);
            } else {
                setBackgroundColor(defaults.getColor(5));
            }

            Color hoverEffect;

            /* Load color setting for the mouse over background. */
            if ((hoverEffect = settingsReader.getHoverBackground(style)) != null) {
                setHoverBackground(hoverEffect);
            } else {
                setHoverBackground(defaults.getColor(4));
            }

            Color panelShade;
            /* Load shadow color. */
            if ((panelShade = settingsReader.getShadowColor(style)) != null) {
                setShadowColor(panelShade);
            } else {
                setShadowColor(defaults.getColor(10));
            }

            Color accent;
            if ((accent = settingsReader.getAccentColor(style)) != null) {
                setAccentColor(accent);
            } else {
                setAccentColor(defaults.getColor(3));
            }

            Color selectedItem;
            if ((selectedItem = settingsReader.getSelectionColor(style)) != null) {
                setSelectionColor(selectedItem);
            } else {
                setSelectionColor(defaults.getColor(7));
            }

            Color mouseOver;
            if ((mouseOver = settingsReader.getHoverColor(style)) != null) {
                setHoverColor(mouseOver);
            } else {
                setHoverColor(defaults.getColor(9));
            }

            Color footerBack;
            if ((footerBack = settingsReader.getSeparatorBackground(style)) != null) {
                setSeparatorBackground(footerBack);
            } else {
                setSeparatorBackground(defaults.getColor(15));
            }

            Color highlight;
            if ((highlight = settingsReader.getHighlightColor(style)) != null) {
                setHighlightColor(highlight);
            } else {
                setHighlightColor(defaults.getColor(9));
            }

            Color borderColor;
            if ((borderColor = settingsReader.getBorderColor(style)) != null) {
                setBorderColor(borderColor);
            } else {
                setBorderColor(defaults.getColor(6));
            }

            Color fillColor;
            if ((fillColor = settingsReader.getTextColor(style)) != null) {
                setTextColor(fillColor);
            } else {
                setTextColor(defaults.getColor(8));
            }

            Color titleBorder;
            if ((titleBorder = settingsReader.getSeparatorColor(style)) != null) {
                setSeparatorColor(titleBorder);
            } else {
                setSeparatorColor(defaults.getColor(33));
            }

            // Missing text values and a missing sort order leave whatever the style already holds.
            String showBand;
            if ((showBand = settingsReader.getTitle(style)) != null) {
                setTitle(showBand);
            }

            String useSubBand;
            if ((useSubBand = settingsReader.getSubtitle(style)) != null) {
                setSubtitle(useSubBand);
            }

            String textStyleColor;
            if ((textStyleColor = settingsReader.getTitleText(style)) != null) {
                setTitleText(textStyleColor);
            }

            Integer sortOrder;
            if ((sortOrder = settingsReader.getSortOrder(style)) != null) {
                setSortOrder(sortOrder.intValue());
            }
        } catch (ClassCastException ce) {
        	ce.printStackTrace();
        }
        // Applied outside the try, so it runs even after a ClassCastException. The reader's result
        // is passed on as it is.
        setSelectionBackground(settingsReader.getSelectionBackground(style));
    }
}
