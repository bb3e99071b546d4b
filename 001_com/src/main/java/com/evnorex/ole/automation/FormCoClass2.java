/*
 * Ties one COM class identifier to ShapeDispatch. The two static methods start a new object of
 * that class or wrap an object the caller already holds. Both build a FormObject and return it
 * typed as ShapeDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.FormObject;
import unnamed.StringDecryptor;

public final class FormCoClass2 extends CoClass {
	/**
	 * Computed once at class load from the string that StringDecryptor.decryptXorString returns;
	 * used by getCLSID and createRunning.
	 */
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public static ShapeDispatch createRunning(ClsCtx clsCtx) throws ComException {
		FormObject instance = new FormObject(clsid, clsCtx);
		// Puts the new object into its running state before it is returned; errors surface as
		// ComException.
		OleFunctions.oleRun(instance);
		return instance;
	}

	public CLSID getCLSID() {
		return clsid;
	}

	public FormCoClass2(FormCoClass2 org) {
		super(org);
	}

	public static ShapeDispatch attach(IUnknown pUnknown) throws ComException {
		// The wrapper starts empty and is filled by queryInterface with the interface matching its
		// IID.
		FormObject instance = new FormObject();
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	@Override
	public Object clone() {
		return new FormCoClass2(this);
	}

	public FormCoClass2() {
	}
}
