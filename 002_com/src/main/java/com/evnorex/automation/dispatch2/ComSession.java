/*
 * Calls a native COM interface slot by slot, in the same way as the other wrappers in this
 * package. Getters build a fresh result object, pass a Pointer to it into
 * invokeStandardVirtualMethod and return it once filled; setters pass their value in that place.
 * Its nine native-calling methods cover slots 7 through 15 once each, and setRoot and setExpanded
 * are the only setters. DataSourceObject.queryDialog creates an empty ComSession with the
 * no-argument constructor and lets slot 15 of its own interface fill it.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IFolder;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ValueEnumA;
import com.evnorex.ole.automation2.ViewKind;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class ComSession extends IDispatchImpl implements IFolder {

    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    private static final IID iid = IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    /**
     * getFolders at slot 14 reads a ViewKind filled in place, and setRoot at slot 15 sends a
     * ViewKind by value; the two slots must not be swapped, since one expects an out pointer and
     * the other a value.
     */
    @Override
    public ViewKind getFolders() throws ComException {
        final ViewKind result = new ViewKind();
        this.invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public OfficeConstants getItems() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IID getIID() {
        return iid;
    }

    /**
     * Leaves the wrapper unattached until a native call writes an interface into it, as
     * DataSourceObject.queryDialog does.
     */
    public ComSession() {
    }

    /**
     * Slot 7, the first after the seven IUnknown and IDispatch entries, yields a
     * ContainerDispatchImpl behind the declared WorkbookDispatch2 type.
     */
    @Override
    public WorkbookDispatch2 getParentFolder() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        this.invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public ComSession(final CLSID classId, final IUnknownImpl outer, final ClsCtx clsCtx)
        throws ComException {
        super(classId, outer, clsCtx);
    }

    protected ComSession(final IUnknownImpl outer) throws ComException {
        super(outer);
    }

    @Override
    public void setRoot(final ViewKind value) throws ComException {
        this.invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { value });
    }

    public ComSession(final IUnknown other) throws ComException {
        super(other);
    }

    @Override
    public VariantBool isExpanded() throws ComException {
        final VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * The copy is made through the IUnknown constructor with this wrapper as its source.
     */
    @Override
    public Object clone() {
        return new ComSession(this);
    }

    @Override
    public IDispatch getOwner() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ValueEnumA getStore() throws ComException {
        final ValueEnumA result = new ValueEnumA();
        this.invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * setExpanded writes through slot 12, right after isExpanded reads through slot 11.
     */
    @Override
    public void setExpanded(final VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { value });
    }

    public ComSession(final CLSID classId, final ClsCtx clsCtx) throws ComException {
        super(classId, clsCtx);
    }

    /**
     * Slot 9 fills a ComDispatchObject, returned under the Document5 interface.
     */
    @Override
    public Document5 getCount() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }
}
