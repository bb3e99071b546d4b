/*
 * Wraps a COM rule object under the ImportanceProperty interface. It gives read access to the
 * rule's owner objects and condition type, and read-write access to its enabled flag and
 * importance. Reads pass a pointer to a freshly created holder so the native method can write the
 * result into it. Writes pass the caller's value directly as the only argument. Each setter sits
 * in the slot right after its getter: Enabled uses 11 and 12, Importance uses 14 and 15, and the
 * read-only ConditionType sits between them at 13.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.ImportanceProperty;
import com.evnorex.personal.outlook.api.Session;

public class RuleImpl extends IDispatchImpl implements ImportanceProperty
{
   public static final String INTERFACE_IDENTIFIER = "{000630DA-0000-0000-C000-000000000046}";

   private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

   /**
    * Creates an unattached wrapper, the form used when another class receives a rule as an
    * out-parameter.
    */
   public RuleImpl()
   {
      super();
   }

   protected RuleImpl(IUnknownImpl that) throws ComException
   {
      super(that);
   }

   /**
    * Wraps an interface pointer that has already been obtained, instead of creating a new COM
    * object.
    */
   public RuleImpl(IUnknown that) throws ComException
   {
      super(that);
   }

   public RuleImpl(CLSID clsid, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, dwClsContext);
   }

   /**
    * pUnkOuter is the outer object for COM aggregation and is passed through unchanged with the
    * class id and context.
    */
   public RuleImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
   {
      super(clsid, pUnkOuter, dwClsContext);
   }

   public Application getApplication() throws ComException
   {
      ApplicationImpl value = new ApplicationImpl();
      invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public ClassProperty getObjectClass() throws ComException
   {
      ClassProperty value = new ClassProperty();
      invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public Session getSession() throws ComException
   {
      SessionImpl value = new SessionImpl();
      invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                               new Pointer(value)});
      return value;
   }

   public IDispatch getParent() throws ComException
   {
      IDispatchImpl value = new IDispatchImpl();
      invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public VariantBool getEnabled() throws ComException
   {
      VariantBool value = new VariantBool();
      invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   /**
    * Sends pVal itself rather than a pointer to it, so the native side reads the value instead of
    * writing one; nothing is returned.
    */
   public void setEnabled(VariantBool pVal) throws ComException
   {
      invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {pVal});
   }

   public ConditionType getConditionType() throws ComException
   {
      // ConditionType has no setter in this class, so callers can only read it.
      ConditionType value = new ConditionType();
      invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public Importance getImportance() throws ComException
   {
      Importance value = new Importance();
      invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {value == null ? PTR_NULL :
                                                                new Pointer(value)});
      return value;
   }

   public void setImportance(Importance pVal) throws ComException
   {
      // Sends the Importance object as the only argument to slot 15, one past the getter's slot
      // 14.
      invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {pVal});
   }

   public IID getIID()
   {
      return interfaceId;
   }

   /**
    * Builds the copy through the protected IUnknownImpl constructor, which overload resolution
    * picks for this argument.
    */
   public Object clone()
   {
      return new RuleImpl(this);
   }
}
