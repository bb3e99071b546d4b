package com.evnorex.config.format;

import com.evnorex.config.table.ObjectMap;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
 An internal implementation of a dictionary entry.
 */

final class DocumentEntry implements DictionaryProvider, Serializable {

	/* @field name */

	private String name;

	/* @field prefix */

	private String prefix;

	/* @field title */

	private String title;

	/* @field content */

	private String content;

	/* @field path */

	private String path;

	/* @field fields */

	private ObjectMap fields;

	/**
	 Sets a name for this document.
	 @param name a name; must not be null nor empty.
	 @exception NullPointerException thrown if name is null.
	 @exception Exception thrown if name is empty.
	 */

	public void setName(String name) throws Exception {
		if (name != null) {
			if (name.length() > 0) {
				this.name = name;
			} else {
				throw new Exception(StringDecryptor.decryptXorString(""));
			}
		} else {
			throw new NullPointerException(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Returns the language (prefix) for this object.
	 @return a language.
	 */

	@Override
	public String getLanguage() {
		return this.prefix;
	}

	/**
	 Returns a path to this document.
	 @return a path.
	 */

	@Override
	public String getDirectory() {
		return this.path;
	}

	/**
	 Returns a title of this document.
	 @return document's title.
	 */

	@Override
	public String getDisplayName() {
		return this.title;
	}

	/**
	 Sets a prefix for this object.
	 @param value new value.
	 */

	public void setPrefix(String value) {
		if (value == null) {
			value = StringDecryptor.decryptXorString("");
		}

		this.prefix = value;
	}

	/**
	 Returns an identifier of this dictionary object.
	 @return object identifier.
	 */

	@Override
	public String getCode() {
		return this.name;
	}

	/**
	 Sets a new title.
	 @param value a text string.
	 */

	public void setTitle(String value) {
		if (value == null) {
			value = StringDecryptor.decryptXorString("");
		}

		this.title = value;
	}

	/**
	 Sets a new content.
	 @param value new content.
	 */

	public void setContent(String value) {
		if (value == null) {
			value = StringDecryptor.decryptXorString("");
		}

		this.content = value;
	}

	/**
	 Sets a path for this object.
	 @param value a path.
	 @exception Exception thrown if the path is empty.
	 @exception NullPointerException thrown if the path is null.
	 */

	public void setPath(String value) throws Exception {
		if (value == null) {
			throw new NullPointerException(StringDecryptor.decryptXorString(""));
		}

		if (value.length() == 0) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}

		this.path = value;
	}

	/**
	 Initializes a document entry object with a given name.
	 @param name unique name (null is not allowed).
	 @param path a path to a file which provides data.
	 @exception Exception thrown if an error occurs.
	 @exception NullPointerException thrown if name or path are null.
	 */

	public DocumentEntry(String name, String path) throws Exception {
		super();
		this.setName(name);
		this.title = StringDecryptor.decryptXorString("");
		this.content = StringDecryptor.decryptXorString("");
		this.prefix = StringDecryptor.decryptXorString("");
		this.setPath(path);

		/* @field fields */

		this.fields = new ObjectMap();
	}

	/**
	 Returns an instance of a dictionary source for a given format.
	 @param format a format identifier.
	 @return an instance of a dictionary source; null if not available.
	 */

	@Override
	public DictionarySource lookup(String format) {
		return (DictionarySource)this.fields.get(format);
	}

	/**
	 Returns the names of the fields of this entry.
	 @return list of formats names; null if there are none.
	 */

	@Override
	public String[] getSupportedFormats() {
		String[] result = null;
		Enumeration sources = this.fields.keys();
		Vector names = new Vector();
		String name = null;

		while (sources.hasMoreElements()) {
			name = (String)sources.nextElement();
			names.add(name);
		}

		if (names.size() > 0) {
			result = new String[names.size()];

			for (int i = 0; i < names.size(); i++) {
				result[i] = (String)names.get(i);
			}
		}

		return result;
	}

	/**
	 Adds a single field to the list of data sources.
	 @param field a dictionary source object.
	 @exception Exception thrown if an error occurs.
	 @exception NullPointerException thrown if the field is null.
	 */

	public void addField(DictionarySource field) throws Exception {
		if (field != null) {
			this.fields.put(field.getName(), field);
		} else {
			throw new NullPointerException(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Returns the content of this entry.
	 @return entry contents.
	 */

	@Override
	public Object getEngine() {
		return this.content;
	}
}
