/*
 * Wraps a recipient-selection dispatch interface in the same way as the other wrappers. Slots 7 to
 * 10 hold the common Application, Class, Session and Parent readers. Caption, the three field
 * labels and several option flags sit in get/set pairs from 11 to 31. Result at 13 is read-only
 * and DefaultMode at 32 is write-only. Getters fill a fresh holder or typed wrapper through a
 * Pointer and return it. BStr and interface setters map null to PTR_NULL and wrap other values in
 * Const. The two array overloads pack several values into one ComplexArray and send it through the
 * same slot as their single-value forms.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.AddressListInterface;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.DefaultMode;
import com.evnorex.personal.outlook.api.MailRecipientsHolder;
import com.evnorex.personal.outlook.api.NumberOfRecipientSelectors;
import com.evnorex.personal.outlook.api.Recipients;
import com.evnorex.personal.outlook.api.Session;

public class MailRecipientsDispatch
		extends IDispatchImpl
		implements MailRecipientsHolder
{
	/**
	 * Must stay identical to the text parsed into interfaceIid, which getIID returns.
	 */
	public static final String INTERFACE_IDENTIFIER = "{000630C8-0000-0000-C000-000000000046}";

	private static final IID interfaceIid = IID.create("{000630C8-0000-0000-C000-000000000046}");

	/**
	 * Unbound wrapper, the form other classes create before passing a Pointer to it as an
	 * out-parameter.
	 */
	public MailRecipientsDispatch()
	{
	}

	protected MailRecipientsDispatch(IUnknownImpl that)
			throws ComException
	{
		super(that);
	}

	public MailRecipientsDispatch(IUnknown that)
			throws ComException
	{
		super(that);
	}

	public MailRecipientsDispatch(CLSID clsid,
								  ClsCtx dwClsContext)
			throws ComException
	{
		super(clsid, dwClsContext);
	}

	public MailRecipientsDispatch(CLSID clsid,
								  IUnknownImpl pUnkOuter,
								  ClsCtx dwClsContext)
			throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 7 fills an OutlookApplication wrapper, which is returned through the Application
	 * interface type.
	 */
	public Application getApplication()
			throws ComException
	{
		OutlookApplication Application = new OutlookApplication();

		invokeStandardVirtualMethod(7, (byte) 2,
				new Parameter[]{

						Application == null ? PTR_NULL : new Pointer(Application)

				});

		return Application;
	}

	/**
	 * The Class property at slot 8 is read into a ClassProperty holder.
	 */
	public ClassProperty getParameterClass()
			throws ComException
	{
		ClassProperty paramClass = new ClassProperty();


		invokeStandardVirtualMethod(8, (byte) 2,
				new Parameter[]{

						paramClass == null ? PTR_NULL : new Pointer(paramClass)

				});

		return paramClass;
	}

	public Session getSession()
			throws ComException
	{
		SessionObject Session = new SessionObject();


		invokeStandardVirtualMethod(9, (byte) 2,
				new Parameter[]{

						Session == null ? PTR_NULL : new Pointer(Session)

				});

		return Session;
	}

	/**
	 * The parent is returned as a plain IDispatchImpl because its concrete interface is not fixed
	 * at slot 10.
	 */
	public IDispatch getParent()
			throws ComException
	{
		IDispatchImpl Parent = new IDispatchImpl();


		invokeStandardVirtualMethod(10, (byte) 2,
				new Parameter[]{

						Parent == null ? PTR_NULL : new Pointer(Parent)

				});

		return Parent;
	}

	/**
	 * Caption uses slot 11 for reading and slot 12 for writing.
	 */
	public BStr getCaption()
			throws ComException
	{
		BStr Caption = new BStr();


		invokeStandardVirtualMethod(11, (byte) 2,
				new Parameter[]{

						Caption == null ? PTR_NULL : new Pointer(Caption)

				});

		return Caption;
	}

	public void setCaption(BStr Caption)
			throws ComException
	{

		invokeStandardVirtualMethod(12, (byte) 2,
				new Parameter[]{

						Caption == null ? PTR_NULL : new Const(Caption)

				});

	}

	/**
	 * Slot 13 has no matching setter, so Result is read-only here; the Recipients pair starts at
	 * 14.
	 */
	public VariantBool getResult()
			throws ComException
	{

		VariantBool result = new VariantBool();


		invokeStandardVirtualMethod(13, (byte) 2,
				new Parameter[]{

						result == null ? PTR_NULL : new Pointer(result)

				});

		return result;
	}

	/**
	 * The native side fills a CollectionDispatch4 wrapper, which callers see only as Recipients.
	 */
	public Recipients getRecipients()
			throws ComException
	{


		CollectionDispatch4 Recipients = new CollectionDispatch4();


		invokeStandardVirtualMethod(14, (byte) 2,
				new Parameter[]{

						Recipients == null ? PTR_NULL : new Pointer(Recipients)

				});

		return Recipients;
	}

	/**
	 * The argument is cast to Parameter so it can be wrapped in Const; an implementation that is
	 * not also a Parameter throws ClassCastException at that cast. A null argument is sent as
	 * PTR_NULL instead.
	 */
	public void setRecipients(Recipients Recipients)
			throws ComException
	{

		invokeStandardVirtualMethod(15, (byte) 2,
				new Parameter[]{

						Recipients == null ? PTR_NULL : new Const((Parameter) Recipients)

				});

	}

	// Passes several recipients as one array through the same setter slot
	public void setRecipients(Recipients[] Recipients)
			throws ComException
	{

		// The cast to Parameter[] succeeds only when the array's runtime element type is a
		// Parameter type; ComplexArray then carries every element in a single call.
		ComplexArray RecipientsArray = new ComplexArray((Parameter[]) Recipients);

		invokeStandardVirtualMethod(15, (byte) 2,
				new Parameter[]{

						RecipientsArray == null ? PTR_NULL : new Const(RecipientsArray)

				});

	}

	/**
	 * The Bcc, Cc and To labels take slots 16 to 21 in get/set pairs, each as a BStr read into a
	 * fresh holder.
	 */
	public BStr getBccLabel()
			throws ComException
	{


		BStr BccLabel = new BStr();


		invokeStandardVirtualMethod(16, (byte) 2,
				new Parameter[]{

						BccLabel == null ? PTR_NULL : new Pointer(BccLabel)

				});

		return BccLabel;
	}

	/**
	 * A null label is sent as PTR_NULL; any other BStr goes in a Const.
	 */
	public void setBccLabel(BStr BccLabel)
			throws ComException
	{

		invokeStandardVirtualMethod(17, (byte) 2,
				new Parameter[]{

						BccLabel == null ? PTR_NULL : new Const(BccLabel)

				});

	}

	public BStr getCcLabel()
			throws ComException
	{


		BStr CcLabel = new BStr();


		invokeStandardVirtualMethod(18, (byte) 2,
				new Parameter[]{

						CcLabel == null ? PTR_NULL : new Pointer(CcLabel)

				});

		return CcLabel;
	}

	public void setCcLabel(BStr CcLabel)
			throws ComException
	{

		invokeStandardVirtualMethod(19, (byte) 2,
				new Parameter[]{

						CcLabel == null ? PTR_NULL : new Const(CcLabel)

				});

	}

	public BStr getToLabel()
			throws ComException
	{


		BStr ToLabel = new BStr();


		invokeStandardVirtualMethod(20, (byte) 2,
				new Parameter[]{

						ToLabel == null ? PTR_NULL : new Pointer(ToLabel)

				});

		return ToLabel;
	}

	public void setToLabel(BStr ToLabel)
			throws ComException
	{

		invokeStandardVirtualMethod(21, (byte) 2,
				new Parameter[]{

						ToLabel == null ? PTR_NULL : new Const(ToLabel)

				});

	}

	/**
	 * AllowMultipleSelection is read at 22 and written at 23; its setter passes the VariantBool
	 * directly.
	 */
	public VariantBool getAllowMultipleSelection()
			throws ComException
	{


		VariantBool AllowMultipleSelection = new VariantBool();


		invokeStandardVirtualMethod(22, (byte) 2,
				new Parameter[]{

						AllowMultipleSelection == null ? PTR_NULL : new Pointer(AllowMultipleSelection)

				});

		return AllowMultipleSelection;
	}

	public void setAllowMultipleSelection(VariantBool AllowMultipleSelection)
			throws ComException
	{

		invokeStandardVirtualMethod(23, (byte) 2,
				new Parameter[]{

						AllowMultipleSelection

				});

	}

	/**
	 * ForceResolution uses slots 24 and 25, with the same by-value VariantBool setter.
	 */
	public VariantBool getForceResolution()
			throws ComException
	{


		VariantBool ForceResolution = new VariantBool();


		invokeStandardVirtualMethod(24, (byte) 2,
				new Parameter[]{

						ForceResolution == null ? PTR_NULL : new Pointer(ForceResolution)

				});

		return ForceResolution;
	}

	public void setForceResolution(VariantBool ForceResolution)
			throws ComException
	{

		invokeStandardVirtualMethod(25, (byte) 2,
				new Parameter[]{

						ForceResolution

				});

	}

	/**
	 * ShowOnlyInitialAddressList occupies slots 26 and 27.
	 */
	public VariantBool getShowOnlyInitialAddressList()
			throws ComException
	{


		VariantBool ShowOnlyInitialAddressList = new VariantBool();


		invokeStandardVirtualMethod(26, (byte) 2,
				new Parameter[]{

						ShowOnlyInitialAddressList == null ? PTR_NULL : new Pointer(ShowOnlyInitialAddressList)

				});

		return ShowOnlyInitialAddressList;
	}

	public void setShowOnlyInitialAddressList(VariantBool ShowOnlyInitialAddressList)
			throws ComException
	{

		invokeStandardVirtualMethod(27, (byte) 2,
				new Parameter[]{

						ShowOnlyInitialAddressList

				});

	}

	/**
	 * The NumberOfRecipientSelectors type is both the out-holder here and the by-value argument of
	 * the setter at slot 29.
	 */
	public NumberOfRecipientSelectors getNumberOfRecipientSelectors()
			throws ComException
	{


		NumberOfRecipientSelectors NumberOfRecipientSelectors = new NumberOfRecipientSelectors();


		invokeStandardVirtualMethod(28, (byte) 2,
				new Parameter[]{

						NumberOfRecipientSelectors == null ? PTR_NULL : new Pointer(NumberOfRecipientSelectors)

				});

		return NumberOfRecipientSelectors;
	}

	public void setNumberOfRecipientSelectors(NumberOfRecipientSelectors NumberOfRecipientSelectors)
			throws ComException
	{

		invokeStandardVirtualMethod(29, (byte) 2,
				new Parameter[]{

						NumberOfRecipientSelectors

				});

	}

	/**
	 * Slot 30 fills an OfficeFolder wrapper, which is returned through the AddressListInterface
	 * type.
	 */
	public AddressListInterface getInitialAddressList()
			throws ComException
	{


		OfficeFolder InitialAddressList = new OfficeFolder();


		invokeStandardVirtualMethod(30, (byte) 2,
				new Parameter[]{

						InitialAddressList == null ? PTR_NULL : new Pointer(InitialAddressList)

				});

		return InitialAddressList;
	}

	/**
	 * As with setRecipients, the value must also be a Parameter for the cast to succeed; null
	 * becomes PTR_NULL.
	 */
	public void setInitialAddressList(AddressListInterface InitialAddressList)
			throws ComException
	{

		invokeStandardVirtualMethod(31, (byte) 2,
				new Parameter[]{

						InitialAddressList == null ? PTR_NULL : new Const((Parameter) InitialAddressList)

				});

	}

	// Passes several address lists as one array through the same setter slot
	public void setInitialAddressList(AddressListInterface[] InitialAddressList)
			throws ComException
	{

		// Packs the address lists into a ComplexArray after the same Parameter[] cast, so the
		// array's runtime element type must be a Parameter type.
		ComplexArray InitialAddressListArray = new ComplexArray((Parameter[]) InitialAddressList);

		invokeStandardVirtualMethod(31, (byte) 2,
				new Parameter[]{

						InitialAddressListArray == null ? PTR_NULL : new Const(InitialAddressListArray)

				});

	}

	/**
	 * Slot 32 is write-only here, since no getter reads DefaultMode back, and it is the highest
	 * slot this class calls.
	 */
	public void setDefaultMode(DefaultMode defaultMode)
			throws ComException
	{


		invokeStandardVirtualMethod(32, (byte) 2,
				new Parameter[]{

						defaultMode

				});

	}

	/**
	 * Returns the static IID that was parsed once when the class was initialised.
	 */
	public com.jniwrapper.win32.com.types.IID getIID()
	{
		return interfaceIid;
	}

	public Object clone()
	{
		// Builds a new MailRecipientsDispatch through the IUnknownImpl constructor, so the copy
		// keeps this slot layout.
		return new MailRecipientsDispatch(this);
	}
}
