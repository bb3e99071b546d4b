package com.evnorex.store.search;

import java.util.Vector;

/**
 * A wrapper class for a list of words that was obtained
 * by searching for a given word.  This is returned by 
 * Searcher implementors.
 */
public final class WordList {
	
	/**
	 * The original word that was searched for.
	 */
	private String name;
	
	/**
	 * The list of words the search returned.
	 */
	private Vector words;
	
	/**
	 * Constructor.
	 * 
	 * @param name the original word that was searched for
	 */
	public WordList(final String name) {
		this.name = name;
		this.words = new Vector();
	}
	
	/**
	 * Provides access to a word from the results returned
	 * by a Searcher implementor, based on index.
	 * 
	 * @param i the index of the word
	 * @return the word at the specified index
	 */
	public String getWord(final int i) {
		return (String)words.get(i);
	}
	
	/**
	 * Accessor for the size of the results list, for iteration
	 * purposes.
	 * 
	 * @return the number of elements in the results list
	 */
	public int size() {
		return words.size();
	}
	
	/**
	 * Removes a word from the results list.
	 * 
	 * @param i the index of the word to remove
	 */
	public void removeAt(final int i) {
		words.remove(i);
	}
	
	/**
	 * @return the name of the word that produced this result set
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Used for convenient membership tests.
	 * 
	 * @param word the word to look for in the results
	 * @return true if the word was found
	 */
	public boolean contains(final String word) {
		if (word != null) {
			return words.contains(word.toLowerCase());
		} 
		return false;
	}
	
	/**
	 * Adds a word to the results list (duplicates are not added).
	 * 
	 * @param word the word to add
	 */
	public void add(final String word) {
		if (word != null) {
			if (! words.contains(word.toLowerCase())) {
				words.add(word.toLowerCase());
			}
		}
	}
}
