/*
 * Wraps a native COM interface pointer and turns each custom method of that interface into one
 * Java call through invokeStandardVirtualMethod with a fixed vtable slot. The slots run from 7 to
 * 33 with no gaps, because slots 0 to 6 belong to the inherited IUnknown (3) and IDispatch (4)
 * entries. Each slot number must therefore match the native interface's declaration order. Getters
 * create an empty wrapper, pass it behind a Pointer for the callee to fill in, and return it.
 * Setters pass their value directly, or wrapped in Const for strings. No Java-side state is kept
 * between calls beyond the wrapped native pointer, so the methods need no particular call order.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation2.BorderStyle;
import com.evnorex.ole.automation2.IComView;
import com.evnorex.ole.automation2.OfficeConstants;
import com.evnorex.ole.automation2.OrientKind;

public final class ConnectionDispatch extends IDispatchImpl implements IComView
{
    /**
     * Builds a wrapper that has no native pointer yet, the same empty form the getters below
     * create to receive their out-parameters.
     */
    public ConnectionDispatch()
    {
    }

    protected ConnectionDispatch(IUnknownImpl nativePeer) throws ComException
    {
        super(nativePeer);
    }

    /**
     * Has COM create a new instance of coClass in the given class context and wraps the resulting
     * interface.
     */
    public ConnectionDispatch(CLSID coClass, ClsCtx clsCtx) throws ComException
    {
        super(coClass, clsCtx);
    }

    @Override
    public Object clone()
    {
        // Because this is an IUnknownImpl, Java overload resolution picks the protected
        // IUnknownImpl constructor over the IUnknown one, so the clone is built with this wrapper
        // as its native peer.
        return new ConnectionDispatch(this);
    }

    public IID getIID()
    {
        // Returns the identifier built once when the class loads, so every instance reports the
        // same value.
        return interfaceId;
    }

    /**
     * Creates and returns a new ConnectionDispatch
     *
     * @param iUnknown an IUnknown instance
     * @throws ComException if any errors are encountered
     */
    public ConnectionDispatch(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

    public ConnectionDispatch(CLSID coClass, IUnknownImpl nativePeer, ClsCtx clsCtx)
            throws ComException
    {
        super(coClass, nativePeer, clsCtx);
    }

    public static final String progId = unnamed.StringDecryptor.decrypt("");
    /**
     * Both constants are computed once during class initialization from the decrypt call;
     * interfaceId is the value getIID reports.
     */
    private static final IID interfaceId = IID.create(unnamed.StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation2.WorkbookDispatch2 getPane()
            throws ComException
    {
        // ContainerDispatchImpl is the concrete wrapper that receives the result declared as
        // WorkbookDispatch2; the callee writes the returned interface into it through the Pointer.
        ContainerDispatchImpl out = new ContainerDispatchImpl();
        // Slot 7 is the first slot after the seven IUnknown and IDispatch entries. If the call
        // fails, ComException propagates and the half-filled wrapper is never returned.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.OfficeConstants getGroups()
            throws ComException
    {
        OfficeConstants out = new OfficeConstants();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.Document5 getItems()
            throws ComException
    {
        ComDispatchObject out = new ComDispatchObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getSource()
            throws ComException
    {
        IDispatchImpl out = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void reset()
            throws ComException
    {
        // This slot takes no arguments besides the interface pointer the library supplies itself,
        // hence the empty Parameter array; show, sort and flush at slots 13 to 15 have the same
        // form.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public com.evnorex.ole.automation2.DocumentDispatch9 createItem(com.jniwrapper.win32.automation.types.BStr name, com.evnorex.ole.automation2.OrientKind orientation)
            throws ComException
    {
        ComElement out = new ComElement();
        // Arguments go in native order: the name string, then the orientation value passed as is,
        // then the out pointer that receives a ComElement. A null name is sent as a null pointer,
        // not as an empty string.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            (name == null) ? PTR_NULL : new Const(name), orientation,
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void show()
            throws ComException
    {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{});
    }

    @Override
    public void sort()
            throws ComException
    {
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{});
    }

    @Override
    public void flush()
            throws ComException
    {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{});
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getCaption()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setCaption(com.jniwrapper.win32.automation.types.BStr caption)
            throws ComException
    {
        // Const marks the caption as an input-only argument; a null caption reaches the callee as
        // a null pointer.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            (caption == null) ? PTR_NULL : new Const(caption)
        });
    }

    @Override
    public com.jniwrapper.win32.automation.types.VariantBool isSorted()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool out = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setVisible(com.jniwrapper.win32.automation.types.VariantBool visible)
            throws ComException
    {
        // The VariantBool is passed by value, not behind a Pointer, because this slot takes the
        // flag as input rather than filling it.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            visible
        });
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getDisplayName()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        // This has the same shape as getCaption, getTitle and getName (slots 16, 25 and 28), so
        // only the slot number decides which string is read; swapping two of them would silently
        // return the wrong property.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void removeItem(com.jniwrapper.win32.automation.types.BStr name)
            throws ComException
    {
        // As with the other string arguments, a null name becomes PTR_NULL, so the native side
        // sees a missing string rather than an empty one.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            (name == null) ? PTR_NULL : new Const(name)
        });
    }

    @Override
    public com.evnorex.ole.automation2.OrientKind getSeries()
            throws ComException
    {
        // Here OrientKind is an output filled in by the callee, while createItem takes the same
        // type as an input value.
        OrientKind out = new OrientKind();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.types.VariantBool isSelected()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.VariantBool out = new com.jniwrapper.win32.automation.types.VariantBool();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.BorderStyle getBounds()
            throws ComException
    {
        BorderStyle out = new BorderStyle();
        // The callee fills the BorderStyle through the pointer, so its contents are only
        // meaningful after this call returns without an exception.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getTitle()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setTitle(com.jniwrapper.win32.automation.types.BStr title)
            throws ComException
    {
        // The setter and getter use different slots (26 and 25); using the getter's slot here
        // would hand the callee a string where it expects an out pointer.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            (title == null) ? PTR_NULL : new Const(title)
        });
    }

    @Override
    public void setDate(com.jniwrapper.win32.com.types.Date date)
            throws ComException
    {
        // The Date is passed by value in the same way as the VariantBool and Int32 setters.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            date
        });
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getName()
            throws ComException
    {
        com.jniwrapper.win32.automation.types.BStr out = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setLabel(com.jniwrapper.win32.automation.types.BStr label)
            throws ComException
    {
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            (label == null) ? PTR_NULL : new Const(label)
        });
    }

    @Override
    public com.evnorex.ole.automation2.IPresentation getFilter()
            throws ComException
    {
        // DocumentObjectWrapper is the concrete type that receives the interface declared as
        // IPresentation.
        DocumentObjectWrapper out = new DocumentObjectWrapper();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.evnorex.ole.automation2.ScriptDispatch getOptions()
            throws ComException
    {
        // ComDispatchSession2 is the concrete receiver for the ScriptDispatch result.
        ComDispatchSession2 out = new ComDispatchSession2();
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public com.jniwrapper.Int32 getCount()
            throws ComException
    {
        Int32 out = new Int32();
        // The count arrives in the Int32 wrapper; read its value only after the call has returned.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            (out == null) ? PTR_NULL : new Pointer(out)
        });
        return out;
    }

    @Override
    public void setIndex(com.jniwrapper.Int32 index)
            throws ComException
    {
        // Slot 33 is the last slot this wrapper uses; a new native method would take the next slot
        // in declaration order.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
            index
        });
    }
}
