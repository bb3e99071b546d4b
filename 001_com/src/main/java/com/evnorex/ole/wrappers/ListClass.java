/*
 * Factory for one COM class exposed through ISelectionDispatch: create starts a new ListObject
 * from the static clsid and the given context and runs it, while wrap binds a ListObject to an
 * existing object by interface query.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ListObject;
import unnamed.StringDecryptor;

public final class ListClass extends CoClass {
    
    public static ISelectionDispatch create(ClsCtx clsctx) throws ComException {
        ListObject iselectiondispatch = new ListObject(clsid, clsctx);
        OleFunctions.oleRun(iselectiondispatch);
        return iselectiondispatch;
    }
    
    /**
     * Nothing is created here; the existing object decides whether it supports the wrapper's IID.
     */
    public static ISelectionDispatch wrap(IUnknown unknown) throws ComException {
        ListObject iselectiondispatch = new ListObject();
        unknown.queryInterface(iselectiondispatch.getIID(), iselectiondispatch);
        return iselectiondispatch;
    }

    public ListClass() {
    }

    public ListClass(ListClass another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new ListClass(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }
    
    /**
     * This field is initialised before any static method of the class can run, so create sees it
     * set.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
