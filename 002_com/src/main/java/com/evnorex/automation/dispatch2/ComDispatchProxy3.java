package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.ComEnumFlags;
import com.evnorex.ole.automation2.DocumentDispatch9;
import com.evnorex.ole.automation2.IPresentation;
import com.evnorex.ole.automation2.ItemList;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.Orientation2;
import com.evnorex.ole.automation2.SelectionDispatch4;
import com.evnorex.ole.automation2.WorkbookDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;

// Every call goes through the COM vtable slot passed as the first argument.
public final class ComDispatchProxy3 extends IDispatchImpl implements SelectionDispatch4 {
    public static final String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");
    private static final IID IID_VALUE = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public Int32 getCount() throws ComException {
        Int32 retVal = new Int32();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(46, (byte)2, params);
        return retVal;
    }

    @Override
    public Object clone() {
        return new ComDispatchProxy3(this);
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(20, (byte)2, params);
        return retVal;
    }

    @Override
    public IPresentation getSettings() throws ComException {
        DocumentObjectWrapper retVal = new DocumentObjectWrapper();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(44, (byte)2, params);
        return retVal;
    }

    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(49, (byte)2, params);
        return retVal;
    }

    @Override
    public OfficeConstants getWindow() throws ComException {
        OfficeConstants retVal = new OfficeConstants();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(8, (byte)2, params);
        return retVal;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(25, (byte)2, params);
        return retVal;
    }

    @Override
    public void setEnabled(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(39, (byte)2, params);
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(32, (byte)2, params);
        return retVal;
    }

    public ComDispatchProxy3(CLSID classId, IUnknownImpl parentObject, ClsCtx classContext) throws ComException {
        super(classId, parentObject, classContext);
    }

    @Override
    public void setVisible(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(19, (byte)2, params);
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        IDispatchImpl retVal = new IDispatchImpl();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(10, (byte)2, params);
        return retVal;
    }

    @Override
    public BorderStyle getBounds() throws ComException {
        BorderStyle retVal = new BorderStyle();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(24, (byte)2, params);
        return retVal;
    }

    @Override
    public Variant getValue() throws ComException {
        Variant retVal = new Variant();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(48, (byte)2, params);
        return retVal;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(16, (byte)2, params);
        return retVal;
    }

    @Override
    public void setChecked(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(41, (byte)2, params);
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{});
    }

    public ComDispatchProxy3(CLSID classId, ClsCtx classContext) throws ComException {
        super(classId, classContext);
    }

    @Override
    public void setKey(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(21, (byte)2, params);
    }

    @Override
    public ItemList getDocument() throws ComException {
        ComDispatchObject retVal = new ComDispatchObject();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(9, (byte)2, params);
        return retVal;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(28, (byte)2, params);
        return retVal;
    }

    @Override
    public void setFlags(ComEnumFlags param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(35, (byte)2, params);
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(23, (byte)2, params);
        return retVal;
    }

    @Override
    public IPresentation getSource() throws ComException {
        DocumentObjectWrapper retVal = new DocumentObjectWrapper();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(43, (byte)2, params);
        return retVal;
    }

    @Override
    public void clear() throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{});
    }

    @Override
    public WorkbookDispatch getProperties() throws ComException {
        MailItemImpl retVal = new MailItemImpl();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(45, (byte)2, params);
        return retVal;
    }

    @Override
    public OrientKind getFormat() throws ComException {
        OrientKind retVal = new OrientKind();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(22, (byte)2, params);
        return retVal;
    }

    @Override
    public void setCaption(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(17, (byte)2, params);
    }

    @Override
    public DocumentDispatch9 openWith(BStr param0, OrientKind param1) throws ComException {
        ComElement retVal = new ComElement();
        Parameter param0_1 = param0 == null ? PTR_NULL : new Const(param0);
        Parameter param1_1 = param1;
        Parameter param2 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0_1, param1_1, param2};
        invokeStandardVirtualMethod(12, (byte)2, params);
        return retVal;
    }

    @Override
    public VariantBool isReadOnly() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(40, (byte)2, params);
        return retVal;
    }

    @Override
    public void setLocked(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(50, (byte)2, params);
    }

    public ComDispatchProxy3(IUnknown source) throws ComException {
        super(source);
    }

    @Override
    public BStr getName() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(30, (byte)2, params);
        return retVal;
    }

    @Override
    public void refresh() throws ComException {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{});
    }

    @Override
    public void setOrientation(Orientation2 param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(37, (byte)2, params);
    }

    @Override
    public void setIndex(Int32 param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(47, (byte)2, params);
    }

    @Override
    public ComEnumFlags getFlags() throws ComException {
        ComEnumFlags retVal = new ComEnumFlags();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(34, (byte)2, params);
        return retVal;
    }

    protected ComDispatchProxy3(IUnknownImpl source) throws ComException {
        super(source);
    }

    @Override
    public void setPath(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(33, (byte)2, params);
    }

    @Override
    public VariantBool isAvailable() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(18, (byte)2, params);
        return retVal;
    }

    @Override
    public void close() throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{});
    }

    @Override
    public Orientation2 getOrientation() throws ComException {
        Orientation2 retVal = new Orientation2();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(36, (byte)2, params);
        return retVal;
    }

    @Override
    public void setDescription(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(26, (byte)2, params);
    }

    public ComDispatchProxy3() {
        super();
    }

    @Override
    public VariantBool isLocked() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(38, (byte)2, params);
        return retVal;
    }

    @Override
    public WorkbookDispatch2 getApplication() throws ComException {
        ContainerDispatchImpl retVal = new ContainerDispatchImpl();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(7, (byte)2, params);
        return retVal;
    }

    @Override
    public IPresentation getOwner() throws ComException {
        DocumentObjectWrapper retVal = new DocumentObjectWrapper();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(42, (byte)2, params);
        return retVal;
    }

    @Override
    public void setFormat(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(29, (byte)2, params);
    }

    @Override
    public void setDate(Date param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(27, (byte)2, params);
    }

    public IID getIID() {
        return IID_VALUE;
    }

    @Override
    public void setTitle(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(31, (byte)2, params);
    }
}
