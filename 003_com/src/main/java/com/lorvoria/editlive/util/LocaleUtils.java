package com.lorvoria.editlive.util;

import java.util.Locale;

/**
 * Locale helpers.
 */
public class LocaleUtils {

    private LocaleUtils() {
    }

    /** @return the locale that a name such as "en_GB" or "fr" names */
    public static Locale parseLocale(String name) {
        if (name == null || name.length() == 0) {
            return Locale.getDefault();
        }
        String[] parts = name.replace('-', '_').split("_", 3);
        if (parts.length == 1) {
            return new Locale(parts[0]);
        } else if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0], parts[1], parts[2]);
    }

    /** @return true when the default locale is the one named, such as "en_ca" */
    public static boolean isLocale(String name) {
        Locale wanted = parseLocale(name);
        Locale current = Locale.getDefault();
        return wanted.getLanguage().equalsIgnoreCase(current.getLanguage())
                && (wanted.getCountry().length() == 0 || wanted.getCountry().equalsIgnoreCase(current.getCountry()));
    }

    public static boolean isBritishEnglish() {
        return isLocale("en_GB") || isLocale("en_AU") || isLocale("en_NZ") || isLocale("en_IE");
    }
}
