package com.evnorex.personal.backup2;

import com.evnorex.common.node.Node2;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;

/**
 * Private class for local description of a dictionary.
 */
final class SourceDescriptor implements DictionaryProvider {

    /**
     * source.
     */
    protected Node2 source;

    /**
     * Short display name of the field source.
     */
    protected String value;

    /**
     * Create a descriptor for a source.
     *
     * @param source source node
     * @param value description
     */
    public SourceDescriptor(Node2 source, String value) {
        this.source = source;
        this.value = value;
    }

    /**
     * Get the supported formats.
     *
     * @return null
     */
    @Override
    public String[] getSupportedFormats() {
        return null;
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
     * @return null
     */
    @Override
    public Object getEngine() {
        return null;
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
     * @return source key as a string
     */
    @Override
    public String getCode() {
        return source.toString();
    }

    /**
     * Get the display name of the dictionary.
     *
     * @return description
     */
    @Override
    public String getDisplayName() {
        return value;
    }

	/**
	 * Look up a resource from the owned dictionary.
	 *
	 * @param id resource identifier
	 *
	 * @return null
	 */
    @Override
    public DictionarySource lookup(String id) {
        return null;
    }

} // class
