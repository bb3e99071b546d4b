/*
 * Adds one property getter on top of WorkbookDispatch2 and reports its own interface identity
 * through getIID. getLookup calls vtable slot 0x21 (33) with a pointer to a fresh ItemCollection2,
 * which the native call fills and which is returned as a Collection2. Constructors forward to the
 * matching superclass constructors, and clone rewraps this instance through the protected one.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Collection2;
import com.evnorex.platform.win32.ole.automation.LinkCollectionDispatch;

public final class LinkCollection
    extends WorkbookDispatch2
    implements LinkCollectionDispatch
{
    /**
     * Both constants are decoded once at class load; INTERFACE_ID4 replaces the superclass
     * identity in getIID.
     */
    public static final String PROG_ID = unnamed.StringDecoder.decode("");
    private static final IID INTERFACE_ID4 = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecoder.decode(""));

    public LinkCollection(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public Object clone()
    {
        return new LinkCollection(this);
    }

    public LinkCollection(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID4;
    }

    protected LinkCollection(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public LinkCollection()
    {
    }

    public LinkCollection(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    @Override
    public Collection2 getLookup()
        throws ComException
    {
        ItemCollection2 result = new ItemCollection2();
        // Slot 0x21 is 33, far below the slots the other wrappers use, so its position depends on
        // the inherited interface's layout.
        invokeStandardVirtualMethod(0x21, (byte)2, new Parameter[] {
            result == null ? PTR_NULL : ((Parameter) (new Pointer(result)))
        });
        return result;
    }
}
