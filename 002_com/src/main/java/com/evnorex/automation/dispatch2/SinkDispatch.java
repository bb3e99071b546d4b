/*
 * Wraps a COM interface and exposes seven calls on virtual-table slots 7 to 12. Getters allocate a
 * fresh holder, pass a pointer to it and return it after the native call fills it. Setters pass
 * their value straight through, wrapping it in Const when it is an interface handle or an array.
 * setBorder and setBorders both target slot 10, one with a single handle and one with an array.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.ole.automation2.ErrorCode;
import unnamed.StringDecryptor;

// Calls the COM interface's methods by their virtual table index.
public final class SinkDispatch extends IDispatchImpl implements com.evnorex.ole.automation2.StyleDispatch2 {
    public static final String programId = StringDecryptor.decrypt("");
    /**
     * Built once at class load; getIID returns it for every instance.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public void setFill(ErrorCode public_par_Removed) throws ComException {
        // Slot 12 takes the ErrorCode by value with no output argument; getFill reads through slot
        // 11, just below.
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{public_par_Removed});
    }

    public SinkDispatch(CLSID public_par_ClassId, ClsCtx public_par_Context) throws ComException {
        super(public_par_ClassId, public_par_Context);
    }

    @Override
    public void setBold(VariantBool public_par_Highlight) throws ComException {
        // Slot 8 takes the VariantBool by value and returns nothing.
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{public_par_Highlight});
    }

    public SinkDispatch(IUnknown unknown) throws ComException {
        super(unknown);
    }

    @Override
    public IDispatchHandle getBorder() throws ComException {
        DispatchImplBase public_par_Result = new DispatchImplBase();
        // DispatchImplBase holds the interface written by slot 9 and is returned as the declared
        // IDispatchHandle.
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    protected SinkDispatch(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    public SinkDispatch(CLSID public_par_ClassId, IUnknownImpl unknow, ClsCtx clsQtx) throws ComException {
        super(public_par_ClassId, unknow, clsQtx);
    }

    @Override
    public Object clone() {
        // Passing this selects the protected IUnknownImpl constructor, the more specific overload,
        // to build the copy.
        return new SinkDispatch(this);
    }

    @Override
    public void setBorder(IDispatchHandle public_par_Param) throws ComException {
        // A null handle goes out as a null pointer; otherwise it is wrapped in Const and passed as
        // an input-only argument.
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{public_par_Param == null ? PTR_NULL : (Parameter) new Const((Parameter) public_par_Param)});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool public_par_Result = new VariantBool();
        // Slot 7, the first past the seven inherited from IUnknown and IDispatch, writes the flag
        // into the new VariantBool.
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    public SinkDispatch() {
    }

    @Override
    public ErrorCode getFill() throws ComException {
        ErrorCode public_par_Result = new ErrorCode();
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public void setBorders(IDispatchHandle[] public_par_Param) throws ComException {
        // The handles are cast to Parameter[] and packed into one ComplexArray, so three handles
        // reach the native side as a single array argument rather than three.
        ComplexArray public_par_KeyedCollection = new ComplexArray((Parameter[]) public_par_Param);
        // Goes to slot 10, the same slot setBorder uses for a single handle, wrapped in Const as
        // an input-only argument.
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{public_par_KeyedCollection == null ? PTR_NULL : (Parameter) new Const(public_par_KeyedCollection)});
    }
}
