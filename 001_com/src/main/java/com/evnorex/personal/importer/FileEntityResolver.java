/*
 * Resolves SAX external entities whose system id starts with a given prefix to a file of the same
 * remaining name, in a directory below the launcher root. For any other id it returns null, which
 * lets the parser use its default resolution.
 */
package com.evnorex.personal.importer;

import java.io.File;
import java.io.FileReader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.evnorex.common.model.SaxEntityResolver;

public final class FileEntityResolver implements SaxEntityResolver {
	private static final String resourcePrefix=unnamed.x.d("");

	@Override
    public InputSource resolveEntity( String publicId, String systemId) throws SAXException {
		if( !systemId.startsWith(unnamed.x.d("")) )
			return null;

		String dtdFileName= systemId.substring( unnamed.x.d("").length());
		File dtdFile;
		// If the file exists but cannot be opened, the exception is printed and null is returned
		// as well.
		if( (dtdFile=new File( com.evnorex.personal.clipboard.Launcher.getRootDir()+unnamed.x.d("")+ dtdFileName)).exists()){
			try {
				return new InputSource( new FileReader( dtdFile));
			} catch (Exception e) {
				e.printStackTrace();

			}

	    } else
	        return null;
		return null;

	}
}
