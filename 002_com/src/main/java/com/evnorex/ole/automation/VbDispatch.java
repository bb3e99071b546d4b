package com.evnorex.ole.automation;

import com.evnorex.automation.dispatch.ObjectDispatch;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface VbDispatch extends IDispatch {
    com.evnorex.ole.automation.ExtendedFacade getFacadeValue2() throws ComException;
    com.evnorex.ole.automation.ExtendedFacade invokePair(Variant param, Variant param2) throws ComException;
    com.evnorex.ole.automation.ComOutlookItem invokeTriple(BStr param, Variant param2, Variant param3) throws ComException;
    com.evnorex.ole.automation.ExtendedFacade invokeNamedPair(BStr param, Variant param2) throws ComException;
    void setFacade(com.evnorex.ole.automation.ExtendedFacade param) throws ComException;
    com.evnorex.ole.automation.ExtendedFacade invokeByName(BStr param) throws ComException;
    Int32 getCountValue() throws ComException;
    com.evnorex.ole.automation.ExtendedFacade invokeSingle(Variant param) throws ComException;
    IUnknown getOwner() throws ComException;
    void setFacades(com.evnorex.ole.automation.ExtendedFacade[] param) throws ComException;
    IUnknown getUnknown() throws ComException;
    com.evnorex.ole.automation.ExtendedFacade getItemByVariant(Variant param) throws ComException;
    com.evnorex.ole.automation.ComOutlookItem invokeSixArgs(BStr param, Variant param2, Variant param3, Variant param4, Variant param5, Variant param6) throws ComException;
    com.evnorex.ole.automation.ExtendedFacade getFacadeValue() throws ComException;
    com.evnorex.ole.automation.IWordDocumentExtDispatch getDocumentAt(Int32 param) throws ComException;
    com.evnorex.ole.automation.ObjectDispatch getObjectDispatch() throws ComException;
}
