/*
 * Wraps a COM item interface for Java by calling its methods by virtual table slot through
 * JNIWrapper's invokeStandardVirtualMethod, not through IDispatch::Invoke. Each getter creates an
 * empty holder of the result type, passes a Pointer to it as the out-argument for a fixed slot,
 * and returns the holder after the native method has written into it. Setters and actions pass
 * values in instead: strings wrapped in Const (or PTR_NULL when null), and enum, boolean, integer,
 * date and variant values as they are. Apart from the wrapped interface kept by the superclass and
 * one static IID, the class holds no state, so the slot numbers are its whole contract with the
 * native side.
 */
package com.evnorex.personal.outlook;

import com.evnorex.personal.outlook.api.Borders;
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
import com.evnorex.personal.outlook.api.Conflicts;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.MailItemInterface5;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Item2;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.Actions;
import com.evnorex.personal.outlook.api.Attachments;
import com.evnorex.personal.outlook.api.Inspector;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.UserProperties2;
import com.evnorex.personal.outlook.api.SaveMode;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.Links;
import com.evnorex.personal.outlook.api.ItemProperties2;
import com.evnorex.personal.outlook.api.BodyFormat;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.PropertyAccessor2;

/**
 * COM dispatch wrapper for an Outlook item; each accessor calls the matching
 * virtual table slot of the wrapped interface.
 */
public class MailItem7 extends IDispatchImpl implements MailItemInterface5 {

	/**
	 * Text form of the interface id. It is parsed once into interfaceIid below and reported by
	 * getIID, so it has to name the interface whose slot layout these methods assume.
	 */
	public static final String INTERFACE_IDENTIFIER = "{00063024-0000-0000-C000-000000000046}";
	/**
	 * Built once when the class loads and shared by every instance; getIID hands out this same
	 * object.
	 */
	private static final IID interfaceIid = IID
			.create(INTERFACE_IDENTIFIER);

	/**
	 * Creates a wrapper that holds no interface yet, much as the getters below create empty
	 * holders for the native call to fill.
	 */
	public MailItem7() {
	}

	/**
	 * Wraps an existing implementation object. clone relies on this overload, which Java picks
	 * over the IUnknown one because IUnknownImpl is the more specific parameter type.
	 */
	protected MailItem7(IUnknownImpl that) throws ComException {
		super(that);
	}

	/**
	 * Public entry for wrapping an interface obtained elsewhere. Any failure inside the superclass
	 * constructor reaches the caller as ComException.
	 */
	public MailItem7(IUnknown that) throws ComException {
		super(that);
	}

	/**
	 * Takes a class id and a server context and leaves creation of the COM object to the
	 * superclass.
	 */
	public MailItem7(CLSID clsid, ClsCtx dwClsContext) throws ComException {
		super(clsid, dwClsContext);
	}

	/**
	 * Same as the previous constructor, plus an outer unknown for COM aggregation; pUnkOuter is
	 * passed through unchanged.
	 */
	public MailItem7(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
		super(clsid, pUnkOuter, dwClsContext);
	}

	/**
	 * Slot 7 is the first one used because IUnknown's three methods and IDispatch's four fill
	 * slots 0 to 6, and 3 + 4 = 7. The OutlookApplication holder starts empty and becomes a live
	 * interface only once the native method writes through the Pointer argument.
	 */
	public Application getApplication() throws ComException {
		OutlookApplication Application;
		Application = new OutlookApplication();
		invokeStandardVirtualMethod(7, (byte) 2,
				new Parameter[] {
						Application == null ? PTR_NULL
								: new Pointer(Application) });
		return Application;
	}

	/**
	 * Reads into a ClassProperty holder at slot 8. The getters that follow have the same shape
	 * (create, pass a Pointer, return) and differ only in holder type and slot.
	 */
	public ClassProperty getObjectClass() throws ComException {
		ClassProperty paramClass;
		paramClass = new ClassProperty();
		invokeStandardVirtualMethod(8, (byte) 2,
				new Parameter[] {
						paramClass == null ? PTR_NULL
								: new Pointer(paramClass) });
		return paramClass;
	}

	/**
	 * Slot 9 writes into a SessionObject holder, which is returned under the Session interface
	 * type.
	 */
	public Session getSession() throws ComException {
		SessionObject Session;
		Session = new SessionObject();
		invokeStandardVirtualMethod(9, (byte) 2,
				new Parameter[] {
						Session == null ? PTR_NULL
								: new Pointer(Session) });
		return Session;
	}

	/**
	 * Returns a plain IDispatchImpl, so the caller receives an untyped dispatch wrapper for the
	 * parent.
	 */
	public IDispatch getParent() throws ComException {
		IDispatchImpl Parent;
		Parent = new IDispatchImpl();
		invokeStandardVirtualMethod(10, (byte) 2,
				new Parameter[] {
						Parent == null ? PTR_NULL
								: new Pointer(Parent) });
		return Parent;
	}

