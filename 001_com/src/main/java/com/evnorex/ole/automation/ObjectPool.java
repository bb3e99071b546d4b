package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleL;
import unnamed.StringDecoder;

public final class ObjectPool extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public ObjectPool(final ObjectPool other) {
        super(other);
    }

    public ObjectPool() {
        super();
    }

    @Override
    public Object clone() {
        return new ObjectPool(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static DocumentProperties fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleL delegate = new ObjectHandleL();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public static DocumentProperties create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleL handle = new ObjectHandleL(classId, clsCtx);
        OleFunctions.oleRun(handle);
        return handle;
    }

}
