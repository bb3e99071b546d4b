/*
 * Binds one COM class identifier to the WorkbookDispatchImpl wrapper, returned as a
 * WorkbookDispatch. createInstance builds the wrapper from the CLSID and the caller's ClsCtx, then
 * runs it with OleFunctions.oleRun. fromUnknown builds an empty wrapper and lets an existing
 * IUnknown fill it through queryInterface, using the wrapper's IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;

public final class FormCoClass extends CoClass {

    /**
     * Computed once at class load from StringDecryptor.decryptXorString and shared by all
     * instances.
     */
    public static final CLSID CLSID_FORM = CLSID.create(StringDecryptor.decryptXorString(""));

    public FormCoClass() {
    }

    public FormCoClass(FormCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new FormCoClass(this);
    }

    public CLSID getCLSID() {
        return CLSID_FORM;
    }

    public static WorkbookDispatch createInstance(ClsCtx clsctx) throws ComException {
        WorkbookDispatchImpl objectList = new WorkbookDispatchImpl(CLSID_FORM, clsctx);
        OleFunctions.oleRun(objectList);
        return objectList;
    }

    public static WorkbookDispatch fromUnknown(IUnknown iunknown) throws ComException {
        WorkbookDispatchImpl objectList = new WorkbookDispatchImpl();
        iunknown.queryInterface(objectList.getIID(), objectList);
        return objectList;
    }
}
