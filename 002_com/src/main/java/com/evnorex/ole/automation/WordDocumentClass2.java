/*
 * Factory for a COM class that returns a CollectionDispatch typed as NameCollection, either from a
 * newly created and run instance or from an existing IUnknown queried for the wrapper's IID.
 * CLASS_ID is shared by create and getCLSID.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.automation.dispatch.CollectionDispatch;
import unnamed.StringDecryptor;

public final class WordDocumentClass2 extends CoClass
{
    public static final CLSID CLASS_ID = CLSID.create(StringDecryptor.decrypt(""));

    /**
     * Returns a globally unique identifier of the class.
     *
     * @return CLSID -- unique class identifier.
     */
    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public WordDocumentClass2()
    {
    }

    public WordDocumentClass2(WordDocumentClass2 src)
    {
        super(src);
    }

    public static NameCollection fromUnknown(IUnknown inputObject) throws ComException
    {
        CollectionDispatch val = new CollectionDispatch();
        // Asks the existing object for the wrapper's interface and stores the result in val; a
        // ComException propagates.
        inputObject.queryInterface(val.getIID(), val);
        return val;
    }

    public static NameCollection create(ClsCtx dwClsContext) throws ComException
    {
        CollectionDispatch disp = new CollectionDispatch(CLASS_ID, dwClsContext);
        // Runs the new instance so it is active before the caller uses it.
        OleFunctions.oleRun(disp);
        return disp;
    }

    @Override
    public Object clone()
    {
        return new WordDocumentClass2(this);
    }
}
