package com.evnorex.personal.view;

import com.evnorex.common.events.LicenseState;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.model.AppSettings;
import unnamed.StringDecryptor;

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

import org.apache.commons.c.y;
import org.slf4j.Logger;

/*
 * Localized text lookup, translation file handling and language setup.
 */
public final class Messages {
    static final Logger         LOG;
    private static boolean      infoLogged            = false;
    public static final String  DEFAULT_BUNDLE_NAME;
    private ResourceBundle      bundle;
    private static Messages     instance;
    public static final String  DEFAULT_LANGUAGE;
    public static final String  SHARED_SETTINGS;
    public static final String  KEY_LANGUAGE;
    public static final String  KEY_COUNTRY;
    public static final String  KEY_PREFIX;
    public static final String  KEY_SUFFIX;
    public static final String  KEY_NAME;
    public static final String  KEY_VARIANT;
    public static final String  KEY_SEPARATOR;
    public static final String  KEY_MNEMONIC;
    public static final String  KEY_TEXT;
    public static final String  KEY_TITLE;
    public static final String  KEY_ACCELERATOR;
    public static final String  KEY_DEFAULT;
    public Map                  translations          = null;
    private String              languageOverride      = null;

    public String findKeyByValue(String value) {
        for(Iterator iterator = getLanguageKeys().iterator(); iterator.hasNext();) {
            String key = (String)iterator.next();
            if(translations.get(key).equals(value)) { return key; }
        }

        return null;
    }

    public String replaceText(String value, String sourceLanguage, String targetLanguage) {
        String resultValue = value;
        if(value == null || sourceLanguage == null || targetLanguage == null) return resultValue;
        resultValue = y.H(resultValue, sourceLanguage, targetLanguage);
        return resultValue;
    }

    public Set getLanguageKeys() {
        return listLanguageCodes(new StringBuilder(String.valueOf(Launcher.getBaseDir())).append(StringDecryptor.decryptWithCallerKey("")).toString()); //$NON-NLS-1$
    }

