/*
 * Wraps a COM dispatch interface for a folder-like object, identified by the IID below, and
 * exposes its properties and operations as Java methods. Every call goes through
 * invokeStandardVirtualMethod with a fixed vtable slot, starting at 7 and running upward in
 * interface order. Inputs come first in the parameter array and the out-pointer for any result
 * comes last. Each getter picks a concrete wrapper class from this package to receive the result,
 * which decides what callers can later cast to. The two array overloads of copyFolder and
 * moveFolder reuse the single-folder slots instead of having slots of their own.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ActionsImpl;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CalendarFilterInterface;
import com.evnorex.personal.outlook.api.CustomPropertyCollectionInterface;
import com.evnorex.personal.outlook.api.DefaultItemType;
import com.evnorex.personal.outlook.api.ExplorerBase;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.IStore;
import com.evnorex.personal.outlook.api.MailItemInterface;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.Recordset;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.ShowItemCountValue;
import com.evnorex.personal.outlook.api.StorageIdentifierKind;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewCollectionInterface;

/**
 * Holds no Java fields of its own beyond the static IID; all state lives in the wrapped COM object
 * reached through IDispatchImpl.
 */
public class OutlookFolder extends IDispatchImpl implements Folder {

    public static final String INTERFACE_IDENTIFIER = "{00063006-0000-0000-C000-000000000046}";
    /**
     * Parsed once at class load; getIID returns this shared instance for every OutlookFolder.
     */
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Other getters, including copyFolder below, allocate this empty form and pass a Pointer to it
     * so that a native call can fill it.
     */
    public OutlookFolder() {
    }

    /**
     * Reached from clone, which wraps this instance in a new OutlookFolder.
     */
    protected OutlookFolder(IUnknownImpl that) throws ComException {
	super(that);
    }

    public OutlookFolder(IUnknown that) throws ComException {
	super(that);
    }

    /**
     * Creates a fresh COM object of the given class instead of wrapping an existing pointer, and
     * throws ComException if the creation fails.
     */
    public OutlookFolder(CLSID clsid, ClsCtx dwClsContext) throws ComException {
	super(clsid, dwClsContext);
    }

    public OutlookFolder(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
	super(clsid, pUnkOuter, dwClsContext);
    }

    @Override
    public Application getApplication() throws ComException {
	OutlookApplication Application = new OutlookApplication();
	// Slot 7 follows the three IUnknown and four IDispatch slots. The getters below climb one slot
	// at a time, and a setter always takes the slot right after its getter.
	invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
	return Application;
    }

