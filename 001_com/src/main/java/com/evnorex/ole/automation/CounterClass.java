package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class CounterClass extends CoClass {
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public CounterClass() {
    }

    public static Counter launch(ClsCtx context) throws ComException {
        com.evnorex.automation.dispatch.DocumentWindow dispatch;
        OleFunctions.oleRun(dispatch = new com.evnorex.automation.dispatch.DocumentWindow(classId, context));
        return dispatch;
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static Counter fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.automation.dispatch.DocumentWindow dispatch = new com.evnorex.automation.dispatch.DocumentWindow();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public CounterClass(CounterClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new CounterClass(this);
    }
}
