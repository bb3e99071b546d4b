package com.evnorex.platform.win32.automation.api;

import com.evnorex.ole.automation.IComApplication;
import com.evnorex.ole.automation.IDocument;
import com.evnorex.ole.automation.IDocumentItem;
import com.evnorex.ole.automation.IIntegerValue;
import com.evnorex.ole.automation.IStatusBar;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;

/**
 * COM automation interface; AutomationDispatch is its wrapper.
 */
public interface IAutomation extends IDispatch
{
    void setPath(BStr path) throws ComException;

    IDocument lookup(BStr keyword) throws ComException;

    Int32 indexOfItem(IUnknown unknown, Int32 startIndex, Variant item, VariantBool caseSensitive) throws ComException;

    BStr toText(Variant value) throws ComException;

    BStr getName() throws ComException;

    void clear() throws ComException;

    void setName(BStr name) throws ComException;

    BStr getDescription() throws ComException;

    VariantBool matches(BStr text, BStr pattern) throws ComException;

    Int32 indexOfFrom(IUnknown[] unknowns, Int32 startIndex, Variant item, VariantBool caseSensitive) throws ComException;

    Variant getValues(IUnknown[] unknowns, Int32 index) throws ComException;

    BStr formatName(BStr value) throws ComException;

    IComApplication findAll(BStr keyword, Variant pool) throws ComException;

    void setTitle(BStr text) throws ComException;

    void remove(IUnknown unknown) throws ComException;

    IUnknown getUnknown() throws ComException;

    void resize(Int32 width, Int32 height) throws ComException;

    IStatusBar getItemAt(IUnknown unknown, Int32 index) throws ComException;

    Int32 countMatches(IUnknown[] unknowns, BStr pattern, Variant item, VariantBool ret) throws ComException;

    IConfiguration configure(Variant target, Variant typeName, Variant data, Variant background, Variant bind, Variant url, Variant tag, Variant ret, Variant document) throws ComException;

    Int32 indexOf(IUnknown unknown, BStr pattern, Variant after, VariantBool ret) throws ComException;

    Date adjustDate(Date value) throws ComException;

    IIntegerValue openItem(IUnknown unknown, VariantBool async) throws ComException;

    BStr getPath() throws ComException;

    IDocumentItem search(BStr pattern, VariantBool regex, Int32 maxCount) throws ComException;

    Variant getProperty(BStr name) throws ComException;

    IComApplication findFirst(BStr keyword, Variant pool, Variant pool2) throws ComException;

    IStatusBar getItems(IUnknown[] unknowns, Int32 idMin) throws ComException;

    Date toDate(Date date) throws ComException;

    Variant getValueAt(IUnknown unknown, Int32 index) throws ComException;

    BStr getTitle() throws ComException;

    void addItems(IUnknown[] array) throws ComException;

    IComApplication findBy(BStr keyword, VariantBool exact) throws ComException;

    IIntegerValue openItems(IUnknown[] unknowns, VariantBool async) throws ComException;
}
