/*
 * Produces Bookmarks objects backed by BookmarksImpl. create makes a new instance of the class
 * named by CLASS_ID and puts it in the running state. bind wraps an existing IUnknown by querying
 * it for BookmarksImpl's interface.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.ole.OleFunctions;
import com.evnorex.ole.wrappers.impl.BookmarksImpl;
import unnamed.StringDecoder;

public final class TableClass2
    extends CoClass
{

    /**
     * Computed once, at class load, through StringDecoder; getCLSID and create both use it.
     */
    public final static CLSID CLASS_ID =
        CLSID.create(StringDecoder.decryptXorString(""));

    public CLSID getCLSID()
    {
        return CLASS_ID;
    }

    public Object clone()
    {
        return new TableClass2(this);
    }

    public TableClass2()
    {
    }

    public TableClass2(TableClass2 anotherObject)
    {
        super(anotherObject);
    }

    public static Bookmarks create(ClsCtx clsCtx)
        throws ComException
    {
        BookmarksImpl result =
            new BookmarksImpl(CLASS_ID, clsCtx);
        // Puts the new object into the running state before it is returned; if this throws, result
        // is never handed out.
        OleFunctions.oleRun(result);
        return result;
    }

    public static Bookmarks bind(IUnknown unk)
        throws ComException
    {
        // Starts with no native pointer; queryInterface below fills it.
        BookmarksImpl nativeObject =
            new BookmarksImpl();
        // Nothing is caught here, so any ComException from queryInterface reaches the caller.
        unk.queryInterface(nativeObject.getIID(), nativeObject);
        return nativeObject;
    }

}
