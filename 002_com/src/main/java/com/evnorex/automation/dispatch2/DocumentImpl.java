/*
 * Wraps a COM dispatch interface with custom slots 7 to 27 and exposes it through both the
 * Document and AnnotationDispatch interfaces. Every method maps to one slot index on
 * invokeStandardVirtualMethod: getters pass a Pointer to a freshly allocated result wrapper that
 * the native call fills, and mutators pass their arguments directly, with BStr keys wrapped in
 * Const or replaced by PTR_NULL when null. Keyed access runs through getChild, put and remove at
 * slots 25 to 27, and getChild returns another DocumentImpl, so callers can walk nested documents
 * with the same wrapper. Slots 7 to 11 match AutomationObjectImpl in result types; at slot 12
 * getItem returns an untyped IDispatchImpl instead of a RangeImpl.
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.Document;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Implementation of an <code>IDispatch</code> interface.
 */
public final class DocumentImpl extends IDispatchImpl
    implements Document, com.evnorex.ole.automation2.AnnotationDispatch
{
    /**
     * Slot 20 fills an untyped IDispatchImpl; callers wanting a typed interface must wrap the
     * result themselves.
     */
    @Override
    public IDispatch getValidationErrors() throws ComException
    {
        IDispatchImpl _validation_errors = new IDispatchImpl();
        invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { _validation_errors != null ? (Parameter) new Pointer(_validation_errors) : (Parameter) PTR_NULL });
        return _validation_errors;
    }

    /**
     * Slot 17 takes the BStr input first and the out-pointer second; a null BStr is sent as
     * PTR_NULL.
     */
    @Override
    public IDispatch getNavigationMap(BStr _spreadsheet) throws ComException
    {
        IDispatchImpl _navigation_map = new IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { _spreadsheet != null ? (Parameter) new Const(_spreadsheet) : (Parameter) PTR_NULL, _navigation_map != null ? (Parameter) new Pointer(_navigation_map) : (Parameter) PTR_NULL });
        return _navigation_map;
    }

    /**
     * Slot 12 sends the index Variant by value ahead of the out-pointer.
     */
    @Override
    public IDispatch getItem(Variant _index) throws ComException
    {
        IDispatchImpl _item = new IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { _index, _item != null ? (Parameter) new Pointer(_item) : (Parameter) PTR_NULL });
        return _item;
    }

    /**
     * Slot 24 is called with an empty parameter array, so nothing is sent or written back.
     */
    @Override
    public void execute() throws ComException
    {
        invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { });
    }

    /**
     * Used by clone with this instance as argument.
     */
    protected DocumentImpl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    /**
     * Slot 19 fills an untyped IDispatchImpl.
     */
    @Override
    public IDispatch getUser() throws ComException
    {
        IDispatchImpl _user = new IDispatchImpl();
        invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { _user != null ? (Parameter) new Pointer(_user) : (Parameter) PTR_NULL });
        return _user;
    }

    /**
     * Slot 15 writes the flag that getFlag reads at slot 14; the VariantBool is passed by value.
     */
    @Override
    public void setFlag(VariantBool _row) throws ComException
    {
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { _row });
    }

    /**
     * Slot 9 fills a ComDispatchObject returned as Document5.
     */
    @Override
    public Document5 getDocument() throws ComException
    {
        ComDispatchObject _body = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { _body != null ? (Parameter) new Pointer(_body) : (Parameter) PTR_NULL });
        return _body;
    }

    /**
     * Slot 11 writes into the Int32, which is returned wrapped.
     */
    @Override
    public Int32 getCount() throws ComException
    {
        Int32 _n_count = new Int32();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { _n_count != null ? (Parameter) new Pointer(_n_count) : (Parameter) PTR_NULL });
        return _n_count;
    }

    /**
     * Slot 8 fills a new OfficeConstants.
     */
    @Override
    public OfficeConstants getOfficeConstants() throws ComException
    {
        OfficeConstants _workbook = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { _workbook != null ? (Parameter) new Pointer(_workbook) : (Parameter) PTR_NULL });
        return _workbook;
    }

    /**
     * Slot 18 fills an untyped IDispatchImpl.
     */
    @Override
    public IDispatch getKey() throws ComException
    {
        IDispatchImpl _key = new IDispatchImpl();
        invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { _key != null ? (Parameter) new Pointer(_key) : (Parameter) PTR_NULL });
        return _key;
    }

    /**
     * Delegates to the base constructor with the class id, the IUnknownImpl and the context.
     */
    public DocumentImpl(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx classContext) throws ComException
    {
        super(clsid, unknownImpl, classContext);
    }

    /**
     * Slot 27 sends the key, as Const or PTR_NULL when null, then the Variant value, and writes
     * nothing back. For example put(k, v) passes Const(k) and v in that order.
     */
    @Override
    public void put(BStr _key, Variant _value) throws ComException
    {
        invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { _key != null ? (Parameter) new Const(_key) : (Parameter) PTR_NULL, _value });
    }

    /**
     * Slot 21 fills an untyped IDispatchImpl.
     */
    @Override
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl _parent = new IDispatchImpl();
        invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { _parent != null ? (Parameter) new Pointer(_parent) : (Parameter) PTR_NULL });
        return _parent;
    }

    /**
     * Returns INTERFACE_ID, shared by every instance.
     */
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     * Slot 16 sends the Variant by value, then the out-pointer.
     */
    @Override
    public IDispatch getShare(Variant _share) throws ComException
    {
        IDispatchImpl _item = new IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { _share, _item != null ? (Parameter) new Pointer(_item) : (Parameter) PTR_NULL });
        return _item;
    }

    /**
     * Slot 14 reads the flag that setFlag writes at slot 15.
     */
    @Override
    public VariantBool getFlag() throws ComException
    {
        VariantBool _position = new VariantBool();
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { _position != null ? (Parameter) new Pointer(_position) : (Parameter) PTR_NULL });
        return _position;
    }

    /**
     * Slot 26 sends only the key, Const-wrapped or PTR_NULL when null.
     */
    @Override
    public void remove(BStr _key) throws ComException
    {
        invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { _key != null ? (Parameter) new Const(_key) : (Parameter) PTR_NULL });
    }

    /**
     * Slot 7, the first after IUnknown's three and IDispatch's four entries, fills a
     * ContainerDispatchImpl.
     */
    @Override
    public WorkbookDispatch2 getWorkbook() throws ComException
    {
        ContainerDispatchImpl _workbook = new ContainerDispatchImpl();
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { _workbook != null ? (Parameter) new Pointer(_workbook) : (Parameter) PTR_NULL });
        return _workbook;
    }

    /**
     * Slot 25 sends the key, then a pointer to a new unbound DocumentImpl that the native call
     * fills. The result is the same wrapper type as this one, so it supports the same calls,
     * including further getChild lookups.
     */
    @Override
    public Document getChild(BStr _key) throws ComException
    {
        DocumentImpl _value = new DocumentImpl();
        invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { _key != null ? (Parameter) new Const(_key) : (Parameter) PTR_NULL, _value != null ? (Parameter) new Pointer(_value) : (Parameter) PTR_NULL });
        return _value;
    }

    @Override
    public IDispatch getTarget() throws ComException
    {
        IDispatchImpl _target = new IDispatchImpl();
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { _target != null ? (Parameter) new Pointer(_target) : (Parameter) PTR_NULL });
        return _target;
    }

    /**
     * Slot 23 passes the Int32 by value; this class has no read counterpart for it.
     */
    @Override
    public void setValue(Int32 value) throws ComException
    {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {value});
    }

    /**
     * Creates an unbound wrapper; getChild allocates one of these before the native call fills it.
     */
    public DocumentImpl()
    {
    }

    /**
     * Copies through the protected IUnknownImpl constructor, so no new COM object is made from a
     * class id.
     */
    @Override
    public Object clone()
    {
        return new DocumentImpl(this);
    }

    /**
     * Delegates creation from class id and context to IDispatchImpl.
     */
    public DocumentImpl(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }

    /**
     * Slot 13 returns a plain IUnknownImpl, not a dispatch wrapper, so the caller gets only the
     * IUnknown level.
     */
    @Override
    public IUnknown getComObject() throws ComException
    {
        IUnknownImpl _tab_name_or_tab = new IUnknownImpl();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { _tab_name_or_tab != null ? (Parameter) new Pointer(_tab_name_or_tab) : (Parameter) PTR_NULL });
        return _tab_name_or_tab;
    }

    /**
     * Wraps an existing interface pointer through the base constructor.
     */
    public DocumentImpl(IUnknown ptr) throws ComException
    {
        super(ptr);
    }

    /**
     * Slot 10 fills an untyped IDispatchImpl.
     */
    @Override
    public IDispatch getNode() throws ComException
    {
        IDispatchImpl _node = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { _node != null ? (Parameter) new Pointer(_node) : (Parameter) PTR_NULL });
        return _node;
    }
    /**
     * Created once when the class loads and returned by getIID.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));
    public static final String CLASS_NAME = StringDecryptor.decrypt("");
}
