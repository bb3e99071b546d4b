/*
 * Pairs a constant CLSID with a ComArrayHolder proxy returned as a Document2Collection.
 * createRunning creates and runs a new instance in the requested class context. fromUnknown adapts
 * an existing COM object by querying it for the proxy's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComArrayHolder;

public final class ColumnSet extends CoClass {
	
	/**
	 * Class identifier, created once when the class loads; used both for object creation and by
	 * getCLSID.
	 */
	public static final CLSID clsid = CLSID.create(unnamed.StringDecryptor.decrypt(""));
	
	public ColumnSet() {
	}
	
	public static Document2Collection createRunning(ClsCtx context) throws ComException {
		ComArrayHolder proxy = new ComArrayHolder(clsid, context);
	 
	    // oleRun switches the freshly created object to the running state; an error here
	    // propagates as ComException.
	    OleFunctions.oleRun(proxy);
	    return proxy;
	}
	
	public static Document2Collection fromUnknown(IUnknown comObject) throws ComException {
	    ComArrayHolder proxy = new ComArrayHolder();
	    // queryInterface writes the requested interface into proxy, so the proxy returned is bound
	    // to comObject.
	    comObject.queryInterface(proxy.getIID(), proxy);
	    return proxy;
	}
	
	public ColumnSet(ColumnSet other) {
	    super(other);
	}
	
	public CLSID getCLSID() {
	    return clsid;
	}
	
	@Override
	public Object clone() {
	    return new ColumnSet(this);
	}

}
