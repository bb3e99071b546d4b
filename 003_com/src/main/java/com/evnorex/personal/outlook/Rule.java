/*
 * Wraps a native COM rule object, identified by INTERFACE_IDENTIFIER, through virtual-table slots
 * 7 to 22. It covers the rule's name, execution order, type, enabled and local flags, and its
 * action, condition and exception collections. Read/write properties use adjacent slots with the
 * getter first: name 11/12, execution order 13/14, enabled 16/17. Rule type (15) and the local
 * flag (18) are read-only. execute at slot 19 passes four Variant arguments to the native method.
 */
package com.evnorex.personal.outlook;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionCollectionApi;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionCollectionApi;
import com.evnorex.personal.outlook.api.RuleType;
import com.evnorex.personal.outlook.api.Session;

/**
 * The class shares its simple name with the api Rule interface, so both implemented interfaces are
 * written with fully qualified names to avoid the clash.
 */
public class Rule extends IDispatchImpl implements com.evnorex.personal.outlook.api.Rule, com.evnorex.personal.outlook.api.RuleInterface {

  public static final String INTERFACE_IDENTIFIER = "{000630CD-0000-0000-C000-000000000046}";
  /**
   * Parsed once when the class loads; getIID returns this shared IID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Default constructor.
   */
  public Rule() {
    super();
  }

  /**
   * Constructor used when wrapping a native peer.
   */
  protected Rule(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps the existing IDispatch function interface
   */
  public Rule(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates and wraps an object of the given class id.
   */
  public Rule(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Creates and wraps an object of the given class id with the specified punkOuter.
   */
  public Rule(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 follows the seven inherited IUnknown and IDispatch slots. The wrapper was just built
   * and is never null, so a Pointer to it is always the out argument.
   */
  public Application getApplication() throws ComException
  {
    ApplicationImpl _retVal = new ApplicationImpl();
    invokeStandardVirtualMethod( 7, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public ClassProperty getClassObject() throws ComException
  {
    ClassProperty _retVal = new ClassProperty();
    invokeStandardVirtualMethod( 8, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public Session getSession() throws ComException
  {
    SessionImpl _retVal = new SessionImpl();
    invokeStandardVirtualMethod( 9, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public IDispatch getParent() throws ComException
  {
    IDispatchImpl _retVal = new IDispatchImpl();
    invokeStandardVirtualMethod( 10, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public BStr getName() throws ComException
  {
    BStr _retVal = new BStr();
    invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * A null name is sent as PTR_NULL. Otherwise the BStr is wrapped in a Const directly, with no
   * cast, because it is already a Parameter.
   */
  public void setName( BStr value ) throws ComException
  {
    invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] {
                        value == null ? PTR_NULL : new Const(value)
    } );
  }

  /**
   * The native method writes the order into the new Int32 through the Pointer.
   */
  public Int32 getExecutionOrder() throws ComException
  {
    Int32 _retVal = new Int32();
    invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * The Int32 is passed as given, with no Const wrapper or null mapping. For example, an Int32
   * holding 2 is sent to slot 14 as 2.
   */
  public void setExecutionOrder( Int32 value ) throws ComException
  {
    invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[] {
                        value
    } );
  }

  public RuleType getRuleType() throws ComException
  {
    RuleType _retVal = new RuleType();
    invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public VariantBool getEnabled() throws ComException
  {
    VariantBool _retVal = new VariantBool();
    invokeStandardVirtualMethod( 16, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public void setEnabled( VariantBool value ) throws ComException
  {
    invokeStandardVirtualMethod( 17, (byte) 2, new Parameter[] {
                        value
    } );
  }

  /**
   * Slot 18 is read-only; no setter uses slot 19, which belongs to execute.
   */
  public VariantBool getIsLocalRule() throws ComException
  {
    VariantBool _retVal = new VariantBool();
    invokeStandardVirtualMethod( 18, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * The four Variants are passed in exactly this order. Swapping two of them, such as Folder and
   * ShowProgress, would hand each value to the wrong native parameter. Nothing is returned.
   */
  public void execute( Variant ShowProgress, Variant Folder, Variant IncludeSubfolders, Variant RuleExecuteOption ) throws ComException
  {
    invokeStandardVirtualMethod( 19, (byte) 2, new Parameter[] {
                        ShowProgress,
                        Folder,
                        IncludeSubfolders,
                        RuleExecuteOption
    } );
  }

  /**
   * Slot 20 fills a MailItemDispatch5 wrapper, which is returned under the ActionCollectionApi
   * type.
   */
  public ActionCollectionApi getActions() throws ComException
  {
    MailItemDispatch5 _retVal = new MailItemDispatch5();
    invokeStandardVirtualMethod( 20, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * getConditions and getExceptions each fill a NameSpace wrapper returned as
   * ConditionCollectionApi. Only the slot differs, 21 versus 22, so swapping the numbers would
   * swap the two collections.
   */
  public ConditionCollectionApi getConditions() throws ComException
  {
    NameSpace _retVal = new NameSpace();
    invokeStandardVirtualMethod( 21, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public ConditionCollectionApi getExceptions() throws ComException
  {
    NameSpace _retVal = new NameSpace();
    invokeStandardVirtualMethod( 22, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Builds a new wrapper from this instance through a constructor, not through Object.clone.
    return new Rule(this);
  }
}
