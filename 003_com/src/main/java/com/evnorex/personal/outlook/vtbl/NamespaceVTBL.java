/*
 * Builds the virtual method table through which COM clients call a namespace-style dispatch object
 * implemented in Java. The constructor passes the class metadata to IDispatchVTBL and then appends
 * one VirtualMethodCallback per interface method. Each callback names the Java method a call is
 * routed to, declares an HResult as its native return, and lists prototype Parameter objects that
 * describe how each argument is marshalled. Property reads, lookups by ID, store management and
 * session actions all sit in one array, and the array order is the slot order that clients rely
 * on.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.AutoDiscoverMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ExchangeConnectionMode;
import com.evnorex.personal.outlook.api.FolderType2;
import com.evnorex.personal.outlook.api.StoreType;
import com.evnorex.personal.outlook.Categories;
import com.evnorex.personal.outlook.CollectionDispatch;
import com.evnorex.personal.outlook.FolderCollection;
import com.evnorex.personal.outlook.api.Folders;
import com.evnorex.personal.outlook.ItemCollectionDispatch;
import com.evnorex.personal.outlook.MailItem2;
import com.evnorex.personal.outlook.MailRecipientsDispatch;
import com.evnorex.personal.outlook.NamespaceObject;
import com.evnorex.personal.outlook.OfficeFolder;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.RecipientDispatch2;
import com.evnorex.personal.outlook.RecipientWrapper;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.Store;

/**
 * Holds no state of its own; everything lives in the callback list assembled once at construction.
 * The rule the table keeps is positional: COM clients call by slot index, so inserting, removing
 * or swapping an entry shifts every later method onto the wrong Java handler. Read-only properties
 * such as getType, getOffline or getCurrentProfileName appear only as getters, with no paired
 * setter. Entries without a trailing index, such as logoff, logon, dial, addStore, removeStore,
 * addStoreEx and sendAndReceive, hand back nothing but the HRESULT.
 */
public class NamespaceVTBL extends IDispatchVTBL {

