/*
 * Gives Java read access to a COM automation interface through vtable slots 7 to 14, following
 * IUnknown's and IDispatch's seven slots. Each getter makes an empty holder of its result type,
 * passes a Pointer to it so the native method can write the value, and returns the holder. A
 * failed call surfaces as ComException. Slots 7, 9 and 10 use the same holder classes as the
 * matching getters in ApplicationDispatch6, so results read through either wrapper arrive in the
 * same Java types.
 */
package com.evnorex.automation.dispatch2;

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
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.PaneDispatch;
import com.evnorex.ole.automation2.TextAlign;
import com.evnorex.ole.automation2.WorkbookDispatch2;

public final class WorksheetDispatch extends IDispatchImpl implements PaneDispatch {

    public static final String classId = unnamed.StringDecryptor.decrypt("");
    /**
     * Created once at class load and shared by every instance of this wrapper.
     */
    private static final IID iid9 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public WorksheetDispatch() {
    }

    public IID getIID() {
        return iid9;
    }

    public WorksheetDispatch(IUnknown lResult) throws ComException {
        super(lResult);
    }

    public WorksheetDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public WorksheetDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    protected WorksheetDispatch(IUnknownImpl pImpl) throws ComException {
        super(pImpl);
    }

    @Override
    public Object clone() {
        return new WorksheetDispatch(this);
    }

    @Override
    public WorkbookDispatch2 getProperties() throws ComException {
        WorkbookDispatch2 _retValue = new ContainerDispatchImpl();
        // The interface-typed holder is cast back to ContainerDispatchImpl because Pointer needs
        // the concrete object the native call writes into.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((ContainerDispatchImpl) _retValue) });
        return _retValue;
    }

    @Override
    public OfficeConstants getConstants() throws ComException {
        OfficeConstants _retValue = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public Document5 getRange() throws ComException {
        Document5 _retValue = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((ComDispatchObject) _retValue) });
        return _retValue;
    }

    @Override
    public IDispatch getParent() throws ComException {
        IDispatch _retValue = new IDispatchImpl();
        // The parent comes back as a plain IDispatchImpl, so only late-bound IDispatch calls are
        // available on it unless the caller wraps it further.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer((IDispatchImpl) _retValue) });
        return _retValue;
    }

    @Override
    public TextAlign getStyle() throws ComException {
        TextAlign _retValue = new TextAlign();
        // TextAlign is a value holder here: it is created empty, filled through the pointer, and
        // returned.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public BStr getFooter() throws ComException {
        BStr _retValue = new BStr();
        // Slots 12, 13 and 14 each return text in a new BStr holder. They differ only in the slot
        // that is called.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public BStr getSubtitle() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

    @Override
    public BStr getHeader() throws ComException {
        BStr _retValue = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {  _retValue == null ? PTR_NULL : new Pointer(_retValue) });
        return _retValue;
    }

}
