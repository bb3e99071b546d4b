package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleI;
import unnamed.StringDecoder;

public final class ObjectQueue extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public ObjectQueue() {
        super();
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static ShapeDispatch2 fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleI delegate = new ObjectHandleI();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public static ShapeDispatch2 create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleI handle = new ObjectHandleI(classId, clsCtx);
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
