/*
 * Produces IWindowDispatch objects backed by PageSetupImpl. create makes a new instance of the
 * class named by CLASS_ID and puts it in the running state. bind wraps an existing IUnknown by
 * asking it for PageSetupImpl's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.PageSetupImpl;
import unnamed.StringDecoder;

public final class PageSetupClass
    extends CoClass
{

    /**
     * Computed once, at class load, through StringDecoder; create and getCLSID both use it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));

    public static IWindowDispatch create(ClsCtx clsCtx)
        throws ComException
    {
        PageSetupImpl result =
            new PageSetupImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is returned; if this throws, result
        // is never handed out.
        OleFunctions.oleRun(result);
        return result;
    }

    public PageSetupClass(PageSetupClass anotherObject)
    {
        super(anotherObject);
    }

    public Object clone()
    {
        return new PageSetupClass(this);
    }

    public PageSetupClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public static IWindowDispatch bind(IUnknown unk)
        throws ComException
    {
        // Starts with no native pointer; the queryInterface call below supplies it.
        PageSetupImpl nativeObject =
            new PageSetupImpl();
        // Nothing is caught here, so any ComException from queryInterface propagates to the
        // caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

}
