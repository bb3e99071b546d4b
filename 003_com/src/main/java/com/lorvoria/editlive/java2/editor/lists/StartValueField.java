package com.lorvoria.editlive.java2.editor.lists;

import javax.swing.JTextField;

/**
 * A field for a list's start number, shown in the list's numbering type (an HTML type letter or
 * a CSS list-style name): decimal as 3, lower-alpha as c, upper-alpha as C, lower-roman as iii,
 * upper-roman as III. Any other type shows the number itself.
 */
public class StartValueField extends JTextField {

    private String type = "1";

    public StartValueField(int columns) {
        super(columns);
    }

    /** Sets the numbering type; the number shown is kept. */
    public void setType(String type) {
        int value = getDecimalValue();
        this.type = normalise(type);
        if (value != -1) {
            setText(format(value));
        }
    }

    /** @return the HTML type letter of a type given as an HTML letter or a CSS list-style name */
    private static String normalise(String type) {
        if (type == null) {
            return "1";
        } else if (type.equals("lower-alpha") || type.equals("lower-latin")) {
            return "a";
        } else if (type.equals("upper-alpha") || type.equals("upper-latin")) {
            return "A";
        } else if (type.equals("lower-roman")) {
            return "i";
        } else if (type.equals("upper-roman")) {
            return "I";
        } else if (type.equals("a") || type.equals("A") || type.equals("i") || type.equals("I")) {
            return type;
        }
        return "1";
    }

    public void setDecimalValue(String decimal) {
        try {
            setText(format(Integer.parseInt(decimal.trim())));
        } catch (NumberFormatException e) {
            setText("");
        }
    }

    /** @return the number shown, or -1 when the field is empty or holds no number of its type */
    public int getDecimalValue() {
        String text = getText() == null ? "" : getText().trim();
        if (text.length() == 0) {
            return -1;
        }
        try {
            if (type.equals("a") || type.equals("A")) {
                return parseAlphabetic(text.toLowerCase());
            } else if (type.equals("i") || type.equals("I")) {
                return parseRoman(text.toLowerCase());
            }
            int n = Integer.parseInt(text);
            return n < 0 ? -1 : n;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String format(int value) {
        if (type.equals("a")) {
            return ListTypeConverter.convertToAlphabetic(value);
        } else if (type.equals("A")) {
            return ListTypeConverter.convertToAlphabetic(value).toUpperCase();
        } else if (type.equals("i")) {
            return ListTypeConverter.convertToRoman(value);
        } else if (type.equals("I")) {
            return ListTypeConverter.convertToRoman(value).toUpperCase();
        }
        return String.valueOf(value);
    }

    private static int parseAlphabetic(String text) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 'a' || c > 'z') {
                return -1;
            }
            n = n * 26 + (c - 'a' + 1);
        }
        return n;
    }

    private static int parseRoman(String text) {
        int total = 0;
        int previous = 0;
        for (int i = text.length() - 1; i >= 0; i--) {
            int v = "ivxlcdm".indexOf(text.charAt(i));
            if (v < 0) {
                return -1;
            }
            int value = new int[] {1, 5, 10, 50, 100, 500, 1000}[v];
            total += value < previous ? -value : value;
            previous = Math.max(previous, value);
        }
        return ListTypeConverter.convertToRoman(total).equals(text) ? total : -1;
    }
}
