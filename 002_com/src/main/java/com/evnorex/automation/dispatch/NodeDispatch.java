/*
 * Wraps a COM collection interface whose six own methods fill slots 7 to 12, right after
 * IDispatch. getCount and getName fill Int32 and BStr holders. getItem and getItemByIndex both
 * take an Int32 and bind a new ApplicationProxy. getParent binds a QueryImpl, and getEnumerator
 * yields a bare IUnknownImpl. Every method is a single call that writes into a holder created just
 * before it, and that holder is the return value.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class NodeDispatch extends IDispatchImpl implements com.evnorex.ole.automation.ItemCollection2 
{
    protected NodeDispatch(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
    }

    /**
     * This is slot 9, not 8. getItem and getItemByIndex have the same signature, so only the slot
     * number separates the two native methods.
     */
    public com.evnorex.ole.automation.IApplication getItemByIndex(Int32 arg0) throws ComException {
        ApplicationProxy spRet = new ApplicationProxy();
        invokeStandardVirtualMethod(9, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 7 is the first entry past IUnknown's three and IDispatch's four.
     */
    public Int32 getCount() throws ComException {
        Int32 spRet = new Int32();
        invokeStandardVirtualMethod(7, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public NodeDispatch(IUnknown initializer) throws ComException
    {
        super(initializer);
        
    }
    public Object clone()
    {
        return new NodeDispatch(this);
    }
    private static final IID IID_NODE_DISPATCH = IID.create(StringDecryptor.decode(""));
    public NodeDispatch(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }
    public static final String CLASS_NAME = StringDecryptor.decode("");
    /**
     * The result comes back as a plain IUnknown, so a caller has to query it for a more specific
     * interface before using it.
     */
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl spRet = new IUnknownImpl();
        invokeStandardVirtualMethod(11, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 8 takes the Int32 first and the ApplicationProxy pointer second, then returns the proxy
     * as IApplication.
     */
    public com.evnorex.ole.automation.IApplication getItem(Int32 arg0) throws ComException {
        ApplicationProxy spRet = new ApplicationProxy();
        invokeStandardVirtualMethod(8, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * The holder is a QueryImpl, returned through the LookupDispatch interface it implements.
     */
    public com.evnorex.ole.automation.LookupDispatch getParent() throws ComException {
        QueryImpl spRet = new QueryImpl();
        invokeStandardVirtualMethod(12, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 10 fills the BStr holder with the string the native method supplies.
     */
    public BStr getName() throws ComException {
        BStr spRet = new BStr();
        invokeStandardVirtualMethod(10, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public NodeDispatch(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }
    public NodeDispatch()
    {
    }
    public IID getIID()
    {
        return IID_NODE_DISPATCH;
    }

}
