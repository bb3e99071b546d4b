package com.lorvoria.editlive.languages;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.util.LocaleUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Manages language files.
 */
public class Languages {
	
	/**
	 * Log to use
	 */
	private static final Log log = LogFactory.getLog(Languages.class);
	
	/**
	 * If false, missing resources are neither logged nor looked up in English.
	 */
	static boolean logMissingResources = true;
	
	/** Cache of the default English bundles, used when a resource is missing */
	private static Map englishBundles = new HashMap();
	
	/**
	 * getLocale overwrites this with the parsed requested locale whenever requestedLocaleName is
	 * set, so the JVM default only applies until setLocale is called.
	 */
	static Locale currentLocale = Locale.getDefault();
	/**
	 * Stays null until setLocale gets a non-null value, and it is stored without any trailing "+".
	 * A later null passed to setLocale does not reset it.
	 */
	private static String requestedLocaleName = null;
	
	/**
	 * Contains the current resource bundle for each owning class.
	 * This cache is flushed by setLocale
	 */
	static Map bundleCache = new HashMap();

	/**
	 * Owner used by the overloads without a class argument, so their bundles are cached under this
	 * key and loaded from this class's package.
	 */
	private static final Class ownerClass = Languages.class;
	
	/**
	 * If true, prefixes all keys with their resource bundle key
	 * to assist localizers to see the keys of translated strings 
	 */
	static boolean prefixKeys = false;

	/**
	 * List of all the language codes ELJ translates to. 
	 */
	static final List supportedLanguages;
	static {
		// Entries must be lowercase because normalizeLanguage lowercases the request first.
		// Two-part codes such as "pt_pt" and "zh_tw" are matched before the underscore is
		// stripped. English is not listed because it is the default file.
		String[] l = new String[] {
			"ar",
			"ca",
			"cs",
			"da",
			"de",
			"el",
			"es",
			"fa",
			"fi",
			"fr",
			"he",
			"hr",
			"hu",
			"it",
			"ja",
			"ko",
			"nl",
			"nb",
			"pl",
			"pt",
			"pt_pt",
			"ro",
			"ru",
			"sk",
			"sl",
			"sv",
			"th",
			"tr",
			"uk",
			"zh",
			"zh_tw"
		};
		supportedLanguages = Collections.unmodifiableList(Arrays.asList(l));
	}

	/**
	 * Gets the String given by num from the resource files.
	 * 
	 * @param num the number of the string to find.
	 * @return the String for this application given the number num.
	 */
	public static String getString(int num) {
		return getString(num, ownerClass);
	}
	
	public static String getString(int num, Class clazz) {
		ResourceBundle newStrings = getBundle(clazz);
		String out = null;
		try {
			// Only a key missing from the localized bundle falls back to English, which can yield
			// "" or null.
			out = formatString(num, newStrings);
		} catch (MissingResourceException e) {
			out = getEnglishString(num, clazz);
		}
		return out;
	}

	/**
	 * Gets the String given by num from the resource files, substituting the supplied string arg into the generated string.
	 * 
	 * @param num the number of the string to find.
	 * @param arg the String to substitute into the resource string.
	 * @return the String for this application given the number num, with the supplied String arg substituted into the appropriate position.
	 */
	public static String getString(int num, String arg) {
		return getString(num, arg, ownerClass);
	}
	
	public static String getString(int num, String arg, Class clazz) {
		String[] args = { arg };
		return getString(num, args, clazz);
	}
	
	/**
	 * Gets the String given by num from the resource files, substituting the supplied string args into the generated string.
	 * 
	 * @param num the number of the string to find.
	 * @param args an array of Strings to substitute into the resource string.
	 * @return the String for this application given the number num, with the supplied String args substituted into the appropriate positions.
	 */
	public static String getString(int num, String[] args) {
		return getString(num, args, ownerClass);
	}
	
	public static String getString(int num, String[] args, Class clazz) {
		// The resolved string is a MessageFormat pattern, so "{0}" is replaced and single quotes
		// act as quoting. For example, "Open {0}" with "a.htm" gives "Open a.htm".
		return MessageFormat.format(getString(num, clazz), args);
	}
	
