/*
 * Opens a COM class either by creating and running a new instance or by querying an existing
 * IUnknown, returning a StreamDispatch wrapper typed as TextRange in both cases. Instances of the
 * class itself only report CLASS_ID and support copying.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.StreamDispatch;
import unnamed.StringDecryptor;

public final class OutlookApplicationClass extends CoClass
{
    /**
     * Resolved once when the class loads; create passes it to the wrapper and getCLSID returns it.
     */
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));
    public OutlookApplicationClass()
    {
    }

    public static TextRange fromUnknown(IUnknown inputObject) throws ComException
    {
        StreamDispatch val = new StreamDispatch();
        // Fills val in place with the interface matching its IID; a ComException here propagates
        // to the caller.
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }

    public OutlookApplicationClass(OutlookApplicationClass src)
    {
        super(src);
    }

    @Override
    public Object clone()
    {
        return new OutlookApplicationClass(this);
    }

    public static TextRange create(ClsCtx dwClsContext) throws ComException
    {
        StreamDispatch disp = new StreamDispatch(CLASS_ID, dwClsContext);
        OleFunctions.oleRun(disp);
        return disp;
    }

    /**
     * Returns a globally unique identifier of the class.
     *
     * @return CLSID -- unique class identifier.
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }
}
