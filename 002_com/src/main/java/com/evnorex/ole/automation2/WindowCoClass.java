/*
 * Binds a COM class ID to the DocumentDispatch10 wrapper. The static initializer builds the CLSID
 * once. createInstance creates and runs a new object of that class in the given context. wrap
 * views an existing IUnknown through a fresh wrapper by interface query. Both return the result
 * typed as PropertyDispatch.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DocumentDispatch10;
import unnamed.StringDecryptor;

public final class WindowCoClass extends CoClass {
	public static final CLSID classId;

	public WindowCoClass() {
	}

	public WindowCoClass(WindowCoClass other) {
		super(other);
	}

	public Object clone() {
		return new WindowCoClass(this);
	}

	public static PropertyDispatch createInstance(ClsCtx classContext) throws ComException {
		PropertyDispatch ret = new DocumentDispatch10(classId, classContext);
		// oleRun runs the newly created object before the method returns it.
		OleFunctions.oleRun(ret);
		return ret;
	}

	public static PropertyDispatch wrap(IUnknown iUnknown) throws ComException {
		DocumentDispatch10 ret = new DocumentDispatch10();
		// queryInterface fills ret in place, which is why ret itself is returned.
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	public CLSID getCLSID() {
		return classId;
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