	/**
	 * Returns the bundle for the current language, loading it if it is not cached.
	 */
	private static ResourceBundle getBundle(Class clazz) {
		// The cache is keyed by class only, so a changed language takes effect once setLocale
		// clears the cache.
		return getCachedBundle(clazz, getLanguageFileName(), bundleCache);
	}

	/**
	 * @param clazz
	 * @param languageName
	 * @param stringsMap
	 * @return A ResourceBundle from the given cache for the given clazz or loads a new one if missing from the cache
	 */
	private static ResourceBundle getCachedBundle(Class clazz, String languageName, Map stringsMap) {
		// A failed load stores null, so this lookup misses again and the load is retried on the
		// next request.
		ResourceBundle bundle = (ResourceBundle) stringsMap.get(clazz);
		if (bundle == null) {
			bundle = loadBundle(clazz, languageName);
			stringsMap.put(clazz, bundle);
		}
		return bundle;
	}

	/**
	 * Format the entry at key in the given bundle optionally 
	 * prefixing it with the key for translators.
	 * 
	 * @param num
	 * @param bundle
	 * @return the entry for num
	 * @throws MissingResourceException if bundle 
	 * 			does not contain a matching entry
	 */
	private static String formatString(int num, ResourceBundle bundle) throws MissingResourceException {
		// Keys are the decimal number, so 42 looks up "42". A missing key throws
		// MissingResourceException.
		String sTemp = bundle.getString(String.valueOf(num));
		// if we are debugging the appearance of properties we 
		// prefix the key to the value to assist translators
		if (prefixKeys) {
			int indexOfP   = sTemp.indexOf("<p");
			// For HTML values the key goes after the first "<p...>" tag, so "<p align=center>Hi"
			// with 7 gives "<p align=center>7: Hi". With no ">" afterwards, i is -1 and the key
			// ends up at the very start.
			if (indexOfP >= 0) {
				int i;
				i = sTemp.indexOf(">",indexOfP);
				sTemp = sTemp.substring(0,i + 1) + String.valueOf(num) + ": " + sTemp.substring(i + 1);
			} else {
				sTemp = String.valueOf(num) + ": " + sTemp;
			}
		}
		return sTemp;
	}
	
	/**
	 * Get the default (english) version of the given language string
	 * 
	 * @param num
	 * @return the English string, "" if it is missing too, or null if missing resources are not looked up
	 */
	private static String getEnglishString(int num, Class clazz) {
		String out = null;
		if (logMissingResources) {
			log.debug("Missing resource: " + num);
			// English bundles have their own cache, which setLocale never clears.
			ResourceBundle english = getCachedBundle(clazz, "ELJStrings.properties", englishBundles);

			try {
				out = english.getString(String.valueOf(num));
			} catch (MissingResourceException ex){
				out = "";
			}
		}
		return out;
	}
	
	/**
	 * Loads the named properties bundle, returning null if it cannot be loaded.
	 */
	private static ResourceBundle loadBundle(Class clazz, String name) {
		// Any failure, including the NullPointerException for a missing resource, becomes null
		// here.
		try {
			return loadBundleWithFallback(clazz, name);
		} catch (Exception e) {
			System.err.println("Failed to initialise languages properties.");
			e.printStackTrace();
			return null;
		}
	}

    private static String getLanguageFileName() {
        // Calling getLocale also refreshes currentLocale from the requested name.
        Locale l = getLocale();

        String name = null;
        if (requestedLocaleName != null) {
            name = resolveLanguageFile(requestedLocaleName);
        }
        if (name == null) {
	        // Tried only when no requested name resolves. For example, "de_DE" resolves to
	        // "ELJStrings_de.properties".
	        name = resolveLanguageFile(l.toString());
        }

        if (name == null) {
            name = "ELJStrings.properties";
        }
        return name;
    }

    static ResourceBundle loadBundleWithFallback(Class clazz, String name) throws Exception {
        try {
            // Catches Throwable so the NullPointerException from an absent resource also triggers
            // the English fallback.
            return loadPropertiesBundle(clazz, name);
		} catch (Throwable t) {
			log.error("Unable to load language strings, falling back to english");
			log.debug("Exception while loading " + name, t);
		}

		// the requested file could not be loaded, so use english
		return loadPropertiesBundle(clazz, "ELJStrings.properties");
    }

