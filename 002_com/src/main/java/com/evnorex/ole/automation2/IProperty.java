/*
 * Automation interface over IDispatch that exposes parent, style, value, count and range
 * accessors, plus indexed item lookup that returns a ChartObject. Each method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.evnorex.com.interop.ChartObject;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.automation.dispatch2.Versions;

public interface IProperty  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  IDispatch  getParent()  throws  ComException;
  Document5  getStyle()  throws  ComException;
  OfficeConstants  getValue()  throws  ComException;
  Int32  getCount()  throws  ComException;

    /**
     * The index is a Variant rather than an Int32, so its runtime type is chosen by the caller.
     */
    ChartObject getItem(Variant index) throws ComException;

    WorkbookDispatch2 getRange() throws ComException;
}
