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
import com.evnorex.ole.automation.Label2;
import unnamed.StringDecryptor;

public final class TextToggleControl extends ToggleControl implements Label2
{
	public static final String CLASS_NAME =StringDecryptor.decryptXorString("");
	private static final IID IID_TEXT_TOGGLE =
		IID.create(StringDecryptor.decryptXorString(""));

@Override
public BStr getText() throws ComException
{ 
	BStr name = new BStr();
	invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{name == null ? PTR_NULL : new Pointer(name)});
	return name;
}

protected TextToggleControl(IUnknownImpl impl) throws ComException
    {
        super(impl);
    }

    @Override
    public Object clone()
    {
        return new TextToggleControl(this);
    }
@Override
public void setText(BStr p0) throws ComException
{ 
	invokeStandardVirtualMethod(11, (byte) 2,
			new Parameter[]{p0 == null ? PTR_NULL : (Parameter) new Const(p0)});
	}

	public TextToggleControl()
	{
	}

	@Override
	public IID getIID()
	{
		return IID_TEXT_TOGGLE;
	}

	public TextToggleControl(IUnknown pUnk ) throws ComException
	{
		super(pUnk);
	}

	public TextToggleControl(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException
	{
		super(clsid, impl, ctx);
	}

	public TextToggleControl(CLSID clsid, ClsCtx ctx) throws ComException
	{
		super(clsid, ctx);
	}
}
