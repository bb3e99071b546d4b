package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ScheduleImpl;

/**
 * Ties one COM class identifier to the Schedule type, and offers a static method to start a new
 * object of the class and another to wrap an existing one. Both build a ScheduleImpl and return it
 * typed as Schedule.
 */
public final class RangeCoClass2 extends CoClass {
	/**
	 * Set once at class load from the string that StringDecryptor.decryptXorString returns;
	 * getCLSID and createRunning share it.
	 */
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
		ScheduleImpl instance = new ScheduleImpl(clsid, clsCtx);
		// Called after construction, so the returned object is already running; errors propagate
		// as ComException.
		OleFunctions.oleRun(instance);
		return instance;
	}

	public static Schedule attach(IUnknown pUnknown) throws ComException {
		ScheduleImpl instance = new ScheduleImpl();
		// No object is started; pUnknown is asked for the wrapper's IID and the result is written
		// into instance.
		pUnknown.queryInterface(instance.getIID(), instance);
		return instance;
	}
}
