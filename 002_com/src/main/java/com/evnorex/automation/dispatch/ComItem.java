/*
 * Binds Java methods to a COM dispatch interface by vtable slot number. Each getter allocates an
 * empty out-value (Int32, BStr, VariantBool, Date, Variant or a wrapper object), passes a Pointer
 * to it to invokeStandardVirtualMethod, and returns it once the native call has written into it.
 * Each setter passes its argument in directly or, for BStr, wrapped in Const. Slots 7 through 33
 * are each used exactly once, so the order of methods in the source has no effect on which native
 * entry runs. The only state is the static interface id and whatever the superclass wraps.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

// Wrapper over a COM interface; each method calls the given vtable slot.
public final class ComItem extends IDispatchImpl implements com.evnorex.ole.automation.ApplicationObject {

    /**
     * Built once at class load from a decrypted string, so a failure in decrypt or IID.create
     * surfaces as a class initialization error rather than at the first call.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
    /**
     * Public constant kept beside the interface id; nothing in this class reads it.
     */
    public static final String progId = StringDecryptor.decrypt("");


    @Override
    public Int32 getDepth() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        // The native call at slot 14 fills parameter0 through the Pointer. The test is on a
        // freshly built object, so a real Pointer is always passed. Every call in these classes
        // uses the same byte flag 2.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public BStr format(Date parameter0, Int32 parameter1, com.jniwrapper.win32.automation.types.Variant parameter2) throws com.jniwrapper.win32.com.ComException {

        BStr parameter3 = new BStr();
        // The three inputs go first, in the order Date, Int32, Variant, with the out-pointer last.
        // Slot 20 receives exactly this order, so reordering the array would hand the native side
        // the wrong values.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{parameter0, parameter1, parameter2, (parameter3 == null ? PTR_NULL : new Pointer(parameter3))});

        return parameter3;
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant evaluate(com.jniwrapper.win32.automation.types.Variant parameter0) throws com.jniwrapper.win32.com.ComException {

        com.jniwrapper.win32.automation.types.Variant parameter1 = new com.jniwrapper.win32.automation.types.Variant();
        // The input Variant is passed as is, and a fresh Variant receives the result from slot 18.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{parameter0, (parameter1 == null ? PTR_NULL : new Pointer(parameter1))});

        return parameter1;
    }


    public ComItem(final CLSID classID, final IUnknownImpl iUnknownImpl, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        // Hands the class id, the IUnknownImpl and the context unchanged to the superclass.
        super(classID, iUnknownImpl, clsCtx);
    }

    @Override
    public BStr getText() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        // Reads from slot 30 into a new BStr, so each call returns its own string object.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    protected ComItem(final IUnknownImpl iUnknownImpl)
            throws com.jniwrapper.win32.com.ComException {
        // This is the constructor that clone reaches, because for new ComItem(this) the
        // IUnknownImpl parameter is a more specific match than IUnknown.
        super(iUnknownImpl);
    }

    @Override
    public void setTitle(BStr parameter0) throws com.jniwrapper.win32.com.ComException {

        // A null title is sent as PTR_NULL. Otherwise the BStr is wrapped in Const, marking it as
        // an input that the call does not write back.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0))});

    }

    @Override
    public void setLabel(BStr parameter0) throws com.jniwrapper.win32.com.ComException {

        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0))});

    }

    @Override
    public void setWidth(Int32 parameter0) throws com.jniwrapper.win32.com.ComException {

        // setWidth uses slot 25 while getWidth reads slot 10. The two halves of a pair are not on
        // neighbouring slots, so each number must be kept exactly as written.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public Int32 getHeight() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        // Reads slot 23; the matching setter, setHeight, writes through slot 15.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setFormula(BStr parameter0) throws com.jniwrapper.win32.com.ComException {

        // Writes through slot 22, while getFormula reads slot 28. A null argument becomes
        // PTR_NULL, as in the other BStr setters.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0))});

    }

    @Override
    public VariantBool isOpen() throws com.jniwrapper.win32.com.ComException {

        VariantBool parameter0 = new VariantBool();
        // The flag comes back from slot 13 into a new VariantBool; setOpen writes it through slot
        // 33.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public ComItem(final IUnknown iUnknown)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknown);
    }

    @Override
    public Int32 getWidth() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setOpen(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {

        // The VariantBool is passed directly, not through a Pointer, because the call only reads
        // it.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public VariantBool isVisible() throws com.jniwrapper.win32.com.ComException {

        VariantBool parameter0 = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public com.evnorex.ole.automation.Window2 getCells() throws com.jniwrapper.win32.com.ComException {

        Window2Impl parameter0 = new Window2Impl();
        // The native side fills a new Window2Impl, which is returned under the Window2 interface
        // type, so each call yields a separate wrapper.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public Object clone() {
        // Produces a second ComItem around this one through the protected IUnknownImpl
        // constructor.
        return new ComItem(this);
    }

    @Override
    public void setDate(Date parameter0) throws com.jniwrapper.win32.com.ComException {

        // Slot 27 takes the Date directly; getDate reads it back from slot 26.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public BStr getLabelText() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        // Reads slot 11, whereas setLabel writes slot 29.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    /**
     * The no-argument form leaves nothing attached. The other getters here fill objects built this
     * way by passing a Pointer to them.
     */
    public ComItem() {
    }


    @Override
    public com.evnorex.ole.automation.DispatchWorkbookInterface getRange() throws com.jniwrapper.win32.com.ComException {

        FolderImpl parameter0 = new FolderImpl();
        // Slot 7 fills a FolderImpl, which is returned typed as DispatchWorkbookInterface.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public VariantBool compare(com.jniwrapper.win32.automation.types.Variant parameter0, com.jniwrapper.win32.automation.types.Variant parameter1) throws com.jniwrapper.win32.com.ComException {

        VariantBool parameter2 = new VariantBool();
        // Both Variants are passed directly, and slot 17 writes its VariantBool result into
        // parameter2.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{parameter0, parameter1, (parameter2 == null ? PTR_NULL : new Pointer(parameter2))});

        return parameter2;
    }

    @Override
    public BStr getFormula() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public IDispatch getApplication() throws com.jniwrapper.win32.com.ComException {

        IDispatchImpl parameter0 = new IDispatchImpl();
        // Fills a plain IDispatchImpl, so the caller gets an untyped dispatch wrapper rather than
        // one of this package's classes.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void close() throws com.jniwrapper.win32.com.ComException {

        // Slot 16 is called with an empty parameter array and produces no out-value.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{});

    }

    @Override
    public Date getDate() throws com.jniwrapper.win32.com.ComException {

        Date parameter0 = new Date();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setHeight(Int32 parameter0) throws com.jniwrapper.win32.com.ComException {

        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public Int32 getColumn() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public BStr getCaption() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public ComItem(final CLSID classID, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        // Passes the class id and context straight to the superclass.
        super(classID, clsCtx);
    }

    @Override
    public void insert(com.jniwrapper.win32.automation.types.Variant parameter0, com.jniwrapper.win32.automation.types.Variant parameter1) throws com.jniwrapper.win32.com.ComException {

        // Two Variant inputs go to slot 19, and no result is read back.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{parameter0, parameter1});

    }

    @Override
    public Int32 getRow() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        // Reads slot 24 into a new Int32; this class has no setter for it.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public IID getIID() {
        // Returns the shared static id, so every instance reports the same interface.
        return interfaceId;
    }

}
