/*
 * Typed wrapper for a COM object-kind code with two constants, NONE 0 and MODULE 1, that converts
 * through the ComEnumeration base.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class ObjectKind extends ComEnumeration {

    public static final int NONE = 0;
    public static final int MODULE = 1;

	public ObjectKind() {
		super();
	}

	public ObjectKind(long value) {
		super(value);
	}

	@Override
	public Object clone() {
		// Builds the clone through the IntegerParameter constructor.
		return new ObjectKind(this);
	}

	public ObjectKind(IntegerParameter parameter) {
		super(parameter);
	}
}
