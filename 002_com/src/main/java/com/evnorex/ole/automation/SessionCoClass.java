package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ExtendedDispatch;
import unnamed.StringDecryptor;

public final class SessionCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public CLSID getCLSID() {
        return classId;
    }

    public SessionCoClass(SessionCoClass coClass) {
        super(coClass);
    }

    public SessionCoClass() {
        super();
    }

    public static IItem fromUnknown(IUnknown unknown) throws ComException {
        ExtendedDispatch coInstance = new ExtendedDispatch();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public static IItem createInstance(ClsCtx cpf) throws ComException {
        ExtendedDispatch instance = new ExtendedDispatch(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new SessionCoClass(this);
    }
}
