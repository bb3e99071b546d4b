package com.evnorex.core.autolink;

import com.evnorex.a.settings.RestrictedSetting;
import com.evnorex.cache.PageEntry;
import com.evnorex.cache.TemplateValue;
import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.FileCache;
import com.evnorex.pages.Candidate;
import com.evnorex.pages.PageSource;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.Logger;

import unnamed.StringDecryptor;

/**
* Presents a <tt>Candidate</tt> as a <tt>PageEntry</tt>,
* so that it can be attached like any other entry.
*/

final class ResourceAdapter 
	implements PageEntry
{
    private static final Logger LOG = Logger.getLogger(ResourceAdapter.class);
	
    private Candidate source;

    /**
    * Utility for reading the prefix of the candidate.
    * @return the prefix, or NULL
    */
	@Override
	public String getPrefix()
	{
		if(source != null)
		   return source.getTitle();
		else
		   return null;	
	}

    /**
    * Constructor.
    * @param values  the candidate to adapt
    */
	public ResourceAdapter(Candidate values)
	{
        super();
        this.source = values;
	}

	/**
	* Utility for reading the names of the candidate.
	* @return an array of names, or NULL
	*/
	@Override
	public String[] getNames()
	{
		if(source != null)
		   return source.getItemNames();
		else
		   return null;		
	}

	/**
	* Utility to read the resource content.
    * Depending on the kind of the page source this routine
    * returns its text, its reader, or a reader on a cached
    * copy of its file.
	* @return the content, or NULL
	*/
	@Override
	public Object getObject()
	{
        if(source == null) return null;
        PageSource pageSource = source.getSource();
        if(pageSource == null) return null;
        
        if(pageSource.getKind().equals(StringDecryptor.decrypt("")))
           return pageSource.getText();
           
        if(pageSource.getKind().equals(StringDecryptor.decrypt("")))
           return pageSource.getReader();
           
        if(pageSource.getKind().equals(StringDecryptor.decrypt("")))
           { // read a cached copy of the file
           File source     = pageSource.getFile();
           File physical   = null;
           try
           {
           CacheFactory cf = CacheFactory.getInstance(false);
           FileCache    fc = cf.getFileCache();
                           
           physical       = (fc != null) 
                           ? fc.store(source, 
                                        Integer.toString(source.getAbsolutePath().hashCode())) 
                           : null;
           if(physical != null)
              return new FileReader(physical);           
           }
           catch (Exception ex) { LOG.error(ex.getMessage()); ex.printStackTrace(); }   
           }
           
        return null;   
	}

	/**
	* Utility for human-readable form of the Object
	* @return a short description, or NULL
	*/
	@Override
	public String getDescription()
	{
		if(source != null)
		   return source.getMode();
		else
		   return null;
	}

	/**
	* Utility for reading the page name of the candidate
	* @return the name as a String, or NULL
	*/
	@Override
	public String getPageName()
	{
		if(source != null)
		   return source.getName();
		else
		   return null;
	}

	/**
	* Utility for distinguishing between 
    * <tt>ResourceAdapters</tt> of candidates
    * @return the candidate name as a String, or NULL
	*/
	@Override
	public String getName()
	{
		if(source != null)
		   return source.getLocation();
		else
		   return null;
	}

	/**
	* Utility for reading a sub-entry value
	* @return a Template Value built from the setting's
	* text or reader, or NULL
	*/
	@Override
	public TemplateValue getChild(String key)
	{
		if(source == null) return null;
		RestrictedSetting setup = source.getItem(key);
		if(setup == null) return null;
		
		try 
		{
			if(setup.getMode().equals(StringDecryptor.decrypt("")))
			   return new TemplateValue(key, setup.getText());
			else 
			if(setup.getMode().equals(StringDecryptor.decrypt("")))
			   return new TemplateValue(key, setup.getReader());
			else
			   return null;
		}
		catch (Exception e) { LOG.error(e.getMessage()); e.printStackTrace(); }
		return null;
	}

}
