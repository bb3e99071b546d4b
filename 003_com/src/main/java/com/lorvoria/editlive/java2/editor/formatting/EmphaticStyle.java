/*
 * Holds each kind of text emphasis together with the CSS attribute and value, the physical and
 * logical HTML tags and two int event codes that express it. The constructor is private, so the
 * two static instances are the only styles, and their fields are set only at construction and read
 * through getters.
 */
package com.lorvoria.editlive.java2.editor.formatting;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.text.StyleConstants;
import javax.swing.text.html.CSS;
import javax.swing.text.html.HTML;

public class EmphaticStyle {
    private CSS.Attribute cssAttribute ;
    private Object cssValue;
    private HTML.Tag physicalTag;
    private HTML.Tag logicalTag;
    private int updateOffEvent;
    private int updateOnEvent;
    /**
     * Holds the physical tag, logical tag, CSS attribute and CSS value, in that order.
     */
    private List removeVector;

    /**
     * The "on" event code comes before the "off" code here, the reverse of the field order.
     */
    private EmphaticStyle(CSS.Attribute cssAttribute, Object cssValue, HTML.Tag physicalTag, HTML.Tag logicalTag,
        int updateOnEvent, int updateOffEvent) {
        this.cssAttribute = cssAttribute;
        this.cssValue = cssValue;
        this.physicalTag = physicalTag;
        this.logicalTag = logicalTag;
        this.updateOffEvent = updateOffEvent;
        this.updateOnEvent = updateOnEvent;

        // The wrapper makes any add, remove or set on the returned list throw
        // UnsupportedOperationException.
        removeVector = Collections.unmodifiableList(Arrays.asList(physicalTag, logicalTag, cssAttribute, cssValue));
    }

    public CSS.Attribute getCssAttribute() {
        return cssAttribute;
    }

    public Object getCssValue() {
        return cssValue;
    }

    public HTML.Tag getPhysicalTag() {
        return physicalTag;
    }

    public HTML.Tag getLogicalTag() {
        return logicalTag;
    }

    public int getUpdateOffEvent() {
        return updateOffEvent;
    }

    public int getUpdateOnEvent() {
        return updateOnEvent;
    }

    public List getRemoveVector() {
        return removeVector;
    }

    /**
     * 26 is the "on" event code and 25 the "off" code.
     */
    public static EmphaticStyle ItalicStyle = new EmphaticStyle(
        CSS.Attribute.FONT_STYLE, StyleConstants.Italic, HTML.Tag.I, HTML.Tag.EM, 26,
        25);
    /**
     * 28 is the "on" event code and 27 the "off" code.
     */
    public static EmphaticStyle BoldStyle = new EmphaticStyle(
        CSS.Attribute.FONT_WEIGHT, StyleConstants.Bold, HTML.Tag.B, HTML.Tag.STRONG, 28,
        27);
}
