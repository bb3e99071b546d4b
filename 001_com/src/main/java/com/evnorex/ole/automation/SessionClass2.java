package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.WindowDispatchImpl;

public final class SessionClass2 extends CoClass {
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public CLSID getCLSID() {
        return classId;
    }

    public SessionClass2() {
    }

    public SessionClass2(SessionClass2 other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new SessionClass2(this);
    }

    public static WindowDispatch fromUnknown(IUnknown unknown) throws ComException {
        WindowDispatchImpl dispatch = new WindowDispatchImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public static WindowDispatch launch(ClsCtx context) throws ComException {
        WindowDispatchImpl dispatch;
        OleFunctions.oleRun(dispatch = new WindowDispatchImpl(classId, context));
        return dispatch;
    }
}
