/*
 * Client-side wrapper for a COM dispatch interface whose custom slots 7 to 16 are called by index
 * through invokeStandardVirtualMethod. Getters allocate an empty wrapper of the result type, pass
 * a Pointer to it so the native method writes into it, and return it. Setters pass their single
 * argument by value, or for a BStr wrapped in Const. Slots 7 to 10 return the same wrapper types
 * as the matching slots in AutomationObjectImpl and DocumentImpl. Slots 13 with 14 and 15 with 16
 * read and write a BStr and an Int32 respectively.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyleEnumeration;
import com.evnorex.ole.automation2.Collection;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComCollection;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * Implementation of an <code>IDispatch</code> interface.
 */
public final class CollectionImpl extends IDispatchImpl
    implements Collection
{
    /**
     * Slot 16 is the write counterpart of getLimit at slot 15; the Int32 goes in directly, not
     * through a Pointer, since nothing is written back.
     */
    @Override
    public void setLimit(Int32 _in_limit) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { _in_limit });
    }

    /**
     * Slot 8 fills a fresh OfficeConstants.
     */
    @Override
    public OfficeConstants getOfficeConstants() throws ComException
    {
        OfficeConstants _workbooks = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { _workbooks != null ? (Parameter) new Pointer(_workbooks) : (Parameter) PTR_NULL });
        return _workbooks;
    }

    /**
     * Creates an unbound wrapper, which gets its interface only when passed as an out-parameter to
     * a native call.
     */
    public CollectionImpl()
    {
    }

    /**
     * Delegates creation from class id and activation context to IDispatchImpl.
     */
    public CollectionImpl(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }

    /**
     * Reached from clone, which passes this instance.
     */
    protected CollectionImpl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    /**
     * Returns the shared INTERFACE_ID set at class load.
     */
    public IID getIID()
    {
        return INTERFACE_ID;
    }

    /**
     * Wraps an existing interface pointer through the base constructor.
     */
    public CollectionImpl(IUnknown ptr) throws ComException
    {
        super(ptr);
    }

    /**
     * Slot 9 writes into a new ComDispatchObject returned as Document5.
     */
    @Override
    public Document5 getDocument() throws ComException
    {
        ComDispatchObject _body = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { _body != null ? (Parameter) new Pointer(_body) : (Parameter) PTR_NULL });
        return _body;
    }

    /**
     * Slot 12 fills a CollectionDispatch exposed as IComCollection.
     */
    @Override
    public IComCollection getCollection() throws ComException
    {
        CollectionDispatch _range = new CollectionDispatch();
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { _range != null ? (Parameter) new Pointer(_range) : (Parameter) PTR_NULL });
        return _range;
    }

    /**
     * Builds the copy through the protected IUnknownImpl constructor, so no new COM object is
     * created from a class id.
     */
    @Override
    public Object clone()
    {
        return new CollectionImpl(this);
    }

    public CollectionImpl(CLSID clsid, IUnknownImpl unknownImpl, ClsCtx classContext) throws ComException
    {
        super(clsid, unknownImpl, classContext);
    }

    /**
     * Slot 15 writes a value into the Int32, which is returned wrapped rather than as an int.
     */
    @Override
    public Int32 getLimit() throws ComException
    {
        Int32 _validation_errors = new Int32();
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { _validation_errors != null ? (Parameter) new Pointer(_validation_errors) : (Parameter) PTR_NULL });
        return _validation_errors;
    }

    /**
     * Slot 14 receives the string; a null BStr is sent as PTR_NULL instead of a Const, so
     * setText(null) reaches the native method as a null pointer.
     */
    @Override
    public void setText(BStr _classes) throws ComException
    {
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { _classes != null ? (Parameter) new Const(_classes) : (Parameter) PTR_NULL });
    }

    /**
     * Slot 11 fills a BorderStyleEnumeration.
     */
    @Override
    public BorderStyleEnumeration getBorderStyle() throws ComException
    {
        BorderStyleEnumeration _color = new BorderStyleEnumeration();
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { _color != null ? (Parameter) new Pointer(_color) : (Parameter) PTR_NULL });
        return _color;
    }

    /**
     * Slot 13 writes a BStr through the pointer; it is the read side of setText at slot 14.
     */
    @Override
    public BStr getText() throws ComException
    {
        BStr _column_size = new BStr();
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { _column_size != null ? (Parameter) new Pointer(_column_size) : (Parameter) PTR_NULL });
        return _column_size;
    }

    /**
     * Slot 10 returns an untyped IDispatchImpl.
     */
    @Override
    public IDispatch getDispatch() throws ComException
    {
        IDispatchImpl _item = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { _item != null ? (Parameter) new Pointer(_item) : (Parameter) PTR_NULL });
        return _item;
    }

    /**
     * Slot 7 is the first slot after IUnknown's three and IDispatch's four entries; it fills a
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
     * Created once at class load; getIID returns it to every caller.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));
    public static final String CLASS_NAME = StringDecryptor.decrypt("");
}
