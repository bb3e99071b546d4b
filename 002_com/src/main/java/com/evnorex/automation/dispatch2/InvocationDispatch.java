/*
 * Wraps a COM object exposing IScriptInvoker and maps each method to a fixed virtual-table slot
 * from 7 to 10 through invokeStandardVirtualMethod. Arguments are passed in their declared order,
 * and the result Variant always comes last, inside a Pointer so the native method can write into
 * it. Strings, arrays and interfaces travel read-only through Const, while numbers and
 * enumerations go by value. Overloads that take either one element or an array share a slot and
 * differ only in how that argument is wrapped.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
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
import com.evnorex.ole.automation2.IScriptInvoker;
import com.evnorex.ole.automation2.InvokeOption;
import com.evnorex.ole.automation2.SelectionDispatch3;
import com.evnorex.ole.automation2.StateEnumeration;
import com.evnorex.ole.automation.ToggleEnum;
import unnamed.StringDecryptor;

public final class InvocationDispatch
extends IDispatchImpl
implements IScriptInvoker {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Built once at class load; getIID hands this same identifier to every instance.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    public InvocationDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    @Override
    public Variant invokeWithArgs(BStr bStr, IDispatch[] dispatches, Int32 int32, StateEnumeration stateEnumeration, ToggleEnum toggleEnum) throws ComException {
        Variant variant = new Variant();
        // The cast checks at runtime that dispatches is a Parameter array and throws
        // ClassCastException otherwise; the resulting ComplexArray goes read-only through Const as
        // the second argument.
        ComplexArray complexArray = new ComplexArray((Parameter[]) dispatches);
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), complexArray == null ? PTR_NULL : new Const(complexArray), int32, stateEnumeration, toggleEnum, variant == null ? PTR_NULL : new Pointer(variant)});
        return variant;
    }

    @Override
    public Variant invokeWithArgs(BStr bStr, IDispatch iDispatch, Int32 int32, StateEnumeration stateEnumeration, ToggleEnum toggleEnum) throws ComException {
        Variant variant = new Variant();
        // Same slot 7 as the array overload, with a single dispatch in place of the array; a null
        // dispatch is sent as PTR_NULL.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), iDispatch == null ? PTR_NULL : new Const((Parameter) iDispatch), int32, stateEnumeration, toggleEnum, variant == null ? PTR_NULL : new Pointer(variant)});
        return variant;
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    public InvocationDispatch() {
    }

    @Override
    public Variant invokeSimple(BStr bStr, Int32 int32) throws ComException {
        Variant variant = new Variant();
        // Slot 9 takes only a name and a number; the Variant created here is filled by the native
        // call and returned unchanged.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), int32, variant == null ? PTR_NULL : new Pointer(variant)});
        return variant;
    }

    public InvocationDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public Variant invokeNamed(BStr bStr, Int32 int32, InvokeOption invokeOption) throws ComException {
        Variant variant = new Variant();
        // The cast to Parameter requires invokeOption to be a library Parameter at runtime,
        // otherwise ClassCastException is thrown before the native call; it sits third, before the
        // result Variant.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr), int32, (Parameter) invokeOption, variant == null ? PTR_NULL : new Pointer(variant)});
        return variant;
    }

    protected InvocationDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public void setHandler(SelectionDispatch3 selectionDispatch3) throws ComException {
        // Slot 8; a null selectionDispatch3 is sent as PTR_NULL, and any other value must be a
        // Parameter at runtime for the cast to succeed.
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{selectionDispatch3 == null ? PTR_NULL : new Const((Parameter) selectionDispatch3)});
    }

    public InvocationDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    @Override
    public void setHandlers(SelectionDispatch3[] listeners) throws ComException {
        // Shares slot 8 with setHandler and passes all listeners as one ComplexArray; the array
        // cast throws ClassCastException unless listeners is a Parameter array at runtime.
        ComplexArray complexArray = new ComplexArray((Parameter[]) listeners);
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{complexArray == null ? PTR_NULL : new Const(complexArray)});
    }

    @Override
    public Object clone() {
        // The copy wraps the same native object through the protected IUnknownImpl constructor.
        return new InvocationDispatch(this);
    }
}
