package com.evnorex.index.document;

import java.io.File;
import java.io.Reader;

import unnamed.StringDecryptor;

/**
 A content provider.
 <br><br>This class supplies content from a string, a reader or a file.
 */

public final class ContentSource {

	/**
	 Reader is the source for fetching the data.
	 */

	public final static String KIND_READER = StringDecryptor.decryptXorString("");

	/**
	 Name as a string is the source for fetching the data.
	 */

	public final static String KIND_TEXT = StringDecryptor.decryptXorString("");

	/**
	 File is the source for fetching the data.
	 */

	public final static String KIND_FILE = StringDecryptor.decryptXorString("");

	/* @field text */

	private String text = null;

	/* @field file */

	private File file = null;

	/* @field reader */

	private Reader reader = null;

	/* @field kind */

	private String kind = null;

	private ContentSource() {
	}

	/**
	 Initializes the source with a string.
	 @param text a string source.
	 @exception Exception thrown if the text is null.
	 */

	public ContentSource(String text) throws Exception {
		this();
		this.setText(text);
	}

	/**
	 Initializes the source with a file.
	 @param file a source file.
	 @exception Exception thrown if the file is null.
	 */

	public ContentSource(File file) throws Exception {
		this();
		this.setFile(file);
	}

	/**
	 Initializes the source with a reader.
	 @param reader a reader object.
	 @exception Exception thrown if the reader is null.
	 */

	public ContentSource(Reader reader) throws Exception {
		this();
		this.setReader(reader);
	}

	/**
	 Returns the kind of this object, set by the last setter that was called.
	 @return a string object.
	 */

	public final String getKind() {
		return this.kind;
	}

	/**
	 Sets a file for this object.
	 @param file a file object.
	 @exception Exception thrown if the file is null.
	 */

	public final void setFile(File file) throws Exception {
		if (file != null) {
			this.text = null;
			this.reader = null;
			this.file = file;
			this.kind = StringDecryptor.decryptXorString("");
		} else {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Sets a text source for this object.
	 @param text a string object.
	 @exception Exception thrown if the text is null.
	 */

	public final void setText(String text) throws Exception {
		if (text == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}

		this.text = text;
		this.reader = null;
		this.file = null;
		this.kind = StringDecryptor.decryptXorString("");
	}

	/**
	 Returns the text of this object.
	 @return a text object.
	 */

	public final String getText() {
		return this.text;
	}

	/**
	 Returns the reader of this object.
	 @return a reader object.
	 */

	public final Reader getReader() {
		return this.reader;
	}

	/**
	 Sets a reader for this object.
	 @param reader a reader object.
	 @exception Exception thrown if the reader is null.
	 */

	public final void setReader(Reader reader) throws Exception {
		if (reader == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}

		this.text = null;
		this.reader = reader;
		this.file = null;
		this.kind = StringDecryptor.decryptXorString("");
	}

	/**
	 Returns the file of this object.
	 @return a file object.
	 */

	public final File getFile() {
		return this.file;
	}
}
