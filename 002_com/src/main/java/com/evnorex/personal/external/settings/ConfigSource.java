/*
 * Holds one metadata record as public fields and converts it to and from XML. `load` parses a file
 * and sets each field from the child element whose tag matches it. `toXml` writes most fields back
 * as elements under one root and returns the XML text, or null on failure. The two use matching
 * tag names per field, so output from `toXml` can be read by `load`. `readMarkedLine` is separate:
 * it scans a plain text file line by line.
 */
package com.evnorex.personal.external.settings;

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
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.evnorex.personal.settings.XmlSerializer;

import unnamed.StringDecryptor;

public final class ConfigSource extends XmlSerializer {
	public Date createdDate;
	public int versionMajor;
	public Date accessedDate;
	public Date modifiedDate;
	public int maxEntries;
	public String title;
	/**
	 * Private, unlike the other fields, and reached through `getTimestamp` and `setTimestamp`.
	 */
	private long timestamp;
	public String notes;
	public String name;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int versionMinor;
	public int priority;
	public String sourcePath;
	public int pageCount;
	public String category;
	public String author;
	public int revisionLevel = 0;
	public long getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	/**
	 * Returns false for a null file or any parse failure, after printing the file name and stack
	 * trace. Fields with no matching element keep their current values.
	 */
	public boolean load(File file) {
		if (file == null) { return false; }
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		Document document;
		try {  
			// external entities are never resolved when reading these files
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builder = factory.newDocumentBuilder();  
			document = builder.parse(file);
			Element documentElement = document.getDocumentElement();
			// `getElementsByTagName` returns matching elements at any depth, in document order.
			// Only elements with this one tag name are visited, and each is then matched by its
			// own tag name below.
			NodeList children = documentElement.getElementsByTagName(StringDecryptor.decrypt(""));
			for (int i = 0; i < children.getLength(); ++i) {
				Element currentElement = (Element) children.item(i);
				String nodeName = currentElement.getTagName();
				// The first equal branch wins. A tag repeated in the file is processed again, and
				// the later value overwrites the earlier one. Dates are stored as milliseconds
				// since the epoch and rebuilt with `new Date(long)`. Unknown tags are only
				// reported to stderr.
				if (nodeName.equals(StringDecryptor.decrypt(""))) { revisionLevel = getInt(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { author = getText(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { versionMinor = getInt(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { versionMajor = getInt(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { category = getText(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt("")))  { setTimestamp(getLong(currentElement)); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { priority = getInt(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { maxEntries = getInt(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { createdDate = new Date(getLong(currentElement)); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { accessedDate = new Date(getLong(currentElement)); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { modifiedDate = new Date(getLong(currentElement)); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { name = getText(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { title = getText(currentElement); }
				else if (nodeName.equals(StringDecryptor.decrypt(""))) { notes = getText(currentElement); }
				else { System.err.println(StringDecryptor.decrypt("")+nodeName+StringDecryptor.decrypt("")); }
			}
			// Still returns true when no element matched any field.
			return true;
		} catch (Exception e1) {  
			System.err.println(StringDecryptor.decrypt("")+file+StringDecryptor.decrypt(""));
			e1.printStackTrace();
			return false;  
		}  
	}
	/**
	 * Appends elements in a fixed order under a new root. `timestamp`, `pageCount` and
	 * `sourcePath` are not written.
	 */
	public String toXml() {
		StringWriter stringWriter = new StringWriter();
		PrintWriter printWriter = new PrintWriter(stringWriter);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document document = null;
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			DOMImplementation dom = builder.getDOMImplementation();
			document = dom.createDocument(null, StringDecryptor.decrypt(""), null);
			Element root = document.getDocumentElement();
			Element element = null;
			Node node = null;
			element = createIntElement(document, StringDecryptor.decrypt(""), revisionLevel);
			root.appendChild(element);
			element = createStringElement(document, StringDecryptor.decrypt(""), author);
			root.appendChild(element);
			element = createIntElement(document, StringDecryptor.decrypt(""), versionMinor);
			root.appendChild(element);
			element = createIntElement(document, StringDecryptor.decrypt(""), versionMajor);
			root.appendChild(element);
			element = createStringElement(document, StringDecryptor.decrypt(""), category);
			root.appendChild(element);
			element = createIntElement(document, StringDecryptor.decrypt(""), priority);
			root.appendChild(element);
			element = createIntElement(document, StringDecryptor.decrypt(""), maxEntries);
			root.appendChild(element);
			// A date element is written only for a non-null date, as `getTime()` milliseconds.
			// `load` leaves a missing date untouched.
			if (createdDate != null) { 
				element = createLongElement(document, StringDecryptor.decrypt(""), createdDate.getTime());
				root.appendChild(element);
			}
			if (accessedDate != null) {
				element = createLongElement(document, StringDecryptor.decrypt(""), accessedDate.getTime());
				root.appendChild(element);
			}
			if (modifiedDate != null) {
				element = createLongElement(document, StringDecryptor.decrypt(""), modifiedDate.getTime()); 
				root.appendChild(element);
			}
			element = createStringElement(document, StringDecryptor.decrypt(""), name);
			root.appendChild(element);
			element = createStringElement(document, StringDecryptor.decrypt(""), title);
			root.appendChild(element);
			element = createStringElement(document, StringDecryptor.decrypt(""), notes);
			root.appendChild(element);
			DOMSource domSource = new DOMSource(document);
			StreamResult streamResult = new StreamResult(printWriter);
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			// Output properties and the parameter must be set before `transform` for them to apply
			// to the output.
			transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			transformer.setOutputProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			transformer.setParameter(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			transformer.transform(domSource, streamResult);
		} catch (Exception e) {
			e.printStackTrace();
			printWriter.close();
			try {
				stringWriter.close();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return null;
		}
		// Closing a `StringWriter` does not clear its buffer, so `toString` below still returns
		// the full text.
		printWriter.close();
		try {
			stringWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return stringWriter.toString();
	}
	/**
	 * Passes null to the `XmlSerializer` constructor and sets every field to null or zero.
	 * `revisionLevel` already starts at zero from its initializer.
	 */
	public ConfigSource() {
		super(null);
		author = null;
		category = null;
		timestamp = 0;
		priority = 0;
		maxEntries = 0;
		versionMajor = versionMinor = 0;
		createdDate = null;
		accessedDate = null;
		modifiedDate = null;
		name = null;
		title = null;
		notes = null;
		pageCount = 0;
		sourcePath = null;
	}
	// returns the text between the marker prefix and suffix of the first marked line
	public static String readMarkedLine(File file) {
		String token;
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			// Lines are trimmed first, so leading or trailing spaces do not stop a match. Returns
			// null if no line matches or if reading throws.
			while ((token = reader.readLine()) != null) {
				token = token.trim();
				if (token.startsWith(StringDecryptor.decrypt("")) && token.endsWith(StringDecryptor.decrypt(""))) {
					// The substring starts right after the prefix and ends at the first place the
					// suffix text occurs in the line, searched from the start of the line.
					return token.substring(StringDecryptor.decrypt("").length(), token.indexOf(StringDecryptor.decrypt("")));
				}
			}
		} catch (Exception e) { return null; }
		return null;
	}
}
