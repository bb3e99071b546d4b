package com.evnorex.config.serial;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * A set of unique Term instances, stored in internal Lists.
 * 
 * @see com.evnorex.config.serial.Term
 */
public final class TokenSet implements Serializable {

	private java.util.Vector<Term> exactTerms = new java.util.Vector<Term>();
	private java.util.Vector<Term> fuzzyTerms = new java.util.Vector<Term>();
	private java.util.Vector<Term> prefixTerms = new java.util.Vector<Term>();
	private java.util.Vector<Term> phraseTerms = new java.util.Vector<Term>();

	/**
	 * Finds a term in this TokenSet's lists, with no respect to the order of the list in which they may be found.
	 * 
	 * @param in_text
	 *            The text of the term to find
	 * @return The term found, if any
	 */
	public Term findTerm(final String in_text) {
		for (int tI = 0; tI < this.exactTerms.size(); tI++) {
			Term t = this.exactTerms.get(tI);
			if (t.getText().equals(in_text)) {
				return t;
			}
		}
		for (int tI = 0; tI < this.fuzzyTerms.size(); tI++) {
			Term t = this.fuzzyTerms.get(tI);
			if (t.getText().equals(in_text)) {
				return t;
			}
		}
		for (int tI = 0; tI < this.phraseTerms.size(); tI++) {
			Term t = this.phraseTerms.get(tI);
			if (t.getText().equals(in_text)) {
				return t;
			}
		}
		for (int tI = 0; tI < this.prefixTerms.size(); tI++) {
			Term t = this.prefixTerms.get(tI);
			if (t.getText().equals(in_text)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Merges the contents of another TokenSet into itself.
	 * 
	 * @param in_other
	 *            The TokenSet to merge
	 */
	public void mergeFrom(final TokenSet in_other) {
		for (int t = 0; t < in_other.exactTerms.size(); t++) {
			this.addTerm(in_other.exactTerms.get(t));
		}
		for (int t = 0; t < in_other.fuzzyTerms.size(); t++) {
			this.addTerm(in_other.fuzzyTerms.get(t));
		}
		for (int t = 0; t < in_other.phraseTerms.size(); t++) {
			this.addTerm(in_other.phraseTerms.get(t));
		}
		for (int t = 0; t < in_other.prefixTerms.size(); t++) {
			this.addTerm(in_other.prefixTerms.get(t));
		}
	}

	/**
	 * Gets the number of itmes in this TokenSet, of a given type
	 * 
	 * @param in_type
	 *            The desired type
	 * @return The count of terms of this type in this TokenSet
	 */
	public int countTerms(final int in_type) {
		if (in_type == Term.TYPE_EXACT) {
			return this.exactTerms.size();
		} else if (in_type == Term.TYPE_FUZZY) {
			return this.fuzzyTerms.size();
		} else if (in_type == Term.TYPE_PHRASE) {
			return this.phraseTerms.size();
		} else if (in_type == Term.TYPE_PREFIX) {
			return this.prefixTerms.size();
		} else {
			return 0;
		}
	}

	/**
	 * Returns an enumeration of those items of a particular type contained in this TokenSet
	 * 
	 * @param in_type
	 *            The desired term type
	 * @return The Enumerations instance containing those Terms of that type in this TokenSet, or null for an invalid
	 *         type
	 * @see com.evnorex.config.serial.Term#TYPE_EXACT
	 * @see com.evnorex.config.serial.Term#TYPE_FUZZY
	 * @see com.evnorex.config.serial.Term#TYPE_PHRASE
	 * @see com.evnorex.config.serial.Term#TYPE_PREFIX
	 */
	public Enumeration<Term> termsOfType(final int in_type) {
		if (in_type == Term.TYPE_EXACT) {
			return this.exactTerms.elements();
		} else if (in_type == Term.TYPE_FUZZY) {
			return this.fuzzyTerms.elements();
		} else if (in_type == Term.TYPE_PHRASE) {
			return this.phraseTerms.elements();
		} else if (in_type == Term.TYPE_PREFIX) {
			return this.prefixTerms.elements();
		} else {
			return null;
		}
	}

	/**
	 * Adds a Term to this set, placing it appropriately in this set's internal lists and resolving conflicts
	 * 
	 * @param in_term
	 *            The Term to add
	 * @see com.evnorex.config.serial.Term#TYPE_EXACT
	 * @see com.evnorex.config.serial.Term#TYPE_FUZZY
	 * @see com.evnorex.config.serial.Term#TYPE_PHRASE
	 * @see com.evnorex.config.serial.Term#TYPE_PREFIX
	 */
	public void addTerm(final Term in_term) {
		int type = in_term.getType();

		if (type == Term.TYPE_EXACT) {
			if (this.exactTerms.contains(in_term)) {
				return;
			}
			this.fuzzyTerms.remove(in_term);
			this.phraseTerms.remove(in_term);
			this.prefixTerms.remove(in_term);
			this.exactTerms.add(in_term);
		} else if (type == Term.TYPE_FUZZY) {
			if (this.fuzzyTerms.contains(in_term) || this.exactTerms.contains(in_term) || this.phraseTerms.contains(in_term)
					|| this.prefixTerms.contains(in_term)) {
				return;
			}
			this.fuzzyTerms.add(in_term);
		} else if (type == Term.TYPE_PHRASE) {
			if (this.phraseTerms.contains(in_term) || this.exactTerms.contains(in_term)) {
				return;
			}
			this.fuzzyTerms.remove(in_term);
			this.prefixTerms.remove(in_term);
			this.phraseTerms.add(in_term);
		} else if (type == Term.TYPE_PREFIX) {
			if (this.prefixTerms.contains(in_term) || this.exactTerms.contains(in_term) || this.phraseTerms.contains(in_term)) {
				return;
			}
			this.fuzzyTerms.remove(in_term);
			this.prefixTerms.add(in_term);
		}
	}

	public TokenSet() {
	}
}
