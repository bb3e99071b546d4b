/*
 * Declares an IComToggle extension that reads a Document2 item and adds Document2 items, either
 * one at a time or as an array.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

@SuppressWarnings("all")
public interface DocumentCollection extends IComToggle {
  String interfaceId = StringDecoder.decrypt("");

  void addItem(Document2 a0) throws ComException;

  Document2 getItem() throws ComException;

  void addItems(Document2[] a0) throws ComException;
}
