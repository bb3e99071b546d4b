/*
 * Typed proxy for a COM interface with one enumerated property, on top of the methods DispatchFlag
 * supplies. The property is read through slot 10 and written through slot 11. getBorder passes a
 * pointer to a new ComEnumFlags holder for the native side to fill, while setBorder passes its
 * argument straight through with no null check.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComEnumFlags;
import com.evnorex.ole.automation.IChannel;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class ChannelProxy extends DispatchFlag implements IChannel, com.evnorex.ole.automation.IListFormat
{
   public ChannelProxy(CLSID clsid, ClsCtx classContext)
      throws ComException {
      super(clsid, classContext);
   }
    public static final String CLASS_NAME = StringDecryptor.decode("");
    /**
     * Slot 11 sits right after the getter's slot 10. Swapping the two numbers would send the value
     * to the read method and the out-pointer to the write method.
     */
    public void setBorder(ComEnumFlags arg0) throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, 
            new Parameter[] 
            {
                arg0
            });
    }

    /**
     * Any ComException from the call reaches the caller unchanged, since nothing here catches it.
     */
    public ComEnumFlags getBorder() throws ComException
    {
        ComEnumFlags spRet = new ComEnumFlags();
        invokeStandardVirtualMethod(10, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    protected ChannelProxy(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
    }
    private static final IID IID_CHANNEL_PROXY = IID.create(StringDecryptor.decode(""));
    /**
     * Builds the copy through the initializer constructor, so it keeps this class's typed property
     * methods and IID.
     */
    public Object clone()
    {
        return new ChannelProxy(this);
    }
    public ChannelProxy()
    {
    }
    public ChannelProxy(IUnknown initializer) throws ComException
    {
        super(initializer);
        
    }
    public IID getIID()
    {
        return IID_CHANNEL_PROXY;
    }
    public ChannelProxy(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }

}
