/*
 * Wraps a COM text-range interface on top of BaseObjectImpl, calling slots 8 through 11 by index:
 * slot 8 gets a start object, slot 9 searches with a ComEnumCommand, and slots 10 and 11 read and
 * write a StateEnumeration style. Getters hand the native side a Pointer to a freshly built holder
 * and return that holder after the call fills it. Every call declares ComException for failures
 * reported by the native call.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.AkDispatch;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.ole.automation.ComTextRange;
import com.evnorex.ole.automation.StateEnumeration;

/**
 * COM wrapper; each method calls the interface member at its vtable index.
 */
public final class ComRelayImpl
    extends BaseObjectImpl
    implements ComTextRange
{
    public static final String PROGID = unnamed.StringDecryptor.decrypt("");

    private final static IID INTERFACE_ID16 = IID.create(unnamed.StringDecryptor.decrypt(""));

    public ComRelayImpl() {
    }

    public ComRelayImpl(IUnknown iunknown)
        throws ComException
    {
        super(iunknown);
    }

    public ComRelayImpl(CLSID clsid, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, clsctx);
    }

    protected ComRelayImpl(IUnknownImpl iunknownimpl)
        throws ComException
    {
        super(iunknownimpl);
    }

    public ComRelayImpl(CLSID clsid, IUnknownImpl iunknownimpl, ClsCtx clsctx)
        throws ComException
    {
        super(clsid, iunknownimpl, clsctx);
    }

    @Override
    public AkDispatch getStart()
        throws ComException
    {
        // An empty BaseObjectImpl serves as the out-slot; after the call it holds the interface
        // the COM side returned, and it is handed back typed as AkDispatch.
        BaseObjectImpl d = new BaseObjectImpl();
        invokeStandardVirtualMethod(8, (byte) 0x2, new Parameter[]{ ((d == null) ? (PTR_NULL) : (new Pointer(d))) });
        return d;
    }

    @Override
    public AkDispatch findText(ComEnumCommand cmd)
        throws ComException
    {
        BaseObjectImpl d = new BaseObjectImpl();
        // Parameters are passed in array order, so the command must stay first and the out-pointer
        // last; reordering them would give the callee the wrong argument in each position.
        invokeStandardVirtualMethod(9, (byte) 0x2, new Parameter[]{ cmd, ((d == null) ? (PTR_NULL) : (new Pointer(d))) });
        return d;
    }

    @Override
    public StateEnumeration getStyle()
        throws ComException
    {
        // The style is read into a StateEnumeration holder through its Pointer.
        StateEnumeration e = new StateEnumeration();
        invokeStandardVirtualMethod(10, (byte) 0x2, new Parameter[]{ ((e == null) ? (PTR_NULL) : (new Pointer(e))) });
        return e;
    }

    @Override
    public void setStyle(StateEnumeration e)
        throws ComException
    {
        // Slot 11 takes the style by value, right after the getter at slot 10.
        invokeStandardVirtualMethod(11, (byte) 0x2, new Parameter[]{ e });
    }

    @Override
    public IID getIID() {
        return INTERFACE_ID16;
    }

    @Override
    public Object clone() {
        // Builds a new wrapper from this one through the protected IUnknownImpl constructor.
        return new ComRelayImpl(this);
    }

}
