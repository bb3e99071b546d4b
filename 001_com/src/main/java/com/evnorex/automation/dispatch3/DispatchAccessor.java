/*
 * Exposes two methods of a native COM interface built on IDispatch: reading a window handle and
 * reading a parent object. Each method creates an empty Java object for the result and wraps it in
 * a Pointer inside a Parameter array. It then calls one fixed vtable slot on the wrapped native
 * pointer and returns the object the native side wrote into.
 */
package com.evnorex.automation.dispatch3;

import com.jniwrapper.Int32;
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
import com.evnorex.automation.dispatch2.ComObjectBase;

// COM dispatch wrapper; each method calls the interface's vtable slot with stdcall convention (2).
public class DispatchAccessor extends IDispatchImpl implements ComObjectBase {
    public static final String PROG_ID = unnamed.StringDecryptor.decryptXorString("");

    /**
     * Parsed once when the class loads, then shared by every instance through getIID.
     */
    private static final IID INTERFACE_ID = IID.create(unnamed.StringDecryptor.decryptXorString(""));

    public IID getIID() {
        return INTERFACE_ID;
    }

    public DispatchAccessor(CLSID clsid, ClsCtx ctx) throws ComException {
        super(clsid, ctx);
    }

    public DispatchAccessor(CLSID clsid, IUnknownImpl referencedObject, ClsCtx ctx) throws ComException {
        super(clsid, referencedObject, ctx);
    }

    public DispatchAccessor(IUnknown iUnknown) throws ComException {
        super(iUnknown);
    }

    protected DispatchAccessor(IUnknownImpl nativeInterface) throws ComException {
        super(nativeInterface);
    }

    @Override
    public Object clone() {
        // Java picks the protected IUnknownImpl constructor because it is the most specific
        // overload for this, so the copy is built from this wrapper.
        return new DispatchAccessor(this);
    }

    @Override
    public Int32 getWindowHandle() throws ComException {
        // A fresh Int32 that the native method fills with the handle through the Pointer below.
        Int32 _value = new Int32();

        Parameter[] prms = {
                (_value == null) ? PTR_NULL : new Pointer(_value),
        };
        // Slot 8 is the interface's second own method: slots 0 to 6 hold the three IUnknown and
        // four IDispatch methods, and 7 + 1 = 8.
        invokeStandardVirtualMethod(8, (byte) 2, prms);

        return _value;
    }

    /**
     * Leaves the wrapper unbound, like the IDispatchImpl that getParentObject passes out as a
     * result target.
     */
    public DispatchAccessor() {
    }

    @Override
    public IDispatch getParentObject() throws ComException {
        IDispatchImpl _value = new IDispatchImpl();

        Parameter[] prms = {
                (_value == null) ? PTR_NULL : new Pointer(_value),
        };
        // Slot 7 is the first slot after the 3 + 4 inherited ones, and the native side stores an
        // interface pointer into the unbound IDispatchImpl.
        invokeStandardVirtualMethod(7, (byte) 2, prms);

        return _value;
    }
}
