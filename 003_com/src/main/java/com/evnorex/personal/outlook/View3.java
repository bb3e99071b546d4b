/*
 * Wraps a COM automation interface for a view, so Java code can read and change the view's
 * settings through JNIWrapper. Each method forwards to invokeStandardVirtualMethod with a fixed
 * vtable slot. The slots start at 7, because slots 0 to 6 belong to IUnknown and IDispatch, and
 * they run without gaps up to 64. A getter builds an empty Java holder, passes a Pointer to it so
 * the native call fills it, and returns that holder. A setter passes its value in directly. No
 * Java-side state is kept beyond the inherited interface, so each getter reads from COM again.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.evnorex.personal.outlook.api.AutoFormatRules;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionInterface2;
import com.evnorex.personal.outlook.api.ExpandCollapseSetting;
import com.evnorex.personal.outlook.api.GridLineStyle;
import com.evnorex.personal.outlook.api.MultiLineMode;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ViewType;
import com.evnorex.personal.outlook.api.View4;

/**
 * Implements the api View interface by binding each of its accessors to one slot of the wrapped
 * COM interface. The slot order must match the COM layout exactly, or a call lands on a different
 * native method.
 */
public class View3 extends IDispatchImpl implements com.evnorex.personal.outlook.api.View{
  /**
   * Interface identifier of the wrapped COM interface. It is public so other code can name the
   * same interface without an instance.
   */
  public final static String INTERFACE_IDENTIFIER = "{00063096-0000-0000-C000-000000000046}";
  /**
   * Parsed into an IID once, when the class loads, and shared by every instance. getIID hands back
   * this same object each time.
   */
  private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Creates new instance of View3 with null value
 */
  public View3() {
        // An instance made this way holds no interface until one is written into it. The getters
        // below use this pattern with the no-argument constructors of their result types, such as
        // OutlookView2 and FontObject.
        super();
    }

    /**
     * Creates new instance of View3 holding IUnknown interface that is the result
     * of cloning original
     * @param that is the instance which interface should be cloned
     */
    protected View3(IUnknownImpl that) throws ComException {
        // clone at the end of this class calls this constructor, passing the current instance.
        super(that);
    }

    /**
    * Creates new instance of View3
    * @param that is the instance which IUnknown interface should be held 
    * by the creating instance of View3
    */
  public View3(IUnknown that) throws ComException {
        super(that);
    }
  
