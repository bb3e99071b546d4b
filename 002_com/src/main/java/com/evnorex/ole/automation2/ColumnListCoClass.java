/*
 * Hands out IColumnList objects for the one COM class identified by clsid. create makes a new
 * instance by passing clsid and a ClsCtx to the ComCollection constructor, then runs it with
 * OleFunctions.oleRun. fromUnknown starts from an existing IUnknown and asks it for the interface
 * whose IID the ComCollection reports. Both return the ComCollection typed as IColumnList.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch2.ComCollection;
import unnamed.StringDecryptor;

public final class ColumnListCoClass extends CoClass {

    /**
     * Computed once, when the class loads; getCLSID returns this shared value for every instance.
     */
    public static final CLSID clsid = CLSID.create(StringDecryptor.decrypt(""));

    public CLSID getCLSID() {
        return clsid;
    }

    public ColumnListCoClass() {

    }

    @Override
    public Object clone() {
        return new ColumnListCoClass(this);
    }

    public static IColumnList fromUnknown(IUnknown unknown) throws ComException {
        ComCollection object = new ComCollection();
        // queryInterface fills the newly built, still empty ComCollection in place with the
        // interface found on the given object.
        unknown.queryInterface(object.getIID(), object);
        return object;
    }

    public static IColumnList create(ClsCtx clsctx) throws ComException {
        ComCollection object = new ComCollection(clsid, clsctx);
        // oleRun moves the new object into its running state before it is returned.
        OleFunctions.oleRun(object);
        return object;
    }

    public ColumnListCoClass(ColumnListCoClass sample) {
        super(sample);
    }
}
