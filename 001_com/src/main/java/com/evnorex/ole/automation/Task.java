package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface Task extends RangeDispatch2 {
    String lookupKey = unnamed.StringDecryptor.decryptXorString("");

    void setValue2(Variant value) throws ComException;

    SheetDispatch getBody() throws ComException;

    void setPriority(Int32 priority) throws ComException;

    DocumentsInterface getOwner() throws ComException;

    void setFolder(EnumerationValues folder) throws ComException;

    void save() throws ComException;

    RangeObject getSection() throws ComException;

    void close() throws ComException;

    BStr getTitle() throws ComException;

    ObjectDispatchB findCursor(Date start, Date end, VariantBool flag) throws ComException;

    DocumentsInterface getAttachment() throws ComException;

    Task getCopy() throws ComException;

    EnumerationValues getFolder() throws ComException;

    VariantBool isComplete() throws ComException;
}
