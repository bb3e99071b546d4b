package com.evnorex.ole.automation;

import com.evnorex.ole.automation.IWorkbookDispatch2;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface DispatchWorkbookInterface extends IDispatch {
    void addItems(IUnknown[] iUnknowns) throws ComException;
    IWordDocumentExtDispatch findItem(BStr bStr, Variant variant, Variant variant2) throws ComException;
    VariantBool isSaved() throws ComException;
    IWordDocumentExtDispatch createItem(Variant variant, Variant variant2, Variant variant3, Variant variant4, Variant variant5) throws ComException;
    BStr getWindowTitle() throws ComException;
    ComWindowOps getContainer() throws ComException;
    ComStatusEnumeration getSettings() throws ComException;
    IPageSetup2 getAuthor() throws ComException;
    DateDispatch2 getCalc() throws ComException;
    void setFieldValue(BStr bStr, BStr bStr2) throws ComException;
    void deleteByName(BStr bStr) throws ComException;
    void sendMessage(BStr bStr, BStr bStr2, Variant variant, Variant variant2, Variant variant3, Variant variant4) throws ComException;
    IWorkbookDispatch2 getView(Variant variant) throws ComException;
    void apply(Variant variant, Variant variant2, Variant variant3, Variant variant4, Variant variant5, Variant variant6) throws ComException;
    TextRange getSheetsCollection() throws ComException;
    IRange lookupByName(BStr bStr, Variant variant) throws ComException;
    BStr getFullName() throws ComException;
    Window2 getSaved() throws ComException;
    VariantBool hasValue(BStr bStr, BStr bStr2) throws ComException;
    VbDispatch getCells() throws ComException;
    ComOutlookItem findRecipient(BStr bStr, Variant variant, Variant variant2, Variant variant3, Variant variant4) throws ComException;
    IWordDocumentExtDispatch createFromTemplate(Variant variant, ComFlagsEnumeration comFlagsEnumeration) throws ComException;
    IWordDocumentExtDispatch getItemByName(BStr bStr) throws ComException;
    IWordDocumentExtDispatch getItemByKey(ComFlagsEnumeration comFlagsEnumeration) throws ComException;
    Document2 getRule(BStr bStr, VariantBool variantBool) throws ComException;
    IWorkbookDispatch2 getViewByName(BStr bStr, Variant variant) throws ComException;
    void addItem(IUnknown iUnknown) throws ComException;
    BStr getMacros() throws ComException;
    IUnknown getActiveSheet() throws ComException;
    Document2 getRuleByName(BStr bStr, Variant variant, Variant variant2) throws ComException;
    Window2 getContainerWindow() throws ComException;
    void refresh() throws ComException;
    void resize(Int32 width, Int32 height) throws ComException;
    BStr getPathName() throws ComException;
    Window2 getItemsByName(BStr bStr, Variant variant) throws ComException;
    Document2 getRuleByCondition(BStr bStr, Variant variant, Variant variant2) throws ComException;
}
