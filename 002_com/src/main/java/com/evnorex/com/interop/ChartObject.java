/*
 * Declares the Java signatures of a COM dispatch interface: property getters and setters over
 * VariantBool, BStr and Int values, and calls that take Variant arguments and return other
 * interface types such as Workbook and Collection2. Each method can fail with ComException, and
 * how a call reaches COM is left to the implementing class.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface ChartObject extends BaseDispatch {
    String INTERFACE_IDENTIFIER = unnamed.StringDecryptor.decrypt("");

    VariantBool isVisible() throws ComException;

    IUnknown getStorage() throws ComException;

    Int findIndex(Int param0, BStr param1) throws ComException;

    VariantBool isSaved() throws ComException;

    IDispatch getDispatch() throws ComException;

    /**
     * Takes five Variant arguments, one more than openWorkbook, createCollection and getScript.
     */
    Workbook getWorkbook(Variant param0, Variant param1, Variant param2, Variant param3, Variant param4) throws ComException;

    VariantBool isReadOnly() throws ComException;

    VariantBool isProtected() throws ComException;

    /**
     * The only member returning a raw Pointer instead of a wrapped COM type; it takes a string and
     * two Int values.
     */
    Pointer getHandle(BStr param0, Int param1, Int param2) throws ComException;

    BStr getValue(BStr param) throws ComException;

    BStr getItemName(BStr param) throws ComException;

    void setVisible(VariantBool param) throws ComException;

    ParseMode getMode() throws ComException;

    void setLocked(VariantBool param) throws ComException;

    void setEnabled(VariantBool param) throws ComException;

    Int getFlags() throws ComException;

    VariantBool isNamed(BStr param) throws ComException;

    /**
     * Returns Collection2, whose own selectRange and filter return Collection2 again, so results
     * can be narrowed in a chain of calls.
     */
    Collection2 createCollection(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException;

    void setAutoSave(VariantBool param) throws ComException;

    void setSaved(VariantBool param) throws ComException;

    VariantBool isEmpty() throws ComException;

    Int getItemIndex(Int param0, BStr param1) throws ComException;

    void setDirty(VariantBool param) throws ComException;

    VariantBool isOpen() throws ComException;

    Workbook openWorkbook(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException;

    /**
     * findItems and findAll take a BStr array next to an Int, where findIndex and getItemIndex
     * take a single BStr.
     */
    Int findItems(Int param0, BStr[] param1) throws ComException;

    void setReadOnly(VariantBool param) throws ComException;

    void setMode(ParseMode param) throws ComException;

    ScriptDispatch getScript(Variant param0, Variant param1, Variant param2, Variant param3) throws ComException;

    VariantBool hasItem(BStr param) throws ComException;

    VariantBool hasKey(BStr param) throws ComException;

    Int findAll(Int param0, BStr[] param1) throws ComException;

    Workbook getWorkbookAt(Variant param) throws ComException;

    Workbook getActive() throws ComException;

    Collection2 getCollection() throws ComException;

    void setName(BStr param) throws ComException;

    void reset() throws ComException;

    BStr getNamed(BStr param) throws ComException;

    VariantBool isRunning() throws ComException;
}
