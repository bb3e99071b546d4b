/*
 * Exposes a COM automation interface to Java by turning each interface method into a raw call on a
 * fixed vtable slot of the wrapped object. Getters make an empty holder of the result type, pass a
 * Pointer to it so the native call can write the result in, and return that holder. Setters pass
 * their argument directly, and string setters wrap it in a Const. Slots 7 through 50 are each used
 * by exactly one method, so any new or moved method must keep the slot numbers matching the native
 * interface layout. The interface ID is built once at class load and reported by getIID.
 */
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
import com.evnorex.automation.dispatch2.ItemList;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;
import com.evnorex.ole.automation2.Orientation2;
import com.evnorex.ole.automation2.SelectionDispatch4;
import com.evnorex.ole.automation2.WorkbookDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;

// Every call goes through the COM vtable slot passed as the first argument.
public final class ComDispatchProxy3 extends IDispatchImpl implements SelectionDispatch4 {
    /**
     * Set by a method call during class initialisation, so it is not a compile-time constant and
     * is read from this class at run time rather than inlined into callers.
     */
    public static final String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");
    /**
     * Parsed into an IID once per class load and shared by all instances through getIID instead of
     * being rebuilt on each call.
     */
    private static final IID IID_VALUE = com.jniwrapper.win32.com.types.IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public Int32 getCount37() throws ComException {
        Int32 retVal = new Int32();
        // Wrapping the freshly made holder in a Pointer turns it into an out-parameter: the native
        // method gets its address and writes the count into it, and that same holder is then
        // returned.
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        // The (byte)2 argument is the same on every call in this class; only the slot and the
        // parameter array change from method to method. If the call throws ComException the holder
        // is dropped and never returned.
        invokeStandardVirtualMethod(46, (byte)2, params);
        return retVal;
    }

    @Override
    public Object clone() {
        // The copy is built from this proxy through the protected IUnknownImpl constructor, not
        // from a CLSID.
        return new ComDispatchProxy3(this);
    }

    @Override
    public BStr getText12() throws ComException {
        // The six BStr getters, at slots 16, 20, 25, 28, 30 and 32, share this shape and differ
        // only in slot.
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(20, (byte)2, params);
        return retVal;
    }

    @Override
    public IPresentation getIPresentation43() throws ComException {
        // The holder is a DocumentObjectWrapper while the declared result is IPresentation; the
        // same pairing is used at slots 42, 43 and 44, and the call fills the holder through the
        // pointer.
        DocumentObjectWrapper retVal = new DocumentObjectWrapper();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(44, (byte)2, params);
        return retVal;
    }

    @Override
    public VariantBool getFlag42() throws ComException {
        // The five VariantBool getters use slots 18, 23, 38, 40 and 49; each returns the holder
        // the native side wrote into.
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(49, (byte)2, params);
        return retVal;
    }

    @Override
    public OfficeConstants getOfficeConstants41() throws ComException {
        // Slot 8 writes an OfficeConstants value into an enumeration holder, the same
        // out-parameter shape as the other getters.
        OfficeConstants retVal = new OfficeConstants();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(8, (byte)2, params);
        return retVal;
    }

