package com.evnorex.store.search;

import org.apache.b.b.g;
import org.apache.b.b.j;

import unnamed.StringDecryptor;

/**
 * Performs a search against an index.
 */
public final class IndexSearcher implements Searcher {
	
	// The index to be used.
	private g directory;

	// The field name that contains the searchable text.
	private String fieldName;

	/**
	 * Constructor.
	 * 
	 * @param directory the index to use
	 * @param fieldName the document field that contains the
	 * searchable text
	 * @throws Exception if either parameter is null
	 */
	public IndexSearcher(final g directory, final String fieldName)
	  throws Exception {
		
		if (directory == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		} if (fieldName == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
		
		this.directory = directory;
		this.fieldName = fieldName;
		
	}
	
	/**
	 * Searches the index for terms whose stemmed or plain form
	 * matches the input string.
	 * 
	 * @see Searcher#search(String)
	 */
	@Override
	public WordList search(final String name) {

		WordList dictionary = null;
		
		if (name != null) {

			dictionary = new WordList(name);
			j term = new j(
			  fieldName, 
			  name
			);
			
			// Use a TermFilter object to iterate over the
			// terms in the index that match this term:
			TermFilter filter = null;
			try {
				filter = new TermFilter(
				  directory,
				  term
				);
				do {
					// Store the current term:
					j currTerm = filter.C();
					if (currTerm != null) {
						dictionary.add(currTerm.d());
					} 
				} while (filter.e());
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Don't forget to close the filter.
					if (filter != null) {
						filter.H();
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return dictionary;
	}
}
