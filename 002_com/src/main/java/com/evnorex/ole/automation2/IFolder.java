/*
 * Automation interface over IDispatch for folder-like navigation: items, count, expansion state,
 * owner, sub-folders, parent, root and store. The getters return wrapper types and the setters
 * take them, with ComException declared on each method.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface IFolder  extends  IDispatch
{
  /**
   * Implicitly static and final, so computed once at interface initialisation.
   */
  String  ID = StringDecryptor.decrypt( "");
  
  OfficeConstants  getItems()  throws  ComException;
  Document5  getCount()  throws  ComException;
  VariantBool  isExpanded()  throws  ComException;
  void  setExpanded( VariantBool expanded )  throws  ComException;
  IDispatch  getOwner()  throws  ComException;

    ViewKind getFolders() throws ComException;

    WorkbookDispatch2 getParentFolder() throws ComException;

    void setRoot(ViewKind value) throws ComException;

    ValueEnumA getStore() throws ComException;
}
