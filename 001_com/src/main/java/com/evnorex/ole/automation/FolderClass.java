package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ContactItemClass;
import unnamed.StringDecryptor;

public final class FolderClass extends CoClass {

    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));

    public static ApplicationDispatch2 createInstance(ClsCtx clsCtx) throws ComException {
        ContactItemClass instance = new ContactItemClass(clsid, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return clsid;
    }

    public FolderClass() {
    }

    public static ApplicationDispatch2 fromUnknown(IUnknown unknown) throws ComException {
        ContactItemClass instance = new ContactItemClass();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public FolderClass(FolderClass folderClass) {
        super(folderClass);
    }

    @Override
    public Object clone() {
        return new FolderClass(this);
    }
}
