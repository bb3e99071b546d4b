package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ApplicationObject;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.ApplicationInterface;

public final class ApplicationCoClass4 extends CoClass{
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public ApplicationCoClass4() {
	}

	public ApplicationCoClass4(ApplicationCoClass4 obj) {
		super(obj);
	}

	public CLSID getCLSID() {
		return clsid;
	}

	@Override
	public Object clone() {
		return new ApplicationCoClass4(this);
	}

	public static ApplicationInterface createRunning(ClsCtx clsCtx) throws ComException {
		ApplicationObject rtn = new ApplicationObject(ApplicationCoClass4.clsid, clsCtx);
		OleFunctions.oleRun(rtn);
		return rtn;
	}

	public static ApplicationInterface attach(IUnknown unknown) throws ComException {
		ApplicationObject rtn = new ApplicationObject();
		unknown.queryInterface(rtn.getIID(), rtn);
		return rtn;
	}

}
