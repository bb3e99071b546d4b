/*
 * Links a fixed CLSID to DocumentPropertiesImpl, returned through the DocumentProperties
 * interface. Either an existing object is queried for the implementation's IID, or a new instance
 * is created in the requested ClsCtx and then run through OleRun.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;
import com.evnorex.ole.automation.impl.DocumentPropertiesImpl;

public final class ObjectPool extends CoClass {

    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecoder.decryptXorString(""));
    }

    /**
     * Copy constructor behind clone, so copies stay ObjectPool instances.
     */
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
        final DocumentPropertiesImpl delegate = new DocumentPropertiesImpl();
        unknown.queryInterface(delegate.getIID(), delegate);
        return delegate;
    }

    public static DocumentProperties create(final ClsCtx clsCtx) throws ComException {
        final DocumentPropertiesImpl handle = new DocumentPropertiesImpl(classId, clsCtx);
        // A ComException from OleRun leaves the method without returning the handle.
        OleFunctions.oleRun(handle);
        return handle;
    }

}
