/*
 * Connects a fixed CLSID with TextRange, which callers see as Settings. fromUnknown wraps an
 * object held elsewhere through an interface query, and create makes a new instance in the chosen
 * context and runs it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.TextRange;
import unnamed.StringDecoder;

public final class ObjectTracker extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static Settings fromUnknown(final IUnknown unknown) throws ComException {
        final TextRange delegate = new TextRange();
        // The empty TextRange receives the interface pointer queried from unknown.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public ObjectTracker(final ObjectTracker other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectTracker(this);
    }

    public ObjectTracker() {
        super();
    }

    public static Settings create(final ClsCtx clsCtx) throws ComException {
        final TextRange handle = new TextRange(classId, clsCtx);
        // OleRun moves the new object into the running state before it is returned.
        OleFunctions.oleRun(handle);
        return handle;
    }

}
