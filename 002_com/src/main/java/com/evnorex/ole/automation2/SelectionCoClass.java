/*
 * Binds a COM class ID to the Workbook2 wrapper. The static initializer builds the CLSID once.
 * createInstance creates a Workbook2 for that class in the given context and runs it. wrap fills a
 * fresh Workbook2 by querying an existing IUnknown. Both return the result typed as
 * WindowDispatch4.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.Workbook2;
import unnamed.StringDecryptor;

public final class SelectionCoClass extends CoClass {
	public static final CLSID classId;

	public SelectionCoClass(SelectionCoClass other) {
		super(other);
	}

	public SelectionCoClass() {
	}

	public static WindowDispatch4 createInstance(ClsCtx classContext) throws ComException {
		WindowDispatch4 ret = new Workbook2(classId, classContext);
		// Running the object with oleRun happens before the return, so it is live when the caller
		// gets it.
		OleFunctions.oleRun(ret);
		return ret;
	}

	public CLSID getCLSID() {
		return classId;
	}

	public static WindowDispatch4 wrap(IUnknown iUnknown) throws ComException {
		Workbook2 ret = new Workbook2();
		// The query writes into ret in place, so ret is returned.
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	public Object clone() {
		return new SelectionCoClass(this);
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
