package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Outlook type-library interface; the classes of com.evnorex.personal.outlook implement it.
 */
public interface Folder extends IDispatch {
    Application getApplication() throws ComException;
    ClassProperty getObjectClass() throws ComException;
    Session getSession() throws ComException;
    IDispatch getParent() throws ComException;
    DefaultItemType getDefaultItemType() throws ComException;
    BStr getDefaultMessageClass() throws ComException;
    BStr getDescription() throws ComException;
    void setDescription(BStr Description) throws ComException;
    BStr getEntryID() throws ComException;
    com.evnorex.personal.outlook.api.Folders getFolders() throws ComException;
    ActionsImpl getItems() throws ComException;
    BStr getName() throws ComException;
    void setName(BStr Name) throws ComException;
    BStr getStoreID() throws ComException;
    Int32 getUnReadItemCount() throws ComException;
    Folder copyFolder(Folder DestinationFolder) throws ComException;
    void delete() throws ComException;
    void show() throws ComException;
    ExplorerBase getExplorer(Variant DisplayMode) throws ComException;
    void moveFolder(Folder DestinationFolder) throws ComException;
    IDispatch getUserPermissions() throws ComException;
    VariantBool isWebViewOn() throws ComException;
    void setWebViewOn(VariantBool WebViewOn) throws ComException;
    BStr getWebViewURL() throws ComException;
    void setWebViewURL(BStr WebViewURL) throws ComException;
    VariantBool isWebViewAllowNavigation() throws ComException;
    void setWebViewAllowNavigation(VariantBool WebViewAllowNavigation) throws ComException;
    void refresh() throws ComException;
    BStr getAddressBookName() throws ComException;
    void setAddressBookName(BStr AddressBookName) throws ComException;
    VariantBool isShowAsOutlookAB() throws ComException;
    void setShowAsOutlookAB(VariantBool ShowAsOutlookAB) throws ComException;
    BStr getFolderPath() throws ComException;
    void renameFolder(Variant fNoUI, Variant Name) throws ComException;
    VariantBool isInAppFolderSyncObject() throws ComException;
    void setInAppFolderSyncObject(VariantBool InAppFolderSyncObject) throws ComException;
    View4 getCurrentView() throws ComException;
    VariantBool isCustomViewsOnly() throws ComException;
    void setCustomViewsOnly(VariantBool CustomViewsOnly) throws ComException;
    ViewCollectionInterface getViews() throws ComException;
    IUnknown getMapiObject() throws ComException;
    BStr getFullFolderPath() throws ComException;
    VariantBool isSharePointFolder() throws ComException;
    ShowItemCountValue getShowItemCount() throws ComException;
    void setShowItemCount(ShowItemCountValue ShowItemCount) throws ComException;
    IStore getStore() throws ComException;
    MailItemInterface getStorageItem(BStr StorageIdentifier, StorageIdentifierKind StorageIdentifierType) throws ComException;
    Recordset getTable(Variant Filter, Variant TableContents) throws ComException;
    PropertyAccessor2 getPropertyAccessor() throws ComException;
    CalendarFilterInterface getExporter() throws ComException;
    CustomPropertyCollectionInterface getUserDefinedProperties() throws ComException;
}
