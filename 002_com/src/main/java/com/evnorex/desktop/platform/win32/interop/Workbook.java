package com.evnorex.desktop.platform.win32.interop;

import com.evnorex.com.interop.AccessFlags;
import com.evnorex.com.interop.ConnectionState;
import com.evnorex.com.interop.ScriptDispatch;
import com.evnorex.ole.wrappers.WindowState;
import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.evnorex.ole.automation.DocumentCollection;

/**
 * COM automation interface; Workbook is its wrapper.
 */
public interface Workbook extends IDispatch
{
    BStr getSubject() throws ComException;

    Int32 getId() throws ComException;

    Int getWidth() throws ComException;

    VariantBool isLocked() throws ComException;

    void setVisible(VariantBool guard) throws ComException;

    Int getOrder() throws ComException;

    void setEnabled(VariantBool visible) throws ComException;

    void setStyle(WindowState state) throws ComException;

    void setHeight(Int width) throws ComException;

    void clearState() throws ComException;

    void setDescription(BStr caption) throws ComException;

    Int getIndex() throws ComException;

    void setEditable(VariantBool visible) throws ComException;

    void moveTo(Variant toParagraph, Variant toCharacter) throws ComException;

    void setWidth(Int width) throws ComException;

    VariantBool isVisible() throws ComException;

    void setTitle(BStr caption) throws ComException;

    void setIndex(Int index) throws ComException;

    Int getHeight() throws ComException;

    DocumentCollection applyStyle(Variant action, Variant rtColumn, Variant columnSpec, Variant pageNumber, Variant repeatNumber) throws ComException;

    BStr getKind() throws ComException;

    WindowState getWindowState() throws ComException;

    Int getLeft() throws ComException;

    ConnectionState getConnectionState() throws ComException;

    void setTop(Int width) throws ComException;

    Int getMode() throws ComException;

    void setFlags(AccessFlags value) throws ComException;

    ScriptDispatch getApplication() throws ComException;

    void refresh() throws ComException;

    BStr getCaption() throws ComException;

    VariantBool isReadOnly() throws ComException;

    void setLeft(Int width) throws ComException;

    VariantBool isEnabled() throws ComException;

    AccessFlags getFlags() throws ComException;

    void setName(BStr caption) throws ComException;

    Int getTop() throws ComException;

    IDispatch getDocument() throws ComException;
}
