package com.evnorex.source2;

import java.io.Reader;

import unnamed.StringDecryptor;

/**
* <p>A character stream source of text with a document-specific name and error checking of the name.</p>
*/
public final class ValidatedTextSource extends TextSource {

	/**
	* <p>Creates a ValidatedTextSource from the given name and reader.</p>
	*
	* @param	name		A name for the text being sourced.
	* @param	reader	The character stream to get text from.
	*
	* @throws Exception, if the specified name or reader is null.
	*/
	public ValidatedTextSource(String name, Reader reader) throws Exception {
		super(name, reader);
	}

	/**
	* <p>Creates a ValidatedTextSource from the given name and file path.</p>
	*
	* @param	name		A name for the text being sourced.
	* @param	path		The full path name of the file to get text from.
	*
	* @throws Exception, if the specified name or path is null.
	*/
	public ValidatedTextSource(String name, String path) throws Exception {
		super(name, path);
	}

	/**
	* Sets the name of this text source.
	*
	* @param name The name to set.
	*
	* @throws Exception, if the specified name is null or one of the rejected names.
	*/
	@Override
	public final void setName(String name) throws Exception {

		if (name == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		} else if ((name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) ||
						   (name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) ||
						   (name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) ||
						   (name.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) ||
						   (name.equalsIgnoreCase(StringDecryptor.decryptXorString("")))) {
			throw new Exception(new StringBuilder(StringDecryptor.decryptXorString("")).append(name).toString());
		} else {

			super.setName(name);
		}
	}
}
