package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ItemDispatch3Impl;

public final class PaneClass extends CoClass {
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public PaneClass() {
    }

    @Override
    public Object clone() {
        return new PaneClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    public PaneClass(PaneClass other) {
        super(other);
    }

    public static ItemDispatch3 launch(ClsCtx context) throws ComException {
        ItemDispatch3Impl dispatch;
        OleFunctions.oleRun(dispatch = new ItemDispatch3Impl(classId, context));
        return dispatch;
    }

    public static ItemDispatch3 fromUnknown(IUnknown unknown) throws ComException {
        ItemDispatch3Impl dispatch = new ItemDispatch3Impl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }
}
