/*
 * Builds the COM virtual method table for a single view object rather than a collection. After the
 * common getters come parameterless actions (apply, delete, reset, save) and copy. Then come
 * property accessors, mostly getter and setter pairs for language, lock flag, name, XML, filter,
 * icon view type and icon placement. Some getters have no setter here: save option, standard flag,
 * view type and sort fields. Clients call each entry by its slot, so the array order is the
 * interface layout.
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
import com.jniwrapper.win32.com.types.Date;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.IconPlacement;
import com.evnorex.personal.outlook.api.IconViewType;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.CollectionDispatch3;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.SessionObject;

/**
 * Keeps no fields; every entry below is registered once, in the constructor.
 */
public class View2 extends IDispatchVTBL
{
  /**
   * Takes the class metadata and hands it straight to the base table.
   */
  public View2(CoClassMetaInfo metaInfo)
  {
    // The base class must process the metadata before addMembers, so these slots follow the
    // inherited ones.
    super(metaInfo);
    // Each getter has only a Pointer out argument, so its trailing index is 0. Setters take the
    // value directly and return only the HRESULT, so they have no index. copy takes a BStr name
    // and a SaveOption and writes the new OutlookView2 through the Pointer at index 2. goToDate
    // takes a Date and returns nothing. getSortFields hands back a CollectionDispatch3. Inserting
    // or moving an entry shifts every later slot and breaks existing callers.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] {
        new Pointer(new OutlookApplication())}, 0), 
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] {
        new Pointer(new ClassProperty())}, 0), 
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] {
        new Pointer(new SessionObject())}, 0), 
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] {
        new Pointer(new IDispatchImpl())}, 0), 
      new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[0]), 
      new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] { new BStr(), 
        new SaveOption(), new Pointer(new OutlookView2()) }, 2), 
      new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]), 
      new VirtualMethodCallback(this, "reset", new HResult(), new Parameter[0]), 
      new VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]), 
      new VirtualMethodCallback(this, "getLanguage", new HResult(), new Parameter[] {
        new Pointer(new BStr())}, 0), 
      new VirtualMethodCallback(this, "setLanguage", new HResult(), new Parameter[] { 
        new BStr() }), 
      new VirtualMethodCallback(this, "getLockUserChanges", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())}, 0), 
      new VirtualMethodCallback(this, "setLockUserChanges", new HResult(), new Parameter[] { 
        new VariantBool() }), 
      new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] {
        new Pointer(new BStr())}, 0), 
      new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] { 
        new BStr() }), 
      new VirtualMethodCallback(this, "getSaveOption", new HResult(), new Parameter[] {
        new Pointer(new SaveOption())}, 0), 
      new VirtualMethodCallback(this, "getStandard", new HResult(), new Parameter[] {
        new Pointer(new VariantBool())}, 0), 
      new VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[] {
        new Pointer(new ViewType())}, 0), 
      new VirtualMethodCallback(this, "getXML", new HResult(), new Parameter[] {
        new Pointer(new BStr())}, 0), 
      new VirtualMethodCallback(this, "setXML", new HResult(), new Parameter[] { 
        new BStr() }), 
      new VirtualMethodCallback(this, "goToDate", new HResult(), new Parameter[] { 
        new Date() }), 
      new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[] {
        new Pointer(new BStr())}, 0), 
      new VirtualMethodCallback(this, "setFilter", new HResult(), new Parameter[] { 
        new BStr() }), 
      new VirtualMethodCallback(this, "getSortFields", new HResult(), new Parameter[] {
        new Pointer(new CollectionDispatch3())}, 0), 
      new VirtualMethodCallback(this, "getIconViewType", new HResult(), new Parameter[] {
        new Pointer(new IconViewType())}, 0), 
      new VirtualMethodCallback(this, "setIconViewType", new HResult(), new Parameter[] { 
        new IconViewType() }), 
      new VirtualMethodCallback(this, "getIconPlacement", new HResult(), new Parameter[] {
        new Pointer(new IconPlacement())}, 0), 
      new VirtualMethodCallback(this, "setIconPlacement", new HResult(), new Parameter[] { 
        new IconPlacement() }) });
  }
}
