/*
 * Supplies the attribute keys to strip and the attribute sets to add when an element in a Swing
 * HTML document is resized. The remove lists pair each HTML attribute with its CSS counterpart, so
 * a caller clears both forms of width or height at once. The add sets pick one form by the
 * element's tag: a DIV gets the CSS property with a "px" suffix, and any other element gets the
 * plain HTML attribute.
 */
package com.lorvoria.editlive.util;

import com.lorvoria.editlive.common.ElementUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class ResizingUtils {
    /**
     * All three lists are built once in the static block and wrapped as unmodifiable, so the
     * getters hand the same shared instance to every caller.
     */
    private static final List widthRemoveList;
    private static final List heightRemoveList;
    private static final List widthAndHeightRemoveList;

    static {
        LinkedList widthList = new LinkedList();
        widthList.add(HTML.Attribute.WIDTH);
        widthList.add(CSS.Attribute.WIDTH);
        widthRemoveList = Collections.unmodifiableList(widthList);

        LinkedList heightList = new LinkedList();
        heightList.add(HTML.Attribute.HEIGHT);
        heightList.add(CSS.Attribute.HEIGHT);
        heightRemoveList = Collections.unmodifiableList(heightList);

        LinkedList widthAndHeightList = new LinkedList();
        // Built from the two finished lists, so width entries come first and height entries
        // follow, four entries in total.
        widthAndHeightList.addAll(widthRemoveList);
        widthAndHeightList.addAll(heightRemoveList);
        widthAndHeightRemoveList = Collections.unmodifiableList(widthAndHeightList);
    }

    public static List getWidthRemoveList() {
        return widthRemoveList;
    }

    public static List getHeightRemoveList() {
        return heightRemoveList;
    }

    public static List getHeightAndWidthRemoveList() {
        return widthAndHeightRemoveList;
    }

    public static SimpleAttributeSet getWidthAddList(Element el, int newWidth) {
        String value = String.valueOf(newWidth);
        Object width;
        // Identity comparison works because HTML.Tag constants are shared instances. For example,
        // a width of 200 on a DIV yields CSS width "200px", while on any other tag it yields HTML
        // width "200".
        if (ElementUtils.getTag(el) == HTML.Tag.DIV) {
            width = CSS.Attribute.WIDTH;
            value = value + "px";
        } else {
            width = HTML.Attribute.WIDTH;
        }
        return createAttributeSet(width, value);
    }

    public static SimpleAttributeSet getHeightAddList(Element el, int newHeight) {
        String value = String.valueOf(newHeight);
        Object height;
        if (ElementUtils.getTag(el) == HTML.Tag.DIV) {
            height = CSS.Attribute.HEIGHT;
            value = value + "px";
        } else {
            height = HTML.Attribute.HEIGHT;
        }
        return createAttributeSet(height, value);
    }

    /**
     * Each call returns a new set holding exactly one attribute, so no set is shared between
     * callers.
     */
    private static SimpleAttributeSet createAttributeSet(Object attributeName, String value) {
        SimpleAttributeSet add = new SimpleAttributeSet();
        add.addAttribute(attributeName, value);
        return add;
    }
}
