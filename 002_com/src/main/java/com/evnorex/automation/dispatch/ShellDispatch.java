/*
 * Wraps a COM item interface that extends WorkbookDispatch2 and adds three members at vtable slots
 * 33, 34 and 35, above the slots the superclass covers: a description string, a save call and a
 * category collection. The two getters pass a Pointer to an empty holder and return that holder
 * once the native call has filled it. The save call sends no parameters at all.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Collection2;
import com.evnorex.ole.automation.ComOutlookItem;

/**
 * COM wrapper; each method calls the interface member at its vtable index.
 */
public final class ShellDispatch
    extends WorkbookDispatch2
    implements ComOutlookItem
{
    public static final String PROGID = unnamed.StringDecryptor.decrypt("");

    private final static IID INTERFACE_ID19 = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));

    public ShellDispatch() {
    }

    public ShellDispatch(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    protected ShellDispatch(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public ShellDispatch(CLSID clsidForCoCreateInstance, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, clsContext);
    }

    public ShellDispatch(CLSID clsidForCoCreateInstance, IUnknownImpl pUnkOuter, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, pUnkOuter, clsContext);
    }

    @Override
    public BStr getDescription()
        throws ComException
    {
        // The BStr holder receives the description string written by the COM side.
        BStr a = new BStr();
        invokeStandardVirtualMethod(33, (byte) 0x2, new Parameter[]{ ((a == null) ? (PTR_NULL) : (new Pointer(a))) });
        return a;
    }

    @Override
    public void saveItem()
        throws ComException
    {
        // An empty parameter array is passed because the member takes no arguments and gives no
        // out-value.
        invokeStandardVirtualMethod(34, (byte) 0x2, new Parameter[]{ });
    }

    @Override
    public Collection2 getCategory()
        throws ComException
    {
        // The result lands in an ItemCollection2 holder, which is returned typed as Collection2.
        ItemCollection2 k = new ItemCollection2();
        invokeStandardVirtualMethod(35, (byte) 0x2, new Parameter[]{ ((k == null) ? (PTR_NULL) : (new Pointer(k))) });
        return k;
    }

    @Override
    public IID getIID() {
        return INTERFACE_ID19;
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this one through the protected IUnknownImpl constructor.
        return new ShellDispatch(this);
    }

}