	/**
	 * Create a PropertyResourceBundle from the resource with the given name, relative to clazz.
	 * 
	 * @return the loaded bundle
	 * @throws NullPointerException if the resource does not exist
	 * @throws IOException
	 */
	private static ResourceBundle loadPropertiesBundle(Class clazz, String name) throws IOException {
		
		if (log.isDebugEnabled()) {
			String message = "Loading language strings from " + name;
			if (clazz.getPackage() != null) {
				message += " in package " + clazz.getPackage().getName();
			}
			log.debug(message);
		}
		
		// The name is resolved relative to clazz's package. An absent resource gives a null
		// stream.
		InputStream in = clazz.getResourceAsStream(name);
		try {
			return new PropertyResourceBundle(in);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}
	
    /**
     * Maps the requested language onto an ELJ strings file, trying the full
     * code first and then the part before the underscore.
     * 
     * @return the file name, or null if the language is not supported
     */
    protected static String resolveLanguageFile(String requestedLanguage) {
        // For example, "pt_BR" becomes "pt_br", which is not listed, then "pt", which is. "zh_HK"
        // maps to "zh_tw".
        requestedLanguage = normalizeLanguage(requestedLanguage);
        if (supportedLanguages.contains(requestedLanguage)) {
            return "ELJStrings_" + requestedLanguage + ".properties";
        }
        
        // Only the part before the first underscore is kept. A leading underscore (index 0) is
        // left as it is.
        if (requestedLanguage.indexOf('_') > 0) {
            requestedLanguage = requestedLanguage.substring(0, requestedLanguage.indexOf('_'));
        }

        if (supportedLanguages.contains(requestedLanguage)) {
            return "ELJStrings_" + requestedLanguage + ".properties";
        }

        return null;
    }

    private static String normalizeLanguage(String requestedLanguage) {
        requestedLanguage = requestedLanguage.toLowerCase();

        // Normalize some languages
        if (requestedLanguage.equals("zh_hk")) { requestedLanguage = "zh_tw"; }
        else if (requestedLanguage.equals("iw")) { requestedLanguage = "he"; }
        else if (requestedLanguage.equals("no")) { requestedLanguage = "nb"; }
        else if (requestedLanguage.equals("nn")) { requestedLanguage = "nb"; }
        else if (requestedLanguage.equals("nn_no")) { requestedLanguage = "nb"; }
        return requestedLanguage;
    }
    
    /**
     * Gets the current locale of this ELJ instance.
     * 
     * A locale set through setLocale overrides the default locale.
     * 
     * @return the current locale of this ELJ instance.
     */
	public static Locale getLocale() {
        // The name is re-parsed on every call.
        if (requestedLocaleName != null) {
            currentLocale = LocaleUtils.parseLocale(requestedLocaleName);
        }
		return currentLocale;
	}

    /**
     * Sets the locale of this ELJ instance.
     * 
     * @param loc the locale of this ELJ instance.
     */
    public static void setLocale(String loc) {
        if (loc != null) {
            // A trailing "+" turns on key prefixes, so "de+" selects "de" with prefixed strings.
            if (loc.endsWith("+")) {
                prefixKeys = true;
                loc = loc.substring(0, loc.length() - 1);
            }
            else {
                prefixKeys = false;
            }
            requestedLocaleName = loc;
            
            // Clear the bundle cache so future requests return the new locale's bundle.
            bundleCache.clear();
        }
    }

    /**
     * Provides the primary owning class with access to a user defined resource bundle
     * @param b the bundle to use
     */
    public static void setCustomResourceBundle(ResourceBundle b) {
        // The next setLocale clears the cache, which discards this bundle.
        bundleCache.put(ownerClass, b);
    }
    
    /**
     * Return the default language selected by the user so we can inform the browser
     * @return a lowercase language code, e.g. "en", "de"
     */
    public static String getUserInterfaceLanguage() {
    	String localeString;
    	
    	if (requestedLocaleName != null) {
    		localeString = requestedLocaleName;
    	} else {
    		localeString = currentLocale.getLanguage();
    	}
    	
    	// map aliases onto supported language codes
        localeString = normalizeLanguage(localeString);
        
        // Only an exact match after normalizing counts. Unlike resolveLanguageFile, the part after
        // an underscore is not stripped.
        if (supportedLanguages.contains(localeString))  {
        	return localeString;
        } else {
        	return "en";
        }
    }
}
