/*
 * Keeps a map from dictionary name to SearchIndex. The constructor fills it by scanning the
 * directory named in the settings for subdirectories that hold a Lucene index, and addDictionary
 * extends it whenever a caller names a dictionary not yet known. Most queries look up the named
 * index and delegate to it, returning 0, false or null when the name is absent. loadOnDemand is
 * shared state: openAll clears it, closeAll sets it, and it is passed to each SearchIndex created
 * afterwards. checkWord either hands the provider to an installed ErrorHandler2 or indexes it into
 * the dictionary named by its directory.
 */
package com.evnorex.config.format;

import java.io.File;
import java.util.Enumeration;

import org.apache.lucene.index.IndexReader;

import com.evnorex.config.handler.ErrorHandler2;
import com.evnorex.config.dictionary.ArchiveFolder;
import com.evnorex.config.Store;
import com.evnorex.config.error.QueryErrors;
import com.evnorex.config.table.ObjectMap;

public final class DictionaryManager
{
    /**
     * Rejects a null or empty name, then returns what deleteByValue on the named index gives for
     * fieldName. An unknown name returns 0 and, unlike getItem, does not register a new
     * dictionary.
     */
    public int getWordCount(String dictionaryName, String fieldName)
        throws Exception
    {
        if(dictionaryName == null || dictionaryName.length() == 0)
            throw new QueryErrors(unnamed.x.d(""));
        SearchIndex index = (SearchIndex)dictionaries.get(dictionaryName);
        if(index != null)
            return index.deleteByValue(fieldName);
        else
            return 0;
    }

    public Enumeration getDictionaryNames()
    {
        return dictionaries.keys();
    }

    public Enumeration getDictionaries()
    {
        return dictionaries.values();
    }

    /**
     * Calls openWriter on every loaded index and then sets loadOnDemand. Dictionaries added
     * afterwards by checkWordInternal, getItem or loadDictionaries are therefore created lazily.
     * openAll is the counterpart and reverses both steps.
     */
    public void closeAll()
        throws Exception
    {
        Enumeration cursor = getDictionaries();
        if(cursor != null)
        {
            for(; cursor.hasMoreElements();)
            {
                SearchIndex index = (SearchIndex)cursor.nextElement();
                if(index != null)
                    index.openWriter();
            }

        }
        // set flag to load on demand
        loadOnDemand = true;
    }

    public void clearErrorHandler()
    {
        errorHandler = null;
    }

    private void checkWordInternal(DictionaryProvider spellChecker, boolean flag)
        throws Exception
    {
        // check documentSource
        // get index name
        // check index name
        // if index doesn't exist, add index
        // get index
        // if index doesn't exist
        //   throw system error
        // add document
        if(spellChecker == null)
            throw new QueryErrors(unnamed.x.d(""));
        String name = spellChecker.getDirectory();
        if(name == null || name.length() == 0)
            throw new QueryErrors(unnamed.x.d(""));
        // A provider whose directory names an unknown dictionary creates it here, using the
        // current loadOnDemand setting.
        if(!dictionaries.containsKey(name))
            addDictionary(name, loadOnDemand);
        SearchIndex index = (SearchIndex)dictionaries.get(name);
        if(index == null)
            throw new QueryErrors(unnamed.x.d(""));
        index.indexDocument(spellChecker, flag);
    }

    public int getDictionaryCount()
    {
        return dictionaries.size();
    }

    public void loadDictionaries(boolean createDirectory)
        throws Exception
    {
        // for each sub directory of the dictionary directory that holds a dictionary
        //   add dictionary
        openAll();
        // openAll runs before the map is cleared because, once cleared, the existing indexes can
        // no longer be reached to have closeWriter called on them. The error handler is dropped
        // along with them.
        clearErrorHandler();
        dictionaries.clear();
        String path = settings.getResolver().getString(unnamed.x.d(""));
        if(path == null)
            throw new QueryErrors(unnamed.x.d(""));
        File file = new File(path);
        // With createDirectory, an existing path must be a directory or an exception propagates. A
        // missing path is created, and a failed mkdirs is only printed, so the scan below then
        // finds nothing. Without createDirectory, a missing path simply leaves the map empty.
        if(createDirectory)
            if(file.exists())
            {
                if(!file.isDirectory())
                    throw new QueryErrors(unnamed.x.d(""));
            } else
            {
                try
                {
                    if(!file.mkdirs())
                        throw new QueryErrors((new StringBuilder()).append(unnamed.x.d("")).append(file.getAbsolutePath()).toString());
                }
                catch(Exception exception)
                {
                    System.out.println(exception.getMessage());
                    exception.printStackTrace();
                }
            }
        // Only immediate subdirectories that IndexReader recognises as an index become
        // dictionaries, each named after its folder. If listFiles returns null, no dictionaries
        // are added.
        if(file.exists())
        {
            File files[] = file.listFiles();
            if(files != null)
            {
                for(int i = 0; i < files.length; i++)
                    if(files[i].isDirectory() && isDictionaryFile(files[i]))
                        addDictionary(files[i].getName(), loadOnDemand);

            }
        }
    }

