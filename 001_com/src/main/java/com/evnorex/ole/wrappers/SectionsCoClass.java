/*
 * Creates or obtains COM objects seen through the Sections interface, backed by SectionsWrapper.
 * createInstance creates a new object with the static class ID in the given context and puts it in
 * the running state, while fromUnknown asks an existing object for the wrapper's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.SectionsWrapper;
import unnamed.StringDecryptor;

public final class SectionsCoClass extends CoClass {
    public SectionsCoClass(SectionsCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new SectionsCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    public SectionsCoClass() {
        super();
    }

    public static Sections createInstance(ClsCtx clsContext) throws ComException {
        SectionsWrapper wrapper = new SectionsWrapper(classId, clsContext);
        OleFunctions.oleRun(wrapper);
        return wrapper;
    }

    public static Sections fromUnknown(IUnknown sourceObject) throws ComException {
        SectionsWrapper wrapper = new SectionsWrapper();
        sourceObject.queryInterface(wrapper.getIID(), wrapper);
        return wrapper;
    }

    /**
     * This field is assigned only in the static block below, so it is set before any factory
     * method runs.
     */
    public static final CLSID classId;

    static {
        classId = CLSID.create(StringDecryptor.decryptXorString(""));
    }
}
