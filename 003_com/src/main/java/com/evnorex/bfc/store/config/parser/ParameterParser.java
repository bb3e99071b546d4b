package com.evnorex.bfc.store.config.parser;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the application configuration file: one table per repository element, in file order.
 * Each child element of a repository gives an entry under its name: its text, or, when it has
 * child elements of its own (such as LoginAuthenticator or UserBrowser), a table of those.
 */
public class ParameterParser {

    public static final String REPOSITORY = "repository";

    private boolean validating;
    private Vector repositories = new Vector();

    public ParameterParser(boolean validating) {
        this.validating = validating;
    }

    public void parse(String path) throws Exception {
        if (path == null) {
            throw new Exception("No application configuration file given");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validating);
        Document document = factory.newDocumentBuilder().parse(new File(path));
        repositories.removeAllElements();
        NodeList nodes = document.getElementsByTagName(REPOSITORY);
        for (int i = 0; i < nodes.getLength(); i++) {
            repositories.addElement(readTable((Element) nodes.item(i)));
        }
    }

    private static Hashtable readTable(Element parent) {
        Hashtable table = new Hashtable();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            Element child = (Element) node;
            if (hasChildElements(child)) {
                table.put(child.getTagName(), readTable(child));
            } else {
                table.put(child.getTagName(), child.getTextContent().trim());
            }
        }
        return table;
    }

    private static boolean hasChildElements(Element element) {
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                return true;
            }
        }
        return false;
    }

    /** One Hashtable per repository, in file order. */
    public Vector getRepositories() {
        return repositories;
    }
}
