package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; its wrapper in the automation dispatch package calls the slots.
 */
public interface DocumentDispatch2 extends IDispatch {

    OfficeConstants getConstants() throws ComException;

    Document5 getRange() throws ComException;

    IDispatch getParent() throws ComException;

    VariantBool isSaved() throws ComException;

    void setSaved(VariantBool value) throws ComException;

    ValueEnumA getTable() throws ComException;

    ChartObjectDispatch getItem() throws ComException;

    void addItem(ChartObjectDispatch value) throws ComException;

    void addItems(ChartObjectDispatch[] values) throws ComException;

    WorkbookDispatch2 getProperties() throws ComException;
}
