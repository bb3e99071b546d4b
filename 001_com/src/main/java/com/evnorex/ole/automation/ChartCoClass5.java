/*
 * Ties one COM class identifier to the RangeDispatch type and offers two ways to get it: start a
 * new object of the class, or query an existing object. Both static methods build an Appointment
 * wrapper and return it typed as RangeDispatch.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Appointment;

public final class ChartCoClass5 extends CoClass{
	/**
	 * Created once, at class load, from the string that StringDecryptor.decryptXorString returns;
	 * getCLSID and createRunning share it.
	 */
	public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

	public ChartCoClass5() {
	}

	public ChartCoClass5(ChartCoClass5 org) {
		super(org);
	}

	public CLSID getCLSID() {
		return clsid;
	}

	@Override
	public Object clone() {
		return new ChartCoClass5(this);
	}

	public static RangeDispatch createRunning(ClsCtx clsCtx) throws ComException {
		Appointment instance = new Appointment(clsid, clsCtx);
		OleFunctions.oleRun(instance);
		return instance;
	}

	/**
	 * Starts nothing: pUnknown is queried for the wrapper's IID and the result is stored in
	 * instance.
	 */
	public static RangeDispatch attach(IUnknown pUnknown) throws ComException {
		Appointment instance = new Appointment();
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}
}
