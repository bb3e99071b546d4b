/*
 * WorkbookClass2 is a factory for one COM class whose wrapper is impl.WorksheetObject, returned as
 * Row. attach binds to an existing object through queryInterface, and createInstance creates and
 * runs a new object. Both depend on the single static CLASS_ID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;

public final class WorkbookClass2 extends CoClass {
    /**
     * Computed once at class load from StringDecryptor.decryptXorString.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    // Constructor
    public WorkbookClass2() {
    }

    public WorkbookClass2(WorkbookClass2 instance) {
        super(instance);
    }

    /**
     * Going through the copy constructor keeps the WorkbookClass2 type for the clone.
     */
    public Object clone() {
        return new WorkbookClass2(this);
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    /**
     * The empty WorksheetObject is filled in place by queryInterface using its own IID. If that
     * fails, ComException propagates and nothing is returned.
     */
    public static Row attach(IUnknown instance) throws ComException {
        com.evnorex.ole.wrappers.impl.WorksheetObject dispatch = new com.evnorex.ole.wrappers.impl.WorksheetObject();
        instance.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    /**
     * Creation uses CLASS_ID in the given context, and OleFunctions.oleRun puts the object in the
     * running state before it is returned.
     */
    public static Row createInstance(ClsCtx clsContext) throws ComException {
        com.evnorex.ole.wrappers.impl.WorksheetObject dispatch = new com.evnorex.ole.wrappers.impl.WorksheetObject(CLASS_ID, clsContext);
        OleFunctions.oleRun(dispatch);
        return dispatch;
    }

}
