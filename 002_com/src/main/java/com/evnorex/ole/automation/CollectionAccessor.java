/*
 * Declares an IDispatch-based automation interface for a collection held on the COM side. Its
 * members add, remove, clear, look up and search items, and read or set its name, path and title.
 * Items are passed as IUnknown references, singly or in arrays. Lookups return further automation
 * interfaces such as IStatusBar, IComApplication, IDocument, ItemCollection and DocumentFacade.
 * Arguments and results use JNIWrapper automation types, and every member may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface CollectionAccessor extends IDispatch {

    /**
     * Interface identifier, computed once at class initialisation by StringDecoder.decrypt.
     */
    public static final String IID = StringDecoder.decrypt("");

    public void addItems(IUnknown[] items) throws ComException;

    public BStr getPath() throws ComException;

    public void setPath(BStr path) throws ComException;

    /**
     * Array form of openItem: takes several IUnknown items and one VariantBool option, and returns
     * an IIntegerValue.
     */
    public IIntegerValue openItems(IUnknown[] items, VariantBool item) throws ComException;

    public Int32 indexOf(IUnknown unknown, BStr pattern, Variant comparison, VariantBool matchcase) throws ComException;

    public void setName(BStr name) throws ComException;

    public Variant getProperty(BStr prop) throws ComException;

    public VariantBool matches(BStr item, BStr pattern) throws ComException;

    /**
     * Takes a single IUnknown, whereas getItems takes an array. Both take an Int32 index and both
     * return an IStatusBar.
     */
    public IStatusBar getItemAt(IUnknown unknown, Int32 index) throws ComException;

    public Variant getValues(IUnknown[] values, Int32 index) throws ComException;

    public BStr getName() throws ComException;

    public void setTitle(BStr title) throws ComException;

    public IComApplication findBy(BStr item, VariantBool val) throws ComException;

    public IStatusBar getItems(IUnknown[] unknowns, Int32 index) throws ComException;

    public void clear() throws ComException;

    public IComApplication findAll(BStr item, Variant val) throws ComException;

    public Date toDate(Date date) throws ComException;

    public Int32 countMatches(IUnknown[] unknowns, BStr pattern, Variant group, VariantBool someother) throws ComException;

    /**
     * Java requires all nine Variant arguments, so a caller with no value for a slot must still
     * pass a Variant object in that position.
     */
    public IDocument configure(Variant group, Variant id1, Variant id2, Variant val1, Variant val2, Variant val3, Variant val4, Variant val5, Variant val6) throws ComException;

    public void remove(IUnknown unknown) throws ComException;

    public BStr getTitle() throws ComException;

    public ItemCollection search(BStr pattern, VariantBool exrpession, Int32 typeId) throws ComException;

    public Int32 indexOfFrom(IUnknown[] unknowns, Int32 index, Variant val2, VariantBool val) throws ComException;

    public Int32 indexOfItem(IUnknown unknown, Int32 index, Variant val, VariantBool val2) throws ComException;

    public IComApplication findFirst(BStr pattern, Variant val, Variant val2) throws ComException;

    public Date adjustDate(Date date) throws ComException;

    public BStr getDescription() throws ComException;

    public Variant getValueAt(IUnknown unknown, Int32 value) throws ComException;

    public BStr toText(Variant variant) throws ComException;

    public void resize(Int32 w, Int32 h) throws ComException;

    public DocumentFacade lookup(BStr filepath) throws ComException;

    public IUnknown getUnknown() throws ComException;

    public BStr formatName(BStr name) throws ComException;

    public IIntegerValue openItem(IUnknown unknown, VariantBool val) throws ComException;
}
