/*
 * Exposes a mail item COM object to Java as a MailItem by calling each interface member through
 * its fixed virtual-table slot with invokeStandardVirtualMethod. Each getter allocates an empty
 * Java holder of the result type, passes a Pointer to it as the out-parameter, and returns the
 * holder once the native call has filled it. Setters pass the new value either wrapped in Const
 * (strings and objects) or directly (value types such as Importance, VariantBool and SaveMode).
 * Slots start at 7 because the first seven entries of any IDispatch-derived table belong to
 * IUnknown and IDispatch. A property's getter and setter sit in adjacent slots, so the slot
 * numbers must keep the native interface's declaration order.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.FormDescriptionImpl;
import com.evnorex.personal.outlook.api.LinksImpl;
import com.evnorex.personal.outlook.api.PropertyAccessorImpl;
import com.evnorex.personal.outlook.api.InspectorImpl;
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.MailItem;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.UserProperties2;

public class MailItemDispatch2 extends IDispatchImpl implements MailItem {
	
	/**
	 * getIID returns the IID parsed from this string, so the string must name the interface whose
	 * slot layout the methods below assume.
	 */
	public static final String INTERFACE_IDENTIFIER = "{00063023-0000-0000-C000-000000000046}";
	
	/**
	 * Parsed once at class load and shared by every instance, so getIID never parses the string
	 * again.
	 */
	private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

	/**
	 * Leaves the wrapper unbound. The getters in this file create their result holders the same
	 * way and let the native call fill them through a Pointer.
	 */
	public MailItemDispatch2() {
		super();
	}

	/**
	 * Used by clone; it takes an existing library wrapper rather than a public IUnknown.
	 */
	protected MailItemDispatch2(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Wraps an existing COM interface pointer so that its mail item members can be called through
	 * this class.
	 */
	public MailItemDispatch2(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Creates a new COM object of class clsid in the context dwClsContext instead of wrapping an
	 * existing one.
	 */
	public MailItemDispatch2(CLSID clsid, ClsCtx dwClsContext)
			throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Same as the two-argument form, but pUnkOuter becomes the controlling outer object for COM
	 * aggregation.
	 */
	public MailItemDispatch2(CLSID clsid, IUnknownImpl pUnkOuter,
			ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	public Application getApplication() throws ComException {
		OutlookApplication paramApplication = new OutlookApplication();
		// Slot 7 is the first one after the three IUnknown and four IDispatch entries. The native
		// call writes the application interface into paramApplication through the Pointer, and
		// that same holder is what the caller receives.
		invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {paramApplication == null ? PTR_NULL : new Pointer(paramApplication) });

		return paramApplication;
	}

	public ClassProperty getObjectClass() throws ComException {
		ClassProperty paramClass = new ClassProperty();
		// ClassProperty is a value holder rather than an interface wrapper, so slot 8 writes a
		// plain value into it.
		invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {paramClass == null ? PTR_NULL : new Pointer(paramClass) });

		return paramClass;
	}

	public Session getSession() throws ComException {
		SessionObject paramSession = new SessionObject();
		invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {paramSession == null ? PTR_NULL : new Pointer(paramSession) });

		return paramSession;
	}

	/**
	 * Returned as a plain IDispatchImpl with no typed wrapper. A caller that needs a specific
	 * interface must wrap it again, for instance with a constructor that takes an IUnknown, like
	 * the one in this class.
	 */
	public IDispatch getParent() throws ComException {
		IDispatchImpl paramParent = new IDispatchImpl();
		invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {paramParent == null ? PTR_NULL : new Pointer(paramParent) });

		return paramParent;
	}

	public Actions getActions() throws ComException {
		ActionCollectionImpl paramActions = new ActionCollectionImpl();
		invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {paramActions == null ? PTR_NULL : new Pointer(paramActions) });

		return paramActions;
	}

	public Attachments getAttachments() throws ComException {
		AttachmentCollectionImpl paramAttachments = new AttachmentCollectionImpl();
		// Filled through slot 12 into an AttachmentCollectionImpl, so the caller gets that
		// collection wrapper behind the Attachments type.
		invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {paramAttachments == null ? PTR_NULL : new Pointer(paramAttachments) });

		return paramAttachments;
	}

	public BStr getBillingInformation() throws ComException {
		BStr paramBillingInformation = new BStr();
		invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {paramBillingInformation == null ? PTR_NULL : new Pointer(paramBillingInformation) });

		return paramBillingInformation;
	}

	public void setBillingInformation(BStr paramBillingInformation) throws ComException {
		// Setter slots follow their getters, here 13 and then 14. A null value is sent as a null
		// pointer rather than as a BStr.
		invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {paramBillingInformation == null ? PTR_NULL : new Const(paramBillingInformation) });
	}

	public BStr getBody() throws ComException {
		BStr paramBody = new BStr();
		invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {paramBody == null ? PTR_NULL : new Pointer(paramBody) });

		return paramBody;
	}

	public void setBody(BStr paramBody) throws ComException {
		// Same pattern as the other string setters: slot 16 follows getBody at slot 15, and the
		// BStr goes in as a Const input.
		invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {paramBody == null ? PTR_NULL : new Const(paramBody) });
	}

	public BStr getCategories() throws ComException {
		BStr paramCategories = new BStr();
		invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {paramCategories == null ? PTR_NULL : new Pointer(paramCategories) });

		return paramCategories;
	}

	public void setCategories(BStr paramCategories) throws ComException {
		invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {paramCategories == null ? PTR_NULL : new Const(paramCategories) });
	}

	public BStr getCompanies() throws ComException {
		BStr paramCompanies = new BStr();
		invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {paramCompanies == null ? PTR_NULL : new Pointer(paramCompanies) });

		return paramCompanies;
	}

	public void setCompanies(BStr paramCompanies) throws ComException {
		invokeStandardVirtualMethod(20, (byte) 2, new Parameter[] {paramCompanies == null ? PTR_NULL : new Const(paramCompanies) });
	}

	public BStr getConversationIndex() throws ComException {
		BStr paramConversationIndex = new BStr();
		// Read-only properties have only a getter slot, so slot 21 is followed directly by
		// getConversationTopic at 22, not by a setter.
		invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {paramConversationIndex == null ? PTR_NULL : new Pointer(paramConversationIndex) });

		return paramConversationIndex;
	}

	public BStr getConversationTopic() throws ComException {
		BStr paramConversationTopic = new BStr();
		invokeStandardVirtualMethod(22, (byte) 2, new Parameter[] {paramConversationTopic == null ? PTR_NULL : new Pointer(paramConversationTopic) });

		return paramConversationTopic;
	}

	public Date getCreationTime() throws ComException {
		// The Date holder receives the creation time written by the native call; the item itself
		// sets this value, since there is no setter slot for it.
		Date paramCreationTime = new Date();
		invokeStandardVirtualMethod(23, (byte) 2, new Parameter[] {paramCreationTime == null ? PTR_NULL : new Pointer(paramCreationTime) });

		return paramCreationTime;
	}

	public BStr getEntryID() throws ComException {
		BStr paramEntryID = new BStr();
		invokeStandardVirtualMethod(24, (byte) 2, new Parameter[] {paramEntryID == null ? PTR_NULL : new Pointer(paramEntryID) });

		return paramEntryID;
	}

	public FormDescription2 getFormDescription() throws ComException {
		FormDescriptionImpl paramFormDescription = new FormDescriptionImpl();
		invokeStandardVirtualMethod(25, (byte) 2, new Parameter[] {paramFormDescription == null ? PTR_NULL : new Pointer(paramFormDescription) });

		return paramFormDescription;
	}

	public Inspector getInspector() throws ComException {
		// The holder is declared as InspectorImpl but created as InspectorDispatch, so the caller
		// receives that subclass. The assignment compiles only because InspectorDispatch is a
		// subtype of InspectorImpl.
		InspectorImpl paramInspector = new com.evnorex.personal.outlook.InspectorDispatch();
		invokeStandardVirtualMethod(26, (byte) 2, new Parameter[] {paramInspector == null ? PTR_NULL : new Pointer(paramInspector) });

		return paramInspector;
	}

	public Importance getImportance() throws ComException {
		Importance paramImportance = new Importance();
		invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {paramImportance == null ? PTR_NULL : new Pointer(paramImportance) });

		return paramImportance;
	}

	public void setImportance(Importance paramImportance) throws ComException {
		// Unlike the string setters, the Importance value is passed as the argument itself, with
		// no Const wrapper. A null argument is not replaced by PTR_NULL.
		invokeStandardVirtualMethod(28, (byte) 2, new Parameter[] { paramImportance });
	}

	public Date getLastModificationTime() throws ComException {
		Date paramLastModificationTime = new Date();
		invokeStandardVirtualMethod(29, (byte) 2, new Parameter[] {paramLastModificationTime == null ? PTR_NULL : new Pointer(paramLastModificationTime) });

		return paramLastModificationTime;
	}

	public IUnknown getMapiObject() throws ComException {
		IUnknownImpl paramMapiObject = new IUnknownImpl();
		// Held in an IUnknownImpl, the most basic wrapper here, because only an IUnknown-typed
		// pointer comes back from slot 30.
		invokeStandardVirtualMethod(30, (byte) 2, new Parameter[] {paramMapiObject == null ? PTR_NULL : new Pointer(paramMapiObject) });

		return paramMapiObject;
	}

	public BStr getMessageClass() throws ComException {
		BStr paramMessageClass = new BStr();
		invokeStandardVirtualMethod(31, (byte) 2, new Parameter[] {paramMessageClass == null ? PTR_NULL : new Pointer(paramMessageClass) });

		return paramMessageClass;
	}

	public void setMessageClass(BStr paramMessageClass) throws ComException {
		invokeStandardVirtualMethod(32, (byte) 2, new Parameter[] {paramMessageClass == null ? PTR_NULL : new Const(paramMessageClass) });
	}

	public BStr getMileage() throws ComException {
		BStr paramMileage = new BStr();
		invokeStandardVirtualMethod(33, (byte) 2, new Parameter[] {paramMileage == null ? PTR_NULL : new Pointer(paramMileage) });

		return paramMileage;
	}

	public void setMileage(BStr paramMileage) throws ComException {
		invokeStandardVirtualMethod(34, (byte) 2, new Parameter[] {paramMileage == null ? PTR_NULL : new Const(paramMileage) });
	}

	public VariantBool getNoAging() throws ComException {
		VariantBool paramNoAging = new VariantBool();
		invokeStandardVirtualMethod(35, (byte) 2, new Parameter[] {paramNoAging == null ? PTR_NULL : new Pointer(paramNoAging) });

		return paramNoAging;
	}

	public void setNoAging(VariantBool paramNoAging) throws ComException {
		// VariantBool setters such as this one and setUnRead at slot 46 pass the value directly,
		// like the other value-type setters.
		invokeStandardVirtualMethod(36, (byte) 2, new Parameter[] { paramNoAging });
	}

	public Int32 getOutlookInternalVersion() throws ComException {
		Int32 paramInt = new Int32();
		// Slot 37 yields the internal version as an Int32, while slot 38 in getOutlookVersion
		// yields it as a string.
		invokeStandardVirtualMethod(37, (byte) 2, new Parameter[] {paramInt == null ? PTR_NULL : new Pointer(paramInt) });

		return paramInt;
	}

	public BStr getOutlookVersion() throws ComException {
		BStr paramVersion = new BStr();
		invokeStandardVirtualMethod(38, (byte) 2, new Parameter[] {paramVersion == null ? PTR_NULL : new Pointer(paramVersion) });

		return paramVersion;
	}

	public VariantBool getSaved() throws ComException {
		VariantBool paramSaved = new VariantBool();
		// Read-only: slot 39 is followed directly by getSensitivity at 40, whose setter then takes
		// 41.
		invokeStandardVirtualMethod(39, (byte) 2, new Parameter[] {paramSaved == null ? PTR_NULL : new Pointer(paramSaved) });

		return paramSaved;
	}

	public Sensitivity getSensitivity() throws ComException {
		Sensitivity paramSensitivity = new Sensitivity();
		invokeStandardVirtualMethod(40, (byte) 2, new Parameter[] {paramSensitivity == null ? PTR_NULL : new Pointer(paramSensitivity) });

		return paramSensitivity;
	}
	
	public void setSensitivity(Sensitivity paramSensitivity) throws ComException {
		invokeStandardVirtualMethod(41, (byte) 2, new Parameter[] { paramSensitivity });
	}
	
	public Int32 getSize() throws ComException {
		Int32 paramSize = new Int32();
		// Read-only size as an Int32 from slot 42; there is no setter slot before getSubject at
		// 43.
		invokeStandardVirtualMethod(42, (byte) 2, new Parameter[] {paramSize == null ? PTR_NULL : new Pointer(paramSize) });

		return paramSize;
	}

	public BStr getSubject() throws ComException {
		BStr paramSubject = new BStr();
		invokeStandardVirtualMethod(43, (byte) 2, new Parameter[] {paramSubject == null ? PTR_NULL : new Pointer(paramSubject) });

		return paramSubject;
	}

	public void setSubject(BStr paramSubject) throws ComException {
		invokeStandardVirtualMethod(44, (byte) 2, new Parameter[] {paramSubject == null ? PTR_NULL : new Const(paramSubject) });
	}

	public VariantBool getUnRead() throws ComException {
		VariantBool paramUnRead = new VariantBool();
		invokeStandardVirtualMethod(45, (byte) 2, new Parameter[] {paramUnRead == null ? PTR_NULL : new Pointer(paramUnRead) });

		return paramUnRead;
	}

	public void setUnRead(VariantBool paramUnRead) throws ComException {
		invokeStandardVirtualMethod(46, (byte) 2, new Parameter[] { paramUnRead });
	}

	public UserProperties2 getUserProperties() throws ComException {
		UserPropertyCollection paramUserProperties = new UserPropertyCollection();
		// The result is filled into a UserPropertyCollection, which the caller sees through the
		// UserProperties2 type.
		invokeStandardVirtualMethod(47, (byte) 2, new Parameter[] {paramUserProperties == null ? PTR_NULL : new Pointer(paramUserProperties) });

		return paramUserProperties;
	}

	public void save(SaveMode saveMode) throws ComException {
		// The SaveMode value is the only argument and is passed as given.
		invokeStandardVirtualMethod(48, (byte) 2, new Parameter[] { saveMode });
	}

	public IDispatch getItem() throws ComException {
		IDispatchImpl paramItem = new IDispatchImpl();
		invokeStandardVirtualMethod(49, (byte) 2, new Parameter[] {paramItem == null ? PTR_NULL : new Pointer(paramItem) });

		return paramItem;
	}

	public void delete() throws ComException {
		// A method with no arguments passes an empty Parameter array. delete, print, send and copy
		// (slots 50, 53, 54 and 62) all use this form.
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
	}

	public void display(Variant paramModal) throws ComException {
		// paramModal is passed through unchanged as a Variant, so the caller chooses its type and
		// value.
		invokeStandardVirtualMethod(51, (byte) 2, new Parameter[] { paramModal });
	}

	public IDispatch moveToFolder(Folder destFldr) throws ComException {
		IDispatchImpl paramItem = new IDispatchImpl();
		// Two arguments, in this order: the destination as a Const input, then a Pointer to
		// paramItem for the moved item. The cast to Parameter needs destFldr's runtime class to be
		// a library Parameter, or it throws ClassCastException. A null folder is sent as a null
		// pointer.
		invokeStandardVirtualMethod(52, (byte) 2, new Parameter[] { destFldr == null ? PTR_NULL : new Const((Parameter)destFldr),
				paramItem == null ? PTR_NULL : new Pointer(paramItem) });

		return paramItem;
	}

	/**
	 * Passes the first folder of the array as the single destination folder.
	 */
	public IDispatch moveToFolders(Folder[] destFldr) throws ComException {
		// Only index 0 is read. An empty array throws ArrayIndexOutOfBoundsException, a null array
		// throws NullPointerException, and any further folders are ignored.
		return moveToFolder(destFldr[0]);
	}
	
	public void print() throws ComException {
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
	}

	public void send() throws ComException {
		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
	}

	public void saveAs(BStr path, Variant type) throws ComException {
		// path is wrapped in Const and sent as a null pointer when null, while type is passed as
		// given. The order path then type has to match the native signature.
		invokeStandardVirtualMethod(55, (byte) 2, new Parameter[] { 
				(path == null ? PTR_NULL : new Const(path)),
				type});
	}
	
	public VariantBool getHasAttachment() throws ComException {
		VariantBool paramSaved = new VariantBool();
		// Slot 56 writes the attachment flag into this VariantBool, which is returned as is.
		invokeStandardVirtualMethod(56, (byte) 2, new Parameter[] {paramSaved == null ? PTR_NULL : new Pointer(paramSaved) });

		return paramSaved;
	}

	public BStr getRemoteMessageClass() throws ComException {
		BStr paramResult = new BStr();
		// Read-only string from slot 57, filled through the Pointer like the other BStr getters.
		invokeStandardVirtualMethod(57, (byte) 2, new Parameter[] {paramResult == null ? PTR_NULL : new Pointer(paramResult) });

		return paramResult;
	}
	
	public Int32 getTransferSize() throws ComException {
		Int32 paramSaved = new Int32();
		// Slots 58 and 59 (transfer size and transfer time) both return an Int32 filled by the
		// native call.
		invokeStandardVirtualMethod(58, (byte) 2, new Parameter[] {paramSaved == null ? PTR_NULL : new Pointer(paramSaved) });

		return paramSaved;
	}
	
	public Int32 getTransferTime() throws ComException {
		Int32 paramSaved = new Int32();
		invokeStandardVirtualMethod(59, (byte) 2, new Parameter[] {paramSaved == null ? PTR_NULL : new Pointer(paramSaved) });

		return paramSaved;
	}
	
	public Links getLinks() throws ComException {
		LinksImpl paramLinks = new LinksImpl();
		// Filled into a LinksImpl wrapper through slot 60; the caller receives it as Links.
		invokeStandardVirtualMethod(60, (byte) 2, new Parameter[] {paramLinks == null ? PTR_NULL : new Pointer(paramLinks) });

		return paramLinks;
	}
	
	public DownloadState getDownloadState() throws ComException {
		DownloadState paramDownloadState = new DownloadState();
		// DownloadState is a value holder written by slot 61; there is no setter for it in this
		// class.
		invokeStandardVirtualMethod(61, (byte) 2, new Parameter[] {paramDownloadState == null ? PTR_NULL : new Pointer(paramDownloadState) });

		return paramDownloadState;
	}

	public void copy() throws ComException {
		invokeStandardVirtualMethod(62, (byte) 2, new Parameter[0]);
	}

	public ItemProperties2 getItemProperties() throws ComException {
		ItemPropertiesImpl paramItemProperties = new ItemPropertiesImpl();
		// Slot 63 fills an ItemPropertiesImpl, which is returned as ItemProperties2.
		invokeStandardVirtualMethod(63, (byte) 2, new Parameter[] {paramItemProperties == null ? PTR_NULL : new Pointer(paramItemProperties) });

		return paramItemProperties;
	}
	
	public MarkForDownload getMarkForDownload() throws ComException {
		MarkForDownload paramMarkForDownload = new MarkForDownload();
		// Getter and setter for the download mark sit at slots 64 and 65. The setter passes the
		// value directly, with no Const.
		invokeStandardVirtualMethod(64, (byte) 2, new Parameter[] {paramMarkForDownload == null ? PTR_NULL : new Pointer(paramMarkForDownload) });

		return paramMarkForDownload;
	}
	
	public void setMarkForDownload(MarkForDownload markForDownload) throws ComException {
		invokeStandardVirtualMethod(65, (byte) 2, new Parameter[] { markForDownload });
	}
	
	public VariantBool getIsConflict() throws ComException {
		VariantBool paramBool = new VariantBool();
		// Read-only flags: slot 66 here and slot 67 in getAutoResolvedWinner each fill a fresh
		// VariantBool.
		invokeStandardVirtualMethod(66, (byte) 2, new Parameter[] {paramBool == null ? PTR_NULL : new Pointer(paramBool) });

		return paramBool;
	}
	
	public VariantBool getAutoResolvedWinner() throws ComException {
		VariantBool paramBool = new VariantBool();
		invokeStandardVirtualMethod(67, (byte) 2, new Parameter[] {paramBool == null ? PTR_NULL : new Pointer(paramBool) });

		return paramBool;
	}
	
	public Conflicts getConflicts() throws ComException {
		ConflictCollectionImpl paramConflicts = new ConflictCollectionImpl();
		// Slot 68 fills a ConflictCollectionImpl, which the caller receives as Conflicts.
		invokeStandardVirtualMethod(68, (byte) 2, new Parameter[] {paramConflicts == null ? PTR_NULL : new Pointer(paramConflicts) });

		return paramConflicts;
	}
	
	public PropertyAccessor2 getPropertyAccessor() throws ComException {
		PropertyAccessorImpl paramPropertyAccessor = new PropertyAccessorImpl();
		// Slot 69 is the highest slot this class calls; its result is filled into a
		// PropertyAccessorImpl.
		invokeStandardVirtualMethod(69, (byte) 2, new Parameter[] {paramPropertyAccessor == null ? PTR_NULL : new Pointer(paramPropertyAccessor) });

		return paramPropertyAccessor;
	}
	
	public IID getIID() {
		// Returns the single static IID shared by all instances.
		return iid;
	}

	public Object clone() {
		// Builds the copy through the protected IUnknownImpl constructor, so it stays a
		// MailItemDispatch2 with the same interface id.
		return new MailItemDispatch2(this);
	}

}