	/**
	 * Slot 11 fills an OfficeCollection, which is returned under the Actions interface type.
	 */
	public Actions getActions() throws ComException {
		OfficeCollection Actions;
		Actions = new OfficeCollection();
		invokeStandardVirtualMethod(11, (byte) 2,
				new Parameter[] {
						Actions == null ? PTR_NULL
								: new Pointer(Actions) });
		return Actions;
	}

	/**
	 * Attachments come from slot 12. Each call makes a new AttachmentCollection holder, so two
	 * calls return two distinct Java objects.
	 */
	public Attachments getAttachments() throws ComException {
		AttachmentCollection Attachments;
		Attachments = new AttachmentCollection();
		invokeStandardVirtualMethod(12, (byte) 2,
				new Parameter[] {
						Attachments == null ? PTR_NULL
								: new Pointer(Attachments) });
		return Attachments;
	}

	/**
	 * Read-write properties take two consecutive slots, getter first. Billing information reads at
	 * 13 and writes at 14.
	 */
	public BStr getBillingInformation() throws ComException {
		BStr BillingInformation;
		BillingInformation = new BStr();
		invokeStandardVirtualMethod(13, (byte) 2,
				new Parameter[] {
						BillingInformation == null ? PTR_NULL
								: new Pointer(BillingInformation) });
		return BillingInformation;
	}

	/**
	 * The input string is wrapped in Const so it is passed as a value and not as an out-argument
	 * to be read back. A null BStr is sent as PTR_NULL instead.
	 */
	public void setBillingInformation(BStr BillingInformation)
			throws ComException {
		invokeStandardVirtualMethod(14, (byte) 2,
				new Parameter[] {
						BillingInformation == null ? PTR_NULL
								: new Const(BillingInformation) });
	}

	/**
	 * Body is read at 15 and written at 16. Because slots are positional, adding or removing a
	 * method anywhere above would make every later call reach the wrong native entry.
	 */
	public BStr getBody() throws ComException {
		BStr Body;
		Body = new BStr();
		invokeStandardVirtualMethod(15, (byte) 2,
				new Parameter[] {
						Body == null ? PTR_NULL
								: new Pointer(Body) });
		return Body;
	}

	/**
	 * Follows the same Const-or-PTR_NULL rule as setBillingInformation.
	 */
	public void setBody(BStr Body) throws ComException {
		invokeStandardVirtualMethod(16, (byte) 2,
				new Parameter[] {
						Body == null ? PTR_NULL
								: new Const(Body) });
	}

	/**
	 * Categories take slots 17 and 18, keeping the getter-then-setter pairing.
	 */
	public BStr getCategories() throws ComException {
		BStr Categories;
		Categories = new BStr();
		invokeStandardVirtualMethod(17, (byte) 2,
				new Parameter[] {
						Categories == null ? PTR_NULL
								: new Pointer(Categories) });
		return Categories;
	}

	public void setCategories(BStr Categories) throws ComException {
		invokeStandardVirtualMethod(18, (byte) 2,
				new Parameter[] {
						Categories == null ? PTR_NULL
								: new Const(Categories) });
	}

	/**
	 * Companies take slots 19 and 20, the last read-write string pair before the read-only
	 * conversation properties.
	 */
	public BStr getCompanies() throws ComException {
		BStr Companies;
		Companies = new BStr();
		invokeStandardVirtualMethod(19, (byte) 2,
				new Parameter[] {
						Companies == null ? PTR_NULL
								: new Pointer(Companies) });
		return Companies;
	}

	public void setCompanies(BStr Companies) throws ComException {
		invokeStandardVirtualMethod(20, (byte) 2,
				new Parameter[] {
						Companies == null ? PTR_NULL
								: new Const(Companies) });
	}

	/**
	 * ConversationIndex and ConversationTopic have getters only, so they take the single slots 21
	 * and 22, and the next property starts at 23.
	 */
	public BStr getConversationIndex() throws ComException {
		BStr ConversationIndex;
		ConversationIndex = new BStr();
		invokeStandardVirtualMethod(21, (byte) 2,
				new Parameter[] {
						ConversationIndex == null ? PTR_NULL
								: new Pointer(ConversationIndex) });
		return ConversationIndex;
	}

	public BStr getConversationTopic() throws ComException {
		BStr ConversationTopic;
		ConversationTopic = new BStr();
		invokeStandardVirtualMethod(22, (byte) 2,
				new Parameter[] {
						ConversationTopic == null ? PTR_NULL
								: new Pointer(ConversationTopic) });
		return ConversationTopic;
	}

