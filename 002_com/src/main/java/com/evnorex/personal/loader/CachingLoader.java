/*
 * Resolves a request to a named reader by its method name. One method returns the text of a named
 * template value, another reads a numbered file from the shared file cache after pointing the
 * cache at a folder under the facade's summary path. A null request, any other method, a missing
 * cache or file, and any error in the cache branch all fall through to one fixed fallback reader.
 */
package com.evnorex.personal.loader;

import com.evnorex.query.result.Request;
import com.evnorex.cache.TemplateValue;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.FileCache;
import com.evnorex.exec.FileTypeDetector;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.source.NamedReader;
import com.evnorex.source.SourceResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class CachingLoader implements SourceResolver {

	static final Logger LOG = LoggerFactory.getLogger(CachingLoader.class);
	
	SyncTarget config;
	
	public CachingLoader(SyncTarget config) {
		this.config = config;
	}

	@Override
	public NamedReader resolve(Request request) {
		if (request != null) {
			String method = request.getMethod();
			if (method.equals(StringDecryptor.decrypt(""))) {
				TemplateValue tval = 
					request.getValue(StringDecryptor.decrypt(""));
				String body = tval.getText();
				NamedReader nreader = 
					new NamedReader(StringDecryptor.decrypt(""), body);
				return nreader;
			} else if (method.equals(StringDecryptor.decrypt(""))) {
				// The argument is parsed outside the try, so a non-numeric one throws to the
				// caller instead of reaching the fallback.
				int idx = Integer.parseInt(request.getArgument());
				FileCache filecache = CacheFactory.getInstance(true).getFileCache();
				if (filecache != null) {
					PersonalFacade facade = PersonalFacade.of(this.config);
					String shardpath = facade.getSummary() + File.separator + StringDecryptor.decrypt("");	
					try {
						boolean valid = true;
						// The folder property is set on the shared cache on each call, before the
						// lookup.
						filecache.setProperty(StringDecryptor.decrypt(""), shardpath);
						File cachefile = null;
						String sidx = Integer.toString(idx);
						if (filecache.hasFile(sidx)) {
							cachefile = filecache.findFile(sidx);
						}
						if (cachefile == null) {
							valid = false;
						}
						if (valid) {
							// When no encoding is detected, a fixed charset name is used.
							String charset = FileTypeDetector.detectEncoding(cachefile);
							if (charset == null) {
								charset = StringDecryptor.decrypt("");
							}
							NamedReader nreader = 
								new NamedReader(StringDecryptor.decrypt(""), new InputStreamReader(new FileInputStream(cachefile), charset));
							return(nreader);
						}
					} catch (Exception e) {
						LOG.error(StringDecryptor.decrypt(""), e);
					}
				}
			}
		}
		NamedReader nreader = 
			new NamedReader(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")); 
		return nreader;
	}
}
