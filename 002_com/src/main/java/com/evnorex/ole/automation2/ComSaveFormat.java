/*
 * Typed COM enumeration with the named save format values 2, 3 and 4; no name is given here for 0
 * or 1.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComSaveFormat extends ComEnumeration
{
	public static final int formatPdf = 3;  //0x00000003
	public static final int formatXml = 2;  //0x00000002
	public static final int formatPresentation = 4;  //0x00000004

	/**
	 * This constructor does no range check of its own.
	 */
	public ComSaveFormat(long value)
	{
		super(value);
	}

	public ComSaveFormat()
	{
		super();
	}

	public ComSaveFormat(IntegerParameter value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new ComSaveFormat(this);
	}
}
