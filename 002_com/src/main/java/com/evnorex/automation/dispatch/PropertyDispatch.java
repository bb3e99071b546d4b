/*
 * Adds read-only text and value properties on top of ExtendedDispatch, each read through one
 * direct vtable call in slots 25 to 31. Every getter allocates an empty BStr or Variant, passes a
 * pointer to it as the only argument for the native method to fill, and returns it. The class also
 * supplies its own interface identifier and copy behaviour, and inherited calls stay available.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ItemDetails;
import unnamed.StringDecryptor;

public final class PropertyDispatch  extends ExtendedDispatch implements  ItemDetails{
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * getIID returns this identifier in place of the one the base class reports.
     */
    private static final IID INTERFACE_ID22 = IID.create(StringDecryptor.decrypt(""));

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAttribute01()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        // The suffix numbers do not follow slot order: getAttribute01 reads slot 31 while
        // getAttribute02 reads slot 25. Renumbering the methods by name would therefore call the
        // wrong native method.
        invokeStandardVirtualMethod(31, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAttribute06()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        // getAttribute06 uses slot 28 and getAttribute03 uses slot 29. Each BStr starts empty and
        // holds text only after the call returns without a ComException.
        invokeStandardVirtualMethod(28, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAttribute03()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(29, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    @Override
    public Object clone() {
        // The copy goes through a pointer-taking constructor, so it wraps the same COM object and
        // does not create a new instance.
        return new PropertyDispatch(this);
    }

    @Override
    public com.jniwrapper.win32.com.types.IID getIID() {
        return INTERFACE_ID22;
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAttribute02()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        // Slot 25 is the lowest slot this class calls; the slots from 25 through 31 are each used
        // once.
        invokeStandardVirtualMethod(25, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public PropertyDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.impl.IUnknownImpl punkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // punkOuter is the controlling unknown when the new instance is created as part of an
        // aggregate.
        super(rclsid, punkOuter, dwClsContext);
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAttribute05()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        invokeStandardVirtualMethod(30, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public PropertyDispatch(com.jniwrapper.win32.com.types.CLSID rclsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        super(rclsid, dwClsContext);
    }

    protected PropertyDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.jniwrapper.win32.automation.types.Variant getValue01()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.Variant ret = new com.jniwrapper.win32.automation.types.Variant();
        // This is the only getter that returns a Variant, so its value type is set by the native
        // side and is not fixed to text.
        invokeStandardVirtualMethod(26, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    public PropertyDispatch(com.jniwrapper.win32.com.IUnknown pUnk) throws com.jniwrapper.win32.com.ComException {
        super(pUnk);
    }

    @Override
    public com.jniwrapper.win32.automation.types.BStr getAttribute04()
            throws com.jniwrapper.win32.com.ComException {
        com.jniwrapper.win32.automation.types.BStr ret = new com.jniwrapper.win32.automation.types.BStr();
        // Slot 27 sits between getValue01 at 26 and getAttribute06 at 28.
        invokeStandardVirtualMethod(27, (byte) 2,
                new Parameter[]{
                        ret == null ? PTR_NULL : new Pointer(ret)
                }
        );
        return ret;
    }

    /**
     * Creates an unbound wrapper that a native call can fill through an out pointer.
     */
    public PropertyDispatch() {
    }
}
