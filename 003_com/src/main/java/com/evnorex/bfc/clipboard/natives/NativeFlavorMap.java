/*
 * Extends the platform's default flavor map with three fixed native names: each call first takes
 * SystemFlavorMap's own mapping, then adds or overwrites the Local Url, UniformResourceLocator and
 * FileGroupDescriptor pairs. The FileGroupDescriptor pair is only added while
 * FlavorSettings.fileGroupDisabled is false.
 */
package com.evnorex.bfc.clipboard.natives;

import com.evnorex.bfc.clipboard.transfer.UrlTransferable;
import com.evnorex.bfc.dnd.FlavorSettings;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.FlavorMap;
import java.awt.datatransfer.SystemFlavorMap;
import java.util.Map;

/**
 * This class maps the application's data flavors to native clipboard formats and back.
 */
public class NativeFlavorMap implements FlavorMap 
{
	public NativeFlavorMap()
	{			
	}

	public Map getNativesForFlavors(DataFlavor[] flavors) 
	{
		FlavorMap fmap = SystemFlavorMap.getDefaultFlavorMap();
		Map map = fmap.getNativesForFlavors(flavors);

		if(flavors!=null) 
		{
    		for(int i=0;i<flavors.length;i++) 
    		{
    			// A flavor is matched by its human-presentable name, not by equality, so any
    			// flavor carrying one of these names is mapped to the native of the same name,
    			// while other flavors keep what the system map gave them.
    			if(flavors[i].getHumanPresentableName().equals("Local Url")) 
    			{
    				map.put(flavors[i], "Local Url");
    			} 
    			else if(flavors[i].getHumanPresentableName().equals("UniformResourceLocator")) 
    			{
    				map.put(flavors[i], "UniformResourceLocator");
    			} 
    			else if(!FlavorSettings.fileGroupDisabled && (flavors[i].getHumanPresentableName().equals("FileGroupDescriptor")))
    			{
    				map.put(flavors[i], "FileGroupDescriptor");
    			}
    		}
    	}
    	else 
    	{
            // A null array asks for every mapping, so the three fixed flavors from UrlTransferable
            // are added to the system's full map.
            map.put(UrlTransferable.urlFlavor, "UniformResourceLocator");
    	    if(!FlavorSettings.fileGroupDisabled)
    		    map.put(UrlTransferable.fileGroupFlavor, "FileGroupDescriptor");
    		map.put(UrlTransferable.localUrlFlavor, "Local Url");
    	}

		return map;
	}

	public Map getFlavorsForNatives(String[] natives) 
	{
		FlavorMap fmap = SystemFlavorMap.getDefaultFlavorMap();
		Map map = fmap.getFlavorsForNatives(natives);

		if(natives!=null) 
		{
    		for(int i=0;i<natives.length;i++) 
    		{
    			// Natives are matched by exact, case-sensitive name and mapped to the shared
    			// flavor instances from UrlTransferable.
    			if(natives[i].equals("Local Url")) 
    			{
    				map.put("Local Url", UrlTransferable.localUrlFlavor);
    			} 
    			else if(natives[i].equals("UniformResourceLocator"))
    			{
    				map.put("UniformResourceLocator", UrlTransferable.urlFlavor);
    			} 
    			else if(!FlavorSettings.fileGroupDisabled && natives[i].equals("FileGroupDescriptor"))
    			{
    				map.put("FileGroupDescriptor", UrlTransferable.fileGroupFlavor);
    			}

    		}
    	}
    	else 
    	{
            // As above, a null array means all natives, so the fixed pairs are added
            // unconditionally apart from the FileGroupDescriptor check.
            map.put("UniformResourceLocator", UrlTransferable.urlFlavor);
    		map.put("Local Url", UrlTransferable.localUrlFlavor);
    	    if(!FlavorSettings.fileGroupDisabled)
    		    map.put("FileGroupDescriptor", UrlTransferable.fileGroupFlavor);
    	}
		
		return map;
	}
}
