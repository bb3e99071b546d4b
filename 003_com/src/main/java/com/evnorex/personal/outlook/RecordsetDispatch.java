/*
 * Wraps a COM automation interface for a table of rows, using vtable slots 7 to 20. Rows can be
 * read one at a time, in blocks packed into a Variant, or after filtering and sorting. The first
 * four slots return the application, class, session and parent objects in the same way as the
 * other wrappers here. moveFirst, getNextRow and isEndOfTable carry no position argument, and the
 * class keeps no field apart from the shared interface identifier. filter returns its result as a
 * fresh RecordsetDispatch, which then works through these same methods.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;

public class RecordsetDispatch extends IDispatchImpl
        implements com.evnorex.personal.outlook.api.RecordsetInterface, com.evnorex.personal.outlook.api.Recordset {
    /**
     * Parsed once into interfaceId and returned by getIID for every instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630D2-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Makes an unbound wrapper; filter uses this form as the empty target that the native call
     * fills.
     */
    public RecordsetDispatch() {
        super();
    }

    /**
     * Shares the COM object of another wrapper; clone depends on this.
     */
    protected RecordsetDispatch(IUnknownImpl that)
            throws ComException {
        super(that);
    }

    public RecordsetDispatch(IUnknown that)
            throws ComException {
        super(that);
    }

    /**
     * Creates a new COM object of the given class in the given context.
     */
    public RecordsetDispatch(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public RecordsetDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    public com.evnorex.personal.outlook.api.Application getApplication()
            throws ComException {
        com.evnorex.personal.outlook.OutlookApplication application = new com.evnorex.personal.outlook.OutlookApplication();
        // Slot 7 is the first after the three IUnknown and four IDispatch slots; the application
        // wrapper is filled through the pointer.
        invokeStandardVirtualMethod(7,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    application == null ? PTR_NULL : new com.jniwrapper.Pointer(application)
                });
        return application;
    }

    public com.evnorex.personal.outlook.api.ClassProperty getParamClass()
            throws ComException {
        com.evnorex.personal.outlook.api.ClassProperty classProperty = new com.evnorex.personal.outlook.api.ClassProperty();
        invokeStandardVirtualMethod(8,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    classProperty == null ? PTR_NULL : new com.jniwrapper.Pointer(classProperty)
                });
        return classProperty;
    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException {
        com.evnorex.personal.outlook.SessionObject session = new com.evnorex.personal.outlook.SessionObject();
        invokeStandardVirtualMethod(9,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    session == null ? PTR_NULL : new com.jniwrapper.Pointer(session)
                });
        return session;
    }

    public com.jniwrapper.win32.automation.IDispatch getParent()
            throws ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(10,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    parent == null ? PTR_NULL : new com.jniwrapper.Pointer(parent)
                });
        return parent;
    }

    public com.evnorex.personal.outlook.api.CollectionInterface2 getFilteredRow(
            com.jniwrapper.win32.automation.types.BStr filter)
            throws ComException {
        com.evnorex.personal.outlook.CollectionDispatch2 row = new com.evnorex.personal.outlook.CollectionDispatch2();
        // The filter string goes first as a Const input, or a null pointer when it is null, and
        // the row wrapper goes last as the out target.
        invokeStandardVirtualMethod(11,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    filter == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(filter),
                    row == null ? PTR_NULL : new com.jniwrapper.Pointer(row)
                });
        return row;
    }

    public com.evnorex.personal.outlook.api.CollectionInterface2 getRow()
            throws ComException {
        com.evnorex.personal.outlook.CollectionDispatch2 row = new com.evnorex.personal.outlook.CollectionDispatch2();
        // No input is sent; only the out-pointer to a fresh row wrapper.
        invokeStandardVirtualMethod(12,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    row == null ? PTR_NULL : new com.jniwrapper.Pointer(row)
                });
        return row;
    }

    public com.jniwrapper.win32.automation.types.Variant getRows(com.jniwrapper.Int32 maxRows)
            throws ComException {
        com.jniwrapper.win32.automation.types.Variant rows = new com.jniwrapper.win32.automation.types.Variant();
        // maxRows is passed by value ahead of the out-pointer. The rows come back packed into one
        // Variant rather than as separate row wrappers.
        invokeStandardVirtualMethod(13,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    maxRows,
                    rows == null ? PTR_NULL : new com.jniwrapper.Pointer(rows)
                });
        return rows;
    }

    public com.evnorex.personal.outlook.api.CollectionInterface2 getNextRow()
            throws ComException {
        com.evnorex.personal.outlook.CollectionDispatch2 nextRow = new com.evnorex.personal.outlook.CollectionDispatch2();
        // Each call allocates a new CollectionDispatch2, so rows returned by earlier calls stay
        // separate wrappers.
        invokeStandardVirtualMethod(14,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    nextRow == null ? PTR_NULL : new com.jniwrapper.Pointer(nextRow)
                });
        return nextRow;
    }

    public com.jniwrapper.Int32 getCount()
            throws ComException {
        com.jniwrapper.Int32 count = new com.jniwrapper.Int32();
        // The count comes back inside an Int32 wrapper written through the pointer.
        invokeStandardVirtualMethod(15,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    count == null ? PTR_NULL : new com.jniwrapper.Pointer(count)
                });
        return count;
    }

    public void moveFirst()
            throws ComException {
        // The parameter array is empty, so only the call on this interface reaches the native side
        // and nothing comes back.
        invokeStandardVirtualMethod(16,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                });
    }

    public com.evnorex.personal.outlook.api.RecordsetInterface filter(com.jniwrapper.win32.automation.types.BStr filter)
            throws ComException {
        com.evnorex.personal.outlook.RecordsetDispatch table = new com.evnorex.personal.outlook.RecordsetDispatch();
        // The result table is a new wrapper of this same class, filled through the pointer, with
        // the filter string sent first as a Const input.
        invokeStandardVirtualMethod(17,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    filter == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(filter),
                    table == null ? PTR_NULL : new com.jniwrapper.Pointer(table)
                });
        return table;
    }

    public void sort(com.jniwrapper.win32.automation.types.BStr sortProperty,
                     com.jniwrapper.win32.automation.types.Variant descending)
            throws ComException {
        // sortProperty is sent as Const input and descending as a Variant passed directly. There
        // is no out-pointer, so a failure is reported only through ComException.
        invokeStandardVirtualMethod(18,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    sortProperty == null ? PTR_NULL : (com.jniwrapper.Parameter)(Object)new com.jniwrapper.Const(sortProperty),
                    descending
                });
    }

    public com.evnorex.personal.outlook.api.IColumns getColumns()
            throws ComException {
        com.evnorex.personal.outlook.api.ColumnsDispatch columns = new com.evnorex.personal.outlook.api.ColumnsDispatch();
        // The columns wrapper is a ColumnsDispatch from the api package, returned through the
        // IColumns type.
        invokeStandardVirtualMethod(19,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    columns == null ? PTR_NULL : new com.jniwrapper.Pointer(columns)
                });
        return columns;
    }

    public com.jniwrapper.win32.automation.types.VariantBool isEndOfTable()
            throws ComException {
        com.jniwrapper.win32.automation.types.VariantBool endOfTable = new com.jniwrapper.win32.automation.types.VariantBool();
        // End of table is reported as a VariantBool filled through the pointer.
        invokeStandardVirtualMethod(20,
                (byte) 2,
                new com.jniwrapper.Parameter[]{
                    endOfTable == null ? PTR_NULL : new com.jniwrapper.Pointer(endOfTable)
                });
        return endOfTable;
    }

    /**
     * Tells the library which interface identifier this wrapper speaks.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * Returns a new wrapper over the same COM interface via the protected constructor.
     */
    public Object clone() {
        return new RecordsetDispatch(this);
    }
}
