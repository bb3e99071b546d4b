/*
 * Converts dictionary entries to Lucene documents and back. writeEntry stores the entry's code
 * (prefixed with its language when one is set), title, content, language and directory as five
 * fixed fields, then adds one field per supported format through writeFields. readEntry does the
 * reverse: it rebuilds a DocumentEntry from the same five fields, strips the language prefix from
 * the code, and copyStoredFields copies every other field as a DictionarySource. The optional
 * Store passed to the constructor decides whether each extra text field is stored and tokenized.
 */
package com.evnorex.config.format;

import com.evnorex.config.Store;
import com.evnorex.config.ConfigReader;
import com.evnorex.config.error.QueryErrors;

import java.io.Reader;
import java.util.Enumeration;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 Converts between index records and dictionary entries.
 */

public final class DocumentConverter {

	/* @field log */

	private static final Logger log = Logger.getLogger(DocumentConverter.class);

	/* @field fieldPolicies */

	private Store fieldPolicies;

	/**
	 Reads a dictionary entry from a given document.
	 @param doc an index document.
	 @return an entry structure.
	 */

	public DictionaryProvider readEntry(org.apache.lucene.document.Document doc) throws Exception {
		DocumentEntry entry;
		// The five names read here are the ones writeEntry writes and copyStoredFields skips, so
		// changing one name means changing it in all three places.
		String code = doc.get(StringDecryptor.decryptXorString(""));
		String title = doc.get(StringDecryptor.decryptXorString(""));
		String content = doc.get(StringDecryptor.decryptXorString(""));
		String language = doc.get(StringDecryptor.decryptXorString(""));
		String directory = doc.get(StringDecryptor.decryptXorString(""));

		// Drops language.length() + 1 leading characters. For a two-character language this is
		// substring(3), which undoes writeEntry's prefix only while the separator it inserts is
		// one character long.
		if (code != null && language != null && language.length() > 0) {
			code = code.substring(language.length() + 1);
		}

		// The DocumentEntry constructor throws if the code or directory is null or empty, so a
		// document missing either field cannot be read back.
		entry = new DocumentEntry(code, directory);
		entry.setTitle(title);
		entry.setContent(content);
		// setTitle, setContent and setPrefix replace null with a default value, so a missing
		// stored field never leaves a null in the entry.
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

	public org.apache.lucene.document.Document writeEntry(DictionaryProvider entry) throws Exception {
		org.apache.lucene.document.Document document = null;
		org.apache.lucene.document.Field field = null;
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
				// A code and a directory are required. Title, content and language fall back to
				// defaults below instead.
				throw new QueryErrors(StringDecryptor.decryptXorString(""));
			}

			if (directory == null || directory.length() == 0) {
				throw new QueryErrors(StringDecryptor.decryptXorString(""));
			}

			// This prefixed code is the value stored in the code field, so lookups must build the
			// same language-plus-separator string.
			if (language != null && language.length() > 0) {
				code = new StringBuilder(language)
					.append(StringDecryptor.decryptXorString(""))
					.append(code).toString();
			}

			/* construct document */

			document = new org.apache.lucene.document.Document();

			/* @field code */

			field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), code,
				org.apache.lucene.document.Field.Store.YES,
				org.apache.lucene.document.Field.Index.UN_TOKENIZED);

			// Stored and UN_TOKENIZED, so the whole code is one term that an exact Term query can
			// match.
			document.add(field);

			/* @field title */

			if (title != null) {
				field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), title,
					org.apache.lucene.document.Field.Store.YES,
					org.apache.lucene.document.Field.Index.TOKENIZED);
			} else {
				field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
					org.apache.lucene.document.Field.Store.YES,
					org.apache.lucene.document.Field.Index.TOKENIZED);
			}

			document.add(field);

			/* @field content */

			if (engine != null) {
				/* determine the class of the engine */

				clazz = engine.getClass();
				superclass = clazz;

				// Walks the class chain so that any Reader subclass, such as a FileReader, is seen
				// as a Reader. String is final, so it can only match on the first step.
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
						// Lucene's Reader constructor makes a tokenized field that is not stored,
						// so this content cannot be read back through stringValue.
						reader = (Reader)engine;
						field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), reader);
						document.add(field);
					} else {
						// Any other engine object is indexed through its toString() text.
						text = engine.toString();

						if (text == null) {
							throw new QueryErrors(StringDecryptor.decryptXorString(""));
						}

						field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), text,
							org.apache.lucene.document.Field.Store.YES,
							org.apache.lucene.document.Field.Index.TOKENIZED);

						document.add(field);
					}
				} else {
					text = (String)engine;

					field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), text,
						org.apache.lucene.document.Field.Store.YES,
						org.apache.lucene.document.Field.Index.TOKENIZED);

					document.add(field);
				}
			} else {
				// Without an engine, a default content value is still written, so every document
				// written here carries all five fields.
				field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
					org.apache.lucene.document.Field.Store.YES,
					org.apache.lucene.document.Field.Index.TOKENIZED);

				document.add(field);
			}

			/* @field language */

			if (language != null) {
				field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), language,
					org.apache.lucene.document.Field.Store.YES,
					org.apache.lucene.document.Field.Index.UN_TOKENIZED);
			} else {
				field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""),
					org.apache.lucene.document.Field.Store.YES,
					org.apache.lucene.document.Field.Index.UN_TOKENIZED);
			}

			document.add(field);

			/* @field directory */

			field = new org.apache.lucene.document.Field(StringDecryptor.decryptXorString(""), directory,
				org.apache.lucene.document.Field.Store.YES,
				org.apache.lucene.document.Field.Index.UN_TOKENIZED);

			document.add(field);

			/* add the entry's own fields */

			try {
				// A failure while adding the extra fields is logged and not rethrown. The document
				// is then returned with whatever fields were added before the failure.
				this.writeFields(document, entry);
			} catch (Exception e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}

		return document;
	}

	/**
	 Initializes a conversion object.
	 @param policies field policies (used to determine which fields will be indexed/stored; may be null).
	 */

	public DocumentConverter(Store policies) {
		super();
		// May be null. writeFields then stores every text field untokenized.
		this.fieldPolicies = policies;
	}

	private void copyStoredFields(DocumentEntry entry, org.apache.lucene.document.Document doc)
		throws Exception {
		Enumeration fields = null;
		org.apache.lucene.document.Field field = null;
		boolean isMetaField = false;
		String name = null;
		String text = null;
		Reader reader = null;
		boolean isString = false;
		DictionarySource source = null;

		fields = doc.fields();

		// Each field that is not one of the five fixed ones becomes a DictionarySource in the
		// entry, keyed by its name.
		while (fields.hasMoreElements()) {
			field = (org.apache.lucene.document.Field)fields.nextElement();
			isMetaField = false;

			/* skip meta-fields---these are stored in the dictionary entry itself */

			if (field.name().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.name().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.name().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.name().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			} else if (field.name().equals(StringDecryptor.decryptXorString(""))) {
				isMetaField = true;
			}

			if (!isMetaField) {
				name = field.name();
				text = field.stringValue();
				reader = field.readerValue();
				isString = false;
				source = null;

				// A string value is preferred. If a field has neither a string nor a reader, it is
				// copied as text with a default value instead of being dropped.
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

	/**
	 * Adds one Lucene field per name from getSupportedFormats(). Nothing is added when that array
	 * is null or empty.
	 */
	private void writeFields(org.apache.lucene.document.Document doc, DictionaryProvider entry) throws Exception {
		String[] supportedFormats = null;
		int i = 0;
		DictionarySource source = null;
		String text = null;
		Reader reader = null;
		ConfigReader handler = null;
		org.apache.lucene.document.Field field = null;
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

				// Type 0 is handled as text. Any other type is read from the source's Reader.
				if (source.getType() == 0) {
					text = source.getText();

					/* determine whether the field will be indexed and stored */

					if (this.fieldPolicies != null) {
						// Both flags are resolved from the entry's directory and the field name,
						// so the same field name can be handled differently in different
						// directories.
						directory = entry.getDirectory();
						handler = this.fieldPolicies.getResolver();
						isIndexable = handler.getBoolean(StringDecryptor.decryptXorString(""), directory, name);
						isStored = handler.getBoolean(StringDecryptor.decryptXorString(""), directory, name);

						// The two flags pick one of four combinations. For example, stored but not
						// indexable gives Store.YES with UN_TOKENIZED, so the value is kept whole
						// as a single term.
						if (isStored) {
							if (isIndexable) {
								field = new org.apache.lucene.document.Field(name, text, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.TOKENIZED);
							} else {
								field = new org.apache.lucene.document.Field(name, text, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED);
							}
						} else {
							if (isIndexable) {
								field = new org.apache.lucene.document.Field(name, text, org.apache.lucene.document.Field.Store.NO, org.apache.lucene.document.Field.Index.TOKENIZED);
							} else {
								field = new org.apache.lucene.document.Field(name, text, org.apache.lucene.document.Field.Store.NO, org.apache.lucene.document.Field.Index.UN_TOKENIZED);
							}
						}
					} else {
						/* no field policies: default settings */
						field = new org.apache.lucene.document.Field(name, text, org.apache.lucene.document.Field.Store.YES, org.apache.lucene.document.Field.Index.UN_TOKENIZED);
					}
				} else {
					// Like the content Reader field, this field is tokenized and not stored, and
					// the fieldPolicies settings are not applied to it.
					reader = source.getReader();
					field = new org.apache.lucene.document.Field(name, reader);
				}

				doc.add(field);
			}
		}
	}
}
