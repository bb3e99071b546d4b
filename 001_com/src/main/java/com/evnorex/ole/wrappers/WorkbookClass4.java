/*
 * Binds one CLSID to ObjectModelDispatch objects through two static factories. fromUnknown fills
 * an empty ObjectModelDispatchImpl by querying an IUnknown for its IID. createRemote builds an
 * ObjectModelDispatchImpl from the CLSID and a ClsCtx and puts it into the running state with
 * OleFunctions.oleRun.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ObjectModelDispatchImpl;
import unnamed.StringDecoder;

/**
 * WorkbookClass4 CoClass wrapper class
 */
public final class WorkbookClass4 extends CoClass {

    /**
     * Decoded at class initialization; both getCLSID and createRemote return or use this value.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));


    public WorkbookClass4() {
    }

    /**
     * Returns CLSID for this class
     * @return CLSID for this class
     */
    public CLSID getCLSID() {
        return classId;
    }

    public static ObjectModelDispatch fromUnknown(IUnknown unk) throws ComException {
        ObjectModelDispatchImpl instance = new ObjectModelDispatchImpl();
        unk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static ObjectModelDispatch createRemote(ClsCtx clsctx) throws ComException {
        ObjectModelDispatchImpl instance = new ObjectModelDispatchImpl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    /**
     * clone delegates to the copy constructor, which passes this instance to CoClass.
     */
    @Override
    public Object clone() {
        return new WorkbookClass4(this);
    }

    public WorkbookClass4(WorkbookClass4 other) {
        super(other);
    }
}
