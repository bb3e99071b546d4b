/*
 * Exposes one COM dispatch interface to Java by calling fixed slots of its virtual table through
 * IDispatchImpl. Each getter creates an empty holder object, passes a pointer to it as the last
 * argument, and returns that holder after the native call has written into it. Other calls forward
 * their arguments in slot order, with nothing returned. The class keeps no state of its own
 * between calls beyond what IDispatchImpl holds.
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
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.ApplicationDispatchFull;
import com.evnorex.ole.wrappers.ChartDispatch2;
import com.evnorex.ole.wrappers.Document6;
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.ItemDispatch2;

/**
 * COM dispatch wrapper; each method calls the interface's virtual table slot by index.
 */
public final class ApplicationDispatch extends IDispatchImpl implements ChartDispatch2 {
    
    public static final String programId = unnamed.StringDecryptor.decryptXorString("");
    /**
     * Created once when the class loads, so every getIID call returns this same instance.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum value = new ErrorCodeEnum();
        // Slot numbers count from the start of the virtual table: slots 0 to 2 belong to IUnknown
        // and 3 to 6 to IDispatch, so 7 is the first custom slot and 8 here is the second.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public IDispatch getParent() throws ComException {
        // The result comes back as a plain IDispatchImpl rather than a typed wrapper for a
        // specific interface.
        IDispatchImpl value = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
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

    /**
     * The Variant is passed as is and no out pointer is added, so nothing comes back except a
     * possible ComException.
     */
    public void removeItem(Variant paramDocumentObject1) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
            paramDocumentObject1
        });
    }

    public ItemDispatch2 addItem(Variant paramDocumentObject1, BStr paramLPCWSTR, Variant paramDocumentObject) throws ComException {
        ItemDispatch2Impl result = new ItemDispatch2Impl();
        // Arguments follow the slot's order: first Variant, string, second Variant, then the out
        // pointer; a null string goes in as a null pointer rather than as an empty BStr.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
            paramDocumentObject1, paramLPCWSTR == null ? PTR_NULL : new Const(paramLPCWSTR), paramDocumentObject,
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public ApplicationDispatch() {
    }

    public ApplicationDispatch(CLSID coClass, IUnknownImpl server, ClsCtx clsContext) throws ComException {
        super(coClass, server, clsContext);
    }

    public ApplicationDispatch(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    public ItemDispatch2 getItem(Variant paramDocumentObject) throws ComException {
        ItemDispatch2Impl result = new ItemDispatch2Impl();
        // The Variant key goes ahead of the out pointer, the same layout addItem uses for its
        // final two arguments.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
            paramDocumentObject, result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * Clones this.
     */
    public Object clone() {
        // Builds a new ApplicationDispatch from this one through a constructor instead of
        // Object.clone.
        return new ApplicationDispatch(this);
    }

    public ApplicationDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    protected ApplicationDispatch(IUnknownImpl server) throws ComException {
        super(server);
    }

    public Int32 getCount() throws ComException {
        Int32 value = new Int32();
        // The count arrives in an Int32 holder; callers read the number from the returned object.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public Document6 getDocument() throws ComException {
        // The native call fills an IFontDispatch, which is handed back through the Document6
        // interface type.
        IFontDispatch value = new IFontDispatch();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

    public ApplicationDispatchFull getApplication() throws ComException {
        // An IStyleDispatch is filled here and returned through the ApplicationDispatchFull
        // interface type.
        IStyleDispatch value = new IStyleDispatch();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            value == null ? PTR_NULL : new Pointer(value)
        });
        return value;
    }

}
