package com.lorvoria.editlive.java2.editor.css;

/**
 * A CSS or HTML length: a number of pixels or a percentage. Lengths can be added up.
 */
public class ELengthValue {

    private float value;
    private boolean percentage;

    public ELengthValue() {
    }

    private ELengthValue(float value, boolean percentage) {
        this.value = value;
        this.percentage = percentage;
    }

    /** @return the length of a CSS value such as "12px", "1.5em" or "50%", or null when it is none */
    public static ELengthValue parseCSSValue(Object cssValue) {
        if (cssValue == null) {
            return null;
        }
        return parse(cssValue.toString(), true);
    }

    public static ELengthValue parseCSSValue(String cssValue) {
        return parseCSSValue((Object) cssValue);
    }

    /** @return the length of an HTML attribute such as "120" or "50%", or null when it is none */
    public static ELengthValue parseHTMLValue(String htmlValue) {
        if (htmlValue == null) {
            return null;
        }
        return parse(htmlValue, false);
    }

    private static ELengthValue parse(String text, boolean css) {
        String s = text.trim().toLowerCase();
        if (s.length() == 0) {
            return null;
        }
        boolean percent = s.endsWith("%");
        int end = s.length();
        while (end > 0 && !Character.isDigit(s.charAt(end - 1)) && s.charAt(end - 1) != '.') {
            end--;
        }
        String unit = s.substring(end).trim();
        float number;
        try {
            number = Float.parseFloat(s.substring(0, end).trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (!percent && css) {
            number *= unitScale(unit);
        }
        return new ELengthValue(number, percent);
    }

    /** @return the pixels in one unit, at 96 pixels an inch and 16 pixels an em */
    private static float unitScale(String unit) {
        if (unit.equals("pt")) {
            return 96f / 72f;
        } else if (unit.equals("pc")) {
            return 16f;
        } else if (unit.equals("in")) {
            return 96f;
        } else if (unit.equals("cm")) {
            return 96f / 2.54f;
        } else if (unit.equals("mm")) {
            return 96f / 25.4f;
        } else if (unit.equals("em")) {
            return 16f;
        } else if (unit.equals("ex")) {
            return 8f;
        }
        return 1f;
    }

    /** Adds a length (text, number or length) to this one. */
    public void add(Object other) {
        if (other == null) {
            return;
        }
        if (other instanceof Number) {
            value += ((Number) other).floatValue();
        } else if (other instanceof ELengthValue) {
            value += ((ELengthValue) other).value;
            percentage |= ((ELengthValue) other).percentage;
        } else {
            ELengthValue parsed = parse(other.toString(), true);
            if (parsed != null) {
                value += parsed.value;
                percentage |= parsed.percentage;
            }
        }
    }

    public void add(String other) {
        add((Object) other);
    }

    public void add(Integer other) {
        add((Object) other);
    }

    public boolean isPercentage() {
        return percentage;
    }

    /** @return the number: pixels, or the percentage itself */
    public float getValue() {
        return value;
    }

    /** @return the pixels, a percentage taken of the given span */
    public float getValue(float span) {
        return percentage ? value * span / 100f : value;
    }

    public float getValue(int span) {
        return getValue((float) span);
    }

    public String toString() {
        return percentage ? value + "%" : value + "px";
    }
}
