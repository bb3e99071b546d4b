/*
 * Declares the automation interface for a range-like COM object. Several members take or return
 * RangeDispatch3 itself, singly or as arrays, so calls can be chained and combined. Position and
 * movement calls take Variant arguments whose type is chosen by the caller. Every method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface RangeDispatch3
    extends IDispatch
{
    public abstract void setUnderlined(VariantBool underlinedState) throws ComException;

    /**
     * Takes one range and returns another RangeDispatch3, so further calls can be chained on the
     * result; unionAll is the array form.
     */
    public abstract RangeDispatch3 union(RangeDispatch3 range) throws ComException;

    public abstract void setRange(RangeDispatch3 actualRange) throws ComException;

    /**
     * The array counterpart of setRange, passing several ranges in one call.
     */
    public abstract void setRanges(RangeDispatch3[] rangeList) throws ComException;

    public abstract RangeDispatch3 unionAll(RangeDispatch3[] pRng) throws ComException;

    public abstract void setTable(OrientEnum table) throws ComException;

    public abstract VariantBool isEmpty() throws ComException;

    public abstract void setNote(BStr tip) throws ComException;

    public abstract Document5 getOwnerWorkbook() throws ComException;

    public abstract void setAllCaps(VariantBool allCaps) throws ComException;

    public abstract void setItalicRange(VariantBool italicRangeState) throws ComException;

    public abstract void setVisible(VariantBool visible) throws ComException;

    public abstract void setCollapsed(VariantBool collapse) throws ComException;

    public abstract WindowDispatch6 getCharacters() throws ComException;

    public abstract RevisionDispatch getRevision() throws ComException;

    /**
     * Folder is not imported here, so it resolves to the type in this package, not the one
     * DocumentDispatch4 imports.
     */
    public abstract Folder getFormat() throws ComException;

    public abstract OrientEnum getTableLayout() throws ComException;

    public abstract HeaderDispatch getHeader() throws ComException;

    public abstract OfficeConstants getConstants() throws ComException;

    public abstract VariantBool isAtEnd() throws ComException;

    public abstract void delete() throws ComException;

    public abstract void setHighlight(BStr highlightColor) throws ComException;

    public abstract BStr getNote() throws ComException;

    public abstract VariantBool isHidden() throws ComException;

    public abstract SectionDispatch getSection() throws ComException;

    public abstract BStr getSubText() throws ComException;

    public abstract BStr getHighlight() throws ComException;

    public abstract ObjectDispatch getPage() throws ComException;

    public abstract BStr getStyle() throws ComException;

    public abstract void setStyle(BStr style) throws ComException;

    public abstract BStr getTextFormat() throws ComException;

    public abstract RangeDispatch5 getFont() throws ComException;

    public abstract BStr getTitleText() throws ComException;

    public abstract WorkbookDispatch2 getParagraphRange() throws ComException;

    public abstract void setTextValue(BStr object) throws ComException;

    public abstract BStr getText() throws ComException;

    public abstract IDispatch getParentObject() throws ComException;

    public abstract IDispatch getApplication() throws ComException;

    public abstract ISheetHandle getPane() throws ComException;

    public abstract Int32 getLength() throws ComException;

    public abstract VariantBool isBoldRange() throws ComException;

    /**
     * A separate call from collapse, which takes no arguments either.
     */
    public abstract void collapseStart() throws ComException;

    public abstract AnnotationDispatch getAnnotation() throws ComException;

    /**
     * Takes a Variant rather than Int32, so the caller chooses how the item is identified.
     */
    public abstract Application3 getCommentAt(Variant count) throws ComException;

    public abstract IUnknown getUnknown() throws ComException;

    public abstract BStr getLabel() throws ComException;

    public abstract void collapse() throws ComException;

    /**
     * moveBy returns nothing, whereas offset takes the same two Variant arguments and returns a
     * MovedRange.
     */
    public abstract void moveBy(Variant unit, Variant count) throws ComException;

    public abstract MovedRange offset(Variant unit, Variant count) throws ComException;

    /**
     * Passes the text together with a ComEnumMode option and returns a DocumentDispatch3.
     */
    public abstract DocumentDispatch3 insertText(BStr text, ComEnumMode options) throws ComException;

    public abstract BStr getFontName() throws ComException;

    public abstract VariantBool isUnderlinedRange() throws ComException;

    public abstract VariantBool isAtBegin() throws ComException;

    /**
     * Placed last but initialized with the interface; reading it runs the decrypt call once.
     */
    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");
}
