/*
 * Wide automation interface over IDispatch whose accessors return wrapper objects for related
 * parts: root and child dispatches, document, window, pane, shape, comments, folder, application
 * and collection. Window states can be read by index through getStateAt or through fixed ordinal
 * getters. Every method is a getter, takes no input except getStateAt, and declares ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.wrappers.WindowState;
import com.evnorex.ole.automation.DocumentDispatch2;

public interface IRibbon  extends  IDispatch
{
  String  ID = StringDecryptor.decrypt( "");
  
  PDispatch  getRoot()  throws  ComException;
  /**
   * This is the only method here with a parameter; the index is an automation Int32.
   */
  WindowState  getStateAt( Int32 index )  throws  ComException;
  /**
   * The ordinal getters from first to eleventh all return WindowState. getEleventhState is
   * declared further down, after getCount.
   */
  WindowState  getFirstState()  throws  ComException;
  WindowState  getSecondState()  throws  ComException;
  WindowState  getThirdState()  throws  ComException;
  WindowState  getFourthState()  throws  ComException;
  WindowState  getFifthState()  throws  ComException;
  WindowState  getSixthState()  throws  ComException;
  WindowState  getSeventhState()  throws  ComException;
  WindowState  getEighthState()  throws  ComException;
  WindowState  getNinthState()  throws  ComException;
  WindowState  getTenthState()  throws  ComException;
  DocumentDispatch2  getDocumentDispatch()  throws  ComException;
  Window2  getWindow2()  throws  ComException;
  PDispatch  getChildDispatch()  throws  ComException;
  CommentDispatch  getComment()  throws  ComException;
  IDispatch  getDispatch()  throws  ComException;
  Document5  getItems()  throws  ComException;
  Int32  getCount()  throws  ComException;
  WindowState  getEleventhState()  throws  ComException;
  Pane3  getPane()  throws  ComException;
  WindowDispatch3  getWindowDispatch()  throws  ComException;
  ShapeInterface  getShape()  throws  ComException;
  /**
   * Four getters, getAddin through getAddin4, share the Addin2 return type and differ only by
   * name.
   */
  Addin2  getAddin()  throws  ComException;
  Addin2  getAddin2()  throws  ComException;
  Addin2  getAddin3()  throws  ComException;
  Addin2  getAddin4()  throws  ComException;
  Application  getApplication()  throws  ComException;
  OfficeConstants  getCollection()  throws  ComException;
  IFolder  getFolder()  throws  ComException;
  CommentDispatch  getComments()  throws  ComException;
}