	/**
	 * The Date holder is filled in place by slot 23. Every date property in this class is read the
	 * same way.
	 */
	public Date getCreationTime() throws ComException {
		Date CreationTime;
		CreationTime = new Date();
		invokeStandardVirtualMethod(23, (byte) 2,
				new Parameter[] {
						CreationTime == null ? PTR_NULL
								: new Pointer(CreationTime) });
		return CreationTime;
	}

	public BStr getEntryID() throws ComException {
		BStr EntryID;
		EntryID = new BStr();
		invokeStandardVirtualMethod(24, (byte) 2,
				new Parameter[] {
						EntryID == null ? PTR_NULL
								: new Pointer(EntryID) });
		return EntryID;
	}

	public FormDescription2 getFormDescription() throws ComException {
		OutlookFolder2 FormDescription;
		FormDescription = new OutlookFolder2();
		invokeStandardVirtualMethod(25, (byte) 2,
				new Parameter[] {
						FormDescription == null ? PTR_NULL
								: new Pointer(FormDescription) });
		return FormDescription;
	}

	/**
	 * The inspector is written into a WindowDispatch holder at slot 26 and returned as Inspector.
	 */
	public Inspector getInspector() throws ComException {
		WindowDispatch GetInspector;
		GetInspector = new WindowDispatch();
		invokeStandardVirtualMethod(26, (byte) 2,
				new Parameter[] {
						GetInspector == null ? PTR_NULL
								: new Pointer(GetInspector) });
		return GetInspector;
	}

	/**
	 * Enum-like values such as Importance are read into a holder of their own type, here at slot
	 * 27.
	 */
	public Importance getImportance() throws ComException {
		Importance Importance;
		Importance = new Importance();
		invokeStandardVirtualMethod(27, (byte) 2,
				new Parameter[] {
						Importance == null ? PTR_NULL
								: new Pointer(Importance) });
		return Importance;
	}

	/**
	 * Unlike the string setters, the Importance argument goes into the array as it is, with no
	 * Const wrapper and no null substitution.
	 */
	public void setImportance(Importance Importance) throws ComException {
		invokeStandardVirtualMethod(28, (byte) 2,
				new Parameter[] { Importance });
	}

	public Date getLastModificationTime() throws ComException {
		Date LastModificationTime;
		LastModificationTime = new Date();
		invokeStandardVirtualMethod(29, (byte) 2,
				new Parameter[] {
						LastModificationTime == null ? PTR_NULL
								: new Pointer(LastModificationTime) });
		return LastModificationTime;
	}

	/**
	 * Returns the raw IUnknownImpl written by slot 30. No narrower interface is requested from it
	 * here.
	 */
	public IUnknown getMapiObject() throws ComException {
		IUnknownImpl MAPIOBJECT;
		MAPIOBJECT = new IUnknownImpl();
		invokeStandardVirtualMethod(30, (byte) 2,
				new Parameter[] {
						MAPIOBJECT == null ? PTR_NULL
								: new Pointer(MAPIOBJECT) });
		return MAPIOBJECT;
	}

	public BStr getMessageClass() throws ComException {
		BStr MessageClass;
		MessageClass = new BStr();
		invokeStandardVirtualMethod(31, (byte) 2,
				new Parameter[] {
						MessageClass == null ? PTR_NULL
								: new Pointer(MessageClass) });
		return MessageClass;
	}

	/**
	 * Message class is written at 32, one past its getter at 31, and follows the Const rule for
	 * strings.
	 */
	public void setMessageClass(BStr MessageClass) throws ComException {
		invokeStandardVirtualMethod(32, (byte) 2,
				new Parameter[] {
						MessageClass == null ? PTR_NULL
								: new Const(MessageClass) });
	}

	public BStr getMileage() throws ComException {
		BStr Mileage;
		Mileage = new BStr();
		invokeStandardVirtualMethod(33, (byte) 2,
				new Parameter[] {
						Mileage == null ? PTR_NULL
								: new Pointer(Mileage) });
		return Mileage;
	}

	public void setMileage(BStr Mileage) throws ComException {
		invokeStandardVirtualMethod(34, (byte) 2,
				new Parameter[] {
						Mileage == null ? PTR_NULL
								: new Const(Mileage) });
	}

	/**
	 * VariantBool holds the COM boolean form. This flag is read at 35 and written at 36.
	 */
	public VariantBool getNoAging() throws ComException {
		VariantBool NoAging;
		NoAging = new VariantBool();
		invokeStandardVirtualMethod(35, (byte) 2,
				new Parameter[] {
						NoAging == null ? PTR_NULL
								: new Pointer(NoAging) });
		return NoAging;
	}

	/**
	 * The VariantBool is passed directly, like the enum setters.
	 */
	public void setNoAging(VariantBool NoAging) throws ComException {
		invokeStandardVirtualMethod(36, (byte) 2,
				new Parameter[] { NoAging });
	}

