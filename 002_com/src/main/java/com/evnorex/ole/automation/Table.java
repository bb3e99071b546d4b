/*
 * Declares an IDispatch-based automation interface that hands out IWindow objects. An Int32 index
 * value can be set and read, getItemAt and findItem each return an IWindow for an Int32 argument,
 * and open takes a caption and three Variant options. It also offers release, getUnknown and
 * getCollection, and every member may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import unnamed.StringDecoder;

public interface Table extends  IDispatch {
    public final static String IID = StringDecoder.decrypt("");

    public void setIndexValue(Int32 iv) throws ComException;

    public Int32 getIndexValue() throws ComException;

    public void release() throws ComException;

    public IWindow open(BStr caption, Variant group, Variant occurence, Variant mode) throws ComException;

    public IUnknown getUnknown() throws ComException;

    public IWindow getItemAt(Int32 index) throws ComException;

    public IWindow findItem(Int32 pattern) throws ComException;

    public AutomationBase getCollection() throws ComException;

}
