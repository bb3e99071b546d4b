/*
 * Ties a fixed CLSID to ObjectViewHandle, exposed as ObjectView. create produces a new running
 * instance in the given ClsCtx, while fromUnknown adapts an object the caller already holds by
 * querying it for the handle's interface.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.impl.ObjectViewHandle;

public final class ObjectSession extends CoClass {

    public static final CLSID classId;

    static {
        // Computed once at class load and shared by getCLSID and create.
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    public ObjectSession(final ObjectSession other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectSession(this);
    }

    public ObjectSession() {
        super();
    }

    public static ObjectView create(final ClsCtx clsCtx) throws ComException {
        final ObjectViewHandle element = new ObjectViewHandle(classId, clsCtx);
        // Any ComException thrown by OleRun propagates, and the handle is then not returned.
        OleFunctions.oleRun(element);
        return element;
    }

    public static ObjectView fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectViewHandle delegate = new ObjectViewHandle();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

}
