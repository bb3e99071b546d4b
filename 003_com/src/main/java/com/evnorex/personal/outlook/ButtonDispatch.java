/*
 * Wraps a COM dispatch interface for a command button control, turning each property into a Java
 * getter and setter that calls a fixed vtable slot through invokeStandardVirtualMethod. Getters
 * create an empty holder, pass a pointer to it so the native call can fill it, and return that
 * holder. Setters pass the value in, either directly or wrapped in Const. Slots run from 7 through
 * 29 with no gaps, and each getter sits one slot below its setter, except getFont, which has no
 * setter. The slot order must match the native interface layout exactly, so adding or reordering a
 * method would shift every later slot.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ButtonApi;
import com.evnorex.personal.outlook.api.MousePointer;
import com.evnorex.personal.outlook.api.TextAlign;
import com.evnorex.personal.outlook.api.PictureAlignType;
import com.evnorex.personal.outlook.api.FontInterface;
import com.evnorex.personal.outlook.api.PictureInterface;
import com.evnorex.personal.outlook.api.Font2;
import com.evnorex.personal.outlook.api.MouseIcon;

public class ButtonDispatch extends IDispatchImpl implements ButtonApi
{
  /**
   * This string is parsed into interfaceId once, when the class loads, and getIID returns that
   * shared object.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672DB-0000-0000-C000-000000000046}";
  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Passes no existing or new COM object to the superclass.
   */
  public ButtonDispatch()
  {
  }

  /**
   * clone uses this constructor to build a second wrapper from an existing implementation object.
   */
  protected ButtonDispatch(IUnknownImpl that) throws ComException
  {
    super(that);
  }

  public ButtonDispatch(IUnknown that) throws ComException
  {
    super(that);
  }

  /**
   * Hands the class ID and context to the superclass to get a new object instead of wrapping an
   * existing one.
   */
  public ButtonDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, dwClsContext);
  }

  /**
   * Works like the two-argument form, but also passes pUnkOuter to the superclass as the outer
   * unknown for aggregation.
   */
  public ButtonDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public BStr getAcceleratorChar() throws ComException
  {
    BStr AcceleratorChar = new BStr();
    {
      // Slot 7 is the first one after the seven inherited IUnknown and IDispatch methods, which
      // use slots 0 to 6. The empty BStr is passed by pointer so the native side can write the
      // string into it.
      invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { ((AcceleratorChar == null)? PTR_NULL : new Pointer(AcceleratorChar)) });
    }
    return AcceleratorChar;
  }

  public void setAcceleratorChar(BStr AcceleratorChar) throws ComException
  {
    {
      // A null string is sent as PTR_NULL; any other value is wrapped in Const and passed as an
      // input value.
      invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { ((AcceleratorChar == null)? PTR_NULL : new Const(AcceleratorChar)) });
    }
  }

  public VariantBool getAutoSize() throws ComException
  {
    VariantBool AutoSize = new VariantBool();
    {
      invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { ((AutoSize == null)? PTR_NULL : new Pointer(AutoSize)) });
    }
    return AutoSize;
  }

  public void setAutoSize(VariantBool AutoSize) throws ComException
  {
    {
      // Value types such as VariantBool are passed as the parameter itself, with no null check,
      // unlike the string and picture setters.
      invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { AutoSize });
    }
  }

  public BStr getCaption() throws ComException
  {
    BStr Caption = new BStr();
    {
      invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { ((Caption == null)? PTR_NULL : new Pointer(Caption)) });
    }
    return Caption;
  }

  public void setCaption(BStr Caption) throws ComException
  {
    {
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { ((Caption == null)? PTR_NULL : new Const(Caption)) });
    }
  }

  public VariantBool getEnabled() throws ComException
  {
    VariantBool Enabled = new VariantBool();
    {
      invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { ((Enabled == null)? PTR_NULL : new Pointer(Enabled)) });
    }
    return Enabled;
  }

  public void setEnabled(VariantBool Enabled) throws ComException
  {
    {
      invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { Enabled });
    }
  }

  public FontInterface getFont() throws ComException
  {
    // The holder is a Font2Impl, so once the native call stores the font into it, the caller gets
    // a font wrapper back. There is no font setter, so getMouseIcon takes slot 16, right after
    // this one.
    Font2 Font = new com.evnorex.personal.outlook.Font2Impl();
    {
      invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { ((Font == null)? PTR_NULL : new Pointer(Font)) });
    }
    return Font;
  }

  public PictureInterface getMouseIcon() throws ComException
  {
    MouseIcon MouseIcon = new MouseIcon();
    {
      invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { ((MouseIcon == null)? PTR_NULL : new Pointer(MouseIcon)) });
    }
    return MouseIcon;
  }

  public void setMouseIcon(PictureInterface MouseIcon) throws ComException
  {
    {
      // The cast to Parameter only succeeds when the PictureInterface passed in is also a
      // Parameter, as MouseIcon is; any other implementation throws ClassCastException.
      invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { ((MouseIcon == null)? PTR_NULL : new Const((Parameter)MouseIcon)) });
    }
  }

  public void setMouseIcon(PictureInterface [] MouseIcon) throws ComException
  {
    // This overload uses slot 17, the same as the single-value setter. The cast to Parameter[]
    // checks the array's runtime type, so it only succeeds for an array created with a Parameter
    // element type, such as MouseIcon[].
    ComplexArray MouseIconArray = new ComplexArray((Parameter[])MouseIcon);
    {
      invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { ((MouseIconArray == null)? PTR_NULL : new Const(MouseIconArray)) });
    }
  }

  public MousePointer getMousePointer() throws ComException
  {
    MousePointer MousePointer = new MousePointer();
    {
      invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { ((MousePointer == null)? PTR_NULL : new Pointer(MousePointer)) });
    }
    return MousePointer;
  }

  public void setMousePointer(MousePointer MousePointer) throws ComException
  {
    {
      invokeStandardVirtualMethod(19, (byte)2, new Parameter[] { MousePointer });
    }
  }

  public VariantBool getWordWrap() throws ComException
  {
    VariantBool WordWrap = new VariantBool();
    {
      invokeStandardVirtualMethod(20, (byte)2, new Parameter[] { ((WordWrap == null)? PTR_NULL : new Pointer(WordWrap)) });
    }
    return WordWrap;
  }

  public void setWordWrap(VariantBool WordWrap) throws ComException
  {
    {
      invokeStandardVirtualMethod(21, (byte)2, new Parameter[] { WordWrap });
    }
  }

  public TextAlign getTextAlign() throws ComException
  {
    TextAlign TextAlign = new TextAlign();
    {
      invokeStandardVirtualMethod(22, (byte)2, new Parameter[] { ((TextAlign == null)? PTR_NULL : new Pointer(TextAlign)) });
    }
    return TextAlign;
  }

  public void setTextAlign(TextAlign TextAlign) throws ComException
  {
    {
      invokeStandardVirtualMethod(23, (byte)2, new Parameter[] { TextAlign });
    }
  }

  public PictureInterface getPicture() throws ComException
  {
    MouseIcon Picture = new MouseIcon();
    {
      // Like getMouseIcon, Picture uses a MouseIcon as its holder. Its getter is slot 24, and both
      // setter overloads below use slot 25.
      invokeStandardVirtualMethod(24, (byte)2, new Parameter[] { ((Picture == null)? PTR_NULL : new Pointer(Picture)) });
    }
    return Picture;
  }

  public void setPicture(PictureInterface Picture) throws ComException
  {
    {
      invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { ((Picture == null)? PTR_NULL : new Const((Parameter)Picture)) });
    }
  }

  public void setPicture(PictureInterface [] Picture) throws ComException
  {
    // As with setMouseIcon, the array must have been created with a Parameter element type, or the
    // cast throws ClassCastException.
    ComplexArray PictureArray = new ComplexArray((Parameter[])Picture);
    {
      invokeStandardVirtualMethod(25, (byte)2, new Parameter[] { ((PictureArray == null)? PTR_NULL : new Const(PictureArray)) });
    }
  }

  public PictureAlignType getPictureAlignment() throws ComException
  {
    PictureAlignType PictureAlignment = new PictureAlignType();
    {
      invokeStandardVirtualMethod(26, (byte)2, new Parameter[] { ((PictureAlignment == null)? PTR_NULL : new Pointer(PictureAlignment)) });
    }
    return PictureAlignment;
  }

  public void setPictureAlignment(PictureAlignType PictureAlignment) throws ComException
  {
    {
      invokeStandardVirtualMethod(27, (byte)2, new Parameter[] { PictureAlignment });
    }
  }

  public VariantBool getDisplayDropArrow() throws ComException
  {
    VariantBool DisplayDropArrow = new VariantBool();
    {
      invokeStandardVirtualMethod(28, (byte)2, new Parameter[] { ((DisplayDropArrow == null)? PTR_NULL : new Pointer(DisplayDropArrow)) });
    }
    return DisplayDropArrow;
  }

  public void setDisplayDropArrow(VariantBool DisplayDropArrow) throws ComException
  {
    {
      // This is the highest slot in this wrapper, so the button's properties cover slots 7 to 29.
      invokeStandardVirtualMethod(29, (byte)2, new Parameter[] { DisplayDropArrow });
    }
  }

  public IID getIID()
  {
    // Every instance returns the same IID object, built from INTERFACE_IDENTIFIER.
    return interfaceId;
  }

  public Object clone()
  {
    // Builds the copy by passing this wrapper to the protected IUnknownImpl constructor, which
    // hands it on to the superclass.
    return new ButtonDispatch(this);
  }
}
