/*
 * Wraps a COM collection interface whose items come back as View3 wrappers. Callers can count
 * items, look them up by index, by name or by both, remove one, clear the collection and refresh
 * it. Getters create an empty result object, pass a Pointer to it as the final out argument of
 * invokeStandardVirtualMethod at a fixed slot, and return it once filled. Mutators (remove, clear,
 * refresh) pass only their inputs, or nothing, and return nothing. Slots run from 7 to 17, and
 * each Java method is bound to one slot by its literal number.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.AutoFormatRules;

/**
 * COM wrapper for the Reminders collection interface.
 */
public class ItemCollection2 extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements AutoFormatRules {

	/**
	 * Unbound wrapper with no interface yet; it only becomes usable after a native call or another
	 * constructor supplies one.
	 */
	public ItemCollection2() {

	}

	/**
	 * Reached from clone to wrap the same underlying interface a second time.
	 */
	protected ItemCollection2(IUnknownImpl that) throws ComException {
		super(that);

	}

	public ItemCollection2(IUnknown that) throws ComException {
		super(that);

	}

	/**
	 * Creates the COM object for the given class and context through the superclass and binds this
	 * wrapper to it.
	 */
	public ItemCollection2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);

	}

	/**
	 * The outer unknown is forwarded unchanged for aggregated creation.
	 */
	public ItemCollection2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);

	}

	/**
	 * Returns the application object.
	 */
	public com.evnorex.personal.outlook.api.Application getApplication() throws ComException {
		// Slots 7 to 10 carry the same four properties, in the same order, as the other wrappers
		// in this package.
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
		// Built directly as ClassProperty, so unlike the other getters no cast is needed.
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
		com.jniwrapper.win32.automation.IDispatch returnObj = (com.jniwrapper.win32.automation.IDispatch)new IDispatchImpl();

		invokeStandardVirtualMethod(10, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the number of items in the collection.
	 */
	public Int32 getCount() throws ComException {
		// Holds the item count after the call; a failing call raises ComException before this
		// object is returned.
		Int32 returnObj = new Int32();

		invokeStandardVirtualMethod(11, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the item at the given index.
	 */
	public com.evnorex.personal.outlook.api.View3 getItemByIndex(Variant Index) throws ComException {
		// A fresh ViewDispatch receives the looked-up item; each call yields a new wrapper even
		// when the same item is requested twice.
		com.evnorex.personal.outlook.api.View3 returnObj = (com.evnorex.personal.outlook.api.View3)new ViewDispatch();

		invokeStandardVirtualMethod(12, (byte)2,new Parameter[] {
			(Parameter)Index
			,((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the item with the given name.
	 */
	public com.evnorex.personal.outlook.api.View3 getItemByName(BStr Name) throws ComException {
		com.evnorex.personal.outlook.api.View3 returnObj = (com.evnorex.personal.outlook.api.View3)new ViewDispatch();

		// A null Name becomes PTR_NULL and is not wrapped, so the native method sees a null string
		// pointer. Otherwise the BStr is wrapped in Const as an input-only argument.
		invokeStandardVirtualMethod(13, (byte)2,new Parameter[] {
			((Name == null) ? PTR_NULL : (Parameter)new Const(Name))
			,((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Looks up an item by name and index.
	 */
	public com.evnorex.personal.outlook.api.View3 findItem(BStr Name, Variant Index) throws ComException {
		com.evnorex.personal.outlook.api.View3 returnObj = (com.evnorex.personal.outlook.api.View3)new ViewDispatch();

		// Arguments go Name, then Index, then the out pointer; swapping the first two would
		// misroute them, because both are passed positionally to slot 14.
		invokeStandardVirtualMethod(14, (byte)2,new Parameter[] {
			((Name == null) ? PTR_NULL : (Parameter)new Const(Name))
			,(Parameter)Index
			,((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Removes the item at the given index.
	 */
	public void remove(Variant Index) throws ComException {
		// Index is the only argument and no result is read back; any ComException from the native
		// call reaches the caller.
		invokeStandardVirtualMethod(15, (byte)2,new Parameter[] {
			(Parameter)Index
			});
	}

	/**
	 * Clears the collection.
	 */
	public void clear() throws ComException {
		// An empty argument array means the native method takes nothing besides the interface
		// itself.
		invokeStandardVirtualMethod(16, (byte)2,new Parameter[] {
			});
	}

	/**
	 * Refreshes the collection.
	 */
	public void refresh() throws ComException {
		// Like clear, it sends no arguments and gets no value back, so callers must re-read
		// getCount or items afterwards to see any change.
		invokeStandardVirtualMethod(17, (byte)2,new Parameter[] {
			});
	}

	/**
	 * Identifier text parsed once into interfaceId when the class loads.
	 */
	public static final String INTERFACE_IDENTIFIER = "{00063094-0000-0000-C000-000000000046}";
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Returns the interface identifier.
	 */
	public IID getIID() {
		// Returns the same static IID on every call, shared by all instances.
		return interfaceId;
	}

   /**
    * Builds a new wrapper from this one through the IUnknownImpl constructor instead of copying
    * fields.
    */
   public Object clone() {
    return new ItemCollection2(this);
  }


}
