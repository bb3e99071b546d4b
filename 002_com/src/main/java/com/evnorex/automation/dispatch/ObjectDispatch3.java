/*
 * Proxy for a COM interface whose fourteen own methods fill slots 7 to 20 with no gaps. Getters
 * create a fresh holder (Int32, IUnknownImpl, ItemCollection, FolderImpl or ControlProxy), pass a
 * pointer to it as the last parameter, and return it. The lookups getFolderByName,
 * getFolderByVariant and getItemByVariant put their key before that pointer. logoff and
 * setVariant01 send input only. The methods appear out of slot order, so the number in each call,
 * not its place in the file, decides which native method runs.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

// COM proxy; the first argument of each invokeStandardVirtualMethod call is the vtable slot.
public final class ObjectDispatch3 extends IDispatchImpl implements com.evnorex.ole.automation.SessionHandle {
    /**
     * Slot 20, the highest here, takes a Variant key before the out-pointer. The key is passed as
     * is, without the null check that getFolderByName applies.
     */
    public com.evnorex.ole.automation.Control getItemByVariant(Variant arg0) throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(20, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public static final String CLASS_NAME = StringDecryptor.decode("");
    /**
     * Slot 13 fills an ItemCollection holder, which is returned through the ObjectDispatch
     * interface it implements.
     */
    public com.evnorex.ole.automation.ObjectDispatch getItems() throws ComException {
        ItemCollection spRet = new ItemCollection();
        invokeStandardVirtualMethod(13, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 10 is called with an empty parameter array, so it has no input and no result; only a
     * ComException can come back.
     */
    public void logoff() throws ComException {
        invokeStandardVirtualMethod(10, (byte) 2, 
            new Parameter[0]);
    }

    protected ObjectDispatch3(IUnknownImpl initializer) throws ComException
    {
        super(initializer);
    }

    public com.evnorex.ole.automation.Control getOutbox() throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(17, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * A null name goes out as a null pointer, and a non-null BStr is wrapped in Const. For
     * example, getFolderByName(null) still makes the slot 11 call, and the native side decides the
     * outcome.
     */
    public com.evnorex.ole.automation.Control getFolderByName(BStr arg0) throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(11, (byte) 2, 
            new Parameter[] 
            {
                arg0 == null ? PTR_NULL : new Const(arg0), 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Input-only call at slot 9: the Variant is the single parameter, and nothing is read back.
     */
    public void setVariant01(Variant arg0) throws ComException {
        invokeStandardVirtualMethod(9, (byte) 2, 
            new Parameter[] 
            {
                arg0
            });
    }

    public Object clone()
    {
        return new ObjectDispatch3(this);
    }
    /**
     * Inbox, outbox, drafts and folders, at slots 16, 17, 15 and 18, share one shape: no input and
     * a single ControlProxy out-pointer.
     */
    public com.evnorex.ole.automation.Control getInbox() throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(16, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public ObjectDispatch3(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx classContext) throws ComException
    {
        super(clsid, outerUnknown, classContext);
    }
    public ObjectDispatch3(CLSID clsid, ClsCtx classContext) throws ComException
    {
        super(clsid, classContext);
    }
    public IID getIID()
    {
        return IID_OBJECT_DISPATCH;
    }
    /**
     * Slot 7 is the first entry after IUnknown and IDispatch. The count arrives in the returned
     * Int32 holder.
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

    private static final IID IID_OBJECT_DISPATCH = IID.create(StringDecryptor.decode(""));
    /**
     * Slots 19 and 20 take the same Variant key and ControlProxy holder, so only the slot number
     * decides which native method handles the key.
     */
    public com.evnorex.ole.automation.Control getFolderByVariant(Variant arg0) throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(19, (byte) 2, 
            new Parameter[] 
            {
                arg0, 
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public ObjectDispatch3(IUnknown initializer) throws ComException
    {
        super(initializer);
        
    }
    public ObjectDispatch3()
    {
    }
    public com.evnorex.ole.automation.Control getFolders() throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(18, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    public com.evnorex.ole.automation.Control getDrafts() throws ComException {
        ControlProxy spRet = new ControlProxy();
        invokeStandardVirtualMethod(15, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Unlike the folder getters around it, slot 14 fills a FolderImpl, which is returned as
     * DispatchWorkbookInterface.
     */
    public com.evnorex.ole.automation.DispatchWorkbookInterface getDefaultFolder() throws ComException {
        FolderImpl spRet = new FolderImpl();
        invokeStandardVirtualMethod(14, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 12 yields a bare IUnknownImpl, which a caller has to query for a more specific
     * interface before using it.
     */
    public IUnknown getEnumerator() throws ComException {
        IUnknownImpl spRet = new IUnknownImpl();
        invokeStandardVirtualMethod(12, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

    /**
     * Slot 8 also binds only an IUnknownImpl, so the parent comes back untyped.
     */
    public IUnknown getParent() throws ComException {
        IUnknownImpl spRet = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, 
            new Parameter[] 
            {
                spRet == null ? PTR_NULL : new Pointer(spRet)
            });
        return spRet;
    }

}
