package com.lorvoria.editlive.java2.editor.css;

/**
 * A CSS background-position. Each coordinate is a fraction of the free space (keywords and
 * percentages: left 0, center 0.5, right 1), a number of font sizes (em), or pixels.
 */
public class EBackgroundPosition {

    private static final int PIXELS = 0;
    private static final int RELATIVE_TO_SIZE = 1;
    private static final int RELATIVE_TO_FONT_SIZE = 2;

    private float horizontal;
    private float vertical;
    private int horizontalKind = RELATIVE_TO_SIZE;
    private int verticalKind = RELATIVE_TO_SIZE;

    /** @return the position, or null for no value or a value that cannot be read */
    public static EBackgroundPosition parseCSSValue(Object value) {
        // a background shorthand that names no position (background: #ff0) gives a value with no text
        if (value == null || value.toString() == null) {
            return null;
        }
        String[] parts = value.toString().trim().toLowerCase().split("\\s+");
        if (parts.length == 0 || parts[0].length() == 0) {
            return null;
        }
        EBackgroundPosition p = new EBackgroundPosition();
        String first = parts[0];
        String second = parts.length > 1 ? parts[1] : "center";
        // Keywords may come in either order: "top left" is "left top".
        if (first.equals("top") || first.equals("bottom") || second.equals("left") || second.equals("right")) {
            String t = first;
            first = second;
            second = t;
        }
        if (!p.setHorizontal(first) || !p.setVertical(second)) {
            return null;
        }
        return p;
    }

    private boolean setHorizontal(String s) {
        if (s.equals("left")) {
            horizontal = 0f;
        } else if (s.equals("center")) {
            horizontal = 0.5f;
        } else if (s.equals("right")) {
            horizontal = 1f;
        } else {
            return readLength(s, true);
        }
        horizontalKind = RELATIVE_TO_SIZE;
        return true;
    }

    private boolean setVertical(String s) {
        if (s.equals("top")) {
            vertical = 0f;
        } else if (s.equals("center")) {
            vertical = 0.5f;
        } else if (s.equals("bottom")) {
            vertical = 1f;
        } else {
            return readLength(s, false);
        }
        verticalKind = RELATIVE_TO_SIZE;
        return true;
    }

    private boolean readLength(String s, boolean isHorizontal) {
        int kind;
        float v;
        try {
            if (s.endsWith("%")) {
                kind = RELATIVE_TO_SIZE;
                v = Float.parseFloat(s.substring(0, s.length() - 1)) / 100f;
            } else if (s.endsWith("em")) {
                kind = RELATIVE_TO_FONT_SIZE;
                v = Float.parseFloat(s.substring(0, s.length() - 2));
            } else {
                ELengthValue length = ELengthValue.parseCSSValue(s);
                if (length == null) {
                    return false;
                }
                kind = PIXELS;
                v = length.getValue();
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (isHorizontal) {
            horizontal = v;
            horizontalKind = kind;
        } else {
            vertical = v;
            verticalKind = kind;
        }
        return true;
    }

    public float getHorizontalPosition() {
        return horizontal;
    }

    public float getVerticalPosition() {
        return vertical;
    }

    public boolean isHorizontalPositionRelativeToSize() {
        return horizontalKind == RELATIVE_TO_SIZE;
    }

    public boolean isHorizontalPositionRelativeToFontSize() {
        return horizontalKind == RELATIVE_TO_FONT_SIZE;
    }

    public boolean isVerticalPositionRelativeToSize() {
        return verticalKind == RELATIVE_TO_SIZE;
    }

    public boolean isVerticalPositionRelativeToFontSize() {
        return verticalKind == RELATIVE_TO_FONT_SIZE;
    }
}
