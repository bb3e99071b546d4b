package com.evnorex.scheduling.factory;

import org.apache.b.a.bk;

/**
 * A constant-weight implementation of {@link bk bk}.
 * 
 * @see bk
 * */
public final class ConstantWeight
extends bk
{
	/** {@inheritDoc} */
	@Override
	public float c(int transposition, int distance)
	{
		return 1;
	}

	/** {@inheritDoc} */
	@Override
	public float l(int keyboardDistance, int textDistance)
	{
		return 1;
	}
}
