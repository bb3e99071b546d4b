package com.evnorex.searchengine.properties;

import com.evnorex.config.ConfigReader;

/**
 * Reads a setting at engine level, for one index, or for one field of an index; the more
 * particular level wins. A setting not given reads as null, 0 or false.
 */
public final class PropertiesReader {

    private final ConfigReader reader;

    public PropertiesReader(ConfigReader reader) {
        this.reader = reader;
    }

    public String getProperty(String name) {
        return reader.getString(name);
    }

    public String getString(String name) {
        return reader.getString(name);
    }

    public String getIndexString(String name, String indexName) {
        return reader.getString(name, indexName);
    }

    public int getIndexInt(String name, String indexName) {
        Integer value = reader.getInt(name, indexName);
        return value != null ? value.intValue() : 0;
    }

    public float getIndexFloat(String name, String indexName) {
        Float value = reader.getFloat(name, indexName);
        return value != null ? value.floatValue() : 0f;
    }

    public boolean getFieldBoolean(String name, String indexName, String fieldName) {
        Boolean value = reader.getBoolean(name, indexName, fieldName);
        return value != null && value.booleanValue();
    }

    public int getFieldInt(String name, String indexName, String fieldName) {
        Integer value = reader.getInt(name, indexName, fieldName);
        return value != null ? value.intValue() : 0;
    }

    public float getFieldFloat(String name, String indexName, String fieldName) {
        Float value = reader.getFloat(name, indexName, fieldName);
        return value != null ? value.floatValue() : 0f;
    }
}
