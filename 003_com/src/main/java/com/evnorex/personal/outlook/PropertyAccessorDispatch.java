/*
 * Gives typed access to a COM property accessor interface through vtable slots 7 to 20. Slots 7 to
 * 10 return the usual application, class, session and parent objects. The later slots read, write
 * and delete properties named by a schema string, either one at a time or many at once through
 * Variants. They also convert a Date between UTC and local time, and map a property name to an id
 * and back. Every call follows the same pattern: inputs go in as values or Const wrappers, with
 * null turned into PTR_NULL, and results come back in a fresh holder filled through a Pointer.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;

/**
 * One class serves as the implementation of both PropertyAccessor interfaces, so either API type
 * can be backed by the same wrapper.
 */
public class PropertyAccessorDispatch extends IDispatchImpl implements com.evnorex.personal.outlook.api.PropertyAccessor2, com.evnorex.personal.outlook.api.PropertyAccessor {
  public PropertyAccessorDispatch() {
    super();
  }

  protected PropertyAccessorDispatch(final IUnknownImpl that) throws ComException {
    super(that);
  }

  public PropertyAccessorDispatch(final IUnknown that) throws ComException {
    super(that);
  }

  public PropertyAccessorDispatch(final CLSID clsid, final ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  public PropertyAccessorDispatch(final CLSID clsid, final IUnknownImpl pUnkOuter, final ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public static final String INTERFACE_IDENTIFIER = "{0006302D-0000-0000-C000-000000000046}";
  /**
   * Parsed once from the string above and returned by getIID for every instance.
   */
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


  public Application getApplication() throws ComException {
    OutlookApplication Application = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{(Application == null) ? PTR_NULL : new Pointer(Application) });
    return Application;
  }

  public ClassProperty getCollection() throws ComException {
    ClassProperty result = new ClassProperty();
    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{(result == null) ? PTR_NULL : new Pointer(result) });
    return result;
  }

  public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{(Session == null) ? PTR_NULL : new Pointer(Session) });
    return Session;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();
    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{(Parent == null) ? PTR_NULL : new Pointer(Parent) });
    return Parent;
  }

  /**
   * The schema name is a Const input and the property value comes back in a Variant through the
   * trailing Pointer. A null name sends PTR_NULL, which leaves it to slot 11 to reject the call.
   */
  public com.jniwrapper.win32.automation.types.Variant getProperty(BStr schemaName) throws ComException {
    com.jniwrapper.win32.automation.types.Variant value = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{(schemaName == null) ? PTR_NULL : new Const(schemaName), (value == null) ? PTR_NULL : new Pointer(value) });
    return value;
  }

  /**
   * Slot 12 takes the name as a Const and the new value as a plain Variant, with no null
   * substitution for the value.
   */
  public void setProperty(BStr schemaName, com.jniwrapper.win32.automation.types.Variant value) throws ComException {
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{(schemaName == null) ? PTR_NULL : new Const(schemaName), value});
  }

  /**
   * Many names go in inside one Variant, and slot 13 returns all the values in another Variant.
   */
  public com.jniwrapper.win32.automation.types.Variant getProperties(com.jniwrapper.win32.automation.types.Variant schemaNames) throws ComException {
    com.jniwrapper.win32.automation.types.Variant propertyValues = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{schemaNames, (propertyValues == null) ? PTR_NULL : new Pointer(propertyValues) });
    return propertyValues;
  }

  /**
   * Passes the names and the values in that order. The Variant slot 14 returns is kept in
   * errorArray, so the caller has to inspect it to learn about each property that was not set.
   */
  public com.jniwrapper.win32.automation.types.Variant setProperties(com.jniwrapper.win32.automation.types.Variant schemaNames, com.jniwrapper.win32.automation.types.Variant propertyValues) throws ComException {
    com.jniwrapper.win32.automation.types.Variant errorArray = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{schemaNames, propertyValues, (errorArray == null) ? PTR_NULL : new Pointer(errorArray) });
    return errorArray;
  }

  /**
   * Slot 15 and slot 16 share one shape, a Date in and a new Date filled through a Pointer out;
   * only the direction of the conversion differs.
   */
  public Date utcToLocalTime(Date value) throws ComException {
    Date date = new Date();
    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{value, (date == null) ? PTR_NULL : new Pointer(date) });
    return date;
  }

  public Date localTimeToUtc(Date value) throws ComException {
    Date date = new Date();
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{value, (date == null) ? PTR_NULL : new Pointer(date) });
    return date;
  }

  /**
   * Slot 17 and slot 18 are inverses: one maps a name string to an id Variant, and the other maps
   * an id Variant back to a BStr name.
   */
  public com.jniwrapper.win32.automation.types.Variant getPropertyIdFromName(BStr value) throws ComException {
    com.jniwrapper.win32.automation.types.Variant returnValue = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{(value == null) ? PTR_NULL : new Const(value), (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });
    return returnValue;
  }

  public BStr getPropertyNameFromId(com.jniwrapper.win32.automation.types.Variant value) throws ComException {
    BStr returnValue = new BStr();
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{value, (returnValue == null) ? PTR_NULL : new Pointer(returnValue) });
    return returnValue;
  }

  /**
   * Slot 19 returns nothing, so a failed delete only shows up as a ComException.
   */
  public void deleteProperty(BStr schemaName) throws ComException {
    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{(schemaName == null) ? PTR_NULL : new Const(schemaName)});
  }

  /**
   * Unlike getProperties, the names Variant is passed by reference as a Pointer.Const, and a null
   * Variant sends PTR_NULL. The Variant that slot 20 fills is returned as errorResults.
   */
  public com.jniwrapper.win32.automation.types.Variant getPropertyValues(com.jniwrapper.win32.automation.types.Variant schemaNames) throws ComException {
    com.jniwrapper.win32.automation.types.Variant errorResults = new com.jniwrapper.win32.automation.types.Variant();
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{(schemaNames == null) ? PTR_NULL : new Pointer.Const(schemaNames), (errorResults == null) ? PTR_NULL : new Pointer(errorResults) });
    return errorResults;
  }

  /**
   * Shares slot 20 with the single-Variant overload. The Variants are first packed into a
   * PrimitiveArray, and a Pointer.Const to that array is passed in their place.
   */
  public com.jniwrapper.win32.automation.types.Variant getPropertyValues(com.jniwrapper.win32.automation.types.Variant[] schemaNames) throws ComException {
    com.jniwrapper.win32.automation.types.Variant errorResults = new com.jniwrapper.win32.automation.types.Variant();
    PrimitiveArray schemaNamesArray = new PrimitiveArray(schemaNames);
    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{(schemaNamesArray == null) ? PTR_NULL : new Pointer.Const(schemaNamesArray), (errorResults == null) ? PTR_NULL : new Pointer(errorResults) });
    return errorResults;
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    return new PropertyAccessorDispatch(this);
  }
}
