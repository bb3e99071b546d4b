package com.evnorex.config.document;

import com.evnorex.config.Store;

/**
 * The configuration file of a search installation: the loaded store of settings, read per index and field.
 * 
 * @see com.evnorex.config.Store
 */
public final class ConfigFile {

	private final Store store;

	public ConfigFile(final Store in_store) {
		if (in_store == null) {
			throw new IllegalArgumentException("store");
		}
		this.store = in_store;
	}

	/** Gets the loaded settings */
	public Store getStore() {
		return this.store;
	}
}
