/*
 * Builds a query string in which each term is paired with the escaped field, one term after
 * another. The returned QueryResult carries a fresh TokenSet to which nothing is added.
 */
package com.evnorex.config.element;

import unnamed.StringDecryptor;

/** An Expression whose terms are each combined with a field */
final class PhraseNode extends Expression {

	private String field;

	@Override
	public com.evnorex.config.serial.QueryResult evaluate(final com.evnorex.config.document.ConfigFile in_config,
			final com.evnorex.config.format.SearchIndex in_index) throws Exception {
		com.evnorex.config.serial.TokenSet tokens = new com.evnorex.config.serial.TokenSet();
		String query = StringDecryptor.decryptXorString("");
		// Terms are appended in array order. A separator chosen by isConjunctive goes before a
		// term only once the query string already has length greater than zero.
		for (int t = 0; t < this.termCount(); t++) {
			String term = this.getTerm(t);
			if (query.length() > 0) {
				if (this.isConjunctive()) {
					query += StringDecryptor.decryptXorString("");
				} else {
					query += StringDecryptor.decryptXorString("");
				}
			}
			// Only the field passes through Escaper.escape; the term text is inserted as stored.
			query += term + StringDecryptor.decryptXorString("") + com.evnorex.config.serial.Escaper.escape(this.field) + StringDecryptor.decryptXorString("");
		}
		return new com.evnorex.config.serial.QueryResult(query, tokens);
	}

	/**
	 * Term validation in the superclass runs first; a null or empty field then throws
	 * StorageErrors.
	 */
	public PhraseNode(final String[] in_terms, final String in_field, final boolean in_conjunctive) throws Exception {
		super(in_terms, in_conjunctive);
		if (in_field == null || in_field.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.field = in_field;
	}

	public PhraseNode(final String in_term, final String in_field) throws Exception {
		super(in_term);
		if (in_field == null || in_field.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.field = in_field;
	}

	/**
	 * Gets the field in which this phrase search is to be matched.
	 * 
	 * @return This search's field
	 */
	public String getField() {
		return this.field;
	}

	@Override
	public String describe() {
		return this.field;
	}
}
