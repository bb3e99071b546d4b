/*
 * Wraps a COM view interface with getter and setter pairs for a filter, a count, a spacing, a
 * position and a mode, each mapped to one virtual table slot from 7 through 16. Getters fill an
 * empty holder through a Pointer, and setters pass their value directly and get nothing back.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.FilterKind;
import com.evnorex.ole.automation.ViewApi;
import com.evnorex.ole.automation.ViewMode2;
import unnamed.StringDecryptor;

public final class ViewDispatch extends IDispatchImpl implements ViewApi {

    public static final String progId = StringDecryptor.decrypt("");

    public ViewDispatch(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    @Override
    public ViewMode2 getMode() throws ComException {
        ViewMode2 result = new ViewMode2();
        // A getter and its setter are not always on adjacent slots. Mode uses 15 and 16 and filter
        // uses 7 and 8, but count reads 9 and writes 14, and spacing writes 10 and reads 13.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setMode(ViewMode2 r) throws ComException {
        // The ViewMode2 goes in as a Parameter on its own, whereas getMode wraps its holder in a
        // Pointer so the callee can write into it.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{ r });
    }

    @Override
    public FilterKind getFilter() throws ComException {
        FilterKind result = new FilterKind();
        // Slot 7 is the first after IUnknown's three entries and IDispatch's four, so getFilter is
        // the first method specific to this interface.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public ViewDispatch() {
    }

    public ViewDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx ctx) throws ComException {
        super(clsid, iUnknownImpl, ctx);
    }

    @Override
    public void setFilter(FilterKind filterKind) throws ComException {
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{filterKind});
    }

    protected ViewDispatch(IUnknownImpl iUnknownImpl) throws ComException {
        super(iUnknownImpl);
    }

    /**
     * Created once when the class loads and shared by all instances through getIID.
     */
    private static final IID iid = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public IID getIID() {
        return iid;
    }

    @Override
    public void setSpacing(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public Object clone() {
        // Builds a new ViewDispatch from this instance, so the copy addresses the same interface.
        return new ViewDispatch(this);
    }

    public ViewDispatch(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    @Override
    public Int32 getPosition() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setCount(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{int32});
    }

    @Override
    public Int32 getSpacing() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getCount() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setPosition(Int32 int32) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{int32});
    }
}
