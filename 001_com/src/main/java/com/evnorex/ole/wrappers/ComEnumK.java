/*
 * Holds a COM enumeration value as a JNIWrapper integer parameter. Its constants are 0, 1 and 2;
 * for example, new ComEnumK(VALUE_2) holds the value 2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ComEnumK extends ComEnumeration {
	public ComEnumK(long other) {
		super(other);
	}

	public static final int VALUE_0	= 0;
	public static final int VALUE_2	= 2;
	public static final int VALUE_1	= 1;

	public ComEnumK() {
		super();
	}

	public ComEnumK(IntegerParameter that) {
		super(that);
	}

	@Override
	public Object clone() {
		return new ComEnumK(this);
	}

}
