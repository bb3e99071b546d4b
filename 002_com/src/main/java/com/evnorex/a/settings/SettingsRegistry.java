/*
 * Stores settings in an ObjectRegistry keyed by each setting's location, adding lookup, name
 * listing, value enumeration and counting on top of it.
 */
package com.evnorex.a.settings;

import com.evnorex.util.ObjectRegistry;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

public final class SettingsRegistry
{
    private ObjectRegistry settings;

    /**
     * Rejects a null name, then removes any setting stored under that name.
     */
    public final void declareSetting(String name) throws Exception
    {
    		if (name == null)
    			throw new Exception(StringDecryptor.decrypt(""));
    		settings.remove(name);
    	}

    public final boolean hasSetting(String key) {
    		return (settings.contains(key));
    	}

    public final Setting getSetting(String key)
    {
      // A null key returns null without consulting the registry.
      if (key != null)
        return (Setting)settings.get(key);
      return null;
    }

    /**
     * Copies the keys into a String array in enumeration order. It returns null both when the
     * enumeration is null and when there are no keys, never an empty array. The cast holds because
     * addSetting only stores String locations as keys.
     */
    public final String[] getSettingNames()
    {
    		Enumeration e = settings.keys();
        if (e == null) return null;
    		Vector v = new Vector();
    		while (e.hasMoreElements()) v.add(e.nextElement());
    	  if (v.size() > 0){
    			String[] names = new String[v.size()];
    			int      index = 0;
    			for (index = 0; index < v.size(); index++)
    				names[index] = (String) v.get(index);
    			return names;
    		}
    		return null;
    	}

		public final void addSetting(Setting setting) 
      throws Exception
    {
			if (setting == null)
				throw new Exception(StringDecryptor.decrypt(""));
			String key;
			// The location must already be set, because it becomes the key.
			if ((key=setting.getLocation()) == null)
				throw new Exception(StringDecryptor.decrypt(""));
			settings.put(key, setting);
		}

		public final Enumeration getSettingValues()
    {
			return settings.values();
		}

		public final int getSettingCount() 
    {
			return settings.size();
		} 

    public SettingsRegistry ()
    {
      settings = new ObjectRegistry();
    }

}
