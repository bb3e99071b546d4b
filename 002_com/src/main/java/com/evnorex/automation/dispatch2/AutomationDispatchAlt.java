/*
 * Wraps a COM pane-style interface through JNIWrapper, forwarding each method to
 * invokeStandardVirtualMethod at a fixed virtual-table slot between 7 and 23. Getters create an
 * empty value or wrapper, pass a Pointer to it as an out-parameter and return it once the native
 * call has filled it. Setters pass their argument straight in, except that handles and arrays of
 * handles are wrapped in Const. Several paired properties sit on adjacent slots with the reader
 * first, for example getFillKind at 7 and setFillKind at 8.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FillKind;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.automation.items.DispatchImplBase;

public final class AutomationDispatchAlt
extends IDispatchImpl
implements com.evnorex.ole.automation2.Pane2 {
    /**
     * Interface identifier returned by getIID, resolved once at class load and shared by all
     * instances.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    @Override
    public void refresh() throws ComException {
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[0]);
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public IID getIID() {
        return interfaceId;
    }

    /**
     * Writes the AlignmentEnum4 value at slot 10; getErrorInfo reads it at slot 9.
     */
    @Override
    public void setErrorInfo(AlignmentEnum4 propertiesBinaryRef) throws ComException {
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{propertiesBinaryRef});
    }

    /**
     * Slot 15 fills a DispatchImplBase that is returned as IDispatchHandle.
     */
    @Override
    public IDispatchHandle getHandle() throws ComException {
        DispatchImplBase result = new DispatchImplBase();
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public AlignmentEnum4 getErrorInfo() throws ComException {
        AlignmentEnum4 result = new AlignmentEnum4();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * isEnabled reads slot 11 while setEnabled writes slot 14, so this pair is not adjacent. For
     * visibility the order is reversed, with setVisible at 12 and isVisible at 13.
     */
    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setFillKind(FillKind eventIID) throws ComException {
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{eventIID});
    }

    @Override
    public void setVisible(VariantBool proxy) throws ComException {
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{proxy});
    }

    public AutomationDispatchAlt(IUnknown targetIUnknown) throws ComException {
        super(targetIUnknown);
    }

    @Override
    public FillKind getFillKind() throws ComException {
        FillKind result = new FillKind();
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Returns a second wrapper built from this one through the protected constructor.
     */
    @Override
    public Object clone() {
        return new AutomationDispatchAlt(this);
    }

    public AutomationDispatchAlt() {
    }

    /**
     * Passes the Int32 by value to slot 20; getCount reads slot 19 into a new Int32.
     */
    @Override
    public void setCount(Int32 level) throws ComException {
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{level});
    }

    @Override
    public void setErrorCode(ErrorCode supportObject) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{supportObject});
    }

    protected AutomationDispatchAlt(IUnknownImpl targetIUnknown) throws ComException {
        super(targetIUnknown);
    }

    /**
     * Casts the array to Parameter[], wraps it in a ComplexArray and passes it as Const to slot
     * 16, the same slot setHandle uses for a single handle.
     */
    @Override
    public void setHandles(IDispatchHandle[] parameters) throws ComException {
        ComplexArray s = new ComplexArray((Parameter[])parameters);
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{s == null ? PTR_NULL : new Const(s)});
    }

    /**
     * Creates the COM object inside an aggregate whose outer object is controllingUnknown.
     */
    public AutomationDispatchAlt(CLSID pClientCLSID, IUnknownImpl controllingUnknown, ClsCtx pClsCtx) throws ComException {
        super(pClientCLSID, controllingUnknown, pClsCtx);
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setValue(Variant vBody) throws ComException {
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{vBody});
    }

    /**
     * Single-handle form of slot 16. The handle is cast to Parameter and wrapped in Const, or sent
     * as PTR_NULL when null.
     */
    @Override
    public void setHandle(IDispatchHandle file) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{file == null ? PTR_NULL : new Const((Parameter)file)});
    }

    public AutomationDispatchAlt(CLSID pClientCLSID, ClsCtx pClsCtx) throws ComException {
        super(pClientCLSID, pClsCtx);
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool vBody) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{vBody});
    }

    /**
     * Reads slot 17 into a new ErrorCode; setErrorCode writes it at slot 18.
     */
    @Override
    public ErrorCode getErrorCode() throws ComException {
        ErrorCode result = new ErrorCode();
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }
}
