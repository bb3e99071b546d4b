package com.evnorex.config.xml2;

import org.w3c.dom.Document;

/**
 * Interface for a utility that loads the contents of the specified file
 * into a W3C DOM Document object.
 */
public interface DocumentLoader
{
	/**
	 * Loads the contents of the provided file into a W3C DOM
	 * Document object.
	 * 
	 * @param pathname name of the file to load.
	 * @return the loaded Document. 
	 */
	public Document load (String pathname) throws Exception;
}
