package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ExplorerClass2 extends CoClass {
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public CLSID getCLSID() {
        return classId;
    }

    public ExplorerClass2(ExplorerClass2 other) {
        super(other);
    }

    public ExplorerClass2() {
    }

    public static ExtendedDispatch launch(ClsCtx context) throws ComException {
        com.evnorex.automation.dispatch.RangeBounds dispatch;
        OleFunctions.oleRun(dispatch = new com.evnorex.automation.dispatch.RangeBounds(classId, context));
        return dispatch;
    }

    @Override
    public Object clone() {
        return new ExplorerClass2(this);
    }

    public static ExtendedDispatch fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.automation.dispatch.RangeBounds dispatch = new com.evnorex.automation.dispatch.RangeBounds();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }
}
