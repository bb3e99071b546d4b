package com.evnorex.ole.automation.impl;

import com.evnorex.automation.dispatch2.DocumentObject;
import com.evnorex.automation.dispatch2.FieldType;
import com.evnorex.automation.dispatch2.ModeEnum;
import com.evnorex.automation.dispatch2.WindowAutomation;
import com.evnorex.ole.automation.impl.WindowAutomationImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;

/**
 * Wrapper of the COM interface WindowAutomation: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class WindowAutomationImpl extends IDispatchImpl implements WindowAutomation {

    public WindowAutomationImpl() {
    }

    public WindowAutomationImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public WindowAutomationImpl(IUnknown that) throws ComException {
        super(that);
    }

    public WindowAutomationImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public WindowAutomationImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void assignText(Variant p0, BStr p1) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{p0, p1});
    }

    @Override
    public Variant getValueAt(Variant p0) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public BStr formatValue(Variant p0) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public BStr describeValue(Variant p0) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getObjectFor(Variant p0) throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public void setRange(Int32 p0, Int32 p1, Int32 p2, Int32 p3, Variant p4) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{p0, p1, p2, p3, p4});
    }

    @Override
    public BStr getKey(Variant p0) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLabel(Variant p0) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public Variant getDefault() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getSize() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getDescription(Variant p0) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAlias(Variant p0) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public void setRangeArray(Int32[] p0, Int32 p1, Int32 p2, Int32 p3, Variant p4) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) p0), p1, p2, p3, p4});
    }

    @Override
    public void putValue(Variant p0, BStr p1) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{p0, p1});
    }

    @Override
    public void setValueAt(Int32 p0, Variant p1) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{p0, p1});
    }

    @Override
    public void setRangeSparse(Int32 p0, Int32 p1, Int32 p2, Int32[] p3, Variant p4) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{p0, p1, p2, new ComplexArray((Parameter[]) p3), p4});
    }

    @Override
    public IDispatch getSource() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getItem(Variant p0) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{p0, new Pointer(result)});
        return result;
    }

    @Override
    public void setSparseRange(Int32 p0, Int32 p1, Int32[] p2, Int32 p3, Variant p4) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{p0, p1, new ComplexArray((Parameter[]) p2), p3, p4});
    }

    @Override
    public Variant getValueAtIndex(Int32 p0, Variant p1) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{p0, p1, new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSparseArray(Int32 p0, Int32[] p1, Int32 p2, Int32 p3, Variant p4) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{p0, new ComplexArray((Parameter[]) p1), p2, p3, p4});
    }

    @Override
    public Int32 findAnyName(BStr[] p0, Variant p1) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) p0), p1, new Pointer(result)});
        return result;
    }

    @Override
    public Int32 findByName(BStr p0, Variant p1) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{p0, p1, new Pointer(result)});
        return result;
    }

    @Override
    public Variant getRange(Int32 p0, Int32 p1) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{p0, p1, new Pointer(result)});
        return result;
    }

    @Override
    public void setDefault(Variant p0) throws ComException {
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{p0});
    }

    @Override
    public IDispatch getOwner() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getKind() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getWidth() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr popImageHandle) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{popImageHandle});
    }

    @Override
    public void minimize() throws ComException {
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getStatusText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void maximize() throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setLeft(Int left) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{left});
    }

    @Override
    public Int getTop() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getDocument() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isFullScreen() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCaption(BStr _ALL_CAPS_POP_BITMAP) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{_ALL_CAPS_POP_BITMAP});
    }

    @Override
    public Int getHeight() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void restore() throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMode(ModeEnum mode) throws ComException {
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{mode});
    }

    @Override
    public ModeEnum getMode() throws ComException {
        ModeEnum result = new ModeEnum();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeight(Int height) throws ComException {
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{height});
    }

    @Override
    public void setTag(BStr tag) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{tag});
    }

    @Override
    public WindowAutomation scrollTo(Variant rowVariant, Variant columnVariant) throws ComException {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{rowVariant, columnVariant, new Pointer(result)});
        return result;
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int getIndex() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isActive() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOrder(Int ty) throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{ty});
    }

    @Override
    public void setVisible(VariantBool showDocuments) throws ComException {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{showDocuments});
    }

    @Override
    public void setText(BStr text) throws ComException {
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{text});
    }

    @Override
    public Int getCount() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{enabled});
    }

    @Override
    public DocumentObject getObject() throws ComException {
        com.evnorex.ole.wrappers.impl.DocumentObject result = new com.evnorex.ole.wrappers.impl.DocumentObject();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOffset(Int offset) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{offset});
    }

    @Override
    public Int getOffset() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public WindowAutomation find(Variant inquiry, Variant flags) throws ComException {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{inquiry, flags, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTooltip() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTooltip(BStr tooltip) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{tooltip});
    }

    @Override
    public void setHint(BStr hint) throws ComException {
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{hint});
    }

    @Override
    public void show() throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{});
    }

    @Override
    public void hide() throws ComException {
        invokeStandardVirtualMethod(72, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isMaximized() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(73, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setItem(Variant index) throws ComException {
        invokeStandardVirtualMethod(74, (byte) 2, new Parameter[]{index});
    }

    @Override
    public VariantBool isClosed() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(75, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPrefix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(76, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setReadOnly(VariantBool readOnly) throws ComException {
        invokeStandardVirtualMethod(77, (byte) 2, new Parameter[]{readOnly});
    }

    @Override
    public void unlock() throws ComException {
        invokeStandardVirtualMethod(78, (byte) 2, new Parameter[]{});
    }

    @Override
    public void lock() throws ComException {
        invokeStandardVirtualMethod(79, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int getColumn() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(80, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getRowCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(81, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getRow() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(82, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(83, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCategory(BStr category) throws ComException {
        invokeStandardVirtualMethod(84, (byte) 2, new Parameter[]{category});
    }

    @Override
    public void flush() throws ComException {
        invokeStandardVirtualMethod(85, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isDirty() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(86, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public FieldType getFieldType() throws ComException {
        FieldType result = new FieldType();
        invokeStandardVirtualMethod(87, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new WindowAutomationImpl(this);
    }
}
