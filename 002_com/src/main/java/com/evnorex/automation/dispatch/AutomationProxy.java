/*
 * Exposes a COM interface to Java by turning each interface method into a call on a fixed virtual
 * table slot of the wrapped object, using invokeStandardVirtualMethod inherited from
 * AutomationBase. Getters allocate an empty holder of the result type, pass a Pointer to it as the
 * only or last argument, and return that same holder once the native call has written into it.
 * Setters pass their argument through, except string and alias arguments, which are wrapped in
 * Const or replaced by PTR_NULL when null. Which COM object is addressed is fixed by the
 * constructor used, and the native-backed methods declare ComException for failures.
 */
package com.evnorex.automation.dispatch;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.PosEnumeration;
import com.evnorex.ole.automation.ComPaneState;
import com.evnorex.ole.automation.ComAlignmentEnumeration;
import com.evnorex.ole.automation.SortOrder2;
import com.evnorex.ole.automation.ViewModes;
import com.evnorex.ole.automation.DisplayFlags;
import com.evnorex.ole.automation.IComSettings;
import com.evnorex.ole.automation.DispatchDateInterface;
import com.evnorex.ole.automation.FolderHandle;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

/**
 * COM wrapper for the <code>IComSettings</code> interface; every member calls
 * the matching virtual table slot of the wrapped object.
 */
