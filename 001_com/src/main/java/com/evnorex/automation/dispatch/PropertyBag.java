/*
 * Gives typed Java access to one COM interface's properties: a text label and hint, two date
 * values, boolean flags, an integer value and two linked objects. Every accessor calls
 * invokeStandardVirtualMethod with a fixed slot number in the interface's virtual method table.
 * Getters allocate an empty holder and pass a Pointer to it, so the native call writes the result
 * there. Setters pass the caller's value as an argument. Slots run from 7 to 21, mostly as
 * getter-then-setter pairs, so the numbers, not the method names, decide which entry is touched.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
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
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ChartDispatch;
import com.evnorex.ole.automation.CollectionDispatch2;
import com.evnorex.ole.automation.PropertyDispatch;
import unnamed.StringDecryptor;

public final class PropertyBag
extends IDispatchImpl
implements PropertyDispatch, com.evnorex.ole.automation.IPropertyBag {
   public static final String PROG_ID = StringDecryptor.decryptXorString("");
   private static final IID INTERFACE_ID
     = IID.create(StringDecryptor.decryptXorString(""));

   public IID getIID() {
      return INTERFACE_ID;
   }

   @Override
   public Object clone() {
      // As in the other wrappers, clone resolves to the protected IUnknownImpl constructor and
      // yields a copy built from this wrapper.
      return new PropertyBag(this);
   }

   public PropertyBag() {}
   public PropertyBag(CLSID clsid, ClsCtx ctx)
   throws ComException {super(clsid, ctx);}
   public PropertyBag(IUnknown object)
   throws ComException {super(object);}
   public PropertyBag(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsctx)
   throws ComException {
      super(clsid, outerUnknown, clsctx);
   }
   protected PropertyBag(IUnknownImpl outerUnknown)
   throws ComException {super(outerUnknown);}

   @Override
   public BStr getLabel()
   throws ComException {
      // Slot 7 reads the label, and setLabel below writes it through slot 8.
      BStr result = new BStr();
      invokeStandardVirtualMethod(
        7,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setLabel(BStr value)
   throws ComException {
      // A non-null label is wrapped in Const so the call only reads it. A null label is sent as
      // PTR_NULL instead.
      invokeStandardVirtualMethod(
        8,
        (byte) 2,
        new Parameter[] {(value!=null? new Const(value) : PTR_NULL)});
   }

   @Override
   public BStr getHint()
   throws ComException {
      // Slot 9 has no matching setter in this class, because slot 10 is already getStamp.
      BStr result = new BStr();
      invokeStandardVirtualMethod(
        9,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public Date getStamp()
   throws ComException {
      // Both date properties follow the same layout: getStamp and setStamp share slots 10 and 11,
      // and getDate and setDate share slots 12 and 13.
      Date result = new Date();
      invokeStandardVirtualMethod(
        10,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setStamp(Date value)
   throws ComException {
      invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {value});
   }

   @Override
   public Date getDate()
   throws ComException {
      Date result = new Date();
      invokeStandardVirtualMethod(
        12,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setDate(Date value)
   throws ComException {
      invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {value});
   }

   @Override
   public VariantBool isChecked()
   throws ComException {
      // isChecked reads slot 14 and setFlag writes slot 15, so this pair is linked by slot order,
      // not by name.
      VariantBool result = new VariantBool();
      invokeStandardVirtualMethod(
        14,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setFlag(VariantBool value)
   throws ComException {
      invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {value});
   }

   @Override
   public Int32 getValue()
   throws ComException {
      Int32 result = new Int32();
      invokeStandardVirtualMethod(
        16,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setValue(Int32 value)
   throws ComException {
      invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {value});
   }

   @Override
   public ChartDispatch getPanel()
   throws ComException {
      // The empty AppWindow is filled through the pointer by slot 18 and handed back typed as
      // ChartDispatch.
      AppWindow result = new AppWindow();
      invokeStandardVirtualMethod(
        18,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public CollectionDispatch2 getOwner()
   throws ComException {
      // Slot 19 fills a CollectionDispatch2Impl the same way, and it is returned as its
      // CollectionDispatch2 interface.
      com.evnorex.ole.automation.impl.CollectionDispatch2Impl result = new com.evnorex.ole.automation.impl.CollectionDispatch2Impl();
      invokeStandardVirtualMethod(
        19,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public VariantBool isEnabled()
   throws ComException {
      VariantBool result = new VariantBool();
      invokeStandardVirtualMethod(
        20,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setChecked(VariantBool value)
   throws ComException {
      // setChecked writes slot 21, which follows isEnabled's slot 20 rather than isChecked's slot
      // 14.
      invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {value});
   }
}
