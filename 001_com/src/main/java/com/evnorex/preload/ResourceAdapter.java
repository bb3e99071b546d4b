/*
 * Adapts a Document2 to the DictionaryProvider interface so the preloader can write it through the
 * database. Each getter forwards to the wrapped document and returns null when none is held.
 * getEngine picks the content form from the document source's kind, and lookup builds a
 * DictionarySource from a named entry according to that entry's type; exceptions in either are
 * logged and yield null.
 */
package com.evnorex.preload;

import com.evnorex.index.document.ContentSource;
import com.evnorex.index.document.Document2;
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
 * Converts a resource to an object used by the database.
 *
 */

final class ResourceAdapter implements DictionaryProvider {
	private static final Logger logger = Logger.getLogger(ResourceAdapter.class);
	/**
	 * Every method checks this for null, so a null document makes the adapter return null
	 * everywhere.
	 */
	private Document2 document;

	@Override
	public String[] getSupportedFormats() {
		if (document != null) return document.getFieldNames();
		return null;
	}
	
	/**
	 * Initializes with given document/resource.
	 * @param document document/resource
	 */
	public ResourceAdapter(Document2 document) {
		this.document = document;
	}
	
	
	@Override
	public String getCode() {
		if (document != null)
			return document.getName();
		return null;
	}

	@Override
	public String getDirectory() {
		if (document != null)
			return document.getPath();
		return null;
	}

	@Override
	public Object getEngine() {
		if (document != null) {
			ContentSource source = document.getSource();
			if (source != null) {
				// The kind is tested against three fixed values in order. The first match decides
				// whether plain text, a reader, or a reader over an imported copy of the file is
				// returned. A kind matching none of them returns null.
				if (source.getKind().equals(StringDecryptor.decryptXorString("")))
					return source.getText();
				if (source.getKind().equals(StringDecryptor.decryptXorString("")))
					return source.getReader();
				if (source.getKind().equals(StringDecryptor.decryptXorString("")))
					{
					File file = source.getFile();
					try {
						FileTypeRegistry registry = FileTypeRegistry.getDefaultInstance(false);
						DocumentImporter watcher = registry.getWatcher();
						if (watcher != null) {
							// The import name is the decimal hash code of the absolute path, so
							// the same path always maps to the same name.
							File imported = watcher.importFileAs(file,Integer.toString(file.getAbsolutePath().hashCode()));
							if (imported != null)
							return new FileReader(imported);
						}			
						// Reached when no watcher is registered or the import returned null;
						// nothing is logged here.
						return null;
					}
					catch (Exception e) {
						logger.error(e.getMessage());
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}

	@Override
	public String getDisplayName() {
		if (document != null)
			return document.getTitle();
		return null;
	}

	@Override
	public String getLanguage() {
		if (document != null)
			return document.getPrefix();
		return null;
	}

	@Override
	public DictionarySource lookup(String entry_name) {
		if (document != null) {
			ValidatedTextSource entry = document.getEntry(entry_name);
			if (entry != null) {
				try {
					// One entry type supplies its value and another its content. Any other type
					// returns null.
					if (entry.getType().equals(StringDecryptor.decryptXorString(""))) {
						return new DictionarySource(entry_name,entry.getValue());
					}
					if (entry.getType().equals(StringDecryptor.decryptXorString(""))) {
						return new DictionarySource(entry_name,entry.getContent());
					}		
					return null;
				}
				catch (Exception e) {
					logger.error(e.getMessage());
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
