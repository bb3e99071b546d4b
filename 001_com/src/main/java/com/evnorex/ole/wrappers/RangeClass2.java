/*
 * Produces IPresentationDispatch objects backed by RangeImpl. create makes a new instance of the
 * class named by CLASS_ID and puts it in the running state. bind wraps an IUnknown the caller
 * already holds by querying it for RangeImpl's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.RangeImpl;
import unnamed.StringDecoder;

public final class RangeClass2
    extends CoClass
{

    /**
     * Computed once, at class load, through StringDecoder; getCLSID and create share it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));


    public RangeClass2(RangeClass2 anotherObject)
    {
        super(anotherObject);
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new RangeClass2(this);
    }

    public RangeClass2()
    {
    }

    public static IPresentationDispatch create(ClsCtx clsCtx)
        throws ComException
    {
        RangeImpl result =
            new RangeImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is returned; if this throws, result
        // is never returned.
        OleFunctions.oleRun(result);
        return result;
    }

    public static IPresentationDispatch bind(IUnknown unk)
        throws ComException
    {
        // Starts with no native pointer; queryInterface below fills it.
        RangeImpl nativeObject =
            new RangeImpl();
        // Nothing is caught here, so any ComException from queryInterface reaches the caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

}
