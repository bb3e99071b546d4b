package com.evnorex.config.format;

import com.evnorex.config.document.ConfigFile;
import com.evnorex.config.document.EntryMetadata;
import com.evnorex.config.error.QueryErrors;

import java.io.Reader;
import java.util.Enumeration;

import org.apache.log4j.t;

import unnamed.StringDecryptor;

/**
 Converts between index records and dictionary entries.
 */

public final class DocumentConverter {

	/* @field log */

	private static final t log = t.H(DocumentConverter.class);

	/* @field fieldPolicies */

	private ConfigFile fieldPolicies;

	/**
	 Reads a dictionary entry from a given document.
	 @param doc an index document.
	 @return an entry structure.
	 */

	public DictionaryProvider readEntry(org.apache.b.g.y doc) throws Exception {
		DocumentEntry entry;
		String code = doc.C(StringDecryptor.decryptXorString(""));
		String title = doc.C(StringDecryptor.decryptXorString(""));
		String content = doc.C(StringDecryptor.decryptXorString(""));
		String language = doc.C(StringDecryptor.decryptXorString(""));
		String directory = doc.C(StringDecryptor.decryptXorString(""));

		if (code != null && language != null && language.length() > 0) {
			code = code.substring(language.length() + 1);
		}

		entry = new DocumentEntry(code, directory);
		entry.setTitle(title);
		entry.setContent(content);
		entry.setPrefix(language);

		/* copy the remaining fields */

		this.copyStoredFields(entry, doc);

		return entry;
	}

	/**
	 Creates a new document object from a dictionary entry.
	 @param entry provides source information.
	 @return document object; null if entry is null.
	 */

	public org.apache.b.g.y writeEntry(DictionaryProvider entry) throws Exception {
		org.apache.b.g.y document = null;
		org.apache.b.g.q field = null;
		String code = null;
		String title = null;
		Object engine = null;
		String language = null;
		String directory = null;
		String text = null;
		Reader reader = null;
		boolean nativeString = false;
		boolean nativeReader = false;
		Class clazz = null;
		Class superclass = null;

		/* acquire basic properties */

		if (entry != null) {
			code = entry.getCode();
			title = entry.getDisplayName();
			engine = entry.getEngine();
			language = entry.getLanguage();
			directory = entry.getDirectory();

			/* verify that all entries have a code and path */

			if (code == null || code.length() == 0) {
				throw new QueryErrors(StringDecryptor.decryptXorString(""));
			}

			if (directory == null || directory.length() == 0) {
				throw new QueryErrors(StringDecryptor.decryptXorString(""));
			}

			if (language != null && language.length() > 0) {
				code = new StringBuilder(language)
					.append(StringDecryptor.decryptXorString(""))
					.append(code).toString();
			}

			/* construct document */

			document = new org.apache.b.g.y();

			/* @field code */

			field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), code,
				org.apache.b.g.q.Store.I,
				org.apache.b.g.q.Index.I);

			document.H(field);

			/* @field title */

