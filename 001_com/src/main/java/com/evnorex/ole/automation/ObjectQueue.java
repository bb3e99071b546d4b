/*
 * Attaches a fixed CLSID to ShapeDispatch2Impl, handed out as ShapeDispatch2. create instantiates
 * the class under the given context and runs it via OleRun; fromUnknown instead wraps an already
 * obtained object through an interface query.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.impl.ShapeDispatch2Impl;

public final class ObjectQueue extends CoClass {

    public static final CLSID classId;

    static {
        // Evaluated once when the class initializes; an exception here becomes a class
        // initialization error.
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public ObjectQueue() {
        super();
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static ShapeDispatch2 fromUnknown(final IUnknown unknown) throws ComException {
        final ShapeDispatch2Impl delegate = new ShapeDispatch2Impl();
        // The delegate begins empty and receives the interface from unknown through this query.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public static ShapeDispatch2 create(final ClsCtx clsCtx) throws ComException {
        final ShapeDispatch2Impl handle = new ShapeDispatch2Impl(classId, clsCtx);
        OleFunctions.oleRun(handle);
        return handle;
    }

    @Override
    public Object clone() {
        return new ObjectQueue(this);
    }

    public ObjectQueue(final ObjectQueue other) {
        super(other);
    }

}
