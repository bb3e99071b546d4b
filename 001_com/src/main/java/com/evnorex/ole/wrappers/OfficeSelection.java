/*
 * Declares an IDispatch-based COM interface. Many of its accessors return the same wrapper types
 * as OfficeDocument's, such as Selection6, FlagsEnumNine, FillEnum and StateEnum, under different
 * names. It adds BStr text reads, Int32 row and column counts, VariantBool flags and a few
 * argument-less void actions. Every method declares ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface OfficeSelection
    extends IDispatch
{
    String  lookupKey = StringDecoder.decryptXorString("");

    /**
     * setBookmarkRef writes this same FillEnum type.
     */
    FillEnum getBookmarkItem() throws ComException;

    /**
     * Pairs by type with setRangeFormatRef.
     */
    StateEnum getRangeFormatItem() throws ComException;

    Date getRevisionDate() throws ComException;

    void setSearchPattern (BStr bstr) throws ComException;

    BStr getSectionName() throws ComException;

    Date getStartTime() throws ComException;

    void setTextValue (BStr bstr) throws ComException;

    /**
     * getViewKindValue returns the same ViewType2 enumeration.
     */
    void setViewKind (ViewType2 viewtype2) throws ComException;

    BStr getRootPath() throws ComException;

    Document4 getRootDocument() throws ComException;

    BStr getOutlineLevelText() throws ComException;

    /**
     * Together with getColumnCount, returns a bare Int32, and neither count has a setter here.
     */
    Int32 getRowCount() throws ComException;

    Int32 getColumnCount() throws ComException;

    /**
     * One of four argument-less void calls, with closeView, updateLinks and flushCache.
     */
    void collapseAll() throws ComException;

    void setIconName (BStr bstr) throws ComException;

    BStr getQueryText() throws ComException;

    VariantBool isSelected() throws ComException;

    FrameDispatch getTableRows() throws ComException;

    BStr getPathName() throws ComException;

    void setSelectable (VariantBool selectable) throws ComException;

    RangeDispatch getCellAt() throws ComException;

    void setCellValue (Variant variant) throws ComException;

    void setBookmarkRef (FillEnum fillenum) throws ComException;

    void closeView() throws ComException;

    Selection3 getFieldRef() throws ComException;

    BStr getInfoText() throws ComException;

    void setOptionFlag (VariantBool optionflag) throws ComException;

    BStr getHintText() throws ComException;

    void setRangeFormatRef (StateEnum stateenum) throws ComException;

    void setRowText (BStr bstr) throws ComException;

    VariantBool isFinal() throws ComException;

    VariantBool isMarked() throws ComException;

    void updateLinks() throws ComException;

    IRangeDispatch getRangeDispatch() throws ComException;

    ApplicationDispatchFull getWindowRef() throws ComException;

    BStr getTitleName() throws ComException;

    void flushCache() throws ComException;

    ComInterfaceFive getHyperlinkRef() throws ComException;

    BStr getAddressText() throws ComException;

    ErrorCodeEnum getListRef() throws ComException;

    ItemDispatch getViewRef() throws ComException;

    /**
     * Array form of findItemRef. Both return a plain IDispatch.
     */
    IDispatch selectItems (Document3[] array) throws ComException;

    VariantBool isLocked() throws ComException;

    ViewType2 getViewKindValue() throws ComException;

    VariantBool isEnabledFlag() throws ComException;

    IDispatch getOwnerObject() throws ComException;

    Selection6 getRangeRef() throws ComException;

    /**
     * Takes a name–value pair, BStr then Variant, in the same shape as
     * OfficeDocument.setNamedProperty.
     */
    void setNamedValue (BStr bstr, Variant variant) throws ComException;

    Selection2 getEventObject() throws ComException;

    void setDescriptionName (BStr bstr) throws ComException;

    void setPrefixText (BStr bstr) throws ComException;

    void setShadingRef (ExportFormat exportformat) throws ComException;

    IUnknown getUnknownRef() throws ComException;

    IDispatch getDocumentRef() throws ComException;

    IDispatch findItemRef (Document3 document3) throws ComException;

    Document6 getDialogRef() throws ComException;

    void setCaptionRef (BStr bstr) throws ComException;

    BStr getSuffixText() throws ComException;

    BStr getNameValue() throws ComException;

    FlagsEnumNine getMacroRef() throws ComException;
}
