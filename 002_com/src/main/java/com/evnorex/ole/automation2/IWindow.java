/*
 * Automation interface over IDispatch for a window, exposing view, title, document, selection,
 * panes, active pane and application getters, plus a count and visibility. Each method declares
 * ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IWindow  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  OfficeConstants  getView()  throws  ComException;
  BStr  getTitle()  throws  ComException;
  Document5  getDocument()  throws  ComException;
  ShapeDispatch2  getSelection()  throws  ComException;
  WorkbookDispatch2  getPanes()  throws  ComException;
  Int32  getCount()  throws  ComException;
  IDispatch  getActivePane()  throws  ComException;
  /**
   * The setter takes an Int32, matching the type returned by getCount.
   */
  void  setCount( Int32 index )  throws  ComException;
  void  setVisible( VariantBool visible )  throws  ComException;
  /**
   * Visibility is read and written as VariantBool, where the automation true value is -1.
   */
  VariantBool  isVisible()  throws  ComException;
  ChartType2  getApplication()  throws  ComException;
}
