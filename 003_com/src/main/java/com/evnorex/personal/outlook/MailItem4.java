package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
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
import com.evnorex.personal.outlook.api.Conflicts;

/**
 * Implementation of <code>com.evnorex.personal.outlook.api.MailItemType</code> interface.
 */
public class MailItem4 extends IDispatchImpl implements com.evnorex.personal.outlook.api.MailItemType
{
  /**
   * String representation of unique identifier of this interface.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063025-0000-0000-C000-000000000046}";

  /**
   * Unique identifier of this interface.
   */
  private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates a <code>MailItem4</code> object.
   */
  public MailItem4()
  {
  }

  /**
   * Creates a <code>MailItem4</code> object delegating to the given
   * <code>IUnknownImpl</code> object.
   *
   * @param that  <code>IUnknownImpl</code> object for delegation
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  protected MailItem4(IUnknownImpl that) throws ComException
  {
    // Wraps the same COM object the given wrapper already holds. clone relies on this constructor
    // to put a second wrapper over one object.
    super(that);
  }
  
  /**
   * Creates a <code>MailItem4</code> object on the top of the
   * <code>IUnknown</code> object.
   *
   * @param that  <code>IUnknown</code> object for delegation
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public MailItem4(IUnknown that) throws ComException
  {
    // Wraps an existing COM reference instead of creating a new instance.
    super(that);
  }

  /**
   * Creates a <code>MailItem4</code> object by class identifier
   * of the coclass of which this interface is provided.
   *
   * @param clsid        class identifier
   * @param dwClsContext class context
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown if the object cannot be created
   */
  public MailItem4(final CLSID clsid, final ClsCtx dwClsContext) throws ComException
  {
    // Creates a new COM instance of the given class in the given context instead of wrapping an
    // existing one.
    super(clsid, dwClsContext);
  }

  /**
   * Creates a <code>MailItem4</code> object by class identifier
   * of the coclass of which this interface is provided.
   *
   * @param clsid        class identifier
   * @param pUnkOuter    a controlling unknown of an aggregate object
   * @param dwClsContext class context
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown if the object cannot be created
   */
  public MailItem4(final CLSID clsid,
                   final IUnknownImpl pUnkOuter,
                   final ClsCtx dwClsContext)
          throws ComException
  {
    // Same as the two-argument form, but the new instance is aggregated under pUnkOuter, which
    // then controls its identity.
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
    // A fresh wrapper is built on every call and filled by the COM method. Two calls therefore
    // return two distinct Java objects, even when they refer to the same application.
    OutlookApplication Application = new OutlookApplication();
    
    
    
    // Slot indices count from the start of the interface's virtual table. IUnknown takes slots 0
    // to 2 and IDispatch takes 3 to 6, so this interface's first member is slot 7. Every index
    // below must follow the interface's declaration order exactly, because a wrong index calls a
    // different method with the same arguments.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]
        {
          Application == null ? PTR_NULL : new Pointer(Application)
        });

    // The wrapper is returned only after the call succeeds. On failure the ComException propagates
    // and the unfilled wrapper is dropped.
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
    // The property is named Class, but Object.getClass is final in Java, so it is exposed as
    // getObjectClass. The local variable also avoids the reserved word class.
    ClassProperty paramClass = new ClassProperty();
    
    
    
    // Getters pass a Pointer so the COM side writes its result into the wrapper. The one argument
    // here is that out-value.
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
    
    
    
