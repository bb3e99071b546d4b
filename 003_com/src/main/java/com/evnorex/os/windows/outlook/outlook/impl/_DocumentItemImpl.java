package com.evnorex.os.windows.outlook.outlook.impl;

import com.evnorex.os.windows.outlook.outlook._DocumentItem;

/**
 * Wraps the _DocumentItem COM interface by calling its vtable slots directly through
 * invokeStandardVirtualMethod. Slots 0 to 6 belong to IUnknown and IDispatch, so this interface's
 * first member is slot 7. Every index below must match the interface's declared order; a wrong
 * index silently calls a different method with the same arguments. All calls pass the same 0x2
 * flag.
 */
public class _DocumentItemImpl extends com.jniwrapper.win32.automation.impl.IDispatchImpl implements _DocumentItem
{
	/**
	 * Must stay identical to the string parsed into interfaceIID below; the two are kept as
	 * separate literals and nothing checks that they agree.
	 */
	public static final String INTERFACE_IDENTIFIER = "{00063020-0000-0000-C000-000000000046}";
	/**
	 * Parsed once when the class loads and shared by every instance through getIID().
	 */
	private static final com.jniwrapper.win32.com.types.IID interfaceIID = com.jniwrapper.win32.com.types.IID.create( "{00063020-0000-0000-C000-000000000046}" );
	

	/**
	 * Creates a wrapper with no COM object attached. Getters in this package build wrappers this
	 * way and let the native call fill them through a Pointer.
	 */
	public _DocumentItemImpl()
	{
	}

	/**
	 * Wraps the interface reference already held by another implementation object instead of
	 * creating a new COM object.
	 */
	protected _DocumentItemImpl( com.jniwrapper.win32.com.impl.IUnknownImpl that ) throws com.jniwrapper.win32.com.ComException
	{
		super( that );
	}

	/**
	 * Builds a wrapper around an existing COM reference rather than creating a new object.
	 */
	public _DocumentItemImpl( com.jniwrapper.win32.com.IUnknown that ) throws com.jniwrapper.win32.com.ComException
	{
		super( that );
	}

	/**
	 * Creates a new COM object of class clsid, run in the server context given by dwClsContext.
	 */
	public _DocumentItemImpl( com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext ) throws com.jniwrapper.win32.com.ComException
	{
		super( clsid, dwClsContext );
	}

	/**
	 * pUnkOuter is the controlling outer unknown for COM aggregation; the rest matches the
	 * constructor above.
	 */
	public _DocumentItemImpl( com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext ) throws com.jniwrapper.win32.com.ComException
	{
		super( clsid, pUnkOuter, dwClsContext );
	}


