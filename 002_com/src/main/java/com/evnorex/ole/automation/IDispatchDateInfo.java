package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;

public interface IDispatchDateInfo extends IDispatch {
    com.jniwrapper.win32.automation.types.BStr getTitle() throws ComException;
    com.evnorex.ole.automation.ObjectKind getOwner() throws ComException;
    Date getDate() throws ComException;
    com.evnorex.ole.automation.RangeDispatch2 getCollection() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getPath() throws ComException;
    com.jniwrapper.win32.automation.types.BStr getName() throws ComException;
}
