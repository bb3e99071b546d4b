/*
 * Gives a typed Java wrapper to a dispatch interface that adds no slot calls of its own. Besides
 * its constructors and clone, it only reports its interface identifier, so every call goes through
 * what IDispatchImpl already provides.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.MarkerDispatch;

public final class SelectionDispatch2 extends IDispatchImpl implements MarkerDispatch {
    
    public static final String programId = unnamed.StringDecryptor.decryptXorString("");
    /**
     * Created once when the class loads, so every getIID call returns this same instance.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    /**
     * Returns the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public SelectionDispatch2() {
    }

    public SelectionDispatch2(CLSID coClass, IUnknownImpl server, ClsCtx clsContext) throws ComException {
        super(coClass, server, clsContext);
    }

    protected SelectionDispatch2(IUnknownImpl server) throws ComException {
        super(server);
    }

    public SelectionDispatch2(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    public SelectionDispatch2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /**
     * Clones this.
     */
    public Object clone() {
        // Builds a new SelectionDispatch2 from this one through a constructor instead of
        // Object.clone.
        return new SelectionDispatch2(this);
    }

}
