package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ValueWrapper;
import unnamed.StringDecryptor;

public final class FolderCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public FolderCoClass() {
        super();
    }

    public CLSID getCLSID() {
        return classId;
    }

    public FolderCoClass(FolderCoClass coClass) {
        super(coClass);
    }

    @Override
    public Object clone() {
        return new FolderCoClass(this);
    }

    public static VariantHolder2 fromUnknown(IUnknown unknown) throws ComException {
        ValueWrapper coInstance = new ValueWrapper();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public static VariantHolder2 createInstance(ClsCtx cpf) throws ComException {
        ValueWrapper instance = new ValueWrapper(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

}
