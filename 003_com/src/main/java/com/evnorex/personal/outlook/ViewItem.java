package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Font2;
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CollectionInterface2;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewType;

/**
 * Implementation of <code>com.evnorex.personal.outlook.api.ViewInterface</code> interface.
 */
public class ViewItem extends IDispatchImpl implements com.evnorex.personal.outlook.api.ViewInterface
{
  /**
   * String representation of unique identifier of this interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{000630A2-0000-0000-C000-000000000046}";

  /**
   * Unique identifier of this interface.
   */
  private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates a <code>ViewItem</code> object.
   */
  public ViewItem()
  {
  }

  /**
   * Creates a <code>ViewItem</code> object delegating to the given
   * <code>IUnknownImpl</code> object.
   *
   * @param that  <code>IUnknownImpl</code> object for delegation
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  protected ViewItem(IUnknownImpl that) throws ComException
  {
    // Wraps the same COM object the given wrapper holds. clone uses this constructor.
    super(that);
  }
  
  /**
   * Creates a <code>ViewItem</code> object on the top of the
   * <code>IUnknown</code> object.
   *
   * @param that  <code>IUnknown</code> object for delegation
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public ViewItem(IUnknown that) throws ComException
  {
    // Wraps an existing COM reference instead of creating a new instance.
    super(that);
  }

  /**
   * Creates a <code>ViewItem</code> object by class identifier
   * of the coclass of which this interface is provided.
   *
   * @param clsid        class identifier
   * @param dwClsContext class context
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown if the object cannot be created
   */
  public ViewItem(final CLSID clsid, final ClsCtx dwClsContext) throws ComException
  {
    // Creates a new COM instance of the given class in the given context.
    super(clsid, dwClsContext);
  }

  /**
   * Creates a <code>ViewItem</code> object by class identifier
   * of the coclass of which this interface is provided.
   *
   * @param clsid        class identifier
   * @param pUnkOuter    a controlling unknown of an aggregate object
   * @param dwClsContext class context
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown if the object cannot be created
   */
  public ViewItem(final CLSID clsid,
                  final IUnknownImpl pUnkOuter,
                  final ClsCtx dwClsContext)
          throws ComException
  {
    // Like the two-argument form, but aggregated under pUnkOuter.
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Calls <code>[7] "Application"</code> virtual method on the represented COM object.
   *
   * @return OutlookApplication
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Application getApplication() throws ComException
  {
    // A new wrapper is built on each call, so repeated calls return distinct Java objects.
    OutlookApplication Application = new OutlookApplication();
    
    
    
    // Slot 7 is the first slot after IUnknown (0 to 2) and IDispatch (3 to 6). All indices below
    // must follow the interface's declaration order.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]
        {
          Application == null ? PTR_NULL : new Pointer(Application)
        });

    return Application;


  }

