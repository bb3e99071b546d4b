/*
 * Declares COM automation calls that exchange JNIWrapper wrappers (BStr, Int32, Variant,
 * VariantBool, Date) instead of Java types, and each call can fail with ComException. Several
 * operations come in pairs, one taking a single IUnknown and one taking an IUnknown array, such as
 * removeItem and removeItems. A change to one member of such a pair usually needs the same change
 * to the other. Results are mostly other typed dispatch wrappers from this package.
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
import unnamed.StringDecryptor;

public interface ApplicationDispatch4 extends IDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    /**
     * Array counterpart of getValueAt. Both take a trailing Int32 argument.
     */
    Variant findItems(IUnknown[] pDispatch, Int32 fixed) throws ComException;

    IUnknown getOwner() throws ComException;

    BStr getNameOf(Variant id) throws ComException;

    RecipientDispatch openItem(BStr id) throws ComException;

    ObjectModel addItem(BStr id, VariantBool delayRender, Int32 fixed) throws ComException;

    VariantBool isMatch(BStr id, BStr resId) throws ComException;

    TaskDispatch lookupBy(BStr id, Variant str, Variant fixed) throws ComException;

    Variant getValueAt(IUnknown pDispatch, Int32 fixed) throws ComException;

    /**
     * indexOfItem and indexOfItems share every argument after the first: an Int32, a Variant and a
     * VariantBool.
     */
    Int32 indexOfItem(IUnknown dispatch, Int32 fixed, Variant str, VariantBool delayRender)
        throws ComException;

    void removeItem(IUnknown dispatch) throws ComException;

    /**
     * addDays and toLocalDate both take and return the COM Date wrapper, not java.util.Date.
     */
    Date addDays(Date time) throws ComException;

    TaskDispatch findByName(BStr id, Variant fixed) throws ComException;

    BStr getSubject() throws ComException;

    void removeItems(IUnknown[] pDispatch) throws ComException;

    BStr formatText(BStr id) throws ComException;

    PropertyInterface getItemAt(IUnknown pDispatch, Int32 fixed) throws ComException;

    void refresh() throws ComException;

    ComValueAccessor getFilteredItem(IUnknown pDispatch, VariantBool delayRender) throws ComException;

    Date toLocalDate(Date time) throws ComException;

    BStr getPath() throws ComException;

    /**
     * countMatches and countMatchesIn differ only in taking one IUnknown or an array of them.
     */
    Int32 countMatches(IUnknown dispatch, BStr id, Variant fixed, VariantBool delayRender)
        throws ComException;

    PropertyInterface getItemsAt(IUnknown[] dispatch, Int32 fixed) throws ComException;

    ComValueAccessor getFilteredItems(IUnknown[] pDispatch, VariantBool fixed) throws ComException;

    void setSize(Int32 pixels, Int32 points) throws ComException;

    Int32 countMatchesIn(IUnknown[] pDispatch, BStr id, Variant fixed, VariantBool delayRender)
        throws ComException;

    BStr getName() throws ComException;

    TaskDispatch lookupFlag(BStr id, VariantBool num) throws ComException;

    Int32 indexOfItems(IUnknown[] pDispatch, Int32 fixed, Variant str, VariantBool delayRender)
        throws ComException;

    void setTitle(BStr id) throws ComException;

    void setPath(BStr id) throws ComException;

    /**
     * Takes nine Variant arguments in fixed positional order and returns an ApplicationDispatch2
     * wrapper. Every call has to pass all nine positions.
     */
    ApplicationDispatch2 invokeAll(Variant arg1, Variant arg2, Variant arg3, Variant arg4,
                                   Variant arg5, Variant arg6, Variant arg7, Variant arg8,
                                   Variant arg9) throws ComException;

    void setName(BStr id) throws ComException;

    Variant getValueOf(BStr id) throws ComException;

    BStr getText() throws ComException;


}
