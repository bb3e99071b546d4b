/*
 * Binary query node that combines two child nodes. evaluate evaluates left, then right, and wraps
 * their QueryExpression names in fixed text, with the required flag choosing between two
 * wrappings. render does the same with the children's rendered strings, so a tree of PairNodes
 * evaluates and renders recursively.
 */
package com.evnorex.query.node;

import com.evnorex.a.errors.FormatError;
import com.evnorex.cache.SearchIndex;
import com.evnorex.config.Store;
import com.evnorex.highlight.QueryExpression;
import com.evnorex.highlight.TokenSet;
import unnamed.StringDecryptor;

final class PairNode extends QueryNode
{
	private QueryNode right;
	private QueryNode left;
	private boolean required;

	/**
	 * Uses the no-argument QueryNode constructor, so a pair holds no terms of its own and
	 * termCount returns 0. A null child raises FormatError.
	 */
	public PairNode(QueryNode left, QueryNode right, boolean required) throws Exception
	{
		if(left == null || right == null)
		{
			throw new FormatError(StringDecryptor.decrypt(""));
		}
		this.left = left;
		this.right = right;
		this.required = required;
	}

	@Override
	public QueryExpression evaluate(Store store, SearchIndex index) throws Exception
	{
		TokenSet expressions = new TokenSet();
		// Left is evaluated before right, and an exception from either child propagates before any
		// expression is built.
		QueryExpression leftExpr = left.evaluate(store, index);
		QueryExpression rightExpr = right.evaluate(store, index);
		String expr = StringDecryptor.decrypt("");
		if(required)
		{
			expr = StringDecryptor.decrypt("") + leftExpr.getName() + StringDecryptor.decrypt("") + rightExpr.getName() + StringDecryptor.decrypt("");
		}
		else
		{
			expr = StringDecryptor.decrypt("") + leftExpr.getName() + StringDecryptor.decrypt("") + rightExpr.getName() + StringDecryptor.decrypt("");
		}
		return new QueryExpression(expr, expressions);
	}

	@Override
	public String render()
	{
		String rendered = StringDecryptor.decrypt("");
		if(required)
		{
			rendered = StringDecryptor.decrypt("") + left.render() + StringDecryptor.decrypt("") + right.render() + StringDecryptor.decrypt("");
		}
		else
		{
			rendered = StringDecryptor.decrypt("") + left.render() + StringDecryptor.decrypt("") + right.render() + StringDecryptor.decrypt("");
		}
		return rendered;
	}
}
