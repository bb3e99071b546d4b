/*
 * Ties one CLSID to the ObjectHandleA wrapper, handed out as ItemAccessor, and gives two ways to
 * reach it: query an existing COM object for the wrapper's interface, or create a new instance and
 * run it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleA;
import unnamed.StringDecoder;

public final class ObjectBrowser extends CoClass {

    public static final CLSID classId;

    static {
        // Computed once at class load; an exception here surfaces as a class initialization error
        // and leaves the class unusable.
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static ItemAccessor fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleA delegate = new ObjectHandleA();
        // The wrapper starts empty and receives the interface pointer through this query.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public ObjectBrowser() {
        super();
    }

    public ObjectBrowser(final ObjectBrowser other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectBrowser(this);
    }

    public static ItemAccessor create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleA handle = new ObjectHandleA(classId, clsCtx);
        // OleRun puts the newly created object into the running state before it is returned.
        OleFunctions.oleRun(handle);
        return handle;
    }

}
