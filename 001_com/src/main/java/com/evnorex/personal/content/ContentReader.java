/*
 * Supplies one indexed file's text and metadata as a DictionaryProvider record. The constructor
 * resolves the index through the store into a label, a path and a full location, and records the
 * file's last-modified stamp and length. When the store has no local file, the constructor keeps
 * the store's file name as the location and marks the reader offline. getEngine() later produces a
 * Reader: it checks settings, history and size for local files, or downloads the location for
 * offline ones, then an importer converts the file and its text output is opened with the detected
 * encoding.
 */
package com.evnorex.personal.content;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.files.DocumentImporter;
import com.evnorex.files.FileClassifier;
import com.evnorex.files.FileTypeRegistry;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.cache2.DownloadCache;
import com.evnorex.personal.dates.Timestamp2;
import com.evnorex.personal.history.FileEntry;
import com.evnorex.personal.history.HistoryRecord;
import com.evnorex.personal.history.HistoryStore;
import com.evnorex.personal.history.RecordFile;
import com.evnorex.personal.support.SyncWatcher;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class ContentReader implements DictionaryProvider
{
	private Node2 resource = null;
	
	public static final String RESOURCE_FIELD = StringCipher.decode("");
	
	public static final String RESOURCE_LABEL = StringCipher.decode("");
	
	/**
	 * Stays zero when the constructor got a null key or a non-positive index; getCode() then
	 * returns null.
	 */
	private int cacheIndex = 0;
	
	public static final String CACHE_DIR_SETTING = StringCipher.decode("");
	
	private String entryName = null;
	
	private String path = null;
	
	private String location = null;
	
	private String modifiedStamp = null;
	
	private String lengthText = null;
	
	public static final String PATH_FIELD = StringCipher.decode("");
	
	public static final String PATH_LABEL = StringCipher.decode("");
	
	/**
	 * Set when the store has no File for the index. getEngine() then treats location as a URL to
	 * download and deletes the downloaded file afterwards.
	 */
	private boolean offline = false;
	
	DocumentFacade fileStore;
	
	static final Logger log = LoggerFactory.getLogger(
		ContentReader.class);
	
	static final String[] BLOCKED_PREFIX_VALUES = new String[] { StringCipher.decode("")
						, StringCipher.decode("")
						, StringCipher.decode("")
						, StringCipher.decode("")
						, StringCipher.decode("") };
	
	/**
	 * List view over the array, used to test the first segment of an offline location.
	 */
	static final List<String> BLOCKED_PREFIXES = Arrays.asList(BLOCKED_PREFIX_VALUES);
	
	/**
	 * 
	 * @param context
	 * @param key
	 * @param index
	 */
	public ContentReader(DbProvider context, Node2 key, int index)
	{
		// With a null key or an index of zero or less, every field stays null, so getEngine()
		// returns its StringReader early.
		if ((key != null) && (index > 0))
		{
			fileStore = DocumentFacade.enumerateLinks(context);
			
			resource = key;
			
			cacheIndex = index;
			
			entryName = fileStore.getFileLabelAt(cacheIndex);
			
			File file = fileStore.getFile(cacheIndex);
			
			if (file != null)
			{
				// Absolute files are used as they are. Relative ones are resolved under a
				// directory built from the store's current value, while path keeps the relative
				// form for the record.
				if (file.isAbsolute())
				{
					path = file.getAbsolutePath();
					
					location = path;
				}
				else
				{
					String current = fileStore.getCurrentValue();
					
					String docPath = new StringBuilder(String.valueOf(current))
						.append(File.separator)
						.append(StringCipher.decode("")).toString();
					
					path = file.getPath();
					
					location = new StringBuilder(String.valueOf(docPath))
						.append(File.separator)
						.append(path).toString();
				}
				
				// The stamp and length are read from the resolved location rather than the store's
				// File, so a relative file is measured where it actually lives.
				file = new File(location);
				
				Timestamp2 stamp = new Timestamp2(file.lastModified());
				
				long length = file.length();
				
				modifiedStamp = stamp.getText();
				
				lengthText = Long.toString(length);
			}
			else
			{
				// The store's file name becomes the location, which getEngine() later parses as a
				// URL.
				path = fileStore.getFileName(cacheIndex);
				
				location = path;
				
				SyncWatcher.cleanTempFiles();
				
				offline = true;
			}
		}
	}

	@Override
	public String getDisplayName()
	{
		return entryName;
	}
	
	@Override
	public Object getEngine()
	{
		Reader reader = null;
		
		// A null location means the constructor did not get a usable key and index.
		if (location == null)
		{
			return new StringReader(StringCipher.decode(""));
		}

		File file = null;
		
		Launcher.getMainFrame();
		
		// Limits and switches are read from the static MainFrame.appSettings.
		Settings settings = MainFrame.appSettings;
		
		if (!offline)
		{
			if (!settings.cacheEnabled)
			{
				log.info(StringCipher.decode(""));
				
				return new StringReader(StringCipher.decode(""));
			}

			file = new File(location);
			
			HistoryStore history = HistoryStore.getInstance();
			
			FileEntry entry = new FileEntry(file);
			
			// The history holds files whose import is under way, and files whose importer returned
			// null, because those are never removed below. Such files are refused here.
			if (history.contains(entry))
			{
				log.info(new StringBuilder(StringCipher.decode(""))
					.append(entry.getFile().getAbsolutePath()).toString());
				
				return new StringReader(StringCipher.decode(""));
			}
			else if ((!file.exists()) || (file.isDirectory()))
			{
				log.error(new StringBuilder(StringCipher.decode(""))
					.append(file.getAbsolutePath()).toString());
				
				return new StringReader(StringCipher.decode(""));
			}
		}
		else
		{
			if (!settings.onlineEnabled)
			{
				log.info(StringCipher.decode(""));
				
				return new StringReader(StringCipher.decode(""));
			}

			String[] elements = location.split(StringCipher.decode(""));
			
			// Only the first segment of the split is checked; a match returns a StringReader
			// without downloading anything.
			if (BLOCKED_PREFIXES.contains(elements[0]))
			{
				return new StringReader(StringCipher.decode(""));
			}
			
			DownloadCache cache = DownloadCache.create(
				fileStore.getContext());
			
			if (cache != null)
			{
				// A failed download is logged and appended to the record file with the resource
				// number, location, message and time. file stays null, so the method falls through
				// to the final StringReader.
				try
				{
					file = cache.download(new URL(location));
				}
				catch (Exception e)
				{
					RecordFile store = RecordFile.getInstance(
						fileStore.getContext());
					
					HistoryRecord record = new HistoryRecord(Integer.toString(ValueUtil.intOrDefault(
							resource)), location, e.getMessage(), new Date());
					
					store.append(record);
					
					log.error(StringCipher.decode("")
						, e);
				}
			}
		}
		
		if (file != null)
		{
			if (!file.exists())
			{
				log.error(new StringBuilder(StringCipher.decode(""))
					.append(file.getName()).toString());
				
				return new StringReader(StringCipher.decode(""));
			}
			else if (file.length() > (settings.maxFileSizeMb * 1024 * 1024))
			{
				log.error(new StringBuilder(StringCipher.decode(""))
					.append(file.getAbsolutePath())
					.append(StringCipher.decode(""))
					.append(file.length())
					.append(StringCipher.decode("")).toString());
				
				return new StringReader(StringCipher.decode(""));
			}
			
			FileTypeRegistry registry = FileTypeRegistry.getDefaultInstance(true);
			
			// Local files that the registry accepts are refused with a warning; downloaded files
			// skip this check.
			if ((!offline) && (registry.accepts(file)))
			{
				log.warn(new StringBuilder(StringCipher.decode(""))
					.append(file.getAbsolutePath()).toString());
				
				return new StringReader(StringCipher.decode("")
							);
			}
			
			DocumentImporter importer = registry.getWatcher();
			
			if (importer != null)
			{
				// This local variable shadows the field and names the output directory handed to
				// the importer; the field still holds the source location.
				String location = new StringBuilder(String.valueOf(fileStore.getCurrentValue()))
					.append(File.separator)
					.append(StringCipher.decode("")).toString();

				HistoryStore history = HistoryStore.getInstance();
				
				FileEntry entry = new FileEntry(file);
				
				// Only local files go into the history. The entry is removed again after the
				// import unless importFileAs returned null.
				if (!offline)
				{
					history.add(entry);
				}
				
				try
				{
					importer.setSetting(StringCipher.decode(""), location);
					
					// An empty file is logged and not imported, which leaves reader null.
					if (file.length() == 0)
					{
						log.error(new StringBuilder(StringCipher.decode(""))
							.append(file.getName()).toString());
					}
					else
					{
						if (importer.importFileAs(file, Integer.toString(cacheIndex)) == null)
						{
							entry = null;
						}
						
						// The converted text is looked up under the index, the same name that was
						// passed to importFileAs.
						File textFile = importer.findFile(Integer.toString(cacheIndex));
						
						if (textFile == null)
						{
							log.error(new StringBuilder(StringCipher.decode(""))
								.append(file.getName()).toString());
						}
						else
						{
							String encoding = FileClassifier.detectEncoding(textFile);
							
							// When no encoding is detected, a fixed fallback encoding name is
							// used.
							if (encoding == null)
							{
								encoding = StringCipher.decode("");
							}
							
							reader = new InputStreamReader(new FileInputStream(textFile), encoding);
						}
					}
				}
				catch (Exception e)
				{
					log.error(StringCipher.decode("")
						, e);
				}
				
				if ((!offline) && (entry != null))
				{
					// Removes the history entry added above once the import attempt is over.
					history.remove(history.indexOf(entry));
				}
			}
			
			// Downloaded files are deleted once the import attempt ends, whether or not it
			// succeeded.
			if (offline)
			{
				file.delete();
			}
		}

		// Every failure inside the import ends here with a StringReader, so this method never
		// returns null.
		if (reader == null)
		{
			reader = new StringReader(StringCipher.decode(""));
		}
		
		return reader;
	}

	@Override
	public String getCode()
	{
		// The index serves both as the record code and as the importer's output name.
		return (cacheIndex > 0) ? Integer.toString(cacheIndex) : null;
	}

	@Override
	public String getLanguage()
	{
		return StringCipher.decode("");
	}

	/**
	 * 
	 * @param field
	 * @return
	 */
	@Override
	public DictionarySource lookup(String field)
	{
		// Each field is answered only when its value was set. An unknown or null field, or an
		// exception while building the source, returns null.
		if (field != null)
		{
			try
			{
				if ((field.equals(StringCipher.decode(""))) &&
					(resource != null))
				{
					return new DictionarySource(StringCipher.decode(""), resource.toString());
				}
				else if ((field.equals(StringCipher.decode(""))) &&
					(path != null))
				{
					return new DictionarySource(StringCipher.decode(""), path);
				}
				else if ((field.equals(StringCipher.decode(""))) &&
					(modifiedStamp != null))
				{
					return new DictionarySource(StringCipher.decode(""), modifiedStamp);
				}
				else if ((field.equals(StringCipher.decode(""))) && 
					(lengthText != null))
				{
					return new DictionarySource(StringCipher.decode(""), lengthText);
				}
				else if (field.equals(StringCipher.decode("")))
				{
					// This field has no null check, so it is answered for any instance, with one
					// of two fixed values chosen by the offline flag.
					return new DictionarySource(StringCipher.decode(""), (offline) ? StringCipher.decode("") : StringCipher.decode(""));
				}
			}
			catch (Exception e)
			{
				log.error(StringCipher.decode("")
					, e);
				
				return null;
			}
		}
		return null;
	}

	@Override
	public String getDirectory()
	{
		return StringCipher.decode("");
	}

	@Override
	public String[] getSupportedFormats()
	{
		// Names are collected under the same null checks as the branches of lookup() and always
		// end with the offline field. For example, an offline reader has a resource and a path but
		// no stamp or length, so it yields three names.
		Vector list = new Vector();
		
		if (resource != null)
		{
			list.add(StringCipher.decode(""));
		}
		
		if (path != null)
		{
			list.add(StringCipher.decode(""));
		}
		
		if (modifiedStamp != null)
		{
			list.add(StringCipher.decode(""));
		}
		
		if (lengthText != null)
		{
			list.add(StringCipher.decode(""));
		}		
		
		list.add(StringCipher.decode(""));
		
		String[] fields = new String[list.size()];
		
		for (int i = 0; i < list.size(); i++)
		{
			fields[i] = (String)list.get(i);
		}
		
		return fields;
	}
}
