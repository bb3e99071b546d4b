/*
 * Exposes one COM interface built on IDispatch as plain Java getters, one setter and keyed
 * lookups. Each method makes one direct call into a fixed vtable slot between 7 and 21, without
 * going through IDispatch::Invoke, because slots 0 to 6 are taken by the three IUnknown and four
 * IDispatch methods. Getters allocate an empty Java wrapper, pass a pointer to it as the last
 * argument for the native method to fill, and return that wrapper. Keyed lookups pass their
 * Variant before that pointer. The class holds no instance fields of its own, so every result
 * comes straight from the native call.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DispatchFacade;
import unnamed.StringDecryptor;

public class FrameDispatch extends IDispatchImpl implements DispatchFacade, com.evnorex.ole.wrappers.IFrameDispatch {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * getIID reports this identifier for every instance.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Binds to an interface pointer that already exists without creating anything new; clone
     * reaches this constructor because its argument is an IUnknownImpl.
     */
    protected FrameDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.jniwrapper.Int32 getIndex()
            throws com.jniwrapper.win32.com.ComException {
        // The Int32 starts empty and holds the index only after slot 9 returns; if the call fails,
        // the declared ComException propagates and nothing is returned.
        com.jniwrapper.Int32 ret = new com.jniwrapper.Int32();
        // ret was just constructed and is never null here, so a real pointer is always passed and
        // the native side writes its result through it.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getFirst()
            throws com.jniwrapper.win32.com.ComException {
        // getFirst, getApplication, getRoot, getSelection, getOwner, getItem and getParent all
        // follow this pattern and differ only in slot number; each returns a generic IDispatchImpl
        // rather than a typed wrapper.
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.IComApplication getElement(com.jniwrapper.win32.automation.types.Variant key)
            throws com.jniwrapper.win32.com.ComException {
        ComDispatchObject ret = new ComDispatchObject();
        // Slot 18 takes the key first and the out pointer second; swapping them would hand the
        // native method a pointer where it expects a Variant. The result is filled into a
        // ComDispatchObject, which callers see through the IComApplication type.
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{
                        key,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getApplication()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    /**
     * Leaves the wrapper unbound; in this package, getters fill wrappers made with no-arg
     * constructors through an out pointer.
     */
    public FrameDispatch() {
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getRoot()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getSelection()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public void setIndex(com.jniwrapper.Int32 index)
            throws com.jniwrapper.win32.com.ComException {
        // Slot 19 is separate from the getter's slot 9. The new index is the only argument and is
        // passed by value, and nothing is written back.
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{
                        index
                }
        );
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getOwner()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    /**
     * Creates a new instance of the COM class rclsid in the context given by dwClsContext and
     * binds this wrapper to it.
     */
    public FrameDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getItem()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.Int32 getCount()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.Int32 ret = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public Object clone() {
        // Overload resolution picks the protected IUnknownImpl constructor, the most specific
        // match for this, so the copy wraps the same COM object.
        return new FrameDispatch(this);
    }

    @Override
    public com.jniwrapper.win32.automation.IDispatch getParent()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.impl.IDispatchImpl ret = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.ObjectDispatch getRangeView()
            throws com.jniwrapper.win32.com.ComException {
        // The out value here is an ItemCollection, so the range view comes back as that typed
        // wrapper and not as a generic dispatch.
        ItemCollection ret = new ItemCollection();
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    /**
     * punkOuter is the controlling unknown when the new instance is created inside a COM
     * aggregate, as in the COM aggregation model.
     */
    public FrameDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, punkOuter, dwClsContext);
    }

    @Override
    public com.evnorex.ole.automation.IComApplication findItem(com.jniwrapper.win32.automation.types.Variant key)
            throws com.jniwrapper.win32.com.ComException {
        ComDispatchObject ret = new ComDispatchObject();
        // findItem (slot 20), getElement (slot 18) and lookup (slot 13) share a signature and a
        // result type; only the slot number decides which native method answers.
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{
                        key,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public FrameDispatch(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getSource()
            throws com.jniwrapper.win32.com.ComException {
        // The out value is a bare IUnknownImpl, the least specific result in this class, so the
        // caller has to query it for any other interface.
        com.jniwrapper.win32.com.impl.IUnknownImpl ret = new com.jniwrapper.win32.com.impl.IUnknownImpl();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.IComApplication lookup(com.jniwrapper.win32.automation.types.Variant key)
            throws com.jniwrapper.win32.com.ComException {
        ComDispatchObject ret = new ComDispatchObject();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{
                        key,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }
}
