/*
 * SAX handler that streams one XML file and appends one record per closed node element to an
 * output file. Open nodes sit on a stack whose index 0 is the innermost. Attribute values from
 * child elements are joined into that node's text, and character data inside text elements goes
 * into its buffer. Closing a node pops it and writes it. The input is fixed at construction, and
 * parse supplies the output and resets all per-run state before any callback runs.
 */
package com.evnorex.config.table.notes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.StringDecryptor;

final class XmlNoteReader extends DefaultHandler {
	
	private static final String TAG_NODE = StringDecryptor.decryptXorString( "" );
	private static final String TAG_PART = StringDecryptor.decryptXorString( "" );
	private static final String TAG_TEXT = StringDecryptor.decryptXorString( "" );
	private static final String TAG_ATTR = StringDecryptor.decryptXorString( "" );
	
	private File inputFile;
	/**
	 * Vector used as a stack with its top at index 0, so for nested nodes the inner one is popped
	 * and written before the outer one.
	 */
	private Vector elementStack;
	/**
	 * Number of text elements currently open; characters are kept only while it is above zero.
	 */
	private int depth;
	private File outputFile;
	
	/**
	 * The argument is the output file, while the input comes from the constructor. synchronized
	 * stops two parses on one instance from sharing the stack and counters.
	 */
	public synchronized void parse( File file ) throws Exception {
		this.elementStack = new Vector();
		this.depth = 0;
		this.outputFile = file;
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// external entities are not resolved
		factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
		factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
		SAXParser parser = factory.newSAXParser();
		
		try {
			// The parser calls back into this object's startElement, characters and endElement as
			// it reads.
			parser.parse( this.inputFile, this );
		}
		catch ( SAXException s_ex ) {
			// When a callback wrapped another exception, the inner one is rethrown so the caller
			// sees the real cause.
			Exception x_ex = s_ex.getException();
			
			if ( x_ex != null ) throw x_ex; else throw s_ex;
		}
		
		// Runs only after a successful parse; after an exception the old state remains, but the
		// next parse reinitialises it anyway.
		this.elementStack = null;
		this.depth = 0;
		this.outputFile = null;
	}
	
	/**
	 * SAX may deliver one run of text in several calls, so chunks are appended. Text outside a
	 * text element, or with no open node, is dropped.
	 */
	public void characters( char[] ch, int start, int length ) throws SAXException {
		if ( this.depth > 0 )
			if ( this.elementStack.size() > 0 ) {
				if ( ( (XmlNode) this.elementStack.get( 0 ) ).getBuffer() != null ) {
					if ( length > 0 ) ( (XmlNode) this.elementStack.get( 0 ) ).getBuffer().append( new String( ch, start, length ) );
				}
			}
	}
	
	public void startElement( String namespaceURI, String localName, String qName, Attributes attributes ) throws SAXException {
		// Every node element pushes a fresh node, even when it is nested in another.
		if ( qName.equals( StringDecryptor.decryptXorString( "" ) ) ) {
			this.elementStack.add( 0, new XmlNode() );
		}
		else if ( qName.equals( StringDecryptor.decryptXorString( "" ) ) ) {
			// An attribute-bearing element outside any node is ignored.
			if ( this.elementStack.size() > 0 ) {
				String attrValue = StringDecryptor.decryptXorString( "" );
				
				// Takes the first attribute whose qualified name matches; if none matches,
				// attrValue keeps its default.
				for ( int i = 0; i < attributes.getLength(); i++ )
					if ( attributes.getQName( i ).equals( StringDecryptor.decryptXorString( "" ) ) ) {
						attrValue = attributes.getValue( i );
						break;
					}
				
				// Empty values add nothing. E.g. values "a" then "b" leave the node text as "a",
				// then "a", the separator and "b".
				if ( attrValue.length() > 0 ) {
					XmlNode xmlNode = (XmlNode) this.elementStack.get( 0 );
					String nodeText = xmlNode.getText();

					// further values are joined to the existing node text with a separator
					if ( nodeText.length() > 0 ) xmlNode.setText( nodeText + StringDecryptor.decryptXorString( "" ) + attrValue ); else xmlNode.setText( attrValue );
				}
			}
		}
		else if ( qName.equals( StringDecryptor.decryptXorString( "" ) ) ) {
			// Counted even with no open node, so the matching end element keeps the count
			// balanced.
			this.depth++;
			
			if ( this.elementStack.size() > 0 ) {
				// The buffer is created only once per node, so several text elements in the same
				// node add to one buffer.
				if ( ( (XmlNode) this.elementStack.get( 0 ) ).getBuffer() == null ) {
					( (XmlNode) this.elementStack.get( 0 ) ).setBuffer( new ContentBuffer() );
				}
			}
		}
	}
	
	public void endElement( String namespaceURI, String localName, String qName ) throws SAXException {
		// For well-formed XML the matching start element pushed this node, so the stack is not
		// empty here.
		if ( qName.equals( StringDecryptor.decryptXorString( "" ) ) ) {
			this.writeNode( (XmlNode) this.elementStack.remove( 0 ), this.outputFile );
		}
		else if ( qName.equals( StringDecryptor.decryptXorString( "" ) ) ) {
			// nothing to do when this element closes
		}
		else if ( qName.equals( StringDecryptor.decryptXorString( "" ) ) ) {
			this.depth--;
		}
	}

	public XmlNoteReader( File file ) {
		this.inputFile = file;
		this.elementStack = null;
		this.depth = 0;
		this.outputFile = null;
	}
	
	/**
	 * Opens the output in append mode for each node and writes the node text plus a separator. The
	 * trimmed buffer text plus a separator follows only if it is non-empty, then a closing string,
	 * all in a fixed encoding. Errors are printed and swallowed so one failed write does not stop
	 * the parse.
	 */
	private void writeNode( XmlNode node, File outputFile ) {
		if ( outputFile != null ) {
			ContentBuffer buffer = node.getBuffer();
			String nodeText = node.getText();
			
			String bufferText;

			// trim drops layout whitespace around the collected text, e.g. "\n  hello \n" becomes
			// "hello".
			if ( buffer != null )
				bufferText = buffer.getText().trim(); else
				bufferText = StringDecryptor.decryptXorString( "" );

			OutputStreamWriter writer = null;
		    
		    try {
		    	writer = new OutputStreamWriter( new FileOutputStream( outputFile, true ), StringDecryptor.decryptXorString( "" ) );
		    	writer.write( nodeText + StringDecryptor.decryptXorString( "" ) );
		    	if ( bufferText.length() > 0 ) writer.write( bufferText + StringDecryptor.decryptXorString( "" ) );
		    	writer.write( StringDecryptor.decryptXorString( "" ) );
		    }
		    catch ( Exception ex ) {
		    	System.out.println( ex.getMessage() );
		    	ex.printStackTrace();
		    }
		    
		    // writer is null when opening failed, so only a writer that opened is closed, in its
		    // own try so a close error is also only printed.
		    if ( writer != null ) {
		    	try {
		    		writer.close();
		    	}
		    	catch ( Exception ex ) {
			    	System.out.println( ex.getMessage() );
			    	ex.printStackTrace();
		    	}
		    }
		}
	}
}
