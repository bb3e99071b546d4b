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
import com.evnorex.ole.automation.IDispatchRange;
import com.evnorex.ole.automation2.SelectionObject;
import com.evnorex.ole.automation.Settings;
import unnamed.StringDecryptor;

public final class TextRange extends WorksheetDispatchImpl implements Settings
{
	public static final String CLASS_NAME =StringDecryptor.decryptXorString("");

	private static final IID IID_TEXT_RANGE =
		IID.create(StringDecryptor.decryptXorString(""));

	@Override
	public BStr getComment() throws ComException
	{
		BStr comment = new BStr();
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{comment == null ? PTR_NULL : new Pointer(comment)});
		return comment;
	}

	@Override
	public SelectionObject getLayout() throws ComException
	{
		SelectionObject layout = new SelectionObject();
		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{layout == null ? PTR_NULL : new Pointer(layout)});
		return layout;
	}

	public TextRange(CLSID clsid, ClsCtx ctx) throws ComException
	{
		super(clsid, ctx);
	}

	public TextRange(IUnknown pUnk) throws ComException
	{
		super(pUnk);
	}

	@Override
	public void setTitle(BStr p0) throws ComException
	{
		invokeStandardVirtualMethod(34, (byte) 2,
				new Parameter[]{p0 == null ? PTR_NULL : (Parameter) new Const(p0)});
	}

	@Override
	public IDispatchRange getFallback() throws ComException
	{
		ViewImpl fallback = new ViewImpl();
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{fallback == null ? PTR_NULL : new Pointer(fallback)});
		return fallback;
	}

	public TextRange()
	{
	}

	@Override
	public IID getIID()
	{
		return IID_TEXT_RANGE;
	}

	@Override
	public BStr getTitle() throws ComException
	{
		BStr title = new BStr();
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{title == null ? PTR_NULL : new Pointer(title)});
		return title;
	}

	@Override
	public IDispatchRange getField() throws ComException
	{
		ViewImpl field = new ViewImpl();
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{field == null ? PTR_NULL : new Pointer(field)});
		return field;
	}

	protected TextRange(IUnknownImpl impl) throws ComException
	{
		super(impl);
	}

	public TextRange(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException
	{
		super(clsid, impl, ctx);
	}

	@Override
	public Object clone()
	{
		return new TextRange(this);
	}

	@Override
	public void setComment(BStr p0) throws ComException
	{
		invokeStandardVirtualMethod(36, (byte) 2,
				new Parameter[]{p0 == null ? PTR_NULL : (Parameter) new Const(p0)});
	}
}
