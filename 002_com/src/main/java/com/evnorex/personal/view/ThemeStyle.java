/*
 * A node style that reads a title, a shadow color and a scale from a property map attached to the
 * node's thought. It falls back to the inherited Style values when the node, the thought, the map
 * or the entries are missing. Each getter reads two keys in turn.
 */
package com.evnorex.personal.view;

import com.evnorex.core.Style;
import com.evnorex.model.Link2;
import com.evnorex.model.NodeMap;
import com.evnorex.model.TypedValue;

import java.awt.Color;

import unnamed.StringDecryptor;

public final class ThemeStyle
        extends Style {
    public static float defaultScale = 1.0F;

    @Override
    public String getTitle() {
        if ((node == null) || (node.getThought() == null)) {
            return null;
        }
        return readName(node.getThought());
    }

    /**
     * If both keys are present, the second one wins, because it overwrites name. The value must be
     * a String, or the cast fails.
     */
    public static String readName(Link2 _thought) {
        String name = null;

        NodeMap propertyMap = _thought.get(StringDecryptor.decrypt(""));
        TypedValue value = null;
        if (propertyMap != null) {
            value = propertyMap.get(StringDecryptor.decrypt(""));
            if (value != null) {
                name = (String) value.getValue();
            }
            value = propertyMap.get(StringDecryptor.decrypt(""));
            if (value != null) {
                name = (String) value.getValue();
            }
        }
        return name;
    }

    @Override
    public Color getShadowColor() {
        if ((node == null) || (node.getThought() == null)) {
            return super.getShadowColor();
        }
        Color color = null;
        NodeMap propertyMap = node.getThought().get(StringDecryptor.decrypt(""));
        TypedValue value = null;
        if (propertyMap != null) {
            value = propertyMap.get(StringDecryptor.decrypt(""));
            if (value != null) {
                // The Integer is treated as a packed RGB value. Color(int) ignores any alpha bits
                // and makes the color opaque.
                color = new Color(((Integer) value.getValue()).intValue());
            }
            // As in readName, a value under this second key replaces one found under the first
            // key.
            value = propertyMap.get(StringDecryptor.decrypt(""));
            if (value != null) {
                color = new Color(((Integer) value.getValue()).intValue());
            }
        }
        if (color == null) {
            color = super.getShadowColor();
        }
        return color;
    }

    @Override
    public float getScale() {
        if ((node == null) || (node.getThought() == null)) {
            return super.getScale();
        }
        NodeMap propertyMap = node.getThought().get(StringDecryptor.decrypt(""));
        TypedValue value = null;
        if (propertyMap != null) {
            value = propertyMap.get(StringDecryptor.decrypt(""));
            if (value != null) {
                // The scale is stored as a percentage, so 150 gives 1.5F. Because this returns at
                // once, the first key wins here, unlike in the other getters.
                return ((Integer) value.getValue()).floatValue() / 100.0F;
            }
            value = propertyMap.get(StringDecryptor.decrypt(""));
            if (value != null) {
                return ((Integer) value.getValue()).floatValue() / 100.0F;
            }
        }
        return super.getScale();
    }
}
