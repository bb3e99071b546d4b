package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ComCollectionWrapper;
import unnamed.StringDecryptor;

public final class ListCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public static ListInterface fromUnknown(IUnknown unknown) throws ComException {
        ComCollectionWrapper coInstance = new ComCollectionWrapper();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    public ListCoClass() {
        super();
    }

    public ListCoClass(ListCoClass coClass) {
        super(coClass);
    }

    @Override
    public Object clone() {
        return new ListCoClass(this);
    }

    public CLSID getCLSID() {
        return classId;
    }

    public static ListInterface createInstance(ClsCtx cpf) throws ComException {
        ComCollectionWrapper instance = new ComCollectionWrapper(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

}
