/*
 * Exposes a COM collection object to Java by routing each interface method to a numbered slot of
 * the native interface through invokeStandardVirtualMethod. Getters allocate an empty jniwrapper
 * holder, pass a Pointer to it as the last argument so the native method can write into it, and
 * then return that holder. Inputs go over by value or as pointers to constant data, with a null
 * input sent as PTR_NULL. Apart from its two static constants the class keeps no state of its own;
 * the constructors only hand their arguments to DispatchWrapper.
 */
package com.evnorex.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.PrimitiveArray;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.com.interop.Collection3;
import com.evnorex.com.interop.ComCollectionInterface;
import unnamed.StringDecryptor;

public final class ComCollection 
	extends DispatchWrapper 
	implements ComCollectionInterface {

	/**
	 * Public ProgID string, produced once at class initialisation by StringDecryptor.
	 */
	public static final String PROG_ID = StringDecryptor.decrypt("");

	/**
	 * Interface identifier created once when the class loads and returned unchanged by getIID, so
	 * every instance reports the same IID.
	 */
	private static final IID COLLECTION_IID = IID.create(
		StringDecryptor.decrypt("")
	);
	
	/**
	 * Answers from the static constant without any native call.
	 */
	@Override
	public IID getIID() {
		return COLLECTION_IID;
	}
	
	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#findItem(com.jniwrapper.win32.automation.types.Variant)
	 */
	@Override
	public Collection3 getItem(Variant arg0) throws ComException {
		// Empty holder that the native call fills through the Pointer passed last; it can be
		// returned as Collection3 only because ApplicationWrapper is assignable to that interface.
		ApplicationWrapper result = new ApplicationWrapper(/*out*/);
		// arg0 is passed as a pointer to constant data, so the native side reads it without
		// writing back; a null arg0 goes over as a null pointer.
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
			(arg0 == null) ? PTR_NULL : new Pointer.Const(arg0),
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#clear()
	 */
	@Override
	public void reset() throws ComException {
		// With no inputs and no result, an empty parameter array is passed, and the declared
		// ComException is the only way a failure reaches the caller.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {
		});
	}

	/**
	 * The constructors do nothing but forward to DispatchWrapper, which decides how the native
	 * object is created or wrapped.
	 */
	public ComCollection() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#findItems(com.jniwrapper.win32.automation.types.Variant[])
	 */
	@Override
	public Collection3 getCollection(Variant[] arg0) throws ComException {
		ApplicationWrapper result = new ApplicationWrapper(/*out*/);

		// The Java Variant array is packed into a PrimitiveArray so the whole array travels as one
		// native block behind a pointer to constant data.
		PrimitiveArray array = new PrimitiveArray(arg0);
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {
			(array == null) ? PTR_NULL : new Pointer.Const(array),
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// Builds the copy through a constructor instead of Object.clone, so no
		// CloneNotSupportedException can arise here.
		return new ComCollection(this);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#getUnknown()
	 */
	@Override
	public IUnknown getUnknown() throws ComException {
		// The native call writes the unknown interface into this new IUnknownImpl, so the caller
		// gets a separate Java object rather than this wrapper.
		IUnknownImpl result = new IUnknownImpl(/*out*/);
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	public ComCollection(CLSID clsid, ClsCtx ctx) throws ComException {
		super(clsid, ctx);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#getHandle()
	 */
	@Override
	public Int32 getSize() throws ComException {
		Int32 result = new Int32(/*out*/);
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	protected ComCollection(IUnknownImpl impl) throws ComException {
		super(impl);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#getAutomationObject()
	 */
	@Override
	public IDispatch getDispatch() throws ComException {
		IDispatchImpl result = new IDispatchImpl(/*out*/);
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {
			(result == null) ? PTR_NULL : new Pointer(result)
		});
		return result;
	}

	public ComCollection(IUnknown unknown) throws ComException {
		super(unknown);
	}

	public ComCollection(CLSID clsid, IUnknownImpl impl, ClsCtx ctx) throws ComException {
		super(clsid, impl, ctx);
	}

	/* (non-Javadoc)
	 * @see com.evnorex.com.interop.ComCollectionInterface#setSilent(com.jniwrapper.win32.automation.types.VariantBool)
	 */
	@Override
	public void setSorted(VariantBool arg0) throws ComException {
		// The VariantBool is passed by value as it stands; automation booleans use -1 for true and
		// 0 for false.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {
			arg0
		});
	}
}
