/*
 * Exposes a COM dispatch object through SearchApi: filter, scope, tag, results table, subfolder
 * flag and execute, plus the shared Application, Class, Session and Parent members in slots 7 to
 * 10. Each member maps to one vtable slot, in order from 7 to 19, and none of them is a setter.
 * Getters pass a Pointer to a fresh holder of the result type and return that holder after the
 * call. Only execute takes no arguments, and only getFolder sends an input ahead of its out
 * pointer.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ITable;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.Recordset;
import com.evnorex.personal.outlook.api.SearchApi;
import com.evnorex.personal.outlook.api.Session;

/**
 * The declared return types are interfaces, so the concrete holder each getter creates
 * (OutlookApplication, SessionObject, Table, OutlookFolder, RecordsetDispatch) decides which class
 * the caller actually receives.
 */
public class FolderProxy extends IDispatchImpl implements SearchApi{
	/**
	 * getIID returns interfaceId, not this string, so both must carry the same GUID.
	 */
	public static final String INTERFACE_IDENTIFIER = "{0006300B-0000-0000-C000-000000000046}";
	private static final IID interfaceId = IID.create("{0006300B-0000-0000-C000-000000000046}");
	
	public FolderProxy() {}
	
	protected FolderProxy(IUnknownImpl that) throws ComException {
		super(that);
	}
	
	public FolderProxy(IUnknown that) throws ComException {
		super(that);
	}
	
	public FolderProxy(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}
	
	public FolderProxy(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}
	
	public Application getApplication() throws ComException {
		OutlookApplication Application = new OutlookApplication();
		
		// Slot 7 is the first after the seven IUnknown and IDispatch methods; the native method
		// writes the result into the holder the Pointer addresses.
		invokeStandardVirtualMethod(7, (byte) 2,
				new Parameter[] { Application == null ? PTR_NULL : new Pointer(Application) });
		
		return Application;
	}
	
	public ClassProperty getClassInfo() throws ComException {
		ClassProperty paramClass = new ClassProperty();
		
		invokeStandardVirtualMethod(8, (byte) 2,
				new Parameter[] { paramClass == null ? PTR_NULL : new Pointer(paramClass) });
		
		return paramClass;
	}
	
	public Session getSession() throws ComException {
		SessionObject Session = new SessionObject();
		
		invokeStandardVirtualMethod(9, (byte) 2,
				new Parameter[] { Session == null ? PTR_NULL : new Pointer(Session) });
		
		return Session;
	}
	
	public IDispatch getParent() throws ComException {
		IDispatchImpl Parent = new IDispatchImpl();
		
		invokeStandardVirtualMethod(10, (byte) 2,
				new Parameter[] { Parent == null ? PTR_NULL : new Pointer(Parent) });
		
		return Parent;
	}
	
	public BStr getFilter() throws ComException {
		BStr Filter = new BStr();
		
		invokeStandardVirtualMethod(11, (byte) 2,
				new Parameter[] { Filter == null ? PTR_NULL : new Pointer(Filter) });
		
		return Filter;
	}
	
	public VariantBool isSynchronous() throws ComException {
		VariantBool IsSynchronous = new VariantBool();
		
		invokeStandardVirtualMethod(12, (byte) 2,
				new Parameter[] { IsSynchronous == null ? PTR_NULL : new Pointer(IsSynchronous) });
		
		return IsSynchronous;
	}
	
	public ITable getResults() throws ComException {
		// Results and getTable use separate slots and separate holder types (Table and
		// RecordsetDispatch), so changing the holder for one does not affect the other.
		Table Results = new Table();
		
		invokeStandardVirtualMethod(13, (byte) 2,
				new Parameter[] { Results == null ? PTR_NULL : new Pointer(Results) });
		
		return Results;
	}
	
	public VariantBool isSearchSubFolders() throws ComException {
		VariantBool SearchSubFolders = new VariantBool();
		
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] { SearchSubFolders == null ? PTR_NULL
				: new Pointer(SearchSubFolders) });
		
		return SearchSubFolders;
	}
	
	public void execute() throws ComException {
		// An empty Parameter array means no inputs and no out value, so a ComException is the only
		// sign of failure.
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[0]);
	}
	
	public BStr getTag() throws ComException {
		BStr Tag = new BStr();
		
		invokeStandardVirtualMethod(16, (byte) 2,
				new Parameter[] { Tag == null ? PTR_NULL : new Pointer(Tag) });
		
		return Tag;
	}
	
	public BStr getScope() throws ComException {
		BStr Scope = new BStr();
		
		invokeStandardVirtualMethod(17, (byte) 2,
				new Parameter[] { Scope == null ? PTR_NULL : new Pointer(Scope) });
		
		return Scope;
	}
	
	public Folder getFolder(BStr Name) throws ComException {
		OutlookFolder Folder = new OutlookFolder();
		
		// Argument order follows the slot's signature: the name goes first as a Const input, or
		// PTR_NULL when Name is null, then the pointer to the OutlookFolder holder that receives
		// the result. Swapping them would send the holder as the name.
		invokeStandardVirtualMethod(18, (byte) 2,
				new Parameter[] { Name == null ? PTR_NULL : new Const(Name),
						Folder == null ? PTR_NULL : new Pointer(Folder) });
		
		return Folder;
	}
	
	public Recordset getTable() throws ComException {
		RecordsetDispatch Table = new RecordsetDispatch();
		
		invokeStandardVirtualMethod(19, (byte) 2,
				new Parameter[] { Table == null ? PTR_NULL : new Pointer(Table) });
		
		return Table;
	}
	
	public IID getIID() {
		return interfaceId;
	}
	
	/**
	 * Returns a new proxy built over this one through the protected constructor.
	 */
	public Object clone() {
		return new FolderProxy(this);
	}
}
