/*
 * Extends the frame wrapper with one extra member: setVariant sends a Variant to vtable slot 22
 * and returns nothing. Instances arrive filled from UnknownCollection.getHolder or are attached
 * through the constructors, the same way as the other proxies here.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.IVariantHolder;
import unnamed.StringDecryptor;

public final class VariantHolder extends FrameDispatch implements IVariantHolder
{
    public static final String progId = StringDecryptor.decrypt("");
    
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    public VariantHolder(CLSID clsid, IUnknownImpl parent, ClsCtx context) throws ComException
    {
        super(clsid, parent, context);
    }


    public VariantHolder(IUnknown parent) throws ComException
    {
        super(parent);
    }


    @Override
    public IID getIID()
    {
        return interfaceId;
    }


    protected VariantHolder(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }


    public VariantHolder(CLSID clsid, ClsCtx context) throws ComException
    {
        super(clsid, context);
    }


    @Override
    public Object clone()
    {
        // Builds the copy from this holder itself rather than from a class ID and context.
        return new VariantHolder(this);
    }


    @Override
    public void setVariant(Variant value) throws ComException
    {
        // The Variant goes in as the only argument and nothing comes back, so a rejected value is
        // reported only by a ComException.
        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{
            value,
        });
    }


    public VariantHolder()
    {
    }
}
