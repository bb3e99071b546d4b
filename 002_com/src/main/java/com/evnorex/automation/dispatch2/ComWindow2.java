/*
 * Calls a native COM interface through fixed vtable slots, and is declared as both IComWindow2 and
 * IWindow. Eleven methods cover slots 7 through 17 once each. Getters make a fresh result, pass a
 * Pointer to it into invokeStandardVirtualMethod and return it filled, while setCount and
 * setVisible pass their value directly. Each getter call yields a new Java object, so two calls
 * never return the same wrapper. The static iid and progId are the only state the class itself
 * declares.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ChartType2;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComWindow2;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ShapeDispatch2;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class ComWindow2 extends IDispatchImpl implements IComWindow2, com.evnorex.ole.automation2.IWindow {

    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    private static final IID iid = IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    public ComWindow2(final CLSID classId, final IUnknownImpl outer, final ClsCtx clsCtx)
        throws ComException {
        super(classId, outer, clsCtx);
    }

    @Override
    public OfficeConstants getView() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Document5 getDocument() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public ComWindow2() {
    }

    @Override
    public BStr getTitle() throws ComException {
        final BStr result = new BStr();
        this.invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * isVisible reads slot 15 into a VariantBool; setVisible writes slot 16 with the flag passed
     * by value, not through a Pointer.
     */
    @Override
    public void setVisible(final VariantBool value) throws ComException {
        this.invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { value });
    }

    /**
     * Slot 7 is the first after the three IUnknown and four IDispatch slots (3 + 4 = 7); a
     * ContainerDispatchImpl is filled and returned as WorkbookDispatch2.
     */
    @Override
    public WorkbookDispatch2 getPanes() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        this.invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * getCount reads an Int32 through slot 13 and setCount writes one through slot 14; the read
     * passes a Pointer so the callee can store the number, while the write passes the Int32
     * itself.
     */
    @Override
    public Int32 getCount() throws ComException {
        final Int32 result = new Int32();
        this.invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public IID getIID() {
        return iid;
    }

    /**
     * Slot 17 is the highest used here; the result is an ItemDispatch4 handed back as
     * ShapeDispatch2.
     */
    @Override
    public ShapeDispatch2 getSelection() throws ComException {
        final ItemDispatch4 result = new ItemDispatch4();
        this.invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public ChartType2 getApplication() throws ComException {
        final ChartType2 result = new ChartType2();
        this.invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * Asks the base constructor for a new COM object of classId in the given context; failure
     * surfaces as ComException.
     */
    public ComWindow2(final CLSID classId, final ClsCtx clsCtx) throws ComException {
        super(classId, clsCtx);
    }

    public ComWindow2(final IUnknown other) throws ComException {
        super(other);
    }

    protected ComWindow2(final IUnknownImpl outer) throws ComException {
        super(outer);
    }

    /**
     * Slot 10 fills a plain IDispatchImpl, returned as IDispatch with no narrower wrapper.
     */
    @Override
    public IDispatch getActivePane() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public void setCount(final Int32 value) throws ComException {
        this.invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { value });
    }

    /**
     * The copy goes through the IUnknown constructor, with this wrapper as its source.
     */
    @Override
    public Object clone() {
        return new ComWindow2(this);
    }

    @Override
    public VariantBool isVisible() throws ComException {
        final VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }
}
