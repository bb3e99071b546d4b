/*
 * Wraps a form-layout dispatch interface whose nine properties sit in get/set pairs from slot 7 to
 * slot 24. In each pair the getter takes the odd slot and its setter the next even one; for
 * example, Format is read at 13 and written at 14. Getters fill a fresh holder through a Pointer
 * and return it. Setters for BStr values map null to PTR_NULL and wrap anything else in Const.
 * Int32, VariantBool and the two layout types are passed as they are. The only state is the static
 * IID, so each call depends only on the COM object behind the wrapper.
 */
package com.evnorex.personal.outlook;

import com.jniwrapper.Const;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.personal.outlook.api.FormLayout;
import com.evnorex.personal.outlook.api.HorizontalLayout;
import com.evnorex.personal.outlook.api.VerticalLayout;

public class FormLayoutDispatch extends IDispatchImpl implements FormLayout {
    /**
     * Holds the same text as the string parsed into interfaceIid; keep the two identical.
     */
    public static final String INTERFACE_IDENTIFIER = "{00067366-0000-0000-C000-000000000046}";

    private static final IID interfaceIid = IID.create(
            "{00067366-0000-0000-C000-000000000046}");

    /**
     * Unbound wrapper, meant to be filled when a Pointer to it is passed as a native
     * out-parameter.
     */
    public FormLayoutDispatch() {
    }

    protected FormLayoutDispatch(IUnknownImpl that) throws ComException {
        super(that);
    }

    public FormLayoutDispatch(IUnknown that) throws ComException {
        super(that);
    }

