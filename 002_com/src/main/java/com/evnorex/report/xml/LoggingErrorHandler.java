package com.evnorex.report.xml;

import org.apache.log4j.u;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public final class LoggingErrorHandler implements ErrorHandler {

	private static u logger = u.l(LoggingErrorHandler.class);

	@Override
	public void fatalError(SAXParseException exception) throws SAXException {

		logger.g(unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + unnamed.z.c("") + exception.getSystemId() + unnamed.z.c("") + unnamed.z.c("") + exception.getMessage());
		throw new SAXException(exception.getSystemId() + unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + exception.getMessage());

	}

	@Override
	public void error(SAXParseException exception) throws SAXException {

		logger.E((Object) (unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + unnamed.z.c("") + exception.getSystemId() + unnamed.z.c("") + unnamed.z.c("") + exception.getMessage()));
		throw new SAXException(exception.getSystemId() + unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + exception.getMessage());

	}

	@Override
	public void warning(SAXParseException exception) throws SAXException {

		logger.c((Object) (unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + unnamed.z.c("") + exception.getSystemId() + unnamed.z.c("") + unnamed.z.c("") + exception.getMessage()));
		throw new SAXException(exception.getSystemId() + unnamed.z.c("") + exception.getLineNumber() + unnamed.z.c("") + exception.getMessage());

	}
}
