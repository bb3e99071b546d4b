/*
 * Fills in a text style's highlight, shadow, foreground and background colors from a per-kind
 * color settings source. Where the source returns null, it uses indexed colors of the inherited
 * style instead. applyDefaults builds a fresh DefaultColorSettings and takes its lookup key from
 * the owner's kind. Font name and alignment are set only when present. A ClassCastException is
 * printed and skips the remaining reads, but the border color is still applied afterwards.
 */
package com.evnorex.applet;

import com.evnorex.cache.links.Relation;
import com.evnorex.c.ui.TextStyle;
import com.evnorex.settings.store.DefaultColorSettings;
import com.evnorex.settings.store.PanelSettings;

import java.awt.Color;

/** 
 * Loads color and text values from the settings source,
 * falling back to the defaults where a value is missing.
 */

public final class DefaultThemeLoader extends TextStyle {
	
	private Relation settings = null;
	private PanelSettings colorSource = null;

    /* Initializes color setting values. */
    @Override
    public void applyDefaults() {
        colorSource = new DefaultColorSettings();
        // Every lookup below uses this kind as its key, so it must be read before any colorSource
        // call.
        settings = owner.getKind();
        try {
            Color textShade;
            if ((textShade = colorSource.getHighlight(settings)) != null) {
                setHighlight(textShade);
            } else {
                // Fallbacks come from fixed slots of the inherited style: 13 for highlight, 15 for
                // shadow, 9 for foreground and 14 for background.
                setHighlight(style.getColor(13));
            }
            
            Color borderColor;
            
            /* Load shadow color. */
            if ((borderColor = colorSource.getShadow(settings)) != null) {
                 setShadow(borderColor);
            } else {
                 setShadow(style.getColor(15));
            }

            Color foreground;
            /* Load color setting for the foreground. */
            if ((foreground = colorSource.getForeground(settings)) != null) {
                setForeground(foreground);
            } else {
                setForeground(style.getColor(9));
            }
            Color backgroundColor;

            /* Load color setting for the background. */
            if ((backgroundColor = colorSource.getBackground(settings)) != null) {
                setBackground(backgroundColor);
            } else {
                setBackground(style.getColor(14));
            }
            String fontFace;
            // Unlike the colors, a missing font name or alignment has no fallback, so the earlier
            // value stays.
            if ((fontFace = colorSource
                    .getFontName(settings)) != null) {
                setFontName(fontFace);
            }
            Integer alignment;
            if ((alignment = colorSource.getAlignment(settings)) != null) {
                setAlignment(alignment.intValue());
            }
        } catch (ClassCastException ce) {
        	ce.printStackTrace();
        }

        // Runs outside the try, so it runs even after a ClassCastException. Whatever
        // getBorderColor returns is passed on unchecked.
        setBorderColor(colorSource.getBorderColor(settings));
    }
}
