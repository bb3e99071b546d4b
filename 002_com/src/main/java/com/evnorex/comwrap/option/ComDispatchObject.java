/*
 * Final subclass of DispatchImplBase that adds no state or behavior. Every constructor forwards to
 * the matching base constructor, and getIID is inherited, so it reports the base class's IID.
 */
package com.evnorex.comwrap.option;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.evnorex.automation.items.DispatchImplBase;

public final class ComDispatchObject extends DispatchImplBase {
    public ComDispatchObject() {
    }

    /**
     * Overridden so the copy is a ComDispatchObject rather than a DispatchImplBase.
     */
    public Object clone() {
        return new ComDispatchObject(this);
    }

    /**
     * This constructor also serves clone, since the object being copied is an IUnknownImpl.
     */
    public ComDispatchObject(IUnknownImpl unknown) throws ComException {
    super(unknown);
}

    public ComDispatchObject(CLSID classID, IUnknownImpl controllingUnknown, ClsCtx clsctx)
        throws ComException {
    super(classID, controllingUnknown, clsctx);
}

    public ComDispatchObject(CLSID clsid, ClsCtx clsctx)
        throws ComException {
    super(clsid, clsctx);
}
}
