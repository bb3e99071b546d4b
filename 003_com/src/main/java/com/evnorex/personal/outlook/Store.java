/*
 * Gives typed access to a COM store object by calling fixed vtable slots, 7 through 24, on the
 * interface pointer held by the superclass. Every getter allocates a new empty wrapper or holder,
 * passes a Pointer to it as the out argument, and returns it after the call. Strings arrive as
 * BStr, flags as VariantBool, enumerations in their own holder types, and child objects as new
 * wrappers such as folders, rules and a property accessor. The only method that takes an input is
 * getFolder, which sends its FolderType ahead of the out slot. No call depends on an earlier one.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ExchangeStoreType;
import com.evnorex.personal.outlook.api.FolderType;
import com.evnorex.personal.outlook.api.IStore;

public class Store
        extends IDispatchImpl
        implements IStore
{
    public static final String INTERFACE_IDENTIFIER = "{000630C7-0000-0000-C000-000000000046}";
    /**
     * Built once from the string above. getIID returns this single shared instance for every
     * Store.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates a wrapper with no interface attached. It is usable as an out target for a native
     * call, the same way the getters below use other wrapper types.
     */
    public Store()
    {
    }

    protected Store(IUnknownImpl ptr) throws ComException {
        super(ptr);
    }

    public Store(IUnknown ptr)
            throws ComException
    {
        super(ptr);
    }

    public Store(CLSID clsid, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, clsCtx);
    }

    public Store(CLSID clsid, IUnknownImpl controllingUnknown, ClsCtx clsCtx)
            throws ComException
    {
        super(clsid, controllingUnknown, clsCtx);
    }

    public Application getApplication()
            throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        // Slot 7 follows the three IUnknown and four IDispatch slots, so it is the first method
        // the store interface itself defines.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {
                Application == null ? PTR_NULL : new Pointer(Application) });
        return Application;
    }

    public ClassProperty getParentClass()
            throws ComException
    {
        ClassProperty paramClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {
                paramClass == null ? PTR_NULL : new Pointer(paramClass) });
        return paramClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession()
            throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
                Session == null ? PTR_NULL : new Pointer(Session) });
        return Session;
    }

    public IDispatch getParent()
            throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
                Parent == null ? PTR_NULL : new Pointer(Parent) });
        return Parent;
    }

    public BStr getDisplayName()
            throws ComException
    {
        BStr DisplayName = new BStr();
        // The callee writes the display name into the fresh BStr, which becomes the return value.
        // A failing call is reported through ComException instead.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
                DisplayName == null ? PTR_NULL : new Pointer(DisplayName) });
        return DisplayName;
    }

    public BStr getStoreId()
            throws ComException
    {
        BStr StoreID = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
                StoreID == null ? PTR_NULL : new Pointer(StoreID) });
        return StoreID;
    }

    public ExchangeStoreType getExchangeStoreType()
            throws ComException
    {
        ExchangeStoreType ExchangeStoreType = new ExchangeStoreType();
        // The enumeration value is filled into its own holder type rather than a Java enum or int.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
                ExchangeStoreType == null ? PTR_NULL : new Pointer(ExchangeStoreType) });
        return ExchangeStoreType;
    }

    public BStr getFilePath()
            throws ComException
    {
        BStr FilePath = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
                FilePath == null ? PTR_NULL : new Pointer(FilePath) });
        return FilePath;
    }

    public VariantBool isCachedExchange()
            throws ComException
    {
        VariantBool IsCachedExchange = new VariantBool();
        // Flags come back as VariantBool holders, not Java booleans, so callers must read the
        // value out of the returned object.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {
                IsCachedExchange == null ? PTR_NULL : new Pointer(IsCachedExchange) });
        return IsCachedExchange;
    }

    public VariantBool isDataFileStore()
            throws ComException
    {
        VariantBool IsDataFileStore = new VariantBool();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {
                IsDataFileStore == null ? PTR_NULL : new Pointer(IsDataFileStore) });
        return IsDataFileStore;
    }

    public com.evnorex.personal.outlook.api.Folder getRootFolder()
            throws ComException
    {
        OutlookFolder RootFolder = new OutlookFolder();
        // The root folder is returned as a new folder wrapper bound to whatever interface the
        // callee writes into it.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {
                RootFolder == null ? PTR_NULL : new Pointer(RootFolder) });
        return RootFolder;
    }

    public com.evnorex.personal.outlook.api.Folders getSearchFolders()
            throws ComException
    {
        Folders SearchFolders = new Folders();
        // Search folders come back as a collection wrapper rather than a single folder.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {
                SearchFolders == null ? PTR_NULL : new Pointer(SearchFolders) });
        return SearchFolders;
    }

    public VariantBool isOpen()
            throws ComException
    {
        VariantBool IsOpen = new VariantBool();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {
                IsOpen == null ? PTR_NULL : new Pointer(IsOpen) });
        return IsOpen;
    }

    public IUnknown getMapiObject()
            throws ComException
    {
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();
        // The out slot is typed as a bare IUnknownImpl, so the result carries no dispatch members.
        // Callers must query it for any interface they need.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {
                MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT) });
        return MAPIOBJECT;
    }

    public com.evnorex.personal.outlook.api.Rules getRules()
            throws ComException
    {
        RulesWrapper Rules = new RulesWrapper();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {
                Rules == null ? PTR_NULL : new Pointer(Rules) });
        return Rules;
    }

    public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor()
            throws ComException
    {
        PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {
                PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor) });
        return PropertyAccessor;
    }

    public com.evnorex.personal.outlook.api.Folder getFolder(FolderType FolderType)
            throws ComException
    {
        OutlookFolder Folder = new OutlookFolder();
        // FolderType is passed by value first, then the out slot. This is the only store call here
        // that takes an input.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {
                FolderType, Folder == null ? PTR_NULL : new Pointer(Folder) });
        return Folder;
    }

    public VariantBool isInstantSearchEnabled()
            throws ComException
    {
        VariantBool IsInstantSearchEnabled = new VariantBool();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {
                IsInstantSearchEnabled == null ? PTR_NULL : new Pointer(IsInstantSearchEnabled) });
        return IsInstantSearchEnabled;
    }

    public IID getIID() {
        return interfaceId;
    }

    public Object clone()
    {
        // The protected IUnknownImpl constructor is the one chosen, being more specific than the
        // IUnknown overload.
        return new Store(this);
    }
}