    @Override
    public BStr getText15() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(25, (byte)2, params);
        return retVal;
    }

    @Override
    public void setFlag16(VariantBool param) throws ComException {
        // Setters of value types pass the argument itself, with no holder or pointer; there is no
        // null check here, unlike the BStr setters, which map null to PTR_NULL.
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(39, (byte)2, params);
    }

    @Override
    public BStr getText34() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(32, (byte)2, params);
        return retVal;
    }

    /**
     * Creates a new COM object of classId in classContext, with parentObject handed on to the base
     * constructor; failures surface as ComException.
     */
    public ComDispatchProxy3(CLSID classId, IUnknownImpl parentObject, ClsCtx classContext) throws ComException {
        super(classId, parentObject, classContext);
    }

    @Override
    public void setFlag3(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(19, (byte)2, params);
    }

    @Override
    public IDispatch getObject9() throws ComException {
        // The result is held by a plain IDispatchImpl, so only the generic IDispatch surface is
        // available on it without a more specific wrapper.
        IDispatchImpl retVal = new IDispatchImpl();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(10, (byte)2, params);
        return retVal;
    }

    @Override
    public BorderStyle getBorderStyle4() throws ComException {
        BorderStyle retVal = new BorderStyle();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(24, (byte)2, params);
        return retVal;
    }

    @Override
    public Variant getValue13() throws ComException {
        // A Variant holder accepts whatever value type the native method writes at slot 48.
        Variant retVal = new Variant();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(48, (byte)2, params);
        return retVal;
    }

    @Override
    public BStr getText2() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(16, (byte)2, params);
        return retVal;
    }

    @Override
    public void setFlag24(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(41, (byte)2, params);
    }

    @Override
    public void perform5() throws ComException {
        // The four calls with neither arguments nor result, at slots 11, 13, 14 and 15, pass an
        // empty array.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{});
    }

    /**
     * Creates a new COM object of classId in classContext with no parent object.
     */
    public ComDispatchProxy3(CLSID classId, ClsCtx classContext) throws ComException {
        super(classId, classContext);
    }

    @Override
    public void setText20(BStr param) throws ComException {
        // A null string goes out as PTR_NULL; otherwise the BStr is wrapped in Const, which passes
        // it as an input value. The six BStr setters at slots 17, 21, 26, 29, 31 and 33 all follow
        // this rule.
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(21, (byte)2, params);
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getDocument5_26() throws ComException {
        // The holder is a ComDispatchObject standing for the declared Document5 result.
        ComDispatchObject retVal = new ComDispatchObject();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(9, (byte)2, params);
        return retVal;
    }

    @Override
    public BStr getText22() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(28, (byte)2, params);
        return retVal;
    }

    @Override
    public void setComEnumFlags7(ComEnumFlags param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        // Slot 35 follows the ComEnumFlags getter at slot 34; most setters in this class sit one
        // slot after a getter of the same type, so a setter's slot is usually its getter's plus
        // one.
        invokeStandardVirtualMethod(35, (byte)2, params);
    }

    @Override
    public VariantBool getFlag11() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(23, (byte)2, params);
        return retVal;
    }

    @Override
    public IPresentation getIPresentation23() throws ComException {
        DocumentObjectWrapper retVal = new DocumentObjectWrapper();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(43, (byte)2, params);
        return retVal;
    }

    @Override
    public void perform36() throws ComException {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{});
    }

    @Override
    public WorkbookDispatch getWorkbookDispatch18() throws ComException {
        // MailItemImpl is the holder for the WorkbookDispatch result, so it must implement that
        // interface for this method to compile.
        MailItemImpl retVal = new MailItemImpl();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(45, (byte)2, params);
        return retVal;
    }

    @Override
    public OrientKind getOrientKind25() throws ComException {
        OrientKind retVal = new OrientKind();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(22, (byte)2, params);
        return retVal;
    }

    @Override
    public void setText14(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(17, (byte)2, params);
    }

    @Override
    public DocumentDispatch9 lookupDocumentDispatch9_1(BStr param0, OrientKind param1) throws ComException {
        ComElement retVal = new ComElement();
        // A null name is sent as PTR_NULL; param1 is passed as given, so a null OrientKind is not
        // mapped.
        Parameter param0_1 = param0 == null ? PTR_NULL : new Const(param0);
        Parameter param1_1 = param1;
        Parameter param2 = retVal == null ? PTR_NULL : new Pointer(retVal);
        // The only method here with both inputs and a result: the string and OrientKind go first
        // and the out pointer for the ComElement holder goes last, so the array order must match
        // the native method's argument order at slot 12.
        Parameter[] params = new Parameter[] {param0_1, param1_1, param2};
        invokeStandardVirtualMethod(12, (byte)2, params);
        return retVal;
    }

    @Override
    public VariantBool getFlag38() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(40, (byte)2, params);
        return retVal;
    }

    @Override
    public void setFlag39(VariantBool param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(50, (byte)2, params);
    }

    /**
     * Wraps an already existing COM object supplied as IUnknown; the base constructor binds it and
     * throws ComException on failure.
     */
    public ComDispatchProxy3(IUnknown source) throws ComException {
        super(source);
    }

    @Override
    public BStr getText33() throws ComException {
        BStr retVal = new BStr();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(30, (byte)2, params);
        return retVal;
    }

    @Override
    public void perform19() throws ComException {
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{});
    }

    @Override
    public void setOrientation2_40(Orientation2 param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(37, (byte)2, params);
    }

    @Override
    public void setCount35(Int32 param) throws ComException {
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        // Slot 47 takes the Int32 by value, one slot after the Int32 getter at 46.
        invokeStandardVirtualMethod(47, (byte)2, params);
    }

    @Override
    public ComEnumFlags getComEnumFlags29() throws ComException {
        ComEnumFlags retVal = new ComEnumFlags();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(34, (byte)2, params);
        return retVal;
    }

    /**
     * Protected, so clone is its caller here; outside the package and subclasses, proxies come
     * from the public constructors.
     */
    protected ComDispatchProxy3(IUnknownImpl source) throws ComException {
        super(source);
    }

    @Override
    public void setText44(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(33, (byte)2, params);
    }

    @Override
    public VariantBool getFlag10() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(18, (byte)2, params);
        return retVal;
    }

    @Override
    public void perform21() throws ComException {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{});
    }

    @Override
    public Orientation2 getOrientation2_6() throws ComException {
        Orientation2 retVal = new Orientation2();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(36, (byte)2, params);
        return retVal;
    }

    @Override
    public void setText27(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(26, (byte)2, params);
    }

    /**
     * Creates a proxy with no COM object supplied; unlike the other constructors it cannot throw
     * ComException.
     */
    public ComDispatchProxy3() {
        super();
    }

    @Override
    public VariantBool getFlag28() throws ComException {
        VariantBool retVal = new VariantBool();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(38, (byte)2, params);
        return retVal;
    }

    @Override
    public WorkbookDispatch2 getWorkbookDispatch2_8() throws ComException {
        // Slot 7 is the lowest slot used here; its result is held by a ContainerDispatchImpl
        // standing for WorkbookDispatch2.
        ContainerDispatchImpl retVal = new ContainerDispatchImpl();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(7, (byte)2, params);
        return retVal;
    }

    @Override
    public IPresentation getIPresentation17() throws ComException {
        DocumentObjectWrapper retVal = new DocumentObjectWrapper();
        Parameter param0 = retVal == null ? PTR_NULL : new Pointer(retVal);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(42, (byte)2, params);
        return retVal;
    }

    @Override
    public void setText30(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(29, (byte)2, params);
    }

    @Override
    public void setDate31(Date param) throws ComException {
        // Passes the Date by value at slot 27; unlike most setters here, the slot just before it
        // is not a getter of the same type.
        Parameter param0 = param;
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(27, (byte)2, params);
    }

    public IID getIID() {
        // Every instance returns the same IID object built at class load.
        return IID_VALUE;
    }

    @Override
    public void setText32(BStr param) throws ComException {
        Parameter param0 = param == null ? PTR_NULL : new Const(param);
        Parameter[] params = new Parameter[] {param0};
        invokeStandardVirtualMethod(31, (byte)2, params);
    }
}
