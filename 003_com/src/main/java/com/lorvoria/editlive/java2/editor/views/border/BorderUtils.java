package com.lorvoria.editlive.java2.editor.views.border;

import java.awt.Insets;

import javax.swing.text.AttributeSet;
import javax.swing.text.html.CSS;

/**
 * Reads the CSS margins and padding of a view's attributes into insets.
 */
public class BorderUtils {

    private BorderUtils() {
    }

    /** Sets the insets from margin and margin-top/right/bottom/left; sides not given keep their value. */
    public static void updateMargins(Insets margin, AttributeSet attrs) {
        update(margin, attrs, CSS.Attribute.MARGIN, CSS.Attribute.MARGIN_TOP, CSS.Attribute.MARGIN_RIGHT,
                CSS.Attribute.MARGIN_BOTTOM, CSS.Attribute.MARGIN_LEFT);
    }

    /** Sets the insets from padding and padding-top/right/bottom/left; sides not given keep their value. */
    public static void updatePadding(Insets padding, AttributeSet attrs) {
        update(padding, attrs, CSS.Attribute.PADDING, CSS.Attribute.PADDING_TOP, CSS.Attribute.PADDING_RIGHT,
                CSS.Attribute.PADDING_BOTTOM, CSS.Attribute.PADDING_LEFT);
    }

    private static void update(Insets insets, AttributeSet attrs, Object all, Object top, Object right,
            Object bottom, Object left) {
        if (attrs == null) {
            return;
        }
        Object shorthand = attrs.getAttribute(all);
        if (shorthand != null) {
            String[] parts = shorthand.toString().trim().split("\\s+");
            int[] v = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                v[i] = Math.max(0, BorderAttributes.getWidth(parts[i]));
            }
            switch (parts.length) {
                case 1: insets.top = insets.right = insets.bottom = insets.left = v[0]; break;
                case 2: insets.top = insets.bottom = v[0]; insets.right = insets.left = v[1]; break;
                case 3: insets.top = v[0]; insets.right = insets.left = v[1]; insets.bottom = v[2]; break;
                default: insets.top = v[0]; insets.right = v[1]; insets.bottom = v[2]; insets.left = v[3];
            }
        }
        insets.top = side(attrs, top, insets.top);
        insets.right = side(attrs, right, insets.right);
        insets.bottom = side(attrs, bottom, insets.bottom);
        insets.left = side(attrs, left, insets.left);
    }

    private static int side(AttributeSet attrs, Object key, int current) {
        Object value = attrs.getAttribute(key);
        if (value == null) {
            return current;
        }
        int w = BorderAttributes.getWidth(value);
        return w < 0 ? current : w;
    }
}
