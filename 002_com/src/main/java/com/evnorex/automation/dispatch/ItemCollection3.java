/*
 * Proxy for a COM collection interface that uses slots 8 to 13 on top of BaseObjectImpl. getIndex
 * fills a fresh Int32 holder. add, item and remove each send one argument and get back a new
 * BaseObjectImpl bound by the native side, returned as AkDispatch. setIndent and clear send input
 * only and return nothing. Each method is a single independent native call, so no call order is
 * required.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ComEnumCommand;
import com.evnorex.ole.automation.IParagraphs;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public class ItemCollection3 extends BaseObjectImpl implements IParagraphs {
    public static final String CLASS_NAME = StringDecryptor.decode("");
    private static final IID IID_ITEM_COLLECTION = IID.create(StringDecryptor.decode(""));

    /**
     * Slot 9 takes the command value first and the result pointer second; swapping the parameter
     * order would misplace both.
     */
    public com.evnorex.ole.automation.AkDispatch add(ComEnumCommand arg0) throws ComException {
        BaseObjectImpl spRet = new BaseObjectImpl();
        invokeStandardVirtualMethod(9, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * item at slot 13 and remove at slot 12 share this exact signature, so only the slot number
     * tells the two native methods apart.
     */
    public com.evnorex.ole.automation.AkDispatch item(Int32 arg0) throws ComException {
        BaseObjectImpl spRet = new BaseObjectImpl();
        invokeStandardVirtualMethod(13, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public ItemCollection3(IUnknown initializer) throws ComException
    {
        super(initializer);
        
    }

    public IID getIID()
    {
        return IID_ITEM_COLLECTION;
    }
    
    public Object clone()
    {
        return new ItemCollection3(this);
    }
    
    protected ItemCollection3(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
        
    }
    public ItemCollection3()
    {
    }
    public ItemCollection3(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }

    /**
     * Like add and item, remove also yields an object: the one the native method writes into the
     * new holder.
     */
    public com.evnorex.ole.automation.AkDispatch remove(Int32 arg0) throws ComException {
        BaseObjectImpl spRet = new BaseObjectImpl();
        invokeStandardVirtualMethod(12, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 10 sends the Int32 as the only parameter, with no out-pointer, so nothing is returned.
     */
    public void setIndent(Int32 arg0) throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, 
            new Parameter[] 
            {
                arg0
            });
    }

    public ItemCollection3(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }

    /**
     * Slot 8 is the lowest slot this class uses. The count comes back in the Int32 holder that is
     * returned.
     */
    public Int32 getIndex() throws ComException {
        Int32 spRet = new Int32();
        invokeStandardVirtualMethod(8, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 11 is called with an empty parameter array, so it has no input and no result; only a
     * ComException can come back.
     */
    public void clear() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, 
            new Parameter[0]);
    }

}
