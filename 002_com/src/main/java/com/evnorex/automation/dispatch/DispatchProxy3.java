/*
 * Exposes ViewFacade over a native COM interface. Each Java method makes one
 * invokeStandardVirtualMethod call on a fixed vtable slot, from 7 up to 38. A getter creates an
 * empty value object, passes a Pointer to it so the native method writes the result there, and
 * returns that same object. A setter passes its value itself, except the string setter, which
 * wraps its BStr in Const. The class has no instance fields beyond what IDispatchImpl holds, and
 * the class itself enforces no order of calls.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.LayoutMode;
import com.evnorex.ole.automation.VariantDispatch;
import com.evnorex.ole.automation.ViewFacade;

/**
 * COM wrapper for {@link ViewFacade}; every call goes to a fixed slot of the interface's virtual method table.
 */
public final class DispatchProxy3 extends IDispatchImpl implements ViewFacade {

    public static final String progId = unnamed.StringDecoder.decode("");
    /**
     * The IID that getIID returns; it is built once when the class loads and is shared by every
     * instance.
     */
    private static final IID iid = IID.create(unnamed.StringDecoder.decode(""));

    public IID getIID() {
        return iid;
    }

    /**
     * Creates an unattached wrapper. Getters in this package build empty wrappers this way and
     * pass a Pointer to them, so that a native call can fill them in.
     */
    public DispatchProxy3() {
        super();
    }

    public DispatchProxy3(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnk, dwClsContext);
    }

    public DispatchProxy3(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public DispatchProxy3(IUnknown pUnk) throws ComException {
        super(pUnk);
    }

    protected DispatchProxy3(IUnknownImpl pUnk) throws ComException {
        super(pUnk);
    }

    @Override
    public Object clone() {
        // Builds a new DispatchProxy3 from this one, so the copy has the same class and the same
        // IID.
        return new DispatchProxy3(this);
    }

    @Override
    public Int32 getCount () throws ComException {
        // The Int32 is created on each call and filled by the native method, so every call returns
        // a new object rather than a shared one.
        Int32 sarArguments = new Int32();
        // Slot 7 is the first one after the seven IUnknown and IDispatch slots, 0 to 6. Each later
        // method takes a fixed number, so inserting or renumbering a call shifts which native
        // method runs.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setCount (Int32 sarArguments) throws ComException {
        // The setter passes the Int32 directly rather than through a Pointer, so the native side
        // receives the value and not an address to write to.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getColumnCount () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setPosition (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getDepth () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setHeight (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Date getCreated () throws ComException {
        Date sarArguments = new Date();
        // Date results come back the same way: the native call fills a fresh Date object through
        // its Pointer.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setStartDate (Date sarArguments) throws ComException {
        // setStartDate sends a Date by value at slot 14, the slot after getCreated at 13.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public VariantDispatch getOwner () throws ComException {
        VariantLookupWrapper sarArguments = new VariantLookupWrapper();
        // VariantLookupWrapper is returned where VariantDispatch is declared, with no cast, so it
        // must be a VariantDispatch. The native call writes into the empty wrapper through the
        // Pointer. Another getter follows getOwner at slot 15, so from getWidth at 16 onward the
        // getters sit on even slots and the setters on odd ones.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public Int32 getWidth () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setIndex (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getRowCount () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setPriority (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getLevel () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setMode (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public VariantBool isReadOnly () throws ComException {
        VariantBool sarArguments = new VariantBool();
        // The VariantBool result is read the same way as the Int32 getters, and setFlag at 23
        // sends a VariantBool back by value.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setFlag (VariantBool sarArguments) throws ComException {
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Int32 getOrder () throws ComException {
        Int32 sarArguments = new Int32();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setSpan (Int32 sarArguments) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Date getModified () throws ComException {
        Date sarArguments = new Date();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setEnd (Date sarArguments) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Date getDeadline () throws ComException {
        Date sarArguments = new Date();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setDate (Date sarArguments) throws ComException {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public LayoutMode getChildItem () throws ComException {
        LayoutMode sarArguments = new LayoutMode();
        // LayoutMode is filled through a Pointer like the other results, and setChild at 31 passes
        // one back by value.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setChild (LayoutMode sarArguments) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public VariantBool isHidden () throws ComException {
        VariantBool sarArguments = new VariantBool();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setLocked (VariantBool sarArguments) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public Date getDueDate () throws ComException {
        Date sarArguments = new Date();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setDueDate (Date sarArguments) throws ComException {
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{sarArguments});
    }

    @Override
    public com.evnorex.ole.automation.AutomationBase findItem (Variant var) throws ComException {
        // Unlike the getters, this call takes an input first. The Variant goes by value, and then
        // a Pointer to the empty AutomationObject receives the result.
        AutomationObject p = new AutomationObject();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{var, p == null ? PTR_NULL : new Pointer(p)});
        // The filled wrapper is returned through a cast to AutomationBase, and that cast is
        // checked at run time on this line.
        return (com.evnorex.ole.automation.AutomationBase) p;
    }

    @Override
    public BStr getText () throws ComException {
        // getText at slot 37 returns a new BStr that the native call has filled.
        BStr sarArguments = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{sarArguments == null ? PTR_NULL : new Pointer(sarArguments)});
        return sarArguments;
    }

    @Override
    public void setLabel (BStr sarArguments) throws ComException {
        // A null label is sent as PTR_NULL. Otherwise the BStr goes in wrapped in Const rather
        // than bare, so it travels as an input value.
        invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[]{sarArguments == null ? PTR_NULL : (Parameter) (Object) new Const(sarArguments)});
    }

}
