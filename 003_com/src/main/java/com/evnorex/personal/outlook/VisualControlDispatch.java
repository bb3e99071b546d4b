package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.BackStyle;
import com.evnorex.personal.outlook.api.MousePointer;

/**
* This class is used for communication with a COM object that
* implements the interface with ID <code>{000672F4-0000-0000-C000-000000000046}</code>.
*/
public class VisualControlDispatch extends IDispatchImpl
    implements com.evnorex.personal.outlook.api.VisualControlInterface
{
  /**
   * Must equal the COM interface's IID. The vtable slots used below hold only for that interface,
   * so the string and the slot numbers change together.
   */
  public static final String INTERFACE_IDENTIFIER = "{000672F4-0000-0000-C000-000000000046}";
  private static final com.jniwrapper.win32.com.types.IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
      * Default constructor
      */
  public VisualControlDispatch()
  {
  }

  /**
   * Only subclasses and this package can call it; clone uses it. Other code wraps an existing
   * IUnknown with the public constructor.
   */
  protected VisualControlDispatch(com.jniwrapper.win32.com.impl.IUnknownImpl pParent)
      throws com.jniwrapper.win32.com.ComException
  {
    super(pParent);
  }

    /**
      * Wraps <code>com.jniwrapper.win32.com.IUnknown</code> to <code>VisualControlDispatch</code>. This method can be used to
      * wrap return values of methods that are declared to return <code>IUnknown</code>.
      *
      * @param instance The object that implements <code>IUnknown</code> interface.
      * @throws ComException Occurs when COM error is encountered.
      */
  public VisualControlDispatch(com.jniwrapper.win32.com.IUnknown instance) throws com.jniwrapper.win32.com.ComException
  {
    super(instance);
  }

    /**
      * Creates a COM object and associates it with the current instance.
      *
      * @param classId         An CLSID of the coclass to be instantiated.
      * @param dwClassContext  A value from the ClsCtx enumeration describing the context in which the
      *                        newly created object's executable code will be run.
      * @throws ComException   Occurs when COM error is encountered.
      */
  public VisualControlDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, dwClassContext);
  }

    /**
      * Creates an object of an aggregatable COM class and associates it with the
      * current instance.
      *
      * @param classId         An CLSID of the coclass to be instantiated.
      * @param dwClassContext  A value from the ClsCtx enumeration describing the context in which the
      *                        newly created object's executable code will be run.
      * @param pUnkOuter       A pointer to the outer IUnknown environment for this aggregation
      *                        operation.
      * @throws ComException   Occurs when COM error is encountered.
      */
  public VisualControlDispatch(com.jniwrapper.win32.com.types.CLSID classId, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClassContext) throws com.jniwrapper.win32.com.ComException
  {
    super(classId, pUnkOuter, dwClassContext);
  }

    /**
      * @vtblIndex (7)
      */
  public VariantBool getAutoSize() throws ComException {
    // Each getter hands the COM method a pointer to a freshly made holder, which the callee fills,
    // and then returns that same holder. If the call fails, it throws ComException and returns
    // nothing.
    VariantBool AutoSize = new VariantBool();
    // Slots 0 to 6 belong to IUnknown and IDispatch, so the first property of this interface
    // starts at 7.
    int methodIndex=7;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(AutoSize == null ? PTR_NULL : new Pointer(AutoSize))});
    return AutoSize;
  }

    /**
      * @vtblIndex (8)
      * @param AutoSize the new value
      */
  public void setAutoSize(VariantBool AutoSize) throws ComException
  {
    // Each property takes two slots, reader then writer, so in this class a setter's slot is
    // always its getter's slot plus one.
    int methodIndex=8;
    byte callingConvention=2;
    // The value goes across itself, not through a Pointer as in the getters.
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)AutoSize});
  }

    /**
      * @vtblIndex (9)
      */
  public com.evnorex.personal.outlook.api.Color2 getBackColor() throws ComException {
    com.evnorex.personal.outlook.api.Color2 BackColor = new com.evnorex.personal.outlook.api.Color2();
    int methodIndex=9;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(BackColor == null ? PTR_NULL : new Pointer(BackColor))});
    return BackColor;
  }

    /**
      * @vtblIndex (10)
      * @param BackColor the new value
      */
  public void setBackColor(com.evnorex.personal.outlook.api.Color2 BackColor) throws ComException
  {
    int methodIndex=10;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)BackColor});
  }

    /**
      * @vtblIndex (11)
      */
  public BackStyle getBackStyle() throws ComException {
    // The local shares its type's name; Java tells them apart by position, so the constructor call
    // still refers to the class.
    BackStyle BackStyle = new BackStyle();
    int methodIndex=11;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(BackStyle == null ? PTR_NULL : new Pointer(BackStyle))});
    return BackStyle;
  }

    /**
      * @vtblIndex (12)
      * @param BackStyle the new value
      */
  public void setBackStyle(BackStyle BackStyle) throws ComException
  {
    int methodIndex=12;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)BackStyle});
  }

    /**
      * @vtblIndex (13)
      */
  public VariantBool getEnabled() throws ComException {
    VariantBool Enabled = new VariantBool();
    int methodIndex=13;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(Enabled == null ? PTR_NULL : new Pointer(Enabled))});
    return Enabled;
  }

    /**
      * @vtblIndex (14)
      * @param Enabled the new value
      */
  public void setEnabled(VariantBool Enabled) throws ComException
  {
    int methodIndex=14;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)Enabled});
  }

    /**
      * @vtblIndex (15)
      */
  public com.evnorex.personal.outlook.api.Color2 getForeColor() throws ComException {
    com.evnorex.personal.outlook.api.Color2 ForeColor = new com.evnorex.personal.outlook.api.Color2();
    int methodIndex=15;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(ForeColor == null ? PTR_NULL : new Pointer(ForeColor))});
    return ForeColor;
  }

    /**
      * @vtblIndex (16)
      * @param ForeColor the new value
      */
  public void setForeColor(com.evnorex.personal.outlook.api.Color2 ForeColor) throws ComException
  {
    int methodIndex=16;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)ForeColor});
  }

    /**
      * @vtblIndex (17)
      */
  public com.evnorex.personal.outlook.api.PictureInterface getMouseIcon() throws ComException {
    // The concrete MouseIcon type is created because the out-parameter needs an object to fill.
    // Callers see it only as PictureInterface.
    com.evnorex.personal.outlook.api.MouseIcon MouseIcon = new com.evnorex.personal.outlook.api.MouseIcon();
    int methodIndex=17;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(MouseIcon == null ? PTR_NULL : new Pointer(MouseIcon))});
    return MouseIcon;
  }

    /**
      * @vtblIndex (18)
      * @param MouseIcon the new value
      */
  public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface MouseIcon) throws ComException
  {
    int methodIndex=18;
    byte callingConvention=2;
    // A null icon is sent as a null pointer. Anything else is wrapped in Const, marking it as an
    // input-only argument.
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {MouseIcon == null ? PTR_NULL : (Parameter)(Object)new Const((Parameter)MouseIcon)});
  }

  /**
  * @vtblIndex (18)
  * @param MouseIcon the new values
  */  
  public void setMouseIcon(com.evnorex.personal.outlook.api.PictureInterface[] MouseIcon) throws ComException
  {
    // Shares slot 18 with the single-icon overload; only the argument shape differs.
    int methodIndex=18;
    byte callingConvention=2;
    // The array cast succeeds at run time only if the array was created with a component type that
    // implements Parameter. Otherwise it throws ClassCastException before any COM call.
    ComplexArray MouseIconArray=new ComplexArray((Parameter[])MouseIcon);
      invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {MouseIconArray == null ? PTR_NULL : (Parameter)(Object)new Const(MouseIconArray)});
  }

    /**
      * @vtblIndex (19)
      */
  public MousePointer getMousePointer() throws ComException {
    MousePointer MousePointer = new MousePointer();
    int methodIndex=19;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)(MousePointer == null ? PTR_NULL : new Pointer(MousePointer))});
    return MousePointer;
  }

    /**
      * @vtblIndex (20)
      * @param MousePointer the new value
      */
  public void setMousePointer(MousePointer MousePointer) throws ComException
  {
    int methodIndex=20;
    byte callingConvention=2;
    invokeStandardVirtualMethod(methodIndex, callingConvention, new Parameter[] {(Parameter)MousePointer});
  }

  /**
   * Returns the one IID instance parsed at class load.
   */
  public IID getIID() {
    return interfaceId;
  }
  /**
   * Copies through the protected constructor, not Object.clone, so the result is again a
   * VisualControlDispatch.
   */
  public Object clone()
  {
    return new VisualControlDispatch(this);
  }
}
