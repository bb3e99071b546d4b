/*
 * Holds the key-value pairs read for one section and answers questions about them for
 * ConfigSelector. Lines come in through parseLine, which splits each one into a key and a value.
 * The getters, isFile and isRoot read entries under fixed keys. getPath joins the title to the
 * owning selector's folder when the section is a file.
 */
package com.evnorex.personal.archive2;

import unnamed.StringDecryptor;

import java.io.File;
import java.util.HashMap;

/**
 * One section of the file read by {@link ConfigSelector}, holding the
 * key-value pairs of its lines.
 *
 * @see ConfigSelector
 */
final class ConfigSection {
    public static final String
        typeKey = StringDecryptor.decrypt(""),
        flagKey = StringDecryptor.decrypt(""),
        titleKey = StringDecryptor.decrypt(""),
        nameKey = StringDecryptor.decrypt(""),
        pathKey = StringDecryptor.decrypt("");
    /**
     * A later put of the same key replaces the earlier value, so the last line for a key wins.
     */
    private HashMap values = new HashMap(3);
    private ConfigSelector owner;

    public void put(String option, String arg) {
        values.put(option, arg);
    }

    public boolean isFile() {
        return StringDecryptor.decrypt("").equals(values.get(StringDecryptor.decrypt("")));
    }

    public ConfigSection(ConfigSelector owner) {
        this.owner = owner;
    }

    public boolean isRoot() {
        return StringDecryptor.decrypt("").equals(values.get(StringDecryptor.decrypt("")));
    }

    /**
     * The line must contain the separator: with none, split gives one element and pair[1] throws
     * ArrayIndexOutOfBoundsException. Text after a second separator is dropped.
     */
    public void parseLine(String line) {
        String[] pair = line.split(StringDecryptor.decrypt(""));
        put(pair[0], pair[1]);
    }

    public String getName() {
        return (String) values.get(StringDecryptor.decrypt(""));
    }

    public String getTitle() {
        return (String) values.get(StringDecryptor.decrypt(""));
    }

    public void setName(String name) {
        values.put(StringDecryptor.decrypt(""), name);
    }

    /**
     * For a file section titled x, the result is owner.path, the platform separator, then x. Any
     * other section returns its title unchanged.
     */
    public String getPath() {
        if (!isFile()) return getTitle();
        return owner.path + File.separator + getTitle();
    }

    @Override
    public String toString() {
        // The choice dialog in ConfigSelector lists sections through this, so each entry shows by
        // its name.
        return getName();
    }
}