	/**
	 * The Int32 holder is filled at slot 37. This property is read-only, so slot 38 belongs to the
	 * next getter.
	 */
	public Int32 getOutlookInternalVersion() throws ComException {
		Int32 OutlookInternalVersion;
		OutlookInternalVersion = new Int32();
		invokeStandardVirtualMethod(37, (byte) 2,
				new Parameter[] {
						OutlookInternalVersion == null ? PTR_NULL
								: new Pointer(OutlookInternalVersion) });
		return OutlookInternalVersion;
	}

	public BStr getOutlookVersion() throws ComException {
		BStr OutlookVersion;
		OutlookVersion = new BStr();
		invokeStandardVirtualMethod(38, (byte) 2,
				new Parameter[] {
						OutlookVersion == null ? PTR_NULL
								: new Pointer(OutlookVersion) });
		return OutlookVersion;
	}

	/**
	 * Boolean getters are named with "is" but use the same pointer-out pattern, here at slot 39.
	 */
	public VariantBool isSaved() throws ComException {
		VariantBool Saved;
		Saved = new VariantBool();
		invokeStandardVirtualMethod(39, (byte) 2,
				new Parameter[] { Saved == null ? PTR_NULL
						: new Pointer(Saved) });
		return Saved;
	}

	public Sensitivity getSensitivity() throws ComException {
		Sensitivity Sensitivity;
		Sensitivity = new Sensitivity();
		invokeStandardVirtualMethod(40, (byte) 2,
				new Parameter[] {
						Sensitivity == null ? PTR_NULL
								: new Pointer(Sensitivity) });
		return Sensitivity;
	}

	/**
	 * Sensitivity is written at 41 and passed as it is, like Importance.
	 */
	public void setSensitivity(Sensitivity Sensitivity) throws ComException {
		invokeStandardVirtualMethod(41, (byte) 2,
				new Parameter[] { Sensitivity });
	}

	/**
	 * Size is read-only at slot 42, so Subject begins at 43.
	 */
	public Int32 getSize() throws ComException {
		Int32 Size;
		Size = new Int32();
		invokeStandardVirtualMethod(42, (byte) 2,
				new Parameter[] { Size == null ? PTR_NULL
						: new Pointer(Size) });
		return Size;
	}

	public BStr getSubject() throws ComException {
		BStr Subject;
		Subject = new BStr();
		invokeStandardVirtualMethod(43, (byte) 2,
				new Parameter[] { Subject == null ? PTR_NULL
						: new Pointer(Subject) });
		return Subject;
	}

	public void setSubject(BStr Subject) throws ComException {
		invokeStandardVirtualMethod(44, (byte) 2,
				new Parameter[] { Subject == null ? PTR_NULL
						: new Const(Subject) });
	}

	public VariantBool isUnRead() throws ComException {
		VariantBool UnRead;
		UnRead = new VariantBool();
		invokeStandardVirtualMethod(45, (byte) 2,
				new Parameter[] { UnRead == null ? PTR_NULL
						: new Pointer(UnRead) });
		return UnRead;
	}

	/**
	 * The unread flag is written at 46, with the VariantBool passed directly.
	 */
	public void setUnRead(VariantBool UnRead) throws ComException {
		invokeStandardVirtualMethod(46, (byte) 2,
				new Parameter[] { UnRead });
	}

	/**
	 * Slot 47 fills a UserPropertyCollection holder.
	 */
	public UserProperties2 getUserProperties() throws ComException {
		UserPropertyCollection UserProperties;
		UserProperties = new UserPropertyCollection();
		invokeStandardVirtualMethod(47, (byte) 2,
				new Parameter[] {
						UserProperties == null ? PTR_NULL
								: new Pointer(UserProperties) });
		return UserProperties;
	}

	/**
	 * Write-only: slot 48 has no matching getter in this class, and the SaveMode value is passed
	 * directly.
	 */
	public void setSaveMode(SaveMode SaveMode) throws ComException {
		invokeStandardVirtualMethod(48, (byte) 2,
				new Parameter[] { SaveMode });
	}

	/**
	 * Slot 49 returns an untyped IDispatchImpl and takes no input, unlike copy.
	 */
	public IDispatch getItem() throws ComException {
		IDispatchImpl Item;
		Item = new IDispatchImpl();
		invokeStandardVirtualMethod(49, (byte) 2,
				new Parameter[] { Item == null ? PTR_NULL
						: new Pointer(Item) });
		return Item;
	}

	/**
	 * Actions with no arguments pass an empty Parameter array. delete (50), move (53), printOut
	 * (54), send (63), reply (65), resetState (72) and clearReminder (105) all take this form.
	 */
	public void delete() throws ComException {
		invokeStandardVirtualMethod(50, (byte) 2, new Parameter[0]);
	}

