/*
 * Drives a COM view object, under the View interface, through fixed virtual-table slots 7 to 42.
 * The four commands apply, reload, reset and restore take no arguments and send an empty parameter
 * array. Property reads fill a new holder through a pointer. Writes send a VariantBool, Int32 or
 * Date by value, while string writes wrap the BStr in Const and send PTR_NULL for null. Several
 * reads return sub-objects, such as sort fields, view fields, fonts and formatting rules, in
 * dedicated wrapper classes. saveAs mixes both styles: it sends a name and a save option and
 * receives a view through an out-pointer.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.AutoFormatRules;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionInterface2;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.View;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewFields;
import com.evnorex.personal.outlook.api.ViewType;

public class ViewImpl extends IDispatchImpl implements View
{
   /**
    * GUID string of the native interface; interfaceId holds its parsed form, and getIID returns
    * that.
    */
   public static final String INTERFACE_IDENTIFIER = "{00063098-0000-0000-C000-000000000046}";

   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Creates an unattached wrapper; other classes' getters fill such instances through a pointer.
    */
   public ViewImpl()
   {
      super();
   }

   protected ViewImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   public ViewImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   /**
    * Creates a new COM object of the given class in the given context and wraps it.
    */
   public ViewImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   /**
    * pUnkOuter is the aggregating outer object and is passed through with the class id and
    * context.
    */
   public ViewImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public Application getApplication() throws ComException
   {
      ApplicationImpl value = new ApplicationImpl();
      // Slot 7 follows the seven IUnknown and IDispatch entries. Each slot index here must match
      // the native interface layout, so renumbering or reordering calls would invoke different
      // methods.
      invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public ClassProperty getObjectClass() throws ComException
   {
      ClassProperty value = new ClassProperty();
      invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public Session getSession() throws ComException
   {
      SessionImpl value = new SessionImpl();
      invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public IDispatch getParent() throws ComException
   {
      IDispatchImpl value = new IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void apply() throws ComException
   {
      // An empty array, not null, is passed; reload, reset and restore follow the same pattern at
      // slots 13, 14 and 15.
      Parameter[] parameters = new Parameter[0];
      invokeStandardVirtualMethod(11, (byte)2, parameters);
   }

   public View4 saveAs(BStr name, SaveOption displayType) throws ComException
   {
      OutlookView2 value = new OutlookView2();
      // Arguments go in native order: the name, the display type by value, then the out-pointer. A
      // null name becomes PTR_NULL. The filled OutlookView2 is returned as a View4 and is a
      // separate Java object from this view.
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {name == null ? PTR_NULL :
                                                                new Const(name),
                                                                displayType,
                                                                value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void reload() throws ComException
   {
      Parameter[] parameters = new Parameter[0];
      invokeStandardVirtualMethod(13, (byte)2, parameters);
   }

   public void reset() throws ComException
   {
      Parameter[] parameters = new Parameter[0];
      invokeStandardVirtualMethod(14, (byte)2, parameters);
   }

   public void restore() throws ComException
   {
      Parameter[] parameters = new Parameter[0];
      invokeStandardVirtualMethod(15, (byte)2, parameters);
   }

   public BStr getLanguage() throws ComException
   {
      BStr value = new BStr();
      // A new BStr is allocated on each call for the native side to fill, so earlier results are
      // not overwritten.
      invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setLanguage(BStr pVal) throws ComException
   {
      // For example, setLanguage(null) sends PTR_NULL at slot 17 instead of a Const-wrapped
      // string.
      invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {pVal == null ? PTR_NULL :
                                                                new Const(pVal)});
   }

   public VariantBool getLockUserChanges() throws ComException
   {
      VariantBool value = new VariantBool();
      invokeStandardVirtualMethod(18, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setLockUserChanges(VariantBool pVal) throws ComException
   {
      // The VariantBool goes by value; getLockUserChanges at slot 18 reads the same property back.
      invokeStandardVirtualMethod(19, (byte)2, new Parameter[] {pVal});
   }

   public BStr getName() throws ComException
   {
      BStr value = new BStr();
      invokeStandardVirtualMethod(20, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setName(BStr pVal) throws ComException
   {
      // Pairs with getName at slot 20; a non-null name is wrapped in Const, and null becomes
      // PTR_NULL.
      invokeStandardVirtualMethod(21, (byte)2, new Parameter[] {pVal == null ? PTR_NULL :
                                                                new Const(pVal)});
   }

   public SaveOption getSaveOption() throws ComException
   {
      SaveOption value = new SaveOption();
      // This class defines no setter for the save option; the only other place a SaveOption is
      // sent is as saveAs's displayType argument.
      invokeStandardVirtualMethod(22, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public VariantBool getStandard() throws ComException
   {
      VariantBool value = new VariantBool();
      // Read-only here, like the view type at slot 24, since neither has a setter in this class.
      invokeStandardVirtualMethod(23, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public ViewType getViewType() throws ComException
   {
      ViewType value = new ViewType();
      invokeStandardVirtualMethod(24, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public BStr getXml() throws ComException
   {
      BStr value = new BStr();
      // getXml and setXml use slots 25 and 26 for the same property, following the
      // getter-then-setter order used throughout.
      invokeStandardVirtualMethod(25, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setXml(BStr pVal) throws ComException
   {
      invokeStandardVirtualMethod(26, (byte)2, new Parameter[] {pVal == null ? PTR_NULL :
                                                                new Const(pVal)});
   }

   public void setDate(Date pVal) throws ComException
   {
      // Only a setter exists for this date in this class; the Date holder is sent by value as the
      // only argument.
      invokeStandardVirtualMethod(27, (byte)2, new Parameter[] {pVal});
   }

   public BStr getFilter() throws ComException
   {
      BStr value = new BStr();
      invokeStandardVirtualMethod(28, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setFilter(BStr pVal) throws ComException
   {
      // Pairs with getFilter at slot 28; null is sent as PTR_NULL, and any other string is wrapped
      // in Const.
      invokeStandardVirtualMethod(29, (byte)2, new Parameter[] {pVal == null ? PTR_NULL :
                                                                new Const(pVal)});
   }

   public CollectionInterface2 getSortFields() throws ComException
   {
      // The sort fields come back in a CollectionDispatch3 holder, typed for callers as
      // CollectionInterface2.
      CollectionDispatch3 value = new CollectionDispatch3();
      invokeStandardVirtualMethod(30, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public VariantBool getAllowInCellEditing() throws ComException
   {
      VariantBool value = new VariantBool();
      invokeStandardVirtualMethod(31, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setAllowInCellEditing(VariantBool pVal) throws ComException
   {
      // Sent by value at slot 32, right after the getter at 31; setShowEmptyFields uses the same
      // pattern at 34.
      invokeStandardVirtualMethod(32, (byte)2, new Parameter[] {pVal});
   }

   public VariantBool getShowEmptyFields() throws ComException
   {
      VariantBool value = new VariantBool();
      invokeStandardVirtualMethod(33, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setShowEmptyFields(VariantBool pVal) throws ComException
   {
      invokeStandardVirtualMethod(34, (byte)2, new Parameter[] {pVal});
   }

   public Int32 getWidth() throws ComException
   {
      Int32 value = new Int32();
      // Width is read at slot 35 and written at 36. For example, setWidth(getWidth()) reads the
      // value into a new Int32 holder and sends that same holder back by value.
      invokeStandardVirtualMethod(35, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setWidth(Int32 pVal) throws ComException
   {
      invokeStandardVirtualMethod(36, (byte)2, new Parameter[] {pVal});
   }

   public Int32 getMultiLineFieldHeight() throws ComException
   {
      Int32 value = new Int32();
      invokeStandardVirtualMethod(37, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setMultiLineFieldHeight(Int32 pVal) throws ComException
   {
      // Same read-write pattern as width, using slots 37 and 38 for the multi-line field height.
      invokeStandardVirtualMethod(38, (byte)2, new Parameter[] {pVal});
   }

   public ViewFields getViewFields() throws ComException
   {
      // The view fields come back in a ViewCollectionImpl holder, exposed as ViewFields.
      ViewCollectionImpl value = new ViewCollectionImpl();
      invokeStandardVirtualMethod(39, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public Font2 getHeadingsFont() throws ComException
   {
      FontImpl value = new FontImpl();
      // The headings and body fonts use separate slots, 40 and 41, and each call creates its own
      // FontImpl holder.
      invokeStandardVirtualMethod(40, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public Font2 getBodyFont() throws ComException
   {
      FontImpl value = new FontImpl();
      invokeStandardVirtualMethod(41, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public AutoFormatRules getAutoFormatRules() throws ComException
   {
      ItemCollection2 value = new ItemCollection2();
      // The auto-format rules arrive in an ItemCollection2 holder, typed as AutoFormatRules; slot
      // 42 is the highest index this class calls.
      invokeStandardVirtualMethod(42, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Builds the copy through the protected IUnknownImpl constructor, the most specific overload
    * for this argument.
    */
   public Object clone()
   {
      return new ViewImpl(this);
   }
}
