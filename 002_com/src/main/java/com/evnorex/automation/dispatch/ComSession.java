/*
 * Maps the properties and actions of a COM dispatch interface onto vtable slots 7 through 22, each
 * used exactly once. Getters create an empty out-value and pass a Pointer for the native call to
 * write into. BStr setters pass Const or PTR_NULL, and the other setters pass the value directly.
 * The halves of each read and write pair sit on different slots: for example, path is read on 10
 * and written on 8, and caption is read on 12 and written on 15.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

// Wrapper over a COM interface; each method calls the given vtable slot.
public final class ComSession extends IDispatchImpl implements com.evnorex.ole.automation.ElementAccessor {

    /**
     * Built once at class load from a decrypted string; an exception here surfaces as a class
     * initialization error.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
    public static final String progId = StringDecryptor.decrypt("");


    public ComSession() {
    }

    @Override
    public void setEnabled(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {

        // Slot 22 takes the VariantBool directly; isEnabled reads it back from slot 9.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public void activate() throws com.jniwrapper.win32.com.ComException {

        // Slot 18 is called with no arguments and nothing is read back; isActive reads its state
        // from slot 19.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{});

    }

    @Override
    public com.evnorex.ole.automation.ShapeType getWindow() throws com.jniwrapper.win32.com.ComException {

        com.evnorex.ole.automation.ShapeType parameter0 = new com.evnorex.ole.automation.ShapeType();
        // A new ShapeType is filled by slot 11 and returned as is.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getTitle() throws com.jniwrapper.win32.com.ComException {

        com.jniwrapper.win32.automation.types.BStr parameter0 = new com.jniwrapper.win32.automation.types.BStr();
        // Reads slot 7 into a new BStr; this class has no matching setter.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setName(BStr parameter0) throws com.jniwrapper.win32.com.ComException {

        // A null name is sent as PTR_NULL. setName has no matching getter in this class.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0))});

    }


    public ComSession(final CLSID classID, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        // Passes the class id and context unchanged to the superclass.
        super(classID, clsCtx);
    }

    @Override
    public VariantBool isActive() throws com.jniwrapper.win32.com.ComException {

        VariantBool parameter0 = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public BStr getPath() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        // Reads slot 10; setPath writes the same value through slot 8.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public IID getIID() {
        // Returns the shared static id for every instance.
        return interfaceId;
    }

    @Override
    public Object clone() {
        // Creates a second wrapper around this one through a single-argument constructor.
        return new ComSession(this);
    }

    protected ComSession(final IUnknownImpl iUnknownImpl)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknownImpl);
    }

    @Override
    public void setOption(com.jniwrapper.win32.automation.types.Variant parameter0) throws com.jniwrapper.win32.com.ComException {

        // Slot 17 receives the Variant directly; getOption reads it back from slot 16.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public BStr getCaption() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        // Reads slot 12, while setCaption writes through slot 15.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public VariantBool isEnabled() throws com.jniwrapper.win32.com.ComException {

        VariantBool parameter0 = new VariantBool();
        // The native call at slot 9 writes the VariantBool; setEnabled uses slot 22.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public ComSession(final CLSID classID, final IUnknownImpl iUnknownImpl, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        // Hands the class id, the IUnknownImpl and the context unchanged to the superclass.
        super(classID, iUnknownImpl, clsCtx);
    }

    @Override
    public Variant getOption() throws com.jniwrapper.win32.com.ComException {

        Variant parameter0 = new Variant();
        // A fresh Variant is filled on each call, so one result is not overwritten by the next.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public VariantBool isVisible() throws com.jniwrapper.win32.com.ComException {

        VariantBool parameter0 = new VariantBool();
        // Reads slot 21; setVisible writes through slot 20.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setPath(BStr parameter0) throws com.jniwrapper.win32.com.ComException {

        // A null path becomes PTR_NULL; otherwise the BStr is wrapped in Const, as an input only.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0))});

    }

    @Override
    public BStr getKey() throws com.jniwrapper.win32.com.ComException {

        BStr parameter0 = new BStr();
        // Slot 14 fills a new BStr, and there is no setter for it here.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setCaption(BStr parameter0) throws com.jniwrapper.win32.com.ComException {

        // Null is sent as PTR_NULL, and any other BStr is wrapped in Const.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0))});

    }

    @Override
    public void setVisible(VariantBool parameter0) throws com.jniwrapper.win32.com.ComException {

        // The VariantBool is passed directly to slot 20 because the call only reads it.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{parameter0});

    }


    public ComSession(final IUnknown iUnknown)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknown);
    }

}