    @Override
    public ClassProperty getObjectClass() throws ComException {
	ClassProperty paramClass = new ClassProperty();
	invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{paramClass == null ? PTR_NULL : new Pointer(paramClass)});
	return paramClass;
    }

    @Override
    public Session getSession() throws ComException {
	SessionObject Session = new SessionObject();
	invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
	return Session;
    }

    @Override
    public IDispatch getParent() throws ComException {
	IDispatchImpl Parent = new IDispatchImpl();
	invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
	return Parent;
    }

    @Override
    public DefaultItemType getDefaultItemType() throws ComException {
	DefaultItemType DefaultItemType = new DefaultItemType();
	invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{DefaultItemType == null ? PTR_NULL : new Pointer(DefaultItemType)});
	return DefaultItemType;
    }

    @Override
    public BStr getDefaultMessageClass() throws ComException {
	BStr DefaultMessageClass = new BStr();
	invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{DefaultMessageClass == null ? PTR_NULL : new Pointer(DefaultMessageClass)});
	return DefaultMessageClass;
    }

    @Override
    public BStr getDescription() throws ComException {
	BStr Description = new BStr();
	invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{Description == null ? PTR_NULL : new Pointer(Description)});
	return Description;
    }

    @Override
    public void setDescription(BStr Description) throws ComException {
	// A null Description becomes PTR_NULL. Otherwise the string is wrapped in Const rather than
	// Pointer, so it goes in as an input value.
	invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Description == null ? PTR_NULL :  new Const(Description)});
    }

    @Override
    public BStr getEntryID() throws ComException {
	BStr EntryID = new BStr();
	invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{EntryID == null ? PTR_NULL : new Pointer(EntryID)});
	return EntryID;
    }

    @Override
    public com.evnorex.personal.outlook.api.Folders getFolders() throws ComException {
	// Folders here is the wrapper class from this package. The return type is written out in full
	// because the simple name in this file refers to that class and not to the api interface.
	Folders Folders = new Folders();
	invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Folders == null ? PTR_NULL : new Pointer(Folders)});
	return Folders;
    }

    @Override
    public ActionsImpl getItems() throws ComException {
	// The interface declares ActionsImpl as the return type, but the native result is written into
	// an OutlookItems wrapper, which is what callers receive.
	OutlookItems Items = new OutlookItems();
	invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{Items == null ? PTR_NULL : new Pointer(Items)});
	return Items;
    }

    @Override
    public BStr getName() throws ComException {
	BStr Name = new BStr();
	invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Pointer(Name)});
	return Name;
    }

    @Override
    public void setName(BStr Name) throws ComException {
	// Behaves like setDescription. The cast only gives both branches of the conditional the common
	// type Parameter.
	invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : (Parameter) new Const(Name)});
    }

    @Override
    public BStr getStoreID() throws ComException {
	BStr StoreID = new BStr();
	invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{StoreID == null ? PTR_NULL : new Pointer(StoreID)});
	return StoreID;
    }

    @Override
    public Int32 getUnReadItemCount() throws ComException {
	Int32 UnReadItemCount = new Int32();
	invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{UnReadItemCount == null ? PTR_NULL : new Pointer(UnReadItemCount)});
	return UnReadItemCount;
    }

    @Override
    public Folder copyFolder(Folder DestinationFolder) throws ComException {
	OutlookFolder Folder = new OutlookFolder();
	// The destination goes first as a Const input and the new folder's out-pointer goes last. The
	// destination object must also be a Parameter at runtime, or the cast throws
	// ClassCastException. A null destination becomes PTR_NULL.
	invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{DestinationFolder == null ? PTR_NULL : new Const((Parameter) DestinationFolder), Folder == null ? PTR_NULL : new Pointer(Folder)});
	return Folder;
    }

    public Folder copyFolder(Folder[] DestinationFolder) throws ComException {
	OutlookFolder Folder = new OutlookFolder();
	// Uses the same slot 22 as the single-folder overload, but sends every element as one
	// ComplexArray. The array cast needs an array whose runtime component type is Parameter or a
	// subtype, otherwise it throws ClassCastException.
	ComplexArray DestinationFolderArray = new ComplexArray((Parameter[]) DestinationFolder);
	invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{DestinationFolderArray == null ? PTR_NULL : new Const(DestinationFolderArray), Folder == null ? PTR_NULL : new Pointer(Folder)});
	return Folder;
    }

    @Override
    public void delete() throws ComException {
	// Slots 23 and 24 take no arguments and hand nothing back to Java, so an empty Parameter array
	// is passed.
	invokeStandardVirtualMethod(23, (byte) 2, new Parameter[0]);
    }

    @Override
    public void show() throws ComException {
	invokeStandardVirtualMethod(24, (byte) 2, new Parameter[0]);
    }

    @Override
    public ExplorerBase getExplorer(Variant DisplayMode) throws ComException {
	ExplorerWrapper Explorer = new ExplorerWrapper();
	// DisplayMode is passed through unchanged as the first argument, and the Explorer wrapper that
	// receives the result is passed last.
	invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{DisplayMode, Explorer == null ? PTR_NULL : new Pointer(Explorer)});
	return Explorer;
    }

    @Override
    public void moveFolder(Folder DestinationFolder) throws ComException {
	invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{DestinationFolder == null ? PTR_NULL : new Const((Parameter) DestinationFolder)});
    }

    public void moveFolder(Folder[] DestinationFolder) throws ComException {
	// Only the first element is used and the rest are ignored. An empty array throws
	// ArrayIndexOutOfBoundsException, and a null array throws NullPointerException before any
	// native call.
	moveFolder(DestinationFolder[0]);
    }

    @Override
    public IDispatch getUserPermissions() throws ComException {
        // No typed wrapper is used for this result, so callers get a plain IDispatchImpl and must
        // call through it generically.
        IDispatchImpl UserPermissions = new IDispatchImpl();
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{UserPermissions == null ? PTR_NULL : new Pointer(UserPermissions)});
        return UserPermissions;
    }

    @Override
    public VariantBool isWebViewOn() throws ComException {
	VariantBool WebViewOn = new VariantBool();
	invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{WebViewOn == null ? PTR_NULL : new Pointer(WebViewOn)});
	return WebViewOn;
    }

    @Override
    public void setWebViewOn(VariantBool WebViewOn) throws ComException {
	// Boolean setters pass the VariantBool itself, as the Int32 setters do, with no null check or
	// Const wrapping.
	invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{WebViewOn});
    }

    @Override
    public BStr getWebViewURL() throws ComException {
	BStr WebViewURL = new BStr();
	invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{WebViewURL == null ? PTR_NULL : new Pointer(WebViewURL)});
	return WebViewURL;
    }

    @Override
    public void setWebViewURL(BStr WebViewURL) throws ComException {
	// Follows the same null-to-PTR_NULL and Const handling as the other string setters.
	invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{WebViewURL == null ? PTR_NULL : new Const(WebViewURL)});
    }

    @Override
    public VariantBool isWebViewAllowNavigation() throws ComException {
	VariantBool WebViewAllowNavigation = new VariantBool();
	invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{WebViewAllowNavigation == null ? PTR_NULL : new Pointer(WebViewAllowNavigation)});
	return WebViewAllowNavigation;
    }

    @Override
    public void setWebViewAllowNavigation(VariantBool WebViewAllowNavigation) throws ComException {
	invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{WebViewAllowNavigation});
    }

    @Override
    public void refresh() throws ComException {
	invokeStandardVirtualMethod(34, (byte) 2, new Parameter[0]);
    }

    @Override
    public BStr getAddressBookName() throws ComException {
	BStr AddressBookName = new BStr();
	invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{AddressBookName == null ? PTR_NULL : new Pointer(AddressBookName)});
	return AddressBookName;
    }

    @Override
    public void setAddressBookName(BStr AddressBookName) throws ComException {
	invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{AddressBookName == null ? PTR_NULL : new Const(AddressBookName)});
    }

    @Override
    public VariantBool isShowAsOutlookAB() throws ComException {
	VariantBool ShowAsOutlookAB = new VariantBool();
	invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{ShowAsOutlookAB == null ? PTR_NULL : new Pointer(ShowAsOutlookAB)});
	return ShowAsOutlookAB;
    }

    @Override
    public void setShowAsOutlookAB(VariantBool ShowAsOutlookAB) throws ComException {
	invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{ShowAsOutlookAB});
    }

    @Override
    public BStr getFolderPath() throws ComException {
	BStr FolderPath = new BStr();
	invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{FolderPath == null ? PTR_NULL : new Pointer(FolderPath)});
	return FolderPath;
    }

    @Override
    public void renameFolder(Variant fNoUI, Variant Name) throws ComException {
	// Both Variants go in as given and in this order, with no null substitution and no result.
	invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{fNoUI, Name});
    }

    @Override
    public VariantBool isInAppFolderSyncObject() throws ComException {
	VariantBool InAppFolderSyncObject = new VariantBool();
	invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{InAppFolderSyncObject == null ? PTR_NULL : new Pointer(InAppFolderSyncObject)});
	return InAppFolderSyncObject;
    }

    @Override
    public void setInAppFolderSyncObject(VariantBool InAppFolderSyncObject) throws ComException {
	invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{InAppFolderSyncObject});
    }

    @Override
    public View4 getCurrentView() throws ComException {
	// The View4 result is received by an OutlookView2 wrapper, which is the concrete type callers
	// can cast to.
	OutlookView2 CurrentView = new OutlookView2();
	invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{CurrentView == null ? PTR_NULL : new Pointer(CurrentView)});
	return CurrentView;
    }

    @Override
    public VariantBool isCustomViewsOnly() throws ComException {
	VariantBool CustomViewsOnly = new VariantBool();
	invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{CustomViewsOnly == null ? PTR_NULL : new Pointer(CustomViewsOnly)});
	return CustomViewsOnly;
    }

    @Override
    public void setCustomViewsOnly(VariantBool CustomViewsOnly) throws ComException {
	invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{CustomViewsOnly});
    }

    @Override
    public ViewCollectionInterface getViews() throws ComException {
	ViewCollection Views = new ViewCollection();
	invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{Views == null ? PTR_NULL : new Pointer(Views)});
	return Views;
    }

    @Override
    public IUnknown getMapiObject() throws ComException {
	// The result is a bare IUnknownImpl, so only IUnknown methods are available on it until it is
	// wrapped or queried further.
	IUnknownImpl mapiObject = new IUnknownImpl();
	invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{mapiObject == null ? PTR_NULL : new Pointer(mapiObject)});
	return mapiObject;
    }

    @Override
    public BStr getFullFolderPath() throws ComException {
	BStr FullFolderPath = new BStr();
	invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{FullFolderPath == null ? PTR_NULL : new Pointer(FullFolderPath)});
	return FullFolderPath;
    }

    @Override
    public VariantBool isSharePointFolder() throws ComException {
	VariantBool IsSharePointFolder = new VariantBool();
	invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{IsSharePointFolder == null ? PTR_NULL : new Pointer(IsSharePointFolder)});
	return IsSharePointFolder;
    }

    @Override
    public ShowItemCountValue getShowItemCount() throws ComException {
	ShowItemCountValue ShowItemCount = new ShowItemCountValue();
	invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{ShowItemCount == null ? PTR_NULL : new Pointer(ShowItemCount)});
	return ShowItemCount;
    }

    @Override
    public void setShowItemCount(ShowItemCountValue ShowItemCount) throws ComException {
	// The enum-like value is passed directly as the single input of slot 51, the slot after its
	// getter at 50.
	invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{ShowItemCount});
    }

    @Override
    public IStore getStore() throws ComException {
	Store Store = new Store();
	invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{Store == null ? PTR_NULL : new Pointer(Store)});
	return Store;
    }

    @Override
    public MailItemInterface getStorageItem(BStr StorageIdentifier, StorageIdentifierKind StorageIdentifierType) throws ComException {
	MailItem5 StorageItem = new MailItem5();
	// Three parameters in order: the identifier as a Const input (or PTR_NULL when null), the kind
	// value as given, and the out-pointer for the MailItem5 wrapper that is returned.
	invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{StorageIdentifier == null ? PTR_NULL : new Const(StorageIdentifier), StorageIdentifierType, StorageItem == null ? PTR_NULL : new Pointer(StorageItem)});
	return StorageItem;
    }

    @Override
    public Recordset getTable(Variant Filter, Variant TableContents) throws ComException {
	RecordsetDispatch Table = new RecordsetDispatch();
	// Filter and TableContents are passed as supplied, and the RecordsetDispatch that receives the
	// result comes last.
	invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{Filter, TableContents, Table == null ? PTR_NULL : new Pointer(Table)});
	return Table;
    }

    @Override
    public PropertyAccessor2 getPropertyAccessor() throws ComException {
	PropertyAccessorImpl PropertyAccessor = new PropertyAccessorImpl();
	invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)});
	return PropertyAccessor;
    }

    @Override
    public CalendarFilterInterface getExporter() throws ComException {
	// The result is received by a CalendarFilterDispatch wrapper and returned through its
	// CalendarFilterInterface type.
	CalendarFilterDispatch Exporter = new CalendarFilterDispatch();
	invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{Exporter == null ? PTR_NULL : new Pointer(Exporter)});
	return Exporter;
    }

    @Override
    public CustomPropertyCollectionInterface getUserDefinedProperties() throws ComException {
	// Slot 57 is the highest slot this class calls, and it ends the run of consecutive slots that
	// began at 7.
	CustomPropertyCollection UserDefinedProperties = new CustomPropertyCollection();
	invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{UserDefinedProperties == null ? PTR_NULL : new Pointer(UserDefinedProperties)});
	return UserDefinedProperties;
    }

    @Override
    public IID getIID() {
	// The same static IID is returned for every instance and for clones.
	return iid;
    }

    @Override
    public Object clone() {
	// The copy is built through the protected constructor from this wrapper, so it refers to the
	// same COM object instead of creating a new one.
	return new OutlookFolder(this);
    }

}
