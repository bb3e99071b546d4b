/*
 * Extends Bookmark with an IItemList and two lookups, by ComEnumCommand or first item, that return
 * Bookmark, the same type this interface extends.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation2.Bookmark;

public abstract interface ItemContainer extends Bookmark
{
  public static final String IID = StringDecryptor.decrypt("");

  public abstract IItemList getList()
    throws ComException;

  public abstract Bookmark getItem(ComEnumCommand paramComEnumCommand)
    throws ComException;

  public abstract Bookmark getFirstItem()
    throws ComException;
}
