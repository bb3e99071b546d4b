/*
 * Wraps a small COM interface on slots 7 to 12 that holds a count, an index setter, a Variant
 * setter and two indexed lookups. Getters allocate an empty wrapper, pass a pointer to it as the
 * last argument for the native method to fill, and return it, while the setters pass their one
 * value and get nothing back. Both indexed lookups fill WebBrowser wrappers, and getSession
 * returns a bare IUnknownImpl.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemSet;
import unnamed.StringDecryptor;

public final class SlotDispatch extends IDispatchImpl implements ItemSet {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * The identifier is fixed at class initialization and is what getIID reports.
     */
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public void setIndex02(com.jniwrapper.Int32 pos)
            throws com.jniwrapper.win32.com.ComException {
        // Slot 11 receives the position by value; a native failure surfaces as the declared
        // ComException.
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{
                        pos
                }
        );
    }

    public SlotDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, punkOuter, dwClsContext);
    }

    @Override
    public Object clone() {
        // Overload resolution prefers the protected IUnknownImpl constructor for this, so the copy
        // wraps the same COM object.
        return new SlotDispatch(this);
    }

    @Override
    public void setVariant02(com.jniwrapper.win32.automation.types.Variant value)
            throws com.jniwrapper.win32.com.ComException {
        // Slot 8 takes the Variant as its only argument and returns nothing, unlike the getters
        // around it.
        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{
                        value
                }
        );
    }

    @Override
    public com.jniwrapper.Int32 getCount()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.Int32 ret = new com.jniwrapper.Int32();
        // Slot 7 is the first one past IUnknown's and IDispatch's seven methods. The Int32 holds
        // the count only once the call succeeds.
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public SlotDispatch() {
    }

    public SlotDispatch(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }

    protected SlotDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    public SlotDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    @Override
    public com.evnorex.ole.automation.IWordDocumentExtDispatch getItemByIndex03(com.jniwrapper.Int32 pos)
            throws com.jniwrapper.win32.com.ComException {
        WebBrowser ret = new WebBrowser();
        // getItemByIndex03 uses slot 9 and getItemByIndex04 uses slot 10. They have the same
        // signature, so the slot number alone decides which native method is called.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                        pos,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.com.IUnknown getSession()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.com.impl.IUnknownImpl ret = new com.jniwrapper.win32.com.impl.IUnknownImpl();
        // The result is a bare IUnknownImpl, so the caller has to query it for any specific
        // interface.
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.evnorex.ole.automation.IWordDocumentExtDispatch getItemByIndex04(com.jniwrapper.Int32 pos)
            throws com.jniwrapper.win32.com.ComException {
        WebBrowser ret = new WebBrowser();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{
                        pos,
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }
}
