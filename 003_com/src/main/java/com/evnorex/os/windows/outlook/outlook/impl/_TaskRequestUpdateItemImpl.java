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
import com.evnorex.personal.outlook.OutlookTaskItemImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.DownloadState;
import com.evnorex.personal.outlook.api.Importance;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.MarkForDownload;
import com.evnorex.personal.outlook.api.Sensitivity;
import com.evnorex.os.windows.outlook.outlook._TaskRequestUpdateItem;

/**
 * Implementation of the <code>_TaskRequestUpdateItem</code> COM interface.
 * <p/>
 * You can use this class to access functionality of the <code>_TaskRequestUpdateItem</code> COM object.
 */
public class _TaskRequestUpdateItemImpl extends IDispatchImpl
        implements _TaskRequestUpdateItem {
    /**
     * Constructs an object without underlying value.
     * With help of this constructor there is an opportunity to defer building
     * an associated COM object.
     */
    public _TaskRequestUpdateItemImpl() {
    }

    /**
     * Constructs an object with the given underlying value.
     * This constructor is used for association an existing underlying value with a new wrapper instance.
     * For example:
     * <pre>
     * SomeWrapper wrapper = new SomeWrapper();
     *
     * // use the wrapper
     *
     * SomeWrapper newWrapper = new SomeWrapper(wrapper.getUnderlyingValueCopy());
     * <br/>
     * // use the newWrapper for the same purposes as the wrapper
     * </pre>
     *
     * @param that underlying value to associate with the newly created object
     * @throws ComException if interface specified by the <code>that</code> parameter
     *                      is not supported by an associated COM object
     */
    protected _TaskRequestUpdateItemImpl(com.jniwrapper.win32.com.impl.IUnknownImpl that) throws ComException {
        // This protected overload is limited to IUnknownImpl arguments. Because IUnknownImpl is an
        // IUnknown, Java picks it over the public overload whenever the argument's static type is
        // IUnknownImpl.
        super(that);
    }

    /**
     * Constructs an object with the given underlying value.
     * This constructor is used for association an existing underlying value with a new wrapper instance.
     * For example:
     * <pre>
     * SomeWrapper wrapper = new SomeWrapper();
     *
     * // use the wrapper
     *
     * SomeWrapper newWrapper = new SomeWrapper(wrapper.getUnderlyingValueCopy());
     * <br/>
     * // use the newWrapper for the same purposes as the wrapper
     * </pre>
     *
     * @param that underlying value to associate with the newly created object
     * @throws ComException if interface specified by the <code>that</code> parameter
     *                      is not supported by an associated COM object
     */
    public _TaskRequestUpdateItemImpl(com.jniwrapper.win32.com.IUnknown that) throws ComException {
        // This overload accepts any IUnknown. It fails with ComException when that object does not
        // support this interface.
        super(that);
    }

    /**
     * Constructs an object with the specified <code>clsid</code>.
     *
     * @param clsid      class id of an existing COM object
     * @param dwClsContext specifies the context in which the newly created COM object will be executed.
     *                   For available values and their meanings see <code>ClsCtx</code> documentation.
     * @throws ComException if an error occur during creation of an associated COM object
     */
    public _TaskRequestUpdateItemImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
        // This creates a new COM object of the given class rather than wrapping an existing one.
        super(clsid, dwClsContext);
    }

    /**
     * Constructs an object with specified <code>clsid</code> and aggregates
     * it with existing object which is represented by its <code>pUnkOuter</code>.
     * <p>This constructor could be used for specifying how the COM object is
     * executed (locally or on a remote machine) and for implementing
     * inheritance in COM.</p>
     *
     * @param clsid      class id of the COM object to create
     * @param pUnkOuter  implementation of the outer <code>IUnknown</code> interface
     * @param dwClsContext specifies the context in which the newly created COM object will be executed.
     *                   For available values and their meanings see <code>ClsCtx</code> documentation.
     * @throws ComException if error occurs during creation of the associated COM object
     */
    public _TaskRequestUpdateItemImpl(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, com.jniwrapper.win32.com.types.ClsCtx dwClsContext) throws ComException {
        // The new object is aggregated into pUnkOuter. By COM aggregation rules, the outer object
        // then answers QueryInterface and controls the object's lifetime.
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns at run time, the top-level application in which the item lives.
     *
     * @return Application latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Application getApplication()
                throws ComException {
        // This wrapper starts with no underlying value. The COM method writes the interface
        // pointer into it through the Pointer below, so it only refers to a COM object after the
        // call succeeds.
        OutlookApplication Application = new OutlookApplication();

        // The ordinal is the vtable slot of the COM method. Slots 0 to 2 are IUnknown's
        // QueryInterface, AddRef and Release, and slots 3 to 6 are IDispatch's four methods, so 7
        // is the first member of this interface. Every ordinal in this class follows the
        // interface's declaration order. Changing one calls a different COM method with the same
        // arguments.
        invokeStandardVirtualMethod(
                7, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Application == null)
                            ? PTR_NULL
                            : new Pointer(Application)
                }
        );

        // A new wrapper is built on every call, so two calls return distinct Java objects even
        // when COM hands back the same object.
        return Application;
    }

    /**
     * Returns the object's class.
     *
     * @return ObjectClass latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.ClassProperty getClassProperty()
                throws ComException {
        // Enum results are read into a fresh enum wrapper that the callee fills through the
        // pointer.
        ClassProperty classProperty = new ClassProperty();

        invokeStandardVirtualMethod(
                8, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (classProperty == null)
                            ? PTR_NULL
                            : new Pointer(classProperty)
                }
        );

        return classProperty;
    }

    /**
     * Returns the top-level Namespace object that represents the current session. _NameSpace holds a reference to the application and can return information about the MAPI account. The _NameSpace also can be used to log off or log on.
     *
     * @return NameSpace latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Session getSession()
                throws ComException {
        // The session wrapper is filled by the callee, as with the other object-valued getters.
        SessionObject Session = new SessionObject();

        invokeStandardVirtualMethod(
                9, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Session == null)
                            ? PTR_NULL
                            : new Pointer(Session)
                }
        );

        return Session;
    }

    /**
     * Returns the object's parent application or object.
     *
     * @return Parent latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.IDispatch getParent()
                throws ComException {
        // The parent is typed only as IDispatch because it can be the application or another
        // object. Any narrower interface is up to the caller.
        IDispatchImpl Parent = new IDispatchImpl();

        invokeStandardVirtualMethod(
                10, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Parent == null)
                            ? PTR_NULL
                            : new Pointer(Parent)
                }
        );

        return Parent;
    }

    /**
     * Returns the collection of actions available for the item.
     *
     * @return Actions latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Actions getActions()
                throws ComException {
        OfficeCollection Actions = new OfficeCollection();

        invokeStandardVirtualMethod(
                11, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Actions == null)
                            ? PTR_NULL
                            : new Pointer(Actions)
                }
        );

        return Actions;
    }

    /**
     * Provides access to the collection of the item's Attachment objects. (Read-only)
    
    Attachments->Count: (Optional) Indicates the number of objects in a collection.
    Attachments->Item: (Optional) Returns a specific member of an Attachments collection either by position or by alphabetical name.
    Attachments->GetFirst: (Optional) Returns an _Attachment object representing the first item in an Attachments collection. If no items satisfy the criteria, this property returns Nothing.
    Attachments->GetLast: (Optional) Returns an _Attachment object representing the last item in a Attachments collection. If no items satisfy the criteria, this property returns Nothing.
    Attachments->GetNext: (Optional) Returns an _Attachment object representing the next item in a Attachments collection. If no items satisfy the criteria, this property returns Nothing.
    Attachments->GetPrevious: (Optional) Returns an _Attachment object representing the previous item in a Attachments collection. If no items satisfy the criteria, this property returns Nothing.
    _Attachment->Application: (Optional) Returns the _Attachment object's parent Application object.
    _Attachment->Class: (Optional) Returns the _Attachment object's parent object.
    _Attachment->Session: (Optional) Returns the top-level Namespace object that represents the current session.
    _Attachment->Parent: (Optional) Returns the parent object for the specified object.
    _Attachment->DisplayName: (Optional) Returns or sets the display name for a _Attachment object.
    _Attachment->FileName: (Optional) Returns or sets the file name of an attachment.
    _Attachment->PathName: (Optional) Returns or sets the location of the source of an attachment (not the temporary location where the copy of the file is saved).
    _Attachment->Position: (Optional) Returns the position of an attachment in the body of an item. This property specifies the character position of the attachment when viewing plain text in Microsoft Outlook (when the Image property is not present). Using this property, you can differentiate between an inline attachment (for example, embedded within a .gif file) and a lead attachment (for example, a business card or an attachment at the end of a message). You also can use this property in the context of an Inspector object. You could, for example, determine if the currently active Inspector has an attachment at the current cursor position.
    _Attachment->Type: (Optional) Returns or sets the type of the _Attachment object.
     *
     * @return Attachments latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Attachments getAttachments()
                throws ComException {
        // A fresh collection wrapper is made each call. Iterating it does not reuse an earlier
        // call's wrapper.
        AttachmentCollection Attachments = new AttachmentCollection();

        invokeStandardVirtualMethod(
                12, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Attachments == null)
                            ? PTR_NULL
                            : new Pointer(Attachments)
                }
        );

        return Attachments;
    }

    /**
     * Returns or sets text indicating billing information for the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getBillingInformation()
                throws ComException {
        BStr BillingInformation = new BStr();

        // A property's getter and setter sit in adjacent slots, the read first. Here 13 reads and
        // 14 writes, and the same pairing holds for every property below.
        invokeStandardVirtualMethod(
                13, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (BillingInformation == null)
                            ? PTR_NULL
                            : new Pointer(BillingInformation)
                }
        );

        return BillingInformation;
    }

    /**
     * Returns or sets text indicating billing information for the item.
     *
     * @param BillingInformation BStr property transmitted by this method call
     */
    public void setBillingInformation(
            com.jniwrapper.win32.automation.types.BStr BillingInformation)
                throws ComException {

        // Input strings are passed as Const, so the callee reads them without writing back. A null
        // argument becomes a null pointer, not an empty string.
        invokeStandardVirtualMethod(
                14, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (BillingInformation == null)
                        ? PTR_NULL
                        : new Const(BillingInformation)
                }
        );
    }

    /**
     * Returns or sets a String representing the message body.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getBody()
                throws ComException {
        // The body text comes back in a new BStr on each call.
        BStr Body = new BStr();

        invokeStandardVirtualMethod(
                15, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Body == null)
                            ? PTR_NULL
                            : new Pointer(Body)
                }
        );

        return Body;
    }

    /**
     * Returns or sets a String representing the message body.
     *
     * @param Body BStr property transmitted by this method call
     */
    public void setBody(
            com.jniwrapper.win32.automation.types.BStr Body)
                throws ComException {

        invokeStandardVirtualMethod(
                16, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Body == null)
                        ? PTR_NULL
                        : new Const(Body)
                }
        );
    }

    /**
     * Returns or sets the categories assigned to the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getCategories()
                throws ComException {
        BStr Categories = new BStr();

        invokeStandardVirtualMethod(
                17, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Categories == null)
                            ? PTR_NULL
                            : new Pointer(Categories)
                }
        );

        return Categories;
    }

    /**
     * Returns or sets the categories assigned to the item.
     *
     * @param Categories BStr property transmitted by this method call
     */
    public void setCategories(
            com.jniwrapper.win32.automation.types.BStr Categories)
                throws ComException {

        invokeStandardVirtualMethod(
                18, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Categories == null)
                        ? PTR_NULL
                        : new Const(Categories)
                }
        );
    }

    /**
     * Returns or sets the names of the companies associated with the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getCompanies()
                throws ComException {
        BStr Companies = new BStr();

        invokeStandardVirtualMethod(
                19, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Companies == null)
                            ? PTR_NULL
                            : new Pointer(Companies)
                }
        );

        return Companies;
    }

    /**
     * Returns or sets the names of the companies associated with the item.
     *
     * @param Companies BStr property transmitted by this method call
     */
    public void setCompanies(
            com.jniwrapper.win32.automation.types.BStr Companies)
                throws ComException {

        invokeStandardVirtualMethod(
                20, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Companies == null)
                        ? PTR_NULL
                        : new Const(Companies)
                }
        );
    }

    /**
     * Returns a String representing the index to the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getConversationIndex()
                throws ComException {
        // This property is read-only here; the interface has no setter slot for it.
        BStr ConversationIndex = new BStr();

        invokeStandardVirtualMethod(
                21, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (ConversationIndex == null)
                            ? PTR_NULL
                            : new Pointer(ConversationIndex)
                }
        );

        return ConversationIndex;
    }

    /**
     * Returns a String representing the topic of the conversation.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getConversationTopic()
                throws ComException {
        // This property is read-only here; the next slot is CreationTime, not a setter.
        BStr ConversationTopic = new BStr();

        invokeStandardVirtualMethod(
                22, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (ConversationTopic == null)
                            ? PTR_NULL
                            : new Pointer(ConversationTopic)
                }
        );

        return ConversationTopic;
    }

    /**
     * Returns a Date object indicating the creation time of the item.
     *
     * @return Date latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.com.types.Date getCreationTime()
                throws ComException {
        // The creation time is read into a fresh COM Date.
        Date CreationTime = new Date();

        invokeStandardVirtualMethod(
                23, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (CreationTime == null)
                            ? PTR_NULL
                            : new Pointer(CreationTime)
                }
        );

        return CreationTime;
    }

    /**
     * Returns a String representing an unique identifier of the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getEntryID()
                throws ComException {
        // This property is read-only; slot 25 that follows belongs to FormDescription.
        BStr EntryID = new BStr();

        invokeStandardVirtualMethod(
                24, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (EntryID == null)
                            ? PTR_NULL
                            : new Pointer(EntryID)
                }
        );

        return EntryID;
    }

    /**
     * Returns a _FormDescription object that represents the form description for a message. _FormDescription is a read-only property and corresponds to an Inspector's _FormDescription object, which corresponds to the form used for the message class of the message. You must first use the _FormDescription object to query the form and then use the _FormDescription object to track or adjust the form's settings. For example, in the _FormDescription object, you could change the DisplayName property so that a custom form appears with a specific name (e.g., a custom form for use inside the Tasks folder is originally named Message, but you could change to Checklist; only the DisplayName property can be changed).
     *
     * @return FormDescription latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.FormDescription getFormDescription()
                throws ComException {
        FormDescriptionImpl FormDescription = new FormDescriptionImpl();

        invokeStandardVirtualMethod(
                25, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (FormDescription == null)
                            ? PTR_NULL
                            : new Pointer(FormDescription)
                }
        );

        return FormDescription;
    }

    /**
     * Returns the _Inspector object for an item. You can use any valid Inspector object methods to customize or access a form for an item. If the item is opened in Inline Response mode, the window will have already been activated. If the item isn't yet opened, you should use the Display method (which activates the window) before returning the Inspector object.
     *
     * @return GetInspector latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Inspector getGetInspector()
                throws ComException {
        // The inspector wrapper is filled by the callee. Calling this does not display the item.
        WindowDispatch GetInspector = new WindowDispatch();

        invokeStandardVirtualMethod(
                26, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (GetInspector == null)
                            ? PTR_NULL
                            : new Pointer(GetInspector)
                }
        );

        return GetInspector;
    }

    /**
     * Returns or sets the Microsoft Outlook implied importance level for the item.
     *
     * @return Importance latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Importance getImportance()
                throws ComException {
        Importance Importance = new Importance();

        invokeStandardVirtualMethod(
                27, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Importance == null)
                            ? PTR_NULL
                            : new Pointer(Importance)
                }
        );

        return Importance;
    }

    /**
     * Returns or sets the Microsoft Outlook implied importance level for the item.
     *
     * @param Importance OlImportance property transmitted by this method call
     */
    public void setImportance(
            com.evnorex.personal.outlook.api.Importance Importance)
                throws ComException {

        // Enum values go in by value, exactly as given. Unlike the BStr setters, null is not
        // replaced with PTR_NULL.
        invokeStandardVirtualMethod(
                28, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    Importance
                }
        );
    }

    /**
     * Returns a Date indicating the last modification time of the item.
     *
     * @return Date latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.com.types.Date getLastModificationTime()
                throws ComException {
        // The last modification time comes back in a fresh COM Date.
        Date LastModificationTime = new Date();

        invokeStandardVirtualMethod(
                29, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (LastModificationTime == null)
                            ? PTR_NULL
                            : new Pointer(LastModificationTime)
                }
        );

        return LastModificationTime;
    }

    /**
     * Returns an IUnknown object that represents an open MAPI object having that is either a MAPI session (in a _NameSpace object) or a MAPI entry (in a MAPIFolder or item object). You can use this method to directly access MAPI functions in the MAPI spooler DLLs that ship with Microsoft Outlook.
     *
     * @return MAPIOBJECT latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.com.IUnknown getMAPIOBJECT()
                throws ComException {
        // A plain IUnknown wrapper is used here, so no IDispatch support is assumed for the MAPI
        // object.
        IUnknownImpl MAPIOBJECT = new IUnknownImpl();

        invokeStandardVirtualMethod(
                30, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (MAPIOBJECT == null)
                            ? PTR_NULL
                            : new Pointer(MAPIOBJECT)
                }
        );

        return MAPIOBJECT;
    }

    /**
     * Returns or sets a String indicating message type. Can be any valid message class, such as IPM.Note or IPM.Task.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getMessageClass()
                throws ComException {
        BStr MessageClass = new BStr();

        invokeStandardVirtualMethod(
                31, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (MessageClass == null)
                            ? PTR_NULL
                            : new Pointer(MessageClass)
                }
        );

        return MessageClass;
    }

    /**
     * Returns or sets a String indicating message type. Can be any valid message class, such as IPM.Note or IPM.Task.
     *
     * @param MessageClass BStr property transmitted by this method call
     */
    public void setMessageClass(
            com.jniwrapper.win32.automation.types.BStr MessageClass)
                throws ComException {

        invokeStandardVirtualMethod(
                32, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (MessageClass == null)
                        ? PTR_NULL
                        : new Const(MessageClass)
                }
        );
    }

    /**
     * Returns or sets mileage information for the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getMileage()
                throws ComException {
        BStr Mileage = new BStr();

        invokeStandardVirtualMethod(
                33, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Mileage == null)
                            ? PTR_NULL
                            : new Pointer(Mileage)
                }
        );

        return Mileage;
    }

    /**
     * Returns or sets mileage information for the item.
     *
     * @param Mileage BStr property transmitted by this method call
     */
    public void setMileage(
            com.jniwrapper.win32.automation.types.BStr Mileage)
                throws ComException {

        invokeStandardVirtualMethod(
                34, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Mileage == null)
                        ? PTR_NULL
                        : new Const(Mileage)
                }
        );
    }

    /**
     * Returns or sets a Boolean value indicating whether an item ever expires. If True, the item never expires; if False, the Microsoft Outlook client checks the item's ExpiryTime property periodically and marks an item expired if necessary.
     *
     * @return VariantBool latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.VariantBool getNoAging()
                throws ComException {
        VariantBool NoAging = new VariantBool();

        invokeStandardVirtualMethod(
                35, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (NoAging == null)
                            ? PTR_NULL
                            : new Pointer(NoAging)
                }
        );

        return NoAging;
    }

    /**
     * Returns or sets a Boolean value indicating whether an item ever expires. If True, the item never expires; if False, the Microsoft Outlook client checks the item's ExpiryTime property periodically and marks an item expired if necessary.
     *
     * @param NoAging VariantBool property transmitted by this method call
     */
    public void setNoAging(
            com.jniwrapper.win32.automation.types.VariantBool NoAging)
                throws ComException {

        // The VariantBool is passed by value, as given, with no null substitution.
        invokeStandardVirtualMethod(
                36, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    NoAging
                }
        );
    }

    /**
     * Returns the Outlook Version in long integer. (Outlook internal version format)
     *
     * @return Int32 latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.Int32 getOutlookInternalVersion()
                throws ComException {
        // The version comes back as a signed 32-bit Int32, not a string. getOutlookVersion returns
        // the display form.
        Int32 OutlookInternalVersion = new Int32();

        invokeStandardVirtualMethod(
                37, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (OutlookInternalVersion == null)
                            ? PTR_NULL
                            : new Pointer(OutlookInternalVersion)
                }
        );

        return OutlookInternalVersion;
    }

    /**
     * Returns the version number of the Microsoft Outlook application. (Outlook display version format)
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getOutlookVersion()
                throws ComException {
        BStr OutlookVersion = new BStr();

        invokeStandardVirtualMethod(
                38, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (OutlookVersion == null)
                            ? PTR_NULL
                            : new Pointer(OutlookVersion)
                }
        );

        return OutlookVersion;
    }

    /**
     * Returns a Boolean value indicating whether an item has been saved since the last modification.
     *
     * @return VariantBool latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.VariantBool getSaved()
                throws ComException {
        // This property is read-only; slot 40 after it belongs to Sensitivity.
        VariantBool Saved = new VariantBool();

        invokeStandardVirtualMethod(
                39, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Saved == null)
                            ? PTR_NULL
                            : new Pointer(Saved)
                }
        );

        return Saved;
    }

    /**
     * Returns or sets the sensitivity of the item.
     *
     * @return Sensitivity latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Sensitivity getSensitivity()
                throws ComException {
        Sensitivity Sensitivity = new Sensitivity();

        invokeStandardVirtualMethod(
                40, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Sensitivity == null)
                            ? PTR_NULL
                            : new Pointer(Sensitivity)
                }
        );

        return Sensitivity;
    }

    /**
     * Returns or sets the sensitivity of the item.
     *
     * @param Sensitivity OlSensitivity property transmitted by this method call
     */
    public void setSensitivity(
            com.evnorex.personal.outlook.api.Sensitivity Sensitivity)
                throws ComException {

        invokeStandardVirtualMethod(
                41, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    Sensitivity
                }
        );
    }

    /**
     * Returns a Long value representing the size of the item (in bytes).
     *
     * @return Int32 latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.Int32 getSize()
                throws ComException {
        // The size comes back as a signed 32-bit Int32. The largest representable value is
        // 2147483647 bytes.
        Int32 Size = new Int32();

        invokeStandardVirtualMethod(
                42, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Size == null)
                            ? PTR_NULL
                            : new Pointer(Size)
                }
        );

        return Size;
    }

    /**
     * Returns or sets a String representing the subject of the item.
     *
     * @return BStr latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.BStr getSubject()
                throws ComException {
        BStr Subject = new BStr();

        invokeStandardVirtualMethod(
                43, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Subject == null)
                            ? PTR_NULL
                            : new Pointer(Subject)
                }
        );

        return Subject;
    }

    /**
     * Returns or sets a String representing the subject of the item.
     *
     * @param Subject BStr property transmitted by this method call
     */
    public void setSubject(
            com.jniwrapper.win32.automation.types.BStr Subject)
                throws ComException {

        invokeStandardVirtualMethod(
                44, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Subject == null)
                        ? PTR_NULL
                        : new Const(Subject)
                }
        );
    }

    /**
     * Returns or sets a Boolean value indicating whether an item has been opened.
     *
     * @return VariantBool latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.VariantBool getUnRead()
                throws ComException {
        VariantBool UnRead = new VariantBool();

        invokeStandardVirtualMethod(
                45, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (UnRead == null)
                            ? PTR_NULL
                            : new Pointer(UnRead)
                }
        );

        return UnRead;
    }

    /**
     * Returns or sets a Boolean value indicating whether an item has been opened.
     *
     * @param UnRead VariantBool property transmitted by this method call
     */
    public void setUnRead(
            com.jniwrapper.win32.automation.types.VariantBool UnRead)
                throws ComException {

        invokeStandardVirtualMethod(
                46, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    UnRead
                }
        );
    }

    /**
     * Returns the _UserProperties collection for the item. Providing a user property identifies a Custom formpage on an Item form.
     *
     * @return UserProperties latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.UserProperties getUserProperties()
                throws ComException {
        // A new collection wrapper is made on each call.
        UserPropertiesImpl UserProperties = new UserPropertiesImpl();

        invokeStandardVirtualMethod(
                47, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (UserProperties == null)
                            ? PTR_NULL
                            : new Pointer(UserProperties)
                }
        );

        return UserProperties;
    }

    /**
     * Closes an inspected Outlook item.
     *
     * @param SaveMode OlInspectorClose any parameter-convertible type containing the required value
     */
    public void close(
            com.evnorex.personal.outlook.api.SaveMode SaveMode)
                throws ComException {

        // SaveMode is passed by value as given, with no null substitution.
        invokeStandardVirtualMethod(
                48, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    SaveMode
                }
        );
    }

    /**
     * Copies the selected item and returns a reference to the new item.
     *
     * @return IDispatch latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.IDispatch copy()
                throws ComException {
        // The out slot receives the new item, not this one. It is typed only as IDispatch.
        IDispatchImpl Item = new IDispatchImpl();

        invokeStandardVirtualMethod(
                49, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Item == null)
                            ? PTR_NULL
                            : new Pointer(Item)
                }
        );

        return Item;
    }

    /**
     * Deletes the item.
     *
     */
    public void delete()
                throws ComException {

        // The method takes no arguments, so the parameter array is empty. Any failure surfaces as
        // ComException.
        invokeStandardVirtualMethod(
                50, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                }
        );
    }

    /**
     * Displays the item. If Microsoft Outlook has implicitly launched, public methods and properties on an Outlook object from another application will not be available other objects directly or indirectly related to the object whose Display method is being invoked are not available until the new window is displayed.
     *
     * @param Modal Variant property transmitted by this method call
     */
    public void display(
            com.jniwrapper.win32.automation.types.Variant Modal)
                throws ComException {

        // Modal is passed through as given, so the caller chooses between a modal flag and an
        // omitted argument.
        invokeStandardVirtualMethod(
                51, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    Modal
                }
        );
    }

    /**
     * Moves an item to another folder and returns a reference to the item once it has been moved.
     *
     * @param DestFldr MAPIFolder property transmitted by this method call
     * @return IDispatch latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.IDispatch move(
            com.evnorex.personal.outlook.api.Folder DestFldr)
                throws ComException {
        // The out slot receives the item after the move, typed only as IDispatch.
        IDispatchImpl Item = new IDispatchImpl();

        // The cast needs DestFldr's runtime class to also be a Parameter, or a ClassCastException
        // is thrown before the call. The destination folder goes in first as a read-only input and
        // the out slot for the moved item comes last.
        invokeStandardVirtualMethod(
                52, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (DestFldr == null)
                        ? PTR_NULL
                        : new Const((Parameter) DestFldr),
                    (Item == null)
                            ? PTR_NULL
                            : new Pointer(Item)
                }
        );

        return Item;
    }

    /**
     * Moves an item to another folder and returns a reference to the item once it has been moved.
     *
     * @param DestFldr MAPIFolder array (as _AnyArray) transmitted by this method call
     * @return IDispatch latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.IDispatch move(
            com.evnorex.personal.outlook.api.Folder[] DestFldr)
                throws ComException {
        return move(DestFldr[0]);
    }

    /**
     * Prints the item in the default style.
     *
     */
    public void printOut()
                throws ComException {

        // No arguments, so the parameter array is empty.
        invokeStandardVirtualMethod(
                53, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                }
        );
    }

    /**
     * Saves changes made to an item.
     *
     */
    public void save()
                throws ComException {

        // No arguments. Changes made through the setters are written by this call.
        invokeStandardVirtualMethod(
                54, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                }
        );
    }

    /**
     * Saves the item with a new name to a specific location. You can use this method to save messages from the Inbox folder of Microsoft Outlook to a file on disk.
     *
     * @param Path BStr property transmitted by this method call
     * @param Type Variant property transmitted by this method call
     */
    public void saveAs(
            com.jniwrapper.win32.automation.types.BStr Path,
            com.jniwrapper.win32.automation.types.Variant Type)
                throws ComException {

        // A null Path becomes a null pointer. Type is passed through as given, so the caller
        // supplies the Variant for an omitted or specific format.
        invokeStandardVirtualMethod(
                55, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Path == null)
                        ? PTR_NULL
                        : new Const(Path),
                    Type
                }
        );
    }

    /**
     * Returns the _TaskItem object associated with this task request update. The _TaskItem object may optionally be added to the task list.
     *
     * @param AddToTaskList VariantBool property transmitted by this method call
     * @return TaskItem latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.TaskItem getAssociatedTask(
            com.jniwrapper.win32.automation.types.VariantBool AddToTaskList)
                throws ComException {
        OutlookTaskItemImpl Item = new OutlookTaskItemImpl();

        // AddToTaskList goes in first by value and the out slot comes last, following the COM
        // convention that the return value is the final parameter.
        invokeStandardVirtualMethod(
                56, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    AddToTaskList,
                    (Item == null)
                            ? PTR_NULL
                            : new Pointer(Item)
                }
        );

        return Item;
    }

    /**
     * Returns the _Links collection for the current item. Read-only.
     *
     * @return Links latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Links getLinks()
                throws ComException {
        // This property is read-only, with no setter slot.
        LinksImpl Links = new LinksImpl();

        invokeStandardVirtualMethod(
                57, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Links == null)
                            ? PTR_NULL
                            : new Pointer(Links)
                }
        );

        return Links;
    }

    /**
     * Returns the download state of the item. Read-only.
     *
     * @return DownloadState latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.DownloadState getDownloadState()
                throws ComException {
        // This property is read-only; the next slot, 59, is a method, not a setter.
        DownloadState DownloadState = new DownloadState();

        invokeStandardVirtualMethod(
                58, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (DownloadState == null)
                            ? PTR_NULL
                            : new Pointer(DownloadState)
                }
        );

        return DownloadState;
    }

    /**
     * Displays a dialog box that enables the user to assign categories to or unassign categories from the specified item.
     *
     */
    public void showCategoriesDialog()
                throws ComException {

        // No arguments. The dialog is shown by Outlook, not by Java code.
        invokeStandardVirtualMethod(
                59, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                }
        );
    }

    /**
     * Returns the _ItemProperties collection for the current item. Read-only. _ItemProperties represents the properties displayed on the standard forms for _MailItem and _ContactItem objects; this property lets you access them either by name or index. To modify the Windows properties, use the UserProperties collection.
     *
     * @return ItemProperties latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.ItemProperties getItemProperties()
                throws ComException {
        // This property is read-only, with no setter slot.
        ItemPropertiesImpl ItemProperties = new ItemPropertiesImpl();

        invokeStandardVirtualMethod(
                60, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (ItemProperties == null)
                            ? PTR_NULL
                            : new Pointer(ItemProperties)
                }
        );

        return ItemProperties;
    }

    /**
     * Returns or sets the client's mark for download state of an item.
     *
     * @return MarkForDownload latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.MarkForDownload getMarkForDownload()
                throws ComException {
        MarkForDownload MarkForDownload = new MarkForDownload();

        invokeStandardVirtualMethod(
                61, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (MarkForDownload == null)
                            ? PTR_NULL
                            : new Pointer(MarkForDownload)
                }
        );

        return MarkForDownload;
    }

    /**
     * Returns or sets the client's mark for download state of an item.
     *
     * @param MarkForDownload OlRemoteStatus property transmitted by this method call
     */
    public void setMarkForDownload(
            com.evnorex.personal.outlook.api.MarkForDownload MarkForDownload)
                throws ComException {

        invokeStandardVirtualMethod(
                62, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    MarkForDownload
                }
        );
    }

    /**
     * Returns whether conflicts exist for the current item.
     *
     * @return VariantBool latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.VariantBool getIsConflict()
                throws ComException {
        // This property is read-only. The adjacent slot, 64, belongs to AutoResolvedWinner.
        VariantBool IsConflict = new VariantBool();

        invokeStandardVirtualMethod(
                63, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (IsConflict == null)
                            ? PTR_NULL
                            : new Pointer(IsConflict)
                }
        );

        return IsConflict;
    }

    /**
     * Returns whether the conflict was resolved automatically by picking the latest version of the item. A True value means the item on the server won. A False value means the local item won.
     *
     * @return VariantBool latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.jniwrapper.win32.automation.types.VariantBool getAutoResolvedWinner()
                throws ComException {
        // This property is read-only and is meaningful together with IsConflict.
        VariantBool AutoResolvedWinner = new VariantBool();

        invokeStandardVirtualMethod(
                64, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (AutoResolvedWinner == null)
                            ? PTR_NULL
                            : new Pointer(AutoResolvedWinner)
                }
        );

        return AutoResolvedWinner;
    }

    /**
     * Returns the Conflicts collection that contains all conflicts for an item.
     *
     * @return Conflicts latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.Conflicts getConflicts()
                throws ComException {
        // A new collection wrapper is made on each call.
        Borders Conflicts = new Borders();

        invokeStandardVirtualMethod(
                65, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (Conflicts == null)
                            ? PTR_NULL
                            : new Pointer(Conflicts)
                }
        );

        return Conflicts;
    }

    /**
     * Gets an _PropertyAccessor object that is used to get and set properties of an Outlook Object. Property names must be fully qualified.
     *
     * @return PropertyAccessor latic used by this wrapper
     * @throws ComException in case of any com-associated problems
     */
    public com.evnorex.personal.outlook.api.PropertyAccessor getPropertyAccessor()
                throws ComException {
        // The accessor wrapper is filled by the callee, and a new one is made per call.
        PropertyAccessorDispatch PropertyAccessor = new PropertyAccessorDispatch();

        invokeStandardVirtualMethod(
                66, // MethodOrdinal
                (byte) 2,
                new Parameter[] {
                    (PropertyAccessor == null)
                            ? PTR_NULL
                            : new Pointer(PropertyAccessor)
                }
        );

        return PropertyAccessor;
    }

    /**
     * Returns an IID object with the identifier of the
     * <code>_TaskRequestUpdateItem</code> COM interface.
     *
     * @return <code>IID</code> object with the interface identifier
     */
    public com.jniwrapper.win32.com.types.IID getIID()
    {
        // Every instance returns the same static IID, built once from INTERFACE_IDENTIFIER when
        // the class loads.
        return if_;
    }

    /**
     * Creates a clone of this object.
     *
     * @return created clone
     */
    public Object clone()
    {
        // This wraps the same underlying COM object in a second Java wrapper and does not create a
        // new COM object. ComException is not declared here, so it is unchecked and propagates as
        // is if the wrap fails.
        return new _TaskRequestUpdateItemImpl(this);
    }

    /**
     * Holds the interface identifier of the class.
     */
    public static final String INTERFACE_IDENTIFIER = "{00063037-0000-0000-C000-000000000046}";

    /**
     * An IID object holding the interface identifier of the class.
     */
    private static final IID if_ = IID.create(INTERFACE_IDENTIFIER);
}
