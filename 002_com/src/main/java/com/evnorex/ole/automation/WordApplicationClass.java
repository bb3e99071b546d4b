/*
 * Wraps the COM class named by CLASS_ID and hands out ChartImpl objects typed as
 * IWordHeaderDispatch. They are either created and run through createRunning or obtained from an
 * existing IUnknown through fromUnknown.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ChartImpl;
import unnamed.StringDecryptor;

public final class WordApplicationClass extends CoClass {
	
	public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

	public WordApplicationClass() {
	}

	public static IWordHeaderDispatch createRunning(ClsCtx cls) throws ComException {
		ChartImpl chart = new ChartImpl(CLASS_ID, cls);
		OleFunctions.oleRun(chart);
		return chart;
	}

	public WordApplicationClass(WordApplicationClass in) {
		super(in);
	}

	@Override
	public Object clone() {
		// Uses the copy constructor, so the clone keeps this class's runtime type.
		return new WordApplicationClass(this);
	}

	public CLSID getCLSID() {
		return CLASS_ID;
	}

	public static IWordHeaderDispatch fromUnknown(IUnknown unknown) throws ComException {
		// Built empty; queryInterface then fills it with the interface that matches its own IID
		// from the given object.
		ChartImpl chart = new ChartImpl();
		unknown.queryInterface(chart.getIID(), chart);
		return chart;
	}
}
