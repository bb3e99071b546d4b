/*
 * Wraps a native COM object, identified by INTERFACE_IDENTIFIER, behind AccountInterface. Each
 * property maps to a fixed virtual-table slot from 7 to 15. Getters give the native side a Pointer
 * to a fresh Java wrapper to fill, and setters pass their value in. setAccount and setAccounts
 * both write slot 15. They differ only in whether one value or one array argument is sent.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AccountInterface;
import com.evnorex.personal.outlook.api.AccountInterface2;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Session;

public class OutlookRoot extends IDispatchImpl implements AccountInterface {

  public static final String INTERFACE_IDENTIFIER = "{000630DB-0000-0000-C000-000000000046}";
  /**
   * Parsed once when the class loads; getIID returns this shared IID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Default constructor.
   */
  public OutlookRoot() {
    super();
  }

  /**
   * Constructor used when wrapping a native peer.
   */
  protected OutlookRoot(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps the existing IDispatch function interface
   */
  public OutlookRoot(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates and wraps an object of the given class id.
   */
  public OutlookRoot(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Creates and wraps an object of the given class id with the specified punkOuter.
   */
  public OutlookRoot(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  /**
   * Slot 7 follows the seven inherited IUnknown and IDispatch slots. The just-built wrapper is
   * never null, so a Pointer to it is always the out argument.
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
   * getEnabled (slot 11) and setEnabled (slot 12) form a read/write pair. The setter passes the
   * VariantBool straight through, without a Const wrapper or a null check.
   */
  public VariantBool getEnabled() throws ComException
  {
    VariantBool _retVal = new VariantBool();
    invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  public void setEnabled( VariantBool value ) throws ComException
  {
    invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] {
                        value
    } );
  }

  /**
   * Slot 13 fills a ConditionType wrapper and has no matching setter.
   */
  public ConditionType getConditionType() throws ComException
  {
    ConditionType _retVal = new ConditionType();
    invokeStandardVirtualMethod( 13, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * Slot 14 fills an AccountDispatch wrapper, which is returned under the AccountInterface2 type.
   * Slot 15 is its setter.
   */
  public AccountInterface2 getAccount() throws ComException
  {
    AccountDispatch _retVal = new AccountDispatch();
    invokeStandardVirtualMethod( 14, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * Null becomes PTR_NULL. Any other value is cast to Parameter and wrapped in a Const, so a value
   * that is not a Parameter fails with a ClassCastException before the call.
   */
  public void setAccount( AccountInterface2 value ) throws ComException
  {
    invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[] {
                        value == null ? PTR_NULL : new Const((Parameter) value)
    } );
  }

  // Same property slot as setAccount, passing the values as one array parameter.
  public void setAccounts( AccountInterface2[] values ) throws ComException
  {
    // All elements go into one ComplexArray, which is wrapped in a Const. The native method gets
    // one call with one array argument, where ConditionGroup.setCurrentGroups makes one call per
    // element.
    final ComplexArray array = new ComplexArray((Parameter[]) values);
    // The array was just constructed, so the null check never picks PTR_NULL.
    invokeStandardVirtualMethod( 15, (byte) 2, new Parameter[] {
                        array == null ? PTR_NULL : new Const(array)
    } );
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Builds a new wrapper from this instance through a constructor, not through Object.clone.
    return new OutlookRoot(this);
  }
}
