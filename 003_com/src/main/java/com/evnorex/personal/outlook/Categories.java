/*
 * Typed wrapper that reads and changes a collection of category items on a COM dispatch interface
 * by calling fixed virtual-table slots, 7 through 14. Each getter creates an empty result wrapper,
 * passes a Pointer to it as the out parameter of invokeStandardVirtualMethod, and returns that
 * wrapper once the COM side has filled it. Slot 7 is the first one after the seven IUnknown and
 * IDispatch methods that every such interface starts with. Inputs such as the index, name, colour
 * and shortcut are passed ahead of the out pointer.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Category2;
import com.evnorex.personal.outlook.api.CategoriesInterface;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

public class Categories extends IDispatchImpl implements CategoriesInterface {

	public Categories()
	{
	}

	protected Categories(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public Categories(IUnknown that) throws ComException
	{
		super(that);
	}

	public Categories(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public Categories(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 7 writes an interface pointer into the fresh OutlookApplication; if the call fails, its
	 * ComException propagates and nothing is returned.
	 */
	public Application getApplication() throws ComException
	{
		OutlookApplication Application = new OutlookApplication();
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] { Application == null ? PTR_NULL : new Pointer(Application) });
		return Application;
	}

	public ClassProperty getNamespace() throws ComException
	{
		ClassProperty paramClass = new ClassProperty();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] { paramClass == null ? PTR_NULL : new Pointer(paramClass) });
		return paramClass;
	}

	public Session getSession() throws ComException
	{
		SessionObject Session = new SessionObject();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] { Session == null ? PTR_NULL : new Pointer(Session) });
		return Session;
	}

	public IDispatch getParent() throws ComException
	{
		IDispatchImpl Parent = new IDispatchImpl();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer(Parent) });
		return Parent;
	}

	/**
	 * The count comes back as an Int32 filled in place by slot 11, not as a Java int.
	 */
	public Int32 getCount() throws ComException
	{
		Int32 Count = new Int32();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { Count == null ? PTR_NULL : new Pointer(Count) });
		return Count;
	}

	/**
	 * Index is passed through as a Variant, so the key type is left to the COM collection; the
	 * found item is written into a new CategoryItem.
	 */
	public Category2 getItem(Variant Index) throws ComException
	{
		CategoryItem Item = new CategoryItem();
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { Index, Item == null ? PTR_NULL : new Pointer(Item) });
		return Item;
	}

	/**
	 * Name is wrapped in Const so it is passed as an input value; Color and ShortcutKey are passed
	 * as given, and slot 13 writes the new category into ppCategory.
	 */
	public Category2 add(BStr Name, Variant Color, Variant ShortcutKey) throws ComException
	{
		CategoryItem ppCategory = new CategoryItem();
		invokeStandardVirtualMethod(
				13,
				(byte) 2,
				new Parameter[] { Name == null ? PTR_NULL : new Const(Name), Color, ShortcutKey, ppCategory == null ? PTR_NULL : new Pointer(ppCategory) });
		return ppCategory;
	}

	public void remove(Variant Index) throws ComException
	{
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { Index });
	}

	public static final String INTERFACE_IDENTIFIER = "{000630E4-0000-0000-C000-000000000046}";
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID()
	{
		return interfaceId;
	}

	public Object clone()
	{
		return new Categories(this);
	}
}
