package com.evnorex.archive;

import java.io.FileReader;
import java.io.IOException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.evnorex.log.Log2;

import unnamed.StringDecryptor;

/**
 * The Class LocalEntityResolver.
 */
public final class LocalEntityResolver implements EntityResolver {
	
	/** The entity marker. */
	private static final String entityMarker = StringDecryptor.decryptXorString("");
	
	/** The unused tag. */
	private static final String unusedTag = StringDecryptor.decryptXorString("");
	
	/** The base dir. */
	private String baseDir;

	/**
	 * Instantiates a new local entity resolver.
	 *
	 * @param path
	 *            the path
	 */
	public LocalEntityResolver(String path) {
		baseDir = path;
	}

	/*
	 * If the public ID is the known one, return an InputSource reading a local file under the base directory;
	 * otherwise log the IDs and leave resolution to the parser.
	 * 
	 * @see org.xml.sax.EntityResolver#resolveEntity(java.lang.String, java.lang.String)
	 */
	@Override
	public InputSource resolveEntity(String PublicID, String SystemID)

	 throws SAXException, IOException
	{
		if (PublicID.equals(StringDecryptor.decryptXorString(""))) {
			FileReader r = new FileReader(baseDir + StringDecryptor.decryptXorString(""));
			return new InputSource(r);
		} else {
			System.err.println(StringDecryptor.decryptXorString("") + PublicID + StringDecryptor.decryptXorString("") + SystemID);
			Log2.log(StringDecryptor.decryptXorString("") + PublicID + StringDecryptor.decryptXorString("") + SystemID);

		}
		return null;
	}
}
