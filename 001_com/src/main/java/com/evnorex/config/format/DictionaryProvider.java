/*
 * Describes a spelling source: its formats, the directory that DictionaryManager uses as a
 * dictionary name, language and display details, and named DictionarySource lookups.
 */
package com.evnorex.config.format;

public interface DictionaryProvider
{
    public abstract String[] getSupportedFormats();

    public abstract String getDirectory();

    public abstract DictionarySource lookup(String name);

    public abstract String getLanguage();

    public abstract String getCode();

    public abstract String getDisplayName();

    public abstract Object getEngine();

}
