package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IDispatchSheet extends IDispatch {
    void clearContents() throws ComException;
    ChartDispatch getRange() throws ComException;
    VariantBool isHidden2() throws ComException;
    void setVisible(VariantBool _param) throws ComException;
    VariantBool isLocked() throws ComException;
    void setLocked2(VariantBool _param) throws ComException;
    BStr getCodeName() throws ComException;
    VariantBool isEnabled() throws ComException;
    VariantBool isProtected() throws ComException;
    EnumerationValues getSource() throws ComException;
    void select() throws ComException;
    CollectionDispatch2 getCells2() throws ComException;
    void setTarget(EnumerationValues _param) throws ComException;
}
