/*
 * Defines the COM method table for a search object, appending thirteen entries after the IDispatch
 * slots that super builds from the class metadata. Apart from stop and save, every entry is a
 * getter that returns its value through a Pointer: text as BStr, flags as VariantBool, and the
 * results, table and parent as object wrappers.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.HResult;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.server.IDispatchVTBL;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.server.CoClassMetaInfo;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookFolder;
import com.evnorex.personal.outlook.RecordsetDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.Table;

public class SearchVTBL extends IDispatchVTBL
{
  public SearchVTBL(CoClassMetaInfo coClass)
  {
    super(coClass);
    // stop takes an empty parameter array, so it has no trailing index and reports only its
    // HResult. save takes a BStr input followed by a Pointer to an OutlookFolder, so its index is
    // 1. Across the whole list, the index always equals the out-parameter's position in the array,
    // and the array order is the slot order.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "getIsSynchronous", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "getResults", new HResult(), new Parameter[] { new Pointer(new Table()) }, 0),
      new VirtualMethodCallback(this, "getSearchSubFolders", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "stop", new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, "getTag", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "getScope", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "save", new HResult(), new Parameter[] { new BStr(), new Pointer(new OutlookFolder()) }, 1),
      new VirtualMethodCallback(this, "getTable", new HResult(), new Parameter[] { new Pointer(new RecordsetDispatch()) }, 0) });
  }
}
