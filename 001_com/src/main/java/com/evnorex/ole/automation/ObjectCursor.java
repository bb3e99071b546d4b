/*
 * Associates a fixed CLSID with ObjectHandleF, returned as FolderCollectionDispatch. fromUnknown
 * adapts an object obtained elsewhere by interface query; create makes a new instance under the
 * given ClsCtx and runs it with OleRun before returning it.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleF;
import unnamed.StringDecoder;

public final class ObjectCursor extends CoClass {

    public static final CLSID classId;

    static {
        // The CLSID is fixed at class initialization and shared by getCLSID and by every create
        // call.
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    public ObjectCursor(final ObjectCursor other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ObjectCursor(this);
    }

    public static FolderCollectionDispatch fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleF delegate = new ObjectHandleF();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public ObjectCursor() {
        super();
    }

    public static FolderCollectionDispatch create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleF element = new ObjectHandleF(classId, clsCtx);
        // The constructor has already created the object from classId and clsCtx; OleRun brings it
        // into the running state.
        OleFunctions.oleRun(element);
        return element;
    }

    public CLSID getCLSID() {
        return classId;
    }

}
