/*
 * Holds a COM enumeration value as a JNIWrapper integer parameter, with constants 0, 1 and 4 only.
 * No constant is declared for 2 or 3.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumL extends ComEnumeration {
	public ComEnumL(long other) {
		super(other);
	}

	public static final int VALUE_1	= 1;
	public static final int VALUE_0	= 0;
	public static final int VALUE_4	= 4;

	public ComEnumL() {
		super();
	}

	public ComEnumL(IntegerParameter that) {
		super(that);
	}

	@Override
	public Object clone() {
		return new ComEnumL(this);
	}

}
