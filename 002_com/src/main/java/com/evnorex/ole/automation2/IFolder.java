package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IFolder  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  Application  getParentFolder()  throws  ComException;
  OfficeConstants  getItems()  throws  ComException;
  void  setOptions( LayoutOptions options )  throws  ComException;
  LayoutOptions  getFolders()  throws  ComException;
  Document5  getCount()  throws  ComException;
  VariantBool  isExpanded()  throws  ComException;
  void  setExpanded( VariantBool expanded )  throws  ComException;
  IDispatch  getOwner()  throws  ComException;
  ItemRoot  getStore()  throws  ComException;
}
