/*
 * Creates or obtains COM objects of one coclass and returns them as AkDispatch references backed
 * by BaseObjectImpl. create starts a new instance from the class identifier in the requested
 * execution context, then calls OleFunctions.oleRun on it so the object is in the running state
 * before use. fromUnknown instead asks an existing IUnknown for the implementation's interface
 * through queryInterface. Both paths report failure as ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

/**
 * Class level constants and methods for instantiating COM instances of {@link com.evnorex.ole.automation.AkDispatch}.
 */
public final class ContextClass extends CoClass {


    /**
     * Class identifier that create passes to BaseObjectImpl and that getCLSID returns; built once
     * at class initialisation from the StringDecoder.decrypt result.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));
    //---[Constructors]---------------------------------------------------------------------------------------------//

    /**
     * Default constructor.
     */
    public ContextClass() {}

    /**
     * Copy constructor.
     */
    public ContextClass(ContextClass candidate) {
        super(candidate);
    }

    //---[API Methods]----------------------------------------------------------------------------------------------//
    /**
     * Class supports instantiation through {@link com.evnorex.automation.dispatch.BaseObjectImpl}.
     *
     * @throws com.jniwrapper.win32.com.ComException
     */
    public static AkDispatch create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.BaseObjectImpl result = new com.evnorex.automation.dispatch.BaseObjectImpl(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static AkDispatch fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.BaseObjectImpl result = new com.evnorex.automation.dispatch.BaseObjectImpl();
        // The wrapper is usable only after queryInterface fills it with the interface matching its
        // own IID; no new COM instance is created on this path.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    //---[API Accessors]--------------------------------------------------------------------------------------------//

    public CLSID getCLSID() {
        return ContextClass.CLSID;
    }

    @Override
    public Object clone() {
        return new ContextClass(this);
    }

}
