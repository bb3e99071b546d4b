/*
 * Creates or obtains COM objects of one coclass as ComDocumentView references backed by
 * DocumentProxy2. create builds the proxy from CLSID and a ClsCtx, then runs it with
 * OleFunctions.oleRun before returning it. fromUnknown queries an existing IUnknown with the
 * proxy's IID and creates no new instance. Either path can throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class ToolClass extends CoClass {

    /**
     * Class identifier shared by create and getCLSID, computed once at class initialisation.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));


    public static ComDocumentView create(ClsCtx clsctx) throws ComException{
        com.evnorex.automation.dispatch.DocumentProxy2 result = new com.evnorex.automation.dispatch.DocumentProxy2(CLSID, clsctx);
        OleFunctions.oleRun(result);
        return result;
    }

    public static ComDocumentView fromUnknown(IUnknown unknown) throws ComException{
        com.evnorex.automation.dispatch.DocumentProxy2 result = new com.evnorex.automation.dispatch.DocumentProxy2();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    public ToolClass() {}

    public ToolClass(ToolClass candidate) {
        super(candidate);
    }

    public CLSID getCLSID() {
        return ToolClass.CLSID;
    }

    @Override
    public Object clone() {
        return new ToolClass(this);
    }
}