	/**
	 * Modal is a Variant passed as it is, so the caller chooses what value to send.
	 */
	public void display(Variant Modal) throws ComException {
		invokeStandardVirtualMethod(51, (byte) 2,
				new Parameter[] { Modal });
	}

	/**
	 * Input comes first and output second. The destination folder goes in as Const and the new
	 * item comes back through the Pointer, both on slot 52.
	 */
	public IDispatch copy(Folder DestFldr) throws ComException {
		IDispatchImpl Item;
		Item = new IDispatchImpl();
		invokeStandardVirtualMethod(52, (byte) 2,
				new Parameter[] {
						DestFldr == null ? PTR_NULL
								: new Const((Parameter) DestFldr),
						Item == null ? PTR_NULL : new Pointer(Item) });
		return Item;
	}

	/**
	 * Shares slot 52 with the single-folder overload. The folders are packed into one ComplexArray
	 * so the native side receives them as a single first argument.
	 */
	public IDispatch copy(Folder[] DestFldr) throws ComException {
		IDispatchImpl Item;
		Item = new IDispatchImpl();
		ComplexArray DestFldrArray = new ComplexArray((Parameter[]) DestFldr);
		invokeStandardVirtualMethod(52, (byte) 2,
				new Parameter[] {
						DestFldrArray == null ? PTR_NULL
								: new Const(DestFldrArray),
						Item == null ? PTR_NULL : new Pointer(Item) });
		return Item;
	}

	public void move() throws ComException {
		invokeStandardVirtualMethod(53, (byte) 2, new Parameter[0]);
	}

	public void printOut() throws ComException {
		invokeStandardVirtualMethod(54, (byte) 2, new Parameter[0]);
	}

	/**
	 * Path follows the string-setter rule (Const, or PTR_NULL when null), while Type is a Variant
	 * passed unchanged, in that order.
	 */
	public void saveAs(BStr Path, Variant Type) throws ComException {
		invokeStandardVirtualMethod(55, (byte) 2,
				new Parameter[] {
						Path == null ? PTR_NULL : new Const(Path),
						Type });
	}

	/**
	 * Expiry time is read at 56 and written at 57, and the setter passes the Date directly.
	 */
	public Date getExpiryTime() throws ComException {
		Date ExpiryTime;
		ExpiryTime = new Date();
		invokeStandardVirtualMethod(56, (byte) 2,
				new Parameter[] {
						ExpiryTime == null ? PTR_NULL
								: new Pointer(ExpiryTime) });
		return ExpiryTime;
	}

	public void setExpiryTime(Date ExpiryTime) throws ComException {
		invokeStandardVirtualMethod(57, (byte) 2,
				new Parameter[] { ExpiryTime });
	}

	/**
	 * The HTML body uses the string pattern: getter at 58, and a setter at 59 with Const input.
	 */
	public BStr getHtmlBody() throws ComException {
		BStr HTMLBody;
		HTMLBody = new BStr();
		invokeStandardVirtualMethod(58, (byte) 2,
				new Parameter[] {
						HTMLBody == null ? PTR_NULL
								: new Pointer(HTMLBody) });
		return HTMLBody;
	}

	public void setHtmlBody(BStr HTMLBody) throws ComException {
		invokeStandardVirtualMethod(59, (byte) 2,
				new Parameter[] {
						HTMLBody == null ? PTR_NULL
								: new Const(HTMLBody) });
	}

	/**
	 * Received time, sender name and sent-on time are read-only and take the single slots 60, 61
	 * and 62.
	 */
	public Date getReceivedTime() throws ComException {
		Date ReceivedTime;
		ReceivedTime = new Date();
		invokeStandardVirtualMethod(60, (byte) 2,
				new Parameter[] {
						ReceivedTime == null ? PTR_NULL
								: new Pointer(ReceivedTime) });
		return ReceivedTime;
	}

	public BStr getSenderName() throws ComException {
		BStr SenderName;
		SenderName = new BStr();
		invokeStandardVirtualMethod(61, (byte) 2,
				new Parameter[] {
						SenderName == null ? PTR_NULL
								: new Pointer(SenderName) });
		return SenderName;
	}

	public Date getSentOn() throws ComException {
		Date SentOn;
		SentOn = new Date();
		invokeStandardVirtualMethod(62, (byte) 2,
				new Parameter[] { SentOn == null ? PTR_NULL
						: new Pointer(SentOn) });
		return SentOn;
	}

	public void send() throws ComException {
		invokeStandardVirtualMethod(63, (byte) 2, new Parameter[0]);
	}

