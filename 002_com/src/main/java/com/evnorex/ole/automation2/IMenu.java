package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IMenu  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  Application  getRange()  throws  ComException;
  ItemList  getSheet()  throws  ComException;
  VariantBool  isEnabled()  throws  ComException;
  Ribbon  getItems()  throws  ComException;
  void  setCaption( BStr caption )  throws  ComException;
  CollectionObject  getFont()  throws  ComException;
  IDispatch  getParent()  throws  ComException;
  void  setEnabled( VariantBool enabled )  throws  ComException;
  BStr  getCaption()  throws  ComException;
}
