package com.evnorex.index.document;

import com.evnorex.files.DocumentImporter;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.source2.ValidatedTextSource;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 An adapter for using instances
 of documents to form dictionary entries.
 */

final class DocumentAdapter implements DictionaryProvider {

	/* @field log */

	private static final Logger log = Logger.getLogger(DocumentAdapter.class);

	/* @field entry */

	private Document2 entry;

	/**
	 Returns the field names of the document.
	 @return list of formats names.
	 */

	@Override
	public String[] getSupportedFormats() {
		return this.entry != null ? this.entry.getFieldNames() : null;
	}

	/**
	 Returns the path of the document.
	 @return document path.
	 */

	@Override
	public String getDirectory() {
		return this.entry != null ? this.entry.getPath() : null;
	}

	/**
	 Returns a display name of the document.
	 @return a title.
	 */

	@Override
	public String getDisplayName() {
		return this.entry != null ? this.entry.getTitle() : null;
	}

	/**
	 Returns a dictionary source for the given format.
	 @param format document format id.
	 @return a dictionary source object.
	 */

	@Override
	public DictionarySource lookup(String format) {
		ValidatedTextSource field = null;

		if (this.entry != null) {
			if ((field = this.entry.getField(format)) != null) {
				try {
					if (field.getMode().equals(StringDecryptor.decryptXorString(""))) {
						return new DictionarySource(format, field.getPath());
					} else if (field.getMode().equals(StringDecryptor.decryptXorString(""))) {
						return new DictionarySource(format, field.getReader());
					}
				} catch (Exception e) {
					log.error(e.getMessage());
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	/**
	 Returns an identifier of this entry.
	 @return identifier.
	 */

	@Override
	public String getCode() {
		return this.entry != null ? this.entry.getName() : null;
	}

	/**
	 Returns the content of the document: a string, a reader, or a reader
	 on an imported copy of the source file.
	 @return entry contents.
	 */

	@Override
	public Object getEngine() {
		ContentSource source = null;
		File file = null;
		FileReader reader = null;
		DocumentImporter importer = null;
		FileTypeRegistry registry = null;

		if (this.entry != null) {
			if ((source = this.entry.getSource()) != null) {
				if (source.getKind().equals(StringDecryptor.decryptXorString(""))) {
					return source.getText();
				} else if (source.getKind().equals(StringDecryptor.decryptXorString(""))) {
					return source.getReader();
				} else if (source.getKind().equals(StringDecryptor.decryptXorString(""))) {
					file = source.getFile();

					try {
						registry = FileTypeRegistry.getDefaultInstance(false);

						if ((importer = registry.getWatcher()) != null) {
							if ((file = importer.importFileAs(file,
								Integer.toString(file.getAbsolutePath().hashCode()))) != null) {
								reader = new FileReader(file);
								return reader;
							}
						}
					} catch (Exception e) {
						log.error(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}

		return null;
	}

	/**
	 Returns the prefix of the document.
	 @return a prefix.
	 */

	@Override
	public String getLanguage() {
		return this.entry != null ? this.entry.getPrefix() : null;
	}

	/**
	 Constructs a new object.
	 @param entry an instance of a document.
	 */

	public DocumentAdapter(Document2 entry) {
		super();
		this.entry = entry;
	}
}
