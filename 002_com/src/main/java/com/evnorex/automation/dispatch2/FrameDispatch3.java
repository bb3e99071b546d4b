/*
 * Exposes a COM dispatch interface as ShapeDispatch3 by sending each method to a fixed
 * virtual-method slot through invokeStandardVirtualMethod. The slots run from 7 to 15, and each is
 * used once. Inputs come first in the argument array. Getters then add, as the last argument, a
 * Pointer to a freshly built result object, which the native code writes into before the object is
 * returned. Unlike its siblings, the class is not final, so a subclass can override these methods.
 * Even so, every slot index must keep matching the native layout, or a different native member is
 * called with mismatched arguments.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum;
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ShapeDispatch3;
import com.evnorex.ole.automation2.SheetDispatch3;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * A proxy class for an IDispatch implementation. It can be used together with the
 * com.evnorex.integration.win32.ole.automation.* wrappers to provide an input parameter,
 * as well as a return type to methods of regular COM objects.
 */
public class FrameDispatch3 extends IDispatchImpl implements ShapeDispatch3
{
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * Created at class initialisation and returned unchanged by getIID for every instance; if
     * IID.create fails, the class cannot load.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    public IID getIID()
    {
        return iid;
    }

    public FrameDispatch3()
    {
    }

    protected FrameDispatch3(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    public FrameDispatch3(CLSID clsid, IUnknownImpl impl, ClsCtx clsctx) throws ComException
    {
        super(clsid, impl, clsctx);
    }

    public FrameDispatch3(CLSID clsid, ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    public FrameDispatch3(IUnknown unknown) throws ComException
    {
        super(unknown);
    }

    /**
     * Creates a new instance of this class, sharing the native peer with this object.
     *
     * @return a new instance of this class
     */
    @Override
    public Object clone()
    {
        // `this` fits both the protected IUnknownImpl constructor and the public IUnknown one;
        // Java chooses the IUnknownImpl overload as the more specific.
        return new FrameDispatch3(this);
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        // Slot 11 writes the count into the fresh Int32 through the pointer; if the call throws
        // ComException, result is never returned.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public SheetDispatch3 getSheetNamed(BStr presentationName, ColorEnum presentationFlag, Variant taskRef, Variant containerRef) throws ComException {
        ComNode result = new ComNode();
        // Argument order follows the native signature. First comes the name, wrapped in Const as
        // an input string, with a null name sent as a null pointer. Then come the flag and the two
        // Variants by value, and last the out-pointer for the ComNode that is returned as
        // SheetDispatch3.
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{ (presentationName == null) ? PTR_NULL : new Const(presentationName), presentationFlag, taskRef, containerRef, (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public IDispatch getSource() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        // Returns a plain IUnknownImpl rather than a dispatch wrapper; a caller wanting a typed
        // proxy can pass it to a constructor that takes IUnknown, such as
        // FrameDispatch3(IUnknown).
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public void setIndex(Int32 index) throws ComException {
        // The only setter in this class; the Int32 is passed by value and no result pointer is
        // appended.
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{ index }
        );
    }

    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException {
        ContainerDispatchImpl result = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public SheetDispatch3 getSheet(Variant taskRef) throws ComException {
        ComNode result = new ComNode();
        // Same out-pointer pattern as getSheetNamed at slot 14, but with only the Variant key
        // placed before the pointer.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{ taskRef, (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public OfficeConstants getCollection() throws ComException {
        OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }

    @Override
    public ItemList getItems() throws ComException {
        // Fully qualified even though ItemList is also imported; both names refer to the same
        // class in this package.
        com.evnorex.automation.dispatch2.ItemList result = new com.evnorex.automation.dispatch2.ItemList();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{ (result == null) ? PTR_NULL : new Pointer(result) }
        );
        return result;
    }
}
