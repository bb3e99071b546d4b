package com.evnorex.ole.automation.bridge.api;

import com.evnorex.ole.automation.CommandTarget;
import com.evnorex.ole.automation.ItemSet;
import com.evnorex.ole.automation.ModeEnumB;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;

public interface IShapeDispatch extends IDispatch {
    BStr getBstrValue() throws ComException;
    VariantBool getFlag() throws ComException;
    VariantBool getFourthFlag() throws ComException;
    VariantBool getThirdFlag() throws ComException;
    VariantBool getSecondFlag() throws ComException;
    CommandTarget getCommandTarget() throws ComException;
    ItemSet getItemSet() throws ComException;
    ModeEnumB getMode() throws ComException;
    void reset() throws ComException;
    void clearValue() throws ComException;
    void setFlag(VariantBool bArg) throws ComException;
    void setSecondFlag(VariantBool bArg) throws ComException;
    void setMode(ModeEnumB baArg) throws ComException;
}
