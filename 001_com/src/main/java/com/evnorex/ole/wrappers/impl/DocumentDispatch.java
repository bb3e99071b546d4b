/*
 * Java proxy for a COM dispatch interface in which each getter or setter calls one fixed native
 * vtable slot through invokeStandardVirtualMethod, which it inherits from IDispatchImpl. Getters
 * build an empty result wrapper, pass a Pointer to it as the only argument so the native method
 * can write into it, and return that same wrapper. Setters pass their single argument in. A null
 * BStr argument is replaced by PTR_NULL. In COM, slots 0 to 6 are IUnknown's three methods and
 * IDispatch's four, so this interface's own methods start at slot 7; here they run up to slot 22.
 */
package com.evnorex.ole.wrappers.impl;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.wrappers.VariantTypeEnum;
import com.evnorex.ole.wrappers.ErrorCodeEnum;

public final class DocumentDispatch extends IDispatchImpl implements com.evnorex.ole.wrappers.Paragraph {

    public static final String I = unnamed.StringDecoder.decode("");

    /**
     * Interface id built once when the class is initialized; getIID hands back this same instance
     * for every wrapper of this class.
     */
    private final static IID I_3 = IID.create(unnamed.StringDecoder.decode(""));

    @Override
    public IID getIID() {
        return I_3;
    }

    /**
     * Calls slot 7 and returns the filled IStyleDispatch under the ApplicationDispatchFull
     * interface type. If the call throws ComException, the freshly built wrapper is simply
     * dropped.
     */
    @Override
    public com.evnorex.ole.wrappers.ApplicationDispatchFull getFont() throws ComException {
        IStyleDispatch _result = new IStyleDispatch();
        // The argument array holds only the out pointer, so the native method receives one
        // parameter and writes its result through it.
        invokeStandardVirtualMethod
                (7,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 8, which the native side fills into an ErrorCodeEnum.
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
     * Calls slot 9 and returns an IFontDispatch typed as Document6. The class of the wrapper, not
     * the declared return type, decides which Java methods are then available through casting.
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
     * Calls slot 10 and returns a bare IDispatchImpl, so the caller gets only the generic
     * IDispatch methods on the result.
     */
    @Override
    public IDispatch getApplication() throws ComException {
        IDispatchImpl _result = new IDispatchImpl();
        invokeStandardVirtualMethod
                (10,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 13 and returns the text as a BStr filled by the native call.
     */
    @Override
    public BStr getText() throws ComException {
        BStr _result = new BStr();
        invokeStandardVirtualMethod
                (13,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Uses slot 19 even though it sits between methods on slots 13 and 14. The slot number, not
     * the declaration order, picks the native method, so editing a number sends the call to a
     * different entry with a different signature.
     */
    @Override
    public Variant getFormat() throws ComException {
        Variant _result = new Variant();
        invokeStandardVirtualMethod
                (19,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 14 and returns the value in a VariantTypeEnum.
     */
    @Override
    public VariantTypeEnum getVariantType() throws ComException {
        VariantTypeEnum _result = new VariantTypeEnum();
        invokeStandardVirtualMethod
                (14,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 17. The matching setStyle writes through slot 16.
     */
    @Override
    public BStr getStyle() throws ComException {
        BStr _result = new BStr();
        invokeStandardVirtualMethod
                (17,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 18. A null Text is sent as PTR_NULL; otherwise the string is wrapped in Const,
     * marking it as an input the call does not write back.
     */
    @Override
    public void setText(BStr Text)
            throws ComException {
        invokeStandardVirtualMethod
                (18,
                        (byte) 2,
                        new Parameter[]{
                                Text == null ? PTR_NULL : new Const(Text)});
    }

    /**
     * Calls slot 20 with the Variant placed in the array as given. Unlike the BStr setters, no
     * PTR_NULL is substituted for null.
     */
    @Override
    public void setValue(Variant Value)
            throws ComException {
        invokeStandardVirtualMethod
                (20,
                        (byte) 2,
                        new Parameter[]{Value});
    }

    /**
     * Calls slot 21 with an empty argument array: nothing is passed and nothing is read back.
     */
    @Override
    public void close()
            throws ComException {
        invokeStandardVirtualMethod
                (21, (byte) 2, new Parameter[]{});
    }

    /**
     * Calls slot 16. A null Caption becomes PTR_NULL; any other value is passed as a Const input.
     */
    @Override
    public void setStyle(BStr Caption)
            throws ComException {
        invokeStandardVirtualMethod
                (16,
                        (byte) 2,
                        new Parameter[]{Caption == null ? PTR_NULL : new Const(Caption)});
    }

    /**
     * Calls slot 11. Paired with setName on slot 12.
     */
    @Override
    public BStr getName() throws ComException {
        BStr _result = new BStr();
        invokeStandardVirtualMethod
                (11,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 12. A null Path is sent as PTR_NULL.
     */
    @Override
    public void setName(BStr Path)
            throws ComException {
        invokeStandardVirtualMethod
                (12,
                        (byte) 2,
                        new Parameter[]{Path == null ? PTR_NULL : new Const(Path)});
    }

    /**
     * Calls slot 15 and returns a BStr.
     */
    @Override
    public BStr getTitle() throws ComException {
        BStr _result = new BStr();
        invokeStandardVirtualMethod
                (15,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Calls slot 22, the highest slot this class uses, and returns the flag in a VariantBool.
     */
    @Override
    public VariantBool getVisible() throws ComException {
        VariantBool _result = new VariantBool();
        invokeStandardVirtualMethod
                (22,
                        (byte) 2,
                        new Parameter[]{
                                _result == null ? PTR_NULL : new Pointer(_result)});
        return _result;

    }

    /**
     * Passing this resolves to the protected IUnknownImpl constructor, because that parameter type
     * is more specific than IUnknown.
     */
    @Override
    public Object clone() {
        return new DocumentDispatch(this);
    }

    /**
     * Leaves the wrapper without an interface pointer, the state the getters above rely on for
     * result objects that a native call then fills.
     */
    public DocumentDispatch() {
    }

    public DocumentDispatch(CLSID clsid, ClsCtx clsCtx)
            throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentDispatch(IUnknown iu) throws ComException {
        super(iu);
    }

    public DocumentDispatch(CLSID clsid, IUnknownImpl iUnknownImpl, ClsCtx clsCtx)
            throws ComException {
        super(clsid, iUnknownImpl, clsCtx);
    }

    protected DocumentDispatch(IUnknownImpl i) throws ComException {
        super(i);
    }

}