    /**
     * Matches on each index's own getName rather than the map key, and calls closeWriter on the
     * first match only. The entry stays in the map, and an unknown or null name does nothing.
     */
    public void unloadDictionary(String name)
        throws Exception
    {
        Enumeration enumeration = getDictionaries();
        if(name != null && enumeration != null)
        {
            for(; enumeration.hasMoreElements();)
            {
                SearchIndex index = (SearchIndex)enumeration.nextElement();
                if(index != null && index.getName().equals(name))
                {
                    index.closeWriter();
                    break;
                }
            }
        }
    }

    /**
     * Has the same contract as getWordCount, but delegates to deleteByTermPrefix with both the
     * field and the value.
     */
    public int getSuggestionCount(String name, String fieldName, String value)
        throws Exception
    {
        if(name == null || name.length() == 0)
            throw new QueryErrors(unnamed.x.d(""));
        SearchIndex index = (SearchIndex)dictionaries.get(name);
        if(index != null)
            return index.deleteByTermPrefix(fieldName, value);
        else
            return 0;
    }

    public ErrorHandler2 getErrorHandler()
    {
        return errorHandler;
    }

    /**
     * Returns true only if an index with this name exists and its recoverIndex returns true. The
     * loop stops at the first name match whichever way recoverIndex answers.
     */
    public boolean isEnabled(String name)
        throws Exception
    {
        boolean enabled = false;
        Enumeration enumeration = getDictionaries();
        if(name != null && enumeration != null)
        {
            for(; enumeration.hasMoreElements();)
            {
                SearchIndex index = (SearchIndex)enumeration.nextElement();
                if(index != null && index.getName().equals(name))
                {
                    if(index.recoverIndex())
                        enabled = true;
                    break;
                }
            }
        }
        return enabled;
    }

    /**
     * recoverIndex is called on every index without stopping at the first true, so every index is
     * visited even after the answer is known.
     */
    public boolean isAnyEnabled()
        throws Exception
    {
        boolean enabled = false;
        Enumeration enumeration = getDictionaries();
        if(enumeration != null)
        {
            for(; enumeration.hasMoreElements();)
            {
                SearchIndex index = (SearchIndex)enumeration.nextElement();
                if(index != null && index.recoverIndex())
                    enabled = true;
            }

        }
        return enabled;
    }

    public SearchIndex getDictionary(String name)
    {
        return (SearchIndex)dictionaries.get(name);
    }

    public boolean containsDictionary(String name)
    {
        return dictionaries.containsKey(name);
    }

    /**
     * Null counts as not a dictionary; otherwise Lucene's IndexReader.indexExists decides.
     */
    public static boolean isDictionaryFile(File file)
    {
        if(file != null)
            return IndexReader.indexExists(file);
        return false;
    }

    /**
     * All fields must be set before loadDictionaries runs, since it reads settings and the map. A
     * null Store is rejected before anything is built, and the notifier receives this manager
     * before loading starts.
     */
    public DictionaryManager(Store configFile, boolean createDirectory, boolean lazyLoad)
        throws Exception
    {
        if(configFile == null)
            throw new QueryErrors(unnamed.x.d(""));
        else
        {
            settings = configFile;
            notifier = new ArchiveFolder(this);
            dictionaries = new ObjectMap();
            loadOnDemand = lazyLoad;
            errorHandler = null;
            loadDictionaries(createDirectory);
            return;
        }
    }

    /**
     * Calls openWriter on the index whose getName matches. If none matches, a new one is
     * registered with lazy loading forced on, whatever loadOnDemand holds. A null name is ignored.
     */
    public void reloadDictionary(String name)
        throws Exception
    {
        if(name != null)
        {
            boolean notFound = true;
            Enumeration enumeration = getDictionaries();
            if(enumeration != null)
            {
                for(; enumeration.hasMoreElements();)
                {
                    SearchIndex index = (SearchIndex)enumeration.nextElement();
                    if(index != null && index.getName().equals(name))
                    {
                        index.openWriter();
                        notFound = false;
                        break;
                    }
                }

            }
            if(notFound)
                addDictionary(name, true);
        }
    }

    public void setErrorHandler(ErrorHandler2 handler)
    {
        errorHandler = handler;
    }

    /**
     * Does no name validation and never registers a missing dictionary; an unknown name yields
     * null.
     */
    public DictionaryProvider lookupWord(String name, String fieldName, String value)
    {
        SearchIndex index = (SearchIndex)dictionaries.get(name);
        if(index != null)
            return index.getDocument(fieldName, value);
        else
            return null;
    }

