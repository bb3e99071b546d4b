package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ExtendedFacade;
import com.evnorex.ole.automation.TextDispatch;
import unnamed.StringDecryptor;

/**
 * COM wrapper for {@link TextDispatch}; each method calls its slot in the interface's vtable.
 */
public final class DocumentImpl extends ObjectDispatch2 implements TextDispatch
{
    public static final String PROG_ID = StringDecryptor.decrypt("");

    /**
     * IID of the wrapped interface
     */
    private static final IID DISPATCH_IID = IID.create(StringDecryptor.decrypt(""));

    /**
     * Gets the comment.
     *
     * @return {@code BStr}
     */
    @Override
    public BStr getComment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0x24, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Sets the comment.
     *
     * @param comment a parameter
     */
    @Override
    public void setComment(final BStr comment) throws ComException
    {
        invokeStandardVirtualMethod(0x2b, (byte)0x02,
                new Parameter[]{comment == null ? PTR_NULL : new Const(comment)});
    }

    /**
     * an instance of a {@link ExtendedFacade} Object
     *
     * @return {@code ExtendedFacade}
     */
    @Override
    public ExtendedFacade getBorder() throws ComException
    {
        WorkbookDispatch2 workbookDispatch2 = new WorkbookDispatch2();
        invokeStandardVirtualMethod(0x34, (byte)0x02,
                new Parameter[]{workbookDispatch2 == null ? PTR_NULL : new Pointer(workbookDispatch2)});
        return workbookDispatch2;
    }

    /**
     * Sets the alignment.
     *
     * @param image a parameter
     */
    @Override
    public void setAlignment(final BStr image) throws ComException
    {
        invokeStandardVirtualMethod(0x27, (byte)0x02,
                new Parameter[]{image == null ? PTR_NULL : new Const(image)});
    }

    /**
     * Gets the color.
     *
     * @return {@code BStr}
     */
    @Override
    public BStr getColor() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0x26, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Sets the font name.
     *
     * @param fontName a parameter
     */
    @Override
    public void setFontName(final BStr fontName) throws ComException
    {
        invokeStandardVirtualMethod(0x25, (byte)0x02,
                new Parameter[]{fontName == null ? PTR_NULL : new Const(fontName)});
    }

    /**
     * Sets the bold flag.
     *
     * @param bold a parameter
     */
    @Override
    public void setBold(final VariantBool bold) throws ComException
    {
        invokeStandardVirtualMethod(0x2f, (byte)0x02, new Parameter[]{bold});
    }

    /**
     * Gets the alignment.
     *
     * @return {@code BStr}
     */
    @Override
    public BStr getAlignment() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0x28, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Sets the italic flag.
     *
     * @param italic a parameter
     */
    @Override
    public void setItalic(final VariantBool italic) throws ComException
    {
        invokeStandardVirtualMethod(0x33, (byte)0x02, new Parameter[]{italic});
    }

	/**
	 * Gets the bold flag.
	 *
	 * @return {@code VariantBool}
	 */
    @Override
    public VariantBool isBold() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(0x2e, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Sets the color.
     *
     * @param color a parameter
     */
    @Override
    public void setColor(final BStr color) throws ComException
    {
        invokeStandardVirtualMethod(0x31, (byte)0x02, new Parameter[]{color == null ? PTR_NULL : new Const(color)});
    }

    /**
     * Gets the font name.
     *
     * @return {@code BStr}
     */
    @Override
    public BStr getFontName() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0x2a, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Object clone()
    {
        return new DocumentImpl(this);
    }

    /**
     * Returns an IID
     *
     * @return IID
     */
    @Override
    public IID getIID()
    {
        return DISPATCH_IID;
    }

    /**
     * Gets the footer.
     *
     * @return {@code BStr}
     */
    @Override
    public BStr getFooter() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0x2c, (byte)0x02, new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Gets the underlined flag.
     *
     * @return {@code VariantBool}
     */
    @Override
    public VariantBool isUnderlined() throws ComException
    {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(0x32, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Sets the header.
     *
     * @param header a parameter
     */
    @Override
    public void setHeader(final BStr header) throws ComException
    {
        invokeStandardVirtualMethod(0x29, (byte)0x02,
                new Parameter[]{header == null ? PTR_NULL : new Const(header)});
    }

    /**
     * Gets the header.
     *
     * @return {@code BStr}
     */
    @Override
    public BStr getHeader() throws ComException
    {
        BStr result = new BStr();
        invokeStandardVirtualMethod(0x30, (byte)0x02,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Sets the footer.
     *
     * @param footer a parameter
     */
    @Override
    public void setFooter(final BStr footer) throws ComException
    {
        invokeStandardVirtualMethod(0x2d, (byte)0x02,
                new Parameter[]{footer == null ? PTR_NULL : new Const(footer)});
    }

	public DocumentImpl(CLSID clsid, IUnknownImpl iUnknown, ClsCtx clsCtx) throws ComException
	{
		super(clsid, iUnknown, clsCtx);
	}

    public DocumentImpl(IUnknown iUnknown) throws ComException
    {
        super(iUnknown);
    }

	public DocumentImpl(CLSID clsid, ClsCtx clsCtx) throws ComException
	{
		super(clsid, clsCtx);
	}

	protected DocumentImpl(IUnknownImpl iUnknown) throws ComException
	{
		super(iUnknown);
	}
 
    public DocumentImpl()
    {
    }

}
