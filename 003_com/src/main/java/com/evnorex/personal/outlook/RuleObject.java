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
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Folder;
import com.evnorex.personal.outlook.api.RuleInterface;
import com.evnorex.personal.outlook.api.Session;

/**
 COM wrapper exposing the Enabled, ActionType and Folder properties.
 */
public class RuleObject extends IDispatchImpl implements RuleInterface {

    /**
     * The slot numbers below assume the vtable layout of the interface with this identifier. Slots
     * 7 to 10 hold Application, Class, Session and Parent, and Enabled, ActionType and Folder
     * follow from 11.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630D0-0000-0000-C000-000000000046}";

    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * This constructor leaves the wrapper unbound. Getters create it this way and let the callee
     * fill it through an out pointer.
     */
    public RuleObject() {
    }

    protected RuleObject(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public RuleObject(IUnknown unknown) throws ComException {
        super(unknown);
    }

    public RuleObject(CLSID coclass, ClsCtx clsContext) throws ComException {
        super(coclass, clsContext);
    }

    public RuleObject(CLSID coclass, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(coclass, outer, clsCtx);
    }

    /**
     Gets the instance of the Application object.
     <p/>
     HRESULT get_Application(Application FAR* FAR* Application);
     */
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]
                {Application == null ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    /**
     Returns a ClassProperty that represents the object's class.
     <p/>
     HRESULT get_Class(long FAR* Class);
     */
    public ClassProperty getContext() throws ComException {
        ClassProperty classProperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]
                {classProperty == null ? PTR_NULL : new Pointer(classProperty)});
        return classProperty;
    }

    /**
     Returns the Session object.
     <p/>
     HRESULT get_Session(Session FAR* FAR* Session);
     */
    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]
                {Session == null ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    /**
     Returns the parent of the object.
     <p/>
     HRESULT get_Parent(IDispatch FAR* FAR parent);
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]
                {Parent == null ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    /**
     Returns whether the object is enabled.
     <p/>
     HRESULT get_Enabled(VARIANT_BOOL FAR* Enabled);
     */
    public VariantBool isEnabled() throws ComException {
        VariantBool Enabled = new VariantBool();
        // The enabled state arrives as a VariantBool filled by the callee.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]
                {Enabled == null ? PTR_NULL : new Pointer(Enabled)});
        return Enabled;
    }

    /**
     Sets whether the object is enabled.
     <p/>
     HRESULT put_Enabled(VARIANT_BOOL Enabled);
     <p/>
     Parameters:
     Enabled [in] Sets the enabled state.
     */
    public void setEnabled(VariantBool enabled) throws ComException {
        // The put accessor of a property sits in the slot right after its get accessor. Here
        // Enabled is read at 11 and written at 12.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {enabled});
    }

    /**
     Returns the ActionType of the object.
     <p/>
     HRESULT get_ActionType(ActionType FAR* ActionType);
     */
    public ActionType getActionType() throws ComException {
        ActionType ActionType = new ActionType();
        // The callee writes the action type into this wrapper, and its value is read after the
        // call returns.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]
                {ActionType == null ? PTR_NULL : new Pointer(ActionType)});
        return ActionType;
    }

    /**
     Returns the Folder object.
     <p/>
     HRESULT get_Folder(Folder FAR* FAR* folder);
     */
    public Folder getFolder() throws ComException {
        OutlookFolder Folder = new OutlookFolder();
        // Folder is read at slot 14 and written at 15. Each read returns a new wrapper, so compare
        // folders by entry ID rather than by Java identity.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]
                {Folder == null ? PTR_NULL : new Pointer(Folder)});
        return Folder;
    }

    /**
     Sets the Folder object.
     <p/>
     HRESULT put_Folder(Folder Folder);
     <p/>
     Parameters:
     Folder [in] Specifies a Folder object.
     */
    public void setFolder(Folder Folder) throws ComException {
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]
                {Folder == null ? PTR_NULL : new Const((Parameter) Folder)});
    }

    /**
     Sets the Folder property from an array of Folder objects.
     <p/>
     Parameters:
     Folder [in] Specifies the Folder objects.
     */
    public void setFolders(Folder[] Folder) throws ComException {
        ComplexArray FolderArray = new ComplexArray((Parameter[]) Folder);
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]
                {FolderArray == null ? PTR_NULL : new Const(FolderArray)});
    }

    public IID getIID() {
        return iid;
    }

    public Object clone() {
        // Cloning returns a RuleObject, so the copy keeps the typed rule getters and setters.
        return new RuleObject(this);
    }
}
