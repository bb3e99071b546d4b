/*
 * Binds a COM class ID to the Session wrapper. The static initializer builds the CLSID once.
 * createInstance creates a Session for that class in the given context and runs it with
 * OleFunctions.oleRun. wrap turns an existing IUnknown into a Session by interface query. Both
 * return the result typed as RangeDispatch5.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.Session;
import unnamed.StringDecryptor;

public final class DocumentCoClass2 extends CoClass {
	public static final CLSID classId;

	public DocumentCoClass2(DocumentCoClass2 other) {
		super(other);
	}

	public DocumentCoClass2() {
	}

	public static RangeDispatch5 wrap(IUnknown iUnknown) throws ComException {
		Session ret = new Session();
		iUnknown.queryInterface(ret.getIID(), ret);
		return ret;
	}

	/**
	 * Uses the copy constructor, so the clone keeps the same concrete class.
	 */
	public Object clone() {
		return new DocumentCoClass2(this);
	}

	public CLSID getCLSID() {
		return classId;
	}

	public static RangeDispatch5 createInstance(ClsCtx classContext) throws ComException {
		RangeDispatch5 ret = new Session(classId, classContext);
		OleFunctions.oleRun(ret);
		return ret;
	}

	static {
		classId = CLSID.create(StringDecryptor.decode(""));
	}
}
