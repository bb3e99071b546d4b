/*
 * Declares an IDispatch interface with many getters and setters for text, captions, labels, flags,
 * view mode, format and state flags such as visible, enabled, frozen, locked and checked. It also
 * offers actions such as activate, delete, reset, close and openWindow, plus links to the
 * application, document, parent and file objects. Every call can raise ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.SaveFormat;

public interface Paragraph4 extends IDispatch {

   /**
    * Evaluated once, when the interface is initialized, from StringDecoder's result.
    */
   final String IID = StringDecoder.decryptXorString("");

    void setStyleName(BStr a) throws ComException;

    BStr getText() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    /**
     * Returns ViewModeEnum, the same type setViewMode accepts.
     */
    ViewModeEnum getRange() throws ComException;

    void setLabel(BStr a) throws ComException;

    Document6 getDocument() throws ComException;

    /**
     * getFile, getFileRef and getFileObject all return IFileDispatch.
     */
    IFileDispatch getFile() throws ComException;

    VariantBool isVisible() throws ComException;

    void activate() throws ComException;

    Int32 getCount() throws ComException;

    BStr getName() throws ComException;

    void setViewMode(ViewModeEnum a) throws ComException;

    void setValue(BStr a) throws ComException;

    void delete() throws ComException;

    void setEnabled(VariantBool a) throws ComException;

    /**
     * Takes FlagsEnumEight, the same type getFlags returns.
     */
    void setFlags(FlagsEnumEight a) throws ComException;

    /**
     * Takes a BStr and a SaveFormat and returns an IWindowDispatch2.
     */
    IWindowDispatch2 openWindow(BStr a, SaveFormat b) throws ComException;

    Variant getVariant() throws ComException;

    void setAutoFit(VariantBool a) throws ComException;

    void reset() throws ComException;

    VariantBool isFrozen() throws ComException;

    FlagsEnumEight getFlags() throws ComException;

    void setCaption(BStr a) throws ComException;

    void setHeader(BStr a) throws ComException;

    IDispatch getParent() throws ComException;

    /**
     * Returns SaveFormatEnum2, whereas getSaveFormat returns SaveFormat.
     */
    SaveFormatEnum2 getFormat() throws ComException;

    IDocumentDispatch2 getDocumentDispatch() throws ComException;

    VariantBool isEnabled() throws ComException;

    /**
     * Takes Int32, the same type getCount returns.
     */
    void setIndex(Int32 a) throws ComException;

    BStr getTitle() throws ComException;

    VariantBool isLocked() throws ComException;

    void setDate(Date a) throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    void close() throws ComException;

    void setVisible(VariantBool a) throws ComException;

    IFileDispatch getFileRef() throws ComException;

    BStr getDescription() throws ComException;

    SaveFormat getSaveFormat() throws ComException;

    void setReadOnly(VariantBool a) throws ComException;

    void setPath(BStr a) throws ComException;

    VariantBool isChecked() throws ComException;

    BStr getLabel() throws ComException;

    IFileDispatch getFileObject() throws ComException;

    BStr getIdentifier() throws ComException;
}
