/*
 * Factory for the COM class identified by CLASS_ID, handing out RangeImpl2 objects typed as
 * IShellDispatch. create starts a new running instance, while wrap adapts an object the caller
 * already holds.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class RangeClass extends CoClass
{
     /**
      * Set once when the class is initialized, from a decoder call, and returned unchanged by
      * getCLSID.
      */
     public static final CLSID CLASS_ID = CLSID.create(StringDecoder.decryptXorString(""));


    public RangeClass(RangeClass delegate)
    {
        super(delegate);
    }

    /**
     * Asks the existing unknown for RangeImpl2's interface and stores the result in a new holder;
     * no object is created, and a failed query is declared as ComException.
     */
    public static IShellDispatch wrap(IUnknown unknown) throws ComException
    {
        com.evnorex.ole.wrappers.impl.RangeImpl2 obj = new com.evnorex.ole.wrappers.impl.RangeImpl2();
        unknown.queryInterface(obj.getIID(), obj);
        return obj;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public RangeClass()
    {
    }

    /**
     * Creates the object under CLASS_ID in the given context, then OleRun puts it in the running
     * state.
     */
    public static IShellDispatch create(ClsCtx context) throws ComException
    {
        com.evnorex.ole.wrappers.impl.RangeImpl2 obj = new com.evnorex.ole.wrappers.impl.RangeImpl2(CLASS_ID, context);
        OleFunctions.oleRun(obj);
        return obj;
    }

    public Object clone()
    {
        return new RangeClass(this);
    }
}
