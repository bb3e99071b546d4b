/*
 * Wraps a COM dispatch interface so Java code can read and change a control's state, such as its
 * visible, enabled and checked flags, label, name, height and width, and reach related objects.
 * Every method goes through invokeStandardVirtualMethod with a fixed vtable slot number. Getters
 * allocate an empty holder, pass a Pointer to it so the native call fills it, and return that
 * holder. Setters pass their value itself. Constructors hand a CLSID, a context or an existing
 * interface up to IDispatchImpl, and the calls then run against whatever interface that base
 * holds.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.ole.automation.ComEnumCommand;
import unnamed.StringDecryptor;

public final class ControlProxy extends IDispatchImpl implements com.evnorex.ole.automation.Control {

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool pRetVal = new VariantBool();
        this.invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{pRetVal == null?PTR_NULL:new Pointer(pRetVal)});
        return pRetVal;
    }

    @Override
    public com.evnorex.ole.automation.AkDispatch getItem(ComEnumCommand id) throws ComException {
        BaseObjectImpl item = new BaseObjectImpl();
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{id, item == null?PTR_NULL:new Pointer(item)});
        return item;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool readOnly = new VariantBool();
        this.invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{readOnly == null?PTR_NULL:new Pointer(readOnly)});
        return readOnly;
    }

    @Override
    public Object clone() {
        return new ControlProxy(this);
    }

    @Override
    public com.evnorex.ole.automation.Workbook getWorkbook() throws ComException {
        ConnectionDispatch pSelectionRange = new ConnectionDispatch();
        this.invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{pSelectionRange == null?PTR_NULL:new Pointer(pSelectionRange)});
        return pSelectionRange;
    }

    @Override
    public void setHeight(Int32 index) throws ComException {
        this.invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{index});
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool pActive = new VariantBool();
        this.invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{pActive == null?PTR_NULL:new Pointer(pActive)});
        return pActive;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr pLabel = new BStr();
        this.invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{pLabel == null?PTR_NULL:new Pointer(pLabel)});
        return pLabel;
    }

    public ControlProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsCtx) throws ComException {
        super(clsid, pUnk, dwClsCtx);
    }

    @Override
    public void setTitle(BStr title) throws ComException {
        this.invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{title == null?PTR_NULL:new Const(title)});
    }

    public ControlProxy(IUnknown source) throws ComException {
        super(source);
    }

    @Override
    public Int32 getLength() throws ComException {
        // Slot 30 fills a fresh Int32 holding the length.
        Int32 pCount = new Int32();
        this.invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{pCount == null?PTR_NULL:new Pointer(pCount)});
        return pCount;
    }

    @Override
    public void apply() throws ComException {
        this.invokeStandardVirtualMethod(18, (byte)2, new Parameter[0]);
    }

    @Override
    public void setVisible(VariantBool flag) throws ComException {
        this.invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{flag});
    }

    @Override
    public void setEnabled(VariantBool pbEnable) throws ComException {
        // Writes through slot 23, while isEnabled reads through slot 20.
        this.invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{pbEnable});
    }

    @Override
    public void setLabel(BStr pCaption) throws ComException {
        this.invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{pCaption == null?PTR_NULL:new Const(pCaption)});
    }

    @Override
    public VariantBool isChecked() throws ComException {
        VariantBool selected = new VariantBool();
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{selected == null?PTR_NULL:new Pointer(selected)});
        return selected;
    }

    @Override
    public void setChecked(VariantBool flag) throws ComException {
        this.invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{flag});
    }

    protected ControlProxy(IUnknownImpl source) throws ComException {
        super(source);
    }

    public IID getIID() {
        // Returns the static IID built once at class load, not a value queried from the live
        // object.
        return interfaceId;
    }

    public ControlProxy(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    @Override
    public void setName(BStr pName) throws ComException {
        this.invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{pName == null?PTR_NULL:new Const(pName)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr pName = new BStr();
        this.invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{pName == null?PTR_NULL:new Pointer(pName)});
        return pName;
    }

    /**
     * Calls only the base no-arg constructor. This matches how the getters here build empty
     * holders, such as new ConnectionDispatch(), before the native call fills them.
     */
    public ControlProxy() {
    }

    @Override
    public Int32 getHeight() throws ComException {
        Int32 pHeight = new Int32();
        this.invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{pHeight == null?PTR_NULL:new Pointer(pHeight)});
        return pHeight;
    }

    @Override
    public com.evnorex.ole.automation.LineFormat getLineFormat() throws ComException {
        ContainerDispatch pPanel = new ContainerDispatch();
        this.invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{pPanel == null?PTR_NULL:new Pointer(pPanel)});
        return pPanel;
    }

    @Override
    public void setLocked(VariantBool flag) throws ComException {
        this.invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{flag});
    }

    @Override
    public com.evnorex.ole.automation.AkDispatch getBookmark() throws ComException {
        BaseObjectImpl item = new BaseObjectImpl();
        this.invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{item == null?PTR_NULL:new Pointer(item)});
        return item;
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr pCaption = new BStr();
        this.invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{pCaption == null?PTR_NULL:new Pointer(pCaption)});
        return pCaption;
    }

    @Override
    public void setWidth(Int32 width) throws ComException {
        // The Int32 is passed by value to slot 31, the highest slot used here.
        this.invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{width});
    }

    @Override
    public com.evnorex.ole.automation.Workbook getDocument() throws ComException {
        ConnectionDispatch pDefaultRange = new ConnectionDispatch();
        this.invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{pDefaultRange == null?PTR_NULL:new Pointer(pDefaultRange)});
        return pDefaultRange;
    }

    @Override
    public void clear() throws ComException {
        this.invokeStandardVirtualMethod(19, (byte)2, new Parameter[0]);
    }

    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built by IID.create while the class initializes. If that call throws, class initialization
     * fails and no instance can be created.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
}
