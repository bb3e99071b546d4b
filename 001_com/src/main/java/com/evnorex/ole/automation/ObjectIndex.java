/*
 * Connects a fixed CLSID to ComDispatchWrapper, which callers see as DocumentDispatch. fromUnknown
 * adapts an object obtained elsewhere by asking it for the wrapper's interface; create starts a
 * fresh instance in the chosen ClsCtx and runs it with OleRun.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.automation.dispatch.ComDispatchWrapper;

public final class ObjectIndex extends CoClass {

    public static final CLSID classId;

    static {
        // Set once during class initialization and read by both getCLSID and create.
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static DocumentDispatch fromUnknown(final IUnknown unknown) throws ComException {
        final ComDispatchWrapper delegate = new ComDispatchWrapper();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public ObjectIndex() {
        super();
    }

    public static DocumentDispatch create(final ClsCtx clsCtx) throws ComException {
        final ComDispatchWrapper handle = new ComDispatchWrapper(classId, clsCtx);
        // Any ComException from OleRun propagates, in which case the created handle is never
        // returned.
        OleFunctions.oleRun(handle);
        return handle;
    }

    public ObjectIndex(final ObjectIndex other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectIndex(this);
    }

}
