package com.evnorex.config.xml2;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;

/**
 * DocumentLoader that uses the DOM object implemented by Xerces
 * to load an XML file. 
 */

public final class XercesDocumentLoader implements DocumentLoader
{
	DOMParser parser = null;
	public XercesDocumentLoader ()
	{
		parser = new DOMParser ();
	}
	public Document load (String pathname) throws Exception
	{
		// external entities are not resolved
		parser.setFeature ("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature ("http://xml.org/sax/features/external-parameter-entities", false);
		parser.parse (pathname);
		return parser.getDocument ();	
	}

}