    public Map loadTranslations(String path) {
        Map translationMap = new HashMap();

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(path));
            String line;
            while((line = bufferedReader.readLine()) != null) {
                translationMap.put(line.substring(0, 2), line.substring(3));
            }
        } catch(Exception ex) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), ex); //$NON-NLS-1$
        }
        return translationMap;
    }

    public Set listLanguageCodes(String baseDir) {
        // Accept plain files with the expected ending that have '_' right at the ending's length
        File resourceDirectory = new File(baseDir);
        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if(new File(dir, name).isFile()) {
                    if(name.endsWith(StringDecryptor.decryptXorString(""))) {  //$NON-NLS-1$
                        if(name.charAt(StringDecryptor.decryptXorString("").length()) == '_')
                            return true;
                    }
                }
                return false;
            };
        };

        String[] languages = resourceDirectory.list(filenameFilter);
        Set languageCodes = new HashSet();
        languageCodes.add(StringDecryptor.decryptWithCallerKey("")); //$NON-NLS-1$

        if(languages != null) {
            for(int i = 0; i < languages.length; i++) {
                // strip off everything except language code

                languageCodes.add(languages[i].substring(StringDecryptor
                    .decryptWithCallerKey("").length(), StringDecryptor
                    .decryptWithCallerKey("").length() + 2)); //$NON-NLS-1$
            }
            return languageCodes;
        } else
            return languageCodes;
    }

    public String getStringWithoutMnemonic(String key) {
        String value = null;
        try {
            value = bundle.getString(key);
        } catch(MissingResourceException e) {
            LOG.error(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(key).toString()); //$NON-NLS-1$
        }

        if(value == null || value.trim().length() == 0)
            return null;

        int i = -1;

        if((i = value.indexOf('&')) >= 0)
            if(value.indexOf(StringDecryptor.decryptWithCallerKey("")) < 0) { //$NON-NLS-1$
                return new StringBuilder(String.valueOf(value.substring(0, i))).append(value.substring(i + 1)).toString();
            }
        return value;
    }

    public int getMnemonicChar(String key) {
        String value = bundle.getString(key);
        int i = getMnemonicIndex(key) + 1;

        if(i <= 0)
            return 0;

        return value.toUpperCase().charAt(i);
    }

    public int getMnemonicIndex(String key) {
        String value = bundle.getString(key);
        return value.indexOf('&');
    }

    public String getLanguage() {
        if(languageOverride == null) {
            return Locale.getDefault().getLanguage();
        }
        return languageOverride;
    }

    private void convertResourceEncoding() {
        File resourcesDir;

        if(!(resourcesDir = new File(new StringBuilder(String.valueOf(Launcher.getBaseDir())).append(StringDecryptor.decryptWithCallerKey("")).toString())).exists()) { //$NON-NLS-1$
            return;
        }

        File[] files = resourcesDir.listFiles();

        for(int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            String sourceExt = StringDecryptor.decryptWithCallerKey("");
            if(fileName.toLowerCase().endsWith(sourceExt)) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(files[i]), StringDecryptor.decryptWithCallerKey(""))); //$NON-NLS-1$

                    StringBuilder text = new StringBuilder();
                    char[] buffer = new char[10240];
                    int read = 0;
                    while((read = bufferedReader.read(buffer)) > 0) {
                        text.append(buffer, 0, read);
                    }

                    bufferedReader.close();

                    String escapedText = escapeUnicode(text.toString());

                    String targetName = new StringBuilder(String.valueOf(fileName.substring(0,
                        fileName.length() - sourceExt.length()))).append(StringDecryptor
                        .decryptWithCallerKey("")).toString();
                    File targetFile = new File(resourcesDir, targetName);
                    if(targetFile.exists()) {
                        targetFile.delete();
                    }

                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(targetFile), StringDecryptor
                            .decryptWithCallerKey(""))); //$NON-NLS-1$

                    bufferedWriter.write(escapedText);
                    bufferedWriter.close();

                } catch(IOException e) {
                    LOG.error(new StringBuilder(StringDecryptor
                        .decryptWithCallerKey("")).append(fileName).append(StringDecryptor
                        .decryptWithCallerKey("")).toString());
                }
            }
        }
    }

    private Messages() {
        convertResourceEncoding();

        if(!LicenseState.isDisabled()) {
            if(AppWindow.appSettings == null) {
                AppWindow.appSettings = new AppSettings(null);
                AppWindow.appSettings.load();
            }
            languageOverride = AppWindow.appSettings.language;
        }

        Locale currentLocale = null;
        if(languageOverride == null) {
            currentLocale = Locale.getDefault();
        } else {
            currentLocale = new Locale(languageOverride);
        }

        bundle = ResourceBundle.getBundle(StringDecryptor.decryptWithCallerKey(""), currentLocale); //$NON-NLS-1$

        String country = currentLocale.getDisplayCountry();
        String language = currentLocale.getDisplayLanguage();
        String variant = currentLocale.getDisplayVariant();

        String extras = StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
        if(country.length() > 0) {
            extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).append(country).toString(); //$NON-NLS-1$
        }

        if(language.length() > 0) {
            if(extras.length() > 0) {
                extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).toString(); //$NON-NLS-1$
            }
            extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).append(language).toString(); //$NON-NLS-1$
        }

        if(variant.length() > 0) {
            if(extras.length() > 0) {
                extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).toString(); //$NON-NLS-1$
            }
            extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).append(variant).toString(); //$NON-NLS-1$
        }

        if(!infoLogged) {
            infoLogged = true;
            LOG.info(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(currentLocale) //$NON-NLS-1$
                .append(extras.length() > 0 ? new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(extras).append(StringDecryptor.decryptWithCallerKey("")).toString() : StringDecryptor.decryptWithCallerKey("")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                .toString());
            LOG.info(new StringBuilder(StringDecryptor
                .decryptWithCallerKey("")).append(bundle.getString(StringDecryptor.decryptWithCallerKey(""))).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            LOG.info(new StringBuilder(StringDecryptor
                .decryptWithCallerKey("")).append(System.getProperty(StringDecryptor.decryptWithCallerKey(""))).toString()); //$NON-NLS-1$
        }

        String localeString = currentLocale.toString();
        if(localeString.startsWith(StringDecryptor.decryptWithCallerKey("")))
            Locale.setDefault(Locale.ENGLISH);
    }

    public String getLocalizedValue() {
        String localizedValue;
        if((localizedValue = (String)ensureTranslationsLoaded().get(getLanguage())) == null) { return getFallbackValue(); }
        return localizedValue;
    }

    public Set getTranslatedValues() {
        ensureTranslationsLoaded();
        Set languageCodes = getLanguageKeys();
        Set translatedValues = new HashSet();
        Object value;
        for(Iterator iterator = languageCodes.iterator(); iterator.hasNext(); translatedValues.add(translations
            .get(value)))
            value = iterator.next();

        return translatedValues;
    }

    public static String escapeUnicode(String input) {
        StringBuilder b = new StringBuilder(input.length() * 2);
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // a non-ASCII first character is skipped
            if(i != 0 || c <= 127) {
                if(c > 127) {
                    int unicode = (int)c;
                    b.append(StringDecryptor.decryptWithCallerKey("")); //$NON-NLS-1$
                    String unicodePrefix = Integer.toString(unicode, 16);

                    if(unicodePrefix.length() == 2) {
                        unicodePrefix = new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(unicodePrefix).toString(); //$NON-NLS-1$
                    } else if(unicodePrefix.length() == 3) {
                        unicodePrefix = new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(unicodePrefix).toString(); //$NON-NLS-1$
                    }

                    b.append(unicodePrefix);
                } else {
                    b.append(c);
                }
            }
        }
        return b.toString();
    }

    public String getDefaultLanguage() {
        String defaultLanguage;

        if((defaultLanguage = Locale.getDefault().getLanguage()).trim().length() < 1) {
            defaultLanguage = StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
        }

        return defaultLanguage;
    }

    public static synchronized Messages getInstance() {
        if(instance == null) {
            instance = new Messages();
        }
        return instance;
    }

    public Map ensureTranslationsLoaded() {
        if(translations == null) {
            translations = loadTranslations(new StringBuilder(String.valueOf(Launcher
                .getLibDir())).append(FileDialogs.separator).append(StringDecryptor
                    .decryptWithCallerKey("")).toString()); //$NON-NLS-1$
        }

        return translations;
    }

    public String getFallbackValue() {
        return StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
    }
}
