/*
 * Declares an IDispatch-based automation interface for an object with text properties (title,
 * author, subject, heading, summary), header, footer, table layout, units and visibility, plus a
 * refresh call and getters for parent, owner, application, settings, items and range.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ReportDispatch extends IDispatch {
    String libraryId = StringDecryptor.decryptXorString("");

    BStr getTitle() throws ComException;

    /**
     * Header and footer use different types, PropertyFlags and OrientationFlags, each matched by
     * its own setter.
     */
    PropertyFlags getHeader() throws ComException;

    void setUnits(Units value) throws ComException;

    ErrorCodeEnum getRange() throws ComException;

    Document6 getItems() throws ComException;

    OrientationFlags getFooter() throws ComException;

    /**
     * Returns a Units value, the type setUnits takes, whereas getOwner and getApplication return
     * IDispatch.
     */
    Units getParent() throws ComException;

    ApplicationDispatchFull getSettings() throws ComException;

    IDispatch getOwner() throws ComException;

    void setAuthor(BStr value) throws ComException;

    void setSubject(BStr value) throws ComException;

    LayoutMode getTable() throws ComException;

    void setHeading(BStr value) throws ComException;

    BStr getSummary() throws ComException;

    IDispatch getApplication() throws ComException;

    void setHeader(PropertyFlags value) throws ComException;

    void setFooter(OrientationFlags value) throws ComException;

    void setTable(LayoutMode value) throws ComException;

    void setVisible(VariantBool value) throws ComException;

    VariantBool isVisible() throws ComException;

    /**
     * Takes no arguments; a failure surfaces only as ComException.
     */
    void refresh() throws ComException;

    BStr getAuthor() throws ComException;
}
