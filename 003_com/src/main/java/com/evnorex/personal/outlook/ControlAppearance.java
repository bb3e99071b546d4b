/*
 * Exposes a COM dispatch object's appearance properties (enabled, back and fore colour, read-only,
 * font, effect) as typed getters and setters over IDispatchImpl. Every accessor calls
 * invokeStandardVirtualMethod with a fixed vtable slot. Slots start at 7 because IUnknown's three
 * and IDispatch's four methods fill slots 0 to 6. Each getter's slot is followed by its setter's:
 * 7/8 Enabled, 9/10 BackColor, and so on up to 17/18 Effect. Getters pass a Pointer to an empty
 * holder as the out argument and return that holder; setters pass the value itself.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Int8;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ControlAppearanceApi;

public class ControlAppearance
  extends IDispatchImpl
  implements ControlAppearanceApi
{
  /**
   * getIID returns interfaceId, not this string, so both constants must carry the same GUID.
   */
  public static final String INTERFACE_IDENTIFIER = "{D87E7E16-6897-11CE-A6C0-00AA00608FAA}";
  private static final IID interfaceId = IID.create("{D87E7E16-6897-11CE-A6C0-00AA00608FAA}");
  
  public ControlAppearance() {}
  
  /**
   * clone uses this constructor to wrap this proxy again; like the public constructors, it only
   * hands its argument to IDispatchImpl.
   */
  protected ControlAppearance(IUnknownImpl that)
    throws ComException
  {
    super(that);
  }
  
  public ControlAppearance(IUnknown that)
    throws ComException
  {
    super(that);
  }
  
  /**
   * Asks IDispatchImpl to create an instance of clsid within dwClsContext; the three-argument form
   * below also passes pUnkOuter.
   */
  public ControlAppearance(CLSID clsid, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, dwClsContext);
  }
  
  public ControlAppearance(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
    throws ComException
  {
    super(clsid, pUnkOuter, dwClsContext);
  }
  
  public Int8 getEnabled()
    throws ComException
  {
    Int8 Enabled = new Int8();
    
    // The native call writes Enabled into the Int8 through the pointer. If it throws ComException,
    // the return is never reached, so a caller never gets an unfilled holder.
    invokeStandardVirtualMethod(7, (byte)2, new Parameter[] { Enabled == null ? PTR_NULL : new Pointer(Enabled) });
    
    return Enabled;
  }
  
  public void setEnabled(Int8 Enabled)
    throws ComException
  {
    invokeStandardVirtualMethod(8, (byte)2, new Parameter[] { Enabled });
  }
  
  public Int32 getBackColor()
    throws ComException
  {
    Int32 BackColor = new Int32();
    
    invokeStandardVirtualMethod(9, (byte)2, new Parameter[] { BackColor == null ? PTR_NULL : new Pointer(BackColor) });
    
    return BackColor;
  }
  
  public void setBackColor(Int32 BackColor)
    throws ComException
  {
    invokeStandardVirtualMethod(10, (byte)2, new Parameter[] { BackColor });
  }
  
  public Int32 getForeColor()
    throws ComException
  {
    Int32 ForeColor = new Int32();
    
    invokeStandardVirtualMethod(11, (byte)2, new Parameter[] { ForeColor == null ? PTR_NULL : new Pointer(ForeColor) });
    
    return ForeColor;
  }
  
  public void setForeColor(Int32 ForeColor)
    throws ComException
  {
    invokeStandardVirtualMethod(12, (byte)2, new Parameter[] { ForeColor });
  }
  
  public Int8 getReadOnly()
    throws ComException
  {
    Int8 ReadOnly = new Int8();
    
    invokeStandardVirtualMethod(13, (byte)2, new Parameter[] { ReadOnly == null ? PTR_NULL : new Pointer(ReadOnly) });
    
    return ReadOnly;
  }
  
  public void setReadOnly(Int8 ReadOnly)
    throws ComException
  {
    invokeStandardVirtualMethod(14, (byte)2, new Parameter[] { ReadOnly });
  }
  
  public IDispatch getFont()
    throws ComException
  {
    IDispatchImpl Font = new IDispatchImpl();
    
    invokeStandardVirtualMethod(15, (byte)2, new Parameter[] { Font == null ? PTR_NULL : new Pointer(Font) });
    
    return Font;
  }
  
  public void setFont(IDispatch Font)
    throws ComException
  {
    // Plain values are passed directly, but the font object is wrapped in Const so it goes in as
    // an input argument; a null font is sent as PTR_NULL.
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { Font == null ? PTR_NULL : new Const((Parameter) Font) });
  }
  
  public void setFont(IDispatch[] Font)
    throws ComException
  {
    // This overload targets the same slot 16 as setFont(IDispatch). It packs the elements into one
    // ComplexArray and passes that as a single Const argument.
    ComplexArray FontArray = new ComplexArray((Parameter[]) Font);
    invokeStandardVirtualMethod(16, (byte)2, new Parameter[] { FontArray == null ? PTR_NULL : new Const(FontArray) });
  }
  
  public Int32 getEffect()
    throws ComException
  {
    Int32 Effect = new Int32();
    
    invokeStandardVirtualMethod(17, (byte)2, new Parameter[] { Effect == null ? PTR_NULL : new Pointer(Effect) });
    
    return Effect;
  }
  
  public void setEffect(Int32 Effect)
    throws ComException
  {
    invokeStandardVirtualMethod(18, (byte)2, new Parameter[] { Effect });
  }
  
  public IID getIID()
  {
    return interfaceId;
  }
  
  /**
   * Returns a new proxy built over this one through the protected constructor.
   */
  public Object clone()
  {
    return new ControlAppearance(this);
  }
}
