package com.evnorex.source2;

import com.evnorex.config.table.AttributeMap;

import java.util.Enumeration;
import java.util.Vector;

import unnamed.StringDecryptor;

/**
* <p>A container for named TextSource's.</p>
*/
public final class TextSourceRegistry {
	private AttributeMap sources = new AttributeMap();

	/**
	* Lists the names of all registered TextSource's.
	*
	* @return An array of the names, or null if there are none.
	*/
	public final String[] getNames() {

		final Enumeration enumeration = sources.names();
		if (enumeration != null) {
			final Vector list = new Vector();
			for (Enumeration e = enumeration; e.hasMoreElements();) {
				list.add(e.nextElement());
			}
			if (list.size() > 0) {
				final String[] sources = new String[list.size()];
				for (int i = 0; i < list.size(); i++) {
					sources[i] = (String)list.get(i);
				}
				return sources;
			}
		}

		return null;
	}

	/**
	* @return The number of registered TextSource's
	*/
	public final int size() {
		return sources.size();
	}

	/**
	* Finds the TextSource with the given name.
	*
	* @param name The name of the TextSource to locate.
	*
	* @return The TextSource or null if not found.
	*/
	public final TextSource find(String name) {
		return name != null ? (TextSource)sources.get(name) : null;
	}

	/**
	* @return An enumeration of the names of the registered TextSource's
	*/
	public final Enumeration keys() {
		return sources.names();
	}

	/**
	* @return An enumeration of the registered TextSource's
	*/
	public final Enumeration elements() {
		return sources.values();
	}

	/**
	* Looks for the given TextSource by name.
	*
	* @param name The name to look for.
	*
	* @return	true, if and only if the TextSourceRegistry contains the specified TextSource.
	*/
	public final boolean contains(String name) {
		return sources.has(name);
	}

	/**
	* Removes the specified TextSource from the registry.
	*
	* @param name The TextSource to remove.
	*
	* @throws Exception, if the specified name is null.
	*/
	public final void remove(String name) throws Exception {
		if (name == null)
			throw new Exception(StringDecryptor.decryptXorString(""));
		else
			sources.remove(name);
	}

	/**
	* Adds the given TextSource to the registry.
	*
	* @param source The TextSource to register.
	*
	* @throws Exception, if the specified source or its name is null.
	*/
	public final void add(TextSource source) throws Exception {
		if (source == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		} else {
			String name;
			if ((name = source.getName()) == null) {
				throw new Exception(StringDecryptor.decryptXorString(""));
			} else {
				sources.set(name, source);
			}
		}
	}
}
