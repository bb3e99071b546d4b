/*
 * Declares the typed Automation interface for a group object. It reads the group's name, title,
 * count and flags, writes its name, visibility and enablement, and offers actions that add items,
 * clear the group or delete it. Every member can fail with ComException, and related objects come
 * back as other dispatch interfaces of this package.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface GroupDispatch extends IDispatch {

    /**
     * Resolved once by StringDecryptor.decrypt when the interface is initialized.
     */
    public static final String GROUP_NAME = StringDecryptor.decrypt("");

    public abstract Int32 getGroupCount() throws ComException;

    public abstract OfficeConstants getGroupCollection() throws ComException;

    public abstract BStr getGroupName() throws ComException;

    /**
     * isGroupVisible and setGroupVisible both use VariantBool, where Automation true is -1, so a
     * value read can be passed straight back.
     */
    public abstract VariantBool isGroupVisible() throws ComException;

    public abstract void setGroupVisible(VariantBool value) throws ComException;

    /**
     * Adds several dispatch objects under one BStr name; addGroupItem is the single-object form
     * with the same name argument.
     */
    public abstract void addGroupItems(IDispatch[] items, BStr name) throws ComException;

    public abstract void clearGroup() throws ComException;

    public abstract void setGroupEnabled(VariantBool value) throws ComException;

    public abstract void setGroupName(BStr value) throws ComException;

    public abstract IComSheet getGroupSheet() throws ComException;

    public abstract VariantBool isGroupEnabled() throws ComException;

    public abstract void addGroupItem(IDispatch item, BStr name) throws ComException;

    public abstract WorkbookDispatch2 getGroupWorkbook() throws ComException;

    public abstract IDispatch getGroupParent() throws ComException;

    public abstract GroupInfo getGroupInfo() throws ComException;

    public abstract IDispatch getGroupApplication() throws ComException;

    public abstract IDispatch getGroupOwner() throws ComException;

    public abstract VariantBool isGroupLocked() throws ComException;

    public abstract BStr getGroupDescription() throws ComException;

    public abstract void deleteGroup() throws ComException;

    public abstract Document5 getGroupItems() throws ComException;

    public abstract BStr getGroupTitle() throws ComException;
}
