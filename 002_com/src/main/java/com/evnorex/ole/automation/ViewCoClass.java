package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.TextProxy;
import unnamed.StringDecryptor;

public final class ViewCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public static TextProvider createInstance(ClsCtx cpf) throws ComException {
        TextProxy instance = new TextProxy(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new ViewCoClass(this);
    }

    public ViewCoClass() {
        super();
    }

    public static TextProvider fromUnknown(IUnknown unknown) throws ComException {
        TextProxy coInstance = new TextProxy();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public CLSID getCLSID() {
        return classId;
    }

    public ViewCoClass(ViewCoClass coClass) {
        super(coClass);
    }

}
