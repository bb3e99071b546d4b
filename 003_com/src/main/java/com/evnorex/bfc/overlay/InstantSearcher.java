package com.evnorex.bfc.overlay;

import java.util.Vector;

/**
 * Searches thoughts as the user types in ThoughtEditorDialog; the matches come back, possibly on
 * another thread, through the callback.
 */
public interface InstantSearcher {

	/** Looks for at most maxMatches thoughts of the given type whose names match the text. */
	void search(String text, int maxMatches, int thoughtType, SearchCallback callback);

	/** Receives the matches of one search. */
	interface SearchCallback {

		void noMatches();

		/** Adds matches (thoughts) to the list, clearing it first when clearFirst is set. */
		void addMatches(Vector matches, boolean clearFirst);
	}
}
