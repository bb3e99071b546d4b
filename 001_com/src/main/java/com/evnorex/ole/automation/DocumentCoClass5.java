/*
 * Ties one COM class identifier to ApplicationObjectDispatch. The two static methods either start
 * a new object of that class or wrap an object the caller already has. Both paths build an
 * ApplicationObjectDispatchImpl and return it typed as the interface, so callers never handle the
 * implementation class directly.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.integration.ole.date.automation.ApplicationObjectDispatch;
import com.evnorex.integration.ole.date.automation.impl.ApplicationObjectDispatchImpl;
import unnamed.StringDecryptor;

public final class DocumentCoClass5 extends CoClass {
	/**
	 * Set once at class load from the string that StringDecryptor.decryptXorString returns;
	 * getCLSID and createRunning both read it.
	 */
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public DocumentCoClass5(DocumentCoClass5 org) {
		super(org);
	}

	@Override
	public Object clone() {
		return new DocumentCoClass5(this);
	}

	public CLSID getCLSID() {
		return clsid;
	}

	public DocumentCoClass5() {
	}

	public static ApplicationObjectDispatch createRunning(ClsCtx clsCtx) throws ComException {
		ApplicationObjectDispatchImpl instance = new ApplicationObjectDispatchImpl(clsid, clsCtx);
		// The object is moved to its running state before it is returned; a failure here, or in
		// the constructor, surfaces as ComException.
		OleFunctions.oleRun(instance);
		return instance;
	}

	public static ApplicationObjectDispatch attach(IUnknown pUnknown) throws ComException {
		ApplicationObjectDispatchImpl instance = new ApplicationObjectDispatchImpl();
		// The wrapper starts empty; queryInterface asks pUnknown for the wrapper's IID and stores
		// the interface in instance.
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}
}
