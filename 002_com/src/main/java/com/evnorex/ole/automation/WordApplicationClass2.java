/*
 * Reaches one COM class through a DocumentWrapper exposed as VbDispatch, either by creating and
 * running a new instance from CLASS_ID or by querying an existing IUnknown. The class's own
 * instances just carry the identifier and can be copied.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.DocumentWrapper;
import unnamed.StringDecryptor;

public final class WordApplicationClass2 extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Returns a globally unique identifier of the class.
     *
     * @return CLSID -- unique class identifier.
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public WordApplicationClass2()
    {
    }
    
    public WordApplicationClass2(WordApplicationClass2 src)
    {
        super(src);
    }

    public static VbDispatch fromUnknown(IUnknown inputObject) throws ComException
    {
        DocumentWrapper val = new DocumentWrapper();
        // The no-argument wrapper is created first so its IID can name the interface to request.
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }

    @Override
    public Object clone()
    {
        return new WordApplicationClass2(this);
    }

    public static VbDispatch create(ClsCtx dwClsContext) throws ComException
    {
        DocumentWrapper disp = new DocumentWrapper(CLASS_ID, dwClsContext);
        // Brings the created object into the running state before returning it.
        OleFunctions.oleRun(disp);
        return disp;
    }
}
