/*
 * Exposes an item value and an index value of a COM interface through vtable slots 10 to 13, using
 * the invoke helper reached through DispatchFlag. Getters allocate an out-value and pass a Pointer
 * to it. Setters pass their argument directly. The index is read and written on slots 10 and 11,
 * and the item on slots 12 and 13.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

// Wrapper over a COM interface; each method calls the given vtable slot.
public final class ComItemCollection extends DispatchFlag implements com.evnorex.ole.automation.VariantHolder {

    /**
     * Decrypted and parsed once at class load, so any failure appears as a class initialization
     * error.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
    public static final String progId = StringDecryptor.decrypt("");


    @Override
    public void setItem(com.jniwrapper.win32.automation.types.Variant parameter0) throws com.jniwrapper.win32.com.ComException {

        // The Variant goes to slot 13 as is, and getItem reads it back from slot 12.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public Int32 getIndex() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        // Slot 10 writes the index into the new Int32; setIndex sends it through slot 11.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public ComItemCollection(final CLSID classID, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        super(classID, clsCtx);
    }


    @Override
    public IID getIID() {
        // Returns the static id, so every instance reports the same interface.
        return interfaceId;
    }

    public ComItemCollection() {
    }


    @Override
    public Variant getItem() throws com.jniwrapper.win32.com.ComException {

        Variant parameter0 = new Variant();
        // A fresh Variant is filled on each call, so earlier results are not overwritten.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setIndex(Int32 parameter0) throws com.jniwrapper.win32.com.ComException {

        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{parameter0});

    }


    public ComItemCollection(final CLSID classID, final IUnknownImpl iUnknownImpl, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        super(classID, iUnknownImpl, clsCtx);
    }


    public ComItemCollection(final IUnknown iUnknown)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknown);
    }

    protected ComItemCollection(final IUnknownImpl iUnknownImpl)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknownImpl);
    }

    @Override
    public Object clone() {
        // Produces a new wrapper by passing this instance to one of the single-argument
        // constructors.
        return new ComItemCollection(this);
    }

}