	/**
	 * Takes the metadata of the class that owns the table and builds the whole list in one pass.
	 * Inputs are passed as bare values or interface objects, for example the RecipientWrapper and
	 * FolderType2 given to getSharedDefaultFolder, or the OutlookFolder given to removeStore. Each
	 * parameter marked as the output is a Pointer, so the callee can write through it. For
	 * openSharedFolder, index 4 selects the fifth parameter, the Pointer to OutlookFolder, which
	 * follows a BStr and three Variant arguments. compareEntryIDs uses index 2, so its two BStr
	 * arguments are inputs and the VariantBool behind the Pointer is the result.
	 */
	public NamespaceVTBL(final CoClassMetaInfo metaInf) {
		// Must stay the first statement, as Java requires. Any slots the superclass constructor
		// registers therefore come before the entries appended below, and getApplication takes the
		// next slot after them. The metaInf object is the only input this class forwards, and
		// nothing else is read from it here.
		super(metaInf);
		// the trailing index marks the parameter that receives the return value
		addMembers(new VirtualMethodCallback[] {
				new VirtualMethodCallback(this, "getApplication", new HResult(),
						new Parameter[] { new Pointer(new OutlookApplication()) },
						0),
				new VirtualMethodCallback(this, "getClassProperty",
						new HResult(), new Parameter[] { new Pointer(
								new ClassProperty()) }, 0),
				new VirtualMethodCallback(this, "getSession", new HResult(),
						new Parameter[] { new Pointer(new SessionObject()) },
						0),
				new VirtualMethodCallback(this, "getParent", new HResult(),
						new Parameter[] { new Pointer(new IDispatchImpl()) },
						0),
				new VirtualMethodCallback(this, "getCurrentUser",
						new HResult(), new Parameter[] { new Pointer(
								new RecipientWrapper()) }, 0),
				new VirtualMethodCallback(this, "getFolders", new HResult(),
						new Parameter[] { new Pointer(new com.evnorex.personal.outlook.Folders()) }, 0),
				new VirtualMethodCallback(this, "getType", new HResult(),
						new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "getAddressLists",
						new HResult(), new Parameter[] { new Pointer(
								new FolderCollection()) }, 0),
				new VirtualMethodCallback(this, "createRecipient",
						new HResult(), new Parameter[] { new BStr(), new Pointer(new RecipientWrapper()) }, 1),
				new VirtualMethodCallback(this, "getDefaultFolder",
						new HResult(), new Parameter[] { new FolderType2(), new Pointer(new OutlookFolder()) }, 1),
				new VirtualMethodCallback(this, "getFolderFromID",
						new HResult(), new Parameter[] { new BStr(), new Variant(), new Pointer(new OutlookFolder()) }, 2),
				new VirtualMethodCallback(this, "getItemFromID",
						new HResult(), new Parameter[] { new BStr(), new Variant(), new Pointer(new IDispatchImpl()) }, 2),
				new VirtualMethodCallback(this, "getRecipientFromID",
						new HResult(), new Parameter[] { new BStr(), new Pointer(new RecipientWrapper()) }, 1),
				new VirtualMethodCallback(this, "getSharedDefaultFolder",
						new HResult(), new Parameter[] { new RecipientWrapper(), 
						new FolderType2(), new Pointer(new OutlookFolder()) }, 2),
				new VirtualMethodCallback(this, "logoff",
						new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, "logon",
						new HResult(), new Parameter[] { new Variant(), new Variant(), new Variant(), new Variant() }),
				new VirtualMethodCallback(this, "pickFolder",
						new HResult(), new Parameter[] { new Pointer(new OutlookFolder()) }, 0),
				new VirtualMethodCallback(this, "refreshRemoteHeaders",
						new HResult(), new Parameter[] {}),
				new VirtualMethodCallback(this, "getSyncObjects",
						new HResult(), new Parameter[] { new Pointer(new NamespaceObject()) }, 0),
				new VirtualMethodCallback(this, "addStore",
						new HResult(), new Parameter[] { new Variant() }),
				new VirtualMethodCallback(this, "removeStore",
						new HResult(), new Parameter[] { new OutlookFolder() }),
				new VirtualMethodCallback(this, "getOffline",
						new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
				new VirtualMethodCallback(this, "dial",
						new HResult(), new Parameter[] { new Variant() }),
				new VirtualMethodCallback(this, "getMAPIOBJECT",
						new HResult(), new Parameter[] { new Pointer(new IUnknownImpl()) }, 0),
				new VirtualMethodCallback(this, "getExchangeConnectionMode",
						new HResult(), new Parameter[] { new Pointer(new ExchangeConnectionMode()) }, 0),
				new VirtualMethodCallback(this, "addStoreEx",
						new HResult(), new Parameter[] { new Variant(), new StoreType() }),
				new VirtualMethodCallback(this, "getAccounts",
						new HResult(), new Parameter[] { new Pointer(new ItemCollectionDispatch()) }, 0),
				new VirtualMethodCallback(this, "getCurrentProfileName",
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "getStores",
						new HResult(), new Parameter[] { new Pointer(new CollectionDispatch()) }, 0),
				new VirtualMethodCallback(this, "getSelectNamesDialog",
						new HResult(), new Parameter[] { new Pointer(new MailRecipientsDispatch()) }, 0),
				new VirtualMethodCallback(this, "sendAndReceive",
						new HResult(), new Parameter[] { new VariantBool() }),
				new VirtualMethodCallback(this, "getDefaultStore",
						new HResult(), new Parameter[] { new Pointer(new Store()) }, 0),
				new VirtualMethodCallback(this, "getAddressEntryFromID",
						new HResult(), new Parameter[] { new BStr(), new Pointer(new RecipientDispatch2()) }, 1),
				new VirtualMethodCallback(this, "getGlobalAddressList",
						new HResult(), new Parameter[] { new Pointer(new OfficeFolder()) }, 0),
				new VirtualMethodCallback(this, "getStoreFromID",
						new HResult(), new Parameter[] { new BStr(), new Pointer(new Store()) }, 1),
				new VirtualMethodCallback(this, "getCategories",
						new HResult(), new Parameter[] { new Pointer(new Categories()) }, 0),
				new VirtualMethodCallback(this, "openSharedFolder",
						new HResult(), new Parameter[] { new BStr(), new Variant(), new Variant(), 
							new Variant(), new Pointer(new OutlookFolder()) }, 4),
				new VirtualMethodCallback(this, "openSharedItem",
						new HResult(), new Parameter[] { new BStr(), new Pointer(new IDispatchImpl()) }, 1),
				new VirtualMethodCallback(this, "createSharingItem",
						new HResult(), new Parameter[] { new Variant(), new Variant(), new Pointer(new MailItem2()) }, 2),
				new VirtualMethodCallback(this, "getExchangeMailboxServerName",
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "getExchangeMailboxServerVersion",
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "compareEntryIDs",
						new HResult(), new Parameter[] { new BStr(), new BStr(), new Pointer(new VariantBool())}, 2),
				new VirtualMethodCallback(this, "getAutoDiscoverXml",
						new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
				new VirtualMethodCallback(this, "getAutoDiscoverConnectionMode",
						new HResult(), new Parameter[] { new Pointer(new AutoDiscoverMode()) }, 0) });
	}
}
