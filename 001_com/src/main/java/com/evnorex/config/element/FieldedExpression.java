/*
 * Turns its terms into a QueryResult for one field by passing each term and the field to an
 * Escaper built from the config, the index and this expression's exact flag. A single term returns
 * the Escaper's result directly. Several terms are appended in array order to a ConcatNode, which
 * joins them according to the conjunctive flag.
 */
package com.evnorex.config.element;

import unnamed.StringDecryptor;

/** An Expression compatible with a field or group of fields */
public final class FieldedExpression extends Expression {

	protected String field;

	/** Gets the desired field or field group of this Expression, as a String. */
	public String getField() {
		return this.field;
	}

	@Override
	public com.evnorex.config.serial.QueryResult evaluate(final com.evnorex.config.document.ConfigFile in_config,
			final com.evnorex.config.format.SearchIndex in_index) throws Exception {
		com.evnorex.config.serial.Escaper escaper = new com.evnorex.config.serial.Escaper(in_config, in_index, this.exact);
		if (this.termCount() == 1) {
			return escaper.buildQuery(this.getSingleTerm(), this.field);
		}
		com.evnorex.config.serial.ConcatNode node = new com.evnorex.config.serial.ConcatNode(this.conjunctive);
		for (int t = 0; t < this.termCount(); t++) {
			node.appendClause(escaper.buildQuery(this.getTerm(t), this.field));
		}
		return node;
	}

	@Override
	public String describe() {
		return this.field;
	}

	/**
	 * The superclass validates the terms first, so a bad term array throws before the field is
	 * checked; a null or empty field then throws StorageErrors.
	 */
	public FieldedExpression(final String[] in_terms, final String in_field, final boolean in_conjunctive) throws Exception {
		super(in_terms, in_conjunctive);
		if (in_field == null || in_field.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.field = in_field;
	}

	public FieldedExpression(final String in_term, final String in_field) throws Exception {
		super(in_term);
		if (in_field == null || in_field.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.field = in_field;
	}
}
