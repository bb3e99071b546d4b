/*
 * Wraps a COM dispatch interface through fixed virtual table slots. Slots 7 to 10 match
 * ApplicationDispatch in this package: the same getApplication, getErrorCode, getDocument and
 * getParent with the same holder types. Slots 11 to 15 read and write an Int32 index, fetch a
 * workbook entry by Variant key or by name, and read a visibility flag. Getters fill a holder
 * through a pointer passed as the last argument and return it.
 */
package com.evnorex.ole.wrappers.impl;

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
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.automation2.ShapeDispatch;
import com.evnorex.ole.wrappers.WorkbookDispatch;

/**
 * COM dispatch wrapper; each method calls the interface's virtual table slot by index.
 */
public final class WindowDispatch3 extends IDispatchImpl implements ShapeDispatch {
    
    public static final String programId = unnamed.StringDecryptor.decryptXorString("");
    /**
     * Created once when the class loads, so every getIID call returns this same instance.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    /**
     * Slot 14 takes the Int32 by value; getIndex sits at slot 11, not in the slot just before it.
     */
    public void setIndex(Int32 paramInt) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            paramInt
        });
    }

    public WindowDispatch3(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * Sends a Variant key to slot 12, while getItemByName uses slot 13 with a BStr; both fill a
     * WorkbookDispatchImpl and return it as WorkbookDispatch.
     */
    public WorkbookDispatch getItem(Variant paramVARIANT) throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            paramVARIANT, result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public Int32 getIndex() throws ComException {
        Int32 value = new Int32();
        // The index arrives in an Int32 holder; callers read the number from the returned object.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum value = new ErrorCodeEnum();
        // Slot 8 is the same slot and holder type that ApplicationDispatch uses for its error
        // code.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    /**
     * Returns the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public WindowDispatch3(CLSID coClass, IUnknownImpl server, ClsCtx clsContext) throws ComException {
        super(coClass, server, clsContext);
    }

    public VariantBool isVisible() throws ComException {
        VariantBool value = new VariantBool();
        // Slot 15 is the highest slot used here; the result is a VariantBool holder, not a Java
        // boolean.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public WorkbookDispatch getItemByName(BStr paramRef) throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        // A null name is sent as a null pointer rather than as an empty string, ahead of the out
        // pointer.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            paramRef == null ? PTR_NULL : new Const(paramRef),
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public WindowDispatch3() {
    }

    public Document6 getDocument() throws ComException {
        IFontDispatch value = new IFontDispatch();
        // The native call fills an IFontDispatch, which is handed back through the Document6
        // interface type.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch value = new IStyleDispatch();
        // An IStyleDispatch is filled here and returned through the ApplicationDispatchFull
        // interface type.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public IDispatch getParent() throws ComException {
        IDispatchImpl value = new IDispatchImpl();
        // The result comes back as a plain IDispatchImpl rather than a typed wrapper for a
        // specific interface.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    protected WindowDispatch3(IUnknownImpl server) throws ComException {
        super(server);
    }

    public WindowDispatch3(IUnknown unknown) throws ComException {
        super(unknown);
    }

    /**
     * Clones this.
     */
    public Object clone() {
        // Builds a new WindowDispatch3 from this one through a constructor instead of
        // Object.clone.
        return new WindowDispatch3(this);
    }

}
