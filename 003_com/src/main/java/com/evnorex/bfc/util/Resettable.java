package com.evnorex.bfc.util;

/**
 * Marks a view that puts its cursor and drag state back to rest when a gesture ends.
 */
public interface Resettable {

	void resetCursor();

	/** Sets the codec that turns thought ids into the URLs the view links to. */
	void setUrlCodec(ThoughtUrlCodec codec);
}
