package com.evnorex.store.search;

import java.io.IOException;

import org.apache.lucene.search.FilteredTermEnum;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.commons.g.a.t;

import unnamed.StringDecryptor;

/**
 * A term filter that allows custom term matching.  The text
 * of each term fed in is converted into a stemmed and a plain
 * form, which are compared with the stemmed and plain forms of
 * the term specified in the constructor.  If any of them match,
 * the term is accepted.
 */
final class TermFilter extends FilteredTermEnum {

	/**
	 * The original Term object used to create this filter.
	 */
	private Term term;

	/**
	 * The stemmed form of the text of this.term.
	 */
	private String stemmedTerm;

	/**
	 * The same term as above but non-stemmed (null if it equals
	 * the stemmed form).
	 */
	private String plainTerm;
	
	/**
	 * The field name of the Term used to create the filter.
	 */
	private String field;
	
	/**
	 * The text of the Term object used in the constructor.
	 */
	private String termText;
	
	/**
	 * Used to generate stemmed and plain versions of Term text.
	 */
	private t analyzer;
	
	/**
	 * This variable is set to true if d(Term) is called with a
	 * Term object whose field name does not match the field
	 * specified in the filter's constructor.
	 */
	private boolean fieldMismatch;

	/**
	 * Constructor.
	 * 
	 * @param directory the index to use
	 * @param term the Term object containing the text to filter
	 * @throws Exception if the directory or term are null, or the
	 * term's field name or text is
	 */
	public TermFilter(final IndexReader directory, final Term term) 
	  throws Exception {
		
		if (directory == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		} else if (term == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		} else if (term.field() == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		} else if (term.text() == null) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
		
		this.term = term;

		// Keep the field name around for quick access.
		this.field = this.term.field();
		
		// Stem the input text for later comparisons.
		this.termText = term.text();
		
		this.analyzer = new t();
		this.stemmedTerm = analyzer.H(
		  this.termText,
		  true
		);
		this.plainTerm = analyzer.H(
		  this.termText,
		  false
		);
		if (this.stemmedTerm != null && this.plainTerm != null) {
			if (this.stemmedTerm.equals(this.plainTerm)) {
				this.plainTerm = null;
			} 
		} 

		// Assume the field is not a mismatch (will be changed
		// to true in termCompare() if appropriate).
		this.fieldMismatch = false;
		
		// Setup the enumerator.
		setEnum(
		  directory.terms(
		    new Term(
		      field, 
		      StringDecryptor.decryptXorString("")
		    )
		  )
		);
	}

	/**
	 * @param term the term whose text property is to be
	 * compared with the text passed to the constructor
	 * of this TermFilter
	 * @return true if the stemmed or plain form of the term's text
	 * matches one of the forms of the filter's text
	 */
	@Override
	protected final boolean termCompare(final Term term) {
		
		if (field == term.field()) {
			
			// The two terms' field names must match:
			final String compareText = term.text();
			final String stemmedText = analyzer.H(compareText, true);
			final String plainText = analyzer.H(compareText, false);

			// Compare each form of the term's text with each
			// form of the filter's text:
			if (stemmedTerm != null) {
				if (stemmedText != null && stemmedText.equals(stemmedTerm)) {
					return true;
				} else if (plainText != null && plainText.equals(stemmedTerm)) {
					return true;
				} 
			} if (plainTerm != null) {
				if (stemmedText != null && stemmedText.equals(plainTerm)) {
					return true;
				} else if (plainText != null && plainText.equals(plainTerm)) {
					return true;
				} 
			}
		} else {
			fieldMismatch = true;
		}
		
		return false;
	}

	@Override
	public void close() throws IOException {
		super.close();
	}

	/**
	 * Always returns 1.0.
	 */
	@Override
	public final float difference() {
		return 1.0F;
	}

	/**
	 * @return true if the field of the term used to create
	 * this filter wasn't the same as the field name(s)
	 * in Term objects used in calls to d(Term)
	 * 
	 * This method must be used AFTER a call to d(Term) to 
	 * be of any use!
	 */
	@Override
	public final boolean endEnum() {
		return fieldMismatch;
	}
}