    /**
     * Re-reads the path from the settings on each call and returns null where loadDictionaries
     * would throw.
     */
    public File getDictionaryDirectory()
    {
        String path = settings.getResolver().getString(unnamed.x.d(""));
        if(path != null)
            return new File(path);
        else
            return null;
    }

    /**
     * Delegates to deleteByKey on the named index. A null or empty name throws, and an unknown
     * name gives 0.
     */
    public int getEntryCount(String name)
        throws Exception
    {
        if(name == null || name.length() == 0)
            throw new QueryErrors(unnamed.x.d(""));
        SearchIndex index = (SearchIndex)dictionaries.get(name);
        if(index != null)
            return index.deleteByKey();
        else
            return 0;
    }

    /**
     * An unknown name gives false without registering the dictionary.
     */
    public boolean containsWord(String name, String fieldName, String value)
    {
        SearchIndex index = (SearchIndex)dictionaries.get(name);
        if(index != null)
            return index.hasDocument(fieldName, value);
        else
            return false;
    }

    public ArchiveFolder getNotifier()
    {
        return notifier;
    }

    /**
     * Same pattern as getWordCount, delegating to deleteByField with the field and the value.
     */
    public int getWordFrequency(String name, String fieldName, String value)
        throws Exception
    {
        if(name == null || name.length() == 0)
            throw new QueryErrors(unnamed.x.d(""));
        SearchIndex index = (SearchIndex)dictionaries.get(name);
        if(index != null)
            return index.deleteByField(fieldName, value);
        else
            return 0;
    }

    public void openAll()
        throws Exception
    {
        // get document cursor
        Enumeration enumeration = getDictionaries();
        // close all indexes
        if(enumeration != null)
        {
            for(; enumeration.hasMoreElements();)
            {
                SearchIndex index = (SearchIndex)enumeration.nextElement();
                if(index != null)
                    index.closeWriter();
            }

        }
        // Cleared after the loop, so dictionaries added later are created eagerly until closeAll
        // sets the flag again.
        loadOnDemand = false;
    }

    public synchronized void addDictionary(String name, boolean lazyLoad)
        throws Exception
    {
        // if the dictionary isn't known yet
        //   create it in the dictionary directory and add it to the map
        if(name == null || name.length() == 0)
            throw new QueryErrors(unnamed.x.d(""));
        // A duplicate name is ignored, so an existing SearchIndex is never replaced. The method is
        // synchronized on this manager, so two callers adding the same name cannot both create an
        // index.
        if(!dictionaries.containsKey(name))
        {
            String directory = settings.getResolver().getString(unnamed.x.d(""));
            if(directory == null)
                throw new QueryErrors(unnamed.x.d(""));
            // For example, a configured directory D and name main give D, then File.separator,
            // then main.
            File file = new File((new StringBuilder()).append(directory).append(File.separator).append(name).toString());
            SearchIndex index = new SearchIndex(name, file, settings, lazyLoad);
            dictionaries.put(name, index);
        }
    }

    /**
     * Unlike most lookups here, an unknown name is registered first, and an empty name makes
     * addDictionary throw. i is passed unchanged to openCursor.
     */
    public IndexSession getItem(String name, int i)
        throws Exception
    {
        if(!dictionaries.containsKey(name))
            addDictionary(name, loadOnDemand);
        return ((SearchIndex)dictionaries.get(name)).openCursor(i);
    }

    /**
     * The handler path skips indexing entirely and ignores flag. With useErrorHandler false, or no
     * handler set, the provider is indexed directly.
     */
    public void checkWord(DictionaryProvider spellChecker, boolean useErrorHandler, boolean flag)
        throws Exception
    {
        if(useErrorHandler && errorHandler != null)
            errorHandler.handle(spellChecker);
        else
            checkWordInternal(spellChecker, flag);
    }

    /**
     * Always indexes directly with flag false, even when an error handler is installed.
     */
    public void checkWord(DictionaryProvider spellChecker)
        throws Exception
    {
        checkWordInternal(spellChecker, false);
    }

    /**
     * The lazy-load flag passed to each SearchIndex that addDictionary creates through
     * loadDictionaries, checkWordInternal or getItem. reloadDictionary passes true instead.
     */
    private boolean loadOnDemand;
    /**
     * Keys are dictionary names, which double as subdirectory names under the configured
     * directory. Values are SearchIndex instances, cast on every read.
     */
    private ObjectMap dictionaries;
    /**
     * When set, checkWord with useErrorHandler true routes providers here instead of indexing
     * them; loadDictionaries resets it to null.
     */
    private ErrorHandler2 errorHandler;
    /**
     * Read through its resolver each time the dictionary directory path is needed; the path is
     * never cached.
     */
    private Store settings;
    private ArchiveFolder notifier;
}