	/**
	 * Slot 64 fills a fresh MailItem holder. getRecipientsCopy repeats this shape at 66, with
	 * reply at 65 between them.
	 */
	public Item2 getRecipients() throws ComException {
		MailItem Item;
		Item = new MailItem();
		invokeStandardVirtualMethod(64, (byte) 2,
				new Parameter[] { Item == null ? PTR_NULL
						: new Pointer(Item) });
		return Item;
	}

	public void reply() throws ComException {
		invokeStandardVirtualMethod(65, (byte) 2, new Parameter[0]);
	}

	public Item2 getRecipientsCopy() throws ComException {
		MailItem Item;
		Item = new MailItem();
		invokeStandardVirtualMethod(66, (byte) 2,
				new Parameter[] { Item == null ? PTR_NULL
						: new Pointer(Item) });
		return Item;
	}

	public Links getLinks() throws ComException {
		OutlookFolderItems Links;
		Links = new OutlookFolderItems();
		invokeStandardVirtualMethod(67, (byte) 2,
				new Parameter[] { Links == null ? PTR_NULL
						: new Pointer(Links) });
		return Links;
	}

	public ItemProperties2 getItemProperties() throws ComException {
		NavigationModules ItemProperties;
		ItemProperties = new NavigationModules();
		invokeStandardVirtualMethod(68, (byte) 2,
				new Parameter[] {
						ItemProperties == null ? PTR_NULL
								: new Pointer(ItemProperties) });
		return ItemProperties;
	}

	/**
	 * Body format is read at 69 and written at 70, and the setter passes the BodyFormat object
	 * directly.
	 */
	public BodyFormat getBodyFormat() throws ComException {
		BodyFormat BodyFormat;
		BodyFormat = new BodyFormat();
		invokeStandardVirtualMethod(69, (byte) 2,
				new Parameter[] {
						BodyFormat == null ? PTR_NULL
								: new Pointer(BodyFormat) });
		return BodyFormat;
	}

	public void setBodyFormat(BodyFormat BodyFormat) throws ComException {
		invokeStandardVirtualMethod(70, (byte) 2,
				new Parameter[] { BodyFormat });
	}

	/**
	 * Read-only at 71. The next slot, 72, is the argument-free resetState action.
	 */
	public DownloadState getDownloadState() throws ComException {
		DownloadState DownloadState;
		DownloadState = new DownloadState();
		invokeStandardVirtualMethod(71, (byte) 2,
				new Parameter[] {
						DownloadState == null ? PTR_NULL
								: new Pointer(DownloadState) });
		return DownloadState;
	}

	public void resetState() throws ComException {
		invokeStandardVirtualMethod(72, (byte) 2, new Parameter[0]);
	}

	/**
	 * Codepage is read at 73 and written at 74. The setter passes the Int32 itself, so the number
	 * goes in by value rather than through a pointer.
	 */
	public Int32 getInternetCodepage() throws ComException {
		Int32 InternetCodepage;
		InternetCodepage = new Int32();
		invokeStandardVirtualMethod(73, (byte) 2,
				new Parameter[] {
						InternetCodepage == null ? PTR_NULL
								: new Pointer(InternetCodepage) });
		return InternetCodepage;
	}

	public void setInternetCodepage(Int32 InternetCodepage) throws ComException {
		invokeStandardVirtualMethod(74, (byte) 2,
				new Parameter[] { InternetCodepage });
	}

	/**
	 * Read at 75 and written at 76, with the setter passing the value directly.
	 */
	public MarkForDownload getMarkForDownload() throws ComException {
		MarkForDownload MarkForDownload;
		MarkForDownload = new MarkForDownload();
		invokeStandardVirtualMethod(75, (byte) 2,
				new Parameter[] {
						MarkForDownload == null ? PTR_NULL
								: new Pointer(MarkForDownload) });
		return MarkForDownload;
	}

	public void setMarkForDownload(MarkForDownload MarkForDownload)
			throws ComException {
		invokeStandardVirtualMethod(76, (byte) 2,
				new Parameter[] { MarkForDownload });
	}

	/**
	 * Three read-only boolean states sit in a row at 77, 78 and 79.
	 */
	public VariantBool isAllOkay() throws ComException {
		VariantBool AllOkay;
		AllOkay = new VariantBool();
		invokeStandardVirtualMethod(77, (byte) 2,
				new Parameter[] { AllOkay == null ? PTR_NULL
						: new Pointer(AllOkay) });
		return AllOkay;
	}

	public VariantBool isConflict() throws ComException {
		VariantBool IsConflict;
		IsConflict = new VariantBool();
		invokeStandardVirtualMethod(78, (byte) 2,
				new Parameter[] {
						IsConflict == null ? PTR_NULL
								: new Pointer(IsConflict) });
		return IsConflict;
	}

