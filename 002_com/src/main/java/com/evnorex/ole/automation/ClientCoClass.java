package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ShellDispatch;
import unnamed.StringDecryptor;

public final class ClientCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public static ComOutlookItem createInstance(ClsCtx cpf) throws ComException {
        ShellDispatch _instance_ = new ShellDispatch(classId, cpf);
        OleFunctions.oleRun(_instance_);
        return _instance_;
    }

    @Override
    public Object clone() {
        return new ClientCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    /**
     * Constructor for ClientCoClass.
     *
     * @param coClass the CoClass
     */
    public ClientCoClass(ClientCoClass coClass) {
        super(coClass);
    }

    /**
     * Creates default instance of ClientCoClass CoClass.
     */
    public ClientCoClass() {
        super();
    }

    public static ComOutlookItem fromUnknown(IUnknown unknown) throws ComException {
        ShellDispatch coInstance = new ShellDispatch();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

}
