package com.evnorex.automation.dispatch;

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
import com.evnorex.ole.automation.ChartDispatch;
import com.evnorex.ole.automation.CollectionDispatch2;
import com.evnorex.ole.automation.EnumerationValues;
import com.evnorex.ole.automation.IDispatchSheet;
import unnamed.StringDecryptor;

// COM wrapper whose own methods follow the inherited ones in the vtable.
public final class SettingsDispatch extends RangeDispatch implements IDispatchSheet
{
    public final static String PROG_ID = StringDecryptor.decryptXorString("");
    private static final IID INTERFACE_ID = IID.create( StringDecryptor.decryptXorString(""));

    public SettingsDispatch()
    {
    }

    @Override
    public Object clone()
    {
        return new SettingsDispatch(this);
    }

    public SettingsDispatch(CLSID clsid, ClsCtx clsCtx) throws ComException
    {
        super(clsid, clsCtx);
    }

    public SettingsDispatch(IUnknown delegate) throws ComException
    {
        super(delegate);
    }

    public SettingsDispatch(CLSID clsid, IUnknownImpl delegate, ClsCtx clsctx) throws ComException
    {
        super(clsid, delegate, clsctx);
    }

    protected SettingsDispatch(IUnknownImpl delegate) throws ComException
    {
        super(delegate);
    }

    @Override
    public IID getIID()
    {
        return INTERFACE_ID;
    }

	@Override
	public void clearContents() throws ComException {
		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{});
	}

	@Override
	public ChartDispatch getRange() throws ComException {
		AppWindow _result = new AppWindow();
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public VariantBool isHidden2() throws ComException {
		VariantBool _result = new VariantBool();
		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public void setVisible( VariantBool _param )
			throws ComException {
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{ _param});
	}

	@Override
	public VariantBool isLocked() throws ComException {
		VariantBool _result = new VariantBool();
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public void setLocked2( VariantBool _param )
			throws ComException {
		invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{ _param});
	}

	@Override
	public BStr getCodeName() throws ComException {
		BStr _result = new BStr();
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public VariantBool isEnabled() throws ComException {
		VariantBool _result = new VariantBool();
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public VariantBool isProtected() throws ComException {
		VariantBool _result = new VariantBool();
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public EnumerationValues getSource() throws ComException {
		EnumerationValues _result = new EnumerationValues();
		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public void select() throws ComException {
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{});
	}

	@Override
	public CollectionDispatch2 getCells2() throws ComException {
		com.evnorex.ole.automation.impl.CollectionDispatch2Impl _result = new com.evnorex.ole.automation.impl.CollectionDispatch2Impl();
		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{
                ( _result == null ) ? PTR_NULL : new Pointer( _result )});

		return _result;
	}

	@Override
	public void setTarget( EnumerationValues _param )
			throws ComException {
		invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{ _param});
	}
}
