/*
 * Maps a collection-like COM interface onto Java with one method per vtable slot from 7 to 21,
 * which come after the seven IUnknown and IDispatch slots. Each getter allocates an empty typed
 * wrapper, passes a pointer to it as the final argument for the native call to fill, and returns
 * it. Lookups by index or Variant pass that input first. Eight getters produce PageDispatch
 * wrappers, while others yield ItemCollection, FolderImpl, WebBrowser or a bare IUnknownImpl, so
 * the concrete class chosen at each call decides what callers receive. The class keeps no instance
 * fields of its own.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemHandle;
import unnamed.StringDecryptor;

public final class ItemDispatch2 extends IDispatchImpl implements ItemHandle, com.evnorex.ole.automation.IItemDispatch2 {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.evnorex.ole.automation.ObjectDispatch getSession()
            throws com.jniwrapper.win32.com.ComException {
        // The out value is an ItemCollection, so callers receive that typed wrapper behind the
        // ObjectDispatch return type.
        ItemCollection ret = new ItemCollection();
        invokeStandardVirtualMethod(16, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.Int32 getCount()
            throws com.jniwrapper.win32.com.ComException {
        // Slot 7 is the first slot after IUnknown's three and IDispatch's four methods (0 to 6).
        // The Int32 holds the count only after the call succeeds.
        com.jniwrapper.Int32 ret = new com.jniwrapper.Int32();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public void setIndex01(com.jniwrapper.Int32 pos)
            throws com.jniwrapper.win32.com.ComException {
        // Slot 11 receives the position by value as its only argument, and nothing is written back
        // to Java.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{
                        pos
                }
        );
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getItemByVariant02(com.jniwrapper.win32.automation.types.Variant key)
            throws com.jniwrapper.win32.com.ComException {
        // getItemByVariant01 uses slot 10 and this method uses slot 17. They have the same shape,
        // so the slot number alone tells them apart.
        PageDispatch ret = new PageDispatch();
        invokeStandardVirtualMethod(17, (byte) 2,
                new Parameter[]{
                        key,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public ItemDispatch2() {
    }

    /**
     * Binds to an existing interface pointer; clone reaches this constructor because its argument
     * is an IUnknownImpl.
     */
    protected ItemDispatch2(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getItemByIndex01(com.jniwrapper.Int32 pos)
            throws com.jniwrapper.win32.com.ComException {
        PageDispatch ret = new PageDispatch();
        // getItemByIndex01 reads slot 9 and getItemByIndex02 reads slot 8, so the name suffixes do
        // not follow slot order; the position goes first and the out pointer second.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                        pos,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }

    @Override
    public com.evnorex.ole.automation.DispatchWorkbookInterface getDefaultItem()
            throws com.jniwrapper.win32.com.ComException {
        // Unlike the other getters, this result is filled into a FolderImpl and returned as
        // DispatchWorkbookInterface.
        FolderImpl ret = new FolderImpl();
        invokeStandardVirtualMethod(15, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getNext()
            throws com.jniwrapper.win32.com.ComException {
        // getItems, getNext, getFirst and getLast occupy consecutive slots 18 to 21 and take no
        // input; each returns a new PageDispatch on every call.
        PageDispatch ret = new PageDispatch();
        invokeStandardVirtualMethod(19, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public ItemDispatch2(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getFirst()
            throws com.jniwrapper.win32.com.ComException {
        PageDispatch ret = new PageDispatch();
        invokeStandardVirtualMethod(20, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getItems()
            throws com.jniwrapper.win32.com.ComException {
        PageDispatch ret = new PageDispatch();
        invokeStandardVirtualMethod(18, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public Object clone() {
        // Overload resolution picks the protected IUnknownImpl constructor for this, so the copy
        // wraps the same COM object.
        return new ItemDispatch2(this);
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getLast()
            throws com.jniwrapper.win32.com.ComException {
        PageDispatch ret = new PageDispatch();
        invokeStandardVirtualMethod(21, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getEnumerator()
            throws com.jniwrapper.win32.com.ComException {
        // Returns a bare IUnknownImpl; getParentEnumerator uses the same pattern on slot 14.
        com.jniwrapper.win32.com.impl.IUnknownImpl ret = new com.jniwrapper.win32.com.impl.IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public ItemDispatch2(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    @Override
    public com.evnorex.ole.automation.IWordDocumentExtDispatch getEnumeratorObject()
            throws com.jniwrapper.win32.com.ComException {
        // Slot 13 fills a WebBrowser, which callers see as IWordDocumentExtDispatch.
        WebBrowser ret = new WebBrowser();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getItemByVariant01(com.jniwrapper.win32.automation.types.Variant key)
            throws com.jniwrapper.win32.com.ComException {
        PageDispatch ret = new PageDispatch();
        // The Variant key goes first and the out pointer last, the same order as the slot 17
        // variant.
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                        key,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getParentEnumerator()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.com.impl.IUnknownImpl ret = new com.jniwrapper.win32.com.impl.IUnknownImpl();
        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.OptionDispatch getItemByIndex02(com.jniwrapper.Int32 pos)
            throws com.jniwrapper.win32.com.ComException {
        PageDispatch ret = new PageDispatch();
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                        pos,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public ItemDispatch2(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // punkOuter becomes the controlling unknown when the instance is created inside an
        // aggregate.
        super(rclsid, punkOuter, dwClsContext);
    }
}
