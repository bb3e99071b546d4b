/*
 * Wraps a native COM object, identified by INTERFACE_IDENTIFIER, that holds a current action
 * group, a name and a visibility flag. Each Java getter or setter becomes a call on one fixed
 * virtual-table slot through invokeStandardVirtualMethod. Getters build an empty Java wrapper and
 * pass a Pointer to it so the native method can fill it in. Setters pass the value in. The slot
 * numbers must follow the native interface layout in order, so changing a number sends the call to
 * a different native method.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.ActionGroup;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionGroupApi;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ApplicationInterface2;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionGroupApi;
import com.evnorex.personal.outlook.api.Session;

public class ConditionGroup extends IDispatchImpl implements ConditionGroupApi {

  /**
   * The GUID string is parsed once, when the class loads, into interfaceId, and getIID returns
   * that same IID for every instance.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063070-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Default constructor.
   */
  public ConditionGroup() {
    super();
  }

  /**
   * Constructor used when wrapping a native peer.
   */
  protected ConditionGroup(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps the existing IDispatch function interface
   */
  public ConditionGroup(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates and wraps an object of the given class id.
   */
  public ConditionGroup(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Creates and wraps an object of the given class id with the specified punkOuter.
   */
  public ConditionGroup(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 is the first slot after the three IUnknown and four IDispatch methods. _retVal has just
   * been constructed, so it is never null and a Pointer to it is always passed as the out
   * argument. The getters below follow the same pattern at the next slots.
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

  /**
   * Slot 11 fills an ApplicationObject wrapper, which is returned under the ApplicationInterface2
   * type.
   */
  public ApplicationInterface2 getContents() throws ComException
  {
    ApplicationObject _retVal = new ApplicationObject();
    invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * Slot 12 reads the current group into a new ActionGroup wrapper, and slot 13 next to it writes
   * the group.
   */
  public ActionGroupApi getCurrentGroup() throws ComException
  {
    ActionGroup _retVal = new ActionGroup();
    invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * A null value is sent as PTR_NULL. Any other value is cast to Parameter and wrapped in a Const
   * so it is passed only as input. A value that does not implement Parameter fails with a
   * ClassCastException before the native call.
   */
  public void setCurrentGroup( ActionGroupApi value ) throws ComException
  {
    invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[] {
                        value == null ? PTR_NULL : new Const((Parameter) value)
    } );
  }

  // Same property slot as setCurrentGroup, setting each value in turn.
  public void setCurrentGroups( ActionGroupApi[] values ) throws ComException
  {
    // Each element is passed singly to setCurrentGroup, so the last one is left current.
    for (int i = 0; i < values.length; i++) {
      // A null array throws NullPointerException on values.length, and an empty array makes no
      // native call. For example, an array of three groups writes slot 13 three times.
      setCurrentGroup( values[i] );
    }
  }

  public BStr getName() throws ComException
  {
    BStr _retVal = new BStr();
    invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public VariantBool getVisible() throws ComException
  {
    VariantBool _retVal = new VariantBool();
    invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * Unlike setCurrentGroup, the VariantBool is passed directly, with no Const wrapper and no null
   * mapping, so a null value goes into the parameter array as null.
   */
  public void setVisible( VariantBool value ) throws ComException
  {
    invokeStandardVirtualMethod( 16, (byte) 2, new Parameter[] {
                        value
    } );
  }

  public IID getIID() {
    return interfaceId;
  }

  /**
   * clone builds a new wrapper from this instance through a constructor and does not use
   * Object.clone. It declares no exception while calling a constructor that throws ComException,
   * so that exception is unchecked and can propagate from here.
   */
  public Object clone() {
    return new ConditionGroup(this);
  }
}
