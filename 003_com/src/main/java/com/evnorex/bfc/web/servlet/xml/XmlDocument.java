package com.evnorex.bfc.web.servlet.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an XML file for a template element: the first element of the template's name that has
 * every attribute of the template with the same value matches, and the template's attributes are
 * replaced with all the attributes of that element. Without a match the template stays as it was.
 */
public class XmlDocument {

    private boolean found;

    public XmlDocument(XmlElement template, File file) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        NodeList candidates = document.getElementsByTagName(template.getName());
        for (int i = 0; i < candidates.getLength() && !found; i++) {
            Element element = (Element) candidates.item(i);
            if (matches(template, element)) {
                NamedNodeMap map = element.getAttributes();
                List attributes = new ArrayList();
                for (int j = 0; j < map.getLength(); j++) {
                    Node node = map.item(j);
                    XmlAttribute attribute = new XmlAttribute();
                    attribute.setName(node.getNodeName());
                    attribute.setValue(node.getNodeValue());
                    attributes.add(attribute);
                }
                template.setAttributes(attributes);
                found = true;
            }
        }
    }

    private static boolean matches(XmlElement template, Element element) {
        List attributes = template.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            XmlAttribute attribute = (XmlAttribute) attributes.get(i);
            if (!element.hasAttribute(attribute.getName())
                || !element.getAttribute(attribute.getName()).equals(attribute.getValue())) {
                return false;
            }
        }
        return true;
    }
}
