/*
 * Factory for one COM class exposed through AutoRange: create builds a TableObject for the static
 * clsid in the given context and runs it, while wrap obtains the interface from an existing
 * IUnknown; callers see only AutoRange.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.TableObject;
import unnamed.StringDecryptor;

public final class TableClass3 extends CoClass {
    
    public static AutoRange wrap(IUnknown unknown) throws ComException {
        TableObject autorange = new TableObject();
        // The wrapper supplies its own IID, so the query asks for the interface that TableObject
        // represents.
        unknown.queryInterface(autorange.getIID(), autorange);
        return autorange;
    }
    
    public static AutoRange create(ClsCtx clsctx) throws ComException {
        TableObject autorange = new TableObject(clsid, clsctx);
        OleFunctions.oleRun(autorange);
        return autorange;
    }

    public TableClass3() {
    }

    public TableClass3(TableClass3 another) {
        super(another);
    }

    @Override
    public Object clone() {
        return new TableClass3(this);
    }

    public CLSID getCLSID() {
        return clsid;
    }
    
    /**
     * Shared by every instance; getCLSID and create both read it.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decryptXorString(""));
}
