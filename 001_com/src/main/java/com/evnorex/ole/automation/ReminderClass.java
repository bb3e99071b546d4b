package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.NamedObject;

public final class ReminderClass extends CoClass {
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public static NamedObject launch(ClsCtx context) throws ComException {
        com.evnorex.automation.dispatch.NamedObject dispatch;
        OleFunctions.oleRun(dispatch = new com.evnorex.automation.dispatch.NamedObject(classId, context));
        return dispatch;
    }

    public ReminderClass() {
    }

    public ReminderClass(ReminderClass other) {
        super(other);
    }

    public static NamedObject fromUnknown(IUnknown unknown) throws ComException {
        com.evnorex.automation.dispatch.NamedObject dispatch = new com.evnorex.automation.dispatch.NamedObject();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public CLSID getCLSID() {
        return classId;
    }

    @Override
    public Object clone() {
        return new ReminderClass(this);
    }
}
