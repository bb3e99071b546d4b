package com.lorvoria.editlive.java2.editor.css;

import java.awt.Color;

import javax.swing.text.html.StyleSheet;

/**
 * Reads CSS colour values: names, #rgb, #rrggbb and rgb(r, g, b).
 */
public class EColorValue {

    private static final StyleSheet COLOR_NAMES = new StyleSheet();

    private EColorValue() {
    }

    /** @return the colour, or null for null, "transparent" or a value that is no colour */
    public static Color parseCSSValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Color) {
            return (Color) value;
        }
        return parseCSSValue(value.toString());
    }

    public static Color parseCSSValue(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim().toLowerCase();
        if (v.length() == 0 || v.equals("transparent") || v.equals("inherit")) {
            return null;
        }
        if (v.startsWith("#") && v.length() == 4) {
            v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
        }
        if (v.startsWith("rgb(") && v.endsWith(")")) {
            String[] parts = v.substring(4, v.length() - 1).split(",");
            if (parts.length == 3) {
                try {
                    return new Color(component(parts[0]), component(parts[1]), component(parts[2]));
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return null;
        }
        synchronized (COLOR_NAMES) {
            return COLOR_NAMES.stringToColor(v);
        }
    }

    private static int component(String part) {
        String p = part.trim();
        if (p.endsWith("%")) {
            return Math.max(0, Math.min(255, Math.round(Float.parseFloat(p.substring(0, p.length() - 1)) * 2.55f)));
        }
        return Math.max(0, Math.min(255, Integer.parseInt(p)));
    }
}
