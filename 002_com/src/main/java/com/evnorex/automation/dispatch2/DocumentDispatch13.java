/*
 * Lets Java code read and write the properties of a COM style-like dispatch interface through
 * numbered virtual-table slots. Each getter allocates an empty holder of the result type, passes a
 * Pointer to it so the native call fills it, and returns that holder. Setters pass string and
 * object arguments wrapped in Const, with null replaced by PTR_NULL, and pass value types such as
 * VariantBool, UInt32Param, StyleEnum, FlagEnum, ErrorCode and Variant unchanged. Most getters sit
 * on the slot just before a related setter: 7/8, 9/10, 11/12, 20/21, 28/29 and others. interfaceId
 * is built once from StringDecryptor output.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.ComplexArray;
import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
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
import com.evnorex.ole.automation2.FlagEnum;
import com.evnorex.ole.automation2.ErrorCode;
import com.evnorex.ole.wrappers.StyleEnum;
import com.evnorex.comwrap.option.UInt32Param;
import unnamed.StringDecryptor;

/**
 * Final class, so slot numbers cannot be changed by overriding.
 */
public final class DocumentDispatch13 extends IDispatchImpl implements com.evnorex.ole.automation2.StyleDispatch {


    // ------------------------------------------------
    // Constants
    // ------------------------------------------------

    /**
     * The PROGID of this DispatchImpl implementation
     */
    public static final String progId = StringDecryptor.decrypt("");

    /**
     * The Interface ID (IID) of dispatch.
     */
    private static final IID interfaceId = IID.create(StringDecryptor.decrypt(""));

    //default constructor
    public DocumentDispatch13() {
    }

    /**
     * Returns the class-wide IID that was created at class load.
     */
    public IID getIID() {
        return interfaceId;
    }

    /**
     * The copy constructor implementation.
     */
    @Override
    public Object clone() {
        // Uses the protected IUnknownImpl constructor declared further down, so the copy keeps
        // this class's slot mapping.
        return new DocumentDispatch13(this);
    }

    /**
     * Wraps an existing COM reference instead of creating a new object.
     */
    public DocumentDispatch13(IUnknown obj)
            throws ComException {
        super(obj);
    }


