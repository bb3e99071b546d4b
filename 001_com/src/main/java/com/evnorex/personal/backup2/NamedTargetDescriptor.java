package com.evnorex.personal.backup2;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.config.format.DictionaryProvider;
import com.evnorex.config.format.DictionarySource;

/**
 * Private class for local description of a dictionary.
 */
final class NamedTargetDescriptor implements DictionaryProvider {

    /**
     * Target.
     */
    protected Thought target;

    /**
     * Name.
     */
    protected String value;

    /**
     * Create a dictionary provider with explicit display name.
     *
     * @param target source node
     * @param value display name
     */
    public NamedTargetDescriptor(Thought target, String value) {
        this.target = target;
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
     * @return unique code identifier for the Thought
     */
    @Override
    public String getCode() {
        return target.getId().toString();
    }

    /**
     * Get the display name of the dictionary.
     *
     * @return display name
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
