/*
 * Creates or obtains COM objects of one coclass as IUnknownList references backed by
 * UnknownCollection. create constructs the collection from CLSID and a ClsCtx and runs it with
 * OleFunctions.oleRun before returning it. fromUnknown obtains the interface from an existing
 * IUnknown through queryInterface with the collection's IID. Both throw ComException when the COM
 * call fails.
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
 * Class level constants and methods for instantiating COM instances of {@link com.evnorex.ole.automation.IUnknownList}.
 */
public final class RangeObject extends CoClass {

    //---[Constants]------------------------------------------------------------------------------------------------//

    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    //---[Constructors]---------------------------------------------------------------------------------------------//

    public RangeObject() {}

    public RangeObject(RangeObject candidate) {
        super(candidate);
    }

    /**
     * Returns the static CLSID, so every instance and copy reports the same class identifier.
     */
    public CLSID getCLSID() {
        return RangeObject.CLSID;
    }

    @Override
    public Object clone() {
        return new RangeObject(this);
    }

    /**
     * The ClsCtx chooses the execution context in which COM creates the object, and it is passed
     * unchanged to the UnknownCollection constructor.
     */
    public static IUnknownList create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.UnknownCollection result = new com.evnorex.automation.dispatch.UnknownCollection(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static IUnknownList fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.UnknownCollection result = new com.evnorex.automation.dispatch.UnknownCollection();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }
}