    /** 
     * Creates new instance of View3 holding particular COM object
     * @param clsid is a CLSID of the class
     * @param dwClsContext is a CLSCTX value that representing the context in which execution
     * will take place.
     */
    public View3(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /** 
     * Creates new instance of View3 holding particular COM object
     * @param clsid is a CLSID of the class
     * @param pUnkOuter is a reference to the controlling IUnknown 
     * when aggregating the class
     * @param dwClsContext is a CLSCTX value that representing the context in which execution
     * will take place.
     */
    public View3(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Gets value of the OutlookApplication interface held by this object
     */
   public Application getApplication() throws ComException {

       // The holder starts empty. The native call writes the application interface into it through
       // the Pointer, so the returned object only holds that interface once the call has
       // succeeded.
       OutlookApplication Application = new OutlookApplication();
       // Slot 7 is the first slot after the three IUnknown and four IDispatch methods. The array
       // carries one entry, the out pointer, and no input values.
       invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{(Application == null) ? PTR_NULL : new Pointer(Application),
       });
       return Application;
   }

   /**
     * Gets value of the ClassProperty interface held by this object
     */
   public ClassProperty getClassInfo() throws ComException {

       // Same out-parameter pattern at slot 8. Here the holder is a ClassProperty, which the
       // caller receives as filled by the native call.
       ClassProperty classProperty = new ClassProperty();
       invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(classProperty == null) ? PTR_NULL : new Pointer(classProperty),
       });
       return classProperty;
   }

   /**
     * Gets value of the Session interface held by this object
     */
   public com.evnorex.personal.outlook.api.Session getSession() throws ComException {

       // The holder is a concrete SessionObject, but the method returns it typed as the api
       // Session interface.
       SessionObject Session = new SessionObject();
       invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{(Session == null) ? PTR_NULL : new Pointer(Session),
       });
       return Session;
   }

   /**
     * Gets value of the IDispatch interface held by this object
     */
   public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {

       // The parent comes back as a plain IDispatchImpl, so this method does not fix what kind of
       // object the parent is.
       IDispatchImpl Parent = new IDispatchImpl();
       invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer(Parent),
       });
       return Parent;
   }

   /**
    * Takes no arguments and returns nothing, so the parameter array is empty. close, activate and
    * deactivate at slots 13 to 15 use the same shape.
    */
   public void refresh() throws ComException {

       invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{
       });
   }

   /**
    * Parameters go in the order the slot expects. First comes the name, as a Const or PTR_NULL
    * when null. Then the save option by value, and finally a Pointer to the OutlookView2 holder
    * that receives the new view. For example, saveAs(name, option) sends three entries to slot 12
    * and returns the filled holder as a View4.
    */
   public View4 saveAs(BStr Name, com.evnorex.personal.outlook.api.SaveOption SaveOption) throws ComException {

       OutlookView2 view = new OutlookView2();
       invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{(Name == null) ? PTR_NULL : (Parameter) new Const(Name), SaveOption, (view == null) ? PTR_NULL : new Pointer(view),
       });
       return view;
   }

   public void close() throws ComException {

       invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{
       });
   }

   public void activate() throws ComException {

       invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{
       });
   }

   public void deactivate() throws ComException {

       invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{
       });
   }

   /**
    * String getters follow the out-parameter pattern with a BStr holder. setLanguage at slot 17 is
    * its pair, so reading and writing the same property use neighbouring slots.
    */
   public BStr getLanguage() throws ComException {

       BStr Language = new BStr();
       invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{(Language == null) ? PTR_NULL : new Pointer(Language),
       });
       return Language;
   }

   public void setLanguage(BStr Language) throws ComException {

       // A null Language is sent as PTR_NULL instead of a wrapped string, so passing null does not
       // reach the Const constructor. The COM side decides what a null string means.
       invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{(Language == null) ? PTR_NULL : (Parameter) new Const(Language),
       });
   }

   public VariantBool getLockUserChanges() throws ComException {

       // The VariantBool holder carries the automation boolean that the native call writes.
       // Callers read the flag from the returned object.
       VariantBool LockUserChanges = new VariantBool();
       invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{(LockUserChanges == null) ? PTR_NULL : new Pointer(LockUserChanges),
       });
       return LockUserChanges;
   }

   public void setLockUserChanges(VariantBool LockUserChanges) throws ComException {

       // Non-string setters put the value object into the array as is, with no Const wrapper or
       // null check. This differs from the BStr setters such as setLanguage and setName.
       invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{LockUserChanges,
       });
   }

   public BStr getName() throws ComException {

       BStr Name = new BStr();
       invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{(Name == null) ? PTR_NULL : new Pointer(Name),
       });
       return Name;
   }

   public void setName(BStr Name) throws ComException {

       invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{(Name == null) ? PTR_NULL : (Parameter) new Const(Name),
       });
   }

   /**
    * Within this class the save option can only be read: there is no matching setter. The same
    * holds for getStandard and getViewType at slots 23 and 24.
    */
   public com.evnorex.personal.outlook.api.SaveOption getSaveOption() throws ComException {

       com.evnorex.personal.outlook.api.SaveOption SaveOption = new com.evnorex.personal.outlook.api.SaveOption();
       invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{(SaveOption == null) ? PTR_NULL : new Pointer(SaveOption),
       });
       return SaveOption;
   }

   public VariantBool getStandard() throws ComException {

       VariantBool Standard = new VariantBool();
       invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{(Standard == null) ? PTR_NULL : new Pointer(Standard),
       });
       return Standard;
   }

   public ViewType getViewType() throws ComException {

       ViewType ViewType = new ViewType();
       invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{(ViewType == null) ? PTR_NULL : new Pointer(ViewType),
       });
       return ViewType;
   }

   public BStr getXml() throws ComException {

       BStr XML = new BStr();
       invokeStandardVirtualMethod(25, (byte)2, new Parameter[]{(XML == null) ? PTR_NULL : new Pointer(XML),
       });
       return XML;
   }

   public void setXml(BStr XML) throws ComException {

       // Sends the whole XML text as one string. A null XML becomes PTR_NULL, as in the other
       // string setters.
       invokeStandardVirtualMethod(26, (byte)2, new Parameter[]{(XML == null) ? PTR_NULL : (Parameter) new Const(XML),
       });
   }

   /**
     * Sets value of the Date instance held by this object
     */
   public void setDate(Date Date) throws ComException {

       // The only method here taking a Date, and it has no matching getter in this class. Slot 27
       // sits between the XML setter at 26 and the filter getter at 28.
       invokeStandardVirtualMethod(27, (byte)2, new Parameter[]{Date,
       });
   }

   public BStr getFilter() throws ComException {

       BStr Filter = new BStr();
       invokeStandardVirtualMethod(28, (byte)2, new Parameter[]{(Filter == null) ? PTR_NULL : new Pointer(Filter),
       });
       return Filter;
   }

   public void setFilter(BStr Filter) throws ComException {

       invokeStandardVirtualMethod(29, (byte)2, new Parameter[]{(Filter == null) ? PTR_NULL : (Parameter) new Const(Filter),
       });
   }

   public com.evnorex.personal.outlook.api.ViewFields getViewFields() throws ComException {

       // The concrete holder is ViewCollectionImpl, while callers see only the api ViewFields
       // interface.
       ViewCollectionImpl ViewFields = new ViewCollectionImpl();
       invokeStandardVirtualMethod(30, (byte)2, new Parameter[]{(ViewFields == null) ? PTR_NULL : new Pointer(ViewFields),
       });
       return ViewFields;
   }

   public CollectionInterface2 getGroupByFields() throws ComException {

       // Group-by and sort fields share the CollectionDispatch3 holder and the
       // CollectionInterface2 return type, and differ only in slot, 31 against 32. Swapping those
       // two numbers would swap the two collections without any error in Java.
       CollectionDispatch3 GroupByFields = new CollectionDispatch3();
       invokeStandardVirtualMethod(31, (byte)2, new Parameter[]{(GroupByFields == null) ? PTR_NULL : new Pointer(GroupByFields),
       });
       return GroupByFields;
   }

   public CollectionInterface2 getSortFields() throws ComException {

       CollectionDispatch3 SortFields = new CollectionDispatch3();
       invokeStandardVirtualMethod(32, (byte)2, new Parameter[]{(SortFields == null) ? PTR_NULL : new Pointer(SortFields),
       });
       return SortFields;
   }

   /**
     * Gets value of the Int32 interface held by this object
     */
   public com.jniwrapper.Int32 getMaxLinesInMultiLineView() throws ComException {

       // The count arrives in an Int32 holder filled by the native call. Callers take the number
       // from the returned Int32 rather than from a Java int.
       Int32 MaxLinesInMultiLineView = new Int32();
       invokeStandardVirtualMethod(33, (byte)2, new Parameter[]{(MaxLinesInMultiLineView == null) ? PTR_NULL : new Pointer(MaxLinesInMultiLineView),
       });
       return MaxLinesInMultiLineView;
   }

   /**
     * Sets value of the Int32 instance held by this object
     */
   public void setMaxLinesInMultiLineView(Int32 MaxLinesInMultiLineView) throws ComException {

       // Passed by value with no null guard, like the other non-string setters.
       invokeStandardVirtualMethod(34, (byte)2, new Parameter[]{MaxLinesInMultiLineView,
       });
   }

   /**
    * From slot 33 to 58, each settable property takes two neighbouring slots, getter first and
    * setter second. For example, AutomaticGrouping uses 35 and 36. Adding or moving a method here
    * without matching the COM layout would shift every later call onto the wrong native method.
    */
   public VariantBool getAutomaticGrouping() throws ComException {

       VariantBool AutomaticGrouping = new VariantBool();
       invokeStandardVirtualMethod(35, (byte)2, new Parameter[]{(AutomaticGrouping == null) ? PTR_NULL : new Pointer(AutomaticGrouping),
       });
       return AutomaticGrouping;
   }

   public void setAutomaticGrouping(VariantBool AutomaticGrouping) throws ComException {

       invokeStandardVirtualMethod(36, (byte)2, new Parameter[]{AutomaticGrouping,
       });
   }

   public ExpandCollapseSetting getDefaultExpandCollapseSetting() throws ComException {

       ExpandCollapseSetting DefaultExpandCollapseSetting = new ExpandCollapseSetting();
       // ExpandCollapseSetting is an api holder filled through the Pointer.
       // setDefaultExpandCollapseSetting at slot 38 passes the same type back by value.
       invokeStandardVirtualMethod(37, (byte)2, new Parameter[]{(DefaultExpandCollapseSetting == null) ? PTR_NULL : new Pointer(DefaultExpandCollapseSetting),
       });
       return DefaultExpandCollapseSetting;
   }

   public void setDefaultExpandCollapseSetting(ExpandCollapseSetting DefaultExpandCollapseSetting) throws ComException {

       invokeStandardVirtualMethod(38, (byte)2, new Parameter[]{DefaultExpandCollapseSetting,
       });
   }

   public VariantBool getAutomaticColumnSizing() throws ComException {

       VariantBool AutomaticColumnSizing = new VariantBool();
       invokeStandardVirtualMethod(39, (byte)2, new Parameter[]{(AutomaticColumnSizing == null) ? PTR_NULL : new Pointer(AutomaticColumnSizing),
       });
       return AutomaticColumnSizing;
   }

   public void setAutomaticColumnSizing(VariantBool AutomaticColumnSizing) throws ComException {

       invokeStandardVirtualMethod(40, (byte)2, new Parameter[]{AutomaticColumnSizing,
       });
   }

   public MultiLineMode getMultiLine() throws ComException {

       MultiLineMode MultiLine = new MultiLineMode();
       // MultiLineMode is read at slot 41 and written at 42 with the same holder type, so a value
       // read here can be passed straight to setMultiLine.
       invokeStandardVirtualMethod(41, (byte)2, new Parameter[]{(MultiLine == null) ? PTR_NULL : new Pointer(MultiLine),
       });
       return MultiLine;
   }

   public void setMultiLine(MultiLineMode MultiLine) throws ComException {

       invokeStandardVirtualMethod(42, (byte)2, new Parameter[]{MultiLine,
       });
   }

   /**
     * Gets value of the Int32 interface held by this object
     */
   public com.jniwrapper.Int32 getMultiLineWidth() throws ComException {

       Int32 MultiLineWidth = new Int32();
       invokeStandardVirtualMethod(43, (byte)2, new Parameter[]{(MultiLineWidth == null) ? PTR_NULL : new Pointer(MultiLineWidth),
       });
       return MultiLineWidth;
   }

   /**
     * Sets value of the Int32 instance held by this object
     */
   public void setMultiLineWidth(Int32 MultiLineWidth) throws ComException {

       invokeStandardVirtualMethod(44, (byte)2, new Parameter[]{MultiLineWidth,
       });
   }

   /**
     * Gets value of the VariantBool interface held by this object
     */
   public VariantBool getAllowInCellEditing() throws ComException {

       VariantBool AllowInCellEditing = new VariantBool();
       invokeStandardVirtualMethod(45, (byte)2, new Parameter[]{(AllowInCellEditing == null) ? PTR_NULL : new Pointer(AllowInCellEditing),
       });
       return AllowInCellEditing;
   }

   /**
     * Sets value of the VariantBool instance held by this object
     */
   public void setAllowInCellEditing(VariantBool AllowInCellEditing) throws ComException {

       invokeStandardVirtualMethod(46, (byte)2, new Parameter[]{AllowInCellEditing,
       });
   }

   public VariantBool getShowNewItemRow() throws ComException {

       VariantBool ShowNewItemRow = new VariantBool();
       invokeStandardVirtualMethod(47, (byte)2, new Parameter[]{(ShowNewItemRow == null) ? PTR_NULL : new Pointer(ShowNewItemRow),
       });
       return ShowNewItemRow;
   }

   public void setShowNewItemRow(VariantBool ShowNewItemRow) throws ComException {

       invokeStandardVirtualMethod(48, (byte)2, new Parameter[]{ShowNewItemRow,
       });
   }

   public GridLineStyle getGridLineStyle() throws ComException {

       GridLineStyle GridLineStyle = new GridLineStyle();
       // The grid line style uses the same read and write pairing, at slots 49 and 50.
       invokeStandardVirtualMethod(49, (byte)2, new Parameter[]{(GridLineStyle == null) ? PTR_NULL : new Pointer(GridLineStyle),
       });
       return GridLineStyle;
   }

   public void setGridLineStyle(GridLineStyle GridLineStyle) throws ComException {

       invokeStandardVirtualMethod(50, (byte)2, new Parameter[]{GridLineStyle,
       });
   }

   public VariantBool getShowItemsInGroups() throws ComException {

       VariantBool ShowItemsInGroups = new VariantBool();
       invokeStandardVirtualMethod(51, (byte)2, new Parameter[]{(ShowItemsInGroups == null) ? PTR_NULL : new Pointer(ShowItemsInGroups),
       });
       return ShowItemsInGroups;
   }

   public void setShowItemsInGroups(VariantBool ShowItemsInGroups) throws ComException {

       invokeStandardVirtualMethod(52, (byte)2, new Parameter[]{ShowItemsInGroups,
       });
   }

   public VariantBool getShowReadingPane() throws ComException {

       VariantBool ShowReadingPane = new VariantBool();
       invokeStandardVirtualMethod(53, (byte)2, new Parameter[]{(ShowReadingPane == null) ? PTR_NULL : new Pointer(ShowReadingPane),
       });
       return ShowReadingPane;
   }

   public void setShowReadingPane(VariantBool ShowReadingPane) throws ComException {

       invokeStandardVirtualMethod(54, (byte)2, new Parameter[]{ShowReadingPane,
       });
   }

   public VariantBool getHideReadingPaneHeaderInfo() throws ComException {

       VariantBool HideReadingPaneHeaderInfo = new VariantBool();
       invokeStandardVirtualMethod(55, (byte)2, new Parameter[]{(HideReadingPaneHeaderInfo == null) ? PTR_NULL : new Pointer(HideReadingPaneHeaderInfo),
       });
       return HideReadingPaneHeaderInfo;
   }

   public void setHideReadingPaneHeaderInfo(VariantBool HideReadingPaneHeaderInfo) throws ComException {

       invokeStandardVirtualMethod(56, (byte)2, new Parameter[]{HideReadingPaneHeaderInfo,
       });
   }

   public VariantBool getShowUnreadAndFlaggedMessages() throws ComException {

       VariantBool ShowUnreadAndFlaggedMessages = new VariantBool();
       invokeStandardVirtualMethod(57, (byte)2, new Parameter[]{(ShowUnreadAndFlaggedMessages == null) ? PTR_NULL : new Pointer(ShowUnreadAndFlaggedMessages),
       });
       return ShowUnreadAndFlaggedMessages;
   }

   public void setShowUnreadAndFlaggedMessages(VariantBool ShowUnreadAndFlaggedMessages) throws ComException {

       invokeStandardVirtualMethod(58, (byte)2, new Parameter[]{ShowUnreadAndFlaggedMessages,
       });
   }

   public com.evnorex.personal.outlook.api.Font2 getRowFont() throws ComException {

       // The three font getters at slots 59 to 61 each build a fresh FontObject holder and return
       // it as the api Font2 type. This class has no font setters.
       FontObject RowFont = new FontObject();
       invokeStandardVirtualMethod(59, (byte)2, new Parameter[]{(RowFont == null) ? PTR_NULL : new Pointer(RowFont),
       });
       return RowFont;
   }

   public com.evnorex.personal.outlook.api.Font2 getColumnFont() throws ComException {

       FontObject ColumnFont = new FontObject();
       invokeStandardVirtualMethod(60, (byte)2, new Parameter[]{(ColumnFont == null) ? PTR_NULL : new Pointer(ColumnFont),
       });
       return ColumnFont;
   }

   public com.evnorex.personal.outlook.api.Font2 getAutoPreviewFont() throws ComException {

       FontObject AutoPreviewFont = new FontObject();
       invokeStandardVirtualMethod(61, (byte)2, new Parameter[]{(AutoPreviewFont == null) ? PTR_NULL : new Pointer(AutoPreviewFont),
       });
       return AutoPreviewFont;
   }

   public com.evnorex.personal.outlook.api.AutoPreview getAutoPreview() throws ComException {

       com.evnorex.personal.outlook.api.AutoPreview AutoPreview = new com.evnorex.personal.outlook.api.AutoPreview();
       // Read at slot 62 into an api AutoPreview holder. setAutoPreview at slot 63 passes the same
       // type back by value.
       invokeStandardVirtualMethod(62, (byte)2, new Parameter[]{(AutoPreview == null) ? PTR_NULL : new Pointer(AutoPreview),
       });
       return AutoPreview;
   }

   public void setAutoPreview(com.evnorex.personal.outlook.api.AutoPreview AutoPreview) throws ComException {

       invokeStandardVirtualMethod(63, (byte)2, new Parameter[]{AutoPreview,
       });
   }

   public AutoFormatRules getAutoFormatRules() throws ComException {

       // The last slot, 64, fills an ItemCollection2 holder, which callers receive as the api
       // AutoFormatRules type.
       ItemCollection2 AutoFormatRules = new ItemCollection2();
       invokeStandardVirtualMethod(64, (byte)2, new Parameter[]{(AutoFormatRules == null) ? PTR_NULL : new Pointer(AutoFormatRules),
       });
       return AutoFormatRules;
   }

  /**
   * Returns the shared IID parsed once above, without any native call.
   */
  public IID getIID() {
    return interfaceIid;
  }

  public Object clone() {
    // Builds a second wrapper through the protected constructor that takes an IUnknownImpl. clone
    // compiles without a throws clause even though that constructor declares ComException. So
    // ComException must be unchecked, and a failure while copying reaches the caller as that
    // runtime exception.
    return new View3(this);
  }

}
