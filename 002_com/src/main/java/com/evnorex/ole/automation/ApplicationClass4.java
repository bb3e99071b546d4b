package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentImpl;
import unnamed.StringDecryptor;

public final class ApplicationClass4 extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    public static TextDispatch createInstance(ClsCtx dwClsContext) throws ComException {
        final DocumentImpl t = new DocumentImpl(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(t);
        return t;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }

    public static TextDispatch fromUnknown(IUnknown obj) throws ComException {
        DocumentImpl dt = new DocumentImpl();
        obj.queryInterface(dt.getIID(), dt);
        return dt;
    }

    @Override
    public Object clone() {
        return new ApplicationClass4(this);
    }

    public ApplicationClass4(ApplicationClass4 other) {
        super(other);
    }

    public ApplicationClass4() {
    }
}
