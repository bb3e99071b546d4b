/*
 * Declares the workbook-level automation surface over IDispatch. One group of calls moves to
 * related objects, such as worksheets, sheets, sheet items, charts, styles, documents, the active
 * sheet and fonts, and mostly returns other dispatch interfaces from this package. Ranges can be
 * looked up by format, name, position or address, and all of these return RangeDispatch2. Other
 * calls change the workbook, such as inserting text or cells, adding sheets or objects, renaming,
 * resizing and resetting. Every call declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch.NamedObject;

public interface WorkbookDispatch
    extends IDispatch
{
    public static final String idText =
        StringDecryptor.decryptXorString("");

    public abstract RangeDispatch getWorksheets()
        throws ComException;

    /**
     * getSheet and getSheetItem share this signature, a BStr plus two Variants, and both return
     * ApplicationInterface2.
     */
    public abstract ApplicationInterface2 getSheet(BStr bstr, Variant variant, Variant variant1)
        throws ComException;

    public abstract VariantBool isSaved()
        throws ComException;

    public abstract ApplicationInterface2 getSheetItem(BStr bstr, Variant variant, Variant variant1)
        throws ComException;

    /**
     * Takes sheets as a raw IUnknown array, so no typed wrapper is required for the elements.
     */
    public abstract void addSheets(IUnknown aiunknown[])
        throws ComException;

    /**
     * This and getRangeByName, getRangeByIndex, getRangeByAddress and getRangeWithFormat all
     * return RangeDispatch2. They differ only in their key: a FormatEnum, a BStr name, five
     * Variants, a BStr address with two Variants, or a Variant with a FormatEnum.
     */
    public abstract RangeDispatch2 getRangeByFormat(FormatEnum formatenum)
        throws ComException;

    public abstract RangeDispatch2 getRangeByName(BStr bstr)
        throws ComException;

    /**
     * Looks up by BStr name plus a Variant, while getDocument takes a single Variant; both return
     * DocumentAccessor.
     */
    public abstract DocumentAccessor getDocumentByName(BStr bstr, Variant variant)
        throws ComException;

    /**
     * Two BStr values followed by four Variants, all positional.
     */
    public abstract void insertText(BStr bstr, BStr bstr1, Variant variant, Variant variant1, Variant variant2, Variant variant3)
        throws ComException;

    /**
     * Despite the name, this returns a SheetDispatch3 object rather than a BStr.
     */
    public abstract SheetDispatch3 getPath()
        throws ComException;

    public abstract BStr getName()
        throws ComException;

    /**
     * Takes six positional Variants and returns nothing, so success can only be seen through the
     * absence of ComException.
     */
    public abstract void insertCells(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4, Variant variant5)
        throws ComException;

    /**
     * Compares two BStr values and returns the answer as VariantBool.
     */
    public abstract VariantBool matchNames(BStr bstr, BStr bstr1)
        throws ComException;

    public abstract Profile getStyles()
        throws ComException;

    public abstract BStr getFullName()
        throws ComException;

    /**
     * All five key parts are Variants, so callers must keep the same slot order.
     */
    public abstract RangeDispatch2 getRangeByIndex(Variant variant, Variant variant1, Variant variant2, Variant variant3, Variant variant4)
        throws ComException;

    public abstract Profile getStyleSet()
        throws ComException;

    public abstract BStr getAuthor()
        throws ComException;

    public abstract FieldDispatch getCharts()
        throws ComException;

    public abstract RangeDispatch2 getRangeByAddress(BStr bstr, Variant variant, Variant variant1)
        throws ComException;

    public abstract Profile getStyleByName(BStr bstr, Variant variant)
        throws ComException;

    /**
     * Both sizes are passed as Int32 wrappers.
     */
    public abstract void resize(Int32 int32, Int32 int321)
        throws ComException;

    /**
     * Returns DateDispatchB, which offers item lookup by name or index.
     */
    public abstract DateDispatchB getSheets()
        throws ComException;

    public abstract void setName(BStr bstr)
        throws ComException;

    /**
     * Paired with setContainer, and both handle the container as a plain IUnknown.
     */
    public abstract IUnknown getContainer()
        throws ComException;

    public abstract BStr getTitle()
        throws ComException;

    public abstract void reset()
        throws ComException;

    public abstract RangeDispatch2 getRangeWithFormat(Variant variant, FormatEnum formatenum)
        throws ComException;

    /**
     * Returns a NamedObject from another package, built from a BStr followed by four Variants.
     */
    public abstract NamedObject addObject(BStr bstr, Variant variant, Variant variant1, Variant variant2, Variant variant3)
        throws ComException;

    public abstract LevelEnum2 getBuiltinProps()
        throws ComException;

    /**
     * The VariantBool flag travels alongside the name; its effect is decided by the
     * implementation.
     */
    public abstract ApplicationInterface2 lookupSheet(BStr bstr, VariantBool variantbool)
        throws ComException;

    public abstract DocumentAccessor getDocument(Variant variant)
        throws ComException;

    public abstract ShapeDispatch3 getActiveSheet()
        throws ComException;

    public abstract void setContainer(IUnknown iunknown)
        throws ComException;

    /**
     * Takes a BStr name plus a Variant and returns FontDispatch, the same type RangeDispatch uses
     * for its ranges.
     */
    public abstract FontDispatch getFont(BStr bstr, Variant variant)
        throws ComException;

    /**
     * Takes two BStr values and returns nothing.
     */
    public abstract void renameSheet(BStr bstr, BStr bstr1)
        throws ComException;
}
