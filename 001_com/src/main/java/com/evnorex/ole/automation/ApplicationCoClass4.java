/*
 * Ties one COM class identifier to the ApplicationInterface type and offers two ways to get that
 * interface: start a new object of the class, or take an object the caller already holds. Both
 * static methods build a ViewDispatch2 wrapper and return it typed as ApplicationInterface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.ApplicationInterface;
import com.evnorex.automation.dispatch2.ViewDispatch2;

public final class ApplicationCoClass4 extends CoClass{
	/**
	 * Built once, when the class loads, by CLSID.create from the string that
	 * StringDecryptor.decryptXorString returns; getCLSID and createRunning both use this value.
	 */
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
		ViewDispatch2 rtn = new ViewDispatch2(ApplicationCoClass4.clsid, clsCtx);
		// Runs after construction, so the returned object has been put into its running state; a
		// ComException from either step reaches the caller.
		OleFunctions.oleRun(rtn);
		return rtn;
	}

	/**
	 * Creates no new object: queryInterface asks unknown for the empty wrapper's IID and stores
	 * the result in rtn.
	 */
	public static ApplicationInterface attach(IUnknown unknown) throws ComException {
		ViewDispatch2 rtn = new ViewDispatch2();
		unknown.queryInterface(rtn.getIID(), rtn);
		return rtn;
	}

}
