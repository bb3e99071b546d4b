package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;

public interface DispatchStringInterface extends IDispatch {
    BStr getText() throws ComException;
    void setText(BStr arg1) throws ComException;
    IDispatch getParentDispatch() throws ComException;
    void refresh() throws ComException;
    BStr getCaption() throws ComException;
    void setCaption(BStr arg1) throws ComException;
    BStr getContent() throws ComException;
    void setContent(BStr arg1) throws ComException;
}
