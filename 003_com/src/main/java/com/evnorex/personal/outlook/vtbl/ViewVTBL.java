/*
 * Builds the COM method table for a view object, the largest in this package, with thirty-six
 * entries appended after the IDispatch slots that super supplies from the class metadata. The four
 * shared application, class, session and parent getters come first. Next are the parameterless
 * actions apply, delete, reset and save, along with copy. Property getters and setters for name,
 * language, XML, filter, layout and display options follow, and getters hand back collection and
 * font wrappers. Native callers select a method purely by slot position, so the array order must
 * stay as listed.
 */
package com.evnorex.personal.outlook.vtbl;

import com.jniwrapper.Int32;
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
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.CollectionDispatch3;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.ItemCollection2;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.OutlookView2;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.ViewCollectionImpl;

public class ViewVTBL extends IDispatchVTBL
{
  /**
   * The class keeps no fields of its own. All setup happens in this constructor: super runs first,
   * then one addMembers call adds the view-specific entries.
   */
  public ViewVTBL(CoClassMetaInfo coClass)
  {
    // Java requires super to run first. It sets up the inherited IDispatch part of the table, and
    // the custom entries below are placed after that part.
    super(coClass);
    // Getters pass the index of their Pointer, which is 0 for every entry except copy: its BStr
    // and SaveOption inputs come first, so its OutlookView2 result sits at position 2. The setters
    // and goToDate, which takes a Date, have no out-parameter and no index. Apply, delete, reset
    // and save pass an empty array, so they return only their HResult. The two font getters name
    // Font2Impl by its full package path, and both return through a Pointer to that type.
    addMembers(new VirtualMethodCallback[] {
      new VirtualMethodCallback(this, "getApplication", new HResult(), new Parameter[] { new Pointer(new OutlookApplication()) }, 0),
      new VirtualMethodCallback(this, "getClassProperty", new HResult(), new Parameter[] { new Pointer(new ClassProperty()) }, 0),
      new VirtualMethodCallback(this, "getSession", new HResult(), new Parameter[] { new Pointer(new SessionObject()) }, 0),
      new VirtualMethodCallback(this, "getParent", new HResult(), new Parameter[] { new Pointer(new IDispatchImpl()) }, 0),
      new VirtualMethodCallback(this, "apply", new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, "copy", new HResult(), new Parameter[] { new BStr(), new SaveOption(), new Pointer(
        new OutlookView2()) }, 2),
      new VirtualMethodCallback(this, "delete", new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, "reset", new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, "save", new HResult(), new Parameter[0]),
      new VirtualMethodCallback(this, "getLanguage", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "setLanguage", new HResult(), new Parameter[] { new BStr() }),
      new VirtualMethodCallback(this, "getLockUserChanges", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "setLockUserChanges", new HResult(), new Parameter[] { new VariantBool() }),
      new VirtualMethodCallback(this, "getName", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "setName", new HResult(), new Parameter[] { new BStr() }),
      new VirtualMethodCallback(this, "getSaveOption", new HResult(), new Parameter[] { new Pointer(new SaveOption()) }, 0),
      new VirtualMethodCallback(this, "getStandard", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "getViewType", new HResult(), new Parameter[] { new Pointer(new ViewType()) }, 0),
      new VirtualMethodCallback(this, "getXML", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "setXML", new HResult(), new Parameter[] { new BStr() }),
      new VirtualMethodCallback(this, "goToDate", new HResult(), new Parameter[] { new Date() }),
      new VirtualMethodCallback(this, "getFilter", new HResult(), new Parameter[] { new Pointer(new BStr()) }, 0),
      new VirtualMethodCallback(this, "setFilter", new HResult(), new Parameter[] { new BStr() }),
      new VirtualMethodCallback(this, "getSortFields", new HResult(), new Parameter[] { new Pointer(new CollectionDispatch3()) }, 0),
      new VirtualMethodCallback(this, "getAllowInCellEditing", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "setAllowInCellEditing", new HResult(), new Parameter[] { new VariantBool() }),
      new VirtualMethodCallback(this, "getShowEmptyFields", new HResult(), new Parameter[] { new Pointer(new VariantBool()) }, 0),
      new VirtualMethodCallback(this, "setShowEmptyFields", new HResult(), new Parameter[] { new VariantBool() }),
      new VirtualMethodCallback(this, "getWidth", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "setWidth", new HResult(), new Parameter[] { new Int32() }),
      new VirtualMethodCallback(this, "getMultiLineFieldHeight", new HResult(), new Parameter[] { new Pointer(new Int32()) }, 0),
      new VirtualMethodCallback(this, "setMultiLineFieldHeight", new HResult(), new Parameter[] { new Int32() }),
      new VirtualMethodCallback(this, "getViewFields", new HResult(), new Parameter[] { new Pointer(new ViewCollectionImpl()) }, 0),
      new VirtualMethodCallback(this, "getHeadingsFont", new HResult(), new Parameter[] { new Pointer(new com.evnorex.personal.outlook.Font2Impl()) }, 0),
      new VirtualMethodCallback(this, "getBodyFont", new HResult(), new Parameter[] { new Pointer(new com.evnorex.personal.outlook.Font2Impl()) }, 0),
      new VirtualMethodCallback(this, "getAutoFormatRules", new HResult(), new Parameter[] { new Pointer(new ItemCollection2()) }, 0) });
  }
}
