package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.SlotDispatch;
import unnamed.StringDecryptor;

public final class ReportCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public CLSID getCLSID() {
        return classId;
    }


    public ReportCoClass(ReportCoClass coClass) {
        super(coClass);
    }


    public static ItemSet fromUnknown(IUnknown unknown) throws ComException {
        SlotDispatch coInstance = new SlotDispatch();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public ReportCoClass() {
        super();
    }

    public static ItemSet createInstance(ClsCtx cpf) throws ComException {
        SlotDispatch instance = new SlotDispatch(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new ReportCoClass(this);
    }

}
