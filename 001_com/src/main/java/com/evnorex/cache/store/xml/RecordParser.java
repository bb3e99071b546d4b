/*
 * Wraps a Xerces SAXParser around a RecordHandler. The constructor creates the reader, attaches
 * the handler and an XmlErrorHandler, and then sets one parser feature. parseFile drives the
 * handler, and getRecords returns the handler's Vector of per-record Hashtables. The static block
 * assigns each KEY constant not initialized inline, and also the log4j logger, once when the class
 * is loaded. main configures log4j, parses a fixed file name resolved against a directory taken
 * from a system property, and logs every record through dumpRecord.
 */
package com.evnorex.cache.store.xml;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import com.evnorex.schema.parse.XmlErrorHandler;

import unnamed.StringDecryptor;

/**
 * SAX Parser for extracting records from an XML file
 */
public final class RecordParser {
	/**
	 * Holds xml content handler that collects the parsed records
	 */
	private RecordHandler recordHandler; 
	
	// Element and key names of the parsed XML

	public static final String KEY_1; 
	
	/**
	 * Initialized inline; the blank finals below must each be assigned exactly once in the static
	 * block, or the class does not compile.
	 */
	public static final String KEY_2 = StringDecryptor.decryptXorString("");
	
	public static final String KEY_3; 
	
	public static final String KEY_4; 
	
	public static final String KEY_5;  
	
	public static final String KEY_6; 
	
	public static final String KEY_7 = StringDecryptor.decryptXorString(""); 	

	public static final String KEY_8 = StringDecryptor.decryptXorString("");   

	public static final String KEY_9; 

	public static final String KEY_10; 

	public static final String KEY_11; 

	public static final String KEY_12;

	public static final String KEY_13; 

	public static final String KEY_14;

	public static final String KEY_15; 

	public static final String KEY_16; 

	public static final String KEY_17; 

	public static final String KEY_18; 

	public static final String KEY_19 = StringDecryptor.decryptXorString("");  

	public static final String KEY_20;

	/**
	 * Parsers xml handler
	 */
	private XMLReader reader;
	
	/** 
	 * Log4J logger
	 */
	private static Logger logger;
	

	static {
		// Inline initializers and this block run once, in textual order, at class initialization;
		// none of these assignments reads another, so their order here does not matter.
		KEY_5 = StringDecryptor.decryptXorString("");
		KEY_15 = StringDecryptor.decryptXorString("");
		KEY_3 = StringDecryptor.decryptXorString("");
		KEY_9 = StringDecryptor.decryptXorString("");
		KEY_10 = StringDecryptor.decryptXorString("");
		KEY_4 = StringDecryptor.decryptXorString("");
		KEY_14 = StringDecryptor.decryptXorString("");
		KEY_1 = StringDecryptor.decryptXorString("");
		KEY_18 = StringDecryptor.decryptXorString("");
		KEY_11 = StringDecryptor.decryptXorString("");
		KEY_20 = StringDecryptor.decryptXorString("");
		KEY_13 = StringDecryptor.decryptXorString("");
		KEY_12 = StringDecryptor.decryptXorString("");
		KEY_16 = StringDecryptor.decryptXorString("");
		KEY_6 = StringDecryptor.decryptXorString("");
		KEY_17 = StringDecryptor.decryptXorString("");
		// Assigned at class initialization, before any instance or main can call logger.
		logger = Logger.getLogger(RecordParser.class);
	}
	
	/**
	 * Default constructor
	 * @throws SAXException
	 */
	public RecordParser() throws SAXException {
		// Delegates with the feature turned on.
		this(true);
	}
	
	/**
	 * Sets a custom error handler
	 */
	public void setErrorHandler(ErrorHandler handler) {
		// Replaces the XmlErrorHandler installed by the constructor.
		reader.setErrorHandler(handler);
	}
	
