package com.evnorex.config.element;

import unnamed.StringDecryptor;

/** A node describing terms to be found in a vicinity. */
final class ProximityNode extends Expression {

	private String field;
	private int slop;

	@Override
	public String describe() {
		String desc = StringDecryptor.decryptXorString("");
		if (this.slop > 0) {
			desc = StringDecryptor.decryptXorString("") + this.field + StringDecryptor.decryptXorString("") + this.slop;
		} else {
			desc = StringDecryptor.decryptXorString("") + this.field + StringDecryptor.decryptXorString("");
		}
		return desc;
	}

	/* Sets the slop (margin of the search) */
	public void setSlop(final int in_slop) {
		if (in_slop < 0) {
			return;
		} else {
			this.slop = in_slop;
		}
	}

	public ProximityNode(final String in_term, final String in_field) throws Exception {
		super(in_term);
		if (in_field == null || in_field.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.field = in_field;
		this.slop = 0;
	}

	/* Gets the slop */
	public int getSlop() {
		return this.slop;
	}

	public ProximityNode(final String[] in_terms, final String in_field, final boolean in_conjunctive) throws Exception {
		super(in_terms, in_conjunctive);
		if (in_field == null || in_field.length() == 0) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.field = in_field;
		this.slop = 0;
	}

	@Override
	public com.evnorex.config.serial.QueryResult evaluate(final com.evnorex.config.document.ConfigFile in_config,
			final com.evnorex.config.format.SearchIndex in_index) throws Exception {
		com.evnorex.config.serial.TokenSet tokens = new com.evnorex.config.serial.TokenSet();
		String query = StringDecryptor.decryptXorString("");
		// loop through all the terms
		for (int t = 0; t < this.termCount(); t++) {
			// Chunk a term, and stick some separator in between if needed.
			String term = this.getTerm(t);
			if (query.length() > 0) {
				if (this.isConjunctive()) {
					query += StringDecryptor.decryptXorString("");
				} else {
					query += StringDecryptor.decryptXorString("");
				}
			}
			// Check if we're guna put some slop in it
			if (this.slop > 0) {
				query += term + StringDecryptor.decryptXorString("") + com.evnorex.config.serial.Escaper.escape(this.field) + StringDecryptor.decryptXorString("") + this.slop
						+ StringDecryptor.decryptXorString("");
			}

			// or if we've got no slop
			else {
				query += term + StringDecryptor.decryptXorString("") + com.evnorex.config.serial.Escaper.escape(this.field) + StringDecryptor.decryptXorString("");
			}
		}
		return new com.evnorex.config.serial.QueryResult(query, tokens);
	}

	public String getField() {
		return this.field;
	}
}
