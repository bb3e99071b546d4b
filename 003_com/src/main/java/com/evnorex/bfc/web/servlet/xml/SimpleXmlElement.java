package com.evnorex.bfc.web.servlet.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * An XML element template held in fields.
 */
public class SimpleXmlElement implements XmlElement {

    private String name;
    private List attributes = new ArrayList();
    private int nodeType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List getAttributes() {
        return attributes;
    }

    public void setAttributes(List attributes) {
        this.attributes = attributes == null ? new ArrayList() : attributes;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }
}