	public VariantBool isAutoResolvedWinner() throws ComException {
		VariantBool AutoResolvedWinner;
		AutoResolvedWinner = new VariantBool();
		invokeStandardVirtualMethod(79, (byte) 2,
				new Parameter[] {
						AutoResolvedWinner == null ? PTR_NULL
								: new Pointer(AutoResolvedWinner) });
		return AutoResolvedWinner;
	}

	public Conflicts getConflicts() throws ComException {
		Borders Conflicts;
		Conflicts = new Borders();
		invokeStandardVirtualMethod(80, (byte) 2,
				new Parameter[] {
						Conflicts == null ? PTR_NULL
								: new Pointer(Conflicts) });
		return Conflicts;
	}

	/**
	 * Sender address and address type are read-only strings at 81 and 82.
	 */
	public BStr getSenderEmailAddress() throws ComException {
		BStr SenderEmailAddress;
		SenderEmailAddress = new BStr();
		invokeStandardVirtualMethod(81, (byte) 2,
				new Parameter[] {
						SenderEmailAddress == null ? PTR_NULL
								: new Pointer(SenderEmailAddress) });
		return SenderEmailAddress;
	}

	public BStr getSenderEmailType() throws ComException {
		BStr SenderEmailType;
		SenderEmailType = new BStr();
		invokeStandardVirtualMethod(82, (byte) 2,
				new Parameter[] {
						SenderEmailType == null ? PTR_NULL
								: new Pointer(SenderEmailType) });
		return SenderEmailType;
	}

	/**
	 * Slot 83 fills a PropertyAccessorDispatch holder, returned as PropertyAccessor2.
	 */
	public PropertyAccessor2 getPropertyAccessor() throws ComException {
		PropertyAccessorDispatch PropertyAccessor;
		PropertyAccessor = new PropertyAccessorDispatch();
		invokeStandardVirtualMethod(83, (byte) 2,
				new Parameter[] {
						PropertyAccessor == null ? PTR_NULL
								: new Pointer(PropertyAccessor) });
		return PropertyAccessor;
	}

	/**
	 * Task subject is read at 84 and written at 85, and the setter uses the Const rule for
	 * strings.
	 */
	public BStr getTaskSubject() throws ComException {
		BStr TaskSubject;
		TaskSubject = new BStr();
		invokeStandardVirtualMethod(84, (byte) 2,
				new Parameter[] {
						TaskSubject == null ? PTR_NULL
								: new Pointer(TaskSubject) });
		return TaskSubject;
	}

	public void setTaskSubject(BStr TaskSubject) throws ComException {
		invokeStandardVirtualMethod(85, (byte) 2,
				new Parameter[] {
						TaskSubject == null ? PTR_NULL
								: new Const(TaskSubject) });
	}

	/**
	 * The task dates come in pairs: due at 86/87, start at 88/89 and completed at 90/91. Their
	 * setters pass the Date directly.
	 */
	public Date getTaskDueDate() throws ComException {
		Date TaskDueDate;
		TaskDueDate = new Date();
		invokeStandardVirtualMethod(86, (byte) 2,
				new Parameter[] {
						TaskDueDate == null ? PTR_NULL
								: new Pointer(TaskDueDate) });
		return TaskDueDate;
	}

	public void setTaskDueDate(Date TaskDueDate) throws ComException {
		invokeStandardVirtualMethod(87, (byte) 2,
				new Parameter[] { TaskDueDate });
	}

	public Date getTaskStartDate() throws ComException {
		Date TaskStartDate;
		TaskStartDate = new Date();
		invokeStandardVirtualMethod(88, (byte) 2,
				new Parameter[] {
						TaskStartDate == null ? PTR_NULL
								: new Pointer(TaskStartDate) });
		return TaskStartDate;
	}

	public void setTaskStartDate(Date TaskStartDate) throws ComException {
		invokeStandardVirtualMethod(89, (byte) 2,
				new Parameter[] { TaskStartDate });
	}

	public Date getTaskCompletedDate() throws ComException {
		Date TaskCompletedDate;
		TaskCompletedDate = new Date();
		invokeStandardVirtualMethod(90, (byte) 2,
				new Parameter[] {
						TaskCompletedDate == null ? PTR_NULL
								: new Pointer(TaskCompletedDate) });
		return TaskCompletedDate;
	}

	public void setTaskCompletedDate(Date TaskCompletedDate)
			throws ComException {
		invokeStandardVirtualMethod(91, (byte) 2,
				new Parameter[] { TaskCompletedDate });
	}

	/**
	 * The ordinal is read and written as a Date at 92 and 93.
	 */
	public Date getToDoTaskOrdinal() throws ComException {
		Date ToDoTaskOrdinal;
		ToDoTaskOrdinal = new Date();
		invokeStandardVirtualMethod(92, (byte) 2,
				new Parameter[] {
						ToDoTaskOrdinal == null ? PTR_NULL
								: new Pointer(ToDoTaskOrdinal) });
		return ToDoTaskOrdinal;
	}

