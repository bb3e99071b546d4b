package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class ViewClass extends CoClass {

    /**
     * Class identifier shared by create and getCLSID, computed once at class initialisation.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));


    /**
     * Creates or obtains COM objects of one coclass as FlagDispatch references backed by
     * ViewportImpl. create builds the implementation from CLSID and a ClsCtx, then runs it with
     * OleFunctions.oleRun before returning it. fromUnknown queries an existing IUnknown with the
     * implementation's IID, reaching an existing object rather than creating one. Either path can
     * throw ComException.
     */
    public static FlagDispatch create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.ViewportImpl result = new com.evnorex.automation.dispatch.ViewportImpl(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static FlagDispatch fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.ViewportImpl result = new com.evnorex.automation.dispatch.ViewportImpl();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public ViewClass() {}

    public ViewClass(ViewClass candidate) {
        super(candidate);
    }

    public CLSID getCLSID() {
        return ViewClass.CLSID;
    }

    @Override
    public Object clone() {
        return new ViewClass(this);
    }
}
