/*
 * Java proxy for a COM dispatch interface that maps each Java method onto one native vtable slot
 * from 7 to 17 through the inherited invokeStandardVirtualMethod. Getters pass a Pointer to a new
 * result wrapper as the only argument and return it after the native call fills it. The two
 * setters, on slots 14 and 16, pass their Int32 or VariantBool straight into the argument array
 * without null substitution. The slots form get/set pairs at 13/14 and 15/16, so reading a value
 * and then writing it back uses neighbouring entries.
 */
package com.evnorex.ole.wrappers.impl;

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
import com.evnorex.ole.wrappers.ErrorCodeEnum;
import com.evnorex.ole.wrappers.BindingFlags;
import com.evnorex.ole.wrappers.CollectionDispatch;

public final class SessionDispatch extends IDispatchImpl implements com.evnorex.ole.wrappers.Selection {

    public static final String I = unnamed.StringDecoder.decode("");

    private final static IID I_3 = IID.create(unnamed.StringDecoder.decode(""));

    /**
     * Returns the one IID instance built when the class was initialized.
     */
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
     * Calls slot 9. Slot 8 is read by getParent near the end of the class, so declaration order
     * does not follow slot order.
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
    public IDispatch getOwner() throws ComException {
        IDispatchImpl _result = new IDispatchImpl();
        invokeStandardVirtualMethod
                (10,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 11 and returns the value in a BindingFlags object.
     */
    @Override
    public BindingFlags getFlags() throws ComException {
        BindingFlags _result = new BindingFlags();
        invokeStandardVirtualMethod
                (11,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 12 and returns the BStr the native method wrote.
     */
    @Override
    public BStr getText() throws ComException {
        BStr _result = new BStr();
        invokeStandardVirtualMethod
                (12,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 13 and returns an Int32 filled by the call. Paired with setCount on slot 14.
     */
    @Override
    public Int32 getCount() throws ComException {
        Int32 _result = new Int32();
        invokeStandardVirtualMethod
                (13,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 14 with the given Int32 as the only parameter. Nothing is read back.
     */
    @Override
    public void setCount(Int32 WindowState)
            throws ComException {
        invokeStandardVirtualMethod
                (14,
                        (byte) 2,
                        new Parameter[]{WindowState});
    }

    /**
     * Calls slot 15 and returns a VariantBool. Paired with setVisible on slot 16.
     */
    @Override
    public VariantBool isVisible() throws ComException {
        VariantBool _result = new VariantBool();
        invokeStandardVirtualMethod
                (15,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 16 with the VariantBool placed in the array as given.
     */
    @Override
    public void setVisible(VariantBool Visible)
            throws ComException {
        invokeStandardVirtualMethod
                (16,
                        (byte) 2,
                        new Parameter[]{Visible});
    }

    /**
     * Calls slot 17. The variable is typed as the CollectionDispatch interface but holds a
     * CollectionDispatchImpl, and that concrete object is what the native call fills.
     */
    @Override
    public CollectionDispatch getCollection() throws ComException {
        CollectionDispatch _result = new CollectionDispatchImpl();
        invokeStandardVirtualMethod
                (17,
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
        return new SessionDispatch(this);
    }

    /**
     * Calls slot 8 and returns an ErrorCodeEnum, following the same out-pointer pattern as the
     * other getters, only written more compactly.
     */
    @Override
    public ErrorCodeEnum getParent() throws ComException {
        ErrorCodeEnum _result = new ErrorCodeEnum();
        invokeStandardVirtualMethod
                (8, (byte) 2, new Parameter[]{_result == null ? PTR_NULL : new Pointer(_result)});
        return _result;
    }


    public SessionDispatch() {
    }

    public SessionDispatch(CLSID clsid, ClsCtx clsCtx)
            throws ComException {
        super(clsid, clsCtx);
    }

    public SessionDispatch(IUnknown iu) throws ComException {
        super(iu);
    }

    public SessionDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected SessionDispatch(IUnknownImpl i) throws ComException {
        super(i);
    }

}
