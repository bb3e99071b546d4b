/*
 * Wraps a COM interface whose calls return item wrappers, an index value, a collection object and
 * an IUnknown, using vtable slots 7 through 14, each exactly once. Lookups allocate an empty
 * StringDispatch2, pass a Pointer to it, and return it as an IWindow after the native call fills
 * it. The index value is read on slot 9 and written on slot 11. reset calls slot 12 with no
 * arguments and reads nothing back.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IWindow;
import com.evnorex.ole.automation.ZApplication;
import unnamed.StringDecryptor;

// Wrapper over a COM interface; each method calls the given vtable slot.
public final class ComNamespace extends IDispatchImpl implements com.evnorex.ole.automation.ContainerHandle {

    /**
     * Decrypted once at class load, so a failure in decrypt or IID.create shows up as a class
     * initialization error.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));
    public static final String progId = StringDecryptor.decrypt("");


    @Override
    public void reset() throws com.jniwrapper.win32.com.ComException {

        // An empty parameter array goes to slot 12, and no value comes back.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{});

    }


    public ComNamespace(final IUnknown iUnknown)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknown);
    }

    @Override
    public Object clone() {
        // Produces a second wrapper around this one through a single-argument constructor.
        return new ComNamespace(this);
    }

    @Override
    public IWindow findItem(Int32 parameter0) throws com.jniwrapper.win32.com.ComException {

        StringDispatch2 parameter1 = new StringDispatch2();
        // findItem and getItemAt have the same signature but call slots 7 and 8. Swapping them
        // would run the other native entry without any error in Java.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{parameter0, (parameter1 == null ? PTR_NULL : new Pointer(parameter1))});

        return parameter1;
    }


    public ComNamespace(final CLSID classID, final IUnknownImpl iUnknownImpl, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        super(classID, iUnknownImpl, clsCtx);
    }

    @Override
    public IWindow getItemAt(Int32 parameter0) throws com.jniwrapper.win32.com.ComException {

        StringDispatch2 parameter1 = new StringDispatch2();
        // The Int32 goes in first and the out-pointer second, matching slot 8's argument order.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{parameter0, (parameter1 == null ? PTR_NULL : new Pointer(parameter1))});

        return parameter1;
    }

    @Override
    public Int32 getIndexValue() throws com.jniwrapper.win32.com.ComException {

        Int32 parameter0 = new Int32();
        // Slot 9 fills a new Int32; setIndexValue writes the value through slot 11.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public void setIndexValue(Int32 parameter0) throws com.jniwrapper.win32.com.ComException {

        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{parameter0});

    }

    @Override
    public IWindow open(BStr parameter0, com.jniwrapper.win32.automation.types.Variant parameter1, com.jniwrapper.win32.automation.types.Variant parameter2, com.jniwrapper.win32.automation.types.Variant parameter3) throws com.jniwrapper.win32.com.ComException {

        StringDispatch2 parameter4 = new StringDispatch2();
        // A null BStr becomes PTR_NULL; otherwise it is wrapped in Const. The three Variants
        // follow it, and the out-pointer for the StringDispatch2 comes last, at slot 10.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Const(parameter0)), parameter1, parameter2, parameter3, (parameter4 == null ? PTR_NULL : new Pointer(parameter4))});

        return parameter4;
    }

    @Override
    public ZApplication getCollection() throws com.jniwrapper.win32.com.ComException {

        com.evnorex.ole.automation.ZApplication parameter0 = new com.evnorex.ole.automation.ZApplication();
        // Fills a new ZApplication from slot 13 and returns it directly.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }

    @Override
    public IUnknown getUnknown() throws com.jniwrapper.win32.com.ComException {

        IUnknownImpl parameter0 = new IUnknownImpl();
        // Slot 14 fills a plain IUnknownImpl, so the caller must query it for any specific
        // interface.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{(parameter0 == null ? PTR_NULL : new Pointer(parameter0))});

        return parameter0;
    }


    public IID getIID() {
        // Returns the shared static id for every instance.
        return interfaceId;
    }

    protected ComNamespace(final IUnknownImpl iUnknownImpl)
            throws com.jniwrapper.win32.com.ComException {
        super(iUnknownImpl);
    }


    public ComNamespace(final CLSID classID, final ClsCtx clsCtx)
            throws com.jniwrapper.win32.com.ComException {
        super(classID, clsCtx);
    }


    /**
     * No-argument form, which leaves the wrapper without a native object.
     */
    public ComNamespace() {
    }

}
