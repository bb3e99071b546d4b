package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentImpl2;
import unnamed.StringDecryptor;

public final class HandlerCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public HandlerCoClass() {
        super();
    }

    public static IWordBookmarkDispatch createInstance(ClsCtx cpf) throws ComException {
        DocumentImpl2 instance = new DocumentImpl2(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public HandlerCoClass(HandlerCoClass coClass) {
        super(coClass);
    }

    public static IWordBookmarkDispatch fromUnknown(IUnknown unknown) throws ComException {
        DocumentImpl2 coInstance = new DocumentImpl2();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    @Override
    public Object clone() {
        return new HandlerCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }
}
