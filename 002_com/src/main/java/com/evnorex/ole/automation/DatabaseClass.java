/*
 * Creates or obtains COM objects of one coclass as IPageSetup references backed by
 * ConnectionProxy. create builds a proxy from CLSID and the given execution context, then runs it
 * with OleFunctions.oleRun before returning it. fromUnknown queries an existing IUnknown for the
 * proxy's IID. Failures surface as ComException.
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
 * Class level constants and methods for instantiating COM instances of {@link com.evnorex.ole.automation.IPageSetup}.
 */
public final class DatabaseClass extends CoClass {

    /**
     * Class identifier shared by create and getCLSID, computed once at class initialisation.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));


    public static IPageSetup create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.ConnectionProxy result = new com.evnorex.automation.dispatch.ConnectionProxy(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static IPageSetup fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.ConnectionProxy result = new com.evnorex.automation.dispatch.ConnectionProxy();
        // The query uses the proxy's own IID, so the result refers to the object behind the given
        // IUnknown rather than to a new instance.
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public DatabaseClass() {}

    public DatabaseClass(DatabaseClass candidate) {
        super(candidate);
    }

    public CLSID getCLSID() {
        return DatabaseClass.CLSID;
    }

    @Override
    public Object clone() {
        return new DatabaseClass(this);
    }
}
