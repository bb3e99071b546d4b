package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

import com.jniwrapper.win32.automation.IDispatch;

/**
 * A COM dispatch interface of the Office type library; its wrapper in the automation dispatch package calls the slots.
 */
public interface RangeDispatch2 extends IDispatch {

    WorkbookDispatch2 getProperties() throws ComException;

    OfficeConstants getFormat() throws ComException;

    Document5 getSection() throws ComException;

    IDispatch getApplication() throws ComException;

    Int32 getCount() throws ComException;

    IComDocument findText(Variant findText) throws ComException;

    IComDocument replaceText(BStr replaceText, ComEnumToggle text) throws ComException;

    void insertValue(Variant value) throws ComException;

    void setValue(Variant value) throws ComException;

    VariantBool isEmpty() throws ComException;

    void setVisible(VariantBool value) throws ComException;
}