	/**
	 *  Returns the Application object.
	*/
	public com.evnorex.personal.outlook.api.Application getApplication() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.OutlookApplication Application = new com.evnorex.personal.outlook.OutlookApplication();
		// Output parameters follow one pattern throughout this class. A fresh wrapper is passed by
		// Pointer so the callee can write the interface reference into it, and that same object is
		// returned. A getter never returns null itself, even if the item has nothing to report.
		invokeStandardVirtualMethod( 7, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Application == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Application ) } );
		return Application;
	}

	/**
	 *  Returns an OlObjectClass value that defines the type of the object.
	*/
	public com.evnorex.personal.outlook.api.ClassProperty getClassProperty() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.ClassProperty pClass = new com.evnorex.personal.outlook.api.ClassProperty();
		// Cannot be named getClass because Object declares getClass final, so the Class property
		// is exposed under this name.
		invokeStandardVirtualMethod( 8, ( byte )0x2, new com.jniwrapper.Parameter[] { ( pClass == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( pClass ) } );
		return pClass;
	}

	/**
	 *  Returns the session for this object.
	*/
	public com.evnorex.personal.outlook.api.Session getSession() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.SessionObject Session = new com.evnorex.personal.outlook.SessionObject();
		invokeStandardVirtualMethod( 9, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Session == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Session ) } );
		return Session;
	}

	/**
	 *  Returns the parent object of the item.
	*/
	public com.jniwrapper.win32.automation.IDispatch getParent() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl Parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		// Returned only as IDispatch, since the parent's concrete interface is not fixed here.
		// Callers who need a specific interface must wrap the result themselves.
		invokeStandardVirtualMethod( 10, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Parent == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Parent ) } );
		return Parent;
	}

	/**
	 *  Returns an Actions collection that represents the actions available for the current item.
	*/
	public com.evnorex.personal.outlook.api.Actions getActions() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.OfficeCollection Actions = new com.evnorex.personal.outlook.OfficeCollection();
		invokeStandardVirtualMethod( 11, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Actions == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Actions ) } );
		return Actions;
	}

	/**
	 *  Returns an Attachments object that represents the attachments for the specified item. Read-only.
	*/
	public com.evnorex.personal.outlook.api.Attachments getAttachments() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.AttachmentCollection Attachments = new com.evnorex.personal.outlook.AttachmentCollection();
		invokeStandardVirtualMethod( 12, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Attachments == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Attachments ) } );
		return Attachments;
	}

	/**
	 *  Returns billing information associated with the item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getBillingInformation() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr BillingInformation = new com.jniwrapper.win32.automation.types.BStr();
		// Strings come back as BStr written through the pointer; converting to a Java String is
		// left to the caller.
		invokeStandardVirtualMethod( 13, ( byte )0x2, new com.jniwrapper.Parameter[] { ( BillingInformation == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( BillingInformation ) } );
		return BillingInformation;
	}

	/**
	 *  Sets billing information associated with the item.
	*/
	public void setBillingInformation( com.jniwrapper.win32.automation.types.BStr BillingInformation ) throws com.jniwrapper.win32.com.ComException
	{
		// Inputs are wrapped in Const so they are passed in without being written back. A null
		// argument becomes PTR_NULL, so the callee receives a null pointer instead of Java
		// throwing an exception. Every BStr setter in this class behaves this way.
		invokeStandardVirtualMethod( 14, ( byte )0x2, new com.jniwrapper.Parameter[] { ( BillingInformation == null ) ? PTR_NULL :  new com.jniwrapper.Const( BillingInformation ) } );
	}

	/**
	 *  Returns or sets a String that represents the body of the item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getBody() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr Body = new com.jniwrapper.win32.automation.types.BStr();
		// Each read-write property uses two consecutive slots, the getter first; here 15 reads
		// Body and 16 writes it. Moving either method's index breaks the pair.
		invokeStandardVirtualMethod( 15, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Body == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Body ) } );
		return Body;
	}

	/**
	 *  Returns or sets a String that represents the body of the item.
	*/
	public void setBody( com.jniwrapper.win32.automation.types.BStr Body ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 16, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Body == null ) ? PTR_NULL :  new com.jniwrapper.Const( Body ) } );
	}

	/**
	 *  Returns or sets a String that represents the categories assigned to the item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getCategories() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr Categories = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 17, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Categories == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Categories ) } );
		return Categories;
	}

	/**
	 *  Returns or sets a String that represents the categories assigned to the item.
	*/
	public void setCategories( com.jniwrapper.win32.automation.types.BStr Categories ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 18, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Categories == null ) ? PTR_NULL :  new com.jniwrapper.Const( Categories ) } );
	}

	/**
	 *  Returns or sets a String that represents the companies associated with the item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getCompanies() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr Companies = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 19, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Companies == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Companies ) } );
		return Companies;
	}

	/**
	 *  Returns or sets a String that represents the companies associated with the item.
	*/
	public void setCompanies( com.jniwrapper.win32.automation.types.BStr Companies ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 20, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Companies == null ) ? PTR_NULL :  new com.jniwrapper.Const( Companies ) } );
	}

	/**
	 *  Returns a String that represents the index of the conversation thread of the item. Read-only.
	*/
	public com.jniwrapper.win32.automation.types.BStr getConversationIndex() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr ConversationIndex = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 21, ( byte )0x2, new com.jniwrapper.Parameter[] { ( ConversationIndex == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( ConversationIndex ) } );
		return ConversationIndex;
	}

	/**
	 *  Returns a String representing the subject of the conversation.
	*/
	public com.jniwrapper.win32.automation.types.BStr getConversationTopic() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr ConversationTopic = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 22, ( byte )0x2, new com.jniwrapper.Parameter[] { ( ConversationTopic == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( ConversationTopic ) } );
		return ConversationTopic;
	}

	/**
	 *  Returns a Date that represents the creation time of the item.
	*/
	public com.jniwrapper.win32.com.types.Date getCreationTime() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.com.types.Date CreationTime = new com.jniwrapper.win32.com.types.Date();
		// The Date is filled in by the native call; any time-zone or format conversion happens
		// outside this method.
		invokeStandardVirtualMethod( 23, ( byte )0x2, new com.jniwrapper.Parameter[] { ( CreationTime == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( CreationTime ) } );
		return CreationTime;
	}

	/**
	 *  Returns a String that uniquely identifies the item in a message store. Read-only.
	*/
	public com.jniwrapper.win32.automation.types.BStr getEntryID() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr EntryID = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 24, ( byte )0x2, new com.jniwrapper.Parameter[] { ( EntryID == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( EntryID ) } );
		return EntryID;
	}

	/**
	 *  Returns a FormDescription object that describes the form of the item. Read-only.
	*/
	public com.evnorex.personal.outlook.api.FormDescription getFormDescription() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.FormDescriptionImpl FormDescription = new com.evnorex.personal.outlook.api.FormDescriptionImpl();
		invokeStandardVirtualMethod( 25, ( byte )0x2, new com.jniwrapper.Parameter[] { ( FormDescription == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( FormDescription ) } );
		return FormDescription;
	}

	/**
	 *  Returns an Inspector object for the item. Read-only.
	*/
	public com.evnorex.personal.outlook.api.Inspector getGetInspector() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.WindowDispatch GetInspector = new com.evnorex.personal.outlook.WindowDispatch();
		invokeStandardVirtualMethod( 26, ( byte )0x2, new com.jniwrapper.Parameter[] { ( GetInspector == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( GetInspector ) } );
		return GetInspector;
	}

	/**
	 *  Returns or sets an OlImportance value that represents the importance of this item.
	*/
	public com.evnorex.personal.outlook.api.Importance getImportance() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.Importance Importance = new com.evnorex.personal.outlook.api.Importance();
		// Enum-typed properties such as OlImportance are read into a fresh enum object through a
		// Pointer, like the other getters.
		invokeStandardVirtualMethod( 27, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Importance == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Importance ) } );
		return Importance;
	}

	/**
	 *  Returns or sets an OlImportance value that represents the importance of this item.
	*/
	public void setImportance( com.evnorex.personal.outlook.api.Importance Importance ) throws com.jniwrapper.win32.com.ComException
	{
		// Enum and VariantBool values are passed directly as the parameter, not through Const or a
		// pointer, and without the null-to-PTR_NULL check the BStr setters use.
		invokeStandardVirtualMethod( 28, ( byte )0x2, new com.jniwrapper.Parameter[] { Importance } );
	}

	/**
	 *  Returns a Date that represents the last modification time of the item.
	*/
	public com.jniwrapper.win32.com.types.Date getLastModificationTime() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.com.types.Date LastModificationTime = new com.jniwrapper.win32.com.types.Date();
		invokeStandardVirtualMethod( 29, ( byte )0x2, new com.jniwrapper.Parameter[] { ( LastModificationTime == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( LastModificationTime ) } );
		return LastModificationTime;
	}

	/**
	 *  Returns the underlying MAPI object of the item.
	*/
	public com.jniwrapper.win32.com.IUnknown getMAPIOBJECT() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.com.impl.IUnknownImpl MAPIOBJECT = new com.jniwrapper.win32.com.impl.IUnknownImpl();
		// Typed only as IUnknown, because nothing more specific is requested for the underlying
		// object.
		invokeStandardVirtualMethod( 30, ( byte )0x2, new com.jniwrapper.Parameter[] { ( MAPIOBJECT == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( MAPIOBJECT ) } );
		return MAPIOBJECT;
	}

	/**
	 *  Returns or sets a String that represents the message class of this item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getMessageClass() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr MessageClass = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 31, ( byte )0x2, new com.jniwrapper.Parameter[] { ( MessageClass == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( MessageClass ) } );
		return MessageClass;
	}

	/**
	 *  Returns or sets a String that represents the message class of this item.
	*/
	public void setMessageClass( com.jniwrapper.win32.automation.types.BStr MessageClass ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 32, ( byte )0x2, new com.jniwrapper.Parameter[] { ( MessageClass == null ) ? PTR_NULL :  new com.jniwrapper.Const( MessageClass ) } );
	}

	/**
	 *  Returns or sets a string that represents the mileage associated with the item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getMileage() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr Mileage = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 33, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Mileage == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Mileage ) } );
		return Mileage;
	}

	/**
	 *  Returns or sets a string that represents the mileage associated with the item.
	*/
	public void setMileage( com.jniwrapper.win32.automation.types.BStr Mileage ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 34, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Mileage == null ) ? PTR_NULL :  new com.jniwrapper.Const( Mileage ) } );
	}

	/**
	 *  Returns or sets a VARIANT_BOOL that specifies whether the item is subject to aging.
	*/
	public com.jniwrapper.win32.automation.types.VariantBool getNoAging() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool NoAging = new com.jniwrapper.win32.automation.types.VariantBool();
		invokeStandardVirtualMethod( 35, ( byte )0x2, new com.jniwrapper.Parameter[] { ( NoAging == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( NoAging ) } );
		return NoAging;
	}

	/**
	 *  Returns or sets a VARIANT_BOOL that specifies whether the item is subject to aging.
	*/
	public void setNoAging( com.jniwrapper.win32.automation.types.VariantBool NoAging ) throws com.jniwrapper.win32.com.ComException
	{
		// Same direct-pass rule as setImportance: the VariantBool is passed as it stands.
		invokeStandardVirtualMethod( 36, ( byte )0x2, new com.jniwrapper.Parameter[] { NoAging } );
	}

	/**
	 *  Returns a Long that represents the internal version number of Outlook for this item.
	*/
	public com.jniwrapper.Int32 getOutlookInternalVersion() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int32 OutlookInternalVersion = new com.jniwrapper.Int32();
		// Int32 is a 32-bit signed value filled in by the callee.
		invokeStandardVirtualMethod( 37, ( byte )0x2, new com.jniwrapper.Parameter[] { ( OutlookInternalVersion == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( OutlookInternalVersion ) } );
		return OutlookInternalVersion;
	}

	/**
	 *  Returns a String that represents the version of Outlook.
	*/
	public com.jniwrapper.win32.automation.types.BStr getOutlookVersion() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr OutlookVersion = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 38, ( byte )0x2, new com.jniwrapper.Parameter[] { ( OutlookVersion == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( OutlookVersion ) } );
		return OutlookVersion;
	}

	/**
	 *  Returns a VARIANT_BOOL that indicates whether the item has been saved. Read-only.
	*/
	public com.jniwrapper.win32.automation.types.VariantBool getSaved() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool Saved = new com.jniwrapper.win32.automation.types.VariantBool();
		invokeStandardVirtualMethod( 39, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Saved == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Saved ) } );
		return Saved;
	}

	/**
	 *  Returns or sets an OlSensitivity value that represents the sensitivity level of this item.
	*/
	public com.evnorex.personal.outlook.api.Sensitivity getSensitivity() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.Sensitivity Sensitivity = new com.evnorex.personal.outlook.api.Sensitivity();
		invokeStandardVirtualMethod( 40, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Sensitivity == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Sensitivity ) } );
		return Sensitivity;
	}

	/**
	 *  Returns or sets an OlSensitivity value that represents the sensitivity level of this item.
	*/
	public void setSensitivity( com.evnorex.personal.outlook.api.Sensitivity Sensitivity ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 41, ( byte )0x2, new com.jniwrapper.Parameter[] { Sensitivity } );
	}

	/**
	 *  Returns a Long representing the size of the item. Read-only.
	*/
	public com.jniwrapper.Int32 getSize() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.Int32 Size = new com.jniwrapper.Int32();
		// Int32 like getOutlookInternalVersion; the unit of the size is whatever the callee
		// reports.
		invokeStandardVirtualMethod( 42, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Size == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Size ) } );
		return Size;
	}

	/**
	 *  Returns or sets a String representing the subject of the item.
	*/
	public com.jniwrapper.win32.automation.types.BStr getSubject() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.BStr Subject = new com.jniwrapper.win32.automation.types.BStr();
		invokeStandardVirtualMethod( 43, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Subject == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Subject ) } );
		return Subject;
	}

	/**
	 *  Returns or sets a String representing the subject of the item.
	*/
	public void setSubject( com.jniwrapper.win32.automation.types.BStr Subject ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 44, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Subject == null ) ? PTR_NULL :  new com.jniwrapper.Const( Subject ) } );
	}

	/**
	 *  Returns or sets a VARIANT_BOOL indicating whether the item has not been read.
	*/
	public com.jniwrapper.win32.automation.types.VariantBool getUnRead() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool UnRead = new com.jniwrapper.win32.automation.types.VariantBool();
		invokeStandardVirtualMethod( 45, ( byte )0x2, new com.jniwrapper.Parameter[] { ( UnRead == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( UnRead ) } );
		return UnRead;
	}

	/**
	 *  Returns or sets a VARIANT_BOOL indicating whether the item has not been read.
	*/
	public void setUnRead( com.jniwrapper.win32.automation.types.VariantBool UnRead ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 46, ( byte )0x2, new com.jniwrapper.Parameter[] { UnRead } );
	}

	/**
	 *  Returns a UserProperties collection that represents all of the user defined custom properties for an item.
	*/
	public com.evnorex.personal.outlook.api.UserProperties getUserProperties() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.UserPropertiesImpl UserProperties = new com.evnorex.personal.outlook.UserPropertiesImpl();
		invokeStandardVirtualMethod( 47, ( byte )0x2, new com.jniwrapper.Parameter[] { ( UserProperties == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( UserProperties ) } );
		return UserProperties;
	}

	/**
	 *  Closes the item's inspector using the given save mode.
	*/
	public void close( com.evnorex.personal.outlook.api.SaveMode SaveMode ) throws com.jniwrapper.win32.com.ComException
	{
		// SaveMode is passed by value like the other enum arguments.
		invokeStandardVirtualMethod( 48, ( byte )0x2, new com.jniwrapper.Parameter[] { SaveMode } );
	}

	/**
	 *  Creates a copy of the item.
	*/
	public com.jniwrapper.win32.automation.IDispatch copy() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl Item = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		// The new item is written into a separate wrapper; this wrapper keeps referring to the
		// original item.
		invokeStandardVirtualMethod( 49, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Item == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Item ) } );
		return Item;
	}

	/**
	 *  Deletes the item.
	*/
	public void delete() throws com.jniwrapper.win32.com.ComException
	{
		// Takes no arguments. This wrapper is not released or cleared afterwards, so later calls
		// still go to the same reference.
		invokeStandardVirtualMethod( 50, ( byte )0x2, new com.jniwrapper.Parameter[] {  } );
	}

	/**
	 *  Displays the item's inspector.
	*/
	public void display( com.jniwrapper.win32.automation.types.Variant Modal ) throws com.jniwrapper.win32.com.ComException
	{
		// Modal is passed as a Variant unchanged, with no null check. Whether the inspector is
		// modal depends on the value the caller puts in it.
		invokeStandardVirtualMethod( 51, ( byte )0x2, new com.jniwrapper.Parameter[] { Modal } );
	}

	/**
	 *  Moves the item to a different folder.
	*/
	public com.jniwrapper.win32.automation.IDispatch move( com.evnorex.personal.outlook.api.Folder DestFldr ) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl Item = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		// The folder is cast to Parameter, so its implementation must be a Parameter or this
		// throws ClassCastException. The destination comes first and the returned item second,
		// matching the slot's argument order.
		invokeStandardVirtualMethod( 52, ( byte )0x2, new com.jniwrapper.Parameter[] { ( DestFldr == null ) ? PTR_NULL :  new com.jniwrapper.Const( ( com.jniwrapper.Parameter ) DestFldr ), ( Item == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Item ) } );
		return Item;
	}

	/**
	 *  Moves the item to a different folder.
	*/
	public com.jniwrapper.win32.automation.IDispatch move( com.evnorex.personal.outlook.api.Folder[] DestFldr ) throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.impl.IDispatchImpl Item = new com.jniwrapper.win32.automation.impl.IDispatchImpl();
		// The array cast succeeds only if the runtime array was created with a Parameter component
		// type. An array created as plain MAPIFolder[] whose elements are Parameters still throws
		// ClassCastException unless MAPIFolder itself is a Parameter.
		com.jniwrapper.ComplexArray DestFldrArray = new com.jniwrapper.ComplexArray( ( com.jniwrapper.Parameter[] ) DestFldr );
		// Uses slot 52, the same slot as the single-folder overload; only the shape of the first
		// argument differs.
		invokeStandardVirtualMethod( 52, ( byte )0x2, new com.jniwrapper.Parameter[] { ( DestFldrArray == null ) ? PTR_NULL :  new com.jniwrapper.Const(  DestFldrArray ), ( Item == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Item ) } );
		return Item;
	}

	/**
	 *  Prints the item.
	*/
	public void printOut() throws com.jniwrapper.win32.com.ComException
	{
		// No arguments and no result.
		invokeStandardVirtualMethod( 53, ( byte )0x2, new com.jniwrapper.Parameter[] {  } );
	}

	/**
	 *  Saves any changes to the item.
	*/
	public void save() throws com.jniwrapper.win32.com.ComException
	{
		// No arguments; only the item's own pending changes are affected, and this wrapper is
		// unchanged.
		invokeStandardVirtualMethod( 54, ( byte )0x2, new com.jniwrapper.Parameter[] {  } );
	}

	/**
	 *  Saves the item to the given path in the given format.
	*/
	public void saveAs( com.jniwrapper.win32.automation.types.BStr Path, com.jniwrapper.win32.automation.types.Variant Type ) throws com.jniwrapper.win32.com.ComException
	{
		// A null Path becomes PTR_NULL, the same as in the BStr setters. Type is passed as a
		// Variant unchanged, so the caller chooses the format.
		invokeStandardVirtualMethod( 55, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Path == null ) ? PTR_NULL :  new com.jniwrapper.Const( Path ), Type } );
	}

	/**
	 *  Returns a Links collection of the item. Read-only.
	*/
	public com.evnorex.personal.outlook.api.Links getLinks() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.LinksImpl Links = new com.evnorex.personal.outlook.api.LinksImpl();
		invokeStandardVirtualMethod( 56, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Links == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Links ) } );
		return Links;
	}

	/**
	 *  Returns an OlDownloadState value that represents the download state of the item. Read-only.
	*/
	public com.evnorex.personal.outlook.api.DownloadState getDownloadState() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.DownloadState DownloadState = new com.evnorex.personal.outlook.api.DownloadState();
		invokeStandardVirtualMethod( 57, ( byte )0x2, new com.jniwrapper.Parameter[] { ( DownloadState == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( DownloadState ) } );
		return DownloadState;
	}

	/**
	 *  Displays the categories dialog box for the item.
	*/
	public void showCategoriesDialog() throws com.jniwrapper.win32.com.ComException
	{
		// No arguments; the call goes to slot 58 like any other method.
		invokeStandardVirtualMethod( 58, ( byte )0x2, new com.jniwrapper.Parameter[] {  } );
	}

	/**
	 *  Returns an ItemProperties collection that represents the properties of the item.
	*/
	public com.evnorex.personal.outlook.api.ItemProperties getItemProperties() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.ItemPropertiesImpl ItemProperties = new com.evnorex.personal.outlook.ItemPropertiesImpl();
		invokeStandardVirtualMethod( 59, ( byte )0x2, new com.jniwrapper.Parameter[] { ( ItemProperties == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( ItemProperties ) } );
		return ItemProperties;
	}

	/**
	 *  Returns or sets an OlRemoteStatus value that represents the download mark of the item.
	*/
	public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload = new com.evnorex.personal.outlook.api.MarkForDownload();
		// OlRemoteStatus is read back through a Pointer like the other enum getters; slot 61
		// writes it.
		invokeStandardVirtualMethod( 60, ( byte )0x2, new com.jniwrapper.Parameter[] { ( MarkForDownload == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( MarkForDownload ) } );
		return MarkForDownload;
	}

	/**
	 *  Returns or sets an OlRemoteStatus value that represents the download mark of the item.
	*/
	public void setMarkForDownload( com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload ) throws com.jniwrapper.win32.com.ComException
	{
		invokeStandardVirtualMethod( 61, ( byte )0x2, new com.jniwrapper.Parameter[] { MarkForDownload } );
	}

	/**
	 *  Returns a VARIANT_BOOL indicating whether the item is in conflict. Read-only.
	*/
	public com.jniwrapper.win32.automation.types.VariantBool getIsConflict() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool IsConflict = new com.jniwrapper.win32.automation.types.VariantBool();
		invokeStandardVirtualMethod( 62, ( byte )0x2, new com.jniwrapper.Parameter[] { ( IsConflict == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( IsConflict ) } );
		return IsConflict;
	}

	/**
	 *  Returns a VARIANT_BOOL indicating whether the item won an automatically resolved conflict. Read-only.
	*/
	public com.jniwrapper.win32.automation.types.VariantBool getAutoResolvedWinner() throws com.jniwrapper.win32.com.ComException
	{
		com.jniwrapper.win32.automation.types.VariantBool AutoResolvedWinner = new com.jniwrapper.win32.automation.types.VariantBool();
		invokeStandardVirtualMethod( 63, ( byte )0x2, new com.jniwrapper.Parameter[] { ( AutoResolvedWinner == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( AutoResolvedWinner ) } );
		return AutoResolvedWinner;
	}

	/**
	 *  Returns a Conflicts collection. Read-only.
	*/
	public com.evnorex.personal.outlook.api.Conflicts getConflicts() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.api.Borders Conflicts = new com.evnorex.personal.outlook.api.Borders();
		invokeStandardVirtualMethod( 64, ( byte )0x2, new com.jniwrapper.Parameter[] { ( Conflicts == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( Conflicts ) } );
		return Conflicts;
	}

	/**
	 *  Returns a _PropertyAccessor object for reading and writing the item's properties.
	*/
	public com.evnorex.personal.outlook.api.PropertyAccessor getPropertyAccessor() throws com.jniwrapper.win32.com.ComException
	{
		com.evnorex.personal.outlook.PropertyAccessorDispatch PropertyAccessor = new com.evnorex.personal.outlook.PropertyAccessorDispatch();
		// The property accessor is written into a fresh _PropertyAccessorImpl, following the same
		// output pattern as the other object-valued getters.
		invokeStandardVirtualMethod( 65, ( byte )0x2, new com.jniwrapper.Parameter[] { ( PropertyAccessor == null ) ? PTR_NULL :  new com.jniwrapper.Pointer( PropertyAccessor ) } );
		return PropertyAccessor;
	}

	/**
	 * Returns the shared IID parsed from the same identifier as INTERFACE_IDENTIFIER.
	 */
	public com.jniwrapper.win32.com.types.IID getIID()
	{
		return interfaceIID;
	}

	public Object clone()
	{
		// Creates a new Java wrapper around the same COM object. It does not duplicate the item;
		// copy() does that.
		return new _DocumentItemImpl( this );
	}
}
