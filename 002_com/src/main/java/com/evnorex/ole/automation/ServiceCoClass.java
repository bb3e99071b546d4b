package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.AutomationObject;
import unnamed.StringDecryptor;

public final class ServiceCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Constructor for ServiceCoClass.
     *
     * @param coClass the CoClass
     */
    public ServiceCoClass(ServiceCoClass coClass) {
        super(coClass);
    }

    public static Document2 fromUnknown(IUnknown unknown) throws ComException {
        AutomationObject coInstance = new AutomationObject();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public static Document2 createInstance(ClsCtx cpf) throws ComException {
        AutomationObject instance = new AutomationObject(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }


    /**
     * Creates default instance of ServiceCoClass CoClass.
     */
    public ServiceCoClass() {
        super();
    }

    public CLSID getCLSID() {
        return classId;
    }

    @Override
    public Object clone() {
        return new ServiceCoClass(this);
    }

}