public final class AutomationProxy
   extends AutomationBase
   implements IComSettings
{
   /**
    * CLSID of the COM object to be used with this class.
    * @see com.jniwrapper.win32.com.types.CLSID
    */
   public static final String CLASS_ID = StringDecryptor.decrypt("");
   /**
    * Interface identifier handed out by getIID; it is created once during class initialization and
    * shared by every instance rather than rebuilt for each call.
    */
   private static final IID IID_INTERFACE = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

   /**
    * Passes no class id, interface or implementation, so nothing in this constructor selects a COM
    * object to create or wrap; any setup is left to the superclass default constructor.
    */
   public AutomationProxy()
   {
   }

   /**
    * Wraps the given <code>IUnknown</code> interface.
    */
   public AutomationProxy(IUnknown iUnknown)
      throws ComException
   {
      // Wraps an interface pointer that already exists instead of creating a new object; the
      // binding itself is done by the superclass.
      super(iUnknown);
   }

   /**
    * Creates the COM object of the given class in the given context.
    */
   public AutomationProxy(CLSID classID, ClsCtx ctx)
      throws ComException
   {
      // Asks the superclass to create a new instance of the given class in the given execution
      // context, which is why construction itself can throw ComException.
      super(classID, ctx);
   }

   public AutomationProxy(CLSID iid, IUnknownImpl impl, ClsCtx ctx)
      throws ComException
   {
      // The first argument is typed CLSID although it is named iid; all three arguments go to the
      // superclass in the order received.
      super(iid, impl, ctx);
   }

   /**
    * Wraps the given <code>IUnknownImpl</code> implementation.
    */
   protected AutomationProxy(IUnknownImpl impl)
      throws ComException
   {
      // Protected, so only subclasses and classes in this package can wrap an implementation
      // object directly.
      super(impl);
   }

   @Override
   public DisplayFlags getSettingsEntry()
      throws ComException
   {
      // Getter pattern: a fresh holder is allocated and a Pointer to it is passed, so the native
      // method writes the result into the holder, and the holder is what the caller gets back.
      DisplayFlags ret = new DisplayFlags();
      // Slot 176 reads this value and removeEntry uses slot 177 next to it, the same
      // read-then-write pairing as getNote at 180 and setNote at 181.
      invokeStandardVirtualMethod(176, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void removeEntry(DisplayFlags value)
      throws ComException
   {
      // The DisplayFlags argument is passed as it is, with neither a null check nor a Const
      // wrapper, unlike the string setters.
      invokeStandardVirtualMethod(177, (byte) 2, new Parameter[] {value});
   }


   @Override
   public void setHidden(VariantBool value)
      throws ComException
   {
      // The boolean goes in by value at slot 175, one above isInherited at slot 174.
      invokeStandardVirtualMethod(175, (byte) 2, new Parameter[] {value});
   }


   @Override
   public VariantBool isInherited()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      // The VariantBool holder receives the native boolean; callers read the result from the
      // returned object, not from a Java boolean.
      invokeStandardVirtualMethod(174, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public ViewModes getRule()
      throws ComException
   {
      ViewModes ret = new ViewModes();
      // Slot 210 fills the view mode holder; removeRule writes through slot 211.
      invokeStandardVirtualMethod(210, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void removeRule(ViewModes value)
      throws ComException
   {
      invokeStandardVirtualMethod(211, (byte) 2, new Parameter[] {value});
   }


   @Override
   public BStr getNote()
      throws ComException
   {
      BStr ret = new BStr();
      // The BStr holder receives the string written by the native method at slot 180.
      invokeStandardVirtualMethod(180, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setNote(BStr value)
      throws ComException
   {
      // A null BStr becomes PTR_NULL, a null pointer argument; a non-null one is wrapped in Const
      // so it is passed as an input-only parameter to slot 181.
      invokeStandardVirtualMethod(181, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public void setAccessed(Date value)
      throws ComException
   {
      // Date setters hand the value straight to the call at slot 190; a null Date is not replaced
      // by PTR_NULL the way a null string is.
      invokeStandardVirtualMethod(190, (byte) 2, new Parameter[] {value});
   }


   @Override
   public void setModifiedOn(Date value)
      throws ComException
   {
      // Writes through slot 187, one above getModifiedOn at slot 186.
      invokeStandardVirtualMethod(187, (byte) 2, new Parameter[] {value});
   }


   @Override
   public Date getModifiedOn()
      throws ComException
   {
      Date ret = new Date();
      // Reads through slot 186 into a fresh Date, so each call returns a new object rather than
      // updating an earlier result.
      invokeStandardVirtualMethod(186, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setCreatedOn(Date value)
      throws ComException
   {
      // Creation date is written at slot 233 and read by getCreatedOn at slot 232.
      invokeStandardVirtualMethod(233, (byte) 2, new Parameter[] {value});
   }


   @Override
   public Date getCreatedOn()
      throws ComException
   {
      Date ret = new Date();
      invokeStandardVirtualMethod(232, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setAliases(DispatchDateInterface[] aliases)
      throws ComException
   {
      // The cast to Parameter[] succeeds only when the runtime array has a Parameter component
      // type; an array created as DispatchDateInterface[] throws ClassCastException here even if
      // every element is a Parameter.
      ComplexArray array = new ComplexArray((Parameter[]) aliases);
      // The packed array goes to slot 235 wrapped in Const as an input-only argument.
      invokeStandardVirtualMethod(235, (byte) 2, new Parameter[] {array == null ? PTR_NULL : new Const(array)});
   }


   @Override
   public void addAlias(DispatchDateInterface alias)
      throws ComException
   {
      // The single alias is cast to Parameter, so an implementation that is not a Parameter fails
      // with ClassCastException before any native call; a null alias becomes PTR_NULL.
      invokeStandardVirtualMethod(216, (byte) 2, new Parameter[] {alias == null ? PTR_NULL : new Const((Parameter) alias)});
   }


   @Override
   public void removeAlias(DispatchDateInterface alias)
      throws ComException
   {
      // Same null and Const handling as addAlias, passed to slot 235.
      invokeStandardVirtualMethod(235, (byte) 2, new Parameter[] {alias == null ? PTR_NULL : new Const((Parameter) alias)});
   }


   @Override
   public void removeAliases(DispatchDateInterface[] aliases)
      throws ComException
   {
      // Same runtime array type rule as in setAliases applies to this cast.
      ComplexArray array = new ComplexArray((Parameter[]) aliases);
      invokeStandardVirtualMethod(216, (byte) 2, new Parameter[] {array == null ? PTR_NULL : new Const(array)});
   }


   @Override
   public DispatchDateInterface getPrimaryAlias()
      throws ComException
   {
      // The native call fills an AppointmentImpl through the Pointer; callers see it only through
      // DispatchDateInterface.
      AppointmentImpl ret = new AppointmentImpl();
      invokeStandardVirtualMethod(234, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public DispatchDateInterface getSecondaryAlias()
      throws ComException
   {
      AppointmentImpl ret = new AppointmentImpl();
      // Same AppointmentImpl holder pattern, read through slot 188.
      invokeStandardVirtualMethod(188, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public Date getAccessedOn()
      throws ComException
   {
      Date ret = new Date();
      // Read at slot 184 into a fresh Date holder.
      invokeStandardVirtualMethod(184, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setDate(Date value)
      throws ComException
   {
      // Writes the Date by value through slot 185.
      invokeStandardVirtualMethod(185, (byte) 2, new Parameter[] {value});
   }


   @Override
   public Date getUpdatedOn()
      throws ComException
   {
      Date ret = new Date();
      // Read at slot 221; setReceived writes through slot 222.
      invokeStandardVirtualMethod(221, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setReceived(Date value)
      throws ComException
   {
      invokeStandardVirtualMethod(222, (byte) 2, new Parameter[] {value});
   }


   @Override
   public Date getExpiresOn()
      throws ComException
   {
      Date ret = new Date();
      // Read at slot 230, with setExpiresOn writing through slot 231.
      invokeStandardVirtualMethod(230, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setExpiresOn(Date value)
      throws ComException
   {
      invokeStandardVirtualMethod(231, (byte) 2, new Parameter[] {value});
   }


   @Override
   public void setVisible(VariantBool value)
      throws ComException
   {
      // Boolean by value to slot 203; isEditing reads slot 202.
      invokeStandardVirtualMethod(203, (byte) 2, new Parameter[] {value});
   }


   @Override
   public VariantBool isEditing()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      invokeStandardVirtualMethod(202, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public BStr getTitleText()
      throws ComException
   {
      BStr ret = new BStr();
      // Title string read at slot 241 and written by setTitleText at slot 242.
      invokeStandardVirtualMethod(241, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setTitleText(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(242, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getTagText()
      throws ComException
   {
      BStr ret = new BStr();
      // Read at slot 204; setTagText writes the paired value through slot 205.
      invokeStandardVirtualMethod(204, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setLabel(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(213, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getLabel()
      throws ComException
   {
      BStr ret = new BStr();
      // Label read at slot 212, written at slot 213.
      invokeStandardVirtualMethod(212, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setOwnerTitle(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(226, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getOwnerTitle()
      throws ComException
   {
      BStr ret = new BStr();
      // Owner title read at slot 225, written at slot 226.
      invokeStandardVirtualMethod(225, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setOwnerName(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(194, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getOwnerName()
      throws ComException
   {
      BStr ret = new BStr();
      // Owner name read at slot 193, written at slot 194.
      invokeStandardVirtualMethod(193, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public VariantBool isEncrypted()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      // Fills a VariantBool holder from slot 195.
      invokeStandardVirtualMethod(195, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setCancel(VariantBool value)
      throws ComException
   {
      // The boolean is passed by value to slot 196 with no null check.
      invokeStandardVirtualMethod(196, (byte) 2, new Parameter[] {value});
   }


   @Override
   public void setComments(BStr value)
      throws ComException
   {
      // Same null-to-PTR_NULL and Const handling as the other string setters, at slot 224.
      invokeStandardVirtualMethod(224, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public void setTagText(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(205, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getCategoryText()
      throws ComException
   {
      BStr ret = new BStr();
      // Category string read at slot 206; setCategoryText writes through slot 207.
      invokeStandardVirtualMethod(206, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setCategoryText(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(207, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public void setPrefix(BStr value)
      throws ComException
   {
      // Prefix written at slot 201, read by getPrefix at slot 200.
      invokeStandardVirtualMethod(201, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getPrefix()
      throws ComException
   {
      BStr ret = new BStr();
      invokeStandardVirtualMethod(200, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public BStr getTextToDisplay()
      throws ComException
   {
      BStr ret = new BStr();
      // Read at slot 214; setDisplayName writes through slot 215.
      invokeStandardVirtualMethod(214, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setDisplayName(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(215, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public VariantBool isVerified()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      invokeStandardVirtualMethod(197, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public VariantBool isShared()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      // Shared flag read at slot 227, written at slot 228.
      invokeStandardVirtualMethod(227, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setShared(VariantBool value)
      throws ComException
   {
      invokeStandardVirtualMethod(228, (byte) 2, new Parameter[] {value});
   }


   @Override
   public VariantBool isRevoked()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      // Read at slot 191, with setApproved writing through slot 192.
      invokeStandardVirtualMethod(191, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setApproved(VariantBool value)
      throws ComException
   {
      invokeStandardVirtualMethod(192, (byte) 2, new Parameter[] {value});
   }


   @Override
   public void setPinned(VariantBool value)
      throws ComException
   {
      // Boolean by value to slot 244; isChecked reads slot 243.
      invokeStandardVirtualMethod(244, (byte) 2, new Parameter[] {value});
   }


   @Override
   public VariantBool isChecked()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      invokeStandardVirtualMethod(243, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public BStr getDescription()
      throws ComException
   {
      BStr ret = new BStr();
      // Fills a BStr holder from slot 223.
      invokeStandardVirtualMethod(223, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public ComPaneState getChildSet()
      throws ComException
   {
      // Child set read at slot 198 into a ComPaneState holder; setChildSet writes through slot
      // 199.
      ComPaneState ret = new ComPaneState();
      invokeStandardVirtualMethod(198, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setChildSet(ComPaneState value)
      throws ComException
   {
      invokeStandardVirtualMethod(199, (byte) 2, new Parameter[] {value});
   }


   @Override
   public BStr getPolicy()
      throws ComException
   {
      BStr ret = new BStr();
      // Policy string read at slot 208, written at slot 209.
      invokeStandardVirtualMethod(208, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setPolicy(BStr value)
      throws ComException
   {
      invokeStandardVirtualMethod(209, (byte) 2, new Parameter[] {value == null ? PTR_NULL :
            new Const(value)});
   }


   @Override
   public BStr getSourceName()
      throws ComException
   {
      BStr ret = new BStr();
      // Source name is read through slot 217 into a fresh BStr holder.
      invokeStandardVirtualMethod(217, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public Int32 getOrder()
      throws ComException
   {
      Int32 ret = new Int32();
      // Fills an Int32 holder from slot 182; setDuration writes through slot 183.
      invokeStandardVirtualMethod(182, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setDuration(Int32 value)
      throws ComException
   {
      invokeStandardVirtualMethod(183, (byte) 2, new Parameter[] {value});
   }


   @Override
   public Int32 getWeight()
      throws ComException
   {
      Int32 ret = new Int32();
      // Weight read at slot 219, written at slot 220.
      invokeStandardVirtualMethod(219, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setWeight(Int32 value)
      throws ComException
   {
      invokeStandardVirtualMethod(220, (byte) 2, new Parameter[] {value});
   }


   @Override
   public SortOrder2 getSortOrder()
      throws ComException
   {
      SortOrder2 ret = new SortOrder2();
      // Sort order is read at slot 218 into a SortOrder2 holder.
      invokeStandardVirtualMethod(218, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public PosEnumeration getRuleSet()
      throws ComException
   {
      PosEnumeration ret = new PosEnumeration();
      // Fills a PosEnumeration holder from slot 229.
      invokeStandardVirtualMethod(229, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public Date getDueDate()
      throws ComException
   {
      Date ret = new Date();
      // Due date read at slot 189 into a fresh Date.
      invokeStandardVirtualMethod(189, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public Date getEndDate()
      throws ComException
   {
      Date ret = new Date();
      // End date read at slot 236; setEndDate writes through slot 237.
      invokeStandardVirtualMethod(236, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setEndDate(Date value)
      throws ComException
   {
      invokeStandardVirtualMethod(237, (byte) 2, new Parameter[] {value});
   }


   @Override
   public IID getIID()
   {
      // Returns the shared constant without any native call, which is why this method declares no
      // ComException.
      return IID_INTERFACE;
   }


   @Override
   public Object clone()
   {
      // Builds a second Java proxy from this one through a wrapping constructor instead of
      // creating a new COM object by class id.
      return new AutomationProxy(this);
   }


   @Override
   public com.evnorex.ole.automation.ViewFacade getContainer()
      throws ComException
   {
      // A DispatchProxy3 serves as the out-parameter holder, filled through slot 239 and returned
      // as a ViewFacade.
      DispatchProxy3 ret = new DispatchProxy3();
      invokeStandardVirtualMethod(239, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public VariantBool isArchived()
      throws ComException
   {
      VariantBool ret = new VariantBool();
      // Archived flag read at slot 178, written by setArchived at slot 179.
      invokeStandardVirtualMethod(178, (byte) 2, new Parameter[] {ret == null ? PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void setArchived(VariantBool value)
      throws ComException
   {
      invokeStandardVirtualMethod(179, (byte) 2, new Parameter[] {value});
   }


   @Override
   public FolderHandle lookupField(ComAlignmentEnumeration alignment, Variant firstValue, Variant secondValue)
      throws ComException
   {
      DocumentDispatch4 ret = new DocumentDispatch4();
      // The three inputs go first in the order alignment, firstValue, secondValue, with the
      // out-parameter Pointer last; reordering them would hand the native method at slot 240
      // arguments in the wrong positions.
      invokeStandardVirtualMethod(240, (byte) 2, new Parameter[] {alignment, firstValue, secondValue, ret == null ?
            PTR_NULL :
            new Pointer(ret)});
      return ret;
   }


   @Override
   public void clearSettings()
      throws ComException
   {
      // Takes no arguments, so an empty Parameter array is passed rather than null.
      invokeStandardVirtualMethod(238, (byte) 2, new Parameter[0]);
   }
}
