/*
 * Extends ExtendedDispatch with two string reads. getContentName and getContentPath each hand a
 * Pointer to a new BStr to slots 25 and 26, then return the filled string. Constructors forward to
 * the base, and clone copies from this instance.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class DescribedProxy extends ExtendedDispatch implements com.evnorex.ole.automation.ContentSaver {

    public DescribedProxy(CLSID clsid, IUnknownImpl pUnk, ClsCtx dwClsCtx) throws ComException {
        super(clsid, pUnk, dwClsCtx);
    }

    public DescribedProxy(CLSID clsid, ClsCtx dwClsCtx) throws ComException {
        super(clsid, dwClsCtx);
    }

    public DescribedProxy(IUnknown source) throws ComException {
        super(source);
    }

    protected DescribedProxy(IUnknownImpl source) throws ComException {
        super(source);
    }

    public DescribedProxy() {
    }

    @Override
    public IID getIID() {
        // Overrides the base IID with this class's own interfaceId6, so callers see this proxy's
        // interface rather than the parent's.
        return interfaceId6;
    }

    @Override
    public Object clone() {
        return new DescribedProxy(this);
    }

    @Override
    public BStr getContentPath() throws ComException {
        BStr pDescription = new BStr();
        // Slot 26 sits right after getContentName's slot 25. Swapping the numbers would swap the
        // two results without any error.
        this.invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{pDescription == null?PTR_NULL:new Pointer(pDescription)});
        return pDescription;
    }

    @Override
    public BStr getContentName() throws ComException {
        BStr pTitle = new BStr();
        this.invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{pTitle == null?PTR_NULL:new Pointer(pTitle)});
        return pTitle;
    }

    public static final String progId = StringDecryptor.decrypt("");
    private static final IID interfaceId6 = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));
}
