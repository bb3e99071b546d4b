package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IMenu  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  Document5  getSheet()  throws  ComException;
  VariantBool  isEnabled()  throws  ComException;
  OfficeConstants  getFont()  throws  ComException;
  IDispatch  getParent()  throws  ComException;
  BStr  getCaption()  throws  ComException;

    WorkbookDispatch2 getRange() throws ComException;

    void setName(BStr value) throws ComException;

    void setLocked(VariantBool value) throws ComException;

    ComEnumErrorCode getItems() throws ComException;
}
