package com.evnorex.personal.outlook;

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
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.SaveOption;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.View4;
import com.evnorex.personal.outlook.api.ViewType;

/**
 * View wrapper with the same slot scheme. Slots 7 to 10 are the common getters and slots 11 to 15
 * the actions activate, saveAs, save, print and refresh. Properties start at 16. Any change in
 * method order shifts every later call.
 */
public class OutlookView2 extends IDispatchImpl implements View4 {

    // -------------------------------------------------------------------------------------------------
    // CLASS MEMBERS
    // -------------------------------------------------------------------------------------------------

    public static final String INTERFACE_IDENTIFIER = "{00063095-0000-0000-C000-000000000046}";

    /**
     * Created once and shared by all instances. It must name the interface the slot layout below
     * belongs to.
     */
    private static final com.jniwrapper.win32.com.types.IID interfaceId = com.jniwrapper.win32.com.types.IID.create(INTERFACE_IDENTIFIER);

    // -------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // -------------------------------------------------------------------------------------------------

    public OutlookView2() {
        // Leaves the wrapper unbound. saveAs relies on this to create the target it passes by
        // Pointer.
        super();
    }

    protected OutlookView2(IUnknownImpl origin) throws ComException {
        // Protected because clone is its only caller here.
        super(origin);
    }

