/*
 * Supplies ItemInfoDispatch wrappers for the COM class in classId. create builds an
 * ItemInfoDispatchImpl in the given context and runs it, createInstance is a second name for
 * create, and query wraps an interface taken from an existing object.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ItemInfoDispatchImpl;

public final class ItemInfoCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static ItemInfoDispatch create(ClsCtx clsCtx) throws ComException {
        ItemInfoDispatchImpl instance = new ItemInfoDispatchImpl(classId, clsCtx);
        // Moves the object into the running state before returning it.
        OleFunctions.oleRun(instance);
        return instance;
    }

    public static ItemInfoDispatch createInstance(ClsCtx clsCtx) throws ComException {
        // Delegates straight to create, so both give the same result and any change to create
        // applies here too.
        return create(clsCtx);
    }

    public static ItemInfoDispatch query(IUnknown unknown) throws ComException {
        ItemInfoDispatchImpl instance = new ItemInfoDispatchImpl();
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public ItemInfoCoClass() {
    }

    public ItemInfoCoClass(ItemInfoCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new ItemInfoCoClass(this);
    }
}
