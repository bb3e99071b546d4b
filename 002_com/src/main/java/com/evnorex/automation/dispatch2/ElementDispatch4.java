/*
 * Wraps a COM object that exposes IRangeText through IDispatch. Each interface method becomes a
 * direct call on a fixed virtual-table slot through invokeStandardVirtualMethod. Slots 0 to 6 hold
 * the IUnknown and IDispatch members, so this interface's own methods use slots 7 through 19.
 * Getters allocate an empty library value, pass it inside a Pointer so the native method writes
 * into it, and return that same object. Setters pass by-value types directly and wrap strings,
 * arrays and interface handles in Const.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.IRangeText;
import com.evnorex.ole.wrappers.StyleEnum;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;
import unnamed.StringDecryptor;

public final class ElementDispatch4
extends IDispatchImpl
implements IRangeText {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Interface identifier built once when the class loads and returned by getIID, so every
     * instance shares the same object.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public ErrorCode getColor() throws ComException {
        ErrorCode field2 = new ErrorCode();
        // Slot 18; the native method fills field2 through the Pointer, so the returned object
        // holds a result only once the call has returned without a ComException.
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{field2 == null ? PTR_NULL : new Pointer(field2)});
        return field2;
    }

    @Override
    public UInt32Param getDocument() throws ComException {
        UInt32Param uInt32Param = new UInt32Param();
        // Slot 12 writes the value into uInt32Param; setDocument writes through the next slot, 13.
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{uInt32Param == null ? PTR_NULL : new Pointer(uInt32Param)});
        return uInt32Param;
    }

    public ElementDispatch4() {
    }

    @Override
    public void setVisible(VariantBool variantBool) throws ComException {
        // Slot 15, the one after isVisible at 14; the VariantBool is passed by value, with no
        // Pointer or Const wrapper.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{variantBool});
    }

    @Override
    public BStr getText() throws ComException {
        BStr bStr = new BStr();
        // Slot 9 fills the BStr, and setText writes through slot 10.
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Pointer(bStr)});
        return bStr;
    }

    @Override
    public void setSlideRanges(IDispatchHandle[] items) throws ComException {
        // The cast requires items to have a runtime type of Parameter[] or a subtype, otherwise
        // ClassCastException is thrown before any native call. setSlideRanges and setSlideRange
        // both target slot 17: this one sends the whole array as a single ComplexArray and the
        // other sends one handle.
        ComplexArray complexArray = new ComplexArray((Parameter[]) items);
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{complexArray == null ? PTR_NULL : new Const(complexArray)});
    }

    @Override
    public IDispatchAlt getRangeHandle() throws ComException {
        // The DispatchImplFinal starts unattached, and slot 11 writes the interface pointer into
        // it, so the caller receives a usable wrapper only after a successful call.
        DispatchImplFinal dispatchImplFinal = new DispatchImplFinal();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{dispatchImplFinal == null ? PTR_NULL : new Pointer(dispatchImplFinal)});
        return dispatchImplFinal;
    }

    @Override
    public void setSlideRange(IDispatchHandle iDispatchHandle) throws ComException {
        // A null handle is sent as PTR_NULL; any other handle must be a Parameter at runtime for
        // the cast to succeed, and it is passed read-only through Const.
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{iDispatchHandle == null ? PTR_NULL : new Const((Parameter) iDispatchHandle)});
    }

    /**
     * Used by clone: passing this selects this overload over the IUnknown one because IUnknownImpl
     * is the more specific type, so the copy wraps the same native object.
     */
    protected ElementDispatch4(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool variantBool = new VariantBool();
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{variantBool == null ? PTR_NULL : new Pointer(variantBool)});
        return variantBool;
    }

    @Override
    public void setText(BStr bStr) throws ComException {
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public StyleEnum getFont() throws ComException {
        StyleEnum styleEnum = new StyleEnum();
        // Slot 7 is the first slot after the IUnknown and IDispatch members; setFont writes
        // through slot 8.
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{styleEnum == null ? PTR_NULL : new Pointer(styleEnum)});
        return styleEnum;
    }

    @Override
    public void setSnapshot(ErrorCode field2) throws ComException {
        // Slot 19, one past getColor at 18, takes the same ErrorCode type and passes it by value.
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{field2});
    }

    public ElementDispatch4(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    /**
     * Asks the library to create the COM class named by clsid in the execution context clsCtx and
     * attaches this wrapper to it.
     */
    public ElementDispatch4(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    @Override
    public void setDocument(UInt32Param uInt32Param) throws ComException {
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{uInt32Param});
    }

    public ElementDispatch4(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx) throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    public IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public void setFont(StyleEnum styleEnum) throws ComException {
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{styleEnum});
    }

    @Override
    public IDispatchHandle getSlideRange() throws ComException {
        DispatchImplBase dispatchImplBase = new DispatchImplBase();
        // Slot 16 writes the interface pointer into the unattached DispatchImplBase, which is
        // returned as the IDispatchHandle.
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{dispatchImplBase == null ? PTR_NULL : new Pointer(dispatchImplBase)});
        return dispatchImplBase;
    }

    @Override
    public Object clone() {
        // Returns a second wrapper over the same native object rather than a new COM object.
        return new ElementDispatch4(this);
    }
}
