package com.evnorex.config.xml2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.log4j.BasicConfigurator;
import org.xml.sax.SAXException;

import unnamed.StringDecryptor;

/**
 * <P>Provide an XML file parsing service. This class is 
 * tightly coupled with the SAX XML parser implementation.
 * The ConfigDocument is passed to the ContextHandler, which
 * is supplied as a call back to the SAX XML parser. The call
 * back implementation populates the ConfigDocument's data
 * members with data extracted from the XML file as the SAX
 * parser dispatches each parser event to the ContextHandler.</P>
 */

public final class XmlFileParser
{
    private static org.apache.log4j.Logger log = 
			                     org.apache.log4j.Logger.getLogger(XmlFileParser.class);

	private SAXParser parser;
	private ConfigDocument context;
	private File file;
	public XmlFileParser(ConfigDocument context, File file)
		throws Exception
	{
		this.context = context;
		this.file = file;
		parse();
	}
	
	public static void main(String[] args)
	throws Exception
	{
		BasicConfigurator.configure();
		log.info(StringDecryptor.decrypt(""));
		ConfigDocument context = new ParseState();
		context.setElementName ( StringDecryptor.decrypt(""));
		NameValuePair entry = new NameValuePair();
		entry.setKey (StringDecryptor.decrypt(""));
		entry.setValue (StringDecryptor.decrypt(""));
		List list = new ArrayList();
		list.add (entry);
		context.setEntries (list);
		context.setLevel (2);
		XmlFileParser parser = 
			new XmlFileParser(context, 
			new File(StringDecryptor.decrypt
			("")));
		log.info(StringDecryptor.decrypt
(""));
		log.info(parser.getContext().getEntries());
	}
	public void parse() throws SAXException, Exception
    {
		ContextHandler parserHandler = new ContextHandler
		 (context);
		  SAXParserFactory factory = 
					  SAXParserFactory.newInstance ();
		  // external entities are not resolved
		  factory.setFeature ("http://xml.org/sax/features/external-general-entities", false);
		  factory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
	      SAXParser saxParser = factory.newSAXParser();
          saxParser.parse(file, parserHandler);
    } 

    public ConfigDocument getContext ()
    {
    	return context;
    }
}