    public FormLayoutDispatch(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public FormLayoutDispatch(CLSID clsid, IUnknownImpl pUnkOuter,
                              ClsCtx dwClsContext) throws ComException {
        super(clsid, pUnkOuter, dwClsContext);
    }

    /**
     * Calls slot 7 with a single Pointer to a new BStr; after the call that BStr holds the text
     * the native side wrote, and the holder itself is returned.
     */
    public BStr getItemProperty() throws ComException {


        BStr ItemProperty = new BStr();


        invokeStandardVirtualMethod(7, (byte) 2,
                new Parameter[]{

                        ItemProperty == null ? PTR_NULL : new Pointer(
                                ItemProperty)

                });

        return ItemProperty;
    }

    /**
     * Slot 8 writes ItemProperty; a null argument becomes PTR_NULL, so the native side receives a
     * null string pointer rather than an empty BStr.
     */
    public void setItemProperty(BStr ItemProperty) throws ComException {

        invokeStandardVirtualMethod(8, (byte) 2,
                new Parameter[]{

                        ItemProperty == null ? PTR_NULL : new Const(ItemProperty)

                });

    }

    /**
     * ControlProperty follows ItemProperty's pattern one pair later, reading at 9 and writing at
     * 10.
     */
    public BStr getControlProperty() throws ComException {


        BStr ControlProperty = new BStr();


        invokeStandardVirtualMethod(9, (byte) 2,
                new Parameter[]{

                        ControlProperty == null ? PTR_NULL : new Pointer(
                                ControlProperty)

                });

        return ControlProperty;
    }

    public void setControlProperty(BStr ControlProperty) throws ComException {

        invokeStandardVirtualMethod(10, (byte) 2,
                new Parameter[]{

                        ControlProperty == null ? PTR_NULL : new Const(ControlProperty)

                });

    }

    public BStr getPossibleValues() throws ComException {


        BStr PossibleValues = new BStr();


        invokeStandardVirtualMethod(11, (byte) 2,
                new Parameter[]{

                        PossibleValues == null ? PTR_NULL : new Pointer(
                                PossibleValues)

                });

        return PossibleValues;
    }

    public void setPossibleValues(BStr PossibleValues) throws ComException {

        invokeStandardVirtualMethod(12, (byte) 2,
                new Parameter[]{

                        PossibleValues == null ? PTR_NULL : new Const(PossibleValues)

                });

    }

    /**
     * Returns the raw Int32 from slot 13; this class gives its values no meaning and performs no
     * range check.
     */
    public Int32 getFormat() throws ComException {


        Int32 Format = new Int32();


        invokeStandardVirtualMethod(13, (byte) 2,
                new Parameter[]{

                        Format == null ? PTR_NULL : new Pointer(Format)

                });

        return Format;
    }

    /**
     * The Int32 is passed directly with no null mapping, unlike the BStr setters, so a null
     * reaches invokeStandardVirtualMethod unchanged.
     */
    public void setFormat(Int32 Format) throws ComException {

        invokeStandardVirtualMethod(14, (byte) 2,
                new Parameter[]{

                        Format

                });

    }

    /**
     * EnableAutoLayout is read at 15 and written at 16 as a VariantBool.
     */
    public VariantBool getEnableAutoLayout() throws ComException {

        VariantBool EnableAutoLayout = new VariantBool();


        invokeStandardVirtualMethod(15, (byte)2, new Parameter[]{

                EnableAutoLayout == null ? PTR_NULL : new Pointer(EnableAutoLayout)

        });

        return EnableAutoLayout;
    }

    public void setEnableAutoLayout(VariantBool EnableAutoLayout) throws ComException {

        invokeStandardVirtualMethod(16, (byte)2, new Parameter[]{

                EnableAutoLayout

        });

    }

    /**
     * Width and height are plain Int32 values at slots 17 to 20; no bounds are enforced here, so
     * any number, including a negative one, is sent to the native side.
     */
    public Int32 getMinimumWidth() throws ComException {

        Int32 MinimumWidth = new Int32();


        invokeStandardVirtualMethod(17, (byte)2, new Parameter[]{

                MinimumWidth == null ? PTR_NULL : new Pointer(MinimumWidth)

        });

        return MinimumWidth;
    }

    public void setMinimumWidth(Int32 MinimumWidth) throws ComException {

        invokeStandardVirtualMethod(18, (byte)2, new Parameter[]{

                MinimumWidth

        });

    }

    public Int32 getMinimumHeight() throws ComException {

        Int32 MinimumHeight = new Int32();


        invokeStandardVirtualMethod(19, (byte)2, new Parameter[]{

                MinimumHeight == null ? PTR_NULL : new Pointer(MinimumHeight)

        });

        return MinimumHeight;
    }

    public void setMinimumHeight(Int32 MinimumHeight) throws ComException {

        invokeStandardVirtualMethod(20, (byte)2, new Parameter[]{

                MinimumHeight

        });

    }

    /**
     * The same HorizontalLayout type serves as the getter's out-holder and as the setter's
     * argument at slot 22.
     */
    public HorizontalLayout getHorizontalLayout() throws ComException {

        HorizontalLayout HorizontalLayout = new HorizontalLayout();


        invokeStandardVirtualMethod(21, (byte)2, new Parameter[]{

                HorizontalLayout == null ? PTR_NULL : new Pointer(HorizontalLayout)

        });

        return HorizontalLayout;
    }

    public void setHorizontalLayout(HorizontalLayout HorizontalLayout)
            throws ComException {

        invokeStandardVirtualMethod(22, (byte)2, new Parameter[]{

                HorizontalLayout

        });

    }

    public VerticalLayout getVerticalLayout() throws ComException {

        VerticalLayout VerticalLayout = new VerticalLayout();


        invokeStandardVirtualMethod(23, (byte)2, new Parameter[]{

                VerticalLayout == null ? PTR_NULL : new Pointer(VerticalLayout)

        });

        return VerticalLayout;
    }

    /**
     * Slot 24 is the highest one this class calls; any new property must use the slot the
     * interface itself declares next.
     */
    public void setVerticalLayout(VerticalLayout VerticalLayout) throws ComException {

        invokeStandardVirtualMethod(24, (byte)2, new Parameter[]{

                VerticalLayout

        });

    }

    public IID getIID() {
        return interfaceIid;
    }

    /**
     * Wraps this instance again through the IUnknownImpl constructor, keeping the same class and
     * IID.
     */
    public Object clone() {
        return new FormLayoutDispatch(this);
    }
}
