package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.RangeObject;
import unnamed.StringDecryptor;

public final class RangeCoClass2 extends CoClass {
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public RangeCoClass2(RangeCoClass2 org) {
		super(org);
	}

	@Override
	public Object clone() {
		return new RangeCoClass2(this);
	}

	public CLSID getCLSID() {
		return clsid;
	}

	public RangeCoClass2() {
	}

	public static Schedule createRunning(ClsCtx clsCtx) throws ComException {
		RangeObject instance = new RangeObject(clsid, clsCtx);
		OleFunctions.oleRun(instance);
		return instance;
	}

	public static Schedule attach(IUnknown pUnknown) throws ComException {
		RangeObject instance = new RangeObject();
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}
}
