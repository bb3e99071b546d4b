package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.PropertyProxy;
import unnamed.StringDecryptor;

public final class MonitorCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Constructor for MonitorCoClass.
     *
     * @param coClass the CoClass
     */
    public MonitorCoClass(MonitorCoClass coClass) {
        super(coClass);
    }


    @Override
    public Object clone() {
        return new MonitorCoClass(this);
    }

    public static Member fromUnknown(IUnknown unknown) throws ComException {
        PropertyProxy coInstance = new PropertyProxy();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    /**
     * Creates default instance of MonitorCoClass CoClass.
     */
    public MonitorCoClass() {
        super();
    }

    public static Member createInstance(ClsCtx cpf) throws ComException {
        PropertyProxy instance = new PropertyProxy(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    public CLSID getCLSID() {
        return classId;
    }

}
