package com.evnorex.ole.wrappers.impl;

import com.evnorex.automation.dispatch2.BitFlags;
import com.evnorex.automation.dispatch2.StatusEnum;
import com.evnorex.automation.dispatch2.SwitchState;
import com.evnorex.automation.dispatch2.ViewProvider;
import com.evnorex.ole.automation.impl.ViewProviderImpl;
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
 * Wrapper of the COM interface DocumentObject: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentObject extends IDispatchImpl implements com.evnorex.automation.dispatch2.DocumentObject {

    public DocumentObject() {
    }

    public DocumentObject(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentObject(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentObject(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentObject(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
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
    public WindowAutomation executeWithArgs(Variant command, Variant arg1, Variant arg2, Variant arg3, Variant arg4) throws ComException {
        WindowAutomationImpl result = new WindowAutomationImpl();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{command, arg1, arg2, arg3, arg4, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLevel(Int level) throws ComException {
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{level});
    }

    @Override
    public void setWidth(Int width) throws ComException {
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{width});
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{});
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BitFlags getFormat() throws ComException {
        BitFlags result = new BitFlags();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEnabled(VariantBool variantBool) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{variantBool});
    }

    @Override
    public void setMode(Int mode) throws ComException {
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{mode});
    }

    @Override
    public void setTitle(BStr title) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{title});
    }

    @Override
    public Int getLevel() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public StatusEnum getStatus() throws ComException {
        StatusEnum result = new StatusEnum();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void selectRange(Variant begin, Variant end) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{begin, end});
    }

    @Override
    public Int getOffset() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewProvider getView() throws ComException {
        ViewProviderImpl result = new ViewProviderImpl();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setOffset(Int arg1) throws ComException {
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{arg1});
    }

    @Override
    public Int getIndex() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFormat(BitFlags arg1) throws ComException {
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{arg1});
    }

    @Override
    public void setStatus(StatusEnum arg1) throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{arg1});
    }

    @Override
    public void setVisible(VariantBool arg1) throws ComException {
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{arg1});
    }

    @Override
    public void setCaption(BStr arg1) throws ComException {
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{arg1});
    }

    @Override
    public Int32 getFlags() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public SwitchState getContainer() throws ComException {
        SwitchState result = new SwitchState();
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getWidth() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getHeight() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getCount() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLocked(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{value});
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int getDepth() throws ComException {
        Int result = new Int();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeight(Int height) throws ComException {
        invokeStandardVirtualMethod(69, (byte) 2, new Parameter[]{height});
    }

    @Override
    public VariantBool isSelected() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(70, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(71, (byte) 2, new Parameter[]{name});
    }

    @Override
    public Object clone() {
        return new DocumentObject(this);
    }
}
