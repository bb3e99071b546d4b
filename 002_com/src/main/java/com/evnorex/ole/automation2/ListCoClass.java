/*
 * Binds a COM class ID to the ComNamed wrapper. createInstance creates and runs a new object of
 * that class, and wrap queries an existing IUnknown for the interface ComNamed reports. Both
 * return the result typed as IMenu.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComNamed;
import unnamed.StringDecryptor;

public final class ListCoClass extends CoClass {
	public static final CLSID classId;

	public static IMenu createInstance(ClsCtx classContext) throws ComException {
		// oleRun runs the freshly created object before it is handed back.
		IMenu ret = new ComNamed(classId, classContext);
		OleFunctions.oleRun(ret);
		return ret;
	}

	public static IMenu wrap(IUnknown iUnknown) throws ComException {
		ComNamed ret = new ComNamed();
		// The query fills ret in place, so ret is returned.
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	public Object clone() {
		return new ListCoClass(this);
	}

	public ListCoClass(ListCoClass other) {
		super(other);
	}

	public ListCoClass() {
	}

	public CLSID getCLSID() {
		return classId;
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
