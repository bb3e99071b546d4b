package com.evnorex.scheduling.factory;

import org.apache.lucene.search.DefaultSimilarity;

/**
 * A constant-weight implementation of {@link bk bk}.
 * 
 * @see bk
 * */
public final class ConstantWeight
extends DefaultSimilarity
{
	/** {@inheritDoc} */
	@Override
	public float idf(int transposition, int distance)
	{
		return 1;
	}

	/** {@inheritDoc} */
	@Override
	public float coord(int keyboardDistance, int textDistance)
	{
		return 1;
	}
}
