package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DocumentDispatch extends IDispatch {
    String lookupKey = StringDecryptor.decrypt("");

    BStr getTitle() throws ComException;

    IUnknown getParentObject() throws ComException;

    BStr getFullName() throws ComException;

    Int32 getPageCount() throws ComException;

    Int32 getFlags() throws ComException;

    Int32 getVersion() throws ComException;

    BStr getAuthor() throws ComException;

    void setKeywords(BStr bStr) throws ComException;

    Int32 getRevision() throws ComException;

    IUnknown getContainer() throws ComException;

    IDispatch getStyles() throws ComException;

    IComApplication getSection() throws ComException;

    IDispatch getTables() throws ComException;

    void setFlags(Int32 int32) throws ComException;

    Date getCreated() throws ComException;

    void setTitle(BStr bStr) throws ComException;

    BStr getSubject() throws ComException;

    void save() throws ComException;

    Int32 getLineCount() throws ComException;

    void setValue(Variant variant) throws ComException;

    Int32 getLanguage() throws ComException;

    void setName(BStr bStr) throws ComException;

    Date getModified() throws ComException;

    IDispatch getActiveSheet() throws ComException;

    void setItem(Int32 int32, Variant variant) throws ComException;

    Variant getValue() throws ComException;

    Variant getItemValue(Int32 int32) throws ComException;
    public static final String idText =
        StringDecryptor.decryptXorString("");
}
