package com.evnorex.archive2;

import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.evnorex.startup.StringRegistry;

import unnamed.StringDecryptor;

//----------------------------------------------------------------------------------------------
public final class DtdResolver implements EntityResolver {
	private final static String storedId;
	private final static String storedLabel = StringDecryptor.decrypt( "" );
	private String baseDir = null;

	static {
		storedId = StringDecryptor.decrypt( "" );
	}

//----------------------------------------------------------------------------------------------
// -- class methods for DtdResolver
//----------------------------------------------------------------------------------------------
	/** ctor sets the base directory */
	public DtdResolver( String dir ) {
		baseDir = dir;
	}

	//----------------------------------------------------------------------------------------------
	/** loads the matching entity from a file under the base directory; other entities are reported and resolved to empty input */
	@Override
	public InputSource resolveEntity( String publicId, String systemId ) throws SAXException, IOException {
		if (StringDecryptor.decrypt( "" ).equals( publicId )) {
			FileReader fr = new FileReader(baseDir+ StringDecryptor.decrypt( "" ));
			return new InputSource(fr);
		}
		else {
			System.err.println(new StringBuilder(StringDecryptor.decrypt( "" )).append(publicId).append(StringDecryptor.decrypt( "" )).append(systemId).toString());
			StringRegistry.addItem( StringDecryptor.decrypt( "" ) +publicId+ StringDecryptor.decrypt( "" ) +systemId );
		}
		// do not let the parser fetch unknown external entities
		return new InputSource(new StringReader(""));
	}
}
