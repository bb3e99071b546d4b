/*
 * Fills this thought view style from a new ColorPrefs source each time loadStyle runs. Every color
 * and the visibility flag take the source's value for the current thought, or, when that is null,
 * a brainContext default picked by a numeric index; the image locations, hint and style number
 * have no default and keep their prior value on null. The name is set before the try and the
 * custom text color after it, so both are applied even when a ClassCastException stops the reads
 * inside, which is printed rather than thrown; the custom text color is passed on even when it is
 * null.
 */
package com.evnorex.bfc.ui;

import java.awt.Color;

/** Loads style settings for a thought from a style source, falling back
 *  to the context's defaults.
 */
public class StyleConfigurator extends com.evnorex.bfc.view.ThoughtViewStyle {
    /**
     * Replaced with a fresh source on every loadStyle call; nothing read from it is cached here.
     */
    private com.evnorex.settings.store.PrefsAccessor styleSource = null;

    public void loadStyle() {

        styleSource = new com.evnorex.settings.store.ColorPrefs();

        // Set before the try, so the name applies even if a later getter fails.
        setName(styleSource.getText(thought));

        // A ClassCastException here skips every setting after the failing getter, leaving those at
        // their earlier values.
        try {
            // A null answer means the source has no setting, and context boolean 16 decides
            // visibility.
            Boolean drawGates = styleSource.getVisible(thought);

            if (drawGates != null)
                setVisible(drawGates.booleanValue());
            else
                setVisible(brainContext.getBoolean(16));

            // Get text style
            Color defaultTextColor = styleSource.getGridColorUnused(thought);
            // Getters pair with setters by position, not by name: getGridColorUnused feeds the
            // default text color, getBackgroundColor the active text color, and so on down the
            // list.
            if (defaultTextColor != null)
                setDefaultTextColor(defaultTextColor);
            else
                setDefaultTextColor(brainContext.getColor(2));

            Color activeTextColor = styleSource.getBackgroundColor(thought);
            if (activeTextColor != null)
                setActiveTextColor(activeTextColor);
            else
                setActiveTextColor(brainContext.getColor(5));

            Color textActivatedColor = styleSource.getHoverBackground(thought);
            if (textActivatedColor != null)
                setTextActivatedColor(textActivatedColor);
            else
                setTextActivatedColor(brainContext.getColor(4));

            Color highlightTextColor = styleSource.getShadowColor(thought);
            if (highlightTextColor != null)
                setHighlightTextColor(highlightTextColor);
            else
                setHighlightTextColor(brainContext.getColor(10));

            Color dimTextColor = styleSource.getAccentColor(thought);
            if (dimTextColor != null)
                setDimTextColor(dimTextColor);
            else
                setDimTextColor(brainContext.getColor(3));

            // Get shape style
            Color activeOutlineColor = styleSource.getSelectionColor(thought);
            if (activeOutlineColor != null)
                setActiveOutlineColor(activeOutlineColor);
            else
                setActiveOutlineColor(brainContext.getColor(7));

            Color thoughtHighlightOutlineColor = styleSource.getHoverColor(thought);
            if (thoughtHighlightOutlineColor != null)
                setThoughtHighlightOutlineColor(thoughtHighlightOutlineColor);
            else
                setThoughtHighlightOutlineColor(brainContext.getColor(9));

            Color gateHighlightOutlineColor = styleSource.getSeparatorBackground(thought);
            if (gateHighlightOutlineColor != null)
                setGateHighlightOutlineColor(gateHighlightOutlineColor);
            else
                setGateHighlightOutlineColor(brainContext.getColor(15));

            // Falls back to color 9, the same default as the thought highlight outline, so with
            // neither set in the source both match.
            Color dragLinkColor = styleSource.getHighlightColor(thought);
            if (dragLinkColor != null)
                setDragLinkColor(dragLinkColor);
            else
                setDragLinkColor(brainContext.getColor(9));

            Color activeBackgroundColor = styleSource.getBorderColor(thought);
            if (activeBackgroundColor != null)
                setActiveBackgroundColor(activeBackgroundColor);
            else
                setActiveBackgroundColor(brainContext.getColor(6));

            Color highlightBackgroundColor = styleSource.getTextColor(thought);
            if (highlightBackgroundColor != null)
                setHighlightBackgroundColor(highlightBackgroundColor);
            else
                setHighlightBackgroundColor(brainContext.getColor(8));

            Color selectedOutlineColor = styleSource.getSeparatorColor(thought);
            if (selectedOutlineColor != null)
                setSelectedOutlineColor(selectedOutlineColor);
            else
                setSelectedOutlineColor(brainContext.getColor(33));

            // Get the other settings
            String thoughtImageLocation = styleSource.getTitle(thought);
            // Kept from earlier loads when the source returns null; there is no context default
            // for these text settings.
            if (thoughtImageLocation != null)
                setThoughtImageLocation(thoughtImageLocation);

            String iconImageLocation = styleSource.getSubtitle(thought);
            if (iconImageLocation != null)
                setIconImageLocation(iconImageLocation);

            String hint = styleSource.getTitleText(thought);
            if (hint != null)
                setHint(hint);

            // Get style
            Integer style = styleSource.getSortOrder(thought);
            // Only applied when present; an absent style number leaves the current style
            // untouched.
            if (style != null)
                setStyle(style.intValue());

        } catch (ClassCastException ex) { ex.printStackTrace(); }

        // Get custom text color
        setCustomTextColor(styleSource.getSelectionBackground(thought));
    }
}
