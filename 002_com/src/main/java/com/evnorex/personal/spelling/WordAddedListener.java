package com.evnorex.personal.spelling;

/**
 * Callback that receives a single added word; LexiconSpellChecker keeps registered instances in
 * its listener vector.
 */
public interface WordAddedListener
{
	public void onWordAdded(String _word);
}
