/*
 * Wraps a COM dispatch interface with a fixed interface ID, so Java code can read and write a
 * category's name, color and shortcut key, and read its ID and three Color2 values. Each accessor
 * calls one numbered vtable slot of the native object, from 7 through 20. Slots 0 to 6 hold the
 * standard IUnknown and IDispatch methods that the base class covers. A getter builds an empty
 * Java wrapper, hands the native method a pointer to it as the out-parameter, and returns it once
 * the call has filled it; a setter passes its new value straight in. Any failed call surfaces as a
 * ComException.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Color2;
import com.evnorex.personal.outlook.api.Color3;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ShortcutKey;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Category2;

public class CategoryItem extends IDispatchImpl implements Category2 {
  /**
   * This ID is parsed once into interfaceId and reported by getIID; it must name the interface
   * whose vtable layout the slot numbers below assume.
   */
  public static final String INTERFACE_IDENTIFIER = "{000630E3-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Creates an unbound wrapper, the form the getters here use as out-parameter targets before a
   * native call fills them.
   */
  public CategoryItem() {
  }

  protected CategoryItem(IUnknownImpl that) throws ComException {
    super(that);
  }

  public CategoryItem(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates a new COM object of the given class in the given server context, rather than wrapping
   * an existing one.
   */
  public CategoryItem(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Same as the two-argument form, but passes pUnkOuter as the controlling outer object for COM
   * aggregation.
   */
  public CategoryItem(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication pRetApplication = new OutlookApplication();

    // Slot 7 is the first method after the seven inherited IUnknown and IDispatch slots; the
    // native side writes the application reference into pRetApplication through the pointer.
    invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{pRetApplication == null ? PTR_NULL : new Pointer(pRetApplication)});

    return pRetApplication;
  }

  public ClassProperty getParamClass() throws ComException {
    ClassProperty pRetClass = new ClassProperty();

    invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{pRetClass == null ? PTR_NULL : new Pointer(pRetClass)});

    return pRetClass;
  }

  public Session getSession() throws ComException {
    SessionObject pRetSession = new SessionObject();

    invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{pRetSession == null ? PTR_NULL : new Pointer(pRetSession)});

    return pRetSession;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl pRetParent = new IDispatchImpl();

    invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{pRetParent == null ? PTR_NULL : new Pointer(pRetParent)});

    return pRetParent;
  }

  public BStr getName() throws ComException {
    BStr pRetName = new BStr();

    invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{pRetName == null ? PTR_NULL : new Pointer(pRetName)});

    return pRetName;
  }

  public void setName(BStr Name) throws ComException {
    // Name goes by value through Const, so the native method receives the string itself rather
    // than an out-pointer; a null name is sent as a null pointer.
    invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{Name == null ? PTR_NULL : new Const(Name)});
  }

  public Color3 getColor() throws ComException {
    Color3 pRetColor = new Color3();

    invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{pRetColor == null ? PTR_NULL : new Pointer(pRetColor)});

    return pRetColor;
  }

  public void setColor(Color3 Color) throws ComException {
    // Unlike getColor, the Color3 value sits directly in the parameter list with no pointer
    // wrapper, because here it is an input.
    invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{Color});
  }

  public ShortcutKey getShortcutKey() throws ComException {
    ShortcutKey pRetShortcutKey = new ShortcutKey();

    invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{pRetShortcutKey == null ? PTR_NULL : new Pointer(pRetShortcutKey)});

    return pRetShortcutKey;
  }

  public void setShortcutKey(ShortcutKey ShortcutKey) throws ComException {
    // Slot 16 is the setter paired with slot 15; getter and setter pairs sit on adjacent slots, so
    // inserting or reordering a method would shift every later number.
    invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{ShortcutKey});
  }

  public BStr getCategoryID() throws ComException {
    BStr pRetCategoryID = new BStr();

    invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{pRetCategoryID == null ? PTR_NULL : new Pointer(pRetCategoryID)});

    return pRetCategoryID;
  }

  public Color2 getBorderColor() throws ComException {
    Color2 pRetCategoryBorderColor = new Color2();

    // Slots 18 to 20 each fill a fresh Color2, so the three colors come back as separate objects.
    invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{pRetCategoryBorderColor == null ? PTR_NULL : new Pointer(pRetCategoryBorderColor)});

    return pRetCategoryBorderColor;
  }

  public Color2 getGradientTopColor() throws ComException {
    Color2 pRetCategoryGradientTopColor = new Color2();

    invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{pRetCategoryGradientTopColor == null ? PTR_NULL : new Pointer(pRetCategoryGradientTopColor)});

    return pRetCategoryGradientTopColor;
  }

  public Color2 getGradientBottomColor() throws ComException {
    Color2 pRetCategoryGradientBottomColor = new Color2();

    invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{pRetCategoryGradientBottomColor == null ? PTR_NULL : new Pointer(pRetCategoryGradientBottomColor)});

    return pRetCategoryGradientBottomColor;
  }

  public IID getIID() {
    return interfaceId;
  }

  public Object clone() {
    // Builds a second wrapper around this same native object through the copy constructor, rather
    // than copying any COM state.
    return new CategoryItem(this);
  }
}
