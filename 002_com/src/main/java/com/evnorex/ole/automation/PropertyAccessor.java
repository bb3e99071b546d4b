package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.BorderStyle;

public interface PropertyAccessor extends Document2 {
    String lookupKey = StringDecryptor.decrypt("");

    Int32 getPageBreak() throws ComException;

    void setFormat(BorderStyle borderStyle) throws ComException;

    void setHeight(Int32 int32) throws ComException;

    void setDepth2(Int32 int32) throws ComException;

    Int32 getTotalCount() throws ComException;

    Int32 getMaxCount() throws ComException;

    BorderStyle getOwnerFormat() throws ComException;

    void setHeader(Int32 int32) throws ComException;

    Int32 getValueBase() throws ComException;

    void setAlignment(Int32 int32) throws ComException;
}
