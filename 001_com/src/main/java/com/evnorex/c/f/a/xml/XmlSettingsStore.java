/*
 * Holds one XML document, parsed at construction from sourceUrl, as a store of records: each
 * record is an element with a given tag and a key attribute, and its child elements hold name/text
 * pairs. getValues finds the first element matching the tag and attribute value and reads its
 * children into a Hashtable. saveOrUpdate either appends a new record under the root or replaces
 * the one it found, and after each change writes the whole document back to sourceUrl. Text nodes
 * holding systemPropertyValue are placed after written elements. The parser class is chosen by
 * name at run time.
 */
package com.evnorex.c.f.a.xml;

import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class XmlSettingsStore{

    /**
     * Writes the whole document while holding the document's lock; the printer is closed in
     * finally, even when writing throws.
     */
    private void saveDocument() throws java.io.UnsupportedEncodingException, java.io.IOException{
        XmlPrinter printer = null;

        try{
            printer = new XmlPrinter(false, sourceUrl);
            synchronized(document){
                printer.writeNode(document);
            }
        }
        finally{
            if (printer != null){
                printer.close();
            }
        }

    }

    private void appendToRoot(Node n){
        Element root = getRootElement();
        root.appendChild(n);
    }

    /**
     * The element is created detached from the tree, and the caller decides where to attach it.
     */
    private Node createElementWithAttribute(String tagName, String attName, String attValue){
        getRootElement();
        Element entry = document.createElement(tagName);
        entry.setAttribute(attName, attValue);
        return entry;
    }

    /**
     * On a match the old node is swapped for a freshly built one through root.replaceChild, which
     * requires the match to be a direct child of the root element, or DOM throws NOT_FOUND_ERR.
     */
    public boolean saveOrUpdate(String root, String attName, String attValue, Hashtable ht) throws java.io.UnsupportedEncodingException, java.io.IOException{
        Node n = findElement(root, attName, attValue);
        if (n == null){
            return insertElement(root, attName, attValue, ht);
        }
        else{
            Node inserted = createElementWithValues(root, attName, attValue, ht);
            Element root2 = getRootElement();
            root2.replaceChild(inserted, n);
            saveDocument();
            return true;
        }
    }

    /**
     * getElementsByTagName searches the whole tree in document order, so for tag settings,
     * attribute id and value u1, the first <settings id="u1"> wins; elements without the attribute
     * are skipped.
     */
    private Node findElement(String name, String attName, String attValue){
        NodeList list = document.getElementsByTagName(name);
        int idx = 0;

        while(idx < list.getLength()){
            Node e = list.item(idx);
            Node att = e.getAttributes().getNamedItem(attName);
            if (att != null){
                if (att.getNodeValue().equals(attValue)){
                    return e;
                }
            }
            idx++;
        }
        return null;
    }

    private Node createElementWithValues( String name,  String  attName,  String  attValue, Hashtable ht){
        Node entry = createElementWithAttribute(name, attName, attValue);

        if (ht.size() == 0){
            return null;
        }

        appendValues(ht, entry);
        return entry;
    }

    /**
     * Hashtable enumeration order is unspecified, so child elements may be written in a different
     * order from how the entries were added; a non-String key or value raises ClassCastException.
     */
    private void appendValues(Hashtable ht, Node n){
        Enumeration keys = ht.keys();
        while(keys.hasMoreElements()){
            String key = (String)keys.nextElement();
            String value = (String)ht.get(key);
            appendChildElement(n, key, value);
        }
    }

    /**
     * Each call adds one text node holding systemPropertyValue.
     */
    private void appendTextNode(Node n){
        Node txt = document.createTextNode(systemPropertyValue);
        n.appendChild(txt);
    }

    private Element getRootElement(){
        return document.getDocumentElement();
    }

    public XmlSettingsStore() throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception{
        this("", unnamed.x.d(""));
    }

    public XmlSettingsStore( String xmlFile) throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception{
        this("", xmlFile);
    }

    /**
     * The parser class must have a no-argument constructor and implement DocumentParser, or the
     * cast throws ClassCastException; xmlFile is both the parse source and, through sourceUrl, the
     * write target, and the parse time is logged in milliseconds.
     */
    public XmlSettingsStore( String xercesParser,  String xmlFile) throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception{
        sourceUrl = xmlFile;
        DocumentParser parser = (DocumentParser) Class.forName(xercesParser).newInstance();

        long firstTime = System.currentTimeMillis();
        document = parser.parse(xmlFile);
        long lastTime = System.currentTimeMillis();
        logger.info(unnamed.x.d("")+xmlFile+unnamed.x.d("")+(lastTime - firstTime)+unnamed.x.d(""));
    }

    /**
     * For key color and value red this appends <color>red</color> to parent, followed by a
     * systemPropertyValue text node.
     */
    private void appendChildElement( Node parent,  String name,  String text){
        Element entry = getRootElement();
        entry = document.createElement(name);
        parent.appendChild(entry);
        Node txt = document.createTextNode(text);
        entry.appendChild(txt);
        appendTextNode(parent);
    }

    /**
     * An empty map returns false without changing the document or the file.
     */
    private boolean insertElement( String name,  String attName,  String attValue, Hashtable ht) throws java.io.UnsupportedEncodingException, java.io.IOException{
        if (ht.size() == 0){
            return false;
        }

        // Layout: the record goes under the root, a text node follows the start tag, each entry
        // follows as an element with its own trailing text, one more text node follows the record
        // on the root, and then the file is saved.
        Node entry = createElementWithAttribute(name, attName, attValue);
        appendToRoot(entry);
        appendTextNode(entry);
        appendValues(ht, entry);

        Element root2 = getRootElement();
        appendTextNode(root2);
        saveDocument();
        return true;
    }

    public static void logNode(Node n){
        logger.info(unnamed.x.d("")+n.getNodeName());
        logger.info(unnamed.x.d("")+n.getNodeType());
        logger.info(unnamed.x.d("")+n.getNodeValue());
    }

    /**
     * Returns null when no element matches, and an empty map when the match has no child element
     * with text.
     */
    public Hashtable getValues( String name,  String attName,  String attValue){
        Node n = findElement(name, attName, attValue);
        Hashtable ht = null;
        if (n != null){
            ht = readValues(n);
        }
        return ht;
    }

    /**
     * Reads only direct child elements and their Text children, including CDATA, which extends
     * Text; attributes and deeper elements are ignored, and a repeated name keeps its last text,
     * so <e><a>1</a><a>2</a></e> gives {a=2}.
     */
    private static Hashtable readValues(Node entry){
        Hashtable ret = new Hashtable();
        Node child = entry.getFirstChild();
        while(child != null){
            if (child instanceof Element){
                Node grandchild = child.getFirstChild();
                while(grandchild != null){
                    if ((grandchild instanceof Text) &&
                        (child.getNodeName() != null) &&
                        (grandchild.getNodeValue() != null)){


                        ret.put(child.getNodeName(), grandchild.getNodeValue());
                    }

                    grandchild = grandchild.getNextSibling();
                }
            }
            child = child.getNextSibling();
        }

        return ret;
    }

    private String sourceUrl = null;
    private Document document = null;
    private static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(XmlSettingsStore.class);
    private static final String emptyString = ("");
    private static final String defaultText = unnamed.x.d("");
    /**
     * Read once when the class loads, and shared by every text node this store writes.
     */
    public static final String systemPropertyValue = System.getProperty(unnamed.x.d(""));
}