  /**
   * Calls <code>[8] "Class"</code> virtual method on the represented COM object.
   *
   * @return ClassProperty
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public ClassProperty getObjectClass() throws ComException
  {
    // Object.getClass is final, so the Class property is exposed as getObjectClass. The local
    // variable avoids the reserved word class.
    ClassProperty paramClass = new ClassProperty();
    
    
    
    // The Pointer lets the COM side write its result into the wrapper.
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]
        {
          paramClass == null ? PTR_NULL : new Pointer(paramClass)
        });

    return paramClass;


  }

  /**
   * Calls <code>[9] "Session"</code> virtual method on the represented COM object.
   *
   * @return SessionObject
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.Session getSession() throws ComException
  {
    SessionObject Session = new SessionObject();
    
    
    
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]
        {
          Session == null ? PTR_NULL : new Pointer(Session)
        });

    return Session;


  }

  /**
   * Calls <code>[10] "Parent"</code> virtual method on the represented COM object.
   *
   * @return IDispatchImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public IDispatch getParent() throws ComException
  {
    IDispatchImpl Parent = new IDispatchImpl();
    
    
    
    // The parent arrives as a plain IDispatchImpl, with no typed wrapper chosen here.
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]
        {
          Parent == null ? PTR_NULL : new Pointer(Parent)
        });

    return Parent;


  }

  /**
   * Calls virtual method <code>[11]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void save() throws ComException
  {
    
    // Methods start at slot 11, right after the four shared properties Application, Class, Session
    // and Parent at 7 to 10.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls virtual method <code>[12]</code> on the represented COM object.
   *
   * @param Name       reference to <code>BStr</code>
   * @param SaveOption explicit enum param
   * @return OutlookView2
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public View4 copyAs(BStr Name, com.evnorex.personal.outlook.api.SaveOption SaveOption) throws ComException
  {
    // The new view is received into an OutlookView2 and returned as View4, so OutlookView2 must
    // implement View4.
    OutlookView2 ppview = new OutlookView2();
    
    
    
    // Arguments go in declaration order: Name, then SaveOption by value, then the out-pointer for
    // the new view. A null Name becomes a null pointer.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]
        {
          Name == null ? PTR_NULL : new Const(Name),
          SaveOption,
          ppview == null ? PTR_NULL : new Pointer(ppview)
        });

    return ppview;


  }

  /**
   * Calls virtual method <code>[13]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void reset() throws ComException
  {
    
    // reset, apply and restore take no arguments and occupy slots 13, 14 and 15 in that order.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls virtual method <code>[14]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void apply() throws ComException
  {
    
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls virtual method <code>[15]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void restore() throws ComException
  {
    
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls <code>[16] "Language"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getLanguage() throws ComException
  {
    BStr Language = new BStr();
    
    
    
    // Language has its getter at 16 and setter at 17.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]
        {
          Language == null ? PTR_NULL : new Pointer(Language)
        });

    return Language;


  }

  /**
   * Calls <code>[17] "Language"</code> virtual method on the represented COM object.
   *
   * @param Language reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setLanguage(BStr Language) throws ComException
  {
    
    
    
    // A null Language is sent as a null pointer. Otherwise it is wrapped in Const as an input.
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]
        {
          Language == null ? PTR_NULL : new Const(Language)
        });

    


  }

  /**
   * Calls <code>[18] "LockUserChanges"</code> virtual method on the represented COM object.
   *
   * @return VariantBool
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public VariantBool getLockUserChanges() throws ComException
  {
    VariantBool LockUserChanges = new VariantBool();
    
    
    
    // LockUserChanges has its getter at 18 and setter at 19.
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]
        {
          LockUserChanges == null ? PTR_NULL : new Pointer(LockUserChanges)
        });

    return LockUserChanges;


  }

  /**
   * Calls <code>[19] "LockUserChanges"</code> virtual method on the represented COM object.
   *
   * @param LockUserChanges primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setLockUserChanges(VariantBool LockUserChanges) throws ComException
  {
    
    
    
    // The VariantBool is passed by value, with no null substitution.
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]
        {
          LockUserChanges
        });

    


  }

  /**
   * Calls <code>[20] "Name"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getName() throws ComException
  {
    BStr Name = new BStr();
    
    
    
    // Name has its getter at 20 and setter at 21.
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]
        {
          Name == null ? PTR_NULL : new Pointer(Name)
        });

    return Name;


  }

  /**
   * Calls <code>[21] "Name"</code> virtual method on the represented COM object.
   *
   * @param Name reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setName(BStr Name) throws ComException
  {
    
    
    
    // A null Name becomes a null pointer, as in the other string setters.
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]
        {
          Name == null ? PTR_NULL : new Const(Name)
        });

    


  }

  /**
   * Calls <code>[22] "SaveOption"</code> virtual method on the represented COM object.
   *
   * @return SaveOption
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.SaveOption getSaveOption() throws ComException
  {
    com.evnorex.personal.outlook.api.SaveOption SaveOption = new com.evnorex.personal.outlook.api.SaveOption();
    
    
    
    // SaveOption, Standard and ViewType are read-only here, at slots 22, 23 and 24.
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]
        {
          SaveOption == null ? PTR_NULL : new Pointer(SaveOption)
        });

    return SaveOption;


  }

  /**
   * Calls <code>[23] "Standard"</code> virtual method on the represented COM object.
   *
   * @return VariantBool
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public VariantBool getStandard() throws ComException
  {
    VariantBool Standard = new VariantBool();
    
    
    
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]
        {
          Standard == null ? PTR_NULL : new Pointer(Standard)
        });

    return Standard;


  }

  /**
   * Calls <code>[24] "ViewType"</code> virtual method on the represented COM object.
   *
   * @return ViewType
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public ViewType getViewType() throws ComException
  {
    // The local variable ViewType obscures the ViewType type for the rest of this method. Any
    // later ViewType.member would resolve against the variable.
    ViewType ViewType = new ViewType();
    
    
    
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]
        {
          ViewType == null ? PTR_NULL : new Pointer(ViewType)
        });

    return ViewType;


  }

  /**
   * Calls <code>[25] "XML"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getXML() throws ComException
  {
    BStr XML = new BStr();
    
    
    
    // XML has its getter at 25 and setter at 26.
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]
        {
          XML == null ? PTR_NULL : new Pointer(XML)
        });

    return XML;


  }

  /**
   * Calls <code>[26] "XML"</code> virtual method on the represented COM object.
   *
   * @param XML reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setXML(BStr XML) throws ComException
  {
    
    
    
    // A null XML string becomes a null pointer.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]
        {
          XML == null ? PTR_NULL : new Const(XML)
        });

    


  }

  /**
   * Calls <code>[27] "Date"</code> virtual method on the represented COM object.
   *
   * @param Date primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setDate(Date Date) throws ComException
  {
    
    
    
    // The parameter named Date obscures the Date type inside this method. The value is passed by
    // value at slot 27.
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]
        {
          Date
        });

    


  }

  /**
   * Calls <code>[28] "Filter"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getFilter() throws ComException
  {
    BStr Filter = new BStr();
    
    
    
    // Filter has its getter at 28 and setter at 29.
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]
        {
          Filter == null ? PTR_NULL : new Pointer(Filter)
        });

    return Filter;


  }

  /**
   * Calls <code>[29] "Filter"</code> virtual method on the represented COM object.
   *
   * @param Filter reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setFilter(BStr Filter) throws ComException
  {
    
    
    
    // A null Filter becomes a null pointer.
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]
        {
          Filter == null ? PTR_NULL : new Const(Filter)
        });

    


  }

  /**
   * Calls <code>[30] "HeadingsFont"</code> virtual method on the represented COM object.
   *
   * @return FontImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.Font2 getHeadingsFont() throws ComException
  {
    // The font is received into a FontImpl, which the return type requires to implement Font2.
    FontImpl HeadingsFont = new FontImpl();
    
    
    
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]
        {
          HeadingsFont == null ? PTR_NULL : new Pointer(HeadingsFont)
        });

    return HeadingsFont;


  }

  /**
   * Calls <code>[31] "SortFields"</code> virtual method on the represented COM object.
   *
   * @return CollectionDispatch3
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public CollectionInterface2 getSortFields() throws ComException
  {
    // The collection is received into a CollectionDispatch3, returned as CollectionInterface2.
    CollectionDispatch3 SortFields = new CollectionDispatch3();
    
    
    
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]
        {
          SortFields == null ? PTR_NULL : new Pointer(SortFields)
        });

    return SortFields;


  }

  /**
   * Calls <code>[32] "CardSize"</code> virtual method on the represented COM object.
   *
   * @return Int32
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Int32 getCardSize() throws ComException
  {
    Int32 CardSize = new Int32();
    
    
    
    // CardSize has its getter at 32 and setter at 33, the last slots this wrapper calls.
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]
        {
          CardSize == null ? PTR_NULL : new Pointer(CardSize)
        });

    return CardSize;


  }

  /**
   * Calls <code>[33] "CardSize"</code> virtual method on the represented COM object.
   *
   * @param CardSize primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setCardSize(Int32 CardSize) throws ComException
  {
    
    
    
    // The Int32 is passed by value.
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]
        {
          CardSize
        });

    


  }

  /**
   * Returns unique identifier of this interface.
   *
   * @return unique identifier of this interface
   */
  public IID getIID()
  {
    // The same IID object is returned on every call, built once from INTERFACE_IDENTIFIER.
    return iid;
  }

  /**
   * Clones this wrapper.
   *
   * @return new wrapper delegating to this one
   */
  public Object clone()
  {
    // The clone wraps the same COM view as this wrapper. The view itself is not copied.
    return new ViewItem(this);
  }
}
