/*
 * Factory for one COM class exposed through ParagraphInterface: create instantiates a
 * ParagraphObject from the static clsid and the context and runs it, while wrap turns an existing
 * IUnknown into a ParagraphObject by querying its IID.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.ParagraphObject;
import unnamed.StringDecryptor;

public final class WindowClass4 extends CoClass {
    
    public static ParagraphInterface wrap(IUnknown unknown) throws ComException {
        ParagraphObject paragraphinterface = new ParagraphObject();
        // queryInterface writes the obtained interface into the empty wrapper passed as its second
        // argument.
        unknown.queryInterface(paragraphinterface.getIID(), paragraphinterface);
        return paragraphinterface;
    }
    
    public static ParagraphInterface create(ClsCtx clsctx) throws ComException {
        ParagraphObject paragraphinterface = new ParagraphObject(clsid, clsctx);
        OleFunctions.oleRun(paragraphinterface);
        return paragraphinterface;
    }

    public WindowClass4() {
    }

    public WindowClass4(WindowClass4 another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new WindowClass4(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }
    
    /**
     * This field is static and final, so it is created once when the class initialises and is
     * shared by all instances.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
