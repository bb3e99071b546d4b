/*
 * Binds one CLSID to OfficeParagraphFormat objects. fromUnknown attaches to a COM object the
 * caller already holds, while createRemote builds a new one from that CLSID and a ClsCtx and
 * starts it. Instances only report the CLSID and copy themselves.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.OfficeParagraphFormatImpl;
import unnamed.StringDecoder;

/**
 * AutomationServerClass CoClass wrapper class
 */
public final class AutomationServerClass extends CoClass {

    /**
     * Decoded once at class initialization; getCLSID and createRemote both read it.
     */
    public static final CLSID classId = CLSID.create(StringDecoder.decryptXorString(""));


    public AutomationServerClass() {
    }

    /**
     * Returns CLSID for this class
     * @return CLSID for this class
     */
    public CLSID getCLSID() {
        return classId;
    }

    /**
     * The empty OfficeParagraphFormatImpl is filled by queryInterface using its own IID; a null
     * unk throws NullPointerException.
     */
    public static OfficeParagraphFormat fromUnknown(IUnknown unk) throws ComException {
        OfficeParagraphFormatImpl instance = new OfficeParagraphFormatImpl();
        unk.queryInterface(instance.getIID(), instance);
        return instance;
    }

    /**
     * oleRun puts the newly constructed object into the running state before it is returned.
     */
    public static OfficeParagraphFormat createRemote(ClsCtx clsctx) throws ComException {
        OfficeParagraphFormatImpl instance = new OfficeParagraphFormatImpl(classId, clsctx);
        OleFunctions.oleRun(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return new AutomationServerClass(this);
    }

    public AutomationServerClass(AutomationServerClass other) {
        super(other);
    }
}
