/*
 * Holds a flat set of settings values and converts them to and from XML. load parses a file with
 * external entities and external DTD loading turned off. It walks the elements returned by one
 * tag-name query on the root and dispatches on each tag name to set the matching field, using read
 * helpers from XmlWriter2. toXml builds a new document with one child per field, skipping null
 * dates, and serializes it to a string with a Transformer. readHeaderValue separately scans a
 * plain text file line by line for a value between two markers. Fields are public and may be set
 * directly; load overwrites only the fields whose elements appear, so the others keep their
 * previous values.
 */
package com.evnorex.personal.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import unnamed.StringCodec;

public final class XmlSettings
        extends XmlWriter2 {

    public String author;

    /**
     * Private, unlike the other values; load stores it through setTimestamp and toXml does not
     * write it.
     */
    private long timestamp;

    public int depth;

    public int width;

    public int height;

    /**
     * host and count get their defaults here; the constructor does not reset them.
     */
    public String host = null;

    public String title;

    public String notes;

    public Date createdDate;

    public Date modifiedDate;

    public Date expiryDate;

    public String label;

    public String owner;

    public int count = 0;

    public int port;

    public int level;


    /**
     * Initialize class.
     */
    public XmlSettings() {
        // Passes null to the XmlWriter2 constructor, then clears every other field to null or
        // zero.
        super(null);
        author = null;
        timestamp = 0;
        depth = 0;
        level = 0;
        width = 0;
        height = 0;
        createdDate = null;
        modifiedDate = null;
        expiryDate = null;
        label = null;
        owner = null;
        title = null;
        port = 0;
        notes = null;
    }


    /**
     * Reads the values from the given XML file.
     *
     * @param file  the given XML file to parse.
     *
     * @return  the boolean success of the operation; false if the file is
     *          null or could not be parsed.
     */
    public boolean load(File file) {
        // A null file returns false without touching any field.
        if (file == null)
            return false;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        boolean success;
        success = true;
        try {
            // Do not resolve external entities or DTDs.
            dbf.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            dbf.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            dbf.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            // Use a builder to parse the file.
            DocumentBuilder builder;
            Document doc;
            Element root;
            NodeList statusList;
            builder = dbf.newDocumentBuilder();
            // Unreadable or malformed files throw here and end in the catch block with false.
            doc = builder.parse(file);
            root = doc.getDocumentElement();
            // Extract the elements from this file.
            statusList = root.getElementsByTagName(StringCodec.decode(""));
            // Elements are handled in document order, so when a tag appears twice the later value
            // overwrites the earlier one.
            for (int i = 0; i < statusList.getLength(); i++) {
                // Store the value of this element in its field.
                Element elementAttribute;
                String tagName;
                elementAttribute = (Element)statusList.item(i);
                tagName = elementAttribute.getTagName();
                if (tagName.equals(StringCodec.decode(""))) {
                    count = readInt(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    host = readText(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    width = readInt(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    height = readInt(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    author = readText(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    // The timestamp is the only value routed through a setter instead of assigned
                    // directly.
                    setTimestamp(readLong(elementAttribute));
                } else if (tagName.equals(StringCodec.decode(""))) {
                    depth = readInt(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    level = readInt(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    // Dates are stored as milliseconds since the epoch; a value of 0 gives the
                    // epoch itself.
                    createdDate = new Date(readLong(elementAttribute));
                } else if (tagName.equals(StringCodec.decode(""))) {
                    modifiedDate = new Date(readLong(elementAttribute));
                } else if (tagName.equals(StringCodec.decode(""))) {
                    expiryDate = new Date(readLong(elementAttribute));
                } else if (tagName.equals(StringCodec.decode(""))) {
                    label = readText(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    owner = readText(elementAttribute);
                } else if (tagName.equals(StringCodec.decode(""))) {
                    title = readText(elementAttribute);
                } else {
                    // An unrecognized tag is only reported on standard error; the loop continues
                    // and success stays true.
                    System.err.println(
                            StringCodec.decode("") + tagName
                            + StringCodec.decode(""));
                }
            }
        } catch (Exception e) {
            // Fields assigned before the failure keep their new values, so a failed load can leave
            // the object partly updated.
            success = false;
            System.err.println(StringCodec.decode("") + file
                    + StringCodec.decode(""));
            e.printStackTrace();
        }
        return success;
    }


    /**
     * Set the timestamp.
     *
     * @param timestamp  the given timestamp.
     *
     * @postcon  has set the timestamp.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    /**
     * Writes out the contents as an XML string.
     *
     * @return  the XML string or null if any error happened.
     *
     * @postcon  has returned the XML string for the settings.
     */
    public String toXml() {
        // Create an XML document.
        StringWriter stringWriter;
        PrintWriter output;
        Document doc;
        DocumentBuilderFactory dbf;
        // The PrintWriter wraps this StringWriter, so the transformer's output collects in memory.
        stringWriter = new StringWriter();
        output = new PrintWriter(stringWriter);
        doc = null;
        dbf = DocumentBuilderFactory.newInstance();
        try {
            // Add the root element.
            DocumentBuilder builder;
            DOMImplementation diFactory;
            DocumentType dType;
            Element root;
            root = null;
            dType = null;
            builder = dbf.newDocumentBuilder();
            diFactory = builder.getDOMImplementation();
            // The document is created with no namespace and a null document type, which gives a
            // root element and no DOCTYPE.
            doc = diFactory.createDocument(null, StringCodec.decode(""), dType);
            root = doc.getDocumentElement();
            // Add one child element per value.
            Element childElement;
            Node childNode;
            // Children are appended in a fixed order; load does not depend on that order, because
            // it dispatches on tag names.
            childElement = createIntElement(doc, StringCodec.decode(""), count);
            root.appendChild(childElement);
            childElement = createStringElement(doc, StringCodec.decode(""), host);
            root.appendChild(childElement);
            childElement = createIntElement(doc, StringCodec.decode(""), width);
            root.appendChild(childElement);
            childElement = createIntElement(doc, StringCodec.decode(""), height);
            root.appendChild(childElement);
            childElement = createStringElement(doc, StringCodec.decode(""), author);
            root.appendChild(childElement);
            childElement = createIntElement(doc, StringCodec.decode(""), depth);
            root.appendChild(childElement);
            childElement = createIntElement(doc, StringCodec.decode(""), level);
            root.appendChild(childElement);
            // Dates are only written when set.
            if (createdDate != null) {
                childElement = createLongElement(doc, StringCodec.decode(""),
                        createdDate.getTime());
                root.appendChild(childElement);
            }
            if (modifiedDate != null) {
                childElement = createLongElement(doc, StringCodec.decode(""),
                        modifiedDate.getTime());
                root.appendChild(childElement);
            }
            if (expiryDate != null) {
                childElement = createLongElement(doc, StringCodec.decode(""),
                        expiryDate.getTime());
                root.appendChild(childElement);
            }
            childElement = createStringElement(doc, StringCodec.decode(""), label);
            root.appendChild(childElement);
            childElement = createStringElement(doc, StringCodec.decode(""), owner);
            root.appendChild(childElement);
            childElement = createStringElement(doc, StringCodec.decode(""), title);
            root.appendChild(childElement);
            // Write the document out as an XML string.
            DOMSource domSource;
            StreamResult result;
            Transformer transformer;
            domSource = new DOMSource(doc);
            result = new StreamResult(output);
            transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(StringCodec.decode(""), StringCodec.decode(""));
            transformer.setOutputProperty(StringCodec.decode(""), StringCodec.decode(""));
            transformer.setOutputProperty(StringCodec.decode(""), StringCodec.decode(""));
            transformer.setParameter(
                    StringCodec.decode(""), StringCodec.decode(""));
            // Serializes the whole document into output, and so into stringWriter.
            transformer.transform(domSource, result);
        } catch (Exception e) {
            // Any failure while building or writing the document returns null after closing both
            // writers.
            e.printStackTrace();
            output.close();
            try {
                stringWriter.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
            return null;
        }
        output.close();
        try {
            // Closing a StringWriter has no effect, so toString below still returns the collected
            // text.
            stringWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return stringWriter.toString();
    }


    /**
     * Gets the timestamp.
     *
     * @return  the timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Gets the label.
     *
     * @return   the label string.
     */
    public String getLabel() {
        return label;
    }


    /**
     * Sets the label.
     *
     * @param    label  the new label.
     */
    public void setLabel(String label) {
        this.label = label;
    }


    /**
     * Reads the given file line by line and returns the text between the
     * leading and trailing markers of the first trimmed line that has both.
     *
     * @param file  the given file.
     *
     * @return  the value found, or null if there is none or reading failed.
     */
    public static String readHeaderValue(File file) {
        // Reads line by line until a trimmed line both starts with the leading marker and ends
        // with the trailing marker, then returns the text between them.
        try {
            BufferedReader reader;
            String property;
            reader = new BufferedReader(new FileReader(file));
            property = null;
            do {
                String line;
                line = reader.readLine();
                // End of file without a matching line returns null.
                if (line == null)
                    return null;
                // Trimming means surrounding whitespace does not stop the markers from matching.
                line = line.trim();
                if (line.startsWith(StringCodec.decode(""))) {
                    if (line.endsWith(StringCodec.decode(""))) {
                        // The value runs from just past the leading marker to the first occurrence
                        // of the trailing marker; with a three-character leading marker and the
                        // trailing marker at index 10, the result is characters 3 through 9.
                        property = line.substring(StringCodec.decode("").length(),
                                line.indexOf(StringCodec.decode("")));
                        return property;
                    }
                }
            } while (property == null);
            return property;     
        } catch (Exception e) {
            // Any exception, such as a missing file, returns null.
            return null;
        }
    }

}
