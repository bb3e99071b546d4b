/*
 * Immutable record of a term's text, its type code and its start and end offsets, used as the
 * entries of a TokenSet.
 */
package com.evnorex.config.serial;

import java.io.Serializable;

/**
 * Represents a querible Term, along with some metadata about the text it represents.
 * 
 * @see com.evnorex.config.serial.TokenSet
 */
public final class Term implements Serializable {

	public static final int TYPE_EXACT = 0;
	public static final int TYPE_FUZZY = 1;
	public static final int TYPE_PHRASE = 2;
	public static final int TYPE_PREFIX = 3;

	private String text;
	private int type;
	private int start;
	private int end;

	public String getText() {
		return this.text;
	}

	/**
	 * Equality looks only at text, so two Terms with different types or offsets are equal.
	 * TokenSet's contains and remove calls rely on this to find a same-text entry in any of its
	 * lists.
	 */
	@Override
	public boolean equals(final Object in_other) {
		if (!(in_other instanceof Term)) {
			return false;
		}
		Term otherTerm = (Term) in_other;
		if (otherTerm.text.equals(this.text)) {
			return true;
		}
		return false;
	}

	public int getType() {
		return this.type;
	}

	public int getEnd() {
		return this.end;
	}

	public int getStart() {
		return this.start;
	}

	public Term(final String in_text, final int in_type, final int in_start, final int in_end) {
		this.text = in_text;
		this.type = in_type;
		this.start = in_start;
		this.end = in_end;
	}
}
