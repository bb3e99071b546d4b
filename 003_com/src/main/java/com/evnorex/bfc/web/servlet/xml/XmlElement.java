package com.evnorex.bfc.web.servlet.xml;

import java.util.List;

/**
 * An XML element as a template: its name and its attributes (XmlAttribute). Reading a document
 * with the template fills in the attributes of the element that matches it.
 */
public interface XmlElement {

    String getName();

    /** The element's XmlAttributes. */
    List getAttributes();

    void setAttributes(List attributes);

    /** The kind of DOM node the template matches (org.w3c.dom.Node constants). */
    int getNodeType();
}
