package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.personal.outlook.api.AddressBook;
import com.evnorex.personal.outlook.api.AutoDiscoverMode;
import com.evnorex.personal.outlook.api.AddressLists;
import com.evnorex.personal.outlook.api.AddressEntry;
import com.evnorex.personal.outlook.api.CollectionInterface;
import com.evnorex.personal.outlook.api.ExchangeConnectionMode;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FolderType2;
import com.evnorex.personal.outlook.api.IStore;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ItemCollection;
import com.evnorex.personal.outlook.api.MailRecipientsHolder;
import com.evnorex.personal.outlook.api.NamespaceInterface;
import com.evnorex.personal.outlook.api.Recipient;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.StoreType;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.CategoriesInterface;

/**
 COM wrapper for the session (namespace) interface.
 */
public class SessionObject extends IDispatchImpl implements Session {

    /**
     * Slots 7 through 50 below follow this interface's declaration order, one slot per method or
     * property accessor. A single inserted or removed entry would shift every later call onto the
     * wrong method, so a new accessor needs its true slot rather than the next free number.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063002-0000-0000-C000-000000000046}";

    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * This constructor leaves the wrapper unbound. Other wrappers create a session this way and
     * hand its address to the callee as an out pointer.
     */
    public SessionObject() {
    }

    protected SessionObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public SessionObject(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public SessionObject(CLSID coclass, ClsCtx clsContext) throws ComException {
        super(coclass, clsContext);
    }

    public SessionObject(CLSID coclass, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(coclass, outer, clsCtx);
    }

    /**
     Gets the instance of the Application object.
     <p/>
     HRESULT get_Application(Application FAR* FAR* Application);
     */
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        // Slots 7 to 10 are the Application, Class, Session and Parent properties, laid out the
        // same as in the other wrappers of this package.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]
                {Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    /**
     Returns a ClassProperty that represents the type of the object.
     <p/>
     HRESULT get_Class(long FAR* Class);
     */
    public ClassProperty getContext() throws ComException {
        ClassProperty classProperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]
                {classProperty == null ? PTR_NULL : new Pointer(classProperty)});
        return classProperty;
    }

    /**
     Returns the Session object.
     <p/>
     HRESULT get_Session(Session FAR* FAR* Session);
     */
    public Session getSession() throws ComException {
        // This returns a new wrapper, never this object itself, so an identity check against the
        // current session is always false.
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]
                {Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    /**
     Returns the parent of the object.
     <p/>
     HRESULT get_Parent(IDispatch FAR* FAR parent);
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]
                {Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     Gets a Recipient object that represents the current user.
     <p/>
     HRESULT get_CurrentUser(Recipient FAR* FAR* CurrentUser);
     */
    public Recipient getCurrentUser() throws ComException {
        RecipientWrapper CurrentUser = new RecipientWrapper();
        // The current user comes back in a new RecipientWrapper on every call. Compare recipients
        // by entry ID, not by Java identity.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]
                {CurrentUser == null ? PTR_NULL : new Pointer(CurrentUser)});
        return CurrentUser;
    }

