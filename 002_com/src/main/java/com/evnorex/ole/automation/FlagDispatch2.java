package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FlagDispatch2 extends IDispatch {
    String lookupKey = StringDecryptor.decrypt("");

    VariantBool setEnabled(VariantBool variantBool) throws ComException;

    void disable() throws ComException;

    EntryDispatch findEntry(ComEnumCommand comEnumCommand) throws ComException;

    VariantBool setVisible(VariantBool variantBool) throws ComException;

    EntryDispatch getSelection() throws ComException;

    VariantBool setLocked(VariantBool variantBool) throws ComException;

    void lock() throws ComException;
}
