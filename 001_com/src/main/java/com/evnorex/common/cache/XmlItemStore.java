package com.evnorex.common.cache;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * An ordered list of item references kept as XML text (one element per item).
 */
public final class XmlItemStore {

    private static final String ROOT = "items";
    private static final String ITEM = "item";

    private final List items = new ArrayList();
    private final Object source;

    private XmlItemStore(Object source) {
        this.source = source;
    }

    /** @return the list read from the text, or null when the text is no well-formed list. */
    public static XmlItemStore parse(String xml, Object source) {
        XmlItemStore store = new XmlItemStore(source);
        if (xml == null || xml.trim().length() == 0) {
            return store;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            NodeList list = doc.getDocumentElement().getElementsByTagName(ITEM);
            for (int i = 0; i < list.getLength(); i++) {
                store.items.add(list.item(i).getTextContent());
            }
            return store;
        } catch (Exception e) {
            return null;
        }
    }

    /** Like parse, but never null: text that cannot be read gives an empty list. */
    public static XmlItemStore fromXml(String xml, Object source) {
        XmlItemStore store = parse(xml, source);
        return store != null ? store : new XmlItemStore(source);
    }

    public Object getSource() {
        return source;
    }

    public int indexOf(String item) {
        return items.indexOf(item);
    }

    public void insertItem(int index, String item) {
        items.add(Math.max(0, Math.min(index, items.size())), item);
    }

    public int appendItem(String item) {
        items.add(item);
        return items.size() - 1;
    }

    public boolean removeItem(String item) {
        return items.remove(item);
    }

    /** Drops empty and repeated references, keeping the first of each. */
    public void refreshReferences() {
        List seen = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            String item = (String) items.get(i);
            if (item != null && item.trim().length() > 0 && !seen.contains(item)) {
                seen.add(item);
            }
        }
        items.clear();
        items.addAll(seen);
    }

    public String toXmlString() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement(ROOT);
            doc.appendChild(root);
            for (int i = 0; i < items.size(); i++) {
                Element element = doc.createElement(ITEM);
                element.appendChild(doc.createTextNode((String) items.get(i)));
                root.appendChild(element);
            }
            StringWriter out = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
