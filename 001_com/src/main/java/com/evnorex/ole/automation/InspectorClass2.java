package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.automation.impl.ObjectAccessorImpl;

public final class InspectorClass2 extends CoClass {
    public static final CLSID classId = CLSID.create(unnamed.StringDecryptor.decryptXorString(""));

    public static ObjectAccessor fromUnknown(IUnknown unknown) throws ComException {
        ObjectAccessorImpl dispatch = new ObjectAccessorImpl();
        unknown.queryInterface(dispatch.getIID(), dispatch);
        return dispatch;
    }

    public InspectorClass2() {
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static ObjectAccessor launch(ClsCtx context) throws ComException {
        ObjectAccessorImpl dispatch;
        OleFunctions.oleRun(dispatch = new ObjectAccessorImpl(classId, context));
        return dispatch;
    }

    @Override
    public Object clone() {
        return new InspectorClass2(this);
    }

    public InspectorClass2(InspectorClass2 other) {
        super(other);
    }
}
