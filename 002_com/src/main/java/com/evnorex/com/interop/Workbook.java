/*
 * Declares a COM interface extending Document2, and through it Automation and IDispatch, so a
 * Workbook reference carries all their methods. It adds get and set pairs on Int for left, top,
 * width, height and index, several VariantBool states, and typed enumeration values such as
 * AccessFlags, ConnectionState and WindowState. Every call goes through COM and can throw
 * ComException.
 */
package com.evnorex.com.interop;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Workbook extends Document2
{
    static final String INTERFACE_IDENTIFIER = StringDecryptor.decrypt("");

    /**
     * getApplication returns the typed ScriptDispatch interface, whereas getDocument returns a
     * plain IDispatch.
     */
    ScriptDispatch getApplication() throws ComException;
    AccessFlags getFlags() throws ComException;
    void setIndex(Int index) throws ComException;
    Int getIndex() throws ComException;
    void clearState() throws ComException;
    void setTitle(BStr title) throws ComException;
    void setVisible(VariantBool visible) throws ComException;
    void setDescription(BStr description) throws ComException;
    void setWidth(Int width) throws ComException;
    Int getWidth() throws ComException;
    VariantBool isVisible() throws ComException;
    void setName(BStr name) throws ComException;
    void setEnabled(VariantBool enabled) throws ComException;
    /**
     * applyStyle takes five Variant arguments in a fixed order and returns a Collection2.
     */
    Collection2 applyStyle(Variant variant1,Variant variant2,Variant variant3,Variant variant4,Variant variant5) throws ComException;
    VariantBool isEnabled() throws ComException;
    void setHeight(Int height) throws ComException;
    VariantBool isLocked() throws ComException;
    IDispatch getDocument() throws ComException;
    BStr getCaption() throws ComException;
    /**
     * Position and size have separate Int setters. moveTo instead takes left and top as Variant,
     * so it cannot take the Int values used by setLeft and setTop.
     */
    void setLeft(Int left) throws ComException;
    void setEditable(VariantBool editable) throws ComException;
    Int getHeight() throws ComException;
    ConnectionState getConnectionState() throws ComException;
    Int getTop() throws ComException;
    void refresh() throws ComException;
    Int getLeft() throws ComException;
    Int getOrder() throws ComException;
    void setTop(Int top) throws ComException;
    /**
     * setStyle and getWindowState both use WindowState from the com.evnorex.ole.wrappers package,
     * written fully qualified in each signature.
     */
    void setStyle(com.evnorex.ole.wrappers.WindowState style) throws ComException;
    Int getMode() throws ComException;
    /**
     * setFlags takes an AccessFlags wrapper rather than an int, so wrap the code first, for
     * example new AccessFlags(AccessFlags.FLAG_8).
     */
    void setFlags(AccessFlags flags) throws ComException;
    BStr getKind() throws ComException;
    void moveTo(Variant left,Variant top) throws ComException;
    Int32 getId() throws ComException;
    VariantBool isReadOnly() throws ComException;
    BStr getSubject() throws ComException;
    com.evnorex.ole.wrappers.WindowState getWindowState() throws ComException;
}
