/*
 * Wraps a COM user-property object and routes each accessor to a fixed virtual-table slot from 7
 * through 22. Getters allocate an empty holder (a BStr, Variant, PropertyType or VariantBool),
 * pass a pointer so the native method writes into it, and return it. Setters send BStr values as
 * Const, with null sent as PTR_NULL, and send the Variant directly. Name and type have getters
 * only, so this wrapper cannot change them.
 */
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
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.Application;
import com.evnorex.personal.outlook.api.ClassProperty;
import com.evnorex.personal.outlook.api.ItemImpl;
import com.evnorex.personal.outlook.api.PropertyType;
import com.evnorex.personal.outlook.api.Session;

/**
 * The slot numbers must follow the native interface order. Formula uses 11 and 12, validation
 * formula uses 15 and 16, and validation text uses 17 and 18.
 */
public class UserPropertyItem extends IDispatchImpl implements ItemImpl {
    public static final String INTERFACE_IDENTIFIER = "{00063042-0000-0000-C000-000000000046}";
    /**
     * Parsed once from INTERFACE_IDENTIFIER when the class loads and shared by every instance
     * through getIID.
     */
    private static final IID iid = IID.create(INTERFACE_IDENTIFIER);

    public UserPropertyItem() {
    }

    /**
     * Used by clone to wrap this existing wrapper.
     */
    protected UserPropertyItem(IUnknownImpl comObjectToWrap) throws ComException {
        super(comObjectToWrap);
    }

    public UserPropertyItem(IUnknown comObject) throws ComException {
        super(comObject);
    }

    public UserPropertyItem(CLSID clsid, ClsCtx clsContext) throws ComException {
        super(clsid, clsContext);
    }

    /**
     * Creates a new COM instance inside an aggregate whose outer unknown is given, in the
     * requested class context.
     */
    public UserPropertyItem(CLSID clsid, IUnknownImpl outerUnknown, ClsCtx clsContext) throws ComException {
        super(clsid, outerUnknown, clsContext);
    }

    public Application getApplication() throws ComException {
        OutlookApplication interfaceValue = new OutlookApplication();
        invokeStandardVirtualMethod(7, (byte) 2,
            new Parameter[] {
                interfaceValue == null ? PTR_NULL : new Pointer(interfaceValue)
            });
        return interfaceValue;
    }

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
     * Slot 11 fills a new BStr holder with the formula text.
     */
    public BStr getFormula() throws ComException
    {
        BStr formula = new BStr();
        invokeStandardVirtualMethod(11, (byte) 2,
            new Parameter[] {
                formula == null ? PTR_NULL : new Pointer(formula)
            });
        return formula;
    }

    /**
     * Slot 12 takes the formula as a Const input. A null formula is sent as PTR_NULL.
     */
    public void setFormula(BStr formula) throws ComException
    {
        invokeStandardVirtualMethod(12, (byte) 2,
            new Parameter[] {
                formula == null ? PTR_NULL : new Const(formula)
            });
    }

    /**
     * Slot 13 is read-only here, so no setter exists and slot 14 goes straight to getType.
     */
    public BStr getName() throws ComException
    {
        BStr name = new BStr();
        invokeStandardVirtualMethod(13, (byte) 2,
            new Parameter[] {
                name == null ? PTR_NULL : new Pointer(name)
            });
        return name;
    }

    /**
     * Slot 14 writes the property type into a PropertyType holder rather than returning a Java
     * enum.
     */
    public PropertyType getType() throws ComException
    {
        PropertyType type = new PropertyType();
        invokeStandardVirtualMethod(14, (byte) 2,
            new Parameter[] {
                type == null ? PTR_NULL : new Pointer(type)
            });
        return type;
    }

    public BStr getValidationFormula() throws ComException
    {
        BStr validationFormula = new BStr();
        invokeStandardVirtualMethod(15, (byte) 2,
            new Parameter[] {
                validationFormula == null ? PTR_NULL : new Pointer(validationFormula)
            });
        return validationFormula;
    }

    /**
     * A null validation formula is passed as PTR_NULL, just like the other string setters.
     */
    public void setValidationFormula(BStr validationFormula) throws ComException
    {
        invokeStandardVirtualMethod(16, (byte) 2,
            new Parameter[] {
                validationFormula == null ? PTR_NULL : new Const(validationFormula)
            });
    }

    public BStr getValidationText() throws ComException
    {
        BStr validationText = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2,
            new Parameter[] {
                validationText == null ? PTR_NULL : new Pointer(validationText)
            });
        return validationText;
    }

    public void setValidationText(BStr validationText) throws ComException
    {
        invokeStandardVirtualMethod(18, (byte) 2,
            new Parameter[] {
                validationText == null ? PTR_NULL : new Const(validationText)
            });
    }

    /**
     * Slot 19 fills a Variant holder, so the caller must check the Variant's own type to read the
     * value.
     */
    public Variant getValue() throws ComException {
        Variant variant = new Variant();
        invokeStandardVirtualMethod(19, (byte) 2,
            new Parameter[] {
                variant == null ? PTR_NULL : new Pointer(variant)
            });
        return variant;
    }

    /**
     * The Variant is placed into the array as is, with no Const wrapper and no null check, so a
     * null reaches slot 20 unchanged.
     */
    public void setValue(Variant variant) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2,
            new Parameter[] {
                variant
            });
    }

    /**
     * Slot 21 runs with an empty parameter array and returns nothing; any failure appears only as
     * a ComException.
     */
    public void refresh() throws ComException
    {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[] {});
    }

    /**
     * Slot 22 fills a VariantBool holder, so the result is a COM boolean wrapper rather than a
     * Java boolean.
     */
    public VariantBool isUserProperty() throws ComException {
        VariantBool isUserProperty = new VariantBool();
        invokeStandardVirtualMethod(22, (byte) 2,
            new Parameter[] {
                isUserProperty == null ? PTR_NULL : new Pointer(isUserProperty)
            });
        return isUserProperty;
    }

    public IID getIID() {
        return iid;
    }

    /**
     * Returns a new UserPropertyItem built from this wrapper through the protected constructor.
     */
    public Object clone() {
        return new UserPropertyItem(this);
    }

}