    public DocumentDispatch13(CLSID clsid, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, dwClsContext);
    }

    public DocumentDispatch13(CLSID clsid, IUnknownImpl controllingIUnknown, ClsCtx dwClsContext)
            throws ComException {
        super(clsid, controllingIUnknown, dwClsContext);
    }

    /**
     * The protected constructor used by clone.
     */
    protected DocumentDispatch13(IUnknownImpl other) throws ComException {
        super(other);
    }

    // ------------------------------------------------
    // Methods
    // ------------------------------------------------

    @Override
    public com.evnorex.comwrap.option.IDispatchAlt getStyleParent()
            throws ComException {

        // The holder is a DispatchImplFinal from another package, returned as IDispatchAlt, so
        // that class has to implement IDispatchAlt.
        final com.evnorex.automation.items.DispatchImplFinal __pvtResultStyleBase
                = new com.evnorex.automation.items.DispatchImplFinal();


        // Slot 19. Slots 0–6 belong to IUnknown and IDispatch, so this interface's members run
        // from 7 upward, and 31 is the highest slot used here.
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{
                (__pvtResultStyleBase == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleBase)),
        });

        return __pvtResultStyleBase;
    }


    @Override
    public void setStyleHandle(com.evnorex.comwrap.option.IDispatchHandle pxlpavarColor)
            throws ComException {

        // The cast to Parameter throws ClassCastException for any IDispatchHandle implementation
        // that is not also a Parameter. A null handle becomes PTR_NULL.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{

                pxlpavarColor == null ? PTR_NULL
                        : new Const((Parameter) pxlpavarColor)
        });
    }

    @Override
    public void setStyleHandles(com.evnorex.comwrap.option.IDispatchHandle[] pxlpavarColor)
            throws ComException {

        // The array cast checks the runtime component type. An array created as IDispatchHandle[]
        // fails even if every element is a Parameter.
        final ComplexArray __pvtInStyleColors
                = new ComplexArray((Parameter[]) pxlpavarColor);

        // Same slot 25 as the single-handle overload. Here the whole array goes across as one
        // Const-wrapped ComplexArray.
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{

                __pvtInStyleColors == null ? PTR_NULL
                        : new Const(__pvtInStyleColors)
        });
    }

    @Override
    public void setStyleNextIndex(com.evnorex.comwrap.option.UInt32Param pxldwStyleNextFont)
            throws ComException {


        // The UInt32Param is passed straight through, with no Const wrapper and no null
        // substitution. Slot 21 follows getStyleNextIndex on 20.
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{

                pxldwStyleNextFont

        });
    }

    @Override
    public BStr getStyleLinkName()
            throws ComException {

        final BStr __pvtResultStyleLinkName
                = new BStr();


        // The native call writes a COM string into this BStr holder through the pointer.
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{
                (__pvtResultStyleLinkName == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleLinkName)),
        });

        return __pvtResultStyleLinkName;
    }


    @Override
    public void setStyleDescription(BStr pxlsbsStyleLinkName)
            throws ComException {


        // Slot 16 takes a string. Null is sent as PTR_NULL rather than as an empty BStr.
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{

                pxlsbsStyleLinkName == null ? PTR_NULL
                        : new Const(pxlsbsStyleLinkName)
        });
    }

    @Override
    public BStr getStyleName()
            throws ComException {

        final BStr __pvtResultStyleDescription
                = new BStr();


        // Slot 15 comes just before setStyleDescription on 16, with the same BStr holder pattern.
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{
                (__pvtResultStyleDescription == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleDescription)),
        });

        return __pvtResultStyleDescription;
    }

    @Override
    public StyleEnum getStyleCaption()
            throws ComException {

        final StyleEnum __pvtResultStyleCaption
                = new StyleEnum();


        // StyleEnum acts as the holder, and the native call writes the enumeration value into it.
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{
                (__pvtResultStyleCaption == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleCaption)),
        });

        return __pvtResultStyleCaption;
    }

    @Override
    public void setStyleCaption(StyleEnum pxlStyleCaption)
            throws ComException {


        // Slot 10 comes right after getStyleCaption on 9. The enum object is passed as is.
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{

                pxlStyleCaption

        });
    }

    @Override
    public UInt32Param getStyleIndex()
            throws ComException {

        final UInt32Param __pvtResultStyleNextFont
                = new UInt32Param();


        // UInt32Param receives an unsigned 32-bit value through the pointer.
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{
                (__pvtResultStyleNextFont == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleNextFont)),
        });

        return __pvtResultStyleNextFont;
    }

    @Override
    public void setStyleIndex(UInt32Param pxldwNameLocal)
            throws ComException {


        // Slot 12, the setter next to getStyleIndex on 11. The value is passed unwrapped.
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{

                pxldwNameLocal

        });
    }

    @Override
    public void setStyleVisible(VariantBool pxlboffStyleLinkName)
            throws ComException {


        // Slot 31, the highest in this class, next to isStyleLocked on 30.
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{

                pxlboffStyleLinkName

        });
    }

    @Override
    public void setStyleLinkName(BStr pxlsbsStyleLinkName)
            throws ComException {


        // Slot 8, next to getStyleLinkName on 7. A null string becomes PTR_NULL.
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{

                pxlsbsStyleLinkName == null ? PTR_NULL
                        : new Const(pxlsbsStyleLinkName)
        });
    }

    @Override
    public void setStyleQuickFormat(VariantBool pxlboffStyleLinkName)
            throws ComException {


        // Slot 18 follows isStyleBuiltIn on 17. The boolean is passed unwrapped.
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{

                pxlboffStyleLinkName

        });
    }

    @Override
    public VariantBool isStyleBuiltIn()
            throws ComException {

        final VariantBool __pvtResultStyleLinkName
                = new VariantBool();


        // VariantBool holder for the COM boolean on slot 17.
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{
                (__pvtResultStyleLinkName == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleLinkName)),
        });

        return __pvtResultStyleLinkName;
    }


    @Override
    public FlagEnum getStyleTable()
            throws ComException {

        final FlagEnum __pvtResultStyleLinkName
                = new FlagEnum();


        // FlagEnum holder. setStyleCell writes the same type on slot 14.
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{
                (__pvtResultStyleLinkName == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleLinkName)),
        });

        return __pvtResultStyleLinkName;
    }


    @Override
    public void setStyleCell(FlagEnum pxloffStyleLinkName)
            throws ComException {


        // Slot 14 takes the FlagEnum value unwrapped.
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{

                pxloffStyleLinkName

        });
    }

    @Override
    public com.evnorex.comwrap.option.IDispatchHandle getStyleHandle()
            throws ComException {

        // A DispatchImplBase from the items package is the holder, returned as IDispatchHandle.
        // Slot 24 comes before the handle setters on 25.
        final com.evnorex.automation.items.DispatchImplBase __pvtResultStyleLinkName
                = new com.evnorex.automation.items.DispatchImplBase();


        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{
                (__pvtResultStyleLinkName == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleLinkName)),
        });

        return __pvtResultStyleLinkName;
    }


    @Override
    public ErrorCode getStyleErrorCode()
            throws ComException {

        final ErrorCode __pvtResultStyleColumn
                = new ErrorCode();


        // ErrorCode holder on slot 26. setStyleColumn writes the same type on 27.
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{
                (__pvtResultStyleColumn == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleColumn)),
        });

        return __pvtResultStyleColumn;
    }

    @Override
    public void setStyleColumn(ErrorCode pxloffStyleLinkName)
            throws ComException {


        // The ErrorCode object is passed as is, without Const.
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{

                pxloffStyleLinkName

        });
    }

    @Override
    public BStr getStyleType()
            throws ComException {

        final BStr __pvtResultStyleNameText
                = new BStr();


        // Slot 22 comes before setStyleNameText on 23, and both use BStr.
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{
                (__pvtResultStyleNameText == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleNameText)),
        });

        return __pvtResultStyleNameText;
    }

    @Override
    public void setStyleNameText(BStr pxlsbsStyleLinkName)
            throws ComException {


        // Null becomes PTR_NULL. Otherwise the string is wrapped in Const as a read-only input.
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{

                pxlsbsStyleLinkName == null ? PTR_NULL
                        : new Const(pxlsbsStyleLinkName)
        });
    }

    @Override
    public Variant getStyleValue()
            throws ComException {

        // A Variant can carry any automation type, so the caller has to check what kind of value
        // the native call stored before reading it.
        final Variant __pvtResultStyleParagraph
                = new Variant();


        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{
                (__pvtResultStyleParagraph == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleParagraph)),
        });

        return __pvtResultStyleParagraph;
    }


    @Override
    public void setStyleVariant(Variant pxlavar)
            throws ComException {


        // The Variant is passed unwrapped, so whatever type it holds is sent on slot 29 unchanged.
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{

                pxlavar

        });
    }

    @Override
    public UInt32Param getStyleNextIndex()
            throws ComException {

        final com.evnorex.comwrap.option.UInt32Param __pvtResultStyleLinkName
                = new com.evnorex.comwrap.option.UInt32Param();


        // The result type is written out with its full package name even though UInt32Param is
        // imported. The holder pattern is the same as for getStyleIndex.
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{
                (__pvtResultStyleLinkName == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleLinkName)),
        });

        return __pvtResultStyleLinkName;
    }


    @Override
    public VariantBool isStyleLocked()
            throws ComException {

        final VariantBool __pvtResultStyleLinkName
                = new VariantBool();


        // Slot 30 returns a VariantBool holder, next to setStyleVisible on 31.
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{
                (__pvtResultStyleLinkName == null ? PTR_NULL
                        : new Pointer(__pvtResultStyleLinkName)),
        });

        return __pvtResultStyleLinkName;
    }
}
