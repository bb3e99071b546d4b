package com.evnorex.index.document;

import com.evnorex.source2.TextSourceRegistry;
import com.evnorex.source2.ValidatedTextSource;

import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 A default implementation of a document.
 */

public final class DocumentImpl implements Document2 {

	/**
	 Name of this document.
	 */

	private String name = null;

	/**
	 Prefix of this document.
	 */

	private String prefix;

	/**
	 Path to this document.
	 */

	private String path;

	/**
	 Title of this document.
	 */

	private String title = null;

	/**
	 A set of fields.
	 */

	private TextSourceRegistry fields;

	/**
	 Content provider for this document.
	 */

	private ContentSource source = null;

	/**
	 Adds a field.
	 @param entry a field.
	 @exception Exception thrown if any error occurs.
	 */

	public void addField(ValidatedTextSource entry) throws Exception {
		fields.add(entry);
	}

	/**
	 Returns a field with a given name.
	 @param name a field name.
	 @return a field object, if found; null if not.
	 */

	@Override
	public ValidatedTextSource getField(String name) {
		return (ValidatedTextSource)fields.find(name);
	}

	/**
	 Sets this document's title.
	 @param value the new value.
	 */

	public void setTitle(String value) {
		title = value;
	}

	/**
	 Returns a path to this document.
	 @return a path.
	 */

	@Override
	public String getPath() {
		return path;
	}

	/**
	 Returns a content provider used by this object.
	 @return an instance of a content provider.
	 */

	@Override
	public ContentSource getSource() {
		return source;
	}

	/**
	 Removes a field by name.
	 @param name a field name.
	 @exception Exception thrown if an error occurs.
	 */

	public void removeField(String name) throws Exception {
		fields.remove(name);
	}

	/**
	 Returns the name of this document.
	 @return document name.
	 */

	@Override
	public String getName() {
		return name;
	}

	/**
	 Returns the title of this document.
	 @return document title.
	 */

	@Override
	public String getTitle() {
		return title;
	}

	/**
	 Constructs a document object.
	 @param name a document name.
	 @param prefix a document prefix.
	 @param path path to the document.
	 @exception Exception thrown if a problem occurs.
	 */

	public DocumentImpl(String name, String prefix, String path) throws Exception {
		super();

		/* @field prefix */

		this.prefix = null;

		/* @field path */

		this.path = null;

		/* @field fields */

		this.fields = new TextSourceRegistry();

		setName(name);
		setPrefix(prefix);
		setPath(path);
	}

	/**
	 Returns an enumeration of field names.
	 @return enumeration of field names.
	 */

	public Enumeration enumerateFieldNames() {
		return this.fields.keys();
	}

	/**
	 Sets this object's name.
	 @param name a name.
	 @exception Exception if the name is null.
	 */

	public void setName(String name) throws Exception {
		if (name == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}

		this.name = name;
	}

	/**
	 Returns the names of the fields in this document.
	 @return field names.
	 */

	@Override
	public String[] getFieldNames() {
		return this.fields.getNames();
	}

	/**
	 Returns the number of fields in this document.
	 @return number of fields.
	 */

	public int getFieldCount() {
		return this.fields.size();
	}

	/**
	 Sets a path to this object.
	 @param path path.
	 @exception Exception thrown if path is null.
	 */

	public void setPath(String path) throws Exception {
		if (path == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}

		this.path = path;
	}

	/**
	 Sets a prefix for this object.
	 @param prefix prefix.
	 */

	public void setPrefix(String prefix) {
		this.prefix = prefix != null ? prefix : StringDecryptor.decryptXorString("");
	}

	/**
	 Returns the prefix.
	 @return a prefix.
	 */

	@Override
	public String getPrefix() {
		return this.prefix;
	}

	/**
	 Returns true if a field with a given name is present.
	 @param name a field name.
	 @return true if the field exists; false if not.
	 */

	public boolean hasField(String name) {
		return this.fields.contains(name);
	}

	/**
	 Sets a content provider for this document.
	 @param source content provider.
	 */

	public void setSource(ContentSource source) {
		this.source = source;
	}
}
