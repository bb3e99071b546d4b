package com.evnorex.source2;

import unnamed.StringDecryptor;

/**
* <p>A character stream source of text with metadata for document-specific names.</p>
*/
public class TextSource {

	public static final String FORMAT_TYPE = StringDecryptor.decryptXorString("");
	private String name = null;
	private String mode;
	public final static String FORMAT_VERSION = StringDecryptor.decryptXorString("");
	private String path = null;
	private java.io.Reader reader = null;

	/**
	* <p>Creates a TextSource from the given name and reader.</p>
	*
	* @param	name		A name for the text being sourced.
	* @param	reader	The character stream to get text from.
	*
	* @throws Exception, if the specified name or reader is null.
	*/
	protected TextSource(String name, java.io.Reader reader) throws Exception {
		this();
		setName(name);
		setReader(reader);
	}

	/**
	* <p>Creates a TextSource from the given name and file path.</p>
	*
	* @param	name		A name for the text being sourced.
	* @param	path		The full path name of the file to get text from.
	*
	* @throws Exception, if the specified name or path is null.
	*/
	protected TextSource(String name, String path) throws Exception {
		this();
		setName(name);
		setPath(path);
	}

	/**
	* Sets the name of this text source.
	*
	* @param name The name to set.
	*
	* @throws Exception, if the specified name is null.
	*/
	public void setName(String name) throws Exception {
		if (name == null)
			throw new Exception(StringDecryptor.decryptXorString(""));
		else
			this.name = name;
	}

	/**
	* @return The file pathname.
	*/
	public final String getPath() { return path; }

	/**
	* @return The character stream associated with this source.
	*/
	public final java.io.Reader getReader() { return reader; }

	/**
	* Sets the file pathname for this text source.
	*
	* @param path The file pathname to set.
	*
	* @throws Exception, if the specified path is null.
	*/
	public final void setPath(String path) throws Exception {
		if (path == null) throw new Exception(StringDecryptor.decryptXorString(""));
		this.path = path;
		this.reader = null;
		this.mode = StringDecryptor.decryptXorString("");
	}

	/**
	* @return The source mode.
	*/
	public final String getMode() { return mode; }

	/** The source mode, as getMode. */
	public final String getType() { return mode; }

	/** The file pathname, as getPath. */
	public final String getValue() { return path; }

	/** The character stream, as getReader. */
	public final java.io.Reader getContent() { return reader; }

	/**
	* Sets the character stream for this text source.
	*
	* @param reader The character stream to set.
	*
	* @throws Exception, if the specified reader is null.
	*/
	public final void setReader(java.io.Reader reader) throws Exception {
		if (reader == null) throw new Exception(StringDecryptor.decryptXorString(""));
		this.path = null;
		this.reader = reader;
		this.mode = StringDecryptor.decryptXorString("");
	}

	/**
	* Creates an empty TextSource, using the initializer methods
	* to make it something meaningful.
	*/
	private TextSource() {
		this.mode = null;
	}

	/**
	* @return The name of this text source.
	*/
	public final String getName() { return name; }
}
