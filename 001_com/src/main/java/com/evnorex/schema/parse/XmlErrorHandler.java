/*
 * Logs every SAX warning, recoverable error and fatal error at the matching log4j level, then
 * throws a SAXException. A SAXException thrown from an ErrorHandler stops the parser, so any
 * reported problem, even a warning, aborts the parse.
 */
package com.evnorex.schema.parse;

import org.apache.log4j.Logger;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import unnamed.StringDecryptor;

public final class XmlErrorHandler implements ErrorHandler {
	private static Logger log = Logger.getLogger(XmlErrorHandler.class);
	
	public XmlErrorHandler() {
		
		}
	
	public void warning(SAXParseException exception)
	throws SAXException {
		// The log entry and the exception message both carry the line number, the system id and
		// the parser's message. The exception message puts the system id first, and String.valueOf
		// turns a null system id into the text null.
		log.warn(new StringBuilder(StringDecryptor.decryptXorString("")).append(exception.getLineNumber()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(exception.getSystemId()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
		throw new SAXException(new StringBuilder(String.valueOf(exception.getSystemId())).append(StringDecryptor.decryptXorString("")).append(exception.getLineNumber()).append(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
		}
	
	public void fatalError(SAXParseException exception)
	throws SAXException {
		// Logged at fatal level; the rethrown message uses the same layout as warning and error.
		log.fatal((Object) new StringBuilder(StringDecryptor.decryptXorString("")).append(exception.getLineNumber()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(exception.getSystemId()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
		throw new SAXException(new StringBuilder(String.valueOf(exception.getSystemId())).append(StringDecryptor.decryptXorString("")).append(exception.getLineNumber()).append(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
		}
	
	/**
	 * Recoverable errors are also turned into a thrown exception, so XmlReader.parse fails on them
	 * instead of continuing.
	 */
	public void error(SAXParseException exception)
	throws SAXException {
		log.error((Object) new StringBuilder(StringDecryptor.decryptXorString("")).append(exception.getLineNumber()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(exception.getSystemId()).append(StringDecryptor.decryptXorString("")).append(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
		throw new SAXException(new StringBuilder(String.valueOf(exception.getSystemId())).append(StringDecryptor.decryptXorString("")).append(exception.getLineNumber()).append(StringDecryptor.decryptXorString("")).append(exception.getMessage()).toString());
		}
	}
