/*
 * Integer COM enumeration with two named values, 1024 and 1025, which the constructors do not
 * check incoming values against.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewModeEnum extends ComEnumeration
{
	public static final int VIEW_NORMAL = 1024;
	public static final int VIEW_PAGE = 1025;

	public ViewModeEnum()
	{
	}

	public ViewModeEnum(IntegerParameter value)
	{
		super(value);
	}

	public ViewModeEnum(long value)
	{
		super(value);
	}

	@Override
	public Object clone()
	{
		return new ViewModeEnum(this);
	}
}
