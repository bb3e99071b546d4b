/*
 * Typed COM enumeration for view types in which only viewTypeSlide, value 1, is named.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComViewType extends ComEnumeration
{
	public static final int viewTypeSlide = 1;  //0x00000001

	public ComViewType()
	{
		super();
	}

	/**
	 * Accepts any long; nothing in this constructor restricts it to 1.
	 */
	public ComViewType(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new ComViewType(this);
	}

	public ComViewType(IntegerParameter value)
	{
		super(value);
	}

}
