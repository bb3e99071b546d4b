/*
 * Ties one COM class identifier to ShapeDispatch3. The static createRunning starts a new object of
 * the class, and attach wraps an object the caller already holds. Both build a ShapeDispatch3Impl
 * and return it typed as ShapeDispatch3, so callers depend only on the interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ShapeDispatch3Impl;

public final class ShapeCoClass2 extends CoClass {
	/**
	 * Built once at class load from the string that StringDecryptor.decryptXorString returns;
	 * getCLSID and createRunning both read it.
	 */
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public static ShapeDispatch3 createRunning(ClsCtx clsCtx) throws ComException {
		ShapeDispatch3Impl instance = new ShapeDispatch3Impl(clsid, clsCtx);
		// Moves the new object to its running state before it is returned; any failure is thrown
		// as ComException.
		OleFunctions.oleRun(instance);
		return instance;
	}

	@Override
	public Object clone() {
		return new ShapeCoClass2(this);
	}

	public ShapeCoClass2(ShapeCoClass2 org) {
		super(org);
	}

	public static ShapeDispatch3 attach(IUnknown pUnknown) throws ComException {
		ShapeDispatch3Impl instance = new ShapeDispatch3Impl();
		// The empty wrapper is filled by queryInterface with the interface matching its IID; no
		// new object is created.
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}

	public CLSID getCLSID() {
		return clsid;
	}

	public ShapeCoClass2() {
	}
}
