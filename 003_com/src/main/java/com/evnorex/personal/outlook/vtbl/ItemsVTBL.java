/*
 * Declares the dispatch vtable of a collection: the shared getApplication, getClassProperty,
 * getSession and getParent accessors, then getCount, item, add and remove, each mapped by name to
 * a Java method returning an HResult.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.jniwrapper.win32.com.server.CoInterfaceVTBL.VirtualMethodCallback;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.ItemCollectionImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.SessionObject;

public class ItemsVTBL extends IDispatchVTBL
{
   /**
    * Builds the callbacks once per instance from the coclass metadata. Entry order is slot order,
    * so new methods belong at the end.
    */
   public ItemsVTBL(final CoClassMetaInfo classMetaInfo)
   {
      super(classMetaInfo);
      // item and add end with 1 because their result Pointer follows the input; both hand back an
      // ItemCollectionImpl. remove has no result Pointer, so it gives no index.
      this.addMembers(new VirtualMethodCallback[] {
         new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {new Pointer(new OutlookApplication())}, 0),
         new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {new Pointer(new ClassProperty())}, 0),
         new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {new Pointer(new SessionObject())}, 0),
         new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {new Pointer(new IDispatchImpl())}, 0),
         new VirtualMethodCallback(this, "getCount", new HResult(), new Parameter[] {new Pointer(new Int32())}, 0),
         new VirtualMethodCallback(this, "item", new HResult(), new Parameter[] {new Variant(), new Pointer(new ItemCollectionImpl())}, 1),
         new VirtualMethodCallback(this, "add", new HResult(), new Parameter[] {new IDispatchImpl(), new Pointer(new ItemCollectionImpl())}, 1),
         new VirtualMethodCallback(this, "remove", new HResult(), new Parameter[] {new Variant()})});
   }
}
