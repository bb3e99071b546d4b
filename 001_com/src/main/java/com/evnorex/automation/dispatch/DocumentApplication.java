package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.DocumentsInterface;
import com.evnorex.ole.automation.EnumerationValues;
import com.evnorex.ole.automation.ObjectDispatchB;
import com.evnorex.ole.automation.RangeObject;
import com.evnorex.ole.automation.SheetDispatch;
import com.evnorex.ole.automation.Task;
import unnamed.StringDecryptor;

/**
 * COM wrapper; each call passes the method's virtual table slot index.
 */
public final class DocumentApplication extends RangeDispatch2Impl implements Task
{
    public static final String CLASS_NAME =StringDecryptor.decryptXorString("");
    private static final IID IID_APPLICATION =
        IID.create(StringDecryptor.decryptXorString(""));

	@Override
	public RangeObject getSection() throws ComException
	{
		WindowImpl _window = new WindowImpl();
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{_window == null ? PTR_NULL : new Pointer(_window)});
		return _window;
	}

@Override
public EnumerationValues getFolder() throws ComException{ 
		EnumerationValues cursorFlags = new EnumerationValues();
		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{cursorFlags == null ? PTR_NULL : new Pointer(cursorFlags)});
		return cursorFlags;
	}

@Override
public void close() throws ComException{ 
	invokeStandardVirtualMethod(48, (byte) 2, new Parameter[0]);
	}

	@Override
	public void save() throws ComException
	{
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[0]);
	}

	@Override
	public BStr getTitle() throws ComException
	{
		BStr _bstr = new BStr();
		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{_bstr == null ? PTR_NULL : new Pointer(_bstr)});
		return _bstr;
	}

	@Override
	public ObjectDispatchB findCursor(Date p0, Date p1, VariantBool p2) throws ComException
	{
		ObjectDispatchBImpl _b = new ObjectDispatchBImpl();
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{p0, p1, p2, _b == null ? PTR_NULL : new Pointer(_b)});
		return _b;
	}

	protected DocumentApplication(IUnknownImpl impl) throws ComException
	{
		super(impl);
	}

	@Override
	public DocumentsInterface getAttachment() throws ComException
	{
		DocumentsInterfaceImpl _interface = new DocumentsInterfaceImpl();
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{_interface == null ? PTR_NULL : new Pointer(_interface)});
		return _interface;
	}

	@Override
	public DocumentsInterface getOwner() throws ComException
	{
		DocumentsInterfaceImpl _interface = new DocumentsInterfaceImpl();
		invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{_interface == null ? PTR_NULL : new Pointer(_interface)});
		return _interface;
	}

	public DocumentApplication(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException
	{
		super(clsid, impl, ctx);
	}

	@Override
	public void setFolder(EnumerationValues p0) throws ComException
{ 
	invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{p0});
	}

	public DocumentApplication(CLSID clsid, ClsCtx ctx) throws ComException
	{
		super(clsid, ctx);
	}

	@Override
	public void setValue2(Variant p0) throws ComException
{
	invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{p0});
	}

	@Override
	public Object clone()
	{
		return new DocumentApplication(this);
	}

	public DocumentApplication()
	{
	}

@Override
public SheetDispatch getBody() throws ComException{
		RangeQuery cursorFlags = new RangeQuery();
		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{cursorFlags == null ? PTR_NULL : new Pointer(cursorFlags)});
		return cursorFlags;
	}

	@Override
	public VariantBool isComplete() throws ComException
	{
		VariantBool _bool = new VariantBool();
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{_bool == null ? PTR_NULL : new Pointer(_bool)});
		return _bool;
	}

	@Override
	public Task getCopy() throws ComException
	{
		DocumentApplication _q = new DocumentApplication();
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{_q == null ? PTR_NULL : new Pointer(_q)});
		return _q;
	}
	public DocumentApplication(IUnknown pUnk) throws ComException
	{
		super(pUnk);
	}

	@Override
	public IID getIID()
	{
		return IID_APPLICATION;
	}

	@Override
	public void setPriority(Int32 p0) throws ComException
{
	invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{p0});
	}

}
