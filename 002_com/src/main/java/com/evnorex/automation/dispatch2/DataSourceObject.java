/*
 * Reads a native COM interface that has no setters: thirty-one getters cover vtable slots 7
 * through 37, each slot used exactly once. Each getter builds a fresh wrapper of a concrete class,
 * passes a Pointer to it into invokeStandardVirtualMethod, and returns it typed as the declared
 * interface, so every call gives a new Java object. queryAt is the only method with an input, and
 * it sends its index ahead of the out pointer. Several results are wrappers from this package,
 * such as ComSession from queryDialog and WorkbookObjectWrapper from the twelve methods that
 * return IWindowObject.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Addin2;
import com.evnorex.ole.automation2.CommentDispatch;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation.DocumentDispatch2;
import com.evnorex.ole.automation2.IDataSourceObject;
import com.evnorex.ole.automation2.IFolder;
import com.evnorex.ole.automation2.IWindowDispatch3;
import com.evnorex.ole.automation2.IWindowObject;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PDispatch;
import com.evnorex.ole.automation2.Pane3;
import com.evnorex.ole.automation2.ShapeInterface;
import com.evnorex.ole.automation2.Window2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class DataSourceObject extends IDispatchImpl implements IDataSourceObject {

    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    private static final IID iid = IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    /**
     * Every instance returns the same IID, created once when the class loads.
     */
    @Override
    public IID getIID() {
        return iid;
    }

    /**
     * Slot 36 is the second highest; like the other IWindowObject getters it fills a
     * WorkbookObjectWrapper, and only the slot number tells them apart.
     */
    @Override
    public IWindowObject queryLayer() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        // result is never null at this point, so the callee always receives a Pointer to write the
        // interface into.
        this.invokeStandardVirtualMethod(36, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * queryNext and queryPrevious sit at slots 33 and 18, which are not neighbours, so neither
     * number can be derived from the other.
     */
    @Override
    public IWindowObject queryNext() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(33, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 10 fills a plain IDispatchImpl, returned as IDispatch with no narrower wrapper.
     */
    @Override
    public IDispatch queryContext() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Protected on a final class, so only code in this package can build an instance under an
     * outer IUnknownImpl.
     */
    protected DataSourceObject(final IUnknownImpl outer) throws ComException {
        super(outer);
    }

    /**
     * The result class comes from the com.evnorex.ole.automation.impl package and is spelled out
     * in full, because only the interface DocumentDispatch2 is imported.
     */
    @Override
    public DocumentDispatch2 queryStyle() throws ComException {
        final com.evnorex.ole.automation.impl.DocumentDispatch2Impl result = new com.evnorex.ole.automation.impl.DocumentDispatch2Impl();
        this.invokeStandardVirtualMethod(30, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IWindowObject queryPrevious() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IWindowObject queryBody() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 11 returns a number: the callee writes an Int32 through the Pointer, and the value is
     * read from the returned object.
     */
    @Override
    public Int32 queryIndex() throws ComException {
        final Int32 result = new Int32();
        this.invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IWindowObject queryFirst() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public CommentDispatch queryFilter() throws ComException {
        final WindowDispatch2 result = new WindowDispatch2();
        this.invokeStandardVirtualMethod(28, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 7 is the first after the three IUnknown and four IDispatch entries (3 + 4 = 7), so this
     * maps to the interface's first own method.
     */
    @Override
    public WorkbookDispatch2 queryModelPage() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        this.invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IWindowObject queryLast() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * The index goes first and the out pointer second, matching the native argument order;
     * swapping them would hand the callee a number where it expects an address. index is passed as
     * given, with no range or null check on the Java side.
     */
    @Override
    public IWindowObject queryAt(final Int32 index) throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] { index, (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * queryRegion, queryFooter, queryRows and queryGroup all fill a WindowProxy returned as
     * Addin2, at slots 31, 22, 23 and 27.
     */
    @Override
    public Addin2 queryRegion() throws ComException {
        final WindowProxy result = new WindowProxy();
        this.invokeStandardVirtualMethod(31, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 24 fills an AutomationObject3 returned as ShapeInterface.
     */
    @Override
    public ShapeInterface queryMarks() throws ComException {
        final AutomationObject3 result = new AutomationObject3();
        this.invokeStandardVirtualMethod(24, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IWindowObject queryHeader() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(34, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Addin2 queryFooter() throws ComException {
        final WindowProxy result = new WindowProxy();
        this.invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public DataSourceObject(final IUnknown other) throws ComException {
        super(other);
    }

    /**
     * queryTable and queryColumns both fill a ComDispatchBase2 returned as PDispatch, at slots 26
     * and 32.
     */
    @Override
    public PDispatch queryTable() throws ComException {
        final ComDispatchBase2 result = new ComDispatchBase2();
        this.invokeStandardVirtualMethod(26, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public DataSourceObject() {
    }

    /**
     * Slot 25 fills a DocumentDispatch3 behind the Window2 type.
     */
    @Override
    public Window2 queryFrame() throws ComException {
        final DocumentDispatch3 result = new DocumentDispatch3();
        this.invokeStandardVirtualMethod(25, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 9 fills a ComDispatchObject returned as Document5, the same pairing that
     * ComSession.getCount and ComWindow2.getDocument use at slot 9.
     */
    @Override
    public Document5 queryScript() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Copies through the IUnknown constructor, passing this wrapper as the source.
     */
    @Override
    public Object clone() {
        return new DataSourceObject(this);
    }

    @Override
    public IWindowObject queryHead() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 21 fills a WorkbookProxy returned as Pane3.
     */
    @Override
    public Pane3 queryHandle() throws ComException {
        final WorkbookProxy result = new WorkbookProxy();
        this.invokeStandardVirtualMethod(21, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Addin2 queryRows() throws ComException {
        final WindowProxy result = new WindowProxy();
        this.invokeStandardVirtualMethod(23, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public PDispatch queryColumns() throws ComException {
        final ComDispatchBase2 result = new ComDispatchBase2();
        this.invokeStandardVirtualMethod(32, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Asks the base constructor for a new COM object of classId in the given context; failure
     * surfaces as ComException.
     */
    public DataSourceObject(final CLSID classId, final ClsCtx clsCtx) throws ComException {
        super(classId, clsCtx);
    }

    /**
     * Creates an empty ComSession through its no-argument constructor and lets slot 15 write the
     * interface into it, so the caller gets that ComSession as an IFolder.
     */
    @Override
    public IFolder queryDialog() throws ComException {
        final ComSession result = new ComSession();
        this.invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * queryTheme at 29 and queryFilter at 28 both fill a WindowDispatch2 returned as
     * CommentDispatch; adjacent slots of the same type are easy to mix up when editing.
     */
    @Override
    public CommentDispatch queryTheme() throws ComException {
        final WindowDispatch2 result = new WindowDispatch2();
        this.invokeStandardVirtualMethod(29, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public DataSourceObject(final CLSID classId, final IUnknownImpl outer, final ClsCtx clsCtx)
        throws ComException {
        super(classId, outer, clsCtx);
    }

    @Override
    public Addin2 queryGroup() throws ComException {
        final WindowProxy result = new WindowProxy();
        this.invokeStandardVirtualMethod(27, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 37 is the highest used by this class and fills a WindowDispatch3 returned as
     * IWindowDispatch3.
     */
    @Override
    public IWindowDispatch3 queryRecord() throws ComException {
        final WindowDispatch3 result = new WindowDispatch3();
        this.invokeStandardVirtualMethod(37, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 8 fills an OfficeConstants object constructed directly, with no separate implementation
     * class.
     */
    @Override
    public OfficeConstants queryNode() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IWindowObject queryLeaf() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 35 sits between queryHeader at 34 and queryLayer at 36.
     */
    @Override
    public IWindowObject queryParentNode() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(35, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Slot 16; this is the last method in the file but not the last slot, since slots follow the
     * native layout rather than source order.
     */
    @Override
    public IWindowObject queryChildOf() throws ComException {
        final WorkbookObjectWrapper result = new WorkbookObjectWrapper();
        this.invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }
}
