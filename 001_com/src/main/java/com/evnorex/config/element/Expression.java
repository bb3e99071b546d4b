package com.evnorex.config.element;

import unnamed.StringDecryptor;

/**
 * The base of the nodes in an expression tree. Expression trees are evaluated to produce a QueryResult.
 * 
 * @see com.evnorex.config.serial.QueryResult
 */
public abstract class Expression {

	protected String[] terms;
	protected boolean conjunctive;
	protected BooleanFlag flags;
	protected QueryPart qualifier;
	protected boolean exact;

	public boolean isConjunctive() {
		return this.conjunctive;
	}

	public int termCount() {
		if (this.terms != null) {
			return this.terms.length;
		} else {
			return 0;
		}
	}

	public abstract String describe();

	public void setExact(final boolean in_flag) {
		this.exact = in_flag;
	}

	protected Expression() {
		this.terms = null;
		this.conjunctive = false;
		this.flags = new BooleanFlag();
		this.qualifier = null;
		this.exact = false;
	}

	protected Expression(final String[] in_terms, final boolean in_conjunctive) throws Exception {
		if (in_terms == null || in_terms.length == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}

		this.terms = new String[in_terms.length];
		for (int t = 0; t < in_terms.length; t++) {
			String term = in_terms[t];
			if (term == null || term.length() == 0) {
				throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
			}
			this.terms[t] = term;
		}
		this.conjunctive = in_conjunctive;
		this.flags = new BooleanFlag();
		this.qualifier = null;
		this.exact = false;
	}

	protected Expression(final String in_term) throws Exception {
		if (in_term == null || in_term.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}

		this.terms = new String[1];
		this.terms[0] = in_term;
		this.conjunctive = false;
		this.flags = new BooleanFlag();
		this.qualifier = null;
		this.exact = false;
	}

	/** Gets the QueryPart describing this Expression's qualifier, or null if it none */
	public QueryPart getQualifier() {
		return this.qualifier;
	}

	/**
	 * Evaluates the Expression tree to produce a QueryResult model.
	 * 
	 * @param in_config
	 *            The ConfigFile instance to be used in forming the QueryResult
	 * @param in_index
	 *            The SearchIndex used in forming the QueryResult
	 * @return A QueryResult based on a valid query query string representation
	 * @throws Exception
	 */
	public abstract com.evnorex.config.serial.QueryResult evaluate(com.evnorex.config.document.ConfigFile in_config,
			com.evnorex.config.format.SearchIndex in_index) throws Exception;

	/**
	 * Gets the term at a particular index in this Expression's terms
	 * 
	 * @param in_index
	 *            The index of the term to get
	 * @return The requested term, or null if the index is invalid
	 */
	public String getTerm(final int in_index) {
		if (this.terms == null || in_index < 0 || in_index >= this.terms.length) {
			return null;
		} else {
			return this.terms[in_index];
		}
	}

	/**
	 * Associates a QueryPart with this Expression to provide a field qualifier, or other restriction
	 * 
	 * @param in_part
	 *            The qualifying QueryPart instance
	 * @see com.evnorex.config.element.QueryPart
	 */
	public void setQualifier(final QueryPart in_part) {
		this.qualifier = in_part;
	}

	/**
	 * Gets the flags in effect for this Expression
	 * 
	 * @return The BooleanFlag instance dictating flags in effect for this Expression
	 * @see com.evnorex.config.element.BooleanFlag
	 */
	public BooleanFlag getFlags() {
		return this.flags;
	}

	public boolean isExact() {
		return this.exact;
	}

	public String getSingleTerm() {
		if (this.terms == null || this.terms.length != 1) {
			return null;
		} else {
			return this.terms[0];
		}
	}
}
