/*
 * Wraps a COM object that extends the DocumentDispatch3 base with title, subtitle, bookmark and
 * view access on virtual-table slots 33 to 39. It calls no slot below 33. Getters create the
 * result object and pass its address for the native method to fill, then return it as its
 * interface type. Setters send a BStr in Const, or a null pointer for null. Each slot maps in
 * order: 33 title read, 34 subtitle write, 35 subtitle read, 36 title write, 37 and 38 the two
 * bookmarks, 39 the view.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import unnamed.StringDecryptor;

public final class TextRangeWrapper extends DocumentDispatch3 implements com.evnorex.ole.automation.TextEventDispatch
{
    public static final String identifier = StringDecryptor.decrypt("");
    /**
     * Created once at class load and returned unchanged by getIID.
     */
    private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));


    @Override
    public BStr getSubtitle() throws ComException
    {
        final BStr param = new BStr();
        // Slot 35 reads the subtitle, one slot past its setter at 34.
        invokeStandardVirtualMethod(35, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.ViewApi getViewApi() throws ComException
    {
        final ViewDispatch param = new ViewDispatch();
        // Slot 39 is the highest slot this class calls. It fills a new ViewDispatch, which is
        // returned as ViewApi.
        invokeStandardVirtualMethod(39, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.IWordBookmarkDispatch getSecondBookmark() throws ComException
    {
        final DocumentImpl2 param = new DocumentImpl2();
        // Both bookmark getters fill a new DocumentImpl2. getSecondBookmark uses slot 37 and
        // getFirstBookmark uses slot 38.
        invokeStandardVirtualMethod(37, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    protected TextRangeWrapper(final IUnknownImpl param) throws ComException
    {
        super(param);
    }

    public TextRangeWrapper(final CLSID clsid, final ClsCtx clsctx) throws ComException
    {
        super(clsid, clsctx);
    }

    @Override
    public void setSubtitle(final BStr param) throws ComException
    {
        // Slot 34 takes the subtitle as constant input. Passing null sends a null pointer instead
        // of throwing.
        invokeStandardVirtualMethod(34, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param))
                });
    }

    public TextRangeWrapper()
    {

    }

    @Override
    public void setTitle(final BStr param) throws ComException
    {
        // Slot 36 writes the title, which getTitle3 reads back through slot 33.
        invokeStandardVirtualMethod(36, (byte) 2,
                new Parameter[]{
                    (param == null ? PTR_NULL : new Const(param))
                });
    }

    @Override
    public Object clone()
    {
        // Wraps this same object in a new TextRangeWrapper.
        return new TextRangeWrapper(this);
    }

    public TextRangeWrapper(final IUnknown param) throws ComException
    {
        super(param);
    }

    @Override
    public IID getIID()
    {
        return interfaceId;
    }

    @Override
    public BStr getTitle3() throws ComException
    {
        final BStr param = new BStr();
        // Slot 33 is the lowest slot used here and returns the title in a new BStr.
        invokeStandardVirtualMethod(33, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    @Override
    public com.evnorex.ole.automation.IWordBookmarkDispatch getFirstBookmark() throws ComException
    {
        final DocumentImpl2 param = new DocumentImpl2();
        // Slot 38 is one past getSecondBookmark's slot 37. Each call returns its own new
        // DocumentImpl2.
        invokeStandardVirtualMethod(38, (byte) 2,
                new Parameter[]{
                    param == null ? PTR_NULL : new Pointer(param)
                });

        return param;
    }

    public TextRangeWrapper(final CLSID clsid, final IUnknownImpl param, final ClsCtx clsctx) throws ComException
    {
        super(clsid, param, clsctx);
    }
}
