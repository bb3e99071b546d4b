/*
 * Adds integer and ObjectLevel properties to a COM interface, calling slots 174 to 183 of its
 * virtual method table through invokeStandardVirtualMethod. Getters allocate an empty Int32 or
 * ObjectLevel and pass a Pointer to it for the native call to fill. Setters pass the caller's
 * value as a plain argument. The methods are not declared in slot order, and names such as
 * getWidthB and setSecond do not pair by name, so the slot numbers show which calls touch
 * neighbouring entries.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.ExtendedDispatch;
import com.evnorex.ole.automation.ObjectLevel;
import unnamed.StringDecryptor;

public final class RangeBounds
extends ComRangeBase
implements ExtendedDispatch {
   public static final String PROG_ID = StringDecryptor.decryptXorString("");
   private static final IID INTERFACE_ID
      = IID.create(StringDecryptor.decryptXorString(""));

   @Override
   public IID getIID() {
      return INTERFACE_ID;
   }

   @Override
   public Object clone() {
      // Copies through the protected IUnknownImpl constructor, the most specific match for this.
      return new RangeBounds(this);
   }

   public RangeBounds() {}
   public RangeBounds(CLSID clsid, ClsCtx ctx)
   throws ComException {super(clsid, ctx);}
   public RangeBounds(IUnknown object)
   throws ComException {super(object);}
   public RangeBounds(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsctx)
   throws ComException {
      super(clsid, outerUnknown, clsctx);
   }
   protected RangeBounds(IUnknownImpl outerUnknown)
   throws ComException {super(outerUnknown);}

   @Override
   public Int32 getWidthB()
   throws ComException {
      // This getter uses slot 176, and setSecond uses 177. That is the same getter-then-setter
      // layout as the pairs below: 178/179, 180/181 and 182/183.
      Int32 result = new Int32();
      invokeStandardVirtualMethod(
        176,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setSecond(Int32 value)
   throws ComException {
      invokeStandardVirtualMethod(177, (byte) 2, new Parameter[] {value});
   }

   @Override
   public Int32 getCountC()
   throws ComException {
      Int32 result = new Int32();
      invokeStandardVirtualMethod(
        178,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setIndexI(Int32 value)
   throws ComException {
      invokeStandardVirtualMethod(179, (byte) 2, new Parameter[] {value});
   }

   @Override
   public Int32 getQuantityC()
   throws ComException {
      Int32 result = new Int32();
      invokeStandardVirtualMethod(
        180,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setFirst(Int32 value)
   throws ComException {
      invokeStandardVirtualMethod(181, (byte) 2, new Parameter[] {value});
   }

   @Override
   public ObjectLevel getTarget()
   throws ComException {
      // getTarget and setTarget are the one pair here whose names match. The ObjectLevel is filled
      // through the pointer by slot 182.
      ObjectLevel result = new ObjectLevel();
      invokeStandardVirtualMethod(
        182,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }

   @Override
   public void setTarget(ObjectLevel value)
   throws ComException {
      invokeStandardVirtualMethod(183, (byte) 2, new Parameter[] {value});
   }

   @Override
   public void setIndexK(Int32 value)
   throws ComException {
      // Slot 175 sits between getQuantityB's 174 and getWidthB's 176, although it is declared
      // after both.
      invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {value});
   }

   @Override
   public Int32 getQuantityB()
   throws ComException {
      // Slot 174 is the lowest slot this class calls.
      Int32 result = new Int32();
      invokeStandardVirtualMethod(
        174,
        (byte) 2,
        new Parameter[] {(result!=null ? new Pointer(result) : PTR_NULL)});
      return result;
   }
}
