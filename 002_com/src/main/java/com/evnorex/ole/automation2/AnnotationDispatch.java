package com.evnorex.ole.automation2;

import com.evnorex.ole.wrappers.Document;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; the wrappers pass it on as a typed pointer.
 */
public interface AnnotationDispatch extends IDispatch {

    Document5 getDocument() throws ComException;

    WorkbookDispatch2 getWorkbook() throws ComException;

    IDispatch getValidationErrors() throws ComException;

    IDispatch getNavigationMap(BStr _spreadsheet) throws ComException;

    IDispatch getItem(Variant _index) throws ComException;

    void execute() throws ComException;

    IDispatch getUser() throws ComException;

    void setFlag(VariantBool _row) throws ComException;

    Int32 getCount() throws ComException;

    OfficeConstants getOfficeConstants() throws ComException;

    IDispatch getKey() throws ComException;

    void put(BStr _key, Variant _value) throws ComException;

    IDispatch getParent() throws ComException;

    IDispatch getShare(Variant _share) throws ComException;

    VariantBool getFlag() throws ComException;

    void remove(BStr _key) throws ComException;

    Document getChild(BStr _key) throws ComException;

    IDispatch getTarget() throws ComException;

    void setValue(Int32 value) throws ComException;

    IUnknown getComObject() throws ComException;

    IDispatch getNode() throws ComException;
}
