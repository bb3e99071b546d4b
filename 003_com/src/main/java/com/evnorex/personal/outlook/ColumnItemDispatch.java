/*
 * Lets Java code read and set the properties of a COM column format object through
 * ColumnFormatObject. Each getter creates an empty holder of the result type, passes a Pointer to
 * it as the only argument of invokeStandardVirtualMethod, and returns the holder after the call
 * has written into it. Each setter passes its value instead: BStr strings go wrapped in Const, and
 * other types go as they are. The slot numbers run from 7 to 19, rising by one per accessor in
 * declaration order, so they must stay in step with the interface's method order.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ColumnFormatObject;
import com.evnorex.personal.outlook.api.FieldAlignment;
import com.evnorex.personal.outlook.api.PropertyType;

/**
 * COM wrapper; each method calls the interface method at the given vtable index.
 **/
public class ColumnItemDispatch
    extends IDispatchImpl
    implements ColumnFormatObject
{

    public static final String INTERFACE_IDENTIFIER = "{0006309E-0000-0000-C000-000000000046}";

    /**
     * Parsed once from INTERFACE_IDENTIFIER when the class loads and shared by every instance;
     * getIID hands back this same object.
     */
    private static final IID interfaceIid = IID.create(INTERFACE_IDENTIFIER);

    public ColumnItemDispatch()
    {
    }

    protected ColumnItemDispatch(IUnknownImpl pInterface) throws ComException
    {
        super(pInterface);
    }

    /**
     * Wraps an interface reference that already exists by passing it to IDispatchImpl; no new COM
     * object is created.
     */
    public ColumnItemDispatch(IUnknown pInterface) throws ComException
    {
        super(pInterface);
    }

    /**
     * Creates a new COM object of class rclsid in the given context instead of wrapping an
     * existing one.
     */
    public ColumnItemDispatch(CLSID rclsid, ClsCtx dwClsContext) throws ComException
    {
        super(rclsid, dwClsContext);
    }

    /**
     * As above, but pUnkOuter is passed as the outer object for COM aggregation.
     */
    public ColumnItemDispatch(CLSID rclsid, IUnknownImpl pUnkOuter, ClsCtx dwClsContext) throws ComException
    {
        super(rclsid, pUnkOuter, dwClsContext);
    }

    public Application getApplication() throws ComException
    {
        OutlookApplication Application = new OutlookApplication();
        // Slots 7 to 10 (application, item class, session, parent) are the same four read-only
        // members that MailItemDispatch3 exposes at the same numbers.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[] {(Application == null) ? PTR_NULL : new Pointer(Application)});
        return Application;
    }

    public ClassProperty getItemClass() throws ComException
    {
        ClassProperty ItemClass = new ClassProperty();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[] {(ItemClass == null) ? PTR_NULL : new Pointer(ItemClass)});
        return ItemClass;
    }

    public com.evnorex.personal.outlook.api.Session getSession() throws ComException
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

    public BStr getLabel() throws ComException
    {
        BStr Label = new BStr();
        // Slots 11 and 12 form the Label pair: the getter passes a Pointer so a string can be
        // written back, and the setter passes the BStr in Const so it is only read.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[] {(Label == null) ? PTR_NULL : new Pointer(Label)});
        return Label;
    }

    public void setLabel(BStr Label) throws ComException
    {
        // A null label is sent as a null pointer instead of being rejected on the Java side.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[] {(Label == null) ? PTR_NULL : new Const(Label)});
    }

    public Int32 getFieldFormat() throws ComException
    {
        Int32 FieldFormat = new Int32();
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[] {(FieldFormat == null) ? PTR_NULL : new Pointer(FieldFormat)});
        return FieldFormat;
    }

    public void setFieldFormat(Int32 FieldFormat) throws ComException
    {
        // The Int32 goes in directly with no null check, unlike the string setter; Width (16) and
        // Align (18) follow the same rule.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[] {FieldFormat});
    }

    public Int32 getWidth() throws ComException
    {
        Int32 Width = new Int32();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[] {(Width == null) ? PTR_NULL : new Pointer(Width)});
        return Width;
    }

    public void setWidth(Int32 Width) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[] {Width});
    }

    public FieldAlignment getAlign() throws ComException
    {
        FieldAlignment Align = new FieldAlignment();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[] {(Align == null) ? PTR_NULL : new Pointer(Align)});
        return Align;
    }

    public void setAlign(FieldAlignment Align) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[] {Align});
    }

    public PropertyType getFieldType() throws ComException
    {
        // Slot 19 has no matching setter, so the field type is read-only here and the numbering
        // stops at 19.
        PropertyType FieldType = new PropertyType();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[] {(FieldType == null) ? PTR_NULL : new Pointer(FieldType)});
        return FieldType;
    }

    public IID getIID()
    {
        return interfaceIid;
    }

    public Object clone()
    {
        // Wraps this instance through one of the wrapping constructors, not the CLSID ones, so
        // cloning creates no new COM object.
        return new ColumnItemDispatch(this);
    }


}
