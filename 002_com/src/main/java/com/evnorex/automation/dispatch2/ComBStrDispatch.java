/*
 * Lets Java code call a COM object through fixed slots of its vtable. Each getter creates an empty
 * holder, passes a Pointer to it as the only argument of invokeStandardVirtualMethod, and returns
 * the holder once the native call has written into it. Each setter passes its value as the only
 * input instead. The slot number alone binds a Java method to a native entry, so the methods
 * appear out of slot order (slots 7 to 20) and reordering them changes nothing, while changing a
 * number calls a different native method. All instances share one static IID.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.ColorEnum2;
import com.evnorex.ole.automation2.Document5;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.ResultEnumeration;
import com.evnorex.ole.automation2.Slide;
import com.evnorex.ole.automation2.WorkbookDispatch2;
import unnamed.StringDecryptor;

/**
 * COM dispatch wrapper for {@link Slide}; each accessor calls a fixed vtable slot.
 */
public final class ComBStrDispatch extends IDispatchImpl implements Slide {
    /**
     * Public and static, so it is computed once when the class loads; no method in this class
     * reads it.
     */
    public static final String progId = StringDecryptor.decrypt("");
    /**
     * Built once at class load and shared by every instance through getIID.
     */
    private static final IID iid = IID.create(StringDecryptor.decrypt(""));

    /**
     * Creates a wrapper not yet attached to a COM interface; getters in this package create
     * wrappers like this empty and let a native call fill them through a Pointer.
     */
    public ComBStrDispatch() {
    }

    @Override
    public void setTitle(final BStr bStr) throws ComException {
        // A null title is sent as PTR_NULL, so slot 12 receives a null pointer; otherwise the
        // string is wrapped in Const and passed as a constant input.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{bStr == null ? PTR_NULL : new Const(bStr)});
    }

    @Override
    public IDispatch getParent() throws ComException {
        final IDispatchImpl result = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        // Builds the copy from this instance through the constructor that takes an existing
        // interface, so the clone wraps the interface this object holds instead of creating a new
        // COM object.
        return new ComBStrDispatch(this);
    }

    @Override
    public void setLayout(final ResultEnumeration layout) throws ComException {
        // Enum setters pass the value itself, not a Pointer, so slot 14 gets it by value; slot 13,
        // just before it, is the matching getter.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{layout});
    }

    @Override
    public BStr getName() throws ComException {
        final BStr result = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch2 getTimeline() throws ComException {
        final ContainerDispatchImpl result = new ContainerDispatchImpl();
        // Slot 7 is the first entry after the seven every IDispatch vtable inherits (three from
        // IUnknown, four from IDispatch), which is why no slot below 7 is used. The concrete
        // ContainerDispatchImpl receives the pointer and is returned as the interface type.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OfficeConstants getShapes() throws ComException {
        final OfficeConstants result = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Document5 getTags() throws ComException {
        final ComDispatchObject result = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setTransition(final ColorEnum2 effect) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{effect});
    }

    @Override
    public BStr getComment() throws ComException {
        final BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getNotes() throws ComException {
        final com.evnorex.comwrap.option.UInt32Param result = new com.evnorex.comwrap.option.UInt32Param();
        // getId, getNotes and getOrder read slots 18, 19 and 20, but they are written in a
        // different order, so match them by number, not by position.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getId() throws ComException {
        final com.evnorex.comwrap.option.UInt32Param result = new com.evnorex.comwrap.option.UInt32Param();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public com.evnorex.comwrap.option.UInt32Param getOrder() throws ComException {
        final com.evnorex.comwrap.option.UInt32Param result = new com.evnorex.comwrap.option.UInt32Param();
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Creates a new COM object of the given class in the given context and wraps it; a failed
     * creation is reported as ComException.
     */
    public ComBStrDispatch(final CLSID clsID, final ClsCtx clsCtx) throws ComException {
        super(clsID, clsCtx);
    }

    /**
     * Wraps an interface obtained elsewhere instead of creating an object.
     */
    public ComBStrDispatch(final IUnknown punk) throws ComException {
        super(punk);
    }

    @Override
    public ResultEnumeration getLayout() throws ComException {
        final ResultEnumeration result = new ResultEnumeration();
        // Slot 13 writes the current value into the ResultEnumeration holder, the same type
        // setLayout later sends back by value at slot 14.
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ColorEnum2 getTransition() throws ComException {
        final ColorEnum2 result = new ColorEnum2();
        // Slot 15 fills the holder; setTransition sends the same type to slot 16.
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Hands all three arguments straight to the superclass; nothing else happens here.
     */
    public ComBStrDispatch(final CLSID clsID, final IUnknownImpl unknown, final ClsCtx clsCtx) throws ComException {
        super(clsID, unknown, clsCtx);
    }

    /**
     * Protected; clone calls it with this instance as the argument.
     */
    protected ComBStrDispatch(final IUnknownImpl unknown) throws ComException {
        super(unknown);
    }
}
