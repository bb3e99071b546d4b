/*
 * Binds one CLSID to two factories that return a DispatchCollection directly, not an interface
 * type. createFromContext creates an instance in the given context and runs it with OleRun.
 * createFromUnknown asks an existing COM object for the collection's interface through
 * queryInterface.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.DispatchCollection;

public final class ImportCoClass extends CoClass
{
    /**
     * Computed once when the class is initialized and shared by getCLSID and createFromContext.
     */
    public static final CLSID CLSID_IMPORT = CLSID.create(StringDecryptor.decrypt(""));

    public ImportCoClass() {}

    public ImportCoClass(ImportCoClass other) {
        super(other);
    }

    public CLSID getCLSID() {
        return CLSID_IMPORT;
    }


    public static DispatchCollection createFromContext(ClsCtx context) throws ComException {
        DispatchCollection folderItems = new DispatchCollection(CLSID_IMPORT, context);
        // Running the object before returning means callers never see it in a loaded but not
        // running state; a failure throws ComException.
        OleFunctions.oleRun(folderItems);
        return folderItems;
    }


    public static DispatchCollection createFromUnknown(IUnknown iUnknown) throws ComException {
        DispatchCollection folderItems = new DispatchCollection();
        // The collection's own IID picks the interface, and the query fills folderItems in place.
        iUnknown.queryInterface(folderItems.getIID(), folderItems);
        return folderItems;
    }

    @Override
    public Object clone() {
        return new ImportCoClass(this);
    }
}
