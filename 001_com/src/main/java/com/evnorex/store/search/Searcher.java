package com.evnorex.store.search;

 /**
  * Classes that implement this interface allow a
  * list of words to be generated from input text.
  */
public interface Searcher {

	/**
	 * @param name the term to search for
	 * @return the list of words derived from the term
	 */
	public WordList search(String name);
	
}
