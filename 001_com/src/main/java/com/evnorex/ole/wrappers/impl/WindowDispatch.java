/*
 * Java proxy for a COM dispatch interface whose methods call native vtable slots 7 to 11 through
 * the inherited invokeStandardVirtualMethod. The four getters pass a Pointer to a fresh result
 * wrapper and return it once filled. select passes no parameters and returns nothing. Methods are
 * declared out of slot order; for example, slot 8 appears after slot 11.
 */
package com.evnorex.ole.wrappers.impl;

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
import com.evnorex.ole.wrappers.ErrorCodeEnum;

public final class WindowDispatch extends IDispatchImpl implements com.evnorex.ole.wrappers.TableCell {

    public static final String I = unnamed.StringDecoder.decode("");

    private final static IID I_3 = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return I_3;
    }

    /**
     * Calls slot 7 and returns the filled IStyleDispatch typed as ApplicationDispatchFull.
     */
    @Override
    public com.evnorex.ole.wrappers.ApplicationDispatchFull getApplication() throws ComException {
        IStyleDispatch _result = new IStyleDispatch();
        invokeStandardVirtualMethod
                (7,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 9 and returns an IFontDispatch typed as Document6.
     */
    @Override
    public com.evnorex.ole.wrappers.Document6 getDocument() throws ComException {
        IFontDispatch _result = new IFontDispatch();
        invokeStandardVirtualMethod
                (9,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 10 and returns a bare IDispatchImpl, which offers only generic IDispatch calls.
     */
    @Override
    public IDispatch getParent() throws ComException {
        IDispatchImpl _result = new IDispatchImpl();
        invokeStandardVirtualMethod
                (10,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 11 with an empty argument array. The call only acts on the native side and reads
     * nothing back.
     */
    @Override
    public void select()
            throws ComException {
        invokeStandardVirtualMethod
                (11, (byte) 2, new Parameter[]{});
    }

    /**
     * Calls slot 8 and returns the value in an ErrorCodeEnum.
     */
    @Override
    public ErrorCodeEnum getErrorCode() throws ComException {
        ErrorCodeEnum _result = new ErrorCodeEnum();
        invokeStandardVirtualMethod
                (8,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Resolves to the protected IUnknownImpl constructor, because this is an IUnknownImpl.
     */
    @Override
    public Object clone() {
        return new WindowDispatch(this);
    }

    public WindowDispatch() {
    }

    public WindowDispatch(CLSID clsid, ClsCtx clsCtx)
            throws ComException {
        super(clsid, clsCtx);
    }

    public WindowDispatch(IUnknown iu) throws ComException {
        super(iu);
    }

    public WindowDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected WindowDispatch(IUnknownImpl i) throws ComException {
        super(i);
    }

}
