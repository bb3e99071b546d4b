package com.evnorex.archive;

/**
 * The Class OptionHolder.
 */
public final class OptionHolder {
	
	/** The text. */
	String title, path, text;
	
	/** The count. */
	int count = 0;

	/**
	 * Instantiates a new option holder.
	 */
	public OptionHolder() {
		path = null;
		title = null;
		text = null;
	}
}
