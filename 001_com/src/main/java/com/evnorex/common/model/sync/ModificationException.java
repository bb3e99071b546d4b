package com.evnorex.common.model.sync;

public final class ModificationException extends Exception
{
	public ModificationException(String msg)
	{
		super(msg);
	}
};
