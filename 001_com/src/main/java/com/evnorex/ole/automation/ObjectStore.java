/*
 * Binds a fixed CLSID to ObjectHandleC, returned as StoreDispatch. create instantiates the class
 * in the given ClsCtx and runs it via OleRun; fromUnknown adapts an already obtained object by
 * querying it for the handle's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleC;
import unnamed.StringDecoder;

public final class ObjectStore extends CoClass {

    public static final CLSID classId;

    static {
        // Fixed at class initialization; every create call uses this same CLSID.
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    public ObjectStore(final ObjectStore other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectStore(this);
    }

    public ObjectStore() {
        super();
    }

    public static StoreDispatch create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleC handle = new ObjectHandleC(classId, clsCtx);
        // If OleRun throws ComException, the created handle is not returned.
        OleFunctions.oleRun(handle);
        return handle;
    }

    public static StoreDispatch fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleC delegate = new ObjectHandleC();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

}
