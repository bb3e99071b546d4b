/*
 * Produces IDocumentDispatch2 objects backed by WindowImpl. create makes a new instance of the
 * class named by CLASS_ID and puts it in the running state. bind wraps an IUnknown the caller
 * already holds by asking it for WindowImpl's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.WindowImpl;
import unnamed.StringDecoder;

public final class WindowClass3
    extends CoClass
{

    /**
     * Computed once, at class load, through StringDecoder; getCLSID and create both use it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));

    public WindowClass3(WindowClass3 anotherObject)
    {
        super(anotherObject);
    }

    public Object clone()
    {
        return new WindowClass3(this);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public WindowClass3()
    {
    }

    public static IDocumentDispatch2 create(ClsCtx clsCtx)
        throws ComException
    {
        WindowImpl result =
            new WindowImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is returned; if this throws, result
        // is never returned.
        OleFunctions.oleRun(result);
        return result;
    }

    public static IDocumentDispatch2 bind(IUnknown unk)
        throws ComException
    {
        // Starts with no native pointer; queryInterface below supplies it.
        WindowImpl nativeObject =
            new WindowImpl();
        // Nothing is caught here, so any ComException from queryInterface propagates to the
        // caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

}
