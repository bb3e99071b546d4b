/*
 * Creates or obtains COM objects of one coclass as ISelection references backed by ValueProxy.
 * create builds a proxy from CLSID and a ClsCtx and runs it through OleFunctions.oleRun, while
 * fromUnknown queries an existing IUnknown for the proxy's IID. Either can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class StyleOptions extends CoClass {

    /**
     * Class identifier shared by create and getCLSID, computed once at class initialisation.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));


    public StyleOptions() {
        super();
    }

    public CLSID getCLSID() {
        return StyleOptions.CLSID;
    }

    @Override
    public Object clone() {
        return new StyleOptions(this);
    }

    public static ISelection create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.ValueProxy result = new com.evnorex.automation.dispatch.ValueProxy(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static ISelection fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.ValueProxy result = new com.evnorex.automation.dispatch.ValueProxy();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    /**
     * Copy constructor that clone relies on.
     */
    public StyleOptions(StyleOptions candidate) {
        super(candidate);
    }
}
