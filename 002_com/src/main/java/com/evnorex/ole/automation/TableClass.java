/*
 * Presents COM objects as IntegerDispatch using the ItemCollectionWrapper proxy and the identifier
 * in CLSID. createInstance builds the proxy for that class in the caller's ClsCtx, runs it through
 * OleFunctions.oleRun and returns it. wrap attaches a fresh wrapper to an IUnknown already held.
 * Each path lets ComException reach the caller.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.ItemCollectionWrapper;
import unnamed.StringDecoder;

public final class TableClass
    extends CoClass
{
    /**
     * Built once and returned by getCLSID, as well as used by createInstance.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public TableClass()
    {
    }

    public TableClass(TableClass original)
    {
        super(original);
    }

    @Override
    public Object clone()
    {
        // Clones through the copy constructor, which passes the original to CoClass.
        return new TableClass(this);
    }

    public static IntegerDispatch wrap(IUnknown iunknown)
        throws ComException
    {
        ItemCollectionWrapper itemcollectionwrapper = new ItemCollectionWrapper();
        // The wrapper asks for its own IID and receives the resulting pointer.
        iunknown.queryInterface(itemcollectionwrapper.getIID(), itemcollectionwrapper);
        return itemcollectionwrapper;
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static IntegerDispatch createInstance(ClsCtx clsctx)
        throws ComException
    {
        ItemCollectionWrapper itemcollectionwrapper = new ItemCollectionWrapper(CLSID, clsctx);
        // OLE runs the new object before the caller receives it.
        OleFunctions.oleRun(itemcollectionwrapper);
        return itemcollectionwrapper;
    }
}
