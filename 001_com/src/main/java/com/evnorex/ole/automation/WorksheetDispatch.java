/*
 * Declares a dispatch interface of parameterless actions, such as start, stop, open, save, close,
 * reset, clearAll and activate, plus typed accessors, each able to fail with ComException. Index,
 * visible, caption, label and enabled have both a getter and a setter. Top, height and column
 * width are only written, while left, count, row count and protected are only read.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.comwrap.option.IntParam;
import unnamed.StringDecryptor;

public interface WorksheetDispatch extends IDispatch {
    String TYPE_NAME = StringDecryptor.decryptXorString("");

    void start() throws ComException;

    void stop() throws ComException;

    void setIndex(Int32 index) throws ComException;

    Int32 getCount() throws ComException;

    Int32 getRowCount() throws ComException;

    VariantBool isVisible() throws ComException;

    void setColumnWidth(Int32 width) throws ComException;

    void clearAll() throws ComException;

    Int32 getLeft() throws ComException;

    void activate() throws ComException;

    VariantBool isProtected() throws ComException;

    void setTop(Int32 top) throws ComException;

    BStr getCaption() throws ComException;

    BStr getLabel() throws ComException;

    VariantBool isEnabled() throws ComException;

    void reset() throws ComException;

    void save() throws ComException;

    void setHeight(Int32 height) throws ComException;

    void close() throws ComException;

    /**
     * getSheetInfo returns the IntParam type from the comwrap option package, not a JNIWrapper
     * Int32.
     */
    IntParam getSheetInfo() throws ComException;

    void setVisible(VariantBool enable) throws ComException;

    Int32 getIndex() throws ComException;

    void setCaption(BStr text) throws ComException;

    void setLabel(BStr id) throws ComException;

    void setEnabled(VariantBool enable) throws ComException;

    void open() throws ComException;


}
