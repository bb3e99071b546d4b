/*
 * Adapts a Candidate page to PageEntry so PageRegistry can attach it to an application. getName
 * returns the location, getPrefix the title, getDescription the mode and getPageName the name, and
 * item names become child names. Each method returns null when the wrapped candidate is null.
 * Content is read from the page's PageSource, and settings are turned into fresh TemplateValue
 * children on each call.
 */
package com.evnorex.pages;

import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.FileCache;
import com.evnorex.a.settings.RestrictedSetting;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
 * Custom/dynamic adapter
 * @see PageEntry
 * @see PageRegistry
 * @see PageGroup
  * @see RestrictedSetting
 */
final class PageNodeAdapter implements PageEntry {

    private static final Logger log = Logger.getLogger(PageNodeAdapter.class);


    private Candidate page;


    @Override
    public String[] getNames(){
        if (page != null){
            return page.getItemNames();
        }
        return null;
    }


	public PageNodeAdapter(Candidate candidate){
		page = candidate;
	}


    /**
     * Compares the source kind against three decrypted kind strings in turn. The first returns the
     * text, the second the reader, and the third a reader over a cached copy of the file. Any
     * other kind, a null source or a null page gives null.
     */
    @Override
    public Object getObject(){
        if (page != null){
            PageSource source = page.getSource();
            if (source != null){
                if (source.getKind().equals(StringDecryptor.decrypt(""))){
                    return source.getText();
                }
                if (source.getKind().equals(StringDecryptor.decrypt(""))){
                    return source.getReader();
                }
                if (source.getKind().equals(StringDecryptor.decrypt(""))){
                    File file = source.getFile();
                    try{
                        // the file is read through its copy in the file cache, keyed by the path's hash
                        CacheFactory factory = CacheFactory.getCache(false);
                        FileCache fsCache = factory.getFileCache();
                        if (fsCache != null){
                            // The cache key is the decimal String.hashCode of the absolute path,
                            // so it may carry a minus sign. A missing file cache, a null result
                            // from store, or any exception all give null, and exceptions are
                            // logged.
                            File result = fsCache.store(file, Integer.toString(file.getAbsolutePath().hashCode()));
                            if (result != null){
                                return new FileReader(result);
                            }
                        }
                        else{
                            return null;
                        }
                    }
                    catch (Exception e){
                        log.error((Object) e.getMessage());
                        e.printStackTrace();
                    }           
                    return null;
                }
            }
        }
        return null;
    }


    @Override
    public TemplateValue getChild(String name){
        if (page != null){
            RestrictedSetting setting = page.getItem(name);
            if (setting != null){
                try{
                    if (setting.getMode().equals(StringDecryptor.decrypt(""))){
                        return new TemplateValue(name, setting.getText());
                    }
                    if (setting.getMode().equals(StringDecryptor.decrypt(""))){
                        return new TemplateValue(name, setting.getReader());
                    }
                }
                catch (Exception e){
                    log.error((Object) e.getMessage());
                    e.printStackTrace();
                }           
            }
        }
        return null;
    }


    @Override
    public String getPageName(){
        if (page != null){
            return page.getName();
        }
        return null;
    }


    @Override
    public String getPrefix(){
        if (page != null){
            return page.getTitle();
        }
        return null;
    }


    @Override
    public String getDescription(){
        if (page != null){
            return page.getMode();
        }
        return null;
    }


    @Override
    public String getName(){
        if (page != null){
            return page.getLocation();
        }
        return null;
    }

}
