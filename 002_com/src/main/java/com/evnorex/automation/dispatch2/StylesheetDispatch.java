/*
 * Exposes a COM interface as DocumentDispatch7, mapping each property getter and setter to a
 * virtual table slot from 7 to 44 and calling it through invokeStandardVirtualMethod. Getters
 * allocate an empty value (a VariantBool, Date, enumeration, UInt32Param or wrapper object) and
 * pass a Pointer to it, so the call can fill it before it is returned. Setters pass value types
 * directly, and pass BStr and object inputs wrapped in Const, with a null pointer for null. Many
 * properties have read and write slots next to each other, such as getFlags at 13 and setFlags at
 * 14, or getKind at 28 and setKind at 29. Adding or moving a method therefore requires matching
 * the interface's slot numbers exactly.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.AlignmentEnumeration;
import com.evnorex.ole.automation2.DocumentDispatch7;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.KindEnum2;
import com.evnorex.ole.automation2.PositionEnum2;
import com.evnorex.comwrap.option.IDispatchAlt;
import com.evnorex.comwrap.option.IDispatchHandle;
import com.evnorex.comwrap.option.UInt32Param;
import com.evnorex.automation.items.DispatchImplBase;
import com.evnorex.automation.items.DispatchImplFinal;

/**
 * COM dispatch wrapper; each method calls the interface by its virtual table index.
 */
