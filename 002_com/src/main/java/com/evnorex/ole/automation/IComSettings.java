/*
 * Dispatch interface extending Document2 with a wide set of settings accessors: BStr text fields,
 * Date stamps, Int32 weight, zoom and field count, and VariantBool state flags. Some values are
 * only read, such as getUpdatedOn and getSubtitle. Others are only written, such as setHidden,
 * setZoom and setPinned. Aliases are handled as PrinterObject values, either singly or as arrays.
 * Policy, rule and entry values use their own types: SortOrder2, ViewModes and ApplicationState.
 * Every method declares ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface IComSettings extends Document2 {

    String LIB_KEY = unnamed.StringDecryptor.decrypt("");
    BStr getOwnerName() throws ComException;

    Date getUpdatedOn() throws ComException;

    BStr getPrefix() throws ComException;

    /**
     * Takes the same ApplicationState type that getSettingsEntry returns.
     */
    void removeEntry(ApplicationState args) throws ComException;

    VariantBool isInherited() throws ComException;

    Int32 getWeight() throws ComException;

    SortOrder2 getPolicy() throws ComException;

    void setLabel2(BStr bstr) throws ComException;

    /**
     * Takes an array of PrinterObject. addAlias adds a single one, and removeAliases takes an
     * array again.
     */
    void setAliases(PrinterObject[] args) throws ComException;

    VariantBool isVerified() throws ComException;

    void setShared(VariantBool args) throws ComException;

    BStr getSubtitle() throws ComException;

    void setPrefix(BStr bstr) throws ComException;

    ApplicationState getSettingsEntry() throws ComException;

    void setDueDate2(Date args) throws ComException;

    void addAlias(PrinterObject apm_alias) throws ComException;

    /**
     * The ViewModes argument has the same type that getRule returns.
     */
    void removeRule(ViewModes args) throws ComException;

    VariantBool isRevoked() throws ComException;

    void setAllowEdit(VariantBool args) throws ComException;

    ViewFacade getContainer() throws ComException;

    void setHidden(VariantBool args) throws ComException;

    void setEndDate(Date args) throws ComException;

    Date getStartDate() throws ComException;

    BStr getNote() throws ComException;

    VariantBool isShared() throws ComException;

    VariantBool isEncrypted() throws ComException;

    PrinterObject getSecondaryAlias() throws ComException;

    /**
     * The lookup takes a ComAlignmentEnumeration first, then two Variants, and returns a
     * FolderHandle.
     */
    FolderHandle lookupField(ComAlignmentEnumeration args, Variant args0, Variant args1) throws ComException;

     Date getAccessedOn() throws ComException;

    PrinterObject getPrimaryAlias() throws ComException;

    BStr getOwnerTitle() throws ComException;

    void clearSettings() throws ComException;

    void setTagText(BStr bstr) throws ComException;

    Int32 getFieldCount() throws ComException;

    VariantBool isLocked2() throws ComException;

     Date getExpiresOn() throws ComException;

    /**
     * Zoom is write-only here, while weight has both a getter and a setter as Int32.
     */
    void setZoom(Int32 args) throws ComException;

    PosEnumeration getRuleSet() throws ComException;

     BStr getCategoryText() throws ComException;

    void setExpiresOn(Date args) throws ComException;

    BStr getTitleText() throws ComException;

    void setArchived(VariantBool args) throws ComException;

    void setStartDate(Date args) throws ComException;

    Date getEndDate() throws ComException;

    void setPinned(VariantBool args) throws ComException;

    BStr getSourceName() throws ComException;

    void setModifiedOn(Date args) throws ComException;

    VariantBool isDefault2() throws ComException;

    /**
     * setNote2 writes a note, but the matching read is getNote, not a getNote2.
     */
    void setNote2(BStr bstr) throws ComException;

    void setDateStamp(Date args) throws ComException;

    BStr getDisplayName() throws ComException;

    void setWeight(Int32 args) throws ComException;

    void setDisplayName(BStr bstr) throws ComException;

    ComPaneState getChildSet() throws ComException;

    void setTagsEnabled(VariantBool args) throws ComException;

    void setInherited(VariantBool args) throws ComException;

    BStr getSourceVersion() throws ComException;

    void setPrimaryAlias(PrinterObject args) throws ComException;

    void setCreatedOn(Date args) throws ComException;

     BStr getDescription2() throws ComException;

    BStr getTagText() throws ComException;

    void setOwnerTitle(BStr bstr) throws ComException;

    /**
     * Paired with getPolicy, so a policy can be read and written back as the same SortOrder2 type.
     */
    void setPolicy(SortOrder2 value) throws ComException;

    void removeAliases(PrinterObject[] args) throws ComException;

    Date getModifiedOn() throws ComException;

    void setSourceName(BStr sourceName) throws ComException;

    ViewModes getRule() throws ComException;

    void setTitleText(BStr bstr) throws ComException;

    void setCategoryText(BStr bstr) throws ComException;

     Date getCreatedOn() throws ComException;

    VariantBool isArchived() throws ComException;

    void setDescription2(BStr bstr) throws ComException;

    void setOwnerName(BStr bstr) throws ComException;
}
