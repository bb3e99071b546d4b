package com.evnorex.personal.view;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.c.s;
import org.slf4j.Logger;

public final class EncodedStrings {
    public static final String DEFAULT_ENCODING;
    static final Logger log;
    public static final String BUNDLE_BASE;
    public static final String PROPERTIES_PREFIX;
    public static final String SEPARATOR;
    public static final String FILE_SUFFIX;
    public static final String LANGUAGE_PROPERTY;
    public static final String VARIANT_KEY;
    public static final String COUNTRY_KEY;
    public static final String LANG_KEY;
    public static final String LOCALE_KEY;
    public static final String MAP_FILE_SUFFIX;
    public static final String DIRECTORY_NAME;
    public static final String DEFAULT_LANGUAGE_NAME;

    /*
     * synchronized accesses
     */
    private static EncodedStrings instance;
    private static boolean initialized;

    /**
     * The resource bundle for the current application
     */
    private ResourceBundle bundle;

    public Map entries = null;
    private String localeOverride = null;

    public Set getAvailableCodes() {
        String dirname = Launcher.getUserHome() + unnamed.z.l("");
        return listLanguageCodes(dirname);
    }

    /**
     * Lists the default language code together with the codes of the
     * language resource files found in the given directory
     * 
     * @param dname
     *            The directory to search
     * @return The language codes
     */
    public Set listLanguageCodes(String dname) {
        FilenameFilter filter;
        filter = new FilenameFilter() {
            public boolean accept(File directory, String filename) {
                File f;
                boolean rc;
                String prefix;

                rc = false;
                prefix = unnamed.z.c("");
                f = new File(directory, filename);
                if (f.isFile() && filename.endsWith(unnamed.z.c(""))
                        && filename.charAt(prefix.length()) == '_') {
                    rc = true;
                }
                return rc;
            }
        };
        File directory = new File(dname);
        String[] files = directory.list(filter);
        HashSet rc = new HashSet();
        rc.add(unnamed.z.l(""));
        if (files != null) {
            for (int filecount = 0; filecount < files.length; filecount++) {
                String filename = files[filecount];
                rc.add(filename.substring(unnamed.z.l("").length(),
                        unnamed.z.l("").length() + 2));
            }
        }
        return rc;
    }

    /**
     * Retrieve the name of the current language
     * 
     * @return The name of the current language
     */
    public String getLanguageName() {
        String rc;
        String code = getLanguage2();
        rc = (String) getLanguageMap().get(code);
        if (rc == null) {
            rc = getDefaultValue();
        }
        return rc;
    }

    /**
     * Convenience method to get the short code for a language given its
     * name
     * 
     * @param name
     *            The name
     * @return The short code, or null if there is none
     */
    public String findCodeByName(String name)

    {
        String rc = null;

        Set codes = getAvailableCodes();
        for (Iterator iter = codes.iterator(); iter.hasNext();) {
            String element = (String) iter.next();
            Object candidate = entries.get(element);
            if (candidate.equals(name)) {
                rc = element;
                break;
            }
        }
        return rc;
    }

    /**
     * Convenience method to get the names of all the available languages.
     * 
     * @return The names
     */
    public Set getLanguageNames() {
        getLanguageMap();

        Set codes = getAvailableCodes();
        Set languages = new HashSet();
        for (Iterator iter = codes.iterator(); iter.hasNext();) {
            Object code = iter.next();
            languages.add(entries.get(code));
        }
        return languages;

    }

    /**
     * Convenience method to replace substrings
     * 
     * @param original
     *            The original string containing substrings to be replaced
     * @param search
     *            The substring to be replaced
     * @param replacement
     *            The string to replace it
     * @return The original string with the search substring replaced. If any
     *         string is null, then none of the search substrings will be
     *         replaced
     */
    public String replace(String original, String search, String replacement) {
        String rc = original;
        if ((original != null) && (search != null) && (replacement != null)) {
            rc = s.g(rc, search, replacement);
        }
        return rc;
    }

