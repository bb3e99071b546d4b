package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.personal.outlook.OfficeCollection;
import com.evnorex.personal.outlook.AttachmentCollection;
import com.evnorex.personal.outlook.api.Borders;
import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.ItemPropertiesImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.UserPropertiesImpl;
import com.evnorex.personal.outlook.OutlookApplication;
import com.evnorex.personal.outlook.WindowDispatch;
import com.evnorex.personal.outlook.SessionObject;
import com.evnorex.personal.outlook.PropertyAccessorDispatch;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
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
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.FormDescription;
import com.evnorex.personal.outlook.api.ItemProperties;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.UserProperties;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.PropertyAccessor;
import com.evnorex.personal.outlook.api.MailItemInterface2;

/**
 * <p/>
 * <pre>
 *    uuid(00063026-0000-0000-C000-000000000046)
 * </pre>
 *
 * <p/>
 */
public class _ReportItemImpl
	extends IDispatchImpl
	implements MailItemInterface2
{
	/**
	 * This must equal the uuid in the type description above. The vtable slots used below only
	 * match the interface with this IID.
	 */
	public static final String INTERFACE_IDENTIFIER = "{00063026-0000-0000-C000-000000000046}";
	/**
	 * This is parsed once when the class loads and is shared by every instance.
	 */
	private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * This builds an unbound wrapper. The getters here pass wrappers built this way as
	 * out-parameters for the call to fill in.
	 */
	public _ReportItemImpl()
	{
	}

	/**
	 * This wraps an object that already exists rather than creating one. It fails with
	 * ComException if that object cannot be used as this interface.
	 */
	protected _ReportItemImpl(IUnknownImpl that)
		throws ComException
	{
		super(that);
	}

	/**
	 * This takes any IUnknown and, like the constructor above, fails with ComException when the
	 * object cannot serve this interface.
	 */
	public _ReportItemImpl(IUnknown that)
		throws ComException
	{
		super(that);
	}

	/**
	 * This creates a new COM object of the given class in the given execution context.
	 */
	public _ReportItemImpl(CLSID clsid, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, dwClsContext);
	}

	/**
	 * pUnkOuter is the controlling outer object under COM aggregation.
	 */
	public _ReportItemImpl(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
		throws ComException
	{
		super(clsid, pUnkOuter, dwClsContext);
	}

/**
 * <pre>
 *        HRESULT Application(
 *           [out, retval] _Application** Application );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook._Application
 */
	public Application getApplication()
		throws ComException
	{
		OutlookApplication __retObj = new OutlookApplication();
		// The number is the method's position in this interface's vtable, not a dispatch ID. Slots
		// 0 to 2 belong to IUnknown and 3 to 6 to IDispatch, so this interface's own members start
		// at 7 and must keep their declared order. A wrong number calls a different member with
		// the same arguments.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Class(
 *           [out, retval] OlObjectClass* pClass );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.OlObjectClass
 */
	public ClassProperty getClassProperty()			// cannot use <Class> because it is reserved by Java
		throws ComException
	{
		ClassProperty __retObj = new ClassProperty();
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Session(
 *           [out, retval] _NameSpace** pSession );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook._NameSpace
 */
	public Session getSession()
		throws ComException
	{
		SessionObject __retObj = new SessionObject();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Parent(
 *           [out, retval] IDispatch** Parent );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.IDispatch
 */
	public IDispatch getParent()
		throws ComException
	{
		IDispatchImpl __retObj = new IDispatchImpl();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Actions(
 *           [out, retval] Actions** Actions );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.Actions
 */
	public Actions getActions()
		throws ComException
	{
		OfficeCollection __retObj = new OfficeCollection();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Attachments(
 *           [out, retval] Attachments** Attachments );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.Attachments
 */
	public Attachments getAttachments()
		throws ComException
	{
		AttachmentCollection __retObj = new AttachmentCollection();
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT BillingInformation(
 *           [out, retval] BSTR* BillingInformation );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getBillingInformation()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	/**
	 * Each property's getter and setter sit in consecutive slots, with the getter first, as 13 and
	 * 14 are here.
	 */
	public void setBillingInformation(BStr BillingInformation)
		throws ComException
	{
		// A null BStr is sent as a null pointer, not as an empty string. Const passes the value as
		// read-only input.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{BillingInformation == null ? PTR_NULL : new Const(BillingInformation)});
	} //end setBillingInformation

/**
 * <pre>
 *        HRESULT Body(
 *           [out, retval] BSTR* Body );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getBody()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setBody(BStr Body)
		throws ComException
	{
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{Body == null ? PTR_NULL : new Const(Body)});
	} //end setBody

/**
 * <pre>
 *        HRESULT Categories(
 *           [out, retval] BSTR* Categories );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getCategories()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setCategories(BStr Categories)
		throws ComException
	{
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{Categories == null ? PTR_NULL : new Const(Categories)});
	} //end setCategories

/**
 * <pre>
 *        HRESULT Companies(
 *           [out, retval] BSTR* Companies );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getCompanies()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setCompanies(BStr Companies)
		throws ComException
	{
		invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{Companies == null ? PTR_NULL : new Const(Companies)});
	} //end setCompanies

/**
 * <pre>
 *        HRESULT ConversationIndex(
 *           [out, retval] BSTR* ConversationIndex );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getConversationIndex()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT ConversationTopic(
 *           [out, retval] BSTR* ConversationTopic );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getConversationTopic()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT CreationTime(
 *           [out, retval] DATE* CreationTime );
 * </pre>
 *
 * @see com.jniwrapper.win32.com.types.Date
 */
	public Date getCreationTime()
		throws ComException
	{
		Date __retObj = new Date();
		// A COM DATE is a double. The whole part counts days and the fraction is the time of day,
		// so a fraction of .25 means 6:00 and .5 means noon.
		invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT EntryID(
 *           [out, retval] BSTR* EntryID );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getEntryID()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT FormDescription(
 *           [out, retval] FormDescription** FormDescription );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.FormDescription
 */
	public FormDescription getFormDescription()
		throws ComException
	{
		FormDescriptionImpl __retObj = new FormDescriptionImpl();
		invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT GetInspector(
 *           [out, retval] _Inspector** GetInspector );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook._Inspector
 */
	public Inspector getGetInspector()
		throws ComException
	{
		// The getGet prefix comes from GetInspector being exposed as a read-only property of that
		// name.
		WindowDispatch __retObj = new WindowDispatch();
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Importance(
 *           [out, retval] OlImportance* Importance );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.OlImportance
 */
	public Importance getImportance()
		throws ComException
	{
		Importance __retObj = new Importance();
		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setImportance(Importance Importance)
		throws ComException
	{
		// Enum arguments go into the list as given. Unlike the BStr setters, there is no
		// null-to-pointer mapping.
		invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{Importance});
	} //end setImportance

/**
 * <pre>
 *        HRESULT LastModificationTime(
 *           [out, retval] DATE* LastModificationTime );
 * </pre>
 *
 * @see com.jniwrapper.win32.com.types.Date
 */
	public Date getLastModificationTime()
		throws ComException
	{
		Date __retObj = new Date();
		// The value is decoded by the same Date rule as the creation time, a day count with the
		// time as its fraction.
		invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT MAPIOBJECT(
 *           [out, retval] LPUNKNOWN* MAPIOBJECT );
 * </pre>
 *
 * @see com.jniwrapper.win32.com.IUnknown
 */
	public IUnknown getMAPIOBJECT()
		throws ComException
	{
		IUnknownImpl __retObj = new IUnknownImpl();
		// The MAPI object comes back only as a bare IUnknown. Callers must query it for any richer
		// interface themselves.
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT MessageClass(
 *           [out, retval] BSTR* MessageClass );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getMessageClass()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setMessageClass(BStr MessageClass)
		throws ComException
	{
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{MessageClass == null ? PTR_NULL : new Const(MessageClass)});
	} //end setMessageClass

/**
 * <pre>
 *        HRESULT Mileage(
 *           [out, retval] BSTR* Mileage );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getMileage()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setMileage(BStr Mileage)
		throws ComException
	{
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{Mileage == null ? PTR_NULL : new Const(Mileage)});
	} //end setMileage

/**
 * <pre>
 *        HRESULT NoAging(
 *           [out, retval] VARIANT_BOOL* NoAging );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.VariantBool
 */
	public VariantBool getNoAging()
		throws ComException
	{
		// The value read back follows the VARIANT_BOOL rule, -1 for true and 0 for false.
		VariantBool __retObj = new VariantBool();
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setNoAging(VariantBool NoAging)
		throws ComException
	{
		// A VARIANT_BOOL holds -1 for true and 0 for false.
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{NoAging});
	} //end setNoAging

/**
 * <pre>
 *        HRESULT OutlookInternalVersion(
 *           [out, retval] long* OutlookInternalVersion );
 * </pre>
 *
 * @see com.jniwrapper.Int32
 */
	public Int32 getOutlookInternalVersion()
		throws ComException
	{
		Int32 __retObj = new Int32();
		// A long in COM IDL is 32 bits wide, which is why the result is an Int32 and not a Java
		// long.
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT OutlookVersion(
 *           [out, retval] BSTR* OutlookVersion );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getOutlookVersion()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Saved(
 *           [out, retval] VARIANT_BOOL* Saved );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.VariantBool
 */
	public VariantBool getSaved()
		throws ComException
	{
		VariantBool __retObj = new VariantBool();
		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Sensitivity(
 *           [out, retval] OlSensitivity* Sensitivity );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.OlSensitivity
 */
	public Sensitivity getSensitivity()
		throws ComException
	{
		Sensitivity __retObj = new Sensitivity();
		invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setSensitivity(Sensitivity Sensitivity)
		throws ComException
	{
		invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{Sensitivity});
	} //end setSensitivity

/**
 * <pre>
 *        HRESULT Size(
 *           [out, retval] long* Size );
 * </pre>
 *
 * @see com.jniwrapper.Int32
 */
	public Int32 getSize()
		throws ComException
	{
		Int32 __retObj = new Int32();
		// The value is a 32-bit IDL long, read into an Int32 in the same way as the version
		// number.
		invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Subject(
 *           [out, retval] BSTR* Subject );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public BStr getSubject()
		throws ComException
	{
		BStr __retObj = new BStr();
		invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setSubject(BStr Subject)
		throws ComException
	{
		invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{Subject == null ? PTR_NULL : new Const(Subject)});
	} //end setSubject

/**
 * <pre>
 *        HRESULT UnRead(
 *           [out, retval] VARIANT_BOOL* UnRead );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.VariantBool
 */
	public VariantBool getUnRead()
		throws ComException
	{
		VariantBool __retObj = new VariantBool();
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setUnRead(VariantBool UnRead)
		throws ComException
	{
		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{UnRead});
	} //end setUnRead

/**
 * <pre>
 *        HRESULT UserProperties(
 *           [out, retval] UserProperties** UserProperties );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.UserProperties
 */
	public UserProperties getUserProperties()
		throws ComException
	{
		UserPropertiesImpl __retObj = new UserPropertiesImpl();
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Close(
 *           [in] OlInspectorClose SaveMode );
 * </pre>
 */
	public void close(SaveMode SaveMode)
		throws ComException
	{
		// SaveMode is passed as given. With no null mapping, the argument list holds exactly what
		// the caller supplied.
		invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{SaveMode});
	} //end close

/**
 * <pre>
 *        HRESULT Copy(
 *           [out, retval] IDispatch** Item );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.IDispatch
 */
	public IDispatch copy()
		throws ComException
	{
		IDispatchImpl __retObj = new IDispatchImpl();
		// Copy returns a plain IDispatch wrapper, not a _ReportItemImpl.
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Delete();
 * </pre>
 */
	public void delete()
		throws ComException
	{
		// A method with no arguments gets an empty array, not null.
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
	} //end delete

/**
 * <pre>
 *        HRESULT Display(
 *           [in] VARIANT Modal );
 * </pre>
 */
	public void display(Variant Modal)
		throws ComException
	{
		// Modal goes through as a VARIANT exactly as the caller built it.
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{Modal});
	} //end display

/**
 * <pre>
 *        HRESULT Move(
 *           [in] MAPIFolder* DestFldr,
 *           [out, retval] IDispatch** Item );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.IDispatch
 * @see com.evnorex.os.windows.outlook.outlook.MAPIFolder
 */
	public IDispatch move(Folder DestFldr)
		throws ComException
	{
		IDispatchImpl __retObj = new IDispatchImpl();
		// At runtime the folder must also be a Parameter, or this cast throws ClassCastException.
		// A null folder is sent as a null pointer.
		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{DestFldr == null ? PTR_NULL : new Const((Parameter) DestFldr), __retObj == null ? PTR_NULL : new Pointer(__retObj)});
		// The moved item comes back through the second argument, which is filled in by the call.
		return __retObj;
	}

	/**
	 * Both Move overloads call slot 52. This one passes the first folder of the array as the single
	 * destination folder.
	 */
	public IDispatch move(Folder[] DestFldr)
		throws ComException
	{
		return move(DestFldr[0]);
	}

/**
 * <pre>
 *        HRESULT PrintOut();
 * </pre>
 */
	public void printOut()
		throws ComException
	{
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
	} //end printOut

/**
 * <pre>
 *        HRESULT Save();
 * </pre>
 */
	public void save()
		throws ComException
	{
		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
	} //end save

/**
 * <pre>
 *        HRESULT SaveAs(
 *           [in] BSTR Path,
 *           [in] VARIANT Type );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.BStr
 */
	public void saveAs(BStr Path, Variant Type)
		throws ComException
	{
		// A null path becomes a null pointer. Type is passed through unchanged.
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{Path == null ? PTR_NULL : new Const(Path), Type});
	} //end saveAs

/**
 * <pre>
 *        HRESULT Links(
 *           [out, retval] Links** Links );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.Links
 */
	public Links getLinks()
		throws ComException
	{
		LinksImpl __retObj = new LinksImpl();
		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT DownloadState(
 *           [out, retval] OlDownloadState* DownloadState );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.OlDownloadState
 */
	public DownloadState getDownloadState()
		throws ComException
	{
		DownloadState __retObj = new DownloadState();
		invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT ShowCategoriesDialog();
 * </pre>
 */
	public void showCategoriesDialog()
		throws ComException
	{
		invokeStandardVirtualMethod(58, (byte) 2, new Parameter[0]);
	} //end showCategoriesDialog

/**
 * <pre>
 *        HRESULT ItemProperties(
 *           [out, retval] ItemProperties** ItemProperties );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.ItemProperties
 */
	public ItemProperties getItemProperties()
		throws ComException
	{
		ItemPropertiesImpl __retObj = new ItemPropertiesImpl();
		invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT MarkForDownload(
 *           [out, retval] OlRemoteStatus* MarkForDownload );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.OlRemoteStatus
 */
	public MarkForDownload getMarkForDownload()
		throws ComException
	{
		MarkForDownload __retObj = new MarkForDownload();
		invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public void setMarkForDownload(MarkForDownload MarkForDownload)
		throws ComException
	{
		invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{MarkForDownload});
	} //end setMarkForDownload

/**
 * <pre>
 *        HRESULT IsConflict(
 *           [out, retval] VARIANT_BOOL* IsConflict );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.VariantBool
 */
	public VariantBool getIsConflict()
		throws ComException
	{
		VariantBool __retObj = new VariantBool();
		invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT AutoResolvedWinner(
 *           [out, retval] VARIANT_BOOL* AutoResolvedWinner );
 * </pre>
 *
 * @see com.jniwrapper.win32.automation.types.VariantBool
 */
	public VariantBool getAutoResolvedWinner()
		throws ComException
	{
		VariantBool __retObj = new VariantBool();
		invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT Conflicts(
 *           [out, retval] Conflicts** Conflicts );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook.Conflicts
 */
	public Conflicts getConflicts()
		throws ComException
	{
		Borders __retObj = new Borders();
		invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

/**
 * <pre>
 *        HRESULT PropertyAccessor(
 *           [out, retval] _PropertyAccessor** PropertyAccessor );
 * </pre>
 *
 * @see com.evnorex.os.windows.outlook.outlook._PropertyAccessor
 */
	public PropertyAccessor getPropertyAccessor()
		throws ComException
	{
		PropertyAccessorDispatch __retObj = new PropertyAccessorDispatch();
		invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{__retObj == null ? PTR_NULL : new Pointer(__retObj)});
		return __retObj;
	}

	public IID getIID()
	{
		// Every instance returns the same shared IID.
		return interfaceId;
	}

	public Object clone()
	{
		// This makes a second wrapper from this one. It does not call Copy in slot 49, so no new
		// item is created.
		return new _ReportItemImpl(this);
	}
}
