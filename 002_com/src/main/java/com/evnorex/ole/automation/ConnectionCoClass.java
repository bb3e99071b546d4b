package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.EventObject;
import unnamed.StringDecryptor;

public final class ConnectionCoClass extends CoClass {

    public static final CLSID classId = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Constructor for ConnectionCoClass.
     *
     * @param coClass the CoClass
     */
    public ConnectionCoClass(ConnectionCoClass coClass) {
        super(coClass);
    }

    public CLSID getCLSID() {
        return classId;
    }


    public static IDocumentItem fromUnknown(IUnknown unknown) throws ComException {
        EventObject coInstance = new EventObject();
        unknown.queryInterface(coInstance.getIID(), coInstance);
        return coInstance;
    }

    /**
     * Creates default instance of ConnectionCoClass CoClass.
     */
    public ConnectionCoClass() {
        super();
    }

    @Override
    public Object clone() {
        return new ConnectionCoClass(this);
    }

    public static IDocumentItem createInstance(ClsCtx cpf) throws ComException {
        EventObject instance = new EventObject(classId, cpf);
        OleFunctions.oleRun(instance);
        return instance;
    }
}
