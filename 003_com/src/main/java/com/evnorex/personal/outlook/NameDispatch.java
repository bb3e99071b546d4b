package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ItemInterface;
import com.evnorex.personal.outlook.api.Session;

/**
 * Java proxy for a COM dispatch interface; each member calls the virtual table slot given by its index.
 */
public class NameDispatch extends IDispatchImpl implements ItemInterface {
	
	/**
     * A standard interface identifier in terms of the COM technology.
     *
     * @value "{00063075-0000-0000-C000-000000000046}"
     */
    public static final String INTERFACE_IDENTIFIER = "{00063075-0000-0000-C000-000000000046}";

    /**
     * Built once at class load and returned by every getIID call, so all instances report the same
     * identity.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Creates new empty interface implementation instance.
     */
    public NameDispatch()
    {
    }

    /**
     * A protected constructor for internal use.
     */
    protected NameDispatch(IUnknownImpl that)
        throws ComException
    {
        super(that);
    }

    /**
     * Wraps given interface pointer by java-proxy.
     */
    public NameDispatch(IUnknown that)
        throws ComException
    {
        super(that);
    }

    /**
     * Creates new interface implementation instance based on given class id.
     *
     * @param clsid the class id what is beeing instantiated
     * @param dwClsContext a context that class should be instantiated in terms of
     */
    public NameDispatch(CLSID clsid, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, dwClsContext);
    }

    /**
     * Creates new interface implementation instance based on given class id and given aggregating controller.
     *
     * @param clsid the class id what is beeing instantiated
     * @param pUnkOuter an aggregating controller
     * @param dwClsContext a context that class should be instantiated in terms of
     */
    public NameDispatch(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext)
        throws ComException
    {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 7 to 10 hold the same four members as in ItemDispatch, after 0 to 6 for IUnknown and
     * IDispatch. This interface's own members start at 11.
     */
    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(Application == null) ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getNamespace() throws ComException
    {
        ClassProperty classProperty = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(classProperty == null) ? PTR_NULL : new Pointer(classProperty)});
        return classProperty;
    }

    public Session getSession() throws ComException
    {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[] {(Session == null) ? PTR_NULL : new Pointer(Session)});
        return Session;
    }

    public IDispatch getParent() throws ComException
    {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[] {(Parent == null) ? PTR_NULL : new Pointer(Parent)});
        return Parent;
    }

    public BStr getName() throws ComException
    {
        BStr Name = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(Name == null) ? PTR_NULL : new Pointer(Name)});
        return Name;
    }

    /**
     * Slot 12 writes the property that slot 11 reads. A null name is sent as a null pointer.
     */
    public void setName(BStr Name) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {(Name == null) ? PTR_NULL : new Const(Name)});
    }

    /**
     * Target arrives as a Variant, so the type it contains has to be checked before use.
     */
    public Variant getTarget() throws ComException
    {
        Variant Target = new Variant();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {(Target == null) ? PTR_NULL : new Pointer(Target)});
        return Target;
    }

    public void setIcon(Variant Icon) throws ComException
    {
        // Icon has only a setter, so slot 14 directly follows the Target getter. The Variant goes
        // in by value without a null check.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {Icon});
    }
	
	/**
     * @return the interface id.
     */
    public IID getIID()
    {
        return interfaceId;
    }

	@Override
	public Object clone() {
		// The second proxy is built by passing this instance to a constructor, not by Object's
		// field copy.
		return new com.evnorex.personal.outlook.NameDispatch(this);
	}

}
