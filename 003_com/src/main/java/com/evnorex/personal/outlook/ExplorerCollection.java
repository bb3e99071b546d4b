/*
 * Wraps a COM interface pointer so Java code can read an explorer collection's properties, fetch
 * explorers by index and open new ones. Every accessor follows one pattern: it builds an empty
 * wrapper or value of the return type, passes a Pointer to it as the last (out) argument of
 * invokeStandardVirtualMethod, and returns that same object once the native call has filled it.
 * Each method is bound to a fixed slot number from 7 to 13. Reordering the Java methods changes
 * nothing, but editing a number sends the call to a different native method.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Explorers;

/**
 * COM wrapper for the Explorers collection interface.
 */
public class ExplorerCollection extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements Explorers, com.evnorex.personal.outlook.api.ExplorersApi {

	/**
	 * Creates an unbound wrapper with no interface yet, the same empty form the getters here build
	 * for their results before a native call fills them.
	 */
	public ExplorerCollection() {

	}

	/**
	 * Used by clone to build a second wrapper from this one.
	 */
	protected ExplorerCollection(IUnknownImpl that) throws ComException {
		super(that);

	}

	public ExplorerCollection(IUnknown that) throws ComException {
		super(that);

	}

	/**
	 * Hands the class id and context to the superclass, which creates the COM object and binds
	 * this wrapper to it.
	 */
	public ExplorerCollection(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);

	}

	/**
	 * pUnkOuter is passed on as the controlling unknown when the new object is created as part of
	 * an aggregate.
	 */
	public ExplorerCollection(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);

	}

	/**
	 * Returns the application object.
	 */
	public com.evnorex.personal.outlook.api.Application getApplication() throws ComException {
		// The new OutlookApplication is only a receptacle: it holds no interface until the native
		// call below writes one into it.
		com.evnorex.personal.outlook.api.Application returnObj = (com.evnorex.personal.outlook.api.Application)new OutlookApplication();

		// Slot 7 is the first after the three IUnknown and four IDispatch methods, so it is this
		// interface's first own method.
		invokeStandardVirtualMethod(7, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the class of the object.
	 */
	public com.evnorex.personal.outlook.api.ClassProperty getNamespace() throws ComException {
		// ClassProperty needs no cast here because it is created directly as the declared return
		// type.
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
		// The parent comes back as a plain IDispatch, so callers must query it for a more specific
		// interface before using typed members.
		com.jniwrapper.win32.automation.IDispatch returnObj = (com.jniwrapper.win32.automation.IDispatch)new IDispatchImpl();

		invokeStandardVirtualMethod(10, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the number of explorers in the collection.
	 */
	public Int32 getCount() throws ComException {
		// The count is returned as an Int32 filled in place, not as a Java int; callers read its
		// value after the call.
		Int32 returnObj = new Int32();

		invokeStandardVirtualMethod(11, (byte)2,new Parameter[] {
			((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns the explorer at the given index.
	 */
	public com.evnorex.personal.outlook.api.ExplorerBase getItem(Variant Index) throws ComException {
		com.evnorex.personal.outlook.api.ExplorerBase returnObj = (com.evnorex.personal.outlook.api.ExplorerBase)new ExplorerWrapper();

		// Index is passed unchanged as a Variant ahead of the out pointer. This order must match
		// the native signature, and the COM object decides which index forms it accepts.
		invokeStandardVirtualMethod(12, (byte)2,new Parameter[] {
			(Parameter)Index
			,((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Returns an explorer for the given folder and display mode.
	 */
	public com.evnorex.personal.outlook.api.ExplorerBase display(Variant Folder, com.evnorex.personal.outlook.api.ColumnFormatImpl DisplayMode) throws ComException {
		com.evnorex.personal.outlook.api.ExplorerBase returnObj = (com.evnorex.personal.outlook.api.ExplorerBase)new ExplorerWrapper();

		// Folder and DisplayMode are passed as given, neither checked for null, followed by the
		// out pointer that receives the new explorer.
		invokeStandardVirtualMethod(13, (byte)2,new Parameter[] {
			(Parameter)Folder
			,(Parameter)DisplayMode
			,((returnObj == null) ? PTR_NULL : (Parameter)new Pointer(returnObj))
			});

		return returnObj;
	}

	/**
	 * Text form of the identifier; interfaceId is parsed from it once, when the class is
	 * initialized.
	 */
	public static final String INTERFACE_IDENTIFIER = "{0006300A-0000-0000-C000-000000000046}";
	private static final IID interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Returns the interface identifier.
	 */
	public IID getIID() {
		// Returns the shared static IID instance rather than a new one on each call.
		return interfaceId;
	}

   /**
    * The clone is a new wrapper made through the IUnknownImpl constructor, not a field-by-field
    * copy.
    */
   public Object clone() {
    return new ExplorerCollection(this);
  }


}
