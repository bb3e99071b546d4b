/*
 * Wraps a native COM collection, identified by INTERFACE_IDENTIFIER, behind the PaneCollection
 * interface. Slots 7 to 10 give the application, class, session and parent, slot 11 gives the
 * element count, and slot 12 gives indexed lookup. Each getter builds a fresh Java wrapper and
 * passes a Pointer to it for the native method to fill. Lookup returns a plain IDispatchImpl
 * rather than a typed element wrapper.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.PaneCollection;
import com.evnorex.personal.outlook.api.Session;

public class RuleCollection extends IDispatchImpl implements PaneCollection {

  public static final String INTERFACE_IDENTIFIER = "{00063009-0000-0000-C000-000000000046}";
  /**
   * Parsed once when the class loads; getIID returns this shared IID.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Default constructor.
   */
  public RuleCollection() {
    super();
  }

  /**
   * Constructor used when wrapping a native peer.
   */
  protected RuleCollection(IUnknownImpl that) throws ComException {
    super(that);
  }

  /**
   * Wraps the existing IDispatch function interface
   */
  public RuleCollection(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates and wraps an object of the given class id.
   */
  public RuleCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Creates and wraps an object of the given class id with the specified punkOuter.
   */
  public RuleCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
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

  /**
   * The native method writes the element count into the new Int32. The collection keeps no cached
   * size, so each call asks the native side again.
   */
  public Int32 getCount() throws ComException
  {
    Int32 _retVal = new Int32();
    invokeStandardVirtualMethod( 11, (byte) 2, new Parameter[] {
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    return _retVal;
  }

  /**
   * Index is the input and comes before the out Pointer; that order must match the native
   * signature. The Variant is passed through as given, so any check on its value or range happens
   * on the native side.
   */
  public IDispatch getItem( Variant Index ) throws ComException
  {
    IDispatchImpl _retVal = new IDispatchImpl();
    invokeStandardVirtualMethod( 12, (byte) 2, new Parameter[] {
      Index,
      _retVal == null ? PTR_NULL : new Pointer(_retVal)
    } );
    // The returned object is a plain IDispatchImpl, and callers needing a typed element must wrap
    // it themselves.
    return _retVal;
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Builds a new wrapper from this instance through a constructor, not through Object.clone.
    return new RuleCollection(this);
  }
}
