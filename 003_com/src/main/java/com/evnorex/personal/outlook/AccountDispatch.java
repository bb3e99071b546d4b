/*
 * Wraps a COM dispatch interface for an account so Java code can read its properties by calling
 * fixed vtable slots through invokeStandardVirtualMethod. Each getter creates an empty holder and
 * passes a Pointer to it as the native out-parameter. Once the call has filled the holder, the
 * getter returns it. Slots 0 to 6 belong to the IUnknown and IDispatch methods the base class
 * already covers, so the first property here sits at slot 7 and the rest follow in declaration
 * order up to 14. The class keeps no state beyond the interface pointer held by IDispatchImpl, and
 * it exposes no setters.
 */
package com.evnorex.personal.outlook;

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
import com.evnorex.personal.outlook.api.AccountInterface2;
import com.evnorex.personal.outlook.api.AccountType;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

public class AccountDispatch extends IDispatchImpl implements AccountInterface2
{

	public AccountDispatch()
	{
	}

	/**
	 * Protected so that clone can build a second wrapper over the interface held by an existing
	 * instance.
	 */
	protected AccountDispatch(IUnknownImpl other) throws ComException
	{
		super(other);
	}

	public AccountDispatch(IUnknown other) throws ComException
	{
		super(other);
	}

	public AccountDispatch(CLSID classID, ClsCtx clsCtx) throws ComException
	{
		super(classID, clsCtx);
	}

	public AccountDispatch(CLSID classID, IUnknownImpl defaultDelegate, ClsCtx clsCtx) throws ComException
	{
		super(classID, defaultDelegate, clsCtx);
	}

    /**
     * Slots 7 to 10 (application, object class, session, parent) appear in this same order in
     * every dispatch wrapper of this package. The holder is an OutlookApplication, so the returned
     * interface pointer lands in a concrete Java wrapper.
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

    /**
     * The parent is filled into a plain IDispatchImpl, so callers receive only the generic
     * dispatch interface, not a typed wrapper.
     */
    public IDispatch getParent() throws ComException {
        final IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public AccountType getAccountType() throws ComException {
        final AccountType AccountType = new AccountType();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{AccountType == null ? PTR_NULL : new Pointer(AccountType)});
        return AccountType;
    }

    /**
     * Slots 12 to 14 each fill a fresh BStr. If the native call fails, ComException propagates and
     * no holder is returned.
     */
    public BStr getDisplayName() throws ComException {
        final BStr DisplayName = new BStr();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{DisplayName == null ? PTR_NULL : new Pointer(DisplayName)});
        return DisplayName;
    }

    public BStr getUserName() throws ComException {
        final BStr UserName = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{UserName == null ? PTR_NULL : new Pointer(UserName)});
        return UserName;
    }

    public BStr getSmtpAddress() throws ComException {
        final BStr SmtpAddress = new BStr();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{SmtpAddress == null ? PTR_NULL : new Pointer(SmtpAddress)});
        return SmtpAddress;
    }

    /**
     * Parsed into an IID once, when the class loads; getIID hands that one shared instance to
     * every wrapper.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630C5-0000-0000-C000-000000000046}";
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);
	public IID getIID() {
		return interfaceId;
	}

	/**
	 * Goes through the protected IUnknownImpl constructor, since this is one, so the copy wraps
	 * the same underlying interface.
	 */
	public Object clone() {
		return new AccountDispatch(this);
	}
}
