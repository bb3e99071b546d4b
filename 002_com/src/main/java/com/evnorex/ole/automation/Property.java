/*
 * Creates or obtains COM objects of one coclass as VariantDispatch references backed by
 * VariantLookupWrapper. create constructs the wrapper from CLSID and a ClsCtx, then calls
 * OleFunctions.oleRun so the object is running before it is returned. fromUnknown instead queries
 * an existing IUnknown with the wrapper's IID. Any COM failure reaches the caller as ComException.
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
 * Class level constants and methods for instantiating COM instances of {@link com.evnorex.ole.automation.VariantDispatch}.
 */
public final class Property extends CoClass {


    /**
     * Class identifier shared by create and getCLSID, computed once at class initialisation from
     * StringDecoder.decrypt.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));


    public static VariantDispatch create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.VariantLookupWrapper result = new com.evnorex.automation.dispatch.VariantLookupWrapper(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static VariantDispatch fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.VariantLookupWrapper result = new com.evnorex.automation.dispatch.VariantLookupWrapper();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public Property() {}

    public Property(Property candidate) {
        super(candidate);
    }

    public CLSID getCLSID() {
        return Property.CLSID;
    }

    @Override
    public Object clone() {
        return new Property(this);
    }
}
