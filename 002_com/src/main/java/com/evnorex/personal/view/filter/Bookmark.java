package com.evnorex.personal.view.filter;

import unnamed.StringDecryptor;

/**
 * Labels that the filter panels show for a row that has no item.
 */
final class Bookmark {

	/** Shown in place of the name of a missing entry. */
	static final String NO_NAME = StringDecryptor.decrypt("");

	/** Shown in place of the title of a missing item. */
	static final String DEFAULT_LABEL = StringDecryptor.decrypt("");

	private Bookmark() {
	}
}
