/*
 * Automation interface over IDispatch for a menu, exposing range, sheet, items, font, parent and
 * caption getters together with name and lock setters. Boolean state travels as VariantBool and
 * text as BStr.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IMenu  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  WorkbookDispatch2  getRange()  throws  ComException;
  Document5  getSheet()  throws  ComException;
  VariantBool  isEnabled()  throws  ComException;
  ComEnumErrorCode  getItems()  throws  ComException;
  /**
   * The text is passed as BStr, the automation string type: length-prefixed wide characters.
   */
  void  setName( BStr caption )  throws  ComException;
  OfficeConstants  getFont()  throws  ComException;
  IDispatch  getParent()  throws  ComException;
  /**
   * VariantBool follows the automation convention in which true is -1, not 1.
   */
  void  setLocked( VariantBool enabled )  throws  ComException;
  BStr  getCaption()  throws  ComException;
}
