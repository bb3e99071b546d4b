package com.evnorex.config.xml2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import unnamed.StringDecryptor;

//------------------------------------------------------------------------
//  CLASS: XmlConfigStore
//------------------------------------------------------------------------

/**
 * Loads, queries and persists the contents of an XML file
 * containing key value pairs. The document is loaded through a
 * DocumentLoader whose class name is given at construction.
 * Once loaded, the document can be queried for values. A new
 * set of values can be added to the XML file, and the resulting
 * XML file persisted.
 */


public final class XmlConfigStore
{
	private static org.apache.log4j.Logger log = 
		org.apache.log4j.Logger.getLogger(XmlConfigStore.class);

	private Document document = null;
	private String documentPath = null;
	private final static String configKey = StringDecryptor.decrypt("");
	private final static String emptyString = "";
	public final static String systemProperty = 
		System.getProperty(StringDecryptor.decrypt(""));
	private static Hashtable parseEntries (Node node)
	{
		Hashtable hashTable = new Hashtable ();
		Node current = node.getFirstChild();
		while (current != null) {
			if (current instanceof Element) {
               Node child = current.getFirstChild();        
               while( child != null) {
				   if ((child instanceof Text) 
                   && (current.getNodeName () != null )
                   && (child.getNodeValue () != null )) {
					   hashTable.put (current.getNodeName (), 
						   child.getNodeValue ());   
				   }	  
				child = child.getNextSibling();			
			   }
			}
			current = current.getNextSibling();
		}
		return hashTable;
	}	
	private void addEntries (Hashtable entries, Node node)
	{
		Enumeration keys = entries.keys();

		String currentKey = emptyString;
		String currentValue = emptyString;
		while (keys.hasMoreElements ()) 
		{
			currentKey = (String) keys.nextElement ();
			currentValue = (String) entries.get(currentKey);
			appendTextElement (node, currentKey, currentValue);
		}	
	}
	public XmlConfigStore ()
	throws 
		ClassNotFoundException,
		InstantiationException,
		IllegalAccessException,
		Exception
	{
		this (emptyString, 
			StringDecryptor.decrypt (""));
	}
	/**
	 * Creates a configuration store from an XML file.
	 * The contents in the provided XML file are used as
	 * a description for the XML file structure.
	 */
	public XmlConfigStore (String configFile)
		throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception
	{
		this (emptyString, configFile);	
	}
	/**
	 * Creates a configuration store from an XML file.
	 * @param documentLoader the fully qualified name of the class that 
	 * implements the DocumentLoader interface.
	 * Create an XML configuration store using the W3C compliant document
	 * loader whose fully qualified class name is specified by the
	 * given parameter. The document loader is used to load
	 * the XML structure from the file into memory.
 	 * @param configFile
 	 * @throws java.lang.ClassNotFoundException
 	 * @throws java.lang.InstantiationException
 	 * @throws java.lang.IllegalAccessException
 	 */
	public XmlConfigStore (String documentLoader, String configFile)
		throws ClassNotFoundException, InstantiationException, IllegalAccessException, Exception
	{
		documentPath = configFile;	
		DocumentLoader loader = 
			(DocumentLoader) Class.forName (documentLoader).newInstance ();
		long start = System.currentTimeMillis ();
		document = loader.load (configFile);
		long end = System.currentTimeMillis ();
		log.info(
			StringDecryptor.decrypt ("")
			+ configFile + StringDecryptor.decrypt ("")
			+ (end - start) + StringDecryptor.decrypt ("")
		);
		
	}

	public Hashtable lookup (String tag, String attribute, String value)
	{
		Hashtable table = null;
		Node node = findNode (tag, attribute, value);
		if (node != null) {
			table = parseEntries (node);
		}
		return table;
	}
	private Element getRoot ()
	{
		return document.getDocumentElement ();
	}

	private void appendToRoot (Node node)
	{
		getRoot ().appendChild (node);
	}
	private void appendSystemText (Node parent)
	{
		Text text = document.createTextNode (systemProperty);
		parent.appendChild (text);			
	}
	private void appendTextElement (Node parent, String tag, String value)
	{
		Element root = getRoot ();
		Element child = document.createElement (tag);
		parent.appendChild (child);
		Text text = document.createTextNode (value);
		child.appendChild (text);
		appendSystemText (parent);		
	}
	private void flush () throws UnsupportedEncodingException,  IOException
	{
		DocumentWriter writer = null;
		try 
		{
			writer = new DocumentWriter ( false, documentPath);	
			synchronized (document) {
			writer.write(document);
			}
		}
		finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
	public boolean saveOrReplace 
		(
		String tagName, 
		String attributeName, 
		String attributeValue, 
		Hashtable values
		) throws UnsupportedEncodingException,  IOException
	{
		Node oldNode = findNode (tagName, attributeName, attributeValue);
		if (oldNode == null) {
			return insertNew (tagName, attributeName, attributeValue, values);
		}
		Node newNode = buildElement (tagName, attributeName, attributeValue, values);
		getRoot ().replaceChild (newNode, oldNode);
		flush ();
		return true;
	}
	private boolean insertNew (String tagName, String attributeName, String attributeValue, Hashtable values)
		throws UnsupportedEncodingException,  IOException
	{
		if (values.size () == 0 ) {
			return false;
		}
		Node element = createNode(tagName, attributeName, attributeValue);
		appendToRoot (element);
		appendSystemText (element);
		addEntries (values, element);
		Element root = getRoot ();
		appendSystemText (root);
		flush ();
		return true;
	}

	private Node createNode (String tagName, String attributeName, String attributeValue)
	{
		Element root = getRoot();
		Element customer = 
			document.createElement (tagName);
		customer.setAttribute(attributeName, attributeValue);
		return customer;

	}
	private Node findNode (String tagName, String attributeName, String attributeValue)
	{
		NodeList list = document.getElementsByTagName (tagName);
		for (int i = 0; i < list.getLength();  i++) 
		{
			Node current = list.item(i);
			NamedNodeMap map = current.getAttributes();
			Node ctx = map.getNamedItem (attributeName);	
			if (ctx != null) {
				if ( ctx.getNodeValue().equals (attributeValue) ) {
					return current;
				}
			}
		}
		return null;
	}
	private Node buildElement 
	(
	String tagName, 
	String attributeName, 
	String attributeValue, 
	Hashtable values
	) 
	{
		Node element = createNode(tagName, attributeName, attributeValue);
		if ( values.size () == 0 ) {
			return null;
		}
		 addEntries (values, element);
		 return element;
	}


	
	static public void dumpNode (Node node)
	{
		log.info(StringDecryptor.decrypt ("")  + node.getNodeName() );
		log.info(StringDecryptor.decrypt ("") + node.getNodeType() );
		log.info(StringDecryptor.decrypt ("") + node.getNodeValue() );
		
	}


}
//-------------------------------------------------------------------------
// END CLASS: XmlConfigStore
//------------------------------------------------------------------------
