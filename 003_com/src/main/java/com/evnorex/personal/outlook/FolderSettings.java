/*
 * Wraps one COM object's folder-settings dispatch interface and maps each Java accessor onto a
 * fixed virtual-table slot through invokeStandardVirtualMethod. Slots 0 to 6 belong to the
 * standard IUnknown and IDispatch methods, so the interface's own methods begin at slot 7 and run
 * in declaration order up to 28. Getters and setters come in adjacent pairs; for example, getName
 * calls slot 17 and setName calls slot 18. Each getter allocates an empty holder, passes a pointer
 * to it so the native method writes the result, and then returns that holder. Renumbering any slot
 * would call a different native method with mismatched arguments.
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
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.CopyLike;
import com.evnorex.personal.outlook.api.Exporter;
import com.evnorex.personal.outlook.api.FolderInterface;
import com.evnorex.personal.outlook.api.ResponseStyle;
import com.evnorex.personal.outlook.api.Session;
import com.evnorex.personal.outlook.api.ShowOn;

/**
 * Every call goes through the inherited invokeStandardVirtualMethod, so this wrapper has no state
 * beyond the COM object given to the superclass.
 */
public class FolderSettings extends IDispatchImpl implements FolderInterface {
    public static final String INTERFACE_IDENTIFIER = "{00063043-0000-0000-C000-000000000046}";
    /**
     * Built once at class load from INTERFACE_IDENTIFIER; getIID hands back this same instance
     * every time.
     */
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    /**
     * Passes no COM object to the superclass. This matches how the getters below build empty
     * holders for the native side to fill.
     */
    public FolderSettings() {
    }

    /**
     * Lets clone build a new wrapper around an existing wrapper instead of creating a fresh COM
     * instance.
     */
    protected FolderSettings(IUnknownImpl comObjectToWrap) throws ComException {
        super(comObjectToWrap);
    }

    public FolderSettings(IUnknown comObject) throws ComException {
        super(comObject);
    }

    /**
     * Asks COM to create a new instance of the given class in the requested context, rather than
     * wrapping an existing object.
     */
    public FolderSettings(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * Same as the two-argument form, but also hands an outer unknown to the superclass, which is
     * the COM aggregation case.
     */
    public FolderSettings(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsContext) throws ComException {
        super(clsid, outerUnknown, clsContext);
    }

    /**
     * Slot 7 is the first slot after the seven inherited ones. The fresh OutlookApplication holder
     * receives the interface pointer and is returned under the Application type.
     */
    public Application getApplication() throws ComException {
        OutlookApplication interfaceValue = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Slot 8 writes its value into a new ClassProperty holder through the pointer.
     */
    public ClassProperty getParamClass() throws ComException
    {
        ClassProperty interfaceValue = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    public Session getSession() throws ComException {
        SessionObject interfaceValue = new SessionObject();
        invokeStandardVirtualMethod(9, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * The parent comes back in a plain IDispatchImpl, so the caller gets no more specific Java
     * type.
     */
    public IDispatch getParent() throws ComException
    {
        IDispatchImpl interfaceValue = new IDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

    /**
     * Slot 11 fills a new CopyLike holder; setCopyLike at slot 12 is its write counterpart.
     */
    public CopyLike getCopyLike() throws ComException {
        CopyLike copyLike = new CopyLike();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                copyLike == null ? PTR_NULL : new Pointer(copyLike)
            });
        return copyLike;
    }

    /**
     * The CopyLike value is placed in the array directly, with no null check, so a null argument
     * reaches the call unchanged.
     */
    public void setCopyLike(CopyLike copyLike) throws ComException {
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                copyLike
            });
    }

    /**
     * Slot 13 fills a VariantBool holder, so the caller receives a COM boolean wrapper rather than
     * a Java boolean.
     */
    public VariantBool getEnabled() throws ComException {
        VariantBool enabled = new VariantBool();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                enabled == null ? PTR_NULL : new Pointer(enabled)
            });
        return enabled;
    }

    public void setEnabled(VariantBool enabled) throws ComException {
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {
                enabled
            });
    }

    public BStr getMessageClass() throws ComException {
        BStr messageClass = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] {
                messageClass == null ? PTR_NULL : new Pointer(messageClass)
            });
        return messageClass;
    }

    /**
     * The string is wrapped in Const so it travels as an input value. A null string becomes
     * PTR_NULL instead of a Const.
     */
    public void setMessageClass(BStr messageClass) throws ComException {
        invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] {
                messageClass == null ? PTR_NULL : new Const(messageClass)
            });
    }

    public BStr getName() throws ComException {
        BStr name = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] {
                name == null ? PTR_NULL : new Pointer(name)
            });
        return name;
    }

    public void setName(BStr name) throws ComException {
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[] {
                name == null ? PTR_NULL : new Const(name)
            });
    }

    public BStr getPrefix() throws ComException {
        BStr prefix = new BStr();
        invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[] {
                prefix == null ? PTR_NULL : new Pointer(prefix)
            });
        return prefix;
    }

    public void setPrefix(BStr prefix) throws ComException
    {
        invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] {
                prefix == null ? PTR_NULL : new Const(prefix)
            });
    }

    /**
     * Slot 21 writes the reply style into an Exporter holder; setReplyStyle at slot 22 sends the
     * same type back.
     */
    public Exporter getReplyStyle() throws ComException
    {
        Exporter replyStyle = new Exporter();
        invokeStandardVirtualMethod(21, (byte) 2,
            new Parameter[] {
                replyStyle == null ? PTR_NULL : new Pointer(replyStyle)
            });
        return replyStyle;
    }

    public void setReplyStyle(Exporter replyStyle) throws ComException {
        invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[] {
                replyStyle
            });
    }

    public ResponseStyle getResponseStyle() throws ComException {
        ResponseStyle responseStyle = new ResponseStyle();
        invokeStandardVirtualMethod(23, (byte) 2,
            new Parameter[] {
                responseStyle == null ? PTR_NULL : new Pointer(responseStyle)
            });
        return responseStyle;
    }

    /**
     * Like the other enum-style setters, this passes the ResponseStyle object directly to slot 24.
     */
    public void setResponseStyle(ResponseStyle responseStyle) throws ComException {
        invokeStandardVirtualMethod(24, (byte) 2,
            new Parameter[] {
                responseStyle
            });
    }

    public ShowOn getShowOn() throws ComException {
        ShowOn showOn = new ShowOn();
        invokeStandardVirtualMethod(25, (byte) 2,
            new Parameter[] {
                showOn == null ? PTR_NULL : new Pointer(showOn)
            });
        return showOn;
    }

    public void setShowOn(ShowOn showOn) throws ComException {
        invokeStandardVirtualMethod(26, (byte) 2,
            new Parameter[] {
                showOn
            });
    }

    /**
     * Slot 27 takes an empty parameter array and returns nothing; any native failure surfaces only
     * as a ComException.
     */
    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[] {});
    }

    /**
     * Slot 28 is the last slot this wrapper uses. The item arrives in a generic IDispatchImpl
     * holder.
     */
    public IDispatch getItem() throws ComException {
        IDispatchImpl item = new IDispatchImpl();
        invokeStandardVirtualMethod(28, (byte) 2,
            new Parameter[] {
                item == null ? PTR_NULL : new Pointer(item)
            });
        return item;
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Passes this to the protected constructor, so the copy is built from the existing wrapper and
     * no new COM instance is created.
     */
    public Object clone() {
        return new FolderSettings(this);
    }
}
