package com.lorvoria.editlive.java2.config;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The editor's configuration, read from its XML document. A path such as
 * "mediaSettings.httpUpload.href" names nested elements, each step matched by element name or by
 * the element's "name" attribute; its last step may name an attribute of the element before it.
 */
public class XMLConfig {

    private static final Log log = LogFactory.getLog(XMLConfig.class);

    private final Document document;

    public XMLConfig(Document document) {
        this.document = document;
    }

    private Element getRoot() {
        return document == null ? null : document.getDocumentElement();
    }

    public ConfigItem getRootConfigItem() {
        return new ConfigItem(getRoot());
    }

    /** @return every element that the path names */
    private List getElements(String path) {
        List current = new ArrayList();
        if (getRoot() == null || path == null) {
            return current;
        }
        current.add(getRoot());
        String[] steps = path.split("\\.");
        for (int s = 0; s < steps.length; s++) {
            List next = new ArrayList();
            for (Iterator it = current.iterator(); it.hasNext();) {
                NodeList children = ((Element) it.next()).getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    Node child = children.item(i);
                    if (child.getNodeType() == Node.ELEMENT_NODE && matches((Element) child, steps[s])) {
                        next.add(child);
                    }
                }
            }
            current = next;
        }
        return current;
    }

    private static boolean matches(Element el, String step) {
        return step.equalsIgnoreCase(el.getTagName()) || step.equals(el.getAttribute("name"));
    }

    /** @return the element the path names, or null */
    public Node getNodeFor(String path) {
        List elements = getElements(path);
        return elements.isEmpty() ? null : (Node) elements.get(0);
    }

    /** @return the element the path names whose "name" attribute is the given name, or null */
    public Node getNodeFor(String path, String name) {
        for (Iterator it = getElements(path).iterator(); it.hasNext();) {
            Element el = (Element) it.next();
            if (name != null && name.equals(el.getAttribute("name"))) {
                return el;
            }
        }
        return null;
    }

    /** @return the value of the attribute the path ends in, else the text of the element it names, else "" */
    public String getItem(String path) {
        if (path == null) {
            return null;
        }
        int dot = path.lastIndexOf('.');
        if (dot > 0) {
            String attribute = path.substring(dot + 1);
            for (Iterator it = getElements(path.substring(0, dot)).iterator(); it.hasNext();) {
                Element el = (Element) it.next();
                if (el.hasAttribute(attribute)) {
                    return el.getAttribute(attribute);
                }
            }
        }
        String content = getItemContent(path);
        return content == null ? "" : content;
    }

    /** @return the text of the element the path names, or null */
    public String getItemContent(String path) {
        Node node = getNodeFor(path);
        return node == null ? null : node.getTextContent();
    }

    /**
     * @return for each child element of the element the path names, a Hashtable of its attributes,
     * its element name under "XMLID" and its text, if any, under "content"
     */
    public Vector getList(String path) {
        Vector list = new Vector();
        Node node = getNodeFor(path);
        if (node != null) {
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    list.add(toTable((Element) children.item(i)));
                }
            }
        }
        return list;
    }

    /** @return as {@link #getList(String)}, for the element of the path with the given name */
    public Vector getListWithName(String path, String name) {
        Vector list = new Vector();
        Node node = getNodeFor(path, name);
        if (node != null) {
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
                    list.add(toTable((Element) children.item(i)));
                }
            }
        }
        return list;
    }

    private static Hashtable toTable(Element el) {
        Hashtable table = new Hashtable();
        NamedNodeMap attributes = el.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            table.put(attribute.getNodeName(), attribute.getNodeValue());
        }
        table.put("XMLID", el.getTagName());
        String text = el.getTextContent();
        if (text != null && text.trim().length() > 0) {
            table.put("content", text.trim());
        }
        return table;
    }

    private String[][] getPairs(String path, String first, String second) {
        Vector list = getList(path);
        List pairs = new ArrayList();
        for (Iterator it = list.iterator(); it.hasNext();) {
            Hashtable item = (Hashtable) it.next();
            if (item.get(first) != null || item.get(second) != null) {
                pairs.add(new String[] {(String) item.get(first), (String) item.get(second)});
            }
        }
        return (String[][]) pairs.toArray(new String[pairs.size()][]);
    }

    /** @return the configured hyperlinks as pairs of description and address */
    public String[][] getHyperlinkList() {
        return getPairs("hyperlinks.hyperlinkList", "description", "href");
    }

    /** @return the configured e-mail addresses as pairs of description and address */
    public String[][] getMailToList() {
        return getPairs("hyperlinks.mailtoList", "description", "href");
    }

    /** @return the images on the server as pairs of description and address */
    public String[][] getServerImageList() {
        return getPairs("mediaSettings.images.imageList", "description", "src");
    }

    /** @return the character set the configuration gives the document, or null */
    public String getCharset() {
        String charset = getItem("document.html.head.meta.charset");
        return charset == null || charset.length() == 0 ? null : charset;
    }

    /** @return true when the filter is to write XHTML or XML */
    public boolean isXMLOutput() {
        return "true".equalsIgnoreCase(getItem("htmlFilter.outputXHTML"))
                || "true".equalsIgnoreCase(getItem("htmlFilter.outputXML"));
    }

    public void logConfiguration() {
        if (log.isDebugEnabled()) {
            log.debug("Configuration root: " + (getRoot() == null ? "none" : getRoot().getTagName())
                    + ", XML output: " + isXMLOutput());
        }
    }
}
