/*
 * Holds a field and text pair that becomes a Lucene TermQuery. hasContent is false while either
 * value is null, which lets BooleanGroup skip the term.
 */
package com.evnorex.config.element;

import org.apache.lucene.search.TermQuery;
import org.apache.lucene.index.Term;

/**
 * A QueryPart representing a fielded Term.
 */
public class SimpleTerm extends QueryPart {

	private String field;
	private String text;

	public void setField(final String in_field) {
		this.field = in_field;
	}

	public void setText(final String in_text) {
		this.text = in_text;
	}

	@Override
	public boolean hasContent() {
		if (this.field == null || this.text == null) {
			return false;
		} else {
			return true;
		}
	}

	public SimpleTerm(final String in_field, final String in_text, final int in_occur) {
		super(in_occur);
		this.field = in_field;
		this.text = in_text;
	}

	/**
	 * Without an occur argument the QueryPart default applies, which equals OCCUR_REQUIRED.
	 */
	public SimpleTerm(final String in_field, final String in_text) {
		this.field = in_field;
		this.text = in_text;
	}

	public String getField() {
		return this.field;
	}

	/**
	 * There is no null check here; BooleanGroup tests hasContent before calling this method.
	 */
	@Override
	public org.apache.lucene.search.Query toQuery() {
		Term term = new Term(this.field, this.text);
		return new TermQuery(term);
	}

	public String getText() {
		return this.text;
	}
}
