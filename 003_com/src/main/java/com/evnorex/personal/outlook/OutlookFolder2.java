package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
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
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Form;
import com.evnorex.personal.outlook.api.FormDescription2;
import com.evnorex.personal.outlook.api.Session;

/**
 * Wrapper whose methods call the interface by vtable position rather than by name. Positions 0 to
 * 6 belong to IUnknown (3 methods) and IDispatch (4 methods), so the first own method is slot 7.
 * Every later slot number depends on the methods before it. Inserting, removing or reordering a
 * method shifts all following calls onto the wrong native function, with no compile-time error.
 */
public class OutlookFolder2 extends IDispatchImpl implements FormDescription2 {

    // -------------------------------------------------------------------------------------------------
    // CLASS MEMBERS
    // -------------------------------------------------------------------------------------------------

    public static final String INTERFACE_IDENTIFIER = "{00063046-0000-0000-C000-000000000046}";

    /**
     * Parsed once when the class loads and shared by every instance; getIID returns this same
     * object each time. The GUID must name the interface whose layout the slot numbers below
     * follow. Pointing it at another interface would make every call land on unrelated methods.
     */
    private static final com.jniwrapper.win32.com.types.IID interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

    // -------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // -------------------------------------------------------------------------------------------------

    public OutlookFolder2() {
        // Leaves the wrapper unbound. This is the state in which a fresh wrapper is handed to a
        // call as the target of a Pointer, to be filled with the interface the call returns.
        super();
    }

    protected OutlookFolder2(IUnknownImpl origin) throws ComException {
        // Protected because clone is its only caller here. clone passes this instance as the
        // origin.
        super(origin);
    }

    public OutlookFolder2(IUnknown unknown) throws ComException {
        // Wraps an interface pointer obtained elsewhere. Binding can fail, hence the declared
        // ComException.
        super(unknown);
    }

    public OutlookFolder2(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // Creates a new COM object of the given class in the context dwClsContext selects.
        // Creation failure surfaces as ComException, not as a null or half-built wrapper.
        super(clsid, dwClsContext);
    }

