/*
 * Calls a native COM interface through its vtable. Each getter makes a fresh wrapper, passes a
 * Pointer to it as the only argument to invokeStandardVirtualMethod at a fixed slot, and returns
 * it after the native call has written into it. Setters pass their value where a getter would pass
 * the out pointer. The nine native-calling methods use slots 7 through 15, each exactly once, so
 * the slot number decides which native method runs, not the Java method's position. The only
 * shared state is the static iid returned by getIID.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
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
import com.evnorex.ole.automation2.ComEnumErrorCode;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.IComNamed;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

public final class ComNamed extends IDispatchImpl implements IComNamed, com.evnorex.ole.automation2.IMenu {

    public static final String progId = StringDecryptor.decrypt(""); //$NON-NLS-1$

    private static final IID iid = IID.create(StringDecryptor.decrypt("")); //$NON-NLS-1$

    @Override
    public Object clone() {
        return new ComNamed(this);
    }

    public ComNamed() {
    }

    public ComNamed(final CLSID classId, final ClsCtx clsCtx) throws ComException {
        super(classId, clsCtx);
    }

    public ComNamed(final CLSID classId, final IUnknownImpl outer, final ClsCtx clsCtx)
        throws ComException {
        super(classId, outer, clsCtx);
    }

    protected ComNamed(final IUnknownImpl outer) throws ComException {
        super(outer);
    }

    /**
     * Slot 7 is the first one past the three IUnknown and four IDispatch entries (3 + 4 = 7); the
     * declared WorkbookDispatch2 is backed by a ContainerDispatchImpl that the call fills.
     */
    @Override
    public WorkbookDispatch2 getRange() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        // result was just constructed and is never null, so the callee always gets a real Pointer
        // to write into.
        this.invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public Document5 getSheet() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        this.invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public VariantBool isEnabled() throws ComException {
        final VariantBool result = new VariantBool();
        this.invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    public ComNamed(final IUnknown other) throws ComException {
        super(other);
    }

    @Override
    public IID getIID() {
        return iid;
    }

    @Override
    public IDispatch getParent() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        this.invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    /**
     * A null name is sent as PTR_NULL; a non-null BStr goes in wrapped in Const, while the
     * VariantBool setter below passes its argument as is.
     */
    @Override
    public void setName(final BStr value) throws ComException {
        this.invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] { (value == null) ? PTR_NULL : new Const(value) });
    }

    @Override
    public void setLocked(final VariantBool value) throws ComException {
        // Slot 12 lies between isEnabled at 11 and getItems at 13; a wrong number would send this
        // flag to a different native method.
        this.invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { value });
    }

    @Override
    public ComEnumErrorCode getItems() throws ComException {
        final ComEnumErrorCode result = new ComEnumErrorCode();
        this.invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public OfficeConstants getFont() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        this.invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        final BStr result = new BStr();
        this.invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] { (result == null) ? PTR_NULL : new Pointer(result) });
        return result;
    }
}
