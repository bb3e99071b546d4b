/*
 * Chooses a language code from the JVM default locale. It maps the locale's three-letter ISO
 * language to a code through a table of pairs. The default country can then override the result in
 * two cases, and a fallback applies when the code is still empty.
 */
package com.evnorex.spell;

import java.util.Locale;

public final class LanguageResolver
{
    public static final String getLanguageCode()
    {
        String code = unnamed.x.d("");
        String language = Locale.getDefault().getISO3Language().toLowerCase();
        // the map holds pairs of a code followed by its ISO 3 language
        for(int i = 0; i < languageMap.length; i += 2)
            if(language.equals(languageMap[i + 1]))
            {
                code = languageMap[i];
                break;
            }

        String country = Locale.getDefault().getCountry().toLowerCase();
        // The country is consulted only after the table lookup, and each rule changes code only
        // when it currently holds one particular value.
        if(!country.equals(unnamed.x.d("")) && !country.equals(unnamed.x.d("")) && code.equals(unnamed.x.d("")))
            code = unnamed.x.d("");
        if(!country.equals(unnamed.x.d("")) && code.equals(unnamed.x.d("")))
            code = unnamed.x.d("");
        if(code.length() == 0)
            code = unnamed.x.d("");
        return code;
    }

    /**
     * Even indexes hold result codes and odd indexes hold their ISO 3 languages. The loop steps by
     * two, so the length must stay even or languageMap[i + 1] overruns on the last step.
     */
    private static final String languageMap[] = {
        unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
        unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
        unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""),
        unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d(""), unnamed.x.d("")
    };
}
