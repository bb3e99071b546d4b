package com.evnorex.bfc.store.query.mapping;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.evnorex.bfc.g.handlers.StoreMetadata;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.query.StoreElement;

/**
 * Reads a store's mapping file: the attributes of its root element (the store's metadata), its
 * connection element (driver, url, user, password) and its table elements (name, hint), which
 * make the store's settings.
 */
public class BrainStoreParser implements QueryResult {

    private boolean validating;
    private Properties connectionSettings = new Properties();
    private Vector elements = new Vector();
    private StoreMetadata metadata = new StoreMetadata();

    public BrainStoreParser(boolean validating) {
        this.validating = validating;
    }

    public void parse(String path) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validating);
        DocumentBuilder builder = factory.newDocumentBuilder();
        Document document = builder.parse(new File(path));
        Element root = document.getDocumentElement();

        NamedNodeMap rootAttributes = root.getAttributes();
        for (int i = 0; i < rootAttributes.getLength(); i++) {
            Node attribute = rootAttributes.item(i);
            metadata.setProperty(attribute.getNodeName(), attribute.getNodeValue());
        }

        NodeList connections = root.getElementsByTagName("connection");
        if (connections.getLength() > 0) {
            NamedNodeMap attributes = connections.item(0).getAttributes();
            for (int i = 0; i < attributes.getLength(); i++) {
                Node attribute = attributes.item(i);
                connectionSettings.setProperty(attribute.getNodeName(), attribute.getNodeValue());
            }
        }

        NodeList tables = root.getElementsByTagName("table");
        for (int i = 0; i < tables.getLength(); i++) {
            Element table = (Element) tables.item(i);
            elements.addElement(new MappedTable(table.getAttribute("name"), table.getAttribute("hint")));
        }
    }

    /** The settings the store's connection pool opens its connections with. */
    public Properties getConnectionSettings() {
        return connectionSettings;
    }

    /** The store's settings: its mapped tables, in file order. */
    public QueryResult getSettings() {
        return this;
    }

    public Enumeration getElements() {
        return elements.elements();
    }

    public StoreMetadata getMetadata() {
        return metadata;
    }

    private static class MappedTable implements StoreElement {
        private String tableName;
        private String hint;

        MappedTable(String tableName, String hint) {
            this.tableName = tableName;
            this.hint = hint;
        }

        public String getHint() {
            return hint;
        }

        public String getTableName() {
            return tableName;
        }
    }
}
