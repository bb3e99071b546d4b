package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AddressEntry;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;

/**
 * Wrapper over one COM interface whose members are reached by fixed vtable slots 7 to 19. The
 * class declares only static fields, so the held interface pointer is its only per-instance state.
 */
public class ViewCollection2 extends IDispatchImpl implements com.evnorex.personal.outlook.api.Members{
  /**
   * This must name the interface whose slot layout the calls below assume. Pairing these slot
   * numbers with another interface would call unrelated members.
   */
  public final static String INTERFACE_IDENTIFIER = "{0006304A-0000-0000-C000-000000000046}";
  private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

/**
 * Creates new instance of ViewCollection2 with null value
 */
  public ViewCollection2() {
        super();
    }

    /**
     * Creates new instance of ViewCollection2 holding IUnknown interface that is the result
     * of cloning original
     * @param that is the instance which interface should be cloned
     */
    protected ViewCollection2(IUnknownImpl that) throws ComException {
        super(that);
    }

    /**
    * Creates new instance of ViewCollection2
    * @param that is the instance which IUnknown interface should be held 
    * by the creating instance of ViewCollection2
    */
  public ViewCollection2(IUnknown that) throws ComException {
        super(that);
    }
  
    /** 
     * Creates new instance of ViewCollection2 holding particular COM object
     * @param clsid is a CLSID of the class
     * @param dwClsContext is a CLSCTX value that representing the context in which execution
     * will take place.
     */
    public ViewCollection2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    /** 
     * Creates new instance of ViewCollection2 holding particular COM object
     * @param clsid is a CLSID of the class
     * @param pUnkOuter is a reference to the controlling IUnknown 
     * when aggregating the class
     * @param dwClsContext is a CLSCTX value that representing the context in which execution
     * will take place.
     */
    public ViewCollection2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Gets value of the OutlookApplication interface held by this object
     */
   public Application getApplication() throws ComException {

       OutlookApplication Application = new OutlookApplication();
       // Slot 7 is the first entry after the 3 IUnknown and 4 IDispatch slots (0 to 6). The empty
       // wrapper is passed by pointer as the out-value, so the callee fills it in place before it
       // is returned. Every slot literal in this class must match the native member order.
       invokeStandardVirtualMethod(7, (byte)2, new Parameter[]{(Application == null) ? PTR_NULL : new Pointer(Application),
       });
       return Application;
   }

   /**
     * Gets value of the ClassProperty interface held by this object
     */
   public ClassProperty getProductCode() throws ComException {

       ClassProperty classProperty = new ClassProperty();
       invokeStandardVirtualMethod(8, (byte)2, new Parameter[]{(classProperty == null) ? PTR_NULL : new Pointer(classProperty),
       });
       return classProperty;
   }

   /**
     * Gets value of the Session interface held by this object
     */
   public com.evnorex.personal.outlook.api.Session getSession() throws ComException {

       SessionObject Session = new SessionObject();
       invokeStandardVirtualMethod(9, (byte)2, new Parameter[]{(Session == null) ? PTR_NULL : new Pointer(Session),
       });
       return Session;
   }

   /**
     * Gets value of the IDispatch interface held by this object
     */
   public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {

       IDispatchImpl Parent = new IDispatchImpl();
       invokeStandardVirtualMethod(10, (byte)2, new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer(Parent),
       });
       return Parent;
   }

   /**
     * Gets value of the Int32 interface held by this object
     */
   public com.jniwrapper.Int32 getCount() throws ComException {

       Int32 Count = new Int32();
       invokeStandardVirtualMethod(11, (byte)2, new Parameter[]{(Count == null) ? PTR_NULL : new Pointer(Count),
       });
       return Count;
   }

   /**
    * Index is forwarded as a Variant untouched, so the COM object decides its meaning and its
    * valid range.
    */
   public AddressEntry getItem(Variant Index) throws ComException {

       RecipientDispatch2 Item = new RecipientDispatch2();
       // Inputs come before the out-pointer, matching the native argument order. Swapping them
       // would hand the callee the wrong memory.
       invokeStandardVirtualMethod(12, (byte)2, new Parameter[]{Index, (Item == null) ? PTR_NULL : new Pointer(Item),
       });
       return Item;
   }

   /**
     * Gets value of the IUnknown interface held by this object
     */
   public IUnknown getCollection() throws ComException {

       IUnknownImpl RawTable = new IUnknownImpl();
       // The result comes back as a bare IUnknownImpl, so callers query it for any other interface
       // they need.
       invokeStandardVirtualMethod(13, (byte)2, new Parameter[]{(RawTable == null) ? PTR_NULL : new Pointer(RawTable),
       });
       return RawTable;
   }

   /**
    * Creates an entry from the three inputs and returns the wrapper the callee filled.
    */
   public AddressEntry addItem(BStr Type, Variant Name, Variant Address) throws ComException {

       RecipientDispatch2 Entry = new RecipientDispatch2();
       // A null Type is sent as a null pointer, and a non-null one is wrapped in Const as an
       // input. Name and Address are passed as given, with no null check here.
       invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{(Type == null) ? PTR_NULL : (Parameter) new Const(Type), Name, Address, (Entry == null) ? PTR_NULL : new Pointer(Entry),
       });
       return Entry;
   }

   public AddressEntry getFirst() throws ComException {

       RecipientDispatch2 AddressEntry = new RecipientDispatch2();
       invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{(AddressEntry == null) ? PTR_NULL : new Pointer(AddressEntry),
       });
       return AddressEntry;
   }

   public AddressEntry getLast() throws ComException {

       RecipientDispatch2 AddressEntry = new RecipientDispatch2();
       invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{(AddressEntry == null) ? PTR_NULL : new Pointer(AddressEntry),
       });
       return AddressEntry;
   }

   /**
    * Each call returns a new wrapper. The class holds no position field, so the place moved by
    * getFirst, getLast, getNext and getPrevious lives on the COM side and is shared by all callers
    * of this object.
    */
   public AddressEntry getNext() throws ComException {

       RecipientDispatch2 AddressEntry = new RecipientDispatch2();
       invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{(AddressEntry == null) ? PTR_NULL : new Pointer(AddressEntry),
       });
       return AddressEntry;
   }

   public AddressEntry getPrevious() throws ComException {

       RecipientDispatch2 AddressEntry = new RecipientDispatch2();
       invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{(AddressEntry == null) ? PTR_NULL : new Pointer(AddressEntry),
       });
       return AddressEntry;
   }

   /**
    * There is no out-pointer, so the call returns nothing and only affects the COM object.
    */
   public void sort(Variant Property, Variant Order) throws ComException {

       invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{Property, Order,
       });
   }

  public IID getIID() {
    return interfaceIid;
  }

  /**
   * Uses the protected cloning constructor, so the copy is a ViewCollection2 holding the cloned
   * interface of this one.
   */
  public Object clone() {
    return new ViewCollection2(this);
  }

}
