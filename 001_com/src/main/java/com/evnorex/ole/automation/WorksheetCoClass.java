/*
 * Ties one COM class identifier to ContainerDispatch. The static createRunning starts a new object
 * of the class and attach wraps an existing one. Both build a ComObjectBase and return it typed as
 * ContainerDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComObjectBase;
import unnamed.StringDecryptor;

public final class WorksheetCoClass extends CoClass {
	/**
	 * Built once at class load from the string that StringDecryptor.decryptXorString returns;
	 * getCLSID and createRunning share it.
	 */
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public static ContainerDispatch createRunning(ClsCtx c) throws ComException {
		ComObjectBase r = new ComObjectBase(clsid, c);
		// Puts the new object into its running state before it is returned; errors propagate as
		// ComException.
		OleFunctions.oleRun(r);
		return r;
	}

	public WorksheetCoClass() {
	}

	@Override
	public Object clone() {
		return new WorksheetCoClass(this);
	}

	public static ContainerDispatch attach(IUnknown unknown) throws ComException {
		ComObjectBase r = new ComObjectBase();
		// The empty wrapper is filled by queryInterface with the interface matching its IID;
		// unknown must be able to supply that interface.
		unknown.queryInterface(r.getIID(), r);
		return r;
	}

	public CLSID getCLSID() {
		return clsid;
	}

	public WorksheetCoClass(WorksheetCoClass worksheetCoClass) {
		super(worksheetCoClass);
	}
}
