/*
 * Wraps a COM dispatch interface whose own members start after the seven IUnknown and IDispatch
 * slots, so they are called by vtable index: slot 7 reads a visibility flag, slot 8 writes it, and
 * slot 9 returns a Settings2 object. Each getter allocates an empty holder, passes a Pointer to it
 * as the out-parameter, and returns that same holder once the native call has filled it.
 * Construction either wraps an existing IUnknown or creates a new instance from a CLSID and
 * context.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComFlagHolder;
import com.evnorex.ole.automation.VariantType;

/**
 * COM wrapper; each method calls the interface member at its vtable index.
 */
public class BoolDispatch
    extends IDispatchImpl
    implements ComFlagHolder
{
    public static final String PROGID = unnamed.StringDecryptor.decrypt("");

    /**
     * Created once when the class loads and returned by getIID for every instance.
     */
    private final static IID INTERFACE_ID6 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public BoolDispatch() {
    }

    public BoolDispatch(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    protected BoolDispatch(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public BoolDispatch(CLSID clsidForCoCreateInstance, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, clsContext);
    }

    public BoolDispatch(CLSID clsidForCoCreateInstance, IUnknownImpl pUnkOuter, ClsCtx clsContext)
        throws ComException
    {
        super(clsidForCoCreateInstance, pUnkOuter, clsContext);
    }

    @Override
    public VariantBool getVisible()
        throws ComException
    {
        VariantBool b = new VariantBool();
        // The holder was just created, so the null test always picks the Pointer branch; the COM
        // side writes the flag through that Pointer.
        invokeStandardVirtualMethod(7, (byte) 0x2, new Parameter[]{ ((b == null) ? (PTR_NULL) : (new Pointer(b))) });
        return b;
    }

    @Override
    public void setVisible(VariantBool b)
        throws ComException
    {
        // The flag goes by value with no out-parameter, so this call yields nothing back.
        invokeStandardVirtualMethod(8, (byte) 0x2, new Parameter[]{ b });
    }

    @Override
    public com.evnorex.ole.automation2.Settings2 getWindow()
        throws ComException
    {
        com.evnorex.ole.automation2.Settings2 v = new com.evnorex.ole.automation2.Settings2();
        invokeStandardVirtualMethod(9, (byte) 0x2, new Parameter[]{ ((v == null) ? (PTR_NULL) : (new Pointer(v))) });
        return v;
    }

    public IID getIID() {
        return INTERFACE_ID6;
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this one through the protected IUnknownImpl constructor.
        return new BoolDispatch(this);
    }

}
