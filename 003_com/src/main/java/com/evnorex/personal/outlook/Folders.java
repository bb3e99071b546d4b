/*
 * Typed wrapper over a COM dispatch interface for a folder collection, with each method bound to
 * one virtual-table slot from 7 to 19. Getters create an empty OutlookFolder, Int32 or other
 * wrapper, pass a Pointer to it as the last argument of invokeStandardVirtualMethod, and return it
 * once it is filled. Slot 7 is the first one after the seven IUnknown and IDispatch methods.
 * Inputs such as a name, type or index come before that out pointer. Getting an item, adding a
 * folder and moving between folders all return the same OutlookFolder wrapper type, while removal
 * goes through a numeric index.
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

public class Folders extends IDispatchImpl implements com.evnorex.personal.outlook.api.Folders {

	public Folders()
	{
	}

	protected Folders(IUnknownImpl that) throws ComException
	{
		super(that);
	}

	public Folders(IUnknown that) throws ComException
	{
		super(that);
	}

	public Folders(CLSID clsid, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, dwClsContext);
	}

	public Folders(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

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

	public Int32 getCount() throws ComException
	{
		Int32 Count = new Int32();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] { Count == null ? PTR_NULL : new Pointer(Count) });
		return Count;
	}

	/**
	 * Index is forwarded as a Variant, so the type of the lookup key is left to the COM side; the
	 * match is written into a new OutlookFolder.
	 */
	public com.evnorex.personal.outlook.api.Folder getItem(Variant Index) throws ComException
	{
		OutlookFolder Item = new OutlookFolder();
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] { Index, Item == null ? PTR_NULL : new Pointer(Item) });
		return Item;
	}

	/**
	 * The table is returned only as an IUnknownImpl; to reach a richer interface on it, the caller
	 * must make a further query.
	 */
	public IUnknown getRawTable() throws ComException
	{
		IUnknownImpl RawTable = new IUnknownImpl();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] { RawTable == null ? PTR_NULL : new Pointer(RawTable) });
		return RawTable;
	}

	/**
	 * Name is wrapped in Const to mark it as an input; Type is passed as a Variant as supplied,
	 * and slot 14 writes the created folder into the returned wrapper.
	 */
	public com.evnorex.personal.outlook.api.Folder add(BStr Name, Variant Type) throws ComException
	{
		OutlookFolder Folder = new OutlookFolder();
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { Name == null ? PTR_NULL : new Const(Name), Type, Folder == null ? PTR_NULL : new Pointer(Folder) });
		return Folder;
	}

	/**
	 * Slots 15 to 18 all follow the same shape, taking no input and filling a new OutlookFolder,
	 * so only the slot number tells them apart.
	 */
	public com.evnorex.personal.outlook.api.Folder getSubFolder() throws ComException
	{
		OutlookFolder Folder = new OutlookFolder();
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] { Folder == null ? PTR_NULL : new Pointer(Folder) });
		return Folder;
	}

	public com.evnorex.personal.outlook.api.Folder getParentFolder() throws ComException
	{
		OutlookFolder Folder = new OutlookFolder();
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] { Folder == null ? PTR_NULL : new Pointer(Folder) });
		return Folder;
	}

	public com.evnorex.personal.outlook.api.Folder getCurrentFolder() throws ComException
	{
		OutlookFolder Folder = new OutlookFolder();
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] { Folder == null ? PTR_NULL : new Pointer(Folder) });
		return Folder;
	}

	public com.evnorex.personal.outlook.api.Folder getFirstFolder() throws ComException
	{
		OutlookFolder Folder = new OutlookFolder();
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] { Folder == null ? PTR_NULL : new Pointer(Folder) });
		return Folder;
	}

	/**
	 * Unlike getItem, which takes a Variant, removal takes an Int32 index passed by value to slot
	 * 19 and returns nothing.
	 */
	public void removeAt(Int32 Index) throws ComException
	{
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] { Index });
	}

	public static final String INTERFACE_IDENTIFIER = "{00063040-0000-0000-C000-000000000046}";
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	public IID getIID()
	{
		return interfaceId;
	}

	public Object clone()
	{
		return new Folders(this);
	}
}
