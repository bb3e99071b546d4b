/*
 * Wraps a dispatch interface, implementing AddressListProperty, that exposes an enabled flag, a
 * condition type and an address list on vtable slots 7 to 15. Getters fill a new holder through a
 * Pointer out-parameter and return it. Setters send a value in. The address list can be written
 * either as one value or as an array, and both forms use slot 15. The class keeps no state beyond
 * the interface pointer held by IDispatchImpl.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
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
import com.evnorex.personal.outlook.api.AddressListInterface;
import com.evnorex.personal.outlook.api.AddressListProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ConditionType;
import com.evnorex.personal.outlook.api.Session;

public class SearchConditionDispatch extends IDispatchImpl implements AddressListProperty
{

	public SearchConditionDispatch()
	{
	}

	/**
	 * Protected so that clone can build a second wrapper over the interface held by an existing
	 * instance.
	 */
	protected SearchConditionDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public SearchConditionDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	public SearchConditionDispatch(CLSID classID, ClsCtx clsCtx) throws ComException
	{
		super(classID, clsCtx);
	}

	public SearchConditionDispatch(CLSID classID, IUnknownImpl defaultDelegate, ClsCtx clsCtx) throws ComException
	{
		super(classID, defaultDelegate, clsCtx);
	}

    /**
     * Slots 7 to 10 (application, object class, session, parent) follow the layout shared by the
     * other dispatch wrappers here.
     */
    public Application getApplication() throws ComException {
        final OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getObjectClass() throws ComException {
        final ClassProperty ClassType = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{ClassType == null ? PTR_NULL : new Pointer(ClassType)});
        return ClassType;
    }

    public Session getSession() throws ComException {
        final SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException {
        final IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     * The enabled flag is read at 11 into a new VariantBool and written at 12, where the value is
     * passed directly.
     */
    public VariantBool getEnabled() throws ComException {
        final VariantBool State = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{State == null ? PTR_NULL : new Pointer(State)});
        return State;
    }

    public void setEnabled(VariantBool State) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{State});
    }

    /**
     * Slot 13 has no setter, so the condition type is read-only through this wrapper.
     */
    public ConditionType getConditionType() throws ComException {
        final ConditionType ConditionType = new com.evnorex.personal.outlook.api.ConditionType();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{ConditionType == null ? PTR_NULL : new Pointer(ConditionType)});
        return ConditionType;
    }

    /**
     * The address list at slot 14 is filled into an OfficeFolder holder and returned typed as
     * AddressListInterface.
     */
    public AddressListInterface getAddressList() throws ComException {
        final OfficeFolder NewValue = new OfficeFolder();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Pointer(NewValue)});
        return NewValue;
    }

    /**
     * The argument is cast to Parameter before the Const wrap, so it must also be a Parameter at
     * runtime or the cast throws ClassCastException. A null is sent as a null pointer.
     */
    public void setAddressList(AddressListInterface NewValue) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{NewValue == null ? PTR_NULL : new Const((Parameter) NewValue)});
    }

    /**
     * Shares slot 15 with the single-value setter but sends the elements packed into a
     * ComplexArray inside Const. The array object itself must be a Parameter array at runtime for
     * the cast to succeed.
     */
    public void setAddressList(AddressListInterface NewValue[]) throws ComException {
        final ComplexArray NewValueArray = new ComplexArray((Parameter[]) NewValue);
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{NewValueArray == null ? PTR_NULL : new Const(NewValueArray)});
    }

    /**
     * Parsed into an IID once, when the class loads; getIID returns that shared instance.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630DF-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Goes through the protected IUnknownImpl constructor, so the copy wraps the same underlying
	 * interface.
	 */
	public Object clone() {
		return new SearchConditionDispatch(this);
	}
}
