/*
 * Binds Java calls to a COM interface and exposes it as RangeDispatch4. Each interface method
 * packs its arguments into a Parameter array and calls invokeStandardVirtualMethod with a fixed
 * virtual table slot. The slots used here run from 7 to 32, after the seven IUnknown and IDispatch
 * entries at 0 to 6. Getters allocate an empty wrapper or value, pass a Pointer to it as the
 * out-parameter, and return it once the native call has filled it. Setters pass their inputs
 * directly or wrapped in Const. Wrappers returned by getters, such as ComDispatchObject or another
 * DocumentDispatch11, repeat the same pattern for the objects they reference.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Sheet;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.DocumentDispatch10;
import com.evnorex.ole.automation2.IFieldAccess;
import com.evnorex.ole.automation2.ModeEnumeration;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PrintMode;
import com.evnorex.ole.automation2.RangeDispatch4;
import com.evnorex.ole.automation2.RangeDispatch5;
import com.evnorex.ole.automation2.WindowDispatch;
import com.evnorex.ole.automation2.WorkbookDispatch2;

/**
 * COM dispatch wrapper; each method calls the interface by its virtual table index.
 */
public final class DocumentDispatch11
        extends IDispatchImpl
        implements RangeDispatch4 {

    /**
     * Creates a wrapper with no interface bound yet; getParent uses this form as the target that
     * the native call fills in.
     */
    public DocumentDispatch11() {
    }

    public DocumentDispatch11(IUnknown lpUnk) throws ComException {
        super(lpUnk);
    }

    /**
     * clone passes the current instance here to build its copy.
     */
    protected DocumentDispatch11(IUnknownImpl lpUnk) throws ComException {
        super(lpUnk);
    }

    /**
     * Creates a fresh instance of the given class rather than wrapping an existing one, handing
     * lpUnkOuter and flags unchanged to the base constructor.
     */
    public DocumentDispatch11(CLSID classId, IUnknownImpl lpUnkOuter, ClsCtx flags) throws ComException {
        super(classId, lpUnkOuter, flags);
    }

    public DocumentDispatch11(CLSID classId, ClsCtx flags) throws ComException {
        super(classId, flags);
    }

    /**
     * Resolved once when the class loads and shared by every instance.
     */
    public static final String progId = unnamed.StringDecryptor.decrypt("");

    /**
     * Interface id returned by getIID, built once when the class loads and shared by every
     * instance.
     */
    private static final IID iid = IID.create(unnamed.StringDecryptor.decrypt(""));

    public IID getIID() {
        return iid;
    }

    @Override
    public Object clone() {

        // Builds a second wrapper around this one through the protected IUnknownImpl constructor
        // instead of calling Object.clone.
        return new DocumentDispatch11(this);
    }

    @Override
    public void setPosition(Variant index, Variant value) throws ComException {
        // Slot 26 takes both Variants as plain inputs with no out-parameter, so the call returns
        // nothing to the caller.
        invokeStandardVirtualMethod(26, (byte) 0x02,
                new Parameter[]{index, value});
    }

    @Override
    public void reset() throws ComException {
        // Slots 23 (reset) and 27 (apply) take an empty argument array; only a ComException from
        // the call reaches the caller.
        invokeStandardVirtualMethod(23, (byte) 0x02,
                new Parameter[]{
                });
    }

    @Override
    public void apply() throws ComException {
        invokeStandardVirtualMethod(27, (byte) 0x02,
                new Parameter[]{
                });
    }

    @Override
    public IDispatch getDispatch() throws ComException {
        // Getter pattern: an empty IDispatchImpl is allocated first and its address is passed as
        // the single out-parameter of slot 10, so the native side fills it and the same object is
        // returned.
        IDispatchImpl dispatch = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)0x02,
                new Parameter[]{
                dispatch != null ? new Pointer(dispatch) : PTR_NULL});
        return dispatch;
    }

    @Override
    public Document5 getDocument() throws ComException {
        // Declared as Document5, but the concrete wrapper filled in is ComDispatchObject;
        // ElementDispatch5.getDocument uses the same slot 9 and type.
        ComDispatchObject session = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)0x02,
                new Parameter[]{
                session != null ? new Pointer(session) : PTR_NULL});
        return session;
    }

    @Override
    public OfficeConstants getConstants() throws ComException {
        OfficeConstants window = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)0x02,
                new Parameter[]{
                window != null ? new Pointer(window) : PTR_NULL});
        return window;
    }

    @Override
    public Sheet getSheet() throws ComException {
        // Sheet results come back in a ComObjectDispatch wrapper filled from slot 29.
        ComObjectDispatch record = new ComObjectDispatch();
        invokeStandardVirtualMethod(29, (byte)0x02,
                new Parameter[]{
                record != null ? new Pointer(record) : PTR_NULL});
        return record;
    }

    @Override
    public BStr formatDate(Date date, Int32 style, Variant options) throws ComException {
        // date, style and options go in as inputs ahead of the BStr out-parameter, and the output
        // pointer must stay last in the array to match the slot 25 call.
        BStr text = new BStr();
        invokeStandardVirtualMethod(25, (byte)0x02,
                new Parameter[]{date, style, options,
                text != null ? new Pointer(text) : PTR_NULL});
        return text;
    }

    @Override
    public void setDescription(BStr label) throws ComException {
        // A null label is sent as a null pointer; otherwise it is wrapped in Const as an input
        // that the call does not write back.
        invokeStandardVirtualMethod(20, (byte) 0x02,
                new Parameter[]{
                label != null ? new Const(label) : PTR_NULL});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl owner = new IUnknownImpl();
        invokeStandardVirtualMethod(16, (byte)0x02,
                new Parameter[]{
                owner != null ? new Pointer(owner) : PTR_NULL});
        return owner;
    }

    @Override
    public PrintMode getPrintMode() throws ComException {
        PrintMode items = new PrintMode();
        invokeStandardVirtualMethod(13, (byte)0x02,
                new Parameter[]{
                items != null ? new Pointer(items) : PTR_NULL});
        return items;
    }

    @Override
    public void setTitle(BStr name) throws ComException {
        // Same null-to-null-pointer rule as setDescription, applied on slot 22.
        invokeStandardVirtualMethod(22, (byte) 0x02,
                new Parameter[]{
                name != null ? new Const(name) : PTR_NULL});
    }

    @Override
    public BStr getText() throws ComException {
        BStr path = new BStr();
        invokeStandardVirtualMethod(11, (byte)0x02,
                new Parameter[]{
                path != null ? new Pointer(path) : PTR_NULL});
        return path;
    }

    @Override
    public void setUnknown(IUnknown owner) throws ComException {
        // owner is cast to Parameter before wrapping, so an IUnknown implementation that is not
        // also a Parameter throws ClassCastException before any native call.
        invokeStandardVirtualMethod(17, (byte) 0x02,
                new Parameter[]{
                owner != null ? new Const((Parameter) owner) : PTR_NULL});
    }

    @Override
    public void setCaption(BStr path) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 0x02,
                new Parameter[]{
                path != null ? new Const(path) : PTR_NULL});
    }

    @Override
    public BStr getStyleName() throws ComException {
        BStr description = new BStr();
        invokeStandardVirtualMethod(14, (byte)0x02,
                new Parameter[]{
                description != null ? new Pointer(description) : PTR_NULL});
        return description;
    }

    @Override
    public DocumentDispatch10 getDocumentItem() throws ComException {
        // The DocumentDispatch10 result is filled into a ComDispatchProxy2 from slot 28.
        ComDispatchProxy2 settings = new ComDispatchProxy2();
        invokeStandardVirtualMethod(28, (byte)0x02,
                new Parameter[]{
                settings != null ? new Pointer(settings) : PTR_NULL});
        return settings;
    }

    @Override
    public BStr getBookmark() throws ComException {
        BStr name = new BStr();
        invokeStandardVirtualMethod(21, (byte)0x02,
                new Parameter[]{
                name != null ? new Pointer(name) : PTR_NULL});
        return name;
    }

    @Override
    public IFieldAccess getFieldAccess() throws ComException {
        TableDispatch folder = new TableDispatch();
        invokeStandardVirtualMethod(18, (byte)0x02,
                new Parameter[]{
                folder != null ? new Pointer(folder) : PTR_NULL});
        return folder;
    }

    @Override
    public RangeDispatch5 getRangeObject() throws ComException {
        // RangeDispatch5Impl from this package is the concrete wrapper filled by slot 32, the
        // highest slot this class uses.
        com.evnorex.automation.dispatch2.RangeDispatch5Impl nodes = new com.evnorex.automation.dispatch2.RangeDispatch5Impl();
        invokeStandardVirtualMethod(32, (byte)0x02,
                new Parameter[]{
                nodes != null ? new Pointer(nodes) : PTR_NULL});
        return nodes;
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr label = new BStr();
        invokeStandardVirtualMethod(19, (byte)0x02,
                new Parameter[]{
                label != null ? new Pointer(label) : PTR_NULL});
        return label;
    }

    @Override
    public ModeEnumeration getMode() throws ComException {
        ModeEnumeration metadata = new ModeEnumeration();
        invokeStandardVirtualMethod(30, (byte)0x02,
                new Parameter[]{
                metadata != null ? new Pointer(metadata) : PTR_NULL});
        return metadata;
    }

    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException {
        // WorkbookDispatch2 results are wrapped in ContainerDispatchImpl; slot 7 is the first slot
        // after the IDispatch entries.
        ContainerDispatchImpl parent = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)0x02,
                new Parameter[]{
                parent != null ? new Pointer(parent) : PTR_NULL});
        return parent;
    }

    @Override
    public WindowDispatch getWindow() throws ComException {
        // WindowDispatch results are filled into a DocumentDispatch8 from slot 31.
        DocumentDispatch8 root = new DocumentDispatch8();
        invokeStandardVirtualMethod(31, (byte)0x02,
                new Parameter[]{
                root != null ? new Pointer(root) : PTR_NULL});
        return root;
    }

    @Override
    public RangeDispatch4 getParent() throws ComException {
        // The parent is filled into a new, unbound DocumentDispatch11 made with the no-argument
        // constructor, so the result has this class's methods under the RangeDispatch4 type.
        DocumentDispatch11 duplicate = new DocumentDispatch11();
        invokeStandardVirtualMethod(15, (byte)0x02,
                new Parameter[]{
                duplicate != null ? new Pointer(duplicate) : PTR_NULL});
        return duplicate;
    }

    @Override
    public void setUnknowns(IUnknown[] owners) throws ComException {
        // The IUnknown[] is cast to Parameter[], which succeeds only if the array was created with
        // a Parameter-compatible component type and otherwise throws ClassCastException; the whole
        // array then goes as one Const input to slot 17, the slot setUnknown also uses.
        ComplexArray array = new ComplexArray((Parameter[]) owners);
        invokeStandardVirtualMethod(17, (byte)0x02,
                new Parameter[]{
                array != null ? new Const(array) : PTR_NULL});
    }

    @Override
    public void setValue(Variant value) throws ComException {
        // value goes as-is to slot 24; a null Variant is not replaced with PTR_NULL, unlike the
        // BStr setters.
        invokeStandardVirtualMethod(24, (byte) 0x02,
                new Parameter[]{value});
    }
}
