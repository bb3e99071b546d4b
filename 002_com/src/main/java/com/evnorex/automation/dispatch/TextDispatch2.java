/*
 * Wraps a three-method COM interface on vtable slots 7 to 9 that reads two text values and a
 * parent object. Each getter allocates an empty BStr or AutomationObject, passes a pointer to it
 * as the only argument for the native method to fill, and returns it. The other members bind to an
 * existing COM object, create a new one, or copy the wrapper.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ContactHandle;
import unnamed.StringDecryptor;

public final class TextDispatch2 extends IDispatchImpl implements ContactHandle {
    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID INTERFACE_ID = IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.jniwrapper.win32.automation.types.BStr getName01()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        // The BStr starts empty and holds text only after slot 8 returns without a ComException.
        invokeStandardVirtualMethod(8, (byte) 2,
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
        return new TextDispatch2(this);
    }

    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID;
    }

    public TextDispatch2(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    public TextDispatch2(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, punkOuter, dwClsContext);
    }

    protected TextDispatch2(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.evnorex.ole.automation.Document2 getParentFolder()
            throws com.jniwrapper.win32.com.ComException {
        // Slot 7 fills an AutomationObject, which callers see through the Document2 return type.
        AutomationObject ret = new AutomationObject();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public TextDispatch2() {
    }

    public TextDispatch2(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getName02()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        // Same shape as getName01, but it calls slot 9, so the two names read different native
        // methods.
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }
}
