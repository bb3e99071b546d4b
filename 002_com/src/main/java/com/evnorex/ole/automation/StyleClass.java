/*
 * Produces IWordStylesDispatch objects through the RangeImpl proxy for the COM class in CLSID.
 * createInstance constructs the proxy for that class and context and runs it via OLE. wrap binds a
 * new RangeImpl to an existing IUnknown by querying for RangeImpl's IID. ComException is declared
 * on both paths and propagates.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.RangeImpl;
import unnamed.StringDecoder;

public final class StyleClass extends CoClass
{
    /**
     * Static, so every StyleClass reports the same identifier.
     */
    public static final CLSID CLSID = com.jniwrapper.win32.com.types.CLSID.create(StringDecoder.decrypt(""));

    public StyleClass()
    {
    }

    public CLSID getCLSID()
    {
        return CLSID;
    }

    public static IWordStylesDispatch createInstance(ClsCtx clsctx)
        throws ComException
    {
        RangeImpl rangeimpl = new RangeImpl(CLSID, clsctx);
        // The object is run before being returned.
        OleFunctions.oleRun(rangeimpl);
        return rangeimpl;
    }

    @Override
    public Object clone()
    {
        return new StyleClass(this);
    }

    public StyleClass(StyleClass original)
    {
        super(original);
    }

    public static IWordStylesDispatch wrap(IUnknown iunknown)
        throws ComException
    {
        RangeImpl rangeimpl = new RangeImpl();
        // The proxy passed in is the one queryInterface fills and the one returned.
        iunknown.queryInterface(rangeimpl.getIID(), rangeimpl);
        return rangeimpl;
    }

}
