/*
 * Factory for objects returned as Window4 and backed by a ComDispatchAux proxy. createItemObject
 * starts a new instance from classId and runs it, while wrapItemObject binds an existing COM
 * object through queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ItemObjectCoClass extends CoClass
{
    public static final CLSID classId;
    
    public ItemObjectCoClass(final ItemObjectCoClass coClass) {
        super(coClass);
    }
    
    @Override
    public Object clone() {
        return new ItemObjectCoClass(this);
    }
    
    public ItemObjectCoClass() {
    }
    
    public CLSID getCLSID() {
        return ItemObjectCoClass.classId;
    }
    
    /**
     * Returns Window4 rather than an ItemObject type. The proxy supplies the IID, and a missing
     * interface throws ComException.
     */
    public static Window4 wrapItemObject(final IUnknown wrappedUnknown) throws ComException {
        final com.evnorex.automation.dispatch2.ComDispatchAux result = new com.evnorex.automation.dispatch2.ComDispatchAux();
        wrappedUnknown.queryInterface(result.getIID(), result);
        return result;
    }
    
    /**
     * Constructs the proxy from the shared classId and the context, then runs it with oleRun;
     * failures propagate as ComException.
     */
    public static Window4 createItemObject(final ClsCtx clsCtx) throws ComException {
        final com.evnorex.automation.dispatch2.ComDispatchAux result = new com.evnorex.automation.dispatch2.ComDispatchAux(ItemObjectCoClass.classId, clsCtx);
        OleFunctions.oleRun(result);
        return result;
    }
    
    static {
        classId = CLSID.create(unnamed.StringDecryptor.decrypt(""));
    }
}
