/*
 * Typed wrapper for a COM view-mode code, SINGLE 1 or MULTIPLE 2, that converts through the
 * ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ViewMode2 extends ComEnumeration {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

	public ViewMode2(IntegerParameter parameter) {
		super(parameter);
	}

	public ViewMode2(long value) {
		super(value);
	}

	/**
	 * There is no explicit super call here, but Java still runs the implicit no-argument super()
	 * constructor.
	 */
	public ViewMode2() {
	}

	@Override
	public Object clone() {
		return new ViewMode2(this);
	}
}