    /**
     * Create an instance of EncodedStrings
     */
    private EncodedStrings() {
        Locale locale;
        String language;
        String country;
        String variant;

        convertResourceFiles();
        if (! ConnectionState.isDisabled()) {
            if (MainWindow.settings == null) {
                MainWindow.settings = new Settings(null);
                MainWindow.settings.loadConfig();
            }

            localeOverride = MainWindow.settings.customTheme;
        }

        if (localeOverride == null) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(localeOverride);
        }
        bundle = ResourceBundle.getBundle(unnamed.z.l(""), locale);

        country = locale.getDisplayCountry();
        language = locale.getDisplayLanguage();
        variant = locale.getDisplayVariant();
        String info = unnamed.z.l("");
        if (country.length() > 0) {
            info += unnamed.z.l("") + country;
        }
        if (language.length() > 0) {
            if (info.length() > 0) {
                info += unnamed.z.l("");
            }
            info += unnamed.z.l("") + language;
        }
        if (variant.length() > 0) {
            if (info.length() > 0) {
                info += unnamed.z.l("");
            }
            info += unnamed.z.l("") + variant;
        }

        if (!initialized) {
            initialized = true;
            log.info(unnamed.z.l("") + locale
                    + ((info.length() > 0) ? unnamed.z.l("") + info + unnamed.z.l("") : unnamed.z.l("")));
            log.info(unnamed.z.l("") + bundle.getString(unnamed.z.l("")));
            log.info(unnamed.z.l("")
                    + System.getProperty(unnamed.z.l("")));
        }

