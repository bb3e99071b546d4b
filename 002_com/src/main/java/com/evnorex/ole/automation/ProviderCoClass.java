package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.Lists;

public final class ProviderCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public static Comment fromUnknown(IUnknown unknown) throws ComException {
        Lists coInstance = new Lists();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public ProviderCoClass() {
        super();
    }

    public ProviderCoClass(ProviderCoClass coClass) {
        super(coClass);
    }


    @Override
    public Object clone() {
        return new ProviderCoClass(this);
    }

    public static Comment createInstance(ClsCtx cpf) throws ComException {
        Lists instance = new Lists(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }

}
