/*
 * Wraps a COM object behind the Rule2 interface and maps its vtable slots 7 to 17 to Java methods.
 * Getters allocate an empty value or wrapper and pass a Pointer to it as the last argument, then
 * return it once the native call has filled it. Setters sit one slot after their getter, for
 * example getEnabled at 11 and setEnabled at 12. setFlagTo wraps its string in Const and sends
 * null as PTR_NULL. setEnabled and setMarkInterval place their value in the argument array
 * directly.
 */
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
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.ActionType;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Rule2;
import com.evnorex.personal.outlook.api.MarkInterval;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.Session;

public class RuleDispatch extends IDispatchImpl implements Rule2
{
    public static final String INTERFACE_IDENTIFIER = "{000630D6-0000-0000-C000-000000000046}";

    /**
     * Created once from INTERFACE_IDENTIFIER at class load; getIID returns this shared instance.
     */
    private static final IID interfaceId = IID.create(INTERFACE_IDENTIFIER);


    /**
     * Leaves the wrapper unattached, so a native call can later fill it as an output target.
     */
    public RuleDispatch()
    {
        // do nothing
    }


    /** Protected copy constructor.
         * @param   source  original IDispatchImpl object.
         **/
        protected RuleDispatch(IUnknownImpl source) throws ComException
          {
              super(source);
          }
/**
         * Receives an existing IUnknown object and asks for an
         * IDispatch interface.<br>
         **/
        public RuleDispatch(IUnknown unknown) throws ComException
        {
            super(unknown);
        }

        /**
         * Creates OLE object by the given COM CLSID.</p>
        **/
        public RuleDispatch(CLSID classId,
            ClsCtx context) throws ComException
        {
            super(classId, context);
        }

        /**
         * Creates OLE object by the given COM CLSID.<br>
         * This constructor is used for aggregation.</p>
        **/
        public RuleDispatch(CLSID classId, IUnknownImpl outerUnknown,
            ClsCtx context) throws ComException
        {
            super(classId, outerUnknown, context);
        }


    public Application getApplication() throws ComException
    {
        OutlookApplication _retVal = new OutlookApplication(); // Output
        // Slot 7 follows the seven standard IUnknown and IDispatch entries in slots 0 to 6.
        invokeStandardVirtualMethod(7, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Application)(_retVal));
    }

    public ClassProperty getClassObject() throws ComException
    {
        ClassProperty _Class = new ClassProperty(); // Output
        // Slot 8 writes into ClassProperty, which is returned without a cast.
        invokeStandardVirtualMethod(8, (byte)2, new Parameter[] {(((_Class == null)) ? PTR_NULL : new Pointer(_Class))});
        return (_Class);
    }

    public Session getSession() throws ComException
    {
        SessionObject _retVal = new SessionObject(); // Output
        invokeStandardVirtualMethod(9, (byte)2, new Parameter[] {(((_retVal == null)) ? PTR_NULL : new Pointer(_retVal))});
        return ((Session)(_retVal));
    }

    public IDispatch getParent() throws ComException
    {
        com.jniwrapper.win32.automation.impl.IDispatchImpl _Parent = new com.jniwrapper.win32.automation.impl.IDispatchImpl(); // Output
        // The parent is returned as a generic IDispatchImpl, not as a typed wrapper.
        invokeStandardVirtualMethod(10, (byte)2, new Parameter[] {(((_Parent == null)) ? PTR_NULL : new Pointer(_Parent))});
        return ((IDispatch)(_Parent));
    }

    public VariantBool getEnabled() throws ComException
    {
        VariantBool _Enabled = new VariantBool(); // Output
        // VariantBool is filled by slot 11 and returned directly.
        invokeStandardVirtualMethod(11, (byte)2, new Parameter[] {(((_Enabled == null)) ? PTR_NULL : new Pointer(_Enabled))});
        return (_Enabled);
    }

    public void setEnabled(VariantBool _Enabled) throws ComException
    {
        // Passes the VariantBool itself as the only argument, with no Const wrapper and no null
        // mapping.
        invokeStandardVirtualMethod(12, (byte)2, new Parameter[] {_Enabled});     }

    public ActionType getAction() throws ComException
    {
        ActionType _Action = new ActionType(); // Output
        // ActionType is filled in place by slot 13; this wrapper has no setter for it.
        invokeStandardVirtualMethod(13, (byte)2, new Parameter[] {(((_Action == null)) ? PTR_NULL : new Pointer(_Action))});
        return (_Action);
    }

    public BStr getFlagTo() throws ComException
    {
        BStr FlagTo = new BStr(); // Output
        invokeStandardVirtualMethod(14, (byte)2, new Parameter[] {(((FlagTo == null)) ? PTR_NULL : new Pointer(FlagTo))});
        return (FlagTo);
    }

    public void setFlagTo(BStr FlagTo) throws ComException
    {
        // A null string is sent as PTR_NULL; otherwise it is wrapped in Const so it goes in as an
        // input only.
        invokeStandardVirtualMethod(15, (byte)2, new Parameter[] {((FlagTo == null)) ? PTR_NULL : (Parameter)new Const(FlagTo)});     }

    public MarkInterval getMarkInterval() throws ComException
    {
        MarkInterval _MarkInterval = new MarkInterval(); // Output
        // MarkInterval is filled by slot 16 and returned without a cast.
        invokeStandardVirtualMethod(16, (byte)2, new Parameter[] {(((_MarkInterval == null)) ? PTR_NULL : new Pointer(_MarkInterval))});
        return (_MarkInterval);
    }

    public void setMarkInterval(MarkInterval _MarkInterval) throws ComException
    {
        // The value goes to slot 17 as given, with no Const wrapper, like setEnabled.
        invokeStandardVirtualMethod(17, (byte)2, new Parameter[] {_MarkInterval});     }

    public IID getIID()
    {
        return interfaceId;
    }

    /**
     * Creates a copy of this object.
    **/
    public Object clone()
    {
        // Creates a new RuleDispatch through the protected copy constructor, with this instance as
        // its source.
        return new RuleDispatch(this);
    }

}
