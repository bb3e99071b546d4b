package com.evnorex.calendar;

import java.awt.Color;
import java.awt.SystemColor;

import unnamed.StringDecryptor;

/**
 * Resolves UI colors from the system colors at class-load time.
 */
public final class ColorScheme {

    // ------------------------------------------------------------------
    //  Fields
    // ------------------------------------------------------------------

    private static Color windowBackground             = SystemColor.window;
    private static final Color lightGray               = Color.lightGray;
    private static final Color windowText              = SystemColor.windowText;
    private static final Color windowBorder            = SystemColor.windowBorder;
    private static final Color mutedBorder             = blendColors(windowBorder, windowBackground, 0.5);
    private static final int textRed                   = SystemColor.windowText.getRed();
    private static final int textGreen                 = SystemColor.windowText.getGreen();
    private static final int textBlue                  = SystemColor.windowText.getBlue();
    private static final int contrastValue         = computeContrastValue();
    private static final Color contrastText            = new Color(contrastValue, textGreen, textBlue);
    private static final Color activeCaptionText       = SystemColor.activeCaptionText;
    private static final Color controlColor            = SystemColor.control;
    private static Color altBackground                 = blendColors(controlColor, windowBackground, 0.5);
    private static final Color highlightColor          = blendColors(SystemColor.textHighlight, windowBackground, 0.5);
    private static Color grayColor                     = Color.gray;
    private static Color blackColor                    = Color.black;

    private static Color redColor                      = Color.red;

    // ------------------------------------------------------------------
    //  Color helpers
    // ------------------------------------------------------------------

    public static Color getWindowColor() {
        return windowBackground;
    }

    public static Color getTextColor() {
        return windowText;
    }

    public static Color getContrastTextColor() {
        return contrastText;
    }

    public static Color getActiveCaptionTextColor() {
        return activeCaptionText;
    }

    public static Color getControlColor() {
        return controlColor;
    }

    public static Color getAltBackground() {
        return altBackground;
    }

    public static Color getHighlightColor() {
        return highlightColor;
    }

    public static Color getWindowBorderColor() {
        return windowBorder;
    }

    public static Color getMutedBorderColor() {
        return mutedBorder;
    }

    // ------------------------------------------------------------------
    //  Per-event color resolution
    // ------------------------------------------------------------------

    /**
     * Returns the background color ({@code returnBackground} set) or the
     * marker color of an event.
     *
     * <p>The marker color depends on {@code groupIndex}:</p>
     * <ul>
     *   <li>{@code -1} — gray</li>
     *   <li>{@code 1} — red</li>
     *   <li>anything else — black</li>
     * </ul>
     */
    public static Color getEventFillColor(int groupIndex, boolean dateMarked, boolean returnBackground) {
        return returnBackground ? pickBackground(dateMarked) : getMarkerColor(groupIndex);
    }

    /**
     * Text color used when rendering event labels over the fill color:
     * the marker color when {@code returnMarker} is set, otherwise the background.
     */
    public static Color getEventTextColor(int groupIndex, boolean selected, boolean returnMarker) {
        return returnMarker ? getMarkerColor(groupIndex) : pickBackground(selected);
    }

    // ------------------------------------------------------------------
    //  Internal helpers
    // ------------------------------------------------------------------

    private static Color pickBackground(boolean isDarkMode) {
        return isDarkMode ? lightGray : windowBackground;
    }

    private static Color getMarkerColor(int groupIndex) {
        return groupIndex == -1 ? grayColor : (groupIndex == 1 ? redColor : blackColor);
    }

    private static final int computeContrastValue() {
        return textRed > 128 ? 0 : 255;
    }

    // ------------------------------------------------------------------
    //  Static initializer
    // ------------------------------------------------------------------

    // Swaps the window and alternate backgrounds when the checked system property contains the marker text.
    static {
        if (System.getProperty(StringDecryptor.decryptXorString("")).indexOf(StringDecryptor.decryptXorString("")) != -1) {
            windowBackground = altBackground;
            altBackground = SystemColor.window;
        }
    }

    /**
     * Mixes two colors channel by channel, weighting the first by {@code aWeight}.
     */
    private static final Color blendColors(Color a, Color b, double aWeight) {
        int red = (int) ((double) a.getRed() * aWeight + (double) b.getRed() * (1.0D - aWeight));
        int green = (int) ((double) a.getGreen() * aWeight + (double) b.getGreen() * (1.0D - aWeight));
        int blue = (int) ((double) a.getBlue() * aWeight + (double) b.getBlue() * (1.0D - aWeight));
        return new Color(red, green, blue);
    }
}
