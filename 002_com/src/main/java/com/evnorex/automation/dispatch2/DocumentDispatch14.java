/*
 * Wraps a COM interface pointer so Java callers can reach nine of its methods through fixed
 * virtual-table slots 7 to 15. Each getter allocates a fresh holder of the declared return type
 * and passes a pointer to it as the last argument of invokeStandardVirtualMethod. It then returns
 * that same holder once the native call has written into it. Methods that take a Variant pass it
 * ahead of the output pointer, matching the native argument order. An instance must be bound to an
 * interface through one of the constructors that take COM arguments before any slot method can
 * call through it.
 */
package com.evnorex.automation.dispatch2;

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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.OfficeConstants;
import unnamed.StringDecryptor;

// Calls the COM interface's methods by their virtual table index.
public final class DocumentDispatch14 extends IDispatchImpl implements com.evnorex.ole.automation2.CellDispatch {
    /**
     * Computed once when the class loads, from StringDecryptor; nothing in this class reads it.
     */
    public static final String programId = StringDecryptor.decrypt("");
    /**
     * Built once at class load and returned by getIID, so every instance reports the same
     * interface id.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return interfaceId;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getFont() throws ComException {
        ContainerDispatchImpl public_par_Result = new ContainerDispatchImpl();
        // Slot 7 is the first past the seven every IDispatch inherits (three from IUnknown, four
        // from IDispatch), so it is this interface's own first method; the callee writes into
        // public_par_Result through the pointer.
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public Date getDateValue(Variant public_par_Price) throws ComException {
        Date public_par_Arg1 = new Date();
        // The input Variant goes first and the output pointer last; slot 14 writes a date into
        // public_par_Arg1, which is then returned.
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{public_par_Price, public_par_Arg1 == null ? PTR_NULL : new Pointer(public_par_Arg1)});
        return public_par_Arg1;
    }

    @Override
    public Object clone() {
        // Passing this selects the protected IUnknownImpl constructor, the more specific overload
        // than the IUnknown one, so the copy is built from this wrapper.
        return new DocumentDispatch14(this);
    }

    public DocumentDispatch14(CLSID public_par_ClassId, ClsCtx public_par_Context) throws ComException {
        super(public_par_ClassId, public_par_Context);
    }

    /**
     * Binds no interface, like the no-argument holders the getters create before filling them
     * through a pointer.
     */
    public DocumentDispatch14() {
    }

    public DocumentDispatch14(IUnknown public_par_Unknown) throws ComException {
        super(public_par_Unknown);
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getOwner() throws ComException {
        ComDispatchObject public_par_Result = new ComDispatchObject();
        // Slot 9 writes an interface pointer into a new ComDispatchObject, which is returned as
        // the declared Document5.
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public IDispatch getColumn() throws ComException {
        IDispatchImpl public_par_Result = new IDispatchImpl();
        // Slot 10 yields a bare IDispatch, so the holder is a plain IDispatchImpl with no
        // interface-specific calls.
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    protected DocumentDispatch14(IUnknownImpl unknown) throws ComException {
        super(unknown);
    }

    @Override
    public Variant getFormula() throws ComException {
        Variant public_par_Result = new Variant();
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public BStr getText(Variant public_par_SCORE) throws ComException {
        BStr public_par_Result = new BStr();
        // Slot 11 lies between getColumn (10) and getFormula (12); methods here are not in slot
        // order, so go by the number when adding or changing one.
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{public_par_SCORE, public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    public DocumentDispatch14(CLSID public_par_ClassId, IUnknownImpl unknow, ClsCtx clsQtx) throws ComException {
        super(public_par_ClassId, unknow, clsQtx);
    }

    @Override
    public OfficeConstants getRow() throws ComException {
        OfficeConstants public_par_Result = new OfficeConstants();
        // OfficeConstants serves as the output holder for slot 8.
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public Date getDateFormat(Variant public_par_LabelRange) throws ComException {
        Date public_par_Arg1 = new Date();
        // Same shape as getDateValue but one slot later; 15 is the highest slot this class calls.
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{public_par_LabelRange, public_par_Arg1 == null ? PTR_NULL : new Pointer(public_par_Arg1)});
        return public_par_Arg1;
    }

    @Override
    public Variant getCellValue(Variant public_par_Formula) throws ComException {
        Variant public_par_Result = new Variant();
        // Slot 13 takes the Variant argument first and writes its result into a new Variant.
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{public_par_Formula, public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }
}
