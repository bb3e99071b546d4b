/*
 * Couples a fixed CLSID with ObjectHandleE, which callers receive as SheetInterface. New instances
 * come from create, which builds the object in the given ClsCtx and runs it; existing objects are
 * adapted by fromUnknown through an interface query.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectHandleE;
import unnamed.StringDecoder;

public final class ObjectRegistry extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    @Override
    public Object clone() {
        return new ObjectRegistry(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    public ObjectRegistry() {
        super();
    }

    public static SheetInterface create(final ClsCtx clsCtx) throws ComException {
        final ObjectHandleE element = new ObjectHandleE(classId, clsCtx);
        // OleRun brings the created object into the running state before the caller sees it.
        OleFunctions.oleRun(element);
        return element;
    }

    public static SheetInterface fromUnknown(final IUnknown unknown) throws ComException {
        final ObjectHandleE delegate = new ObjectHandleE();
        // Queries unknown for ObjectHandleE's IID, filling the empty delegate.
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public ObjectRegistry(final ObjectRegistry other) {
        super(other);
    }

}
