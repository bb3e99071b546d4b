package com.evnorex.personal.loader;

import com.evnorex.common.text.DbProvider;
import com.evnorex.files.DocumentImporter;
import com.evnorex.files.FileClassifier;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.source.NamedSource;
import com.evnorex.source.SourceProvider;
import com.evnorex.query.result.Request;
import com.evnorex.personal.backup.DocumentFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * The {@code ResourceFileLoader} class is used to open a source stream to
 * resolve file contents.
 */
public final class ResourceFileLoader implements SourceProvider {

	public ResourceFileLoader(final DbProvider settings) {
		this.settings = settings;
	}

	/** Class logger. */
	final static Logger log = LoggerFactory.getLogger(ResourceFileLoader.class);

	/** Database settings. */
	DbProvider settings;

	/**
	 * {@link SourceProvider} interface method.
	 */
	@Override
	public NamedSource open(Request targetItem) {

		// check for null item
		if(targetItem != null) {

			// look up item extension
			String itemExt = targetItem.getType();

			if(itemExt.equals(StringDecryptor.decryptXorString(""))) {
				// fetch file path
				TemplateValue pathResource = targetItem.getAttribute(StringDecryptor.decryptXorString(""));

				// setup stream data
				return new NamedSource(StringDecryptor.decryptXorString(""), pathResource.getText());
			}

			else if(itemExt.equals(StringDecryptor.decryptXorString(""))) {

				// resolve document identifier
				int docId = Integer.parseInt(targetItem.getId());

				// get watcher
				DocumentImporter watcher = FileTypeRegistry.getDefaultInstance(true).getWatcher();

				if(watcher != null) {

					// open document facade
					DocumentFacade context = DocumentFacade.getInstance(settings);

					// setup watch folder path
					String defaultDir = context.getCurrentValue() + File.separator +
							StringDecryptor.decryptXorString("");

					try {
						watcher.setSetting(StringDecryptor.decryptXorString(""), defaultDir);

						// locate file
						File tempFile = null;
						String targetId = Integer.toString(docId);
						if(watcher.hasFile(targetId)) {
							tempFile = watcher.findFile(targetId);
						}

						// check if file exists
						if(tempFile != null) {

							// detect encoding
							String encoding = FileClassifier.detectEncoding(tempFile);
							if(encoding == null) { encoding = StringDecryptor.decryptXorString(""); }

							// return reader
							return new NamedSource(StringDecryptor.decryptXorString(""),
								new InputStreamReader(new FileInputStream(tempFile), encoding));
						}
					}
					catch(Exception ex) {
						log.error(StringDecryptor.decryptXorString(""), ex);
					}
				}
			}
		}

		// return empty source
		return new NamedSource(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
	}
}
