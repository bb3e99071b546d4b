/*
 * Wraps a COM dispatch interface so Java code can read a collection's application, class, session
 * and parent, single items as a string, variant or date, and all values at once. Each getter
 * allocates an empty JNIWrapper holder and passes a pointer to it as the out-parameter of one
 * numbered virtual table slot. It returns the holder once the native call has written into it.
 * Numbering starts at 7 because the first seven slots belong to IUnknown and IDispatch.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionInterface3;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;

public class CollectionDispatch2
	extends com.jniwrapper.win32.automation.impl.IDispatchImpl
	implements CollectionInterface3, com.evnorex.personal.outlook.api.CollectionInterface2
{
	/**
	 * Parsed once into iid, which getIID returns for this wrapper's interface.
	 */
	public final static String INTERFACE_IDENTIFIER = "{000630D3-0000-0000-C000-000000000046}";

	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Leaves the wrapper unbound; getters like those here create such instances so a native call
	 * can fill them through a pointer.
	 */
	public CollectionDispatch2()
	{
	}

	protected CollectionDispatch2(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	/**
	 * Binds this wrapper to an existing COM object.
	 */
	public CollectionDispatch2(IUnknown that) throws ComException
	{
		super(that);
	}

	/**
	 * Creates a new instance of the given COM class in the given server context.
	 */
	public CollectionDispatch2(CLSID clsid, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, dwClsContext);
	}

	/**
	 * Same, but also passes an outer unknown for COM aggregation.
	 */
	public CollectionDispatch2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	public Application getApplication()
		throws ComException
	{
		OutlookApplication pApplication = new OutlookApplication();

		// The holder was just created, so the null test always picks a Pointer; slot 7 writes the
		// application interface into pApplication through it.
		this.invokeStandardVirtualMethod(7, (byte) 2,
			new Parameter[]{
				(pApplication == null) ? PTR_NULL : new Pointer(pApplication)});

		return pApplication;
	}

	public ClassProperty getClassObject()
		throws ComException
	{
		ClassProperty pClass = new ClassProperty();

		invokeStandardVirtualMethod(8, (byte) 2,
			new Parameter[]
			{
				(pClass == null) ? PTR_NULL : new Pointer(pClass)
			});

		return pClass;
	}

	public Session getSession()
		throws ComException
	{
		SessionObject pSession = new SessionObject();

		invokeStandardVirtualMethod(
			9, (byte) 2,
			new Parameter[]
			{
				(pSession == null) ? PTR_NULL : new Pointer(pSession)
			});

		return pSession;
	}

	public IDispatch getParent()
		throws ComException
	{
		IDispatchImpl pParent = new IDispatchImpl();

		invokeStandardVirtualMethod(
			10, (byte) 2,
			new Parameter[]
			{
				(pParent == null) ? PTR_NULL : new Pointer(pParent)
			});

		return pParent;
	}

	public BStr getItemValue(Variant indexOrName)
		throws ComException
	{
		BStr value = new BStr();

		// The key goes in by value ahead of the out-pointer, and slot 11 writes the matching
		// item's string into value.
		invokeStandardVirtualMethod(
			11, (byte) 2,
			new Parameter[]
			{
				indexOrName,
				(value == null) ? PTR_NULL : new Pointer(value)
			});

		return value;
	}

	public Variant getValues()
		throws ComException
	{
		Variant values = new Variant();

		// Slot 12 takes only the out-pointer and returns the values in a single Variant.
		invokeStandardVirtualMethod(
			12, (byte) 2,
			new Parameter[]
			{
				(values == null) ? PTR_NULL : new Pointer(values)
			});

		return values;
	}

	public Variant getItemVariant(Variant indexOrName)
		throws ComException
	{
		Variant value = new Variant();

		// Like getItemValue, but slot 13 returns the item as a Variant.
		invokeStandardVirtualMethod(
			13, (byte) 2,
			new Parameter[]
			{
				indexOrName,
				(value == null) ? PTR_NULL : new Pointer(value)
			});

		return value;
	}

	public Date getDate(Variant indexOrName)
		throws ComException
	{
		Date value = new Date();

		// Slot 14 writes a Date for the given index or name.
		invokeStandardVirtualMethod(
			14, (byte) 2,
			new Parameter[]
			{
				indexOrName,
				(value == null) ? PTR_NULL : new Pointer(value)
			});

		return value;
	}

	public Date getDateAt(Variant indexOrName)
		throws ComException
	{
		Date date = new Date();

		// Same argument shape as getDate, but calls slot 15.
		invokeStandardVirtualMethod(
			15, (byte) 2,
			new Parameter[]
			{
				indexOrName,
				(date == null) ? PTR_NULL : new Pointer(date)
			});

		return date;
	}

	public IID getIID()
	{
		return iid;
	}

	public Object clone()
	{
		// Passes this to the protected constructor, so the copy is built from the current wrapper
		// instead of creating a new COM instance.
		return new CollectionDispatch2(this);
	}
}