			if (title != null) {
				field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), title,
					org.apache.b.g.q.Store.I,
					org.apache.b.g.q.Index.K);
			} else {
				field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
					org.apache.b.g.q.Store.I,
					org.apache.b.g.q.Index.K);
			}

			document.H(field);

			/* @field content */

			if (engine != null) {
				/* determine the class of the engine */

				clazz = engine.getClass();
				superclass = clazz;

				while (superclass != null) {
					if (superclass.getName().equals(String.class.getName())) {
						nativeString = true;
						break;
					} else if (superclass.getName().equals(Reader.class.getName())) {
						nativeReader = true;
						break;
					}

					superclass = superclass.getSuperclass();
				}

				if (!nativeString) {
					if (nativeReader) {
						reader = (Reader)engine;
						field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), reader);
						document.H(field);
					} else {
						text = engine.toString();

						if (text == null) {
							throw new QueryErrors(StringDecryptor.decryptXorString(""));
						}

						field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), text,
							org.apache.b.g.q.Store.I,
							org.apache.b.g.q.Index.K);

						document.H(field);
					}
				} else {
					text = (String)engine;

					field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), text,
						org.apache.b.g.q.Store.I,
						org.apache.b.g.q.Index.K);

					document.H(field);
				}
			} else {
				field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
					org.apache.b.g.q.Store.I,
					org.apache.b.g.q.Index.K);

				document.H(field);
			}

			/* @field language */

			if (language != null) {
				field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), language,
					org.apache.b.g.q.Store.I,
					org.apache.b.g.q.Index.I);
			} else {
				field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
					org.apache.b.g.q.Store.I,
					org.apache.b.g.q.Index.I);
			}

			document.H(field);

			/* @field directory */

			field = new org.apache.b.g.q(StringDecryptor.decryptXorString(""), directory,
				org.apache.b.g.q.Store.I,
				org.apache.b.g.q.Index.I);

			document.H(field);

			/* add the entry's own fields */

			try {
				this.writeFields(document, entry);
			} catch (Exception e) {
				log.d(e.getMessage());
				e.printStackTrace();
			}
		}

		return document;
	}

	/**
	 Initializes a conversion object.
	 @param policies field policies (used to determine which fields will be indexed/stored; may be null).
	 */

	public DocumentConverter(ConfigFile policies) {
		super();
		this.fieldPolicies = policies;
	}

	private void copyStoredFields(DocumentEntry entry, org.apache.b.g.y doc)
		throws Exception {
		Enumeration fields = null;
		org.apache.b.g.q field = null;
		boolean isMetaField = false;
		String name = null;
		String text = null;
		Reader reader = null;
		boolean isString = false;
		DictionarySource source = null;

		fields = doc.d();

		while (fields.hasMoreElements()) {
			field = (org.apache.b.g.q)fields.nextElement();
			isMetaField = false;

			/* skip meta-fields---these are stored in the dictionary entry itself */

			if (field.m().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.m().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.m().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.m().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.m().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			}

			if (!isMetaField) {
				name = field.m();
				text = field.g();
				reader = field.c();
				isString = false;
				source = null;

				if (text != null) {
					isString = true;
				} else {
					if (reader == null) {
						text = StringDecryptor.decryptXorString("");
						isString = true;
					}
				}

				if (isString) {
					source = new DictionarySource(name, text);
					entry.addField(source);
				} else {
					source = new DictionarySource(name, reader);
					entry.addField(source);
				}
			}
		}
	}

	private void writeFields(org.apache.b.g.y doc, DictionaryProvider entry) throws Exception {
		String[] supportedFormats = null;
		int i = 0;
		DictionarySource source = null;
		String text = null;
		Reader reader = null;
		EntryMetadata handler = null;
		org.apache.b.g.q field = null;
		Boolean isIndexable = null;
		Boolean isStored = null;
		String directory = null;
		String name = null;

		if ((supportedFormats = entry.getSupportedFormats()) != null
			&& supportedFormats.length > 0) {
			/* add one field per supported format */

			for (i = 0; i < supportedFormats.length; i++) {
				source = entry.lookup(supportedFormats[i]);
				name = source.getName();

				if (source.getType() == 0) {
					text = source.getText();

					/* determine whether the field will be indexed and stored */

					if (this.fieldPolicies != null) {
						directory = entry.getDirectory();
						handler = this.fieldPolicies.getHandler();
						isIndexable = handler.matches(StringDecryptor.decryptXorString(""), directory, name);
						isStored = handler.matches(StringDecryptor.decryptXorString(""), directory, name);

						if (isStored) {
							if (isIndexable) {
								field = new org.apache.b.g.q(name, text, org.apache.b.g.q.Store.I, org.apache.b.g.q.Index.K);
							} else {
								field = new org.apache.b.g.q(name, text, org.apache.b.g.q.Store.I, org.apache.b.g.q.Index.I);
							}
						} else {
							if (isIndexable) {
								field = new org.apache.b.g.q(name, text, org.apache.b.g.q.Store.m, org.apache.b.g.q.Index.K);
							} else {
								field = new org.apache.b.g.q(name, text, org.apache.b.g.q.Store.m, org.apache.b.g.q.Index.I);
							}
						}
					} else {
						/* no field policies: default settings */
						field = new org.apache.b.g.q(name, text, org.apache.b.g.q.Store.I, org.apache.b.g.q.Index.I);
					}
				} else {
					reader = source.getReader();
					field = new org.apache.b.g.q(name, reader);
				}

				doc.H(field);
			}
		}
	}
}
