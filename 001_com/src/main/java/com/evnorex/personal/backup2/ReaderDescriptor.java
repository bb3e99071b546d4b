package com.evnorex.personal.backup2;

import java.io.Reader;
import java.io.StringReader;
import java.util.Vector;

import com.evnorex.common.node.Node2;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Private class for local description of a dictionary.
 */
final class ReaderDescriptor implements DictionaryProvider {

    /**
     * slf4j Logger
     */
    static final Logger LOG = LoggerFactory.getLogger(ReaderDescriptor.class);

    /**
     * Reader.
     */
    protected Reader reader;

    /**
     * Flag.
     */
    protected boolean flag;

    /**
     * Node key.
     */
    protected Node2 key;

    /**
     * Numeric code.
     */
    protected int code;

    /**
     * Text or description.
     */
    protected String text;

    /**
     * Alias.
     */
    protected String alias;

    /**
     * Secondary value.
     */
    protected String secondary;

    /**
     * Fallback text.
     */
    protected String fallback;

    /**
     * Create a reader dictionary.
     *
     * @param key node key
     * @param code primary key
     * @param text main value
     * @param alias secondary value
     * @param secondary tertiary value
     * @param fallback fallback value
     * @param flag flag value
     * @param reader reader
     */
    public ReaderDescriptor(Node2 key,
                            int code,
                            String text,
                            String alias,
                            String secondary,
                            String fallback,
                            boolean flag,
                            Reader reader) {
        this.key = key;
        this.code = code;
        this.text = text;
        this.alias = alias;
        this.secondary = secondary;
        this.fallback = fallback;
        this.flag = flag;
        this.reader = reader;
    }

    /**
     * Get the supported formats.
     *
     * @return supported formats
     */
    @Override
    public String[] getSupportedFormats() {

        Vector formats = new Vector();
        if (key != null) {
            formats.add(unnamed.x.d(""));
        }
        if (alias != null) {
            formats.add(unnamed.x.d(""));
        }
        if (secondary != null) {
            formats.add(unnamed.x.d(""));
        }
        if (fallback != null) {
            formats.add(unnamed.x.d(""));
        }
        formats.add(unnamed.x.d(""));

        String[] result = new String[formats.size()];
        for (int index = 0; index < formats.size(); index++) {
            result[index] = (String) formats.get(index);
        }
        return result;
    }

    /**
     * Get the directory code.
     */
    @Override
    public String getDirectory() {
        return unnamed.x.d("");
    }

    /**
     * Get the name of the dictionary implementation engine.
     *
     * @return reader or a reader over a constant string
     */
    @Override
    public Object getEngine() {
        return (reader != null) ? reader : new StringReader(unnamed.x.d(""));
    }

    /**
     * Get the ISO 639 language code.
     */
    @Override
    public String getLanguage() {
        return unnamed.x.d("");
    }

    /**
     * Get the dictionary code.
     *
     * @return integer key value
     */
    @Override
    public String getCode() {
        return Integer.toString(code);
    }

    /**
     * Get the display name of the dictionary.
     *
     * @return text
     */
    @Override
    public String getDisplayName() {
        return text;
    }

    /**
     * Look up a resource from the owned dictionary.
     *
     * @param id resource identifier
     *
     * @return resource descriptor or null
     */
    @Override
    public DictionarySource lookup(String id) {
        try {
            if (id != null) {
                if (id.equals(unnamed.x.d("")) && (key != null)) {
                    return new DictionarySource(unnamed.x.d(""), key.toString());
                }
                else if (id.equals(unnamed.x.d("")) && (alias != null)) {
                    return new DictionarySource(unnamed.x.d(""), alias);
                }
                else if (id.equals(unnamed.x.d("")) && (secondary != null)) {
                    return new DictionarySource(unnamed.x.d(""), secondary);
                }
                else if (id.equals(unnamed.x.d("")) && (fallback != null)) {
                    return new DictionarySource(unnamed.x.d(""), fallback);
                }
                else if (id.equals(unnamed.x.d(""))) {
                    return new DictionarySource(unnamed.x.d(""),
                                            flag ? unnamed.x.d("") : unnamed.x.d(""));
                }
            }
        } catch (Exception exception) {
            LOG.error(unnamed.x.d(""), exception);
        }
        return null;
    }

} // class