    // The parent arrives as a plain IDispatchImpl. No typed wrapper is chosen here, so callers
    // work through IDispatch.
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]
        {
          Parent == null ? PTR_NULL : new Pointer(Parent)
        });

    return Parent;


  }

  /**
   * Calls <code>[11] "Body"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getBody() throws ComException
  {
    BStr Body = new BStr();
    
    
    
    // Body's getter sits at slot 11 and its setter at 12. Each read-write property takes two
    // adjacent slots, getter first.
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]
        {
          Body == null ? PTR_NULL : new Pointer(Body)
        });

    return Body;


  }

  /**
   * Calls <code>[12] "Body"</code> virtual method on the represented COM object.
   *
   * @param Body reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setBody(BStr Body) throws ComException
  {
    
    
    
    // A null Body is sent as a null pointer. A non-null one is wrapped in Const, which marks it as
    // an input the call reads.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]
        {
          Body == null ? PTR_NULL : new Const(Body)
        });

    


  }

  /**
   * Calls <code>[13] "Categories"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getCategories() throws ComException
  {
    BStr Categories = new BStr();
    
    
    
    // Categories follows the same pattern: getter at 13, setter at 14.
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]
        {
          Categories == null ? PTR_NULL : new Pointer(Categories)
        });

    return Categories;


  }

  /**
   * Calls <code>[14] "Categories"</code> virtual method on the represented COM object.
   *
   * @param Categories reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setCategories(BStr Categories) throws ComException
  {
    
    
    
    // Null is sent as a null pointer, as in setBody.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]
        {
          Categories == null ? PTR_NULL : new Const(Categories)
        });

    


  }

  /**
   * Calls <code>[15] "Color"</code> virtual method on the represented COM object.
   *
   * @return Color2
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.Color2 getColor() throws ComException
  {
    com.evnorex.personal.outlook.api.Color2 Color = new com.evnorex.personal.outlook.api.Color2();
    
    
    
    // The Color2 value is written through the pointer like any other out-value.
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]
        {
          Color == null ? PTR_NULL : new Pointer(Color)
        });

    return Color;


  }

  /**
   * Calls <code>[16] "Color"</code> virtual method on the represented COM object.
   *
   * @param Color explicit enum param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setColor(com.evnorex.personal.outlook.api.Color2 Color) throws ComException
  {
    
    
    
    // Enum and Int32 arguments go in directly by value. No null check is made here, unlike the
    // string setters.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]
        {
          Color
        });

    


  }

  /**
   * Calls <code>[17] "CreationTime"</code> virtual method on the represented COM object.
   *
   * @return Date
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Date getCreationTime() throws ComException
  {
    Date CreationTime = new Date();
    
    
    
    // CreationTime and EntryID are read-only and take one slot each (17 and 18), so GetInspector
    // follows at 19.
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]
        {
          CreationTime == null ? PTR_NULL : new Pointer(CreationTime)
        });

    return CreationTime;


  }

  /**
   * Calls <code>[18] "EntryID"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getEntryID() throws ComException
  {
    BStr EntryID = new BStr();
    
    
    
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]
        {
          EntryID == null ? PTR_NULL : new Pointer(EntryID)
        });

    return EntryID;


  }

  /**
   * Calls <code>[19] "GetInspector"</code> virtual method on the represented COM object.
   *
   * @return WindowDispatch
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.Inspector getInspector() throws ComException
  {
    // The result is received into a WindowDispatch, which the return type requires to implement
    // Inspector.
    WindowDispatch GetInspector = new WindowDispatch();
    
    
    
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]
        {
          GetInspector == null ? PTR_NULL : new Pointer(GetInspector)
        });

    return GetInspector;


  }

  /**
   * Calls <code>[20] "Height"</code> virtual method on the represented COM object.
   *
   * @return Int32
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Int32 getHeight() throws ComException
  {
    Int32 Height = new Int32();
    
    
    
    // Height has its getter at 20 and setter at 21, so the read-only LastModificationTime lands at
    // 22.
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]
        {
          Height == null ? PTR_NULL : new Pointer(Height)
        });

    return Height;


  }

  /**
   * Calls <code>[21] "Height"</code> virtual method on the represented COM object.
   *
   * @param Height primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setHeight(Int32 Height) throws ComException
  {
    
    
    
    // The new height is passed by value as an Int32.
    invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]
        {
          Height
        });

    


  }

  /**
   * Calls <code>[22] "LastModificationTime"</code> virtual method on the represented COM object.
   *
   * @return Date
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Date getLastModificationTime() throws ComException
  {
    Date LastModificationTime = new Date();
    
    
    
    // This property is read-only and takes a single slot.
    invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]
        {
          LastModificationTime == null ? PTR_NULL : new Pointer(LastModificationTime)
        });

    return LastModificationTime;


  }

  /**
   * Calls <code>[23] "Left"</code> virtual method on the represented COM object.
   *
   * @return Int32
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Int32 getLeft() throws ComException
  {
    Int32 Left = new Int32();
    
    
    
    // Left has its getter at 23 and setter at 24.
    invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]
        {
          Left == null ? PTR_NULL : new Pointer(Left)
        });

    return Left;


  }

  /**
   * Calls <code>[24] "Left"</code> virtual method on the represented COM object.
   *
   * @param Left primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setLeft(Int32 Left) throws ComException
  {
    
    
    
    // The value is passed by value, with no null substitution.
    invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]
        {
          Left
        });

    


  }

  /**
   * Calls <code>[25] "MessageClass"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getMessageClass() throws ComException
  {
    BStr MessageClass = new BStr();
    
    
    
    // MessageClass has its getter at 25 and setter at 26.
    invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]
        {
          MessageClass == null ? PTR_NULL : new Pointer(MessageClass)
        });

    return MessageClass;


  }

  /**
   * Calls <code>[26] "MessageClass"</code> virtual method on the represented COM object.
   *
   * @param MessageClass reference to <code>BStr</code>
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setMessageClass(BStr MessageClass) throws ComException
  {
    
    
    
    // A null MessageClass becomes a null pointer, as in the other string setters.
    invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]
        {
          MessageClass == null ? PTR_NULL : new Const(MessageClass)
        });

    


  }

  /**
   * Calls <code>[27] "Saved"</code> virtual method on the represented COM object.
   *
   * @return VariantBool
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public VariantBool getSaved() throws ComException
  {
    VariantBool Saved = new VariantBool();
    
    
    
    // Saved, Size and Subject are each read-only here, at slots 27, 28 and 29, which puts Top at
    // 30.
    invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]
        {
          Saved == null ? PTR_NULL : new Pointer(Saved)
        });

    return Saved;


  }

  /**
   * Calls <code>[28] "Size"</code> virtual method on the represented COM object.
   *
   * @return Int32
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Int32 getSize() throws ComException
  {
    Int32 Size = new Int32();
    
    
    
    invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]
        {
          Size == null ? PTR_NULL : new Pointer(Size)
        });

    return Size;


  }

  /**
   * Calls <code>[29] "Subject"</code> virtual method on the represented COM object.
   *
   * @return BStr
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public BStr getSubject() throws ComException
  {
    BStr Subject = new BStr();
    
    
    
    invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]
        {
          Subject == null ? PTR_NULL : new Pointer(Subject)
        });

    return Subject;


  }

  /**
   * Calls <code>[30] "Top"</code> virtual method on the represented COM object.
   *
   * @return Int32
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Int32 getTop() throws ComException
  {
    Int32 Top = new Int32();
    
    
    
    invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]
        {
          Top == null ? PTR_NULL : new Pointer(Top)
        });

    return Top;


  }

  /**
   * Calls <code>[31] "Top"</code> virtual method on the represented COM object.
   *
   * @param Top primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setTop(Int32 Top) throws ComException
  {
    
    
    
    // Top's setter is at 31, right after its getter.
    invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]
        {
          Top
        });

    


  }

  /**
   * Calls <code>[32] "Width"</code> virtual method on the represented COM object.
   *
   * @return Int32
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Int32 getWidth() throws ComException
  {
    Int32 Width = new Int32();
    
    
    
    invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]
        {
          Width == null ? PTR_NULL : new Pointer(Width)
        });

    return Width;


  }

  /**
   * Calls <code>[33] "Width"</code> virtual method on the represented COM object.
   *
   * @param Width primitive param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setWidth(Int32 Width) throws ComException
  {
    
    
    
    // Width's setter at 33 is the last property slot before the methods starting at 34.
    invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]
        {
          Width
        });

    


  }

  /**
   * Calls virtual method <code>[34]</code> on the represented COM object.
   *
   * @param SaveMode explicit enum param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void saveAs(com.evnorex.personal.outlook.api.SaveMode SaveMode) throws ComException
  {
    
    
    
    // The SaveMode value is passed by value and no out-value is returned.
    invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]
        {
          SaveMode
        });

    


  }

  /**
   * Calls virtual method <code>[35]</code> on the represented COM object.
   *
   * @return IDispatchImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public IDispatch copy() throws ComException
  {
    IDispatchImpl Item = new IDispatchImpl();
    
    
    
    // The out-value is the only argument. The result is a plain IDispatchImpl, not a MailItem4.
    invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]
        {
          Item == null ? PTR_NULL : new Pointer(Item)
        });

    return Item;


  }

  /**
   * Calls virtual method <code>[36]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void display() throws ComException
  {
    
    // There are no arguments and no out-value, but the empty array must still be passed.
    invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls virtual method <code>[37]</code> on the represented COM object.
   *
   * @param Modal com.jniwrapper.win32.automation.types.Variant
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void displayModal(Variant Modal) throws ComException
  {
    
    
    
    // The Variant is placed in the array as given, with no null substitution.
    invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]
        {
          Modal
        });

    


  }

  /**
   * Calls virtual method <code>[38]</code> on the represented COM object.
   *
   * @param DestFldr destination folder
   * @return IDispatchImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public IDispatch moveTo(com.evnorex.personal.outlook.api.Folder DestFldr) throws ComException
  {
    IDispatchImpl Item = new IDispatchImpl();
    
    
    
    // Arguments follow declaration order: the input folder first, the out-value last. A null
    // folder becomes a null pointer. Otherwise the folder must itself be a Parameter, or the cast
    // throws ClassCastException.
    invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]
        {
          DestFldr == null ? PTR_NULL : new Const((Parameter) DestFldr),
          Item == null ? PTR_NULL : new Pointer(Item)
        });

    return Item;


  }
  // Same as moveTo, with the first folder of the array as the destination.
  public IDispatch moveToMany(com.evnorex.personal.outlook.api.Folder[] DestFldr) throws ComException
  {
  	return moveTo(DestFldr[0]);
  	}

  /**
   * Calls virtual method <code>[39]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void delete() throws ComException
  {
    
    // There are no arguments and no out-value.
    invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls virtual method <code>[40]</code> on the represented COM object.
   *
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void forward() throws ComException
  {
    
    // Slot 40 takes no arguments here, and nothing is returned to the caller.
    invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]
        {
        });

    


  }

  /**
   * Calls virtual method <code>[41]</code> on the represented COM object.
   *
   * @param Path reference to <code>BStr</code>
   * @param Type com.jniwrapper.win32.automation.types.Variant
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void saveAsFile(BStr Path, Variant Type) throws ComException
  {
    
    
    
    // Path gets the same null-to-null-pointer handling as the string setters. Type is passed as
    // given.
    invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]
        {
          Path == null ? PTR_NULL : new Const(Path),
          Type
        });

    


  }

  /**
   * Calls <code>[42] "Links"</code> virtual method on the represented COM object.
   *
   * @return LinksImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.Links getLinks() throws ComException
  {
    LinksImpl Links = new LinksImpl();
    
    
    
    // The Links collection is received into a LinksImpl wrapper.
    invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]
        {
          Links == null ? PTR_NULL : new Pointer(Links)
        });

    return Links;


  }

  /**
   * Calls <code>[43] "DownloadState"</code> virtual method on the represented COM object.
   *
   * @return DownloadState
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.DownloadState getDownloadState() throws ComException
  {
    com.evnorex.personal.outlook.api.DownloadState DownloadState = new com.evnorex.personal.outlook.api.DownloadState();
    
    
    
    // DownloadState is read-only at 43. MarkForDownload then takes 45 and 46 after ItemProperties
    // at 44.
    invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]
        {
          DownloadState == null ? PTR_NULL : new Pointer(DownloadState)
        });

    return DownloadState;


  }

  /**
   * Calls <code>[44] "ItemProperties"</code> virtual method on the represented COM object.
   *
   * @return ItemPropertiesImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.ItemProperties2 getItemProperties() throws ComException
  {
    ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();
    
    
    
    // The result is received into an ItemPropertiesImpl, which the return type requires to
    // implement ItemProperties2.
    invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]
        {
          ItemProperties == null ? PTR_NULL : new Pointer(ItemProperties)
        });

    return ItemProperties;


  }

  /**
   * Calls <code>[45] "MarkForDownload"</code> virtual method on the represented COM object.
   *
   * @return MarkForDownload
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload() throws ComException
  {
    com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload = new com.evnorex.personal.outlook.api.MarkForDownload();
    
    
    
    invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]
        {
          MarkForDownload == null ? PTR_NULL : new Pointer(MarkForDownload)
        });

    return MarkForDownload;


  }

  /**
   * Calls <code>[46] "MarkForDownload"</code> virtual method on the represented COM object.
   *
   * @param MarkForDownload explicit enum param
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public void setMarkForDownload(com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload) throws ComException
  {
    
    
    
    // The enum value is passed by value.
    invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]
        {
          MarkForDownload
        });

    


  }

  /**
   * Calls <code>[47] "IsConflict"</code> virtual method on the represented COM object.
   *
   * @return VariantBool
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public VariantBool getConflict() throws ComException
  {
    VariantBool IsConflict = new VariantBool();
    
    
    
    // The property is IsConflict, but the getter is named getConflict.
    invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]
        {
          IsConflict == null ? PTR_NULL : new Pointer(IsConflict)
        });

    return IsConflict;


  }

  /**
   * Calls <code>[48] "AutoResolvedWinner"</code> virtual method on the represented COM object.
   *
   * @return VariantBool
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public VariantBool getAutoResolvedWinner() throws ComException
  {
    VariantBool AutoResolvedWinner = new VariantBool();
    
    
    
    invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]
        {
          AutoResolvedWinner == null ? PTR_NULL : new Pointer(AutoResolvedWinner)
        });

    return AutoResolvedWinner;


  }

  /**
   * Calls <code>[49] "Conflicts"</code> virtual method on the represented COM object.
   *
   * @return Borders
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public Conflicts getConflicts() throws ComException
  {
    // The value is received into a Borders wrapper and returned as Conflicts, so Borders must
    // implement that interface.
    Borders Conflicts = new Borders();
    
    
    
    invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]
        {
          Conflicts == null ? PTR_NULL : new Pointer(Conflicts)
        });

    return Conflicts;


  }

  /**
   * Calls <code>[50] "PropertyAccessor"</code> virtual method on the represented COM object.
   *
   * @return PropertyAccessorImpl
   * @throws com.jniwrapper.win32.com.ComException
   *          is thrown on failure
   */
  public com.evnorex.personal.outlook.api.PropertyAccessor2 getPropertyAccessor() throws ComException
  {
    PropertyAccessorImpl PropertyAccessor = new PropertyAccessorImpl();
    
    
    
    // Slot 50 is the last slot this wrapper calls.
    invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]
        {
          PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)
        });

    return PropertyAccessor;


  }

  /**
   * Returns unique identifier of this interface.
   *
   * @return unique identifier of this interface
   */
  public IID getIID()
  {
    // The same IID object is returned on every call. It is built once from INTERFACE_IDENTIFIER,
    // so the two always name the same GUID.
    return iid;
  }

  /**
   * Clones this wrapper.
   *
   * @return new wrapper delegating to this one
   */
  public Object clone()
  {
    // The clone wraps the same COM object as this wrapper, so changes made through either one are
    // seen through both. The mail item itself is not copied.
    return new MailItem4(this);
  }
}
