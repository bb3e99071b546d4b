/*
 * Converts one XML file format into a text output. The extension, taken from the last dot on and
 * compared without regard to case, must match a fixed string. convert lets XmlTextReader append
 * records to the output and reports success by whether the output exists afterwards.
 */
package com.evnorex.config.table.text;

import java.io.File;

import unnamed.StringDecryptor;

public final class TextConverter {

	private static final String XML_EXTENSION = StringDecryptor.decryptXorString( "" );
	
	public boolean isSupported( File file ) {
		String name = file.getName();
		
		String ext = StringDecryptor.decryptXorString( "" );
		int index = name.lastIndexOf( '.' );
		if ( index != -1 ) ext = name.substring(index);

		if ( ext.equalsIgnoreCase( StringDecryptor.decryptXorString( "" ) ) ) return true; else
			return false;
	}
	
	public boolean convert( File inputFile, File outputFile ) throws Exception {
		boolean result = false;
				
	    // XmlTextReader appends to the output for each node, so an existing file must go first or
	    // old records would remain ahead of the new ones.
	    if ( outputFile.exists() ) outputFile.delete();
	    
	    String name = inputFile.getName();

	    String ext = StringDecryptor.decryptXorString( "" );
	    int index = name.lastIndexOf( '.' );
	    if ( index != -1 ) ext = name.substring(index);

	    if ( ext.equalsIgnoreCase( StringDecryptor.decryptXorString( "" ) ) ) {
		    XmlTextReader reader = new XmlTextReader( inputFile );
		    reader.parse( outputFile );
		    // The output appears only when a node is written, so an input with no complete node
		    // returns false.
		    result = outputFile.exists();
	    }
				
		return result;
	}
}
