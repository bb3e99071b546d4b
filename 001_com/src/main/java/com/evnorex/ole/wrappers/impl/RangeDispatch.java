/*
 * Java proxy for a COM dispatch interface whose methods each call one native vtable slot from 7 to
 * 14 through the inherited invokeStandardVirtualMethod. Getters put a Pointer to a freshly built
 * wrapper as the last argument and return that wrapper once the native side has filled it. getItem
 * and addItem place their inputs before that out pointer, in the order the native signature
 * expects. setLevel only passes a Variant in. A null BStr input is sent as PTR_NULL.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.ErrorCodeEnum;

public final class RangeDispatch extends IDispatchImpl implements com.evnorex.ole.wrappers.ListFormat {

    public static final String I = unnamed.StringDecoder.decode("");

    private final static IID I_3 = IID.create(unnamed.StringDecoder.decode(""));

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
     * Returns the one IID instance built when the class was initialized.
     */
    @Override
    public IID getIID() {
        return I_3;
    }

    /**
     * Calls slot 12 with two parameters: the Variant key first, then the out pointer for the
     * ApplicationObject2 result. Swapping them would hand the native method a key where it expects
     * a result slot.
     */
    @Override
    public com.evnorex.ole.wrappers.IFrameDispatch getItem(Variant Value) throws ComException {
        ApplicationObject2 _result = new ApplicationObject2();
        invokeStandardVirtualMethod
                (12,
                        (byte) 2,
                        new Parameter[]{
                                Value,
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 13 with four parameters in this order: Match (PTR_NULL when null, otherwise a
     * Const input), the two Variants as given, then the out pointer. The returned
     * ApplicationObject2 is exposed as IFrameDispatch.
     */
    @Override
    public com.evnorex.ole.wrappers.IFrameDispatch addItem(BStr Match, Variant String, Variant Type)
            throws ComException {
        ApplicationObject2 _result = new ApplicationObject2();
        invokeStandardVirtualMethod
                (13,
                        (byte) 2,
                        new Parameter[]{
                                Match == null ? PTR_NULL : new Const(Match),
                                String,
                                Type,
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 14 with the Variant as the only parameter. There is no out pointer, so nothing is
     * returned.
     */
    @Override
    public void setLevel(Variant pdp)
            throws ComException {
        invokeStandardVirtualMethod
                (14,
                        (byte) 2,
                        new Parameter[]{pdp});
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
     * Calls slot 11. The returned Int32 holds whatever the native method wrote; it starts as a new
     * Int32 before the call.
     */
    @Override
    public Int32 getCount() throws ComException {
        Int32 _result = new Int32();
        invokeStandardVirtualMethod
                (11,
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
        return new RangeDispatch(this);
    }

    public RangeDispatch() {
    }

    public RangeDispatch(CLSID clsid, ClsCtx clsCtx)
            throws ComException {
        super(clsid, clsCtx);
    }

    public RangeDispatch(IUnknown iu) throws ComException {
        super(iu);
    }

    public RangeDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected RangeDispatch(IUnknownImpl i) throws ComException {
        super(i);
    }

}
