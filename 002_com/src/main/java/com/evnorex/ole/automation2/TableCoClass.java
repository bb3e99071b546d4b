/*
 * Binds a COM class ID to the DispatchWrapper2 wrapper. The static initializer builds the CLSID
 * once. createInstance creates a new object of that class and runs it. wrap fills a fresh wrapper
 * from an existing IUnknown by interface query. Both return the result typed as Range3.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.DispatchWrapper2;
import unnamed.StringDecryptor;

public final class TableCoClass extends CoClass {
	public static final CLSID classId;

	public TableCoClass(TableCoClass other) {
		super(other);
	}

	public Object clone() {
		return new TableCoClass(this);
	}

	public CLSID getCLSID() {
		return classId;
	}

	public static Range3 wrap(IUnknown iUnknown) throws ComException {
		DispatchWrapper2 ret = new DispatchWrapper2();
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	public static Range3 createInstance(ClsCtx classContext) throws ComException {
		Range3 ret = new DispatchWrapper2(classId, classContext);
		// oleRun brings the created object into its running state before it is returned.
		OleFunctions.oleRun(ret);
		return ret;
	}

	public TableCoClass() {
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
