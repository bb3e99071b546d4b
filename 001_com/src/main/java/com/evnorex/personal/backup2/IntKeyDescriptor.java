package com.evnorex.personal.backup2;

import com.evnorex.common.node.Node2;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Private class for describing a dictionary of integers.
 */
final class IntKeyDescriptor implements DictionaryProvider {

    /**
     * slf4j Logger
     */
    static final Logger LOG = LoggerFactory.getLogger(IntKeyDescriptor.class);

    /**
     * Node key.
     */
    protected Node2 key;

    /**
     * Internal numeric value.
     */
    protected int number;

    /**
     * Display value.
     */
    protected String label;

    /**
     * Create a descriptor for a node with a specific key.
     *
     * @param key node key
     * @param number primary key
     * @param label display name
     */
    public IntKeyDescriptor(Node2 key, int number, String label) {
        this.key = key;
        this.number = number;
        this.label = label;
    }

    /**
     * Get the supported formats.
     *
     * @return supported formats
     */
    @Override
    public String[] getSupportedFormats() {
        return new String[] {
            unnamed.x.d(""), unnamed.x.d("")
        };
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
     * @return label
     */
    @Override
    public Object getEngine() {
        return label;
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
        return Integer.toString(number);
    }

    /**
     * Get the display name of the dictionary.
     *
     * @return null
     */
    @Override
    public String getDisplayName() {
        return null;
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
                else if (id.equals(unnamed.x.d("")) && (label != null)) {
                    return new DictionarySource(unnamed.x.d(""), label);
                }
            }
        } catch (Exception exception) {
            LOG.error(unnamed.x.d(""), exception);
        }
        return null;
    }

} // class
