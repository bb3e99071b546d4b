package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * A dispatch object of the Office object model, held by pointer in vtable calls; the same COM type as OfficeConstants.
 */
public class CollectionObject extends OfficeConstants {

    public CollectionObject() {
    }

    public CollectionObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public CollectionObject(IUnknown that) throws ComException {
        super(that);
    }

    public CollectionObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public CollectionObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Object clone() {
        return new CollectionObject(this);
    }
}
