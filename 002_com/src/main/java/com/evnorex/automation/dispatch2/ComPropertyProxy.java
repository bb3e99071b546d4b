/*
 * Exposes one COM interface as a Java proxy in which each method is tied to a fixed virtual-table
 * slot from 7 to 64 and calls it through invokeStandardVirtualMethod, which it inherits from
 * IDispatchImpl. Getters allocate an empty wrapper of the result type, pass a Pointer to it as the
 * last argument, and return that wrapper once the call has filled it. Setters pass their value
 * directly, except strings, arrays and dispatch handles, which go inside a Const and become
 * PTR_NULL when null. Action methods pass an empty argument array, and every instance reports the
 * same interface id.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.evnorex.ole.automation2.ApplicationDispatch3;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.ole.automation2.ComEnumOrientation;
import com.evnorex.ole.automation2.SaveFormat2;
import com.evnorex.ole.automation2.AlignmentEnum4;
import com.evnorex.ole.automation2.AlignmentEnumeration;
import unnamed.StringDecryptor;

// COM proxy; each call goes through the interface's virtual table slot given as the first argument.
public final class ComPropertyProxy extends IDispatchImpl implements ApplicationDispatch3 {
    /**
     * Computed by StringDecryptor.decrypt during class initialization; public and static, so it
     * can be read without an instance.
     */
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Evaluated once during class initialization; if decrypt or IID.create throws, initialization
     * fails and the class cannot be used afterwards.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public void setEnabled(VariantBool cx) throws ComException {
        // Writes through slot 37, while isEnabled reads slot 7; the slot number, not the method
        // name, decides which COM method runs, so renumbering a slot changes the call.
        this.invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public Int32 getTop() throws ComException {
        Int32 retOut = new Int32();
        // Nothing in this class writes slot 44; the next slot, 45, belongs to setHeight.
        this.invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public Int32 getLeft() throws ComException {
        Int32 retOut = new Int32();
        // Reads slot 53, and setLeft writes the adjacent slot 54.
        this.invokeStandardVirtualMethod(53, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public ComEnumOrientation getPrint() throws ComException {
        ComEnumOrientation retOut = new ComEnumOrientation();
        // Reads slot 17 into a ComEnumOrientation; setPrint writes the same type through slot 18.
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getForeColor() throws ComException {
        // Slot 13 fills a UInt32Param; setColor (14) and setFillColor (25) take the same type, and
        // getBackColor reads it from slot 24.
        com.evnorex.comwrap.option.UInt32Param retOut = new com.evnorex.comwrap.option.UInt32Param();
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setColor(com.evnorex.comwrap.option.UInt32Param cx) throws ComException {
        // The value is cast to Parameter and passed by value, with no Pointer or Const around it.
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setSort(AlignmentEnumeration cx) throws ComException {
        // Writes slot 22, directly after getSort's slot 21.
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public PositionEnum2 getPosition() throws ComException {
        PositionEnum2 retOut = new PositionEnum2();
        this.invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public BStr getText() throws ComException {
        BStr retOut = new BStr();
        // Reads slot 55, while setText writes slot 41; the two methods do not use neighbouring
        // slots.
        this.invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setBold(VariantBool cx) throws ComException {
        // Writes slot 20, while isBold reads slot 9.
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setText(BStr cx) throws ComException {
        // A null BStr is sent as PTR_NULL, so the callee gets a null string pointer instead of a
        // NullPointerException arising here; a non-null one is wrapped in Const rather than the
        // Pointer used for out-arguments.
        this.invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{(cx == null ? PTR_NULL : new Const(cx))});
    }

    @Override
    public VariantBool isItalic() throws ComException {
        VariantBool retOut = new VariantBool();
        // Reads slot 28, while setItalic writes slot 12.
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool retOut = new VariantBool();
        // Reads slot 19, while setLocked writes slot 29.
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public VariantBool isUnderline() throws ComException {
        VariantBool retOut = new VariantBool();
        // Reads slot 36, while setUnderline writes slot 27.
        this.invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setStyleProperty(BStr styleName, Variant cx) throws ComException {
        // The name goes first and the Variant second; a null name becomes PTR_NULL, while the
        // Variant is passed by value.
        this.invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{(styleName == null ? PTR_NULL : new Const(styleName)), (Parameter)cx});
    }

    @Override
    public Variant getValue() throws ComException {
        Variant retOut = new Variant();
        // Slot 46 fills a Variant; setValue writes through slot 47.
        this.invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public SaveFormat2 getFont() throws ComException {
        SaveFormat2 retOut = new SaveFormat2();
        // Slot 38 fills a SaveFormat2; setFontValue writes the same type through slot 39.
        this.invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void show() throws ComException {
        // Passes an empty array and returns nothing; show (61), clear (60) and hide (59) occupy
        // neighbouring slots.
        this.invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{});
    }

    @Override
    public void clear() throws ComException {
        this.invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{});
    }

    @Override
    public void hide() throws ComException {
        this.invokeStandardVirtualMethod(59, (byte)2, new Parameter[]{});
    }

    @Override
    public void setUnderline(VariantBool cx) throws ComException {
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setLocked(VariantBool cx) throws ComException {
        this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setDepth(Int32 cx) throws ComException {
        this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{(Parameter)cx});
    }

    public ComPropertyProxy(CLSID classId, ClsCtx clsCtx) throws ComException {
        super(classId, clsCtx);
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 retOut = new Int32();
        // Slot 51 fills an Int32 wrapper; the count is read from that returned object.
        this.invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public ErrorCode getBorder() throws ComException {
        ErrorCode retOut = new ErrorCode();
        // Slot 34 fills an ErrorCode; setBorder writes the same type through slot 35.
        this.invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setValue(Variant cx) throws ComException {
        this.invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public Int32 getBottom() throws ComException {
        Int32 retOut = new Int32();
        // Reads slot 30; the next slot, 31, belongs to setDepth.
        this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    public IID getIID() {
        // Returns the single static IID, so every instance reports the same interface id.
        return INTERFACE_ID;
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool retOut = new VariantBool();
        // Reads slot 26; no method in this class writes it.
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public Int32 getRight() throws ComException {
        Int32 retOut = new Int32();
        this.invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        // Reads slot 50; setWidth sits just before it at slot 49.
        return retOut;
    }

    @Override
    public VariantBool isBold() throws ComException {
        VariantBool retOut = new VariantBool();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setLeft(Int32 cx) throws ComException {
        this.invokeStandardVirtualMethod(54, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setWeight(Int32 cx) throws ComException {
        // Writes slot 52, between getCount (51) and getLeft (53).
        this.invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setRects(com.evnorex.comwrap.option.IDispatchHandle[] cx) throws ComException {
        // Packs the handles into one ComplexArray so that they travel as a single argument.
        ComplexArray cxHandleImpl = new ComplexArray((Parameter[])cx);
        // The array is wrapped in Const, the same wrapping used for the single handle in setRect.
        this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{(cxHandleImpl == null ? PTR_NULL : new Const(cxHandleImpl))});
    }

    public ComPropertyProxy(IUnknown proxyId) throws ComException {
        super(proxyId);
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getBackColor() throws ComException {
        com.evnorex.comwrap.option.UInt32Param retOut = new com.evnorex.comwrap.option.UInt32Param();
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setRect(com.evnorex.comwrap.option.IDispatchHandle cx) throws ComException {
        // The cast requires cx to be an object that is also a Parameter; otherwise it throws
        // ClassCastException before any COM call, while a null handle is sent as PTR_NULL.
        this.invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{(cx == null ? PTR_NULL : new Const((Parameter)cx))});
    }

    @Override
    public void setFillColor(com.evnorex.comwrap.option.UInt32Param cx) throws ComException {
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchHandle getRect() throws ComException {
        com.evnorex.automation.items.DispatchImplBase retOut = new com.evnorex.automation.items.DispatchImplBase();
        // Slot 32 fills a DispatchImplBase, which is returned as IDispatchHandle.
        this.invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setPrint(ComEnumOrientation cx) throws ComException {
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void sort() throws ComException {
        this.invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{});
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchAlt getSize() throws ComException {
        com.evnorex.automation.items.DispatchImplFinal retOut = new com.evnorex.automation.items.DispatchImplFinal();
        // Slot 23 fills a DispatchImplFinal, which is returned as IDispatchAlt.
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setFilter(AlignmentEnum4 cx) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setAutoFit(VariantBool cx) throws ComException {
        // Slot 8 is written only; no getter in this class reads it.
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setItalic(VariantBool cx) throws ComException {
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{(Parameter)cx});
    }

    public ComPropertyProxy(CLSID classId, IUnknownImpl instantiator, ClsCtx clsCtx) throws ComException {
        super(classId, instantiator, clsCtx);
    }

    @Override
    public void setWidth(Int32 cx) throws ComException {
        this.invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{(Parameter)cx});
    }

    protected ComPropertyProxy(IUnknownImpl instantiator) throws ComException {
        super(instantiator);
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool retOut = new VariantBool();
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public BStr getNameAt(Int32 cx) throws ComException {
        BStr retOut = new BStr();
        // The index cx is passed first by value and the result pointer second; setNameAt uses the
        // next slot, 57, with the same index first.
        this.invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{(Parameter)cx, (retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public Object clone() {
        // Creates a new proxy from this instance; this compiles without a throws clause only
        // because ComException is unchecked.
        return new ComPropertyProxy(this);
    }

    @Override
    public void setPosition(PositionEnum2 cx) throws ComException {
        this.invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setLevel(Int32 cx) throws ComException {
        // Writes slot 63, between setStyleProperty (62) and reset (64).
        this.invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setNameAt(Int32 cx, BStr valueName) throws ComException {
        // The index is passed by value; a null name becomes PTR_NULL, and a non-null name is
        // wrapped in Const.
        this.invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{(Parameter)cx, (valueName == null ? PTR_NULL : new Const(valueName))});
    }

    /**
     * Relies on the IDispatchImpl no-argument constructor and, unlike the other constructors,
     * declares no ComException.
     */
    public ComPropertyProxy() {
    }

    @Override
    public void setFontValue(SaveFormat2 cx) throws ComException {
        this.invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public AlignmentEnum4 getFilter() throws ComException {
        AlignmentEnum4 retOut = new AlignmentEnum4();
        // Reads slot 15; setFilter writes the same AlignmentEnum4 type through slot 16.
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr retOut = new BStr();
        // Reads slot 40, directly before setText's slot 41.
        this.invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public void setBorder(ErrorCode cx) throws ComException {
        this.invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public void setHidden(VariantBool cx) throws ComException {
        // Writes slot 10, one below isHidden's slot 11.
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public VariantBool isHidden() throws ComException {
        VariantBool retOut = new VariantBool();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }

    @Override
    public Int32 getMargin() throws ComException {
        Int32 retOut = new Int32();
        this.invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        // Reads slot 48; nothing in this class writes it.
        return retOut;
    }

    @Override
    public void reset() throws ComException {
        // Uses slot 64, the highest slot this class calls, with no arguments.
        this.invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{});
    }

    @Override
    public void setHeight(Int32 cx) throws ComException {
        this.invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{(Parameter)cx});
    }

    @Override
    public AlignmentEnumeration getSort() throws ComException {
        // Slot 21 fills an AlignmentEnumeration; setSort writes the same type through slot 22.
        AlignmentEnumeration retOut = new AlignmentEnumeration();
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{(retOut == null ? PTR_NULL : new Pointer(retOut))});
        return retOut;
    }
}
