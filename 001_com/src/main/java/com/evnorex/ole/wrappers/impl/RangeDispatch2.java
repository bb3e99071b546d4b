/*
 * Wraps a COM dispatch interface with three kinds of call on fixed virtual table slots. Slot 7
 * takes a string, a dispatch argument, an integer and two enums and returns a Variant. Slot 8
 * receives one selection object or an array of them. Slots 9 and 10 take a string and an integer,
 * with slot 10 adding a flags enum, and both return a Variant. Overloads that share a slot differ
 * only in whether one object or a ComplexArray of objects fills that argument position. Every
 * result Variant is created here and filled by the native call through a pointer appended as the
 * last argument.
 */
package com.evnorex.ole.wrappers.impl;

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
import com.evnorex.ole.wrappers.FlagsEnumFour;
import com.evnorex.ole.wrappers.ISelectionDispatch;
import com.evnorex.ole.wrappers.Orientation2;
import com.evnorex.ole.wrappers.SaveFormatEnum3;

/**
 * COM dispatch wrapper; each method calls the interface's virtual table slot by index.
 */
public final class RangeDispatch2 extends IDispatchImpl {
    
    public static final String programId = unnamed.StringDecryptor.decryptXorString("");
    /**
     * Created once when the class loads, so every getIID call returns this same instance.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public RangeDispatch2(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * Shares slot 8 with setSelection; the cast to Parameter[] throws ClassCastException unless
     * the array's runtime element type is a Parameter type.
     */
    public void setSelections(ISelectionDispatch[] paramRANGE) throws ComException {
        ComplexArray newP1 = new ComplexArray((Parameter[]) paramRANGE);
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            newP1 == null ? PTR_NULL : new Const(newP1)
        });
    }

    public Variant execute(BStr paramFindText, IDispatch paramFollowing, Int32 paramType, Orientation2 pPathType, SaveFormatEnum3 paramMatchCase) throws ComException {
        Variant result = new Variant();
        // Arguments follow slot order; a null string or dispatch becomes a null pointer, the Int32
        // and both enums go by value, and the out Variant comes last.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            paramFindText == null ? PTR_NULL : new Const(paramFindText),
            paramFollowing == null ? PTR_NULL : new Const((Parameter) paramFollowing),
            paramType, pPathType, paramMatchCase,
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public RangeDispatch2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    protected RangeDispatch2(IUnknownImpl server) throws ComException {
        super(server);
    }

    /**
     * Same virtual table slot as {@link #execute}, with the dispatch objects passed as an array.
     */
    public Variant executeWithArray(BStr paramHyperlinks, IDispatch[] paramStart, Int32 paramEnd, Orientation2 pPathType, SaveFormatEnum3 paramMatchCase) throws ComException {
        Variant result = new Variant();
        // The whole array is wrapped once and takes the second argument position, where execute
        // places its single dispatch object.
        ComplexArray newP4 = new ComplexArray((Parameter[]) paramStart);
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
            paramHyperlinks == null ? PTR_NULL : new Const(paramHyperlinks),
            newP4 == null ? PTR_NULL : new Const(newP4),
            paramEnd, pPathType, paramMatchCase,
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public RangeDispatch2(CLSID coClass, IUnknownImpl server, ClsCtx clsContext) throws ComException {
        super(coClass, server, clsContext);
    }

    /**
     * Slot 9 takes the string and the integer; getValueWithFlags at slot 10 takes the same two
     * plus a flags enum.
     */
    public Variant getValue(BStr paramSignature, Int32 paramGap) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
            paramSignature == null ? PTR_NULL : new Const(paramSignature), paramGap,
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    /**
     * Returns the IID of this interface.
     */
    public IID getIID() {
        return interfaceId;
    }

    public Variant getValueWithFlags(BStr paramSignature, Int32 paramGap, FlagsEnumFour paramFlags) throws ComException {
        Variant result = new Variant();
        // A null signature becomes a null pointer, and the flags enum goes by value just before
        // the out Variant.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
            paramSignature == null ? PTR_NULL : new Const(paramSignature), paramGap, paramFlags,
            result == null ? PTR_NULL : new Pointer(result)
        });
        return result;
    }

    public void setSelection(ISelectionDispatch paramRANGE) throws ComException {
        // The selection is cast to Parameter before wrapping, so it must also be a Parameter or
        // the cast throws ClassCastException.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
            paramRANGE == null ? PTR_NULL : new Const((Parameter) paramRANGE)
        });
    }

    /**
     * Clones this.
     */
    public Object clone() {
        // Builds a new RangeDispatch2 from this one through a constructor instead of Object.clone.
        return new RangeDispatch2(this);
    }

    public RangeDispatch2() {
    }

}
