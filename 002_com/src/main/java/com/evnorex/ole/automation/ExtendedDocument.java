/*
 * Extends Document2 with members for fields, groups, revision, row count and file name. It also
 * adds ways to attach event sinks with OptionEnumA options and to read a Window2 by Int32 index.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface ExtendedDocument extends Document2 {
    static final String IID = StringDecoder.decrypt("");

    IRange2 getGroups() throws ComException;

    void writeRecord(BStr first, BStr second, BStr third) throws ComException;

    void close(Variant value) throws ComException;

    IRange2 getFields() throws ComException;

    /**
     * attachSinks takes an array of IDispatch sinks that all share one OptionEnumA, while
     * attachSink below takes a single sink.
     */
    void attachSinks(IDispatch[] sinks, OptionEnumA options) throws ComException;

    Int32 getRevision() throws ComException;

    BStr getFileName() throws ComException;

    void setScale(Int32 value) throws ComException;

    void attachSink(IDispatch sink, OptionEnumA options) throws ComException;

    void setTopic(BStr value) throws ComException;

    void setTarget(Variant value) throws ComException;

    Int32 getRowCount() throws ComException;

    /**
     * The index is an Int32, so values above 2147483647 cannot be passed.
     */
    Window2 getRangeAt(Int32 index) throws ComException;

    void setIndex(Int32 value) throws ComException;

}
