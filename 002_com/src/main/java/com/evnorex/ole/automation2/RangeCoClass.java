/*
 * Binds a COM class ID to the WindowDispatch2 wrapper. The static initializer creates the CLSID
 * once. createInstance builds and runs a new object for the given class context. wrap obtains the
 * same wrapper from an existing IUnknown. Both return the result typed as CommentDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.WindowDispatch2;
import unnamed.StringDecryptor;

public final class RangeCoClass extends CoClass {
	public static final CLSID classId;

	public CLSID getCLSID() {
		return classId;
	}

	public static CommentDispatch createInstance(ClsCtx classContext) throws ComException {
		CommentDispatch ret = new WindowDispatch2(classId, classContext);
		// The object is run through oleRun before it is returned, so callers receive it already
		// running.
		OleFunctions.oleRun(ret);
		return ret;
	}

	public RangeCoClass() {
	}

	public Object clone() {
		return new RangeCoClass(this);
	}

	public RangeCoClass(RangeCoClass other) {
		super(other);
	}

	public static CommentDispatch wrap(IUnknown iUnknown) throws ComException {
		WindowDispatch2 ret = new WindowDispatch2();
		// queryInterface writes the requested interface into ret, which is then returned.
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
