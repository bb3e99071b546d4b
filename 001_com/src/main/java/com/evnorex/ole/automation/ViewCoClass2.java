/*
 * Ties one COM class identifier to PropertyDispatch. The static createRunning starts a new object
 * of the class and attach wraps one the caller already holds. Both build a PropertyBag and return
 * it typed as PropertyDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.PropertyBag;
import unnamed.StringDecryptor;

public final class ViewCoClass2 extends CoClass {
	/**
	 * Set once at class load from the string that StringDecryptor.decryptXorString returns;
	 * getCLSID and createRunning share it.
	 */
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public ViewCoClass2() {
	}

	@Override
	public Object clone() {
		return new ViewCoClass2(this);
	}

	public ViewCoClass2(ViewCoClass2 org) {
		super(org);
	}

	public CLSID getCLSID() {
		return clsid;
	}

	public static PropertyDispatch createRunning(ClsCtx clsCtx) throws ComException {
		PropertyBag instance = new PropertyBag(clsid, clsCtx);
		// Brings the object into its running state before it is returned; failures surface as
		// ComException.
		OleFunctions.oleRun(instance);
		return instance;
	}

	public static PropertyDispatch attach(IUnknown pUnknown) throws ComException {
		PropertyBag instance = new PropertyBag();
		// Starts nothing: pUnknown is queried for the wrapper's IID and the result is stored in
		// instance.
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}
}
