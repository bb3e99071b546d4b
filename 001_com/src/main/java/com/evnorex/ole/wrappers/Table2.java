/*
 * Declares an IDispatch interface for a table-style object. It reads and sets caption, name,
 * title, value, rows, index and state flags, offers actions such as activate, select, refresh and
 * reset, and leads to file, form, document, source and item objects. Every member can throw
 * ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;
import com.evnorex.ole.automation2.SaveFormat;
import com.evnorex.automation.dispatch2.DispatchCollection;

public interface Table2 extends IDispatch {

   /**
    * Evaluated once, when the interface is initialized, from StringDecoder's result.
    */
   final String IID = StringDecoder.decryptXorString("");

    void setAutoFit(VariantBool a) throws ComException;

    VariantBool isFrozen() throws ComException;

    BStr getCaption() throws ComException;

    void activate() throws ComException;

    /**
     * Takes a BStr and a SaveFormat and returns IWindowDispatch2.
     */
    IWindowDispatch2 openWindow(BStr a, SaveFormat b) throws ComException;

    void setCaption(BStr a) throws ComException;

    IDocumentDispatch2 getDocumentDispatch() throws ComException;

    void select() throws ComException;

    VariantBool isVisible() throws ComException;

    void setName(BStr a) throws ComException;

    BStr getText() throws ComException;

    /**
     * getRows returns Int32 and setRows accepts it; getColumns has no matching setter here.
     */
    Int32 getRows() throws ComException;

    Int32 getColumns() throws ComException;

    void refresh() throws ComException;

    /**
     * Returns SaveFormatEnum2, whereas getSaveFormat returns SaveFormat.
     */
    SaveFormatEnum2 getFormat() throws ComException;

    void setRows(Int32 a) throws ComException;

    IFileDispatch getFile() throws ComException;

    IDispatch getSource() throws ComException;

    void setEnabled(VariantBool a) throws ComException;

    void setIndex(Int32 a) throws ComException;

    Document6 getDocument() throws ComException;

    VariantBool isReady() throws ComException;

    void setTitle(BStr a) throws ComException;

    void reset() throws ComException;

    /**
     * Returns a DispatchCollection rather than a typed array.
     */
    DispatchCollection getItems() throws ComException;

    ApplicationDispatchFull getApplication() throws ComException;

    void setDate(Date a) throws ComException;

    void setLocked(VariantBool a) throws ComException;

    IFormDispatch getForm() throws ComException;

    BStr getValue() throws ComException;

    ErrorCodeEnum getErrorCode() throws ComException;

    VariantBool isEmpty() throws ComException;

    /**
     * getFile and getFileRef both return IFileDispatch.
     */
    IFileDispatch getFileRef() throws ComException;

    BStr getName() throws ComException;

    void setValue(BStr a) throws ComException;

    SaveFormat getSaveFormat() throws ComException;
}
