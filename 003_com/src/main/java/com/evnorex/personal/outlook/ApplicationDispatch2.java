/*
 * Wraps one COM dispatch interface, fixed by its IID, as a Java object. Each getter and setter
 * calls one vtable slot through invokeStandardVirtualMethod. A getter creates an empty holder,
 * passes a Pointer to it so the native method writes the value into it, and returns that holder.
 * Setters send the new value in. Slots start at 7 because IUnknown's three methods and IDispatch's
 * four fill slots 0 to 6, and each number must match the interface's declaration order, or calls
 * reach the wrong member.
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ApplicationHolder;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.Session;

public class ApplicationDispatch2 extends IDispatchImpl implements ApplicationHolder {
    /**
     * Holds the same text that interfaceIid parses below; change both together or this constant
     * and getIID will disagree.
     */
    public static final String INTERFACE_IDENTIFIER = "{000630D5-0000-0000-C000-000000000046}";

    private static final IID interfaceIid = IID.create("{000630D5-0000-0000-C000-000000000046}");

    /**
     * Leaves the wrapper unbound, the form the getters in these classes create before passing a
     * Pointer to it as a native out-parameter.
     */
    public ApplicationDispatch2() {
    }

    protected ApplicationDispatch2(IUnknownImpl that) throws ComException {
        super(that);
    }

    public ApplicationDispatch2(IUnknown that) throws ComException {
        super(that);
    }

    public ApplicationDispatch2(CLSID clsid, ClsCtx dwClsContext) throws ComException {
        super(clsid, dwClsContext);
    }

    public ApplicationDispatch2(CLSID clsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Slots 7 to 10 read Application, Class, Session and Parent in that order, the same layout
     * MailRecipientsDispatch uses for its first four slots.
     */
    public Application getApplication() throws ComException {
        OutlookApplication Application = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{Application == null ? PTR_NULL : new Pointer(Application)});

        return Application;
    }

    public ClassProperty getParameterClass() throws ComException {
        ClassProperty c = new ClassProperty();

        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{c == null ? PTR_NULL : new Pointer(c)});

        return c;
    }

    public Session getSession() throws ComException {
        SessionObject Session = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{Session == null ? PTR_NULL : new Pointer(Session)});

        return Session;
    }

    /**
     * The parent's interface is not fixed here, so it is returned in a plain IDispatchImpl rather
     * than a typed wrapper.
     */
    public IDispatch getParent() throws ComException {
        IDispatchImpl Parent = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{Parent == null ? PTR_NULL : new Pointer(Parent)});

        return Parent;
    }

    public VariantBool getEnabled() throws ComException {
        VariantBool Enabled = new VariantBool();
        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{Enabled == null ? PTR_NULL : new Pointer(Enabled)});

        return Enabled;
    }

    /**
     * Writes Enabled at slot 12, right after its getter at 11, and passes the VariantBool itself,
     * with no Const wrapper and no null mapping.
     */
    public void setEnabled(VariantBool Enabled) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{Enabled});

    }

    /**
     * This property is read-only here: slot 13 has no setter in this class, and FilePath takes the
     * next two slots.
     */
    public ActionType getActionType() throws ComException {
        ActionType ActionType = new ActionType();
        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{ActionType == null ? PTR_NULL : new Pointer(ActionType)});

        return ActionType;
    }

    public BStr getFilePath() throws ComException {

        BStr FilePath = new BStr();

        invokeStandardVirtualMethod(14, (byte)2, new Parameter[]{

                FilePath == null ? PTR_NULL : new Pointer(FilePath)

        });

        return FilePath;
    }

    /**
     * A null path is sent as PTR_NULL; any other BStr is wrapped in Const so the call treats it as
     * input.
     */
    public void setFilePath(BStr FilePath) throws ComException {

        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{

                FilePath == null ? PTR_NULL : new Const(FilePath)

        });

    }

    public IID getIID() {
        return interfaceIid;
    }

    /**
     * Builds a second wrapper from this one through the protected IUnknownImpl constructor, so the
     * copy keeps this class's slot layout and IID.
     */
    public Object clone() {
        return new ApplicationDispatch2(this);
    }
}
