/*
 * Produces Application2 objects in two ways. create starts a new instance of the class named by
 * CLASS_ID and puts it in the running state. bind wraps an IUnknown the caller already holds by
 * asking it for ApplicationImpl2's interface. Both methods return the ApplicationImpl2 typed as
 * Application2.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ApplicationImpl2;
import unnamed.StringDecoder;

public final class ApplicationClass5
    extends CoClass
{

    /**
     * Computed once, at class load, from StringDecoder.decryptXorString; getCLSID and create both
     * read it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new ApplicationClass5(this);
    }

    public ApplicationClass5()
    {
    }

    public ApplicationClass5(ApplicationClass5 anotherObject)
    {
        super(anotherObject);
    }

    public static Application2 create(ClsCtx clsCtx)
        throws ComException
    {
        ApplicationImpl2 result =
            new ApplicationImpl2(CLASS_ID, clsCtx);
        // OleRun puts the new object into the running state before it is returned; if this call
        // throws, result is never handed to the caller.
        OleFunctions.oleRun(result);
        return result;
    }

    public static Application2 bind(IUnknown unk)
        throws ComException
    {
        ApplicationImpl2 nativeObject =
            new ApplicationImpl2();
        // queryInterface fills nativeObject for its own IID; nothing is caught here, so any
        // ComException reaches the caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

}
