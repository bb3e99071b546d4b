/*
 * Maps the RecipientObject interface onto the COM class in classId: query reuses an existing
 * object through QueryInterface, and create constructs a RecipientObjectImpl for that class in the
 * given ClsCtx and runs it. Copy construction and clone rely on CoClass.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.impl.RecipientObjectImpl;

public final class RecipientCoClass extends CoClass {
    public static final CLSID classId = CLSID.create(StringDecryptor.decryptString(""));

    public static RecipientObject query(IUnknown unknown) throws ComException {
        RecipientObjectImpl instance = new RecipientObjectImpl();
        // Requests the impl's own IID from unknown, which fills the empty wrapper.
        unknown.queryInterface(instance.getIID(), instance);
        return instance;
    }

    public static RecipientObject create(ClsCtx clsCtx) throws ComException {
        RecipientObjectImpl instance = new RecipientObjectImpl(classId, clsCtx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public CLSID getCLSID() {
        return classId;
    }

    public RecipientCoClass() {
    }

    public RecipientCoClass(RecipientCoClass other) {
        super(other);
    }

    @Override
    public Object clone() {
        return new RecipientCoClass(this);
    }
}
