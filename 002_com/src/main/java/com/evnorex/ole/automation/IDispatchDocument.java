package com.evnorex.ole.automation;

import com.jniwrapper.Int;
import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;

public interface IDispatchDocument extends IDispatch {
    void setMode(Int32 _lps) throws ComException;
    IDispatch getItemByName(BStr _bstrURL) throws ComException;
    Int getSize() throws ComException;
    Variant getValue() throws ComException;
    void addItem(com.jniwrapper.win32.automation.types.Variant _value, com.jniwrapper.win32.automation.types.Variant _pos) throws ComException;
    Int32 getFlags() throws ComException;
    void setPosition(Int _lPos) throws ComException;
    void setIndex(Int _index) throws ComException;
    void setCount(Int32 _param) throws ComException;
    Int32 getCount() throws ComException;
    void setItems(com.jniwrapper.win32.com.IUnknown[] _param) throws ComException;
    com.jniwrapper.win32.com.IUnknown getUnknown() throws ComException;
    void refresh() throws ComException;
    void update() throws ComException;
    void setOwner(com.jniwrapper.win32.com.IUnknown _param) throws ComException;
    void removeItem(com.jniwrapper.win32.automation.types.Variant _Item) throws ComException;
    void activate() throws ComException;
    Variant getVariant() throws ComException;
    Variant getItemAt(Int32 _Index) throws ComException;
    void save() throws ComException;
    com.evnorex.ole.automation.WindowDispatch5 getParent() throws ComException;
}