    public OutlookFolder2(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // Same as the previous constructor, but also passes pUnkOuter as the controlling unknown
        // for COM aggregation.
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Returns a reference to the Application object.
     *
     * @return a com.evnorex.personal.outlook.api.Application object that represents a reference to the application for which the object is defined.
     *         <p>The COM declaration of the method "getApplication" follows:
     *         <blockquote><pre>
     *         HRESULT getApplication(
     *         com.evnorex.personal.outlook.api.Application* Application        [OUT] // a com.evnorex.personal.outlook.api.Application object that represents a reference to the application for which the object is defined.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Application getApplication() throws ComException {
        // The result is created before the call and passed by Pointer so the call can write into
        // it. Callers see only Application, though the runtime type is OutlookApplication.
        OutlookApplication par0 = new OutlookApplication();
        // Slot 7, the first one after IUnknown and IDispatch. The (byte) 2 argument is identical
        // in every call in these wrappers; only the slot and the arguments vary.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        // Reached only when the call did not throw. A failing call propagates ComException, and
        // the result object is never handed out.
        return par0;
    }

    /**
     * Returns OlObjectClass value. Read-only.
     *
     * @return a com.evnorex.personal.outlook.api.ClassProperty object that represents the class of the object.
     *         <p>The COM declaration of the method "getObjectClass" follows:
     *         <blockquote><pre>
     *         HRESULT getObjectClass(
     *         com.evnorex.personal.outlook.api.ClassProperty* ObjectClass        [OUT] // a com.evnorex.personal.outlook.api.ClassProperty object that represents the class of the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public ClassProperty getObjectClass() throws ComException {
        // ClassProperty receives the object-class value written by the call at slot 8.
        ClassProperty par0 = new ClassProperty();
        // Slot 8 holds the read-only class property, so the interface has no setter slot next to
        // it.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns a reference to the NameSpace object for the current session. Read-only.
     *
     * @return a com.evnorex.personal.outlook.api.Session object that represents the session.
     *         <p>The COM declaration of the method "getSession" follows:
     *         <blockquote><pre>
     *         HRESULT getSession(
     *         com.evnorex.personal.outlook.api.Session* Session        [OUT] // a com.evnorex.personal.outlook.api.Session object that represents the session.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public Session getSession() throws ComException {
        // SessionObject is returned under the Session type. The call at slot 9 writes into it
        // through the Pointer.
        SessionObject par0 = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns the parent of the specified object. Read-only.
     *
     * @return a com.jniwrapper.win32.automation.IDispatch object that represents the parent object.
     *         <p>The COM declaration of the method "getParent" follows:
     *         <blockquote><pre>
     *         HRESULT getParent(
     *         com.jniwrapper.win32.automation.IDispatch** Parent        [OUT] // a com.jniwrapper.win32.automation.IDispatch object that represents the parent object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public IDispatch getParent() throws ComException {
        // The parent comes back as a plain IDispatchImpl with no more specific wrapper. A caller
        // needing a particular interface has to wrap it further.
        IDispatchImpl par0 = new IDispatchImpl();
        // Slot 10 is the last of the four common getters (Application, Class, Session, Parent)
        // that also open the other wrappers in this package.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Assigns or retrieves a category for the object. Read/write.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the categories for the object.
     *         <p>The COM declaration of the method "getCategory" follows:
     *         <blockquote><pre>
     *         HRESULT getCategory(
     *         BSTR* Category        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the categories for the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getCategory() throws ComException {
        // In this interface each read/write property takes two adjacent slots, getter first.
        // Category reads at slot 11 and writes at 12.
        BStr par0 = new BStr();
        // The call fills this BStr through the Pointer, so the returned object holds whatever
        // string the COM side wrote.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Assigns or retrieves a category for the object. Read/write.
     *
     * @param Category The categories for the object.
     *                 <p/>
     *                 <p>The COM declaration of the method "setCategory" follows:
     *                 <blockquote><pre>
     *                 void setCategory(
     *                 BSTR Category        [IN] // The categories for the object.
     *                 );
     *                 </pre></blockquote>
     *                 <p/>
     *                 See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setCategory(BStr Category) throws ComException {
        // A null Category is not rejected. It is sent as a null pointer. A non-null value is
        // wrapped in Const and passed as an [IN] argument.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Category == null ? PTR_NULL : new Const(Category),
        });
    }

    /**
     * Assigns or retrieves a sub category for the object. Read/write.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the sub categories for the object.
     *         <p>The COM declaration of the method "getCategorySub" follows:
     *         <blockquote><pre>
     *         HRESULT getCategorySub(
     *         BSTR* CategorySub        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the sub categories for the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getCategorySub() throws ComException {
        BStr par0 = new BStr();
        // Slot 13 reads CategorySub, and the matching setter is slot 14.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Assigns or retrieves a sub category for the object. Read/write.
     *
     * @param CategorySub The sub categories for the object.
     *                    <p/>
     *                    <p>The COM declaration of the method "setCategorySub" follows:
     *                    <blockquote><pre>
     *                    void setCategorySub(
     *                    BSTR CategorySub        [IN] // The sub categories for the object.
     *                    );
     *                    </pre></blockquote>
     *                    <p/>
     *                    See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setCategorySub(BStr CategorySub) throws ComException {
        // Same null rule as setCategory: null goes out as a null pointer, anything else as a Const
        // input.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
            CategorySub == null ? PTR_NULL : new Const(CategorySub),
        });
    }

    /**
     * Returns or sets a String associated with the Form object.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents any comments associated with the object.
     *         <p>The COM declaration of the method "getComment" follows:
     *         <blockquote><pre>
     *         HRESULT getComment(
     *         BSTR* Comment        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents any comments associated with the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getComment() throws ComException {
        BStr par0 = new BStr();
        // Slot 15 reads Comment, and slot 16 writes it.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets a String associated with the Form object.
     *
     * @param Comment Any comments associated with the object.
     *                <p/>
     *                <p>The COM declaration of the method "setComment" follows:
     *                <blockquote><pre>
     *                void setComment(
     *                BSTR Comment        [IN] // Any comments associated with the object.
     *                );
     *                </pre></blockquote>
     *                <p/>
     *                See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setComment(BStr Comment) throws ComException {
        // A null Comment is sent as a null pointer rather than raising an error on the Java side.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            Comment == null ? PTR_NULL : new Const(Comment),
        });
    }

    /**
     * Returns or sets the name of the first contact (if any) associated with the Form object as
     * defined by the Contacts folder.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the name of the first contact (if any) defined by the Contacts folder that is associated with the object.
     *         <p>The COM declaration of the method "getContactName" follows:
     *         <blockquote><pre>
     *         HRESULT getContactName(
     *         BSTR* ContactName        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the name of the first contact (if any) defined by the Contacts folder that is associated with the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getContactName() throws ComException {
        BStr par0 = new BStr();
        // Slot 17 reads ContactName, and slot 18 writes it.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the name of the first contact (if any) associated with the Form object as
     * defined by the Contacts folder.
     *
     * @param ContactName The name of the first contact (if any) defined by the Contacts folder that is associated with the object.
     *                    <p/>
     *                    <p>The COM declaration of the method "setContactName" follows:
     *                    <blockquote><pre>
     *                    void setContactName(
     *                    BSTR ContactName        [IN] // The name of the first contact (if any) defined by the Contacts folder that is associated with the object.
     *                    );
     *                    </pre></blockquote>
     *                    <p/>
     *                    See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setContactName(BStr ContactName) throws ComException {
        // A null ContactName is sent as a null pointer, and a non-null one goes in wrapped in
        // Const.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            ContactName == null ? PTR_NULL : new Const(ContactName),
        });
    }

    /**
     * Returns or sets the name displayed in the title bar.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the name that will be displayed in the form's title bar.
     *         <p>The COM declaration of the method "getDisplayName" follows:
     *         <blockquote><pre>
     *         HRESULT getDisplayName(
     *         BSTR* DisplayName        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the name that will be displayed in the form's title bar.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getDisplayName() throws ComException {
        BStr par0 = new BStr();
        // Slot 19 reads DisplayName, and slot 20 writes it.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the name displayed in the title bar.
     *
     * @param DisplayName The name of the form that will be displayed in the form's title bar.
     *                    <p/>
     *                    <p>The COM declaration of the method "setDisplayName" follows:
     *                    <blockquote><pre>
     *                    void setDisplayName(
     *                    BSTR DisplayName        [IN] // The name of the form that will be displayed in the form's title bar.
     *                    );
     *                    </pre></blockquote>
     *                    <p/>
     *                    See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setDisplayName(BStr DisplayName) throws ComException {
        // A null DisplayName is sent as a null pointer.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            DisplayName == null ? PTR_NULL : new Const(DisplayName),
        });
    }

    /**
     * Whether the form should be hidden from the user when it is first published.
     *
     * @return a com.jniwrapper.win32.automation.types.VariantBool object that represents the form's hidden status.
     *         <p>The COM declaration of the method "getHidden" follows:
     *         <blockquote><pre>
     *         HRESULT getHidden(
     *         com.jniwrapper.win32.automation.types.VariantBool* Hidden        [OUT] // a com.jniwrapper.win32.automation.types.VariantBool object that represents the form's hidden status.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public VariantBool getHidden() throws ComException {
        // A VariantBool is filled through the Pointer in the same way as the BStr results. Slot 21
        // reads Hidden, and slot 22 writes it.
        VariantBool par0 = new VariantBool();
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Whether the form should be hidden from the user when it is first published.
     *
     * @param Hidden Indicates whether the form is hidden.
     *               <p/>
     *               <p>The COM declaration of the method "setHidden" follows:
     *               <blockquote><pre>
     *               void setHidden(
     *               com.jniwrapper.win32.automation.types.VariantBool Hidden        [IN] // Indicates whether the form is hidden.
     *               );
     *               </pre></blockquote>
     *               <p/>
     *               See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setHidden(VariantBool Hidden) throws ComException {
        // Unlike the BStr setters there is no null branch and no Const wrapper here. The
        // VariantBool goes into the argument array as it is.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
            Hidden,
        });
    }

    /**
     * Returns or sets the Icon associated with the object.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the icon associated with the object.
     *         <p>The COM declaration of the method "getIcon" follows:
     *         <blockquote><pre>
     *         HRESULT getIcon(
     *         BSTR* Icon        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the icon associated with the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getIcon() throws ComException {
        BStr par0 = new BStr();
        // Slot 23 reads Icon, and slot 24 writes it.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the Icon associated with the object.
     *
     * @param Icon The icon associated with the object.
     *             <p/>
     *             <p>The COM declaration of the method "setIcon" follows:
     *             <blockquote><pre>
     *             void setIcon(
     *             BSTR Icon        [IN] // The icon associated with the object.
     *             );
     *             </pre></blockquote>
     *             <p/>
     *             See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setIcon(BStr Icon) throws ComException {
        // A null Icon is sent as a null pointer.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            Icon == null ? PTR_NULL : new Const(Icon),
        });
    }

    /**
     * Determines whether code in the form can run.
     *
     * @return a com.jniwrapper.win32.automation.types.VariantBool object that represents the lock status for code.
     *         <p>The COM declaration of the method "getLocked" follows:
     *         <blockquote><pre>
     *         HRESULT getLocked(
     *         com.jniwrapper.win32.automation.types.VariantBool* Locked        [OUT] // a com.jniwrapper.win32.automation.types.VariantBool object that represents the lock status for code.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public VariantBool getLocked() throws ComException {
        VariantBool par0 = new VariantBool();
        // Slot 25 reads Locked, and slot 26 writes it.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Determines whether code in the form can run.
     *
     * @param Locked true if the form is locked, thereby disabling code.
     *               <p/>
     *               <p>The COM declaration of the method "setLocked" follows:
     *               <blockquote><pre>
     *               void setLocked(
     *               com.jniwrapper.win32.automation.types.VariantBool Locked        [IN] // true if the form is locked, thereby disabling code.
     *               );
     *               </pre></blockquote>
     *               <p/>
     *               See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setLocked(VariantBool Locked) throws ComException {
        // Locked is passed as it is, with no null branch, like the other VariantBool setters.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            Locked,
        });
    }

    /**
     * Retrieves the type of form associated with the object in the form of a message class.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the message class associated with the object.
     *         <p>The COM declaration of the method "getMessageClass" follows:
     *         <blockquote><pre>
     *         HRESULT getMessageClass(
     *         BSTR* MessageClass        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the message class associated with the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getMessageClass() throws ComException {
        BStr par0 = new BStr();
        // Slot 27. The next slot, 28, is getMiniIcon, so MessageClass has no setter in this
        // interface. A setter added here would have no slot to call.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the mini-icon associated with the object.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the mini-icon associated with the object.
     *         <p>The COM declaration of the method "getMiniIcon" follows:
     *         <blockquote><pre>
     *         HRESULT getMiniIcon(
     *         BSTR* MiniIcon        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the mini-icon associated with the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getMiniIcon() throws ComException {
        BStr par0 = new BStr();
        // Slot 28 reads MiniIcon, and slot 29 writes it.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the mini-icon associated with the object.
     *
     * @param MiniIcon The mini-icon associated with the object.
     *                 <p/>
     *                 <p>The COM declaration of the method "setMiniIcon" follows:
     *                 <blockquote><pre>
     *                 void setMiniIcon(
     *                 BSTR MiniIcon        [IN] // The mini-icon associated with the object.
     *                 );
     *                 </pre></blockquote>
     *                 <p/>
     *                 See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setMiniIcon(BStr MiniIcon) throws ComException {
        // A null MiniIcon is sent as a null pointer.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            MiniIcon == null ? PTR_NULL : new Const(MiniIcon),
        });
    }

    /**
     * Assigns or retrieves the name of a form in an organizational folder.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the name of the form.
     *         <p>The COM declaration of the method "getName" follows:
     *         <blockquote><pre>
     *         HRESULT getName(
     *         BSTR* Name        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the name of the form.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getName() throws ComException {
        BStr par0 = new BStr();
        // Slot 30 reads Name, and slot 31 writes it.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Assigns or retrieves the name of a form in an organizational folder.
     *
     * @param Name The name of the form.
     *             <p/>
     *             <p>The COM declaration of the method "setName" follows:
     *             <blockquote><pre>
     *             void setName(
     *             BSTR Name        [IN] // The name of the form.
     *             );
     *             </pre></blockquote>
     *             <p/>
     *             See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setName(BStr Name) throws ComException {
        // A null Name is sent as a null pointer, and a non-null one goes in wrapped in Const.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{
            Name == null ? PTR_NULL : new Const(Name),
        });
    }

    /**
     * Assigns or retrieves a number for the object. Read/write.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the number of the form.
     *         <p>The COM declaration of the method "getNumber" follows:
     *         <blockquote><pre>
     *         HRESULT getNumber(
     *         BSTR* number        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the number of the form.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getNumber() throws ComException {
        BStr par0 = new BStr();
        // Number is carried as a BStr, not a numeric type. Slot 32 reads it, and slot 33 writes
        // it.
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Assigns or retrieves a number for the object. Read/write.
     *
     * @param number The number of the form.
     *               <p/>
     *               <p>The COM declaration of the method "setNumber" follows:
     *               <blockquote><pre>
     *               void setNumber(
     *               BSTR number        [IN] // The number of the form.
     *               );
     *               </pre></blockquote>
     *               <p/>
     *               See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setNumber(BStr number) throws ComException {
        // A null number is sent as a null pointer.
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{
            number == null ? PTR_NULL : new Const(number),
        });
    }

    /**
     * Marks a form as One Off.
     *
     * @return a com.jniwrapper.win32.automation.types.VariantBool object that represents whether the form is a One Off.
     *         <p>The COM declaration of the method "getOneOff" follows:
     *         <blockquote><pre>
     *         HRESULT getOneOff(
     *         com.jniwrapper.win32.automation.types.VariantBool* OneOff        [OUT] // a com.jniwrapper.win32.automation.types.VariantBool object that represents whether the form is a One Off.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public VariantBool getOneOff() throws ComException {
        VariantBool par0 = new VariantBool();
        // Slot 34 reads OneOff, and slot 35 writes it.
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Marks a form as One Off.
     *
     * @param OneOff Indicates whether the form is a One Off.
     *               <p/>
     *               <p>The COM declaration of the method "setOneOff" follows:
     *               <blockquote><pre>
     *               void setOneOff(
     *               com.jniwrapper.win32.automation.types.VariantBool OneOff        [IN] // Indicates whether the form is a One Off.
     *               );
     *               </pre></blockquote>
     *               <p/>
     *               See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setOneOff(VariantBool OneOff) throws ComException {
        // OneOff goes into the argument array as it is, with no null branch.
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{
            OneOff,
        });
    }

    /**
     * Sets or returns a String that specifies the password assigned to the form.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the password.
     *         <p>The COM declaration of the method "getPassword" follows:
     *         <blockquote><pre>
     *         HRESULT getPassword(
     *         BSTR* Password        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the password.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getPassword() throws ComException {
        BStr par0 = new BStr();
        // Slot 36 reads Password, and slot 37 writes it. The value is returned as a BStr like the
        // other string properties.
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Sets or returns a String that specifies the password assigned to the form.
     *
     * @param Password The password
     *                 <p/>
     *                 <p>The COM declaration of the method "setPassword" follows:
     *                 <blockquote><pre>
     *                 void setPassword(
     *                 BSTR Password        [IN] // The password
     *                 );
     *                 </pre></blockquote>
     *                 <p/>
     *                 See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setPassword(BStr Password) throws ComException {
        // A null Password is sent as a null pointer.
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{
            Password == null ? PTR_NULL : new Const(Password),
        });
    }

    /**
     * Returns the code in the form. Read-only.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the code associated with the form.
     *         <p>The COM declaration of the method "getScriptText" follows:
     *         <blockquote><pre>
     *         HRESULT getScriptText(
     *         BSTR* ScriptText        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the code associated with the form.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getScriptText() throws ComException {
        BStr par0 = new BStr();
        // Slot 38. getTemplate follows directly at slot 39, so ScriptText is read-only in this
        // interface.
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the Form definition or template used to create the object.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the name of any template used to create the object.
     *         <p>The COM declaration of the method "getTemplate" follows:
     *         <blockquote><pre>
     *         HRESULT getTemplate(
     *         BSTR* Template        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the name of any template used to create the object.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getTemplate() throws ComException {
        BStr par0 = new BStr();
        // Slot 39 reads Template, and slot 40 writes it.
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets the Form definition or template used to create the object.
     *
     * @param Template Any template used to create the object.
     *                 <p/>
     *                 <p>The COM declaration of the method "setTemplate" follows:
     *                 <blockquote><pre>
     *                 void setTemplate(
     *                 BSTR Template        [IN] // Any template used to create the object.
     *                 );
     *                 </pre></blockquote>
     *                 <p/>
     *                 See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setTemplate(BStr Template) throws ComException {
        // A null Template is sent as a null pointer.
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{
            Template == null ? PTR_NULL : new Const(Template),
        });
    }

    /**
     * Whether Microsoft Outlook uses Microsoft Word as the e-mail editor.
     *
     * @return a com.jniwrapper.win32.automation.types.VariantBool object that represents the value true if Word is used as the e-mail editor.
     *         <p>The COM declaration of the method "getUseWordMail" follows:
     *         <blockquote><pre>
     *         HRESULT getUseWordMail(
     *         com.jniwrapper.win32.automation.types.VariantBool* UseWordMail        [OUT] // a com.jniwrapper.win32.automation.types.VariantBool object that represents the value true if Word is used as the e-mail editor.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public VariantBool getUseWordMail() throws ComException {
        VariantBool par0 = new VariantBool();
        // Slot 41 reads UseWordMail, and slot 42 writes it.
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Whether Microsoft Outlook uses Microsoft Word as the e-mail editor.
     *
     * @param UseWordMail Indicates whether Word is the e-mail editor.
     *                    <p/>
     *                    <p>The COM declaration of the method "setUseWordMail" follows:
     *                    <blockquote><pre>
     *                    void setUseWordMail(
     *                    com.jniwrapper.win32.automation.types.VariantBool UseWordMail        [IN] // Indicates whether Word is the e-mail editor.
     *                    );
     *                    </pre></blockquote>
     *                    <p/>
     *                    See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setUseWordMail(VariantBool UseWordMail) throws ComException {
        // UseWordMail is passed as it is, with no null branch.
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{
            UseWordMail,
        });
    }

    /**
     * Returns or sets a String value associated with the Form item.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the version string.
     *         <p>The COM declaration of the method "getVersion" follows:
     *         <blockquote><pre>
     *         HRESULT getVersion(
     *         BSTR* Version        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the version string.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getVersion() throws ComException {
        BStr par0 = new BStr();
        // Slot 43 reads Version, and slot 44 writes it.
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns or sets a String value associated with the Form item.
     *
     * @param Version The version string.
     *                <p/>
     *                <p>The COM declaration of the method "setVersion" follows:
     *                <blockquote><pre>
     *                void setVersion(
     *                BSTR Version        [IN] // The version string.
     *                );
     *                </pre></blockquote>
     *                <p/>
     *                See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setVersion(BStr Version) throws ComException {
        // A null Version is sent as a null pointer.
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{
            Version == null ? PTR_NULL : new Const(Version),
        });
    }

    /**
     * Copies a publishing Form.
     *
     * @param form   A publishing Form object.
     * @param Folder Creates an alias of the folder or describes the folder to open with the object.
     *               <p/>
     *               <p>The COM declaration of the method "copyTo" follows:
     *               <blockquote><pre>
     *               void copyTo(
     *               com.evnorex.personal.outlook.api.Form form,        [IN] // A publishing Form object.
     *               VARIANT Folder        [IN] // Creates an alias of the folder or describes the folder to open with the object.
     *               );
     *               </pre></blockquote>
     *               <p/>
     *               See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void copyTo(Form form, Variant Folder) throws ComException {
        // Both inputs go in declared order, form first and then Folder as a VARIANT. Neither has a
        // null branch. Slot 45 is the highest slot this wrapper uses.
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{
            form,
            Folder,
        });
    }

    public IID getIID() {
        // Returns the shared static IID, not a new instance per call.
        return interfaceId;
    }

    /**
     * @see com.jniwrapper.Parameter#clone()
     */
    public Object clone() {
        // Builds the copy through the protected IUnknownImpl constructor, so clone yields an
        // OutlookFolder2 rather than a base-class wrapper.
        return new OutlookFolder2(this);
    }
}
