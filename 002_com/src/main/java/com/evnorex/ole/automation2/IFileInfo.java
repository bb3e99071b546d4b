/*
 * COM dispatch interface that reads a count and fetches ObjectDispatch entries by Variant key,
 * with access to the parent and application objects. All members declare ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public abstract interface IFileInfo extends IDispatch
{
  public static final String GUID_STRING = StringDecryptor.decrypt("");

  public abstract Int32 getCount() throws ComException;


  public abstract ObjectDispatch getObject(Variant paramVariant) throws ComException;


  public abstract WorkbookDispatch2 getApplication() throws ComException;

  public abstract IDispatch getParent() throws ComException;

    /**
     * Written without modifiers and with a fully qualified return type, yet in an interface it is
     * public and abstract like the other members.
     */
    com.evnorex.ole.automation2.CollectionObject getDocumentStream() throws ComException;

    Document5 getSelection() throws ComException;
}