    /**
     Returns a Folders object.
     <p/>
     HRESULT get_Folders(Folders FAR* FAR* Folders);
     */
    public com.evnorex.personal.outlook.api.Folders getFolders() throws ComException {
        FoldersObject Folders = new FoldersObject();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]
                {Folders == null ? PTR_NULL : new Pointer(Folders)});
        return Folders;
    }

    /**
     Returns a String describing the type of the session.
     <p/>
     HRESULT get_Type(BSTR FAR* Type);
     */
    public BStr getType() throws ComException {
        BStr Type = new BStr();
        // The name arrives as a library BStr filled by the callee, and the caller converts it to a
        // Java string. A failed call surfaces as the declared ComException.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]
                {Type == null ? PTR_NULL : new Pointer(Type)});
        return Type;
    }

    /**
     Returns the AddressLists collection.
     <p/>
     HRESULT get_AddressLists(AddressLists FAR* FAR* AddressLists);
     */
    public AddressLists getAddressLists() throws ComException {
        FolderCollection AddressLists = new FolderCollection();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]
                {AddressLists == null ? PTR_NULL : new Pointer(AddressLists)});
        return AddressLists;
    }

    /**
     Creates a new Recipient object.
     <p/>
     HRESULT CreateRecipient(BSTR RecipientName, Recipient FAR* FAR* Recipient);
     <p/>
     Parameters:
     RecipientName [in] Specifies the name for the new recipient.
     <p/>
     Returns: Recipient [out, retval] Returns a Recipient object.
     */
    public Recipient createRecipient(BStr RecipientName) throws ComException {
        RecipientWrapper Recipient = new RecipientWrapper();
        // In-parameters come first and the out/retval pointer comes last. For example,
        // CreateRecipient takes the name, then the pointer that receives the recipient. The array
        // order must match the native signature exactly.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]
                {RecipientName == null ? PTR_NULL : new Const(RecipientName),
                        Recipient == null ? PTR_NULL : new Pointer(Recipient)});
        return Recipient;
    }

    /**
     Returns the default Folder object of a given type.
     <p/>
     HRESULT GetDefaultFolder(FolderType FolderType, Folder FAR* FAR* Folder);
     <p/>
     Parameters:
     FolderType [in] Specifies the type of folder to return.
     <p/>
     Returns:
     Folder [out, retval] Returns a Folder object.
     */
    public com.evnorex.personal.outlook.api.Folder getDefaultFolder(FolderType2 FolderType) throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        // The FolderType2 value is passed as given, with no null replacement, ahead of the out
        // pointer that receives the folder.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]
                {FolderType, Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Returns a Folder object using a folder entry ID.
     <p/>
     HRESULT GetFolderFromID(BSTR EntryIDFolder, Variant EntryIDStore, Folder FAR* FAR* Folder);
     <p/>
     Parameters:
     EntryIDFolder [in] Specifies a folder entry ID.
     <p/>
     EntryIDStore [in] Specifies an entry ID for a message store.
     <p/>
     Returns: Folder [out, retval] Returns the folder specified.
     */
    public com.evnorex.personal.outlook.api.Folder getFolderFromID(BStr entryIDFolder, Variant entryIDStore) throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        // A null folder ID is sent as a null pointer. The store Variant, by contrast, goes into
        // the array unchanged even when it is null.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]
                {entryIDFolder == null ? PTR_NULL : new Const(entryIDFolder),
                        entryIDStore,
                        Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Returns an Object corresponding to the item with the specified item and store entry IDs.
     <p/>
     HRESULT GetItemFromID(BSTR EntryIDItem, Variant EntryIDStore, IDispatch FAR* FAR* Item);
     <p/>
     Parameters:
     EntryIDItem [in] Specifies the entry ID for the item.
     <p/>
     EntryIDStore [in] Specifies an entry ID for a message store.
     <p/>
     Returns: Item [out, retval] Returns the item.
     */
    public IDispatch getItemFromID(BStr entryIDItem, Variant entryIDStore) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        // The kind of item behind an entry ID isn't fixed here, so it comes back as a plain
        // IDispatch. The caller must obtain a more specific interface itself.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]
                {entryIDItem == null ? PTR_NULL : new Const(entryIDItem),
                        entryIDStore,
                        Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     Returns a Recipient object given the entry ID.
     <p/>
     HRESULT GetRecipientFromID(BSTR EntryID, Recipient FAR* FAR* Recipient);
     <p/>
     Parameters: EntryID [in] Specifies the desired entry ID.
     <p/>
     Returns: Recipient [out, retval] Returns a Recipient object.
     */
    public Recipient getRecipientFromID(BStr entryID) throws ComException {
        RecipientWrapper Recipient = new RecipientWrapper();
        // A null entry ID is sent as a null pointer rather than being rejected on the Java side.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]
                {entryID == null ? PTR_NULL : new Const(entryID),
                        Recipient == null ? PTR_NULL : new Pointer(Recipient)});
        return Recipient;
    }

    /**
     Returns the folder of a specific FolderType for a given Recipient.
     <p/>
     HRESULT GetFolderFromRecipient(Recipient Recipient, FolderType FolderType, Folder FAR* FAR* Folder);
     <p/>
     Parameters:
     Recipient [in] Identifies the recipient of interest.
     <p/>
     FolderType [in] Specifies the type of folder to return.
     <p/>
     Returns:
     Folder [out, retval] Returns a Folder object that represents
     the requested folder.
     */
    public Folder getFolderFromRecipient(Recipient recipient, FolderType2 folderType) throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]
                {recipient == null ? PTR_NULL : new Const((Parameter) recipient),
                        folderType,
                        Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Returns the folder of a specific FolderType for an array of recipients.
     <p/>
     Parameters:
     recipients [in] The recipients, passed as an array.
     <p/>
     folderType [in] Specifies the type of folder to return.
     <p/>
     Returns:
     Folder [out, retval] Returns a Folder object that represents
     the requested folder.
     */
    public Folder getFolderFromRecipients(Recipient[] recipients, FolderType2 folderType) throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        ComplexArray RecipientArray = new ComplexArray((Parameter[]) recipients);
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]
                {RecipientArray == null ? PTR_NULL : new Const(RecipientArray),
                        folderType,
                        Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Logs off from the session.
     <p/>
     HRESULT Logoff(void);
     */
    public void logoff() throws ComException {
        // This call takes no arguments, so it is given an empty array rather than null.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[0]);
    }

    /**
     Logs on to a session.
     <p/>
     HRESULT Logon(Variant Profile, Variant Password, Variant ShowDialog, Variant NewSession);
     <p/>
     Parameters:
     Profile [in, optional] Specifies the profile name.
     <p/>
     Password [in, optional] Specifies the password for the profile.
     <p/>
     ShowDialog [in, optional] Specifies whether a profile dialog box is displayed.
     <p/>
     NewSession [in, optional] Specifies whether to log on to a new session.
     */
    public void logon(Variant profile, Variant password, Variant showDialog, Variant newSession) throws ComException {
        // The four Variants go in their declared order: profile, password, dialog flag,
        // new-session flag. None is replaced when null, so each position still needs its own
        // argument even when the option is meant to be omitted.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{profile, password, showDialog, newSession});
    }

    /**
     Returns a Folder object.
     */
    public Folder getFolder() throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]
                {Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Invokes the parameterless method at vtable slot 24.
     */
    public void sendAndReceive() throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[0]);
    }

    /**
     Returns the SyncObjects collection.
     <p/>
     HRESULT get_SyncObjects(SyncObjects FAR* FAR syncObjects);
     */
    public NamespaceInterface getSyncObjects() throws ComException {
        NamespaceObject SyncObjects = new NamespaceObject();
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]
                {SyncObjects == null ? PTR_NULL : new Pointer(SyncObjects)});
        return SyncObjects;
    }

    /**
     Adds a store to the current session.
     <p/>
     HRESULT AddStore(Variant Store);
     <p/>
     Parameters:
     Store [in] Specifies the store to add.
     */
    public void addStore(Variant store) throws ComException {
        // The store is passed as a Variant by value, and no result is read back.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{store});
    }

    /**
     Passes a single Folder to the method at vtable slot 27.
     <p/>
     Parameters:
     Folder [in] Specifies the folder.
     */
    public void addFolder(Folder Folder) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]
                {Folder == null ? PTR_NULL : new Const((Parameter) Folder)});
    }

    /**
     Passes an array of Folder objects to the method at vtable slot 27.
     <p/>
     Parameters:
     Folder [in] Specifies the folders.
     */
    public void addFolders(Folder[] Folder) throws ComException {
        ComplexArray FolderArray = new ComplexArray((Parameter[]) Folder);
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]
                {FolderArray == null ? PTR_NULL : new Const(FolderArray)});
    }

    /**
     Returns whether the current session is offline.
     <p/>
     HRESULT get_Offline(VARIANT_BOOL FAR* Offline);
     */
    public VariantBool isOffline() throws ComException {
        VariantBool Offline = new VariantBool();
        // The offline state arrives as a VariantBool filled by the callee, not as a Java boolean.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]
                {Offline == null ? PTR_NULL : new Pointer(Offline)});
        return Offline;
    }

    /**
     Passes a ContactItem to the method at vtable slot 29.
     <p/>
     Parameters:
     ContactItem [in] Specifies the contact item.
     */
    public void addContact(Variant contactItem) throws ComException {
        // The contact item is passed as a Variant and forwarded as given.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{contactItem});
    }

    /**
     Returns an IUnknown Object that represents the underlying MAPI object.
     <p/>
     HRESULT get_MAPIOBJECT(IUnknown FAR* FAR* MAPIOBJECT);
     */
    public IUnknown getMapiObject() throws ComException {
        IUnknownImpl mapiObject = new IUnknownImpl();
        // The MAPI object is exposed only as a bare IUnknown. Any more specific interface has to
        // be obtained from it by the caller.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]
                {mapiObject == null ? PTR_NULL : new Pointer(mapiObject)});
        return mapiObject;
    }

    /**
     Returns the current Exchange connection mode.
     <p/>
     HRESULT get_ExchangeConnectionMode(ExchangeConnectionMode FAR* ExchangeConnectionMode);
     */
    public ExchangeConnectionMode getConnectionMode() throws ComException {
        ExchangeConnectionMode ExchangeConnectionMode = new ExchangeConnectionMode();
        // The callee writes the connection mode into this wrapper, and its value is read from the
        // wrapper after the call returns.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]
                {ExchangeConnectionMode == null ? PTR_NULL : new Pointer(ExchangeConnectionMode)});
        return ExchangeConnectionMode;
    }

    /**
     Passes a store and a StoreType to the method at vtable slot 32.
     <p/>
     Parameters:
     Store [in] Specifies the store.
     <p/>
     Type [in] Specifies a value from the StoreType enumeration.
     */
    public void setStore(Variant store, StoreType type) throws ComException {
        // The store comes first and the StoreType second, matching the order in the native
        // signature.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {store, type});
    }

    /**
     Returns the Accounts object.
     <p/>
     HRESULT get_Accounts(Accounts FAR* FAR* Accounts);
     */
    public ItemCollection getAccounts() throws ComException {
        ItemCollectionDispatch Accounts = new ItemCollectionDispatch();
        // A fresh collection wrapper is created on each call, so holding an earlier result does
        // not reflect later changes unless the callee's object itself tracks them.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]
                {Accounts == null ? PTR_NULL : new Pointer(Accounts)});
        return Accounts;
    }

    /**
     Returns a String representing the name of the current profile.
     <p/>
     HRESULT get_CurrentProfileName(BSTR FAR* CurrentProfileName);
     */
    public BStr getCurrentProfileName() throws ComException {
        BStr CurrentProfileName = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]
                {CurrentProfileName == null ? PTR_NULL : new Pointer(CurrentProfileName)});
        return CurrentProfileName;
    }

    /**
     Returns the collection of Store objects.
     <p/>
     HRESULT get_Stores(Stores FAR* FAR* Stores);
     */
    public CollectionInterface getStores() throws ComException {
        CollectionDispatch Stores = new CollectionDispatch();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]
                {Stores == null ? PTR_NULL : new Pointer(Stores)});
        return Stores;
    }

    /**
     Returns the SelectNamesDialog object.
     <p/>
     HRESULT get_SelectNamesDialog(SelectNamesDialog FAR* FAR* SelectNamesDialog);
     */
    public MailRecipientsHolder getSelectNamesDialog() throws ComException {
        MailRecipientsDispatch SelectNamesDialog = new MailRecipientsDispatch();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]
                {SelectNamesDialog == null ? PTR_NULL : new Pointer(SelectNamesDialog)});
        return SelectNamesDialog;
    }

    /**
     Passes the showProgressDialog flag to the method at vtable slot 37.
     <p/>
     Parameters:
     showProgressDialog [in] Specifies whether the progress dialog box is shown.
     */
    public void setShowProgress(VariantBool showProgressDialog) throws ComException {
        // This takes a single VariantBool and reads no result back.
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {showProgressDialog});
    }

    /**
     Returns the default Store object.
     <p/>
     HRESULT get_DefaultStore(Store FAR* FAR* defaultStore);
     */
    public IStore getDefaultStore() throws ComException {
        Store DefaultStore = new Store();
        // The default store is filled into a Store wrapper and handed out through the IStore
        // interface.
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]
                {DefaultStore == null ? PTR_NULL : new Pointer(DefaultStore)});
        return DefaultStore;
    }

    /**
     Returns an AddressEntry object corresponding to the entry ID.
     <p/>
     HRESULT GetAddressEntryFromID(BSTR ID, AddressEntry FAR* FAR* AddressEntry);
     <p/>
     Parameters:
     ID [in] Specifies the entry ID.
     <p/>
     Returns:
     AddressEntry [out, retval] Returns an AddressEntry object.
     */
    public AddressEntry getAddressEntryFromID(BStr ID) throws ComException {
        RecipientDispatch2 AddressEntry = new RecipientDispatch2();
        // A null ID is sent as a null pointer. The address entry is received through the trailing
        // out pointer.
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]
                {ID == null ? PTR_NULL : new Const(ID),
                        AddressEntry == null ? PTR_NULL : new Pointer(AddressEntry)});
        return AddressEntry;
    }

    /**
     Returns the global address list.
     */
    public com.evnorex.personal.outlook.api.AddressListInterface getGlobalAddressList() throws ComException {
        OfficeFolder globalAddressList = new OfficeFolder();
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]
                {globalAddressList == null ? PTR_NULL : new Pointer(globalAddressList)});
        return globalAddressList;
    }

    /**
     Returns the Store object corresponding to the Store entry ID.
     <p/>
     HRESULT GetStoreFromID(BSTR ID, Store FAR* FAR* Store);
     <p/>
     Parameters:
     ID [in] Specifies the Store entry ID.
     <p/>
     Returns:
     Store [out, retval] Returns the Store object that matches the specified store entry ID.
     */
    public IStore getStoreFromID(BStr id) throws ComException {
        Store Store = new Store();
        // A null store ID is sent as a null pointer. The Store wrapper receives the result.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]
                {id == null ? PTR_NULL : new Const(id),
                        Store == null ? PTR_NULL : new Pointer(Store)});
        return Store;
    }

    /**
     Returns the Categories object.
     <p/>
     HRESULT get_Categories(Categories FAR* FAR* Categories);
     */
    public CategoriesInterface getCategories() throws ComException {
        Categories Categories = new Categories();
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]
                {Categories == null ? PTR_NULL : new Pointer(Categories)});
        return Categories;
    }

    /**
     Returns a Folder object for a path.
     <p/>
     Parameters:
     Path [in] Specifies the path of the folder.
     <p/>
     Name [in, optional] Specifies the name.
     <p/>
     DownloadAttachments [in, optional] Specifies whether attachments are downloaded.
     <p/>
     UseTTL [in, optional] Specifies whether the Time To Live is used.
     <p/>
     Returns:
     Folder [out, retval] Returns the Folder object.
     */
    public Folder getFolderFromPath(BStr path, Variant name, Variant downloadAttachments, Variant useTTL) throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        // The call takes five entries in order: the path, three optional Variants passed unchanged
        // even when null, and the out pointer last.
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]
                {path == null ? PTR_NULL : new Const(path),
                        name,
                        downloadAttachments,
                        useTTL,
                        Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Returns the item for the specified path.
     <p/>
     Parameters:
     path [in] Specifies the path of the item.
     <p/>
     Returns:
     item [out, retval] Returns the corresponding item.
     */
    public IDispatch getItemFromPath(BStr path) throws ComException {
        IDispatchImpl Item = new IDispatchImpl();
        // A null path is sent as a null pointer. The item's type isn't fixed here, so it comes
        // back as a plain IDispatch.
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]
                {path == null ? PTR_NULL : new Const(path),
                        Item == null ? PTR_NULL : new Pointer(Item)});
        return Item;
    }

    /**
     Returns an AddressBook object for the given context and provider.
     <p/>
     Parameters:
     Context [in] Specifies the context.
     <p/>
     Provider [in] Specifies the provider.
     <p/>
     Returns:
     AddressBook [out, retval] Returns an AddressBook object.
     */
    public AddressBook getAddressBook(Variant context, Variant provider) throws ComException {
        MailItem2 MailItem = new MailItem2();
        // Context and provider go in that order, followed by the out pointer that receives the
        // result.
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]
                {context,
                        provider,
                        MailItem == null ? PTR_NULL : new Pointer(MailItem)});
        return MailItem;
    }

    /**
     Gets the name of the Exchange mailbox server.
     <p/>
     HRESULT get_ExchangeMailboxServerName(BSTR FAR* ExchangeMailboxServerName);
     */
    public BStr getExchangeMailboxServerName() throws ComException {
        BStr ExchangeMailboxServerName = new BStr();
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]
                {ExchangeMailboxServerName == null ? PTR_NULL : new Pointer(ExchangeMailboxServerName)});
        return ExchangeMailboxServerName;
    }

    /**
     Gets the version of the Exchange mailbox server.
     <p/>
     HRESULT get_ExchangeMailboxServerVersion(BSTR FAR* ExchangeMailboxServerVersion);
     */
    public BStr getExchangeMailboxServerVersion() throws ComException {
        BStr ExchangeMailboxServerVersion = new BStr();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]
                {ExchangeMailboxServerVersion == null ? PTR_NULL : new Pointer(ExchangeMailboxServerVersion)});
        return ExchangeMailboxServerVersion;
    }

    /**
     Compares two entry identifiers to see if they represent the same item.
     <p/>
     HRESULT CompareEntryIDs(BSTR FirstEntryID, BSTR SecondEntryID, VARIANT_BOOL FAR* Result);
     <p/>
     Parameters:
     FirstEntryID [in] Indicates the first entry ID.
     <p/>
     SecondEntryID [in] Indicates the second entry ID.
     <p/>
     Returns:
     Result [out, retval] Specifies True if the two entry IDs represent the same item or False if they do not.
     */
    public VariantBool compareEntryIDs(BStr firstEntryID, BStr secondEntryID) throws ComException {
        VariantBool Result = new VariantBool();
        // Because every getter here returns a new wrapper, this native comparison is the way to
        // tell whether two entry IDs name the same item. A null ID on either side is sent as a
        // null pointer.
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]
                {firstEntryID == null ? PTR_NULL : new Const(firstEntryID),
                        secondEntryID == null ? PTR_NULL : new Const(secondEntryID),
                        Result == null ? PTR_NULL : new Pointer(Result)});
        return Result;
    }

    /**
     Gets the Autodiscover XML.
     <p/>
     HRESULT get_AutoDiscoverXml(BSTR FAR* AutoDiscoverXml);
     */
    public BStr getAutoDiscoverXml() throws ComException {
        BStr AutoDiscoverXml = new BStr();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]
                {AutoDiscoverXml == null ? PTR_NULL : new Pointer(AutoDiscoverXml)});
        return AutoDiscoverXml;
    }

    /**
     Gets the Autodiscover connection mode.
     <p/>
     HRESULT get_AutoDiscoverConnectionMode(AutoDiscoverMode FAR* AutoDiscoverConnectionMode);
     */
    public AutoDiscoverMode getAutoDiscoverConnectionMode() throws ComException {
        AutoDiscoverMode AutoDiscoverConnectionMode = new AutoDiscoverMode();
        // The callee writes the mode into this wrapper, and it is read back after the call
        // returns.
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]
                {AutoDiscoverConnectionMode == null ? PTR_NULL : new Pointer(AutoDiscoverConnectionMode)});
        return AutoDiscoverConnectionMode;
    }

    public IID getIID() {
        return iid;
    }

    public Object clone() {
        // Cloning returns a SessionObject, so the copy keeps the typed session getters.
        return new SessionObject(this);
    }
}
