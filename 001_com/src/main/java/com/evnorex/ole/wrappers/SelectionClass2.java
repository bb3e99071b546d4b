/*
 * Produces DispatchDocumentView objects backed by SelectionImpl2. create makes a new instance of
 * the class named by CLASS_ID and puts it in the running state. bind wraps an IUnknown the caller
 * already holds by asking it for SelectionImpl2's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.SelectionImpl2;
import unnamed.StringDecoder;

public final class SelectionClass2
    extends CoClass
{

    /**
     * Computed once, at class load, through StringDecoder; getCLSID and create both return or use
     * it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));


    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public SelectionClass2(SelectionClass2 anotherObject)
    {
        super(anotherObject);
    }

    public static DispatchDocumentView create(ClsCtx clsCtx)
        throws ComException
    {
        SelectionImpl2 result =
            new SelectionImpl2(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is returned; if this throws, result
        // is never returned.
        OleFunctions.oleRun(result);
        return result;
    }

    public static DispatchDocumentView bind(IUnknown unk)
        throws ComException
    {
        // Starts with no native pointer; queryInterface below supplies it.
        SelectionImpl2 nativeObject =
            new SelectionImpl2();
        // Nothing is caught here, so any ComException from queryInterface propagates to the
        // caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

    public Object clone()
    {
        return new SelectionClass2(this);
    }

    public SelectionClass2()
    {
    }

}
