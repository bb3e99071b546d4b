package com.lorvoria.editlive.common;

import java.util.Map;

import javax.swing.text.Element;

/**
 * The view of a custom tag, as a host program's listener sees it.
 */
public interface CustomView {

    Element getElement();

    /** @return the tag's attributes, by name */
    Map getTagAttributes();

    /** Replaces the tag's attributes. */
    void setTagAttributes(Map attributes);
}
