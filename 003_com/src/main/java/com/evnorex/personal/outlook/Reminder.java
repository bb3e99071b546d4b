/*
 * Wraps a single COM object: it reads its caption, visibility, linked item and two dates, and can
 * dismiss or snooze it. Read accessors construct an empty value (BStr, VariantBool, Date or a
 * dispatch wrapper), pass a Pointer to it as the out argument of invokeStandardVirtualMethod, and
 * return it after the native call fills it. dismiss and snooze only send their inputs and read
 * nothing back. Slots 7 to 17 are bound by literal numbers, so the Java method order does not
 * matter, but each number does.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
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
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.NavigationGroup2;

/**
 * COM wrapper for the Reminder interface.
 */
public class Reminder extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements NavigationGroup2 {

	/**
	 * Empty wrapper with no interface; a native call or another constructor must bind one before
	 * any method here is useful.
	 */
	public Reminder() {

	}

	/**
	 * Used by clone to create another wrapper from this one.
	 */
	protected Reminder(IUnknownImpl that) throws ComException {
		super(that);

	}

	public Reminder(IUnknown that) throws ComException {
		super(that);

	}

	/**
	 * The superclass creates the COM object from the class id in the given context and binds it to
	 * this wrapper.
	 */
	public Reminder(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);

	}

	/**
	 * Same as the two-argument form, but also forwards an outer unknown for aggregation.
	 */
	public Reminder(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);

	}

	/**
	 * Returns the application object.
	 */
	public com.evnorex.personal.outlook.api.Application getApplication() throws ComException {
		// As in the collection wrappers, slots 7 to 10 return the application, class, session and
		// parent in that order.
		com.evnorex.personal.outlook.api.Application returnObj = (com.evnorex.personal.outlook.api.Application)new OutlookApplication();

		invokeStandardVirtualMethod(7, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the class of the object.
	 */
	public com.evnorex.personal.outlook.api.ClassProperty getNamespace() throws ComException {
		com.evnorex.personal.outlook.api.ClassProperty returnObj = new ClassProperty();

		invokeStandardVirtualMethod(8, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the session object.
	 */
	public com.evnorex.personal.outlook.api.Session getSession() throws ComException {
		com.evnorex.personal.outlook.api.Session returnObj = (com.evnorex.personal.outlook.api.Session)new SessionObject();

		invokeStandardVirtualMethod(9, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the parent object.
	 */
	public com.jniwrapper.win32.automation.IDispatch getParent() throws ComException {
		// The parent is returned as a generic IDispatch wrapper with no more specific type
		// attached.
		com.jniwrapper.win32.automation.IDispatch returnObj = (com.jniwrapper.win32.automation.IDispatch)new IDispatchImpl();

		invokeStandardVirtualMethod(10, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Dismisses the reminder.
	 */
	public void dismiss() throws ComException {
		// Takes no arguments and returns nothing; the effect is visible only through later reads
		// such as isVisible or getNextReminderDate.
		invokeStandardVirtualMethod(11, (byte)2,new Parameter[] {
			});
	}

	/**
	 * Snoozes the reminder for the given time.
	 */
	public void snooze(Variant SnoozeTime) throws ComException {
		// SnoozeTime is passed as the Variant the caller built, with no conversion or range check
		// on the Java side.
		invokeStandardVirtualMethod(12, (byte)2,new Parameter[] {
			(Parameter)SnoozeTime
			});
	}

	/**
	 * Returns the caption.
	 */
	public BStr getCaption() throws ComException {
		// The caption comes back as a BStr filled in place; callers convert it to a Java string
		// themselves.
		BStr returnObj = new BStr();

		invokeStandardVirtualMethod(13, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns whether the reminder is visible.
	 */
	public VariantBool isVisible() throws ComException {
		// Returns the automation boolean wrapper itself rather than a Java boolean, so callers
		// must read its value.
		VariantBool returnObj = new VariantBool();

		invokeStandardVirtualMethod(14, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the associated item.
	 */
	public com.jniwrapper.win32.automation.IDispatch getItem() throws ComException {
		// The linked item is only an IDispatch, because its concrete type is not fixed here;
		// callers query it for the interface they need.
		com.jniwrapper.win32.automation.IDispatch returnObj = (com.jniwrapper.win32.automation.IDispatch)new IDispatchImpl();

		invokeStandardVirtualMethod(15, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the date of the next reminder.
	 */
	public Date getNextReminderDate() throws ComException {
		// A new Date is filled by slot 16; each call gets its own instance, so holding one result
		// does not track later changes.
		Date returnObj = new Date();

		invokeStandardVirtualMethod(16, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the original reminder date.
	 */
	public Date getOriginalReminderDate() throws ComException {
		Date returnObj = new Date();

		// Differs from getNextReminderDate only in using slot 17; mixing up the two numbers would
		// silently swap which date comes back.
		invokeStandardVirtualMethod(17, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Identifier text; interfaceId is created from it once during class initialization.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000630B0-0000-0000-C000-000000000046}";
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Returns the interface identifier.
	 */
	public IID getIID() {
		// Always returns the one static IID instance.
		return interfaceId;
	}

   /**
    * Wraps this instance again through the IUnknownImpl constructor rather than copying its state.
    */
   public Object clone() {
    return new Reminder(this);
  }


}
