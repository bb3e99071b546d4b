/*
 * Reports XML parse problems of every severity through a log4j logger and then stops the parse.
 * Each callback logs the line number, system id and message at the matching level (fatal, error or
 * warn). It then rethrows a new SAXException built from the same three values, so no problem, not
 * even a warning, lets parsing continue.
 */
package com.evnorex.report.xml;

import org.apache.log4j.Logger;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public final class LoggingErrorHandler implements ErrorHandler {

	private static Logger logger = Logger.getLogger(LoggingErrorHandler.class);

	@Override
	public void fatalError(SAXParseException exception) throws SAXException {

		logger.fatal(unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + unnamed.z.c("") + exception.getSystemId() + unnamed.z.c("") + unnamed.z.c("") + exception.getMessage());
		throw new SAXException(exception.getSystemId() + unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + exception.getMessage());

	}

	@Override
	public void error(SAXParseException exception) throws SAXException {

		logger.error((Object) (unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + unnamed.z.c("") + exception.getSystemId() + unnamed.z.c("") + unnamed.z.c("") + exception.getMessage()));
		throw new SAXException(exception.getSystemId() + unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + exception.getMessage());

	}

	@Override
	public void warning(SAXParseException exception) throws SAXException {

		logger.warn((Object) (unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + unnamed.z.c("") + exception.getSystemId() + unnamed.z.c("") + unnamed.z.c("") + exception.getMessage()));
		// Throwing even for a warning makes the SAX parser abandon the document, so a document
		// that only triggers warnings is still rejected.
		throw new SAXException(exception.getSystemId() + unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + exception.getMessage());

	}
}
