/*
 * Gives access to one COM class. The static initializer builds the CLSID once. createInstance
 * starts a new object of that class and runs it. wrap views an existing COM pointer through the
 * same ComDispatchView wrapper, typed as WindowDispatch3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComDispatchView;
import unnamed.StringDecryptor;

public final class CabinetCoClass extends CoClass {
	public static final CLSID classId;

	public CabinetCoClass(CabinetCoClass other) {
		super(other);
	}

	public Object clone() {
		return new CabinetCoClass(this);
	}

	public CabinetCoClass() {
	}

	public CLSID getCLSID() {
		return classId;
	}

	public static WindowDispatch3 wrap(IUnknown iUnknown) throws ComException {
		ComDispatchView ret = new ComDispatchView();
		// queryInterface fills ret in place with the interface ret reports as its own, so ret
		// itself is returned.
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	public static WindowDispatch3 createInstance(ClsCtx classContext) throws ComException {
		WindowDispatch3 ret = new ComDispatchView(classId, classContext);
		// oleRun puts the newly created object into its running state before it is handed to the
		// caller.
		OleFunctions.oleRun(ret);
		return ret;
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
