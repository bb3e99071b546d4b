package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ObjectDispatch3;
import unnamed.StringDecryptor;

public final class StreamCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    public CLSID getCLSID() {
        return classId;
    }

    public static SessionHandle createInstance(ClsCtx cpf) throws ComException {
        ObjectDispatch3 instance = new ObjectDispatch3(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * Creates default instance of StreamCoClass CoClass.
     */
    public StreamCoClass() {
        super();
    }

    public static SessionHandle fromUnknown(IUnknown unknown) throws ComException {
        ObjectDispatch3 coInstance = new ObjectDispatch3();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    @Override
    public Object clone() {
        return new StreamCoClass(this);
    }

    public StreamCoClass(StreamCoClass coClass) {
        super(coClass);
    }
}
