/*
 * Supplies MailItemDispatch objects for the one COM class identified by CLASS_ID, using
 * ItemInterface from the impl package as the concrete wrapper. createRunning constructs an
 * ItemInterface in the given ClsCtx and passes it to OleFunctions.oleRun. wrapUnknown fills an
 * empty ItemInterface by querying an existing IUnknown for its IID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.ItemInterface;

/**
 * CoClass that starts or wraps {@link MailItemDispatch} objects.
 */
public final class ItemCoClass extends CoClass {
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decryptXorString(""));

    public ItemCoClass() {
    }

    public ItemCoClass(ItemCoClass other) {
        super(other);
    }

    public static MailItemDispatch wrapUnknown(IUnknown unknown) throws ComException {
        ItemInterface result = new ItemInterface();
        unknown.queryInterface(result.getIID(), result);
        return result;
    }

    /**
     * clone delegates to the copy constructor, which hands this instance on to the CoClass copy
     * constructor.
     */
    public Object clone() {
        return new ItemCoClass(this);
    }

    public static MailItemDispatch createRunning(ClsCtx ctx) throws ComException {
        ItemInterface c = new ItemInterface(CLASS_ID, ctx);
        OleFunctions.oleRun(c);
        return c;
    }

    public CLSID getCLSID() {
        return CLASS_ID;
    }


}
