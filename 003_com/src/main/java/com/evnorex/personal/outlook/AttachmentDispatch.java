/*
 * Exposes an attachment COM object to Java through the JNIWrapper dispatch base class by calling
 * entries of the object's virtual table directly. Each getter allocates an empty holder and passes
 * a Pointer to it, so the native call writes the result into it; the getter then returns that
 * holder. Setters and actions pass their inputs in a Parameter array. The hex number in each call
 * picks the table slot, and the slots run upward in the same order as the methods, so the mapping
 * depends on that order. Errors from the object surface as ComException.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachment;
import com.evnorex.personal.outlook.api.Attachment2;
import com.evnorex.personal.outlook.api.AttachmentType;
import com.evnorex.personal.outlook.api.ItemClassType;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.Session;

public class AttachmentDispatch extends IDispatchImpl implements Attachment2 {

  /**
   * Text form of the interface identifier. It is parsed once into interfaceId when the class
   * loads, and getIID hands out that single shared IID.
   */
  public static final String INTERFACE_IDENTIFIER = "{00063007-0000-0000-C000-000000000046}";

  private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

  /**
   * Builds a wrapper with no interface behind it, the same way the getters in this package build
   * their empty holders before a native call fills them.
   */
  public AttachmentDispatch() {
    super();
  }

  /**
   * Copy constructor used by clone, so the copy is again an AttachmentDispatch.
   */
  protected AttachmentDispatch(IUnknownImpl that) throws ComException {
    super(that);
  }

  public AttachmentDispatch(IUnknown that) throws ComException {
    super(that);
  }

  /**
   * Creates a new COM object of the given class in the given server context and wraps it.
   */
  public AttachmentDispatch(CLSID clsid, ClsCtx dwClsContext) throws ComException {
    super(clsid, dwClsContext);
  }

  /**
   * Same as the two-argument form, with pUnkOuter passed as the controlling outer object for COM
   * aggregation.
   */
  public AttachmentDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
    super(clsid, pUnkOuter, dwClsContext);
  }

  public Application getApplication() throws ComException {
    OutlookApplication Application = new OutlookApplication();
    // Slot 0x7 is the first slot after the seven inherited from IUnknown and IDispatch. The holder
    // was just created, so the Pointer branch is always taken and the native side writes the
    // application into it.
    invokeStandardVirtualMethod(0x7, (byte) 2,
        new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
    return Application;
  }

  public ItemClassType getObjectClass() throws ComException {
    ItemClassType objectClass = new ItemClassType();
    invokeStandardVirtualMethod(0x8, (byte) 2,
        new Parameter[]{objectClass == null ? PTR_NULL : new Pointer(objectClass)});
    return objectClass;
  }

  public Session getSession() throws ComException {
    SessionObject Session = new SessionObject();
    invokeStandardVirtualMethod(0x9, (byte) 2,
        new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
    return Session;
  }

  public IDispatch getParent() throws ComException {
    IDispatchImpl Parent = new IDispatchImpl();
    invokeStandardVirtualMethod(0xa, (byte) 2,
        new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
    return Parent;
  }

  public BStr getDisplayName() throws ComException {
    BStr DisplayName = new BStr();
    invokeStandardVirtualMethod(0xb, (byte) 2,
        new Parameter[]{DisplayName == null ? PTR_NULL : new Pointer(DisplayName)});
    return DisplayName;
  }

  public void setDisplayName(BStr DisplayName) throws ComException {
    // The input string is wrapped in Const so it is passed as an input only, and a null name is
    // sent as a null pointer instead of throwing. The setter uses slot 0xc, one past the getter's
    // 0xb.
    invokeStandardVirtualMethod(0xc, (byte) 2,
        new Parameter[]{DisplayName == null ? PTR_NULL : new Const(DisplayName)});
  }

  public BStr getFileName() throws ComException {
    BStr FileName = new BStr();
    invokeStandardVirtualMethod(0xd, (byte) 2,
        new Parameter[]{FileName == null ? PTR_NULL : new Pointer(FileName)});
    return FileName;
  }

  public Int32 getIndex() throws ComException {
    Int32 Index = new Int32();
    invokeStandardVirtualMethod(0xe, (byte) 2,
        new Parameter[]{Index == null ? PTR_NULL : new Pointer(Index)});
    return Index;
  }

  public IUnknown getMapiObject() throws ComException {
    IUnknownImpl MAPIOBJECT = new IUnknownImpl();
    invokeStandardVirtualMethod(0xf, (byte) 2,
        new Parameter[]{MAPIOBJECT == null ? PTR_NULL : new Pointer(MAPIOBJECT)});
    return MAPIOBJECT;
  }

  public BStr getPathName() throws ComException {
    BStr PathName = new BStr();
    invokeStandardVirtualMethod(0x10, (byte) 2,
        new Parameter[]{PathName == null ? PTR_NULL : new Pointer(PathName)});
    return PathName;
  }

  public Int32 getPosition() throws ComException {
    Int32 Position = new Int32();
    invokeStandardVirtualMethod(0x11, (byte) 2,
        new Parameter[]{Position == null ? PTR_NULL : new Pointer(Position)});
    return Position;
  }

  public void setPosition(Int32 Position) throws ComException {
    // Unlike the string setter, the Int32 goes into the array as it is, with no Const wrapper and
    // no null check.
    invokeStandardVirtualMethod(0x12, (byte) 2,
        new Parameter[]{Position});
  }

  public AttachmentType getType() throws ComException {
    AttachmentType Type = new AttachmentType();
    invokeStandardVirtualMethod(0x13, (byte) 2,
        new Parameter[]{Type == null ? PTR_NULL : new Pointer(Type)});
    return Type;
  }

  public void delete() throws ComException {
    // The empty array means the slot is called with no arguments beyond the interface itself.
    invokeStandardVirtualMethod(0x14, (byte) 2,
        new Parameter[]{});
  }

  public void saveAs(BStr Path) throws ComException {
    // The path is passed as an input the same way as in setDisplayName, so a null path becomes a
    // null pointer.
    invokeStandardVirtualMethod(0x15, (byte) 2,
        new Parameter[]{Path == null ? PTR_NULL : new Const(Path)});
  }

  public PropertyAccessor getPropertyAccessor() throws ComException {
    // The result is a PropertyAccessorDispatch filled by slot 0x16 and handed back through the
    // PropertyAccessor interface.
    PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();
    invokeStandardVirtualMethod(0x16, (byte) 2,
        new Parameter[]{PropertyAccessor == null ? PTR_NULL : new Pointer(PropertyAccessor)});
    return PropertyAccessor;
  }

  public Int32 getSize() throws ComException {
    Int32 Size = new Int32();
    invokeStandardVirtualMethod(0x17, (byte) 2,
        new Parameter[]{Size == null ? PTR_NULL : new Pointer(Size)});
    return Size;
  }

  public Attachment getBlockLevel() throws ComException {
    Attachment BlockLevel = new Attachment();
    invokeStandardVirtualMethod(0x18, (byte) 2,
        new Parameter[]{BlockLevel == null ? PTR_NULL : new Pointer(BlockLevel)});
    return BlockLevel;
  }

  /**
   * This method will return the interface ID.
   *
   * @return A static instance contains the interface IID.
   */
  public IID getIID() {
    // Returns the same static instance on every call, so a change made to it would be seen by
    // every caller.
    return interfaceId;
  }

  /**
   * This method will clone the interface with copy constructor.
   * @see com.jniwrapper.win32.com.impl.IUnknownImpl#clone()
   * @return A clone of this object.
   */
  public Object clone() {
    // The copy goes through the protected IUnknownImpl constructor, so it keeps the concrete
    // AttachmentDispatch type and its slot mapping.
    return new AttachmentDispatch(this);
  }
}