    public OutlookView2(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public OutlookView2(com.jniwrapper.win32.com.types.CLSID clsid, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // Creates a new COM object of the given class. Failure comes back as ComException.
        super(clsid, dwClsContext);
    }

    public OutlookView2(com.jniwrapper.win32.com.types.CLSID clsid, com.jniwrapper.win32.com.impl.IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws com.jniwrapper.win32.com.ComException {
        // Passes pUnkOuter on for COM aggregation.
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
        // OutlookApplication is the concrete type behind the Application result. It is filled at
        // slot 7.
        OutlookApplication par0 = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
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
        // ClassProperty receives the value written at slot 8.
        ClassProperty par0 = new ClassProperty();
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
        // SessionObject is returned as Session and filled at slot 9.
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
        // The parent comes back as a generic IDispatchImpl and may need further wrapping by the
        // caller.
        IDispatchImpl par0 = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Activate a View somewhere on a publishing Form.
     * <p/>
     * <p>The COM declaration of the method "activate" follows:
     * <blockquote><pre>
     * void activate(
     * );
     * </pre></blockquote>
     * <p/>
     * See MSDN documentation for details on this method.
     *
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void activate() throws ComException {
        // The argument array is empty because the method takes none. The call still goes through
        // slot 11 and can throw ComException.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
        });
    }

    /**
     * Saves the View with a new name.
     *
     * @param Name       The name of the View.
     * @param saveOption A com.evnorex.personal.outlook.api.SaveOption constant that filters the folders on which the views are saved.
     * @return a View object that represents the View spawned by the existing View.
     *         <p>The COM declaration of the method "saveAs" follows:
     *         <blockquote><pre>
     *         HRESULT saveAs(
     *         BSTR Name,        [IN] // The name of the View.
     *         com.evnorex.personal.outlook.api.SaveOption saveOption,        [IN] // A com.evnorex.personal.outlook.api.SaveOption constant that filters the folders on which the views are saved.
     *         com.evnorex.personal.outlook.api.View4** View        [OUT] // a View object that represents the View spawned by the existing View.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public View4 saveAs(BStr Name, SaveOption saveOption) throws ComException {
        // A fresh unbound OutlookView2 receives the new view. The returned object is therefore
        // always a different Java object from this one.
        OutlookView2 par2 = new OutlookView2();
        // Arguments follow the declared order: Name, saveOption, then the result Pointer. A null
        // Name is sent as a null pointer. saveOption goes in as it is.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{
            Name == null ? PTR_NULL : new Const(Name),
            saveOption,
            par2 == null ? PTR_NULL : new Pointer(par2),
        });
        return par2;
    }

    /**
     * Saves a View.
     * <p/>
     * <p>The COM declaration of the method "save" follows:
     * <blockquote><pre>
     * void save(
     * );
     * </pre></blockquote>
     * <p/>
     * See MSDN documentation for details on this method.
     *
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void save() throws ComException {
        // Slot 13 takes no arguments.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
        });
    }

    /**
     * Prints the View.
     * <p/>
     * <p>The COM declaration of the method "print" follows:
     * <blockquote><pre>
     * void print(
     * );
     * </pre></blockquote>
     * <p/>
     * See MSDN documentation for details on this method.
     *
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void print() throws ComException {
        // Slot 14 takes no arguments.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{
        });
    }

    /**
     * Refreshes the current View window.
     * <p/>
     * <p>The COM declaration of the method "refresh" follows:
     * <blockquote><pre>
     * void refresh(
     * );
     * </pre></blockquote>
     * <p/>
     * See MSDN documentation for details on this method.
     *
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void refresh() throws ComException {
        // Slot 15 is the last action. Property slots begin at 16.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
        });
    }

    /**
     * Retrieves or sets the language used for the display. Read/write
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the languages.
     *         <p>The COM declaration of the method "getLanguage" follows:
     *         <blockquote><pre>
     *         HRESULT getLanguage(
     *         BSTR* Language        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the languages.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getLanguage() throws ComException {
        BStr par0 = new BStr();
        // Slot 16 reads Language, and slot 17 writes it.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Retrieves or sets the language used for the display. Read/write
     *
     * @param Language The languages.
     *                 <p/>
     *                 <p>The COM declaration of the method "setLanguage" follows:
     *                 <blockquote><pre>
     *                 void setLanguage(
     *                 BSTR Language        [IN] // The languages.
     *                 );
     *                 </pre></blockquote>
     *                 <p/>
     *                 See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setLanguage(BStr Language) throws ComException {
        // A null Language is sent as a null pointer, and a non-null one goes in wrapped in Const.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
            Language == null ? PTR_NULL : new Const(Language),
        });
    }

    /**
     * A Boolean value. If True, this view is viewed specifically for the folder to which it is
     * applied. Any changes to the view by the user, such as filters or sorting, are applied to all
     * public views and persist beyond the current session.
     *
     * @return a com.jniwrapper.win32.automation.types.VariantBool object that represents the folder LockUserChanges setting.
     *         <p>The COM declaration of the method "getLockUserChanges" follows:
     *         <blockquote><pre>
     *         HRESULT getLockUserChanges(
     *         com.jniwrapper.win32.automation.types.VariantBool* LockUserChanges        [OUT] // a com.jniwrapper.win32.automation.types.VariantBool object that represents the folder LockUserChanges setting.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public VariantBool getLockUserChanges() throws ComException {
        VariantBool par0 = new VariantBool();
        // Slot 18 reads LockUserChanges, and slot 19 writes it.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * A Boolean value. If True, this view is viewed specifically for the folder to which it is
     * applied. Any changes to the view by the user, such as filters or sorting, are applied to all
     * public views and persist beyond the current session.
     *
     * @param LockUserChanges Indicates whether you need to save the changes you made to a view.
     *                        <p/>
     *                        <p>The COM declaration of the method "setLockUserChanges" follows:
     *                        <blockquote><pre>
     *                        void setLockUserChanges(
     *                        com.jniwrapper.win32.automation.types.VariantBool LockUserChanges        [IN] // Indicates whether you need to save the changes you made to a view.
     *                        );
     *                        </pre></blockquote>
     *                        <p/>
     *                        See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setLockUserChanges(VariantBool LockUserChanges) throws ComException {
        // The VariantBool goes into the argument array as it is, with no null branch.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
            LockUserChanges,
        });
    }

    /**
     * Retrieves or sets the name of View in an organizational folder.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the name of the view.
     *         <p>The COM declaration of the method "getName" follows:
     *         <blockquote><pre>
     *         HRESULT getName(
     *         BSTR* Name        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the name of the view.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getName() throws ComException {
        BStr par0 = new BStr();
        // Slot 20 reads Name, and slot 21 writes it.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Retrieves or sets the name of View in an organizational folder.
     *
     * @param Name The name of the view.
     *             <p/>
     *             <p>The COM declaration of the method "setName" follows:
     *             <blockquote><pre>
     *             void setName(
     *             BSTR Name        [IN] // The name of the view.
     *             );
     *             </pre></blockquote>
     *             <p/>
     *             See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setName(BStr Name) throws ComException {
        // A null Name is sent as a null pointer.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{
            Name == null ? PTR_NULL : new Const(Name),
        });
    }

    /**
     * Retrieves the save option of the view. Read-only.
     *
     * @return a com.evnorex.personal.outlook.api.SaveOption object that represents the save option.
     *         <p>The COM declaration of the method "getSaveOption" follows:
     *         <blockquote><pre>
     *         HRESULT getSaveOption(
     *         com.evnorex.personal.outlook.api.SaveOption* saveOption        [OUT] // a com.evnorex.personal.outlook.api.SaveOption object that represents the save option.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public SaveOption getSaveOption() throws ComException {
        SaveOption par0 = new SaveOption();
        // Slots 22, 23 and 24 are three getters with no setters between them. SaveOption, Standard
        // and ViewType are read-only in this interface.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Determines whether the view is a standard view or a custom view. Read-only.
     *
     * @return a com.jniwrapper.win32.automation.types.VariantBool object that represents the standard view status.
     *         <p>The COM declaration of the method "getStandard" follows:
     *         <blockquote><pre>
     *         HRESULT getStandard(
     *         com.jniwrapper.win32.automation.types.VariantBool* Standard        [OUT] // a com.jniwrapper.win32.automation.types.VariantBool object that represents the standard view status.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public VariantBool getStandard() throws ComException {
        VariantBool par0 = new VariantBool();
        // VariantBool filled through the Pointer at slot 23.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Returns the view type as a com.evnorex.personal.outlook.api.ViewType constant. Read-only.
     *
     * @return a com.evnorex.personal.outlook.api.ViewType object that represents the view type.
     *         <p>The COM declaration of the method "getViewType" follows:
     *         <blockquote><pre>
     *         HRESULT getViewType(
     *         com.evnorex.personal.outlook.api.ViewType* viewType        [OUT] // a com.evnorex.personal.outlook.api.ViewType object that represents the view type.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public ViewType getViewType() throws ComException {
        ViewType par0 = new ViewType();
        // ViewType is filled through the Pointer at slot 24.
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Retrieves or sets the XML representation of the entire view. Read/Write.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents the XML description of the view.
     *         <p>The COM declaration of the method "getXML" follows:
     *         <blockquote><pre>
     *         HRESULT getXML(
     *         BSTR* XML        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents the XML description of the view.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getXML() throws ComException {
        BStr par0 = new BStr();
        // Slot 25 reads XML, and slot 26 writes it.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Retrieves or sets the XML representation of the entire view. Read/Write.
     *
     * @param XML The XML description of the view.
     *            <p/>
     *            <p>The COM declaration of the method "setXML" follows:
     *            <blockquote><pre>
     *            void setXML(
     *            BSTR XML        [IN] // The XML description of the view.
     *            );
     *            </pre></blockquote>
     *            <p/>
     *            See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setXML(BStr XML) throws ComException {
        // A null XML is sent as a null pointer.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
            XML == null ? PTR_NULL : new Const(XML),
        });
    }

    /**
     * Sets the date for the view.
     *
     * @param date The date to be set.
     *             <p/>
     *             <p>The COM declaration of the method "setDate" follows:
     *             <blockquote><pre>
     *             void setDate(
     *             DATE date        [IN] // The date to be set.
     *             );
     *             </pre></blockquote>
     *             <p/>
     *             See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setDate(Date date) throws ComException {
        // Slot 27 has no getter beside it, since slot 26 is setXML and slot 28 is getFilter. The
        // Date is passed as it is, with no null branch.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{
            date,
        });
    }

    /**
     * Gets or sets the filter stored in the view. Read/Write.
     *
     * @return a com.jniwrapper.win32.automation.types.BStr object that represents The filter stored in the view.
     *         <p>The COM declaration of the method "getFilter" follows:
     *         <blockquote><pre>
     *         HRESULT getFilter(
     *         BSTR* Filter        [OUT] // a com.jniwrapper.win32.automation.types.BStr object that represents The filter stored in the view.
     *         );
     *         </pre></blockquote>
     *         <p/>
     *         See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public BStr getFilter() throws ComException {
        BStr par0 = new BStr();
        // Slot 28 reads Filter, and slot 29 writes it.
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
            par0 == null ? PTR_NULL : new Pointer(par0),
        });
        return par0;
    }

    /**
     * Gets or sets the filter stored in the view. Read/Write.
     *
     * @param Filter The filter to be set.
     *               <p/>
     *               <p>The COM declaration of the method "setFilter" follows:
     *               <blockquote><pre>
     *               void setFilter(
     *               BSTR Filter        [IN] // The filter to be set.
     *               );
     *               </pre></blockquote>
     *               <p/>
     *               See MSDN documentation for details on this method.
     * @throws com.jniwrapper.win32.com.ComException Base class for an exception thrown by COM objects.
     */
    public void setFilter(BStr Filter) throws ComException {
        // A null Filter is sent as a null pointer. Slot 29 is the highest slot this wrapper uses.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{
            Filter == null ? PTR_NULL : new Const(Filter),
        });
    }

    public IID getIID() {
        // Returns the shared static IID.
        return interfaceId;
    }

    /**
     * @see com.jniwrapper.Parameter#clone()
     */
    public Object clone() {
        // The copy goes through the protected constructor, so clone yields an OutlookView2.
        return new OutlookView2(this);
    }
}
