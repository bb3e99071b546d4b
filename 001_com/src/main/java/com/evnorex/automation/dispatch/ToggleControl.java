package com.evnorex.automation.dispatch;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Toggle;
import com.evnorex.ole.automation.ViewFlags;
import unnamed.StringDecryptor;

public class ToggleControl extends IDispatchImpl implements Toggle
{
	public static final String CLASS_NAME =StringDecryptor.decryptXorString("");
	private static final IID IID_TOGGLE =
		IID.create(StringDecryptor.decryptXorString(""));

	@Override
	public VariantBool isEnabled() throws ComException
	{
		VariantBool enabled = new VariantBool();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{enabled == null ? PTR_NULL : new Pointer(enabled)});
		return enabled;
	}

	@Override
	public void setEnabled(VariantBool p0) throws ComException
{
	invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{p0});
	}

@Override
public ViewFlags getStyle() throws ComException
{ 
	ViewFlags style = new ViewFlags();
	invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{style == null ? PTR_NULL : new Pointer(style)});
	return style;
}

	public ToggleControl(IUnknown pUnk) throws ComException
	{
		super(pUnk);
	}

	public ToggleControl(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException
	{
		super(clsid, impl, ctx);
	}

	public IID getIID()
	{
		return IID_TOGGLE;
	}

	protected ToggleControl(IUnknownImpl impl) throws ComException
	{
		super(impl);
	}

	public ToggleControl()
	{
	}

	public ToggleControl(CLSID clsid, ClsCtx ctx) throws ComException
	{
		super(clsid, ctx);
	}

	@Override
	public Object clone()
	{
		return new ToggleControl(this);
	}
}
