/*
 * Declares a COM object reached through OwnedObject, with getters and setters for position, size,
 * text, mode, tooltip and category. It adds show/hide, lock/unlock and minimize/maximize/restore
 * actions. Two navigation calls, scrollTo and find, return another WindowAutomation, so calls can
 * be chained. Values cross as JNIWrapper Int, Int32, BStr, Variant and VariantBool, with ModeEnum,
 * FieldType and DocumentObject as typed results.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import unnamed.StringDecryptor;

public interface WindowAutomation extends OwnedObject {
    /**
     * As in the sibling interfaces, the field is static and final by language rule but not a
     * compile-time constant. Reading it initializes WindowAutomation and runs the call once.
     */
    String LOOKUP_KEY = StringDecryptor.decryptXorString("");

    Int getWidth() throws ComException;

    void setTitle(BStr popImageHandle) throws ComException;

    void minimize() throws ComException;

    BStr getCaption() throws ComException;

    BStr getStatusText() throws ComException;

    void maximize() throws ComException;

    void setLeft(Int left) throws ComException;

    Int getTop() throws ComException;

    IDispatch getDocument() throws ComException;

    VariantBool isFullScreen() throws ComException;

    void setCaption(BStr _ALL_CAPS_POP_BITMAP) throws ComException;

    Int getHeight() throws ComException;

    BStr getText() throws ComException;

    void restore() throws ComException;

    BStr getName() throws ComException;

    void setMode(ModeEnum mode) throws ComException;

    ModeEnum getMode() throws ComException;

    void setHeight(Int height) throws ComException;

    void setTag(BStr tag) throws ComException;

    /**
     * Row and column are both passed as Variant, so the caller wraps each coordinate. The result
     * is another WindowAutomation that can feed straight into a further call such as find.
     */
    WindowAutomation scrollTo(Variant rowVariant, Variant columnVariant)
            throws ComException;

    void clear() throws ComException;

    Int getIndex() throws ComException;

    void reset() throws ComException;

    VariantBool isActive() throws ComException;

    void setOrder(Int ty) throws ComException;

    void setVisible(VariantBool showDocuments) throws ComException;

    void setText(BStr text) throws ComException;

    Int getCount() throws ComException;

    void setEnabled(VariantBool enabled) throws ComException;

    DocumentObject getObject() throws ComException;

    void setOffset(Int offset) throws ComException;

    Int getOffset() throws ComException;

    /**
     * Both the inquiry and the flags travel as Variant, so no Java type checks what either one
     * holds before the COM call.
     */
    WindowAutomation find(Variant inquiry, Variant flags) throws ComException;

    BStr getTooltip() throws ComException;

    void setTooltip(BStr tooltip) throws ComException;

    void setHint(BStr hint) throws ComException;

    void show() throws ComException;

    void hide() throws ComException;

    VariantBool isMaximized() throws ComException;

    void setItem(Variant index) throws ComException;

    VariantBool isClosed() throws ComException;

    BStr getPrefix() throws ComException;

    void setReadOnly(VariantBool readOnly) throws ComException;

    void unlock() throws ComException;

    void lock() throws ComException;

    Int getColumn() throws ComException;

    Int32 getRowCount() throws ComException;

    Int getRow() throws ComException;

    BStr getCategory() throws ComException;

    void setCategory(BStr category) throws ComException;

    void flush() throws ComException;

    VariantBool isDirty() throws ComException;

    FieldType getFieldType() throws ComException;

}
