/*
 * Creates or queries IItemList references backed by the ItemList wrapper. createRunning builds the
 * object from the static identifier in the given context and runs it. queryFrom binds an existing
 * object's interface into a fresh wrapper. The other members copy the holder or return the shared
 * identifier.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.CoClass;
import com.jniwrapper.win32.com.types.IID;
import com.jniwrapper.win32.ole.OleFunctions;

public final class ItemListCoClass extends CoClass
{
  /**
   * Static identifier built once at class load; every holder reports this same object.
   */
  public static final CLSID createCLSID = CLSID.create(unnamed.StringDecoder.decode(""));

  public ItemListCoClass(ItemListCoClass other)
  {
    super(other);
  }

  @Override
  public Object clone()
  {
    // Uses the copy constructor rather than Object.clone, so the result has this exact type.
    ItemListCoClass copy = new ItemListCoClass(this);
    return copy;
  }

  public ItemListCoClass()
  {
  }

  public static IItemList createRunning(ClsCtx clsCtx)
    throws ComException
  {
    com.evnorex.automation.dispatch.ItemList instance = new com.evnorex.automation.dispatch.ItemList(createCLSID, clsCtx);
    // Runs the new object before returning it, after construction has succeeded.
    OleFunctions.oleRun(instance);
    return instance;
  }

  public CLSID getCLSID()
  {
    CLSID clsid = createCLSID;
    return clsid;
  }

  public static IItemList queryFrom(IUnknown unknown)
    throws ComException
  {
    com.evnorex.automation.dispatch.ItemList instance = new com.evnorex.automation.dispatch.ItemList();
    IID iid = instance.getIID();
    // The blank ItemList receives the pointer; a null unknown throws NullPointerException.
    unknown.queryInterface(iid, instance);
    return instance;
  }
}
