/*
 * Pairs a fixed CLSID with the ObjectHandleB wrapper, exposed as ExtendedObjectInterface.
 * fromUnknown wraps an object that already exists by querying it for the wrapper's IID, while
 * create instantiates the class in the given context and runs it through OleRun.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleB;
import unnamed.StringDecoder;

public final class ObjectCatalog extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    /**
     * Copy constructor; clone delegates here so copies keep the ObjectCatalog type.
     */
    public ObjectCatalog(final ObjectCatalog other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectCatalog(this);
    }

    public ObjectCatalog() {
        super();
    }

    public static ExtendedObjectInterface fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleB delegate = new ObjectHandleB();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public static ExtendedObjectInterface create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleB handle = new ObjectHandleB(classId, clsCtx);
        // Any ComException from OleRun propagates, and then no handle is returned to the caller.
        OleFunctions.oleRun(handle);
        return handle;
    }

    public CLSID getCLSID() {
        return classId;
    }

}
