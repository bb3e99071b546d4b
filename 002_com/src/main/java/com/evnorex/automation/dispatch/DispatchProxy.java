/*
 * Java proxy for a dispatch-based COM interface that looks up document items by number or by name,
 * runs a four-argument execute call, and reads a count, flags and related objects. It extends
 * IDispatchImpl, so virtual-table indexes 0 to 6 belong to the inherited IUnknown and IDispatch
 * methods, and the methods here use 7 to 20, each index exactly once. Getters create an empty
 * holder of the concrete type they return, pass a Pointer to it as the final out-argument and
 * return it once filled. BStr inputs are wrapped in read-only Const, with null sent as PTR_NULL.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IDocument;
import com.evnorex.ole.automation.IDocumentItem;
import com.evnorex.ole.automation.ObjectDispatch;
import unnamed.StringDecryptor;

public final class DispatchProxy extends IDispatchImpl implements IDocument, com.evnorex.platform.win32.automation.api.IConfiguration {
    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    protected DispatchProxy(IUnknownImpl nativeObject) throws ComException {
        super(nativeObject);
    }

    public DispatchProxy(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public DispatchProxy(CLSID clsid, ClsCtx clsctx) throws ComException {
        super(clsid, clsctx);
    }

    public DispatchProxy(CLSID clsid, IUnknownImpl nestedComObject, ClsCtx clsctx) throws ComException {
        super(clsid, nestedComObject, clsctx);
    }

    public DispatchProxy() {
        super();
    }

    @Override
    public Object clone() {
        // A second proxy built from this one. The class has only static fields, so nothing else is
        // copied on the Java side.
        return new DispatchProxy(this);
    }

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public IDocumentItem execute( BStr pName,  Variant name,  Variant time,  Variant value) throws ComException {
        // EventObject is the concrete holder the native call fills in; callers see it only as
        // IDocumentItem, just as with getItem, openItem and getItemAt.
        EventObject _retVal = new EventObject();

        // Argument order follows the native signature: the name as a read-only BStr, the three
        // Variants exactly as given, then the out-pointer for the new item last.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
                                    pName == null ? (Parameter) PTR_NULL : new Const(pName),
                                    name,
                                    time,
                                    value,
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IDispatch getName() throws ComException {
        // Despite its name this returns a dispatch object, not text, held in a plain IDispatchImpl
        // that offers only generic dispatch access.
        IDispatchImpl _retVal = new IDispatchImpl();

        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public void setHandleId( Int32 pName) throws ComException {
        // The 32-bit value is passed by value rather than through a Pointer, like the scalar
        // setters in the other proxies here.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                                    pName});
    }

    @Override
    public IUnknown queryUnknown() throws ComException {
        // A bare IUnknownImpl holder is enough because the result is typed as IUnknown; getContent
        // at index 12 follows the same pattern.
        IUnknownImpl _retVal = new IUnknownImpl();

        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IUnknown getContent() throws ComException {
        IUnknownImpl _retVal = new IUnknownImpl();

        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IDocumentItem getItem( Int32 toCollection) throws ComException {
        EventObject _retVal = new EventObject();

        // Takes the same Int32 argument type as getItemAt but calls index 9 instead of 18, so the
        // two reach different native methods and are not interchangeable.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                                    toCollection,
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IDocumentItem openItem( BStr toCollection) throws ComException {
        EventObject _retVal = new EventObject();

        // Lookup by name. A null name is sent as PTR_NULL rather than rejected on the Java side,
        // so how a missing name is handled is left to the native method.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                                    toCollection == null ? (Parameter) PTR_NULL : new Const(toCollection),
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public ObjectDispatch getList() throws ComException {
        // ItemCollection is the concrete holder; callers receive it typed as ObjectDispatch.
        ItemCollection _retVal = new ItemCollection();

        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 _retVal = new Int32();

        // Index 7 is the first one after the seven inherited IUnknown and IDispatch methods.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IDocumentItem getItemAt( Int32 toCollection) throws ComException {
        EventObject _retVal = new EventObject();

        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
                                    toCollection,
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public VariantBool isReady() throws ComException {
        VariantBool _retVal = new VariantBool();

        // The answer comes back in a VariantBool holder rather than a Java boolean, so callers
        // read its value from the holder.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl _retVal = new IDispatchImpl();

        // getParent at 13 and getRootDispatch at 15 both fill a plain IDispatchImpl and differ
        // only in the native index they call.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public IDispatch getRootDispatch() throws ComException {
        IDispatchImpl _retVal = new IDispatchImpl();

        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }

    @Override
    public Int32 getSaved() throws ComException {
        Int32 _retVal = new Int32();

        // Fills an Int32 rather than a VariantBool, unlike isReady, so the result is not limited
        // to true or false.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
                                    _retVal == null ? (Parameter) PTR_NULL : new Pointer(_retVal)});

        return _retVal;
    }
}
