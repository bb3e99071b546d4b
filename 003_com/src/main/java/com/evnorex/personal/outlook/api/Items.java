package com.evnorex.personal.outlook.api;

import com.jniwrapper.win32.automation.IDispatch;
import com.evnorex.personal.outlook.Columns;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

/**
 * Outlook type-library interface; the classes of com.evnorex.personal.outlook implement it.
 */
public interface Items extends IDispatch {
    Application getApplication() throws ComException;
    ClassProperty getParentClass() throws ComException;
    Session getSession() throws ComException;
    IDispatch getParent() throws ComException;
    Int32 getCount() throws ComException;
    IDispatch getItem(Variant Index) throws ComException;
    IUnknown getTable() throws ComException;
    VariantBool getIncludeRecurrences() throws ComException;
    void setIncludeRecurrences(VariantBool IncludeRecurrences) throws ComException;
    IDispatch getItemByType(Variant Type) throws ComException;
    IDispatch find(BStr Filter) throws ComException;
    IDispatch getFirst() throws ComException;
    IDispatch getLast() throws ComException;
    IDispatch getNext() throws ComException;
    IDispatch getPrevious() throws ComException;
    IDispatch findNext() throws ComException;
    void remove(Int32 Index) throws ComException;
    void resetColumns() throws ComException;
    Items restrict(BStr Filter) throws ComException;
    void setColumns(BStr Columns) throws ComException;
    void sort(BStr Property, Variant Descending) throws ComException;
}
