/*
 * Exposes a native object's font settings through the Font2 interface, with each call sent to a
 * fixed vtable slot by invokeStandardVirtualMethod. Slots 7 to 10 return the application, a
 * ClassProperty, the session and the owning object. From slot 11 on, each property has a getter
 * slot with its setter at the next slot. Getters fill a new wrapper through a Pointer and return
 * it, while setters pass the given value in. No font state is kept in Java, so every read asks the
 * native object at the time of the call.
 */
package com.evnorex.personal.outlook;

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
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.FontColor;
import com.evnorex.personal.outlook.api.Session;

public class Font2Impl extends IDispatchImpl
  implements Font2
{
  /**
   * Parsed from the same GUID string as INTERFACE_IDENTIFIER. getIID returns it, so both must name
   * the same interface.
   */
  private static final IID interfaceId = IID.create("{0006309D-0000-0000-C000-000000000046}");
  public static final String INTERFACE_IDENTIFIER = "{0006309D-0000-0000-C000-000000000046}";

  public Font2Impl()
  {
  }

  /**
   * Used by clone to make a second wrapper from this one.
   */
  protected Font2Impl(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }

  public Font2Impl(IUnknown that)
    throws ComException
  {

    super(that);
  }

  /**
   * Creates a new COM object of the given class rather than wrapping an existing one. The
   * three-argument form adds an outer IUnknown for aggregation.
   */
  public Font2Impl(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {

    super(clsid, dwClsContext);
  }

  public Font2Impl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {

    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication()
    throws ComException
  {
    OutlookApplication Application = new OutlookApplication();
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { Application == null ? PTR_NULL : new Pointer(Application) });
    return Application;
  }

  public ClassProperty getParagraph()
    throws ComException
  {
    ClassProperty classProperty = new ClassProperty();
    // getParagraph reads slot 8 and returns a ClassProperty. The other wrappers in this package
    // use that same slot for getClassProperty.
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { classProperty == null ? PTR_NULL : new Pointer(classProperty) });
    return classProperty;
  }

  public Session getSession()
    throws ComException
  {
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { Session == null ? PTR_NULL : new Pointer(Session) });
    return Session;
  }

  public IDispatch getOwner()
    throws ComException
  {
    IDispatchImpl Parent = new IDispatchImpl();
    // The owner's concrete type is not fixed here, so it comes back as a plain IDispatchImpl
    // filled through the pointer.
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { Parent == null ? PTR_NULL : new Pointer(Parent) });
    return Parent;
  }

  public VariantBool getBold()
    throws ComException
  {
    VariantBool Bold = new VariantBool();
    // Bold is read at slot 11 and written at slot 12. The same get-then-set pairing gives Italic
    // 13/14, Name 15/16, Size 17/18, Strikethrough 19/20, Underline 21/22 and Color 23/24.
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { Bold == null ? PTR_NULL : new Pointer(Bold) });
    return Bold;
  }

  public void setBold(VariantBool Bold)
    throws ComException
  {
    // The setter passes the VariantBool itself as the only argument, with no out pointer, so
    // nothing is read back.
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { Bold });
  }

  public VariantBool getItalic()
    throws ComException
  {
    VariantBool Italic = new VariantBool();
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { Italic == null ? PTR_NULL : new Pointer(Italic) });
    return Italic;
  }

  public void setItalic(VariantBool Italic)
    throws ComException
  {
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { Italic });
  }

  public BStr getName()
    throws ComException
  {
    BStr Name = new BStr();
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { Name == null ? PTR_NULL : new Pointer(Name) });
    return Name;
  }

  public void setName(BStr Name)
    throws ComException
  {
    // Unlike the other setters, Name is wrapped in Const. A null Name sends PTR_NULL instead of a
    // string.
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Name == null ? PTR_NULL : new Const(Name) });
  }

  public Int32 getSize()
    throws ComException
  {
    Int32 Size = new Int32();
    // Size arrives as an Int32 written by the native call. No range is checked on the Java side,
    // and setSize passes any value straight through.
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { Size == null ? PTR_NULL : new Pointer(Size) });
    return Size;
  }

  public void setSize(Int32 Size)
    throws ComException
  {
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { Size });
  }

  public VariantBool getStrikethrough()
    throws ComException
  {
    VariantBool Strikethrough = new VariantBool();
    invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { Strikethrough == null ? PTR_NULL : new Pointer(Strikethrough) });
    return Strikethrough;
  }

  public void setStrikethrough(VariantBool Strikethrough)
    throws ComException
  {
    invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { Strikethrough });
  }

  public VariantBool getUnderline()
    throws ComException
  {
    VariantBool Underline = new VariantBool();
    invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { Underline == null ? PTR_NULL : new Pointer(Underline) });
    return Underline;
  }

  public void setUnderline(VariantBool Underline)
    throws ComException
  {
    invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { Underline });
  }

  public FontColor getColor()
    throws ComException
  {
    FontColor Color = new FontColor();
    // Color is returned in a FontColor wrapper rather than as a raw integer.
    invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { Color == null ? PTR_NULL : new Pointer(Color) });
    return Color;
  }

  public void setColor(FontColor Color)
    throws ComException
  {
    invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { Color });
  }

  public IID getIID()
  {
    return interfaceId;
  }

  public Object clone()
  {
    // Builds a new Java wrapper through the protected constructor.
    return new Font2Impl(this);
  }
}