	public void setToDoTaskOrdinal(Date ToDoTaskOrdinal) throws ComException {
		invokeStandardVirtualMethod(93, (byte) 2,
				new Parameter[] { ToDoTaskOrdinal });
	}

	/**
	 * The reminder flags follow the boolean pair pattern: override default at 94/95, play sound at
	 * 96/97 and reminder set at 98/99.
	 */
	public VariantBool isReminderOverrideDefault() throws ComException {
		VariantBool ReminderOverrideDefault;
		ReminderOverrideDefault = new VariantBool();
		invokeStandardVirtualMethod(94, (byte) 2,
				new Parameter[] {
						ReminderOverrideDefault == null ? PTR_NULL
								: new Pointer(ReminderOverrideDefault) });
		return ReminderOverrideDefault;
	}

	public void setReminderOverrideDefault(VariantBool ReminderOverrideDefault)
			throws ComException {
		invokeStandardVirtualMethod(95, (byte) 2,
				new Parameter[] { ReminderOverrideDefault });
	}

	public VariantBool isReminderPlaySound() throws ComException {
		VariantBool ReminderPlaySound;
		ReminderPlaySound = new VariantBool();
		invokeStandardVirtualMethod(96, (byte) 2,
				new Parameter[] {
						ReminderPlaySound == null ? PTR_NULL
								: new Pointer(ReminderPlaySound) });
		return ReminderPlaySound;
	}

	public void setReminderPlaySound(VariantBool ReminderPlaySound)
			throws ComException {
		invokeStandardVirtualMethod(97, (byte) 2,
				new Parameter[] { ReminderPlaySound });
	}

	public VariantBool isReminderSet() throws ComException {
		VariantBool ReminderSet;
		ReminderSet = new VariantBool();
		invokeStandardVirtualMethod(98, (byte) 2,
				new Parameter[] {
						ReminderSet == null ? PTR_NULL
								: new Pointer(ReminderSet) });
		return ReminderSet;
	}

	public void setReminderSet(VariantBool ReminderSet) throws ComException {
		invokeStandardVirtualMethod(99, (byte) 2,
				new Parameter[] { ReminderSet });
	}

	/**
	 * The sound file path at 100/101 uses Const for the string, like the other string setters.
	 */
	public BStr getReminderSoundFile() throws ComException {
		BStr ReminderSoundFile;
		ReminderSoundFile = new BStr();
		invokeStandardVirtualMethod(100, (byte) 2,
				new Parameter[] {
						ReminderSoundFile == null ? PTR_NULL
								: new Pointer(ReminderSoundFile) });
		return ReminderSoundFile;
	}

	public void setReminderSoundFile(BStr ReminderSoundFile)
			throws ComException {
		invokeStandardVirtualMethod(101, (byte) 2,
				new Parameter[] {
						ReminderSoundFile == null ? PTR_NULL
								: new Const(ReminderSoundFile) });
	}

	/**
	 * Reminder time is read at 102 and written at 103, with the Date passed directly.
	 */
	public Date getReminderTime() throws ComException {
		Date ReminderTime;
		ReminderTime = new Date();
		invokeStandardVirtualMethod(102, (byte) 2,
				new Parameter[] {
						ReminderTime == null ? PTR_NULL
								: new Pointer(ReminderTime) });
		return ReminderTime;
	}

	public void setReminderTime(Date ReminderTime) throws ComException {
		invokeStandardVirtualMethod(103, (byte) 2,
				new Parameter[] { ReminderTime });
	}

	/**
	 * Write-only at 104; this class has no getter for the mark interval.
	 */
	public void setMarkInterval(MarkInterval MarkInterval) throws ComException {
		invokeStandardVirtualMethod(104, (byte) 2,
				new Parameter[] { MarkInterval });
	}

	public void clearReminder() throws ComException {
		invokeStandardVirtualMethod(105, (byte) 2, new Parameter[0]);
	}

	/**
	 * This is the highest slot used here, 106.
	 */
	public VariantBool isMarkedAsTask() throws ComException {
		VariantBool IsMarkedAsTask;
		IsMarkedAsTask = new VariantBool();
		invokeStandardVirtualMethod(106, (byte) 2,
				new Parameter[] {
						IsMarkedAsTask == null ? PTR_NULL
								: new Pointer(IsMarkedAsTask) });
		return IsMarkedAsTask;
	}

	/**
	 * Returns the shared static IID rather than building one per call.
	 */
	public IID getIID() {
		return interfaceIid;
	}

	/**
	 * Builds a new MailItem7 through the protected IUnknownImpl constructor, with this wrapper as
	 * the source.
	 */
	public Object clone() {
		return new MailItem7(this);
	}
}