	/**
	 * Dumps hash table containg a single XML record
	 * @param record the hash table containing a single xml record
	 * @param recno the index of the record
	 */
	private void dumpRecord(Hashtable record, int recno) {
		String key;
		// Each line logs a label, recno, a separator and one top-level entry; for an absent key
		// record.get returns null, and StringBuilder.append prints "null" rather than failing.
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());
		logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(recno).append(StringDecryptor.decryptXorString("")).append(record.get(StringDecryptor.decryptXorString(""))).toString());

		Hashtable fields;
		// The cast expects a Hashtable, which RecordHandler stores under a section's element name;
		// a String under that key would throw ClassCastException.
		if ((fields = (Hashtable) record.get(StringDecryptor.decryptXorString(""))) != null) {
			// Hashtable key order is undefined, so the nested entries may be logged in any order.
			Enumeration e = fields.keys();
			logger.info(StringDecryptor.decryptXorString(""));
			for (; e.hasMoreElements(); ) {
				key = (String) e.nextElement();
				logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(key).append(StringDecryptor.decryptXorString("")).append(fields.get(key)).toString());
			}
		}
		
		// Same pattern for the second nested table, reusing the fields variable.
		if ((fields = (Hashtable) record.get(StringDecryptor.decryptXorString(""))) != null) {
			Enumeration e = fields.keys();
			logger.info(StringDecryptor.decryptXorString(""));
			for (; e.hasMoreElements(); ) {
				key = (String) e.nextElement();
				logger.info((new StringBuilder(StringDecryptor.decryptXorString(""))).append(key).append(StringDecryptor.decryptXorString("")).append(fields.get(key)).toString());
			}
		}
	}
	
	/**
	 * Returns the records collected from the parsed xml input file
	 * @return list of key/value tables, one for each xml record
	 */
	public Vector getRecords() {
		// Always reads the handler built in the constructor; if setContentHandler has installed
		// another handler, this returns that original handler's records.
		return recordHandler.getRecords();
	}

	/**
	 * Sets the content handler used to parse the XML source.
	 * @param handler the content handler
	 */
	public void setContentHandler(ContentHandler handler) {
		// Events then go to the new handler, and recordHandler stops receiving them.
		reader.setContentHandler(handler);
	}

	/**
	 * Constructor
	 * @param enabled value of the parser feature set at construction
	 * @throws SAXException
	 */
	public RecordParser(boolean enabled) throws SAXException {
		// Name of the feature set on the reader after the handlers are installed.
		String p = StringDecryptor.decryptXorString("");
		reader = new SAXParser();
		recordHandler = new RecordHandler();
		setContentHandler(recordHandler);
		setErrorHandler(new XmlErrorHandler());
		// A SAXNotRecognizedException or SAXNotSupportedException from here is a SAXException and
		// leaves the constructor.
		reader.setFeature(p, enabled);
	}
	
	/**
	 * Parses a file passed as an input parameter
	 * @param filename the file name to parse
	 * @throws IOException, SAXException
	 */
	public void parseFile(String filename) throws IOException, SAXException {
		// The string is treated as a SAX system identifier; records build up in the handler across
		// calls.
		reader.parse(filename);
	}
	
	/**
	 * Parses a file and logs its records.
	 */
	public static void main(String args[]) {
		Vector records = null;
		// Adds a console appender so the info lines below are printed.
		BasicConfigurator.configure();
		try {
			String filename = StringDecryptor.decryptXorString("");
			boolean enabled = true;
			RecordParser rp = new RecordParser(enabled);
			// If the property is unset, directory is null and new File(null, filename) resolves
			// filename on its own.
			String directory = System.getProperty(StringDecryptor.decryptXorString(""));
			File file = new File(directory, filename);
			logger.info(file.getAbsolutePath());
			rp.parseFile(file.getAbsolutePath());
			records = rp.getRecords();
			if (records != null) {
				for (int i = 0; i < records.size(); i++) {	
					// recno is the zero-based position i, so the first record is logged as 0.
					rp.dumpRecord((Hashtable) records.elementAt(i), i);
				}
 			}
		}
		catch (Exception e) {
			// Any failure is printed and main returns normally.
			e.printStackTrace();
		}
	}
}
