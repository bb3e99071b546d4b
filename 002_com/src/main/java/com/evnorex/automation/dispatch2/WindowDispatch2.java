/*
 * Wraps a COM interface and maps its own methods, on virtual-table slots 7 to 15, onto Java
 * getters and setters. Each getter allocates a holder of the declared return type, passes a
 * pointer to it, and returns it once the native call has written into it. Each setter passes its
 * single argument by value and gets nothing back. Getter and setter pairs sit on neighbouring
 * slots: isEnabled on 11 with setEnabled on 12, and getValue on 14 with setValue on 15. An
 * interface must be bound through a constructor that takes COM arguments before any of these
 * calls.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import unnamed.StringDecryptor;

// Calls the COM interface's methods by their virtual table index.
public final class WindowDispatch2 extends IDispatchImpl implements com.evnorex.ole.automation2.CommentDispatch {
    public static final String programId = StringDecryptor.decrypt("");
    /**
     * Built once at class load and returned by getIID, so all instances report the same interface
     * id.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.Document5 getParent() throws ComException {
        ComDispatchObject public_par_Result = new ComDispatchObject();
        // Slot 9 writes an interface pointer into a new ComDispatchObject, returned as the
        // declared Document5.
        this.invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool public_par_Result = new VariantBool();
        // Slot 11 writes the flag into the new VariantBool; setEnabled writes through slot 12, one
        // above.
        this.invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public void setEnabled(VariantBool public_par_Cancel) throws ComException {
        // Slot 12 takes the VariantBool by value with no output argument.
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{public_par_Cancel});
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatchImpl public_par_Result = new IDispatchImpl();
        // Slot 10 yields a bare IDispatch, held in a plain IDispatchImpl.
        this.invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getNote() throws ComException {
        ContainerDispatchImpl public_par_Result = new ContainerDispatchImpl();
        // Slot 7 is the first past the seven inherited from IUnknown and IDispatch; its result
        // fills a new ContainerDispatchImpl.
        this.invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    @Override
    public Object clone() {
        // Passing this selects the protected IUnknownImpl constructor, the more specific overload,
        // to build the copy.
        return new WindowDispatch2(this);
    }

    @Override
    public void setValue(Variant public_par_Handle) throws ComException {
        // Slot 15, the highest this class calls, receives the Variant as its only argument and
        // returns nothing.
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{public_par_Handle});
    }

    @Override
    public OfficeConstants getFont() throws ComException {
        OfficeConstants public_par_Result = new OfficeConstants();
        // OfficeConstants serves as the output holder for slot 8.
        this.invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    /**
     * Binds no interface; the getters here create their holders the same way before filling them.
     */
    public WindowDispatch2() {
    }

    public WindowDispatch2(CLSID public_par_ClassId, IUnknownImpl unknow, ClsCtx clsQtx) throws ComException {
        super(public_par_ClassId, unknow, clsQtx);
    }

    public IID getIID() {
        return interfaceId;
    }

    public WindowDispatch2(IUnknown unknow) throws ComException {
        super(unknow);
    }

    @Override
    public ValueEnumA getRange() throws ComException {
        ValueEnumA public_par_Result = new ValueEnumA();
        // ValueEnumA holds what slot 13 writes back.
        this.invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    public WindowDispatch2(CLSID public_par_ClassId, ClsCtx public_par_Context) throws ComException {
        super(public_par_ClassId, public_par_Context);
    }

    @Override
    public Variant getValue() throws ComException {
        Variant public_par_Result = new Variant();
        // Slot 14 fills a new Variant, the read side of the value that setValue sends through slot
        // 15.
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{public_par_Result == null ? PTR_NULL : new Pointer(public_par_Result)});
        return public_par_Result;
    }

    protected WindowDispatch2(IUnknownImpl unknow) throws ComException {
        super(unknow);
    }
}