        if (locale.toString().startsWith(unnamed.z.l(""))) {
            Locale.setDefault(Locale.ENGLISH);
        }

    }

    /**
     * Rewrites the matching resource files of the user's resource directory
     * with their non-ASCII characters escaped
     */
    private void convertResourceFiles() {
        File dname = new File(Launcher.getUserHome() + unnamed.z.l(""));

        if (! dname.exists()) {
            return;
        }
        File[] files = dname.listFiles();
        for (int filecount = 0; filecount < files.length; filecount++) {
            String name = files[filecount].getName();
            String suffix = unnamed.z.l("");
            if (name.toLowerCase().endsWith(suffix)) {
                try {
                    BufferedReader rdr = new BufferedReader(
                            new InputStreamReader(new FileInputStream(
                                    files[filecount]),
                                    unnamed.z.l("")));
                    char[] text = new char[10240];
                    StringBuilder rc = new StringBuilder();
                    int len;
                    while ((len = rdr.read(text)) > 0) {
                        rc.append(text, 0, len);
                    }
                    rdr.close();
                    String ucode = escapeUnicode(rc.toString());
                    String fname = name.substring(0, name.length()
                            - suffix.length())
                            + unnamed.z.l("");
                    File file2 = new File(dname, fname);
                    if (file2.exists()) {
                        file2.delete();
                    }
                    BufferedWriter wrt = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file2),
                                    unnamed.z.l("")));
                    wrt.write(ucode);
                    wrt.close();
                } catch (IOException excp) {
                    log.error(unnamed.z.l("")
                            + name + unnamed.z.l(""));
                }
            }
        }
    }

    /**
     * Escapes every character above 0x7f as a hexadecimal sequence; a
     * non-ASCII first character is dropped
     * 
     * @param original
     *            The text to escape
     * @return The escaped text
     */
    public static String escapeUnicode(String original) {
        StringBuilder result;

        result = new StringBuilder(original.length() * 2);
        for (int count = 0; count < original.length(); count++) {
            char c = original.charAt(count);
            if (count == 0 && c > 127) {
                continue;
            }
            if (c > 127) {
                int c2 = c;
                result.append(unnamed.z.l(""));
                String escape = Integer.toString(c2, 16);
                if (escape.length() == 2) {
                    escape = unnamed.z.l("") + escape;
                } else if (escape.length() == 3) {
                    escape = unnamed.z.l("") + escape;
                }
                result.append(escape);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Gets the given string's associated mnemonic
     * 
     * @param key
     *            The key for the mnemonic
     * @return The mnemonic index, or -1
     */
    public int indexOfMnemonic(String key) {
        String str;
        int rc = -1;

        str = bundle.getString(key);
        rc = str.indexOf('&');
        return rc;
    }

    /**
     * Gets the "official" language for the default locale
     * 
     * @return The language, as an alphabetic ISO-639 code
     */
    public String getDefaultLanguage() {
        String rc = Locale.getDefault().getLanguage();
        if (rc.trim().length() < 1) {
            rc = unnamed.z.l("");
        }
        return rc;
    }

    /**
     * Convenience method to get the string that is associated with the
     * specified key and that is without a mnemonic
     * 
     * @param key
     *            The key
     * @return The string, or null if it is not found or empty
     */
    public String getStringWithoutMnemonic(String key) {
        String str = null;
        try {
            str = bundle.getString(key);
        } catch (MissingResourceException excp) {
            log.error(unnamed.z.l("") + key);
        }
        if ((str == null) || (str.trim().length() == 0)) {
            str = null;
        } else {
            int index = -1;
            if ((index = str.indexOf('&')) >= 0) {
                if (str.indexOf(unnamed.z.l("")) < 0) {
                    str = str.substring(0, index) + str.substring(index + 1);
                }
            }
        }
        return str;
    }

    /**
     * Convenience method to get the mnemonic character for a given resource
     * item
     * 
     * @param key
     *            The key to select the item
     * @exception MissingResourceException
     *                It the key string is not found
     * @exception NullPointerException
     *                If the key is null
     * @return The character, or 0 if the item has no mnemonic
     */
    public int getMnemonicChar(String key) {
        String value;
        int rc;

        rc = 0;
        value = bundle.getString(key);
        int offset = indexOfMnemonic(key) + 1;
        if (offset > 0) {
            rc = value.toUpperCase().charAt(offset);
        }
        return rc;
    }

    /**
     * Retrieve the two-character code for the current language
     * 
     * @return The two-character code
     */
    public String getLanguage2() {
        String rc;

        if (localeOverride == null) {
            Locale locale = Locale.getDefault();
            rc = locale.getLanguage();
        } else {
            rc = localeOverride;
        }
        return rc;
    }

    /*
     * singleton administration
     */

    /**
     * Get an instance. Note that only one instance, for the application, is
     * created.
     * 
     * @return The instance
     */
    public static synchronized EncodedStrings getInstance() {
        EncodedStrings rc = EncodedStrings.instance;
        if (rc == null) {
            EncodedStrings.instance = new EncodedStrings();
            rc = EncodedStrings.instance;
        }
        return rc;
    }

    /**
     * Reads a map from two-character language codes to names; each line
     * holds the code in its first two characters and the name from the
     * fourth character on
     * 
     * @param fname
     *            The file to read
     * @return The map, empty or partial if reading fails
     */
    public Map loadLanguageMap(String fname) {
        HashMap rc = new HashMap();
        try {
            BufferedReader rdr = new BufferedReader(new FileReader(fname));
            String line = null;
            while ((line = rdr.readLine()) != null) {
                rc.put(line.substring(0, 2), line.substring(3));
            }
        } catch (Exception excp) {
            log.error(unnamed.z.l(""), excp);
        }
        return rc;
    }

    public Map getLanguageMap() {
        if (entries == null) {
            String pt1 = Launcher.getHomeRoot();
            String dname = pt1 + FileDialogs.separator + unnamed.z.l("");
            entries = loadLanguageMap(dname);
        }
        return entries;
    }

    public String getDefaultValue() {
        return unnamed.z.l("");
    }
}
