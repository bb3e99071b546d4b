/*
 * Wraps a COM document-collection interface, calling members at vtable slots 7 to 13: a count, two
 * ways to open a document by key, two lookups by Variant, a name setter and an owner getter.
 * String keys are wrapped in Const so they go in as constant inputs, and a null key is sent as a
 * null pointer instead. Every result comes back through a Pointer to an empty holder built just
 * before the call; the document calls return a ComSession and the owner call a plain IUnknownImpl.
 * Slot numbers do not follow method order: setName is 10, findDocument 11, getDocument 12.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComDocumentRange;
import com.evnorex.ole.automation.ElementAccessor;
import com.evnorex.ole.automation.ShapeType;

/**
 * COM wrapper; each method calls the interface member at its vtable index.
 */
public final class StringDispatch
    extends IDispatchImpl
    implements ComDocumentRange
{
    public static final String PROGID = unnamed.StringDecryptor.decrypt("");

    private final static IID INTERFACE_ID17 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public StringDispatch() {
    }

    public StringDispatch(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    protected StringDispatch(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public StringDispatch(CLSID clsidForCoCreateInstance, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, clsContext);
    }

    public StringDispatch(CLSID clsidForCoCreateInstance, IUnknownImpl pUnkOuter, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, pUnkOuter, clsContext);
    }

    @Override
    public Int32 getCount()
        throws ComException
    {
        // An Int32 holder receives the count through its Pointer.
        Int32 c = new Int32();
        invokeStandardVirtualMethod(7, (byte) 0x2, new Parameter[]{ ((c == null) ? (PTR_NULL) : (new Pointer(c))) });
        return c;
    }

    @Override
    public ElementAccessor openDocumentEx(BStr key, ShapeType t, Variant ip, Variant tree)
        throws ComException
    {
        ComSession s = new ComSession();
        // Five parameters go in this order: key, shape type, two Variants, then the out-pointer. A
        // null key becomes PTR_NULL rather than a Const wrapped around null.
        invokeStandardVirtualMethod(8, (byte) 0x2, new Parameter[]{ ((key) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (key)))), t, ip, tree, ((s == null) ? (PTR_NULL) : (new Pointer(s))) });
        return s;
    }

    @Override
    public ElementAccessor openDocument(BStr key, Variant tree)
        throws ComException
    {
        ComSession s = new ComSession();
        // Slot 9 handles the key the same way as slot 8 but takes only the key and one Variant
        // before the out-pointer.
        invokeStandardVirtualMethod(9, (byte) 0x2, new Parameter[]{ ((key) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (key)))), tree, ((s == null) ? (PTR_NULL) : (new Pointer(s))) });
        return s;
    }

    @Override
    public ElementAccessor getDocument(Variant tree)
        throws ComException
    {
        ComSession s = new ComSession();
        // getDocument uses slot 12 and findDocument uses slot 11, so swapping the two indexes
        // would swap which member runs.
        invokeStandardVirtualMethod(12, (byte) 0x2, new Parameter[]{ tree, ((s == null) ? (PTR_NULL) : (new Pointer(s))) });
        return s;
    }

    @Override
    public ElementAccessor findDocument(Variant tree)
        throws ComException
    {
        ComSession s = new ComSession();
        invokeStandardVirtualMethod(11, (byte) 0x2, new Parameter[]{ tree, ((s == null) ? (PTR_NULL) : (new Pointer(s))) });
        return s;
    }

    @Override
    public IUnknown getOwner()
        throws ComException
    {
        // The owner comes back as a bare IUnknownImpl, with no specific interface wrapper around
        // it.
        IUnknownImpl i = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte) 0x2, new Parameter[]{ ((i == null) ? (PTR_NULL) : (new Pointer(i))) });
        return i;
    }

    @Override
    public void setName(BStr key)
        throws ComException
    {
        // setName sits at slot 10, between the open and lookup members, and returns no value.
        invokeStandardVirtualMethod(10, (byte) 0x2, new Parameter[]{ ((key) == null ? PTR_NULL : ((Parameter) new Const((Parameter) (key)))) });
    }

    public IID getIID() {
        return INTERFACE_ID17;
    }

    @Override
    public Object clone() {
        return new StringDispatch(this);
    }

}