public final class StylesheetDispatch
        extends IDispatchImpl
        implements DocumentDispatch7 {

    /**
     * Unbound wrapper, the form a native call can fill when this type is returned as an
     * out-parameter.
     */
    public StylesheetDispatch() {
    }

    public StylesheetDispatch(IUnknown lpUnk) throws ComException {
        super(lpUnk);
    }

    protected StylesheetDispatch(IUnknownImpl lpUnk) throws ComException {
        super(lpUnk);
    }

    public StylesheetDispatch(CLSID classId, IUnknownImpl lpUnkOuter, ClsCtx flags) throws ComException {
        super(classId, lpUnkOuter, flags);
    }

    public StylesheetDispatch(CLSID classId, ClsCtx flags) throws ComException {
        super(classId, flags);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface id returned by getIID, built once at class load and shared by every instance.
     */
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {

        // Builds the copy through the protected IUnknownImpl constructor, passing this instance.
        return new StylesheetDispatch(this);
    }

    @Override
    public void setCreated(Date lastModified) throws ComException {
        // setCreated writes slot 31, while getCreated reads slot 34 and getLastSaved reads slot
        // 30; the slot number, not the method name, decides which property is touched.
        invokeStandardVirtualMethod(31, (byte) 0x02,
                new Parameter[]{lastModified});
    }

    @Override
    public Date getExpiry() throws ComException {
        Date generatedDate = new Date();
        // The Date is filled through slot 42; the nearest setter, setDate, uses slot 43.
        invokeStandardVirtualMethod(42, (byte)0x02,
                new Parameter[]{
                generatedDate != null ? new Pointer(generatedDate) : PTR_NULL});
        return generatedDate;
    }

    @Override
    public void setModified(Date timestamp) throws ComException {
        // setModified writes slot 35, directly above getCreated at 34.
        invokeStandardVirtualMethod(35, (byte) 0x02,
                new Parameter[]{timestamp});
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool locked = new VariantBool();
        // isLocked reads slot 22 and setLocked writes slot 23.
        invokeStandardVirtualMethod(22, (byte)0x02,
                new Parameter[]{
                locked != null ? new Pointer(locked) : PTR_NULL});
        return locked;
    }

    @Override
    public void setContent(Variant value) throws ComException {
        // setContent writes slot 41, directly above getDefaultValue at 40; the Variant is passed
        // without a null check.
        invokeStandardVirtualMethod(41, (byte) 0x02,
                new Parameter[]{value});
    }

    @Override
    public void setCount(UInt32Param parent) throws ComException {
        // setCount writes slot 21 just above getLimit at 20, while setLimit uses slot 12 just
        // above getAccessCount at 11; follow the slot numbers when tracing which property changes.
        invokeStandardVirtualMethod(21, (byte) 0x02,
                new Parameter[]{parent});
    }

    @Override
    public void setLocked(VariantBool locked) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 0x02,
                new Parameter[]{locked});
    }

    @Override
    public void setHandles(IDispatchHandle[] items) throws ComException {
        // The cast to Parameter[] throws ClassCastException unless the array's component type is a
        // Parameter type; the whole array is then sent as one Const input to slot 27, the slot
        // setHandle also uses for a single handle.
        ComplexArray array = new ComplexArray((Parameter[])items);
        invokeStandardVirtualMethod(27, (byte)0x02,
                new Parameter[]{
                array != null ? new Const(array) : PTR_NULL});
    }

    @Override
    public void clear() throws ComException {
        // clear sends no arguments to slot 44, the highest slot in this class.
        invokeStandardVirtualMethod(44, (byte) 0x02,
                new Parameter[]{
                });
    }

    @Override
    public void setAlignment(AlignmentEnumeration textAlignment) throws ComException {
        // The enumeration value is passed directly; getAlignment reads the same type back from
        // slot 17.
        invokeStandardVirtualMethod(18, (byte) 0x02,
                new Parameter[]{textAlignment});
    }

    @Override
    public KindEnum2 getKind() throws ComException {
        KindEnum2 kind = new KindEnum2();
        invokeStandardVirtualMethod(28, (byte)0x02,
                new Parameter[]{
                kind != null ? new Pointer(kind) : PTR_NULL});
        return kind;
    }

    @Override
    public VariantBool isComplete() throws ComException {
        VariantBool ready = new VariantBool();
        // isComplete reads slot 7, the first slot after the IDispatch entries, just below
        // setHidden at 8.
        invokeStandardVirtualMethod(7, (byte)0x02,
                new Parameter[]{
                ready != null ? new Pointer(ready) : PTR_NULL});
        return ready;
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool visible = new VariantBool();
        // isDirty reads slot 24, just below setVisible at 25.
        invokeStandardVirtualMethod(24, (byte)0x02,
                new Parameter[]{
                visible != null ? new Pointer(visible) : PTR_NULL});
        return visible;
    }

    @Override
    public void setEnabled(VariantBool selected) throws ComException {
        // setEnabled writes slot 16, just above isValid at 15.
        invokeStandardVirtualMethod(16, (byte) 0x02,
                new Parameter[]{selected});
    }

    @Override
    public void setFlags(FlagEnum mask) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 0x02,
                new Parameter[]{mask});
    }

    @Override
    public FlagEnum getFlags() throws ComException {
        FlagEnum mask = new FlagEnum();
        invokeStandardVirtualMethod(13, (byte)0x02,
                new Parameter[]{
                mask != null ? new Pointer(mask) : PTR_NULL});
        return mask;
    }

    @Override
    public UInt32Param getLimit() throws ComException {
        UInt32Param parent = new UInt32Param();
        invokeStandardVirtualMethod(20, (byte)0x02,
                new Parameter[]{
                parent != null ? new Pointer(parent) : PTR_NULL});
        return parent;
    }

    @Override
    public void setFlagged(VariantBool focused) throws ComException {
        // setFlagged writes slot 10, just above isAvailable at 9.
        invokeStandardVirtualMethod(10, (byte) 0x02,
                new Parameter[]{focused});
    }

    @Override
    public PositionEnum2 getPosition() throws ComException {
        PositionEnum2 position = new PositionEnum2();
        invokeStandardVirtualMethod(38, (byte)0x02,
                new Parameter[]{
                position != null ? new Pointer(position) : PTR_NULL});
        return position;
    }

    @Override
    public void setSubject(BStr caption) throws ComException {
        // A null caption becomes a null pointer; getAuthor returns a BStr from slot 36, just
        // below.
        invokeStandardVirtualMethod(37, (byte) 0x02,
                new Parameter[]{caption != null ? new Const(caption) : PTR_NULL});
    }

    @Override
    public IDispatchAlt getAlt() throws ComException {
        // getAlt fills a DispatchImplFinal, while getHandle fills a DispatchImplBase; they are
        // returned as IDispatchAlt and IDispatchHandle respectively.
        DispatchImplFinal layout = new DispatchImplFinal();
        invokeStandardVirtualMethod(19, (byte)0x02,
                new Parameter[]{
                layout != null ? new Pointer(layout) : PTR_NULL});
        return layout;
    }

    @Override
    public UInt32Param getAccessCount() throws ComException {
        UInt32Param child = new UInt32Param();
        invokeStandardVirtualMethod(11, (byte)0x02,
                new Parameter[]{
                child != null ? new Pointer(child) : PTR_NULL});
        return child;
    }

    @Override
    public VariantBool isValid() throws ComException {
        VariantBool selected = new VariantBool();
        invokeStandardVirtualMethod(15, (byte)0x02,
                new Parameter[]{
                selected != null ? new Pointer(selected) : PTR_NULL});
        return selected;
    }

    @Override
    public void setError(ErrorCode style) throws ComException {
        // setError writes slot 33, just above getErrorCode at 32.
        invokeStandardVirtualMethod(33, (byte) 0x02,
                new Parameter[]{style});
    }

    @Override
    public Date getCreated() throws ComException {
        Date timestamp = new Date();
        invokeStandardVirtualMethod(34, (byte)0x02,
                new Parameter[]{
                timestamp != null ? new Pointer(timestamp) : PTR_NULL});
        return timestamp;
    }

    @Override
    public void setLimit(UInt32Param child) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 0x02,
                new Parameter[]{child});
    }

    @Override
    public VariantBool isAvailable() throws ComException {
        VariantBool focused = new VariantBool();
        invokeStandardVirtualMethod(9, (byte)0x02,
                new Parameter[]{
                focused != null ? new Pointer(focused) : PTR_NULL});
        return focused;
    }

    @Override
    public IDispatchHandle getHandle() throws ComException {
        DispatchImplBase item = new DispatchImplBase();
        invokeStandardVirtualMethod(26, (byte)0x02,
                new Parameter[]{
                item != null ? new Pointer(item) : PTR_NULL});
        return item;
    }

    @Override
    public void setVisible(VariantBool visible) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 0x02,
                new Parameter[]{visible});
    }

    @Override
    public void setKind(KindEnum2 kind) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 0x02,
                new Parameter[]{kind});
    }

    @Override
    public void setHidden(VariantBool ready) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 0x02,
                new Parameter[]{ready});
    }

    @Override
    public AlignmentEnumeration getAlignment() throws ComException {
        AlignmentEnumeration textAlignment = new AlignmentEnumeration();
        invokeStandardVirtualMethod(17, (byte)0x02,
                new Parameter[]{
                textAlignment != null ? new Pointer(textAlignment) : PTR_NULL});
        return textAlignment;
    }

    @Override
    public ErrorCode getErrorCode() throws ComException {
        ErrorCode style = new ErrorCode();
        invokeStandardVirtualMethod(32, (byte)0x02,
                new Parameter[]{
                style != null ? new Pointer(style) : PTR_NULL});
        return style;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr caption = new BStr();
        invokeStandardVirtualMethod(36, (byte)0x02,
                new Parameter[]{
                caption != null ? new Pointer(caption) : PTR_NULL});
        return caption;
    }

    @Override
    public void setDate(Date generatedDate) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 0x02,
                new Parameter[]{generatedDate});
    }

    @Override
    public Variant getDefaultValue() throws ComException {
        Variant value = new Variant();
        invokeStandardVirtualMethod(40, (byte)0x02,
                new Parameter[]{
                value != null ? new Pointer(value) : PTR_NULL});
        return value;
    }

    @Override
    public Date getLastSaved() throws ComException {
        Date lastModified = new Date();
        invokeStandardVirtualMethod(30, (byte)0x02,
                new Parameter[]{
                lastModified != null ? new Pointer(lastModified) : PTR_NULL});
        return lastModified;
    }

    @Override
    public void setPosition(PositionEnum2 position) throws ComException {
        // setPosition writes slot 39, just above getPosition at 38.
        invokeStandardVirtualMethod(39, (byte) 0x02,
                new Parameter[]{position});
    }

    @Override
    public void setHandle(IDispatchHandle item) throws ComException {
        // The handle is cast to Parameter before wrapping, so a handle type that is not also a
        // Parameter throws ClassCastException; a null handle goes as a null pointer.
        invokeStandardVirtualMethod(27, (byte) 0x02,
                new Parameter[]{
                item != null ? new Const((Parameter) item) : PTR_NULL});
    }
}
