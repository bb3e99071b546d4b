/*
 * Binds a fixed CLSID to EbDispatch, and both factories return that concrete EbDispatch type
 * directly rather than a separate interface. fromUnknown queries an existing object for
 * EbDispatch's IID, and create instantiates the class in the requested context and then runs it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class ObjectHandler extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public ObjectHandler(final ObjectHandler other) {
        super(other);
    }

    public CLSID getCLSID() {
        return classId;
    }

    @Override
    public Object clone() {
        return new ObjectHandler(this);
    }

    public ObjectHandler() {
        super();
    }

    public static EbDispatch fromUnknown(final IUnknown unknown) throws ComException {
        final EbDispatch delegate = new EbDispatch();
        // queryInterface fills the empty delegate with the matching interface taken from unknown.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public static EbDispatch create(final ClsCtx clsCtx) throws ComException {
        final EbDispatch handle = new EbDispatch(classId, clsCtx);
        // OleRun runs the newly created object; a ComException from it stops the handle from being
        // returned.
        OleFunctions.oleRun(handle);
        return handle;
    }

}
