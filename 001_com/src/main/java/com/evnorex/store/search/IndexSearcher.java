package com.evnorex.store.search;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;

import unnamed.StringDecryptor;

/**
 * Performs a search against an index.
 */
public final class IndexSearcher implements Searcher {
	
	// The index to be used.
	private IndexReader directory;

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
	public IndexSearcher(final IndexReader directory, final String fieldName)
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
			Term term = new Term(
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
					Term currTerm = filter.term();
					if (currTerm != null) {
						dictionary.add(currTerm.text());
					} 
				} while (filter.next());
				
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					// Don't forget to close the filter.
					if (filter != null) {
						filter.close();
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return dictionary;
	}
}
