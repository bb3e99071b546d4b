/*
 * Wraps a COM dispatch interface that exposes eight boolean readings, each fetched by one native
 * call. Every getter creates a fresh VariantBool and passes a pointer to it as the only parameter
 * of invokeStandardVirtualMethod. It then returns that same holder once the native method has
 * written into it. The getters keep no state of their own beyond the object they wrap, so they can
 * be called in any order. Their slots run from 7 to 14 with no gaps, one per getter, right after
 * the seven entries that IUnknown and IDispatch occupy.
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
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class BoolFlags extends IDispatchImpl implements com.evnorex.ole.automation.IFlags
{
/**
 * Leaves the proxy unbound to any COM object. This is the same no-argument form the methods in
 * this package create as empty holders for a native call to fill.
 */
public BoolFlags() {}
    /**
     * clone passes this object here, because this overload is a more specific match for the
     * argument than the public IUnknown one.
     */
    protected BoolFlags(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
    }

  /**
   * Built once when the class loads and returned by getIID, so every instance reports the same
   * interface ID.
   */
  private static final IID IID_BOOL_FLAGS = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decode(""));
    /**
     * Slot 9 holds a VARIANT_BOOL, which stores true as -1 and false as 0, so callers should
     * compare against those values rather than 1.
     */
    public VariantBool isHidden() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(9, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public VariantBool isReadOnly() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(8, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public VariantBool isFixed() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(14, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public VariantBool isVisible() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 10 falls between isHidden at 9 and isVisible at 11. The method's place in the file has
     * no effect; only the number chooses the native method.
     */
    public VariantBool isLocked() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(10, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public VariantBool getEnabled() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public VariantBool isSaved() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(12, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public IID getIID()
    {
        return IID_BOOL_FLAGS;
    }
    /**
     * Builds a new BoolFlags from this one through the initializer constructor, so the copy keeps
     * the typed getters and the same IID.
     */
    public Object clone()
    {
        return new BoolFlags(this);
    }
    /**
     * Slot 7 is the first entry after IUnknown's three and IDispatch's four. Changing the number
     * would run a different native method with the same out-pointer.
     */
    public VariantBool isProtected() throws ComException {
        VariantBool spRet = new VariantBool();
        invokeStandardVirtualMethod(7, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public BoolFlags(IUnknown initializer) throws ComException
    {
        super(initializer);
        
    }
    /**
     * Creates a new COM object of the given class in the given server context and binds this proxy
     * to it.
     */
    public BoolFlags(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }
    public static final String CLASS_NAME = StringDecryptor.decode("");
    /**
     * Works like the two-argument form, but also hands over an outer unknown so that the new
     * object is created as part of a COM aggregate.
     */
    public BoolFlags(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }

}
