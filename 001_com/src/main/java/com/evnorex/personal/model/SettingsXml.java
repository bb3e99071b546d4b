package com.evnorex.personal.model;

import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.common.model.SettingsStore;
import com.evnorex.common.text.DbSession;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The settings document of a brain: the XML text that is stored in the brain's database, read
 * and written for the display settings of the open view.
 */
public class SettingsXml {

    /** Name of the root element of a new document. */
    private static final String ROOT = "settings";
    /** Name of the elements that hold pinned entries. */
    private static final String PIN = "pin";

    /** Path that the settings were loaded for (custom file path of the preferences). */
    public String value = "";

    private final DisplaySettings settings;
    private final DbSession session;
    private SettingsStore store;
    private Document document;

    public SettingsXml(DisplaySettings settings, DbSession session) {
        this.settings = settings;
        this.session = session;
    }

    public void setSettings(SettingsStore store) {
        this.store = store;
    }

    /**
     * Reads the settings document.
     *
     * @return false when the text is empty or no well-formed XML; the last document is kept then.
     */
    public boolean loadXml(String xml) {
        if (xml == null || xml.trim().length() == 0) {
            return false;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            document = builder.parse(new InputSource(new StringReader(xml)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean load(String xml) {
        return loadXml(xml);
    }

    public boolean loadXmlWithPath(String xml, String path) {
        boolean loaded = loadXml(xml);
        if (loaded) {
            value = path == null ? "" : path;
        }
        return loaded;
    }

    /**
     * Writes the settings document.
     *
     * @param includePins whether the pinned entries are written too.
     */
    public String toXml(boolean includePins) {
        try {
            Document doc = document;
            if (doc == null) {
                doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                doc.appendChild(doc.createElement(ROOT));
            } else if (!includePins) {
                doc = (Document) doc.cloneNode(true);
                removePins(doc.getDocumentElement());
            }
            StringWriter out = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static void removePins(Element element) {
        NodeList children = element.getChildNodes();
        for (int i = children.getLength() - 1; i >= 0; i--) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            if (PIN.equals(child.getNodeName())) {
                element.removeChild(child);
            } else {
                removePins((Element) child);
            }
        }
    }

    public SettingsXml copy() {
        SettingsXml copy = new SettingsXml(settings, session);
        copy.restore(this);
        return copy;
    }

    /** Takes the document and path of the other settings. */
    public void restore(SettingsXml other) {
        if (other == null) {
            return;
        }
        value = other.value;
        store = other.store;
        document = other.document == null ? null : (Document) other.document.cloneNode(true);
    }
}
