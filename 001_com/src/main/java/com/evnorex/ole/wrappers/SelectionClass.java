/*
 * Factory for the COM class identified by CLASS_ID, returning SelectionImpl objects typed as
 * Selection. create builds and runs a new instance, while wrap attaches to an existing object.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecoder;

public final class SelectionClass extends CoClass
{
     /**
      * Set once when the class is initialized, from a decoder call; getCLSID hands back this
      * shared value.
      */
     public static final CLSID CLASS_ID = CLSID.create(StringDecoder.decryptXorString(""));


    /**
     * Binds the implementation to CLASS_ID in the given activation context, then OleRun moves it
     * into the running state; either step can raise ComException.
     */
    public static Selection create(ClsCtx context) throws ComException
    {
        com.evnorex.ole.wrappers.impl.SelectionImpl obj = new com.evnorex.ole.wrappers.impl.SelectionImpl(CLASS_ID, context);
        OleFunctions.oleRun(obj);
        return obj;
    }

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public SelectionClass()
    {
    }

    /**
     * Makes no new COM object. It queries the supplied unknown for SelectionImpl's interface and
     * fills a fresh holder with the result.
     */
    public static Selection wrap(IUnknown unknown) throws ComException
    {
        com.evnorex.ole.wrappers.impl.SelectionImpl obj = new com.evnorex.ole.wrappers.impl.SelectionImpl();
        unknown.queryInterface(obj.getIID(), obj);
        return obj;
    }

    public Object clone()
    {
        return new SelectionClass(this);
    }

    public SelectionClass(SelectionClass delegate)
    {
        super(delegate);
    }
}
