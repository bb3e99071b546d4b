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
  
  CollectionObject  getView()  throws  ComException;
  BStr  getTitle()  throws  ComException;
  ItemList  getDocument()  throws  ComException;
  LineFormat  getSelection()  throws  ComException;
  Application  getPanes()  throws  ComException;
  Int32  getCount()  throws  ComException;
  IDispatch  getActivePane()  throws  ComException;
  void  setIndex( Int32 index )  throws  ComException;
  void  setVisible( VariantBool visible )  throws  ComException;
  VariantBool  isVisible()  throws  ComException;
  TextFrameObject  getApplication()  throws  ComException;
}
