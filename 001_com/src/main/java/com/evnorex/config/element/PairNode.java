/*
 * Combines two child Expressions with an infix operator chosen by conjunctive2. evaluate wraps the
 * children's query strings in fixed strings, and describe does the same with their descriptions.
 * The node holds no terms of its own, because its constructor runs the no-argument Expression
 * constructor, so termCount is 0 and the inherited conjunctive flag stays false.
 */
package com.evnorex.config.element;

import unnamed.StringDecryptor;

/** Represents a pair of other Expressions joined by a boolean infix operator */
final class PairNode extends Expression {

	private Expression left;
	private Expression right;
	/**
	 * Kept apart from the inherited conjunctive field, which stays false here; only this field
	 * selects the operator strings.
	 */
	private boolean conjunctive2;

	@Override
	public com.evnorex.config.serial.QueryResult evaluate(final com.evnorex.config.document.ConfigFile in_config,
			final com.evnorex.config.format.SearchIndex in_index) throws Exception {
		com.evnorex.config.serial.TokenSet tokens = new com.evnorex.config.serial.TokenSet();
		// Left is evaluated before right, so an exception from the left child means the right
		// child is never evaluated.
		com.evnorex.config.serial.QueryResult leftResult = this.left.evaluate(in_config, in_index);
		com.evnorex.config.serial.QueryResult rightResult = this.right.evaluate(in_config, in_index);
		String query = StringDecryptor.decryptXorString("");
		if (this.conjunctive2) {
			query = StringDecryptor.decryptXorString("") + leftResult.getQueryString() + StringDecryptor.decryptXorString("") + rightResult.getQueryString() + StringDecryptor.decryptXorString("");
		} else {
			query = StringDecryptor.decryptXorString("") + leftResult.getQueryString() + StringDecryptor.decryptXorString("") + rightResult.getQueryString() + StringDecryptor.decryptXorString("");
		}
		return new com.evnorex.config.serial.QueryResult(query, tokens);
	}

	@Override
	public String describe() {
		String desc = StringDecryptor.decryptXorString("");
		if (this.conjunctive2) {
			desc = StringDecryptor.decryptXorString("") + this.left.describe() + StringDecryptor.decryptXorString("") + this.right.describe() + StringDecryptor.decryptXorString("");
		} else {
			desc = StringDecryptor.decryptXorString("") + this.left.describe() + StringDecryptor.decryptXorString("") + this.right.describe() + StringDecryptor.decryptXorString("");
		}
		return desc;
	}

	public PairNode(final Expression in_left, final Expression in_right, final boolean in_conjunctive) throws Exception {
		if (in_left == null || in_right == null) {
			throw new com.evnorex.config.error.StorageErrors(StringDecryptor.decryptXorString(""));
		}
		this.left = in_left;
		this.right = in_right;
		this.conjunctive2 = in_conjunctive;
	}
}
