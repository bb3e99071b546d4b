package com.evnorex.automation.dispatch;

import com.jniwrapper.Const;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;
import com.jniwrapper.win32.com.types.IID;
import com.evnorex.ole.automation.Document2;
import com.evnorex.ole.automation.ItemKind;
import com.evnorex.ole.automation.ItemProperties;
import com.evnorex.ole.automation.ModeFlags;
import com.evnorex.ole.automation.OptionFlags;
import unnamed.StringDecryptor;
import com.evnorex.ole.automation.bridge.api.dispatch.AutomationBase;

/**
 * COM wrapper whose accessors call the interface's virtual table slots;
 * property names carry the slot number of their getter.
 */
public final class ComDocumentImpl extends AutomationBase implements ItemProperties {

    public static final String PROG_ID = StringDecryptor.decrypt("");
    private static final IID DOCUMENT_IID = IID.create(StringDecryptor.decrypt(""));

    public ComDocumentImpl(IUnknown comObject) throws ComException {
        super(comObject);
    }

    protected ComDocumentImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    public ComDocumentImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    public ComDocumentImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    public ComDocumentImpl() {
    }

    @Override
    public IID getIID() {
        return DOCUMENT_IID;
    }

    @Override
    public Object clone() {
        return new ComDocumentImpl(this);
    }

    @Override
    public BStr getString306() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(306, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString275(BStr value) throws ComException {
        invokeStandardVirtualMethod(276, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString192(BStr value) throws ComException {
        invokeStandardVirtualMethod(193, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString289() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(289, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString196() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(196, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString348(BStr value) throws ComException {
        invokeStandardVirtualMethod(349, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString263() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(263, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString374() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(374, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString318(BStr value) throws ComException {
        invokeStandardVirtualMethod(319, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString231() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(231, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString291(BStr value) throws ComException {
        invokeStandardVirtualMethod(292, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString316() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(316, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString245(BStr value) throws ComException {
        invokeStandardVirtualMethod(246, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString291() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(291, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString303(BStr value) throws ComException {
        invokeStandardVirtualMethod(304, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString376(BStr value) throws ComException {
        invokeStandardVirtualMethod(377, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString306(BStr value) throws ComException {
        invokeStandardVirtualMethod(307, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString352() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(352, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString338(BStr value) throws ComException {
        invokeStandardVirtualMethod(339, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString312(BStr value) throws ComException {
        invokeStandardVirtualMethod(313, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString298() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(298, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString314(BStr value) throws ComException {
        invokeStandardVirtualMethod(315, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString212() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(212, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString328(BStr value) throws ComException {
        invokeStandardVirtualMethod(329, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString204(BStr value) throws ComException {
        invokeStandardVirtualMethod(205, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString206() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(206, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString390(BStr value) throws ComException {
        invokeStandardVirtualMethod(391, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString334(BStr value) throws ComException {
        invokeStandardVirtualMethod(335, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString314() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(314, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString237() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(237, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString196(BStr value) throws ComException {
        invokeStandardVirtualMethod(197, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString214() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(214, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString235() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(235, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString233(BStr value) throws ComException {
        invokeStandardVirtualMethod(234, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString358() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(358, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString362() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(362, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString295(BStr value) throws ComException {
        invokeStandardVirtualMethod(296, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public Document2 getDocument() throws ComException {
        AutomationBase result = new AutomationBase();
        invokeStandardVirtualMethod(397, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString206(BStr value) throws ComException {
        invokeStandardVirtualMethod(207, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString258(BStr value) throws ComException {
        invokeStandardVirtualMethod(259, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString215(BStr value) throws ComException {
        invokeStandardVirtualMethod(216, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString241(BStr value) throws ComException {
        invokeStandardVirtualMethod(242, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString239(BStr value) throws ComException {
        invokeStandardVirtualMethod(240, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString208() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(208, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString213() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(213, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString251(BStr value) throws ComException {
        invokeStandardVirtualMethod(252, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString198(BStr value) throws ComException {
        invokeStandardVirtualMethod(199, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setOptionFlags(OptionFlags value) throws ComException {
        invokeStandardVirtualMethod(402, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setString225(BStr value) throws ComException {
        invokeStandardVirtualMethod(226, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString277(BStr value) throws ComException {
        invokeStandardVirtualMethod(278, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString223() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(223, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString382(BStr value) throws ComException {
        invokeStandardVirtualMethod(383, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString386() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(386, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString336() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(336, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString184() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(184, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString281() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(281, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool getFlag293() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(293, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString271(BStr value) throws ComException {
        invokeStandardVirtualMethod(272, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString269() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(269, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString342() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(342, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString336(BStr value) throws ComException {
        invokeStandardVirtualMethod(337, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString394() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(394, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString384(BStr value) throws ComException {
        invokeStandardVirtualMethod(385, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString378() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(378, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString334() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(334, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString215() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(215, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString326() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(326, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString324() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(324, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString180(BStr value) throws ComException {
        invokeStandardVirtualMethod(181, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString382() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(382, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString227() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(227, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OptionFlags getOptionFlags() throws ComException {
        OptionFlags result = new OptionFlags();
        invokeStandardVirtualMethod(401, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString188() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(188, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString253(BStr value) throws ComException {
        invokeStandardVirtualMethod(254, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString174() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(174, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString322() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(322, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString243(BStr value) throws ComException {
        invokeStandardVirtualMethod(244, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString380() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(380, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString352(BStr value) throws ComException {
        invokeStandardVirtualMethod(353, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString302() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(302, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString374(BStr value) throws ComException {
        invokeStandardVirtualMethod(375, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString332() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(332, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString194(BStr value) throws ComException {
        invokeStandardVirtualMethod(195, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString178(BStr value) throws ComException {
        invokeStandardVirtualMethod(179, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString269(BStr value) throws ComException {
        invokeStandardVirtualMethod(270, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString229(BStr value) throws ComException {
        invokeStandardVirtualMethod(230, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString305() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(305, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString271() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(271, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString261() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(261, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString354() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(354, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString279() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(279, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString326(BStr value) throws ComException {
        invokeStandardVirtualMethod(327, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString273() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(273, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString362(BStr value) throws ComException {
        invokeStandardVirtualMethod(363, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString188(BStr value) throws ComException {
        invokeStandardVirtualMethod(189, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString283(BStr value) throws ComException {
        invokeStandardVirtualMethod(284, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString225() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(225, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString372(BStr value) throws ComException {
        invokeStandardVirtualMethod(373, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString354(BStr value) throws ComException {
        invokeStandardVirtualMethod(355, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString221() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(221, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString247(BStr value) throws ComException {
        invokeStandardVirtualMethod(248, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString360(BStr value) throws ComException {
        invokeStandardVirtualMethod(361, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public ModeFlags getModeFlags() throws ComException {
        ModeFlags result = new ModeFlags();
        invokeStandardVirtualMethod(256, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString376() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(376, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getDate182() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(182, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString320(BStr value) throws ComException {
        invokeStandardVirtualMethod(321, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString392() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(392, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString200(BStr value) throws ComException {
        invokeStandardVirtualMethod(201, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString344() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(344, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setFlag293(VariantBool value) throws ComException {
        invokeStandardVirtualMethod(294, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setString263(BStr value) throws ComException {
        invokeStandardVirtualMethod(264, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString358(BStr value) throws ComException {
        invokeStandardVirtualMethod(359, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString237(BStr value) throws ComException {
        invokeStandardVirtualMethod(238, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString231(BStr value) throws ComException {
        invokeStandardVirtualMethod(232, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString396(BStr value) throws ComException {
        invokeStandardVirtualMethod(396, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString235(BStr value) throws ComException {
        invokeStandardVirtualMethod(236, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString227(BStr value) throws ComException {
        invokeStandardVirtualMethod(228, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString255() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(255, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString392(BStr value) throws ComException {
        invokeStandardVirtualMethod(393, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString360() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(360, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString267() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(267, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString330(BStr value) throws ComException {
        invokeStandardVirtualMethod(331, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString356(BStr value) throws ComException {
        invokeStandardVirtualMethod(357, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString249(BStr value) throws ComException {
        invokeStandardVirtualMethod(250, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString249() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(249, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString380(BStr value) throws ComException {
        invokeStandardVirtualMethod(381, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setDate182(Date value) throws ComException {
        invokeStandardVirtualMethod(183, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setString388(BStr value) throws ComException {
        invokeStandardVirtualMethod(389, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString261(BStr value) throws ComException {
        invokeStandardVirtualMethod(262, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString186() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(186, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString388() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(388, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString229() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(229, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString223(BStr value) throws ComException {
        invokeStandardVirtualMethod(224, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public VariantBool getFlag260() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(260, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString219() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(219, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString289(BStr value) throws ComException {
        invokeStandardVirtualMethod(290, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString386(BStr value) throws ComException {
        invokeStandardVirtualMethod(387, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString265(BStr value) throws ComException {
        invokeStandardVirtualMethod(266, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString340(BStr value) throws ComException {
        invokeStandardVirtualMethod(341, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString267(BStr value) throws ComException {
        invokeStandardVirtualMethod(268, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString253() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(253, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getDate176() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(176, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString370() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(370, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ItemKind getItemKind() throws ComException {
        ItemKind result = new ItemKind();
        invokeStandardVirtualMethod(366, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setItemKind(ItemKind value) throws ComException {
        invokeStandardVirtualMethod(367, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setString281(BStr value) throws ComException {
        invokeStandardVirtualMethod(282, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString200() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(200, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString190(BStr value) throws ComException {
        invokeStandardVirtualMethod(191, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString340() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(340, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString180() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(180, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString368() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(368, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString243() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(243, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void save() throws ComException {
        invokeStandardVirtualMethod(398, (byte) 2,
                new Parameter[0]);
    }

    @Override
    public BStr getString328() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(328, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString399() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(399, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString245() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(245, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString299() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(299, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString202() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(202, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString204() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(204, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString279(BStr value) throws ComException {
        invokeStandardVirtualMethod(280, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString318() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(318, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString192() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(192, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString312() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(312, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString241() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(241, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString277() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(277, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString348() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(348, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString346(BStr value) throws ComException {
        invokeStandardVirtualMethod(347, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString190() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(190, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString330() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(330, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString287() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(287, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString194() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(194, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString342(BStr value) throws ComException {
        invokeStandardVirtualMethod(343, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString310() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(310, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString350(BStr value) throws ComException {
        invokeStandardVirtualMethod(351, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString265() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(265, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString350() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(350, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString338() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(338, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString399(BStr value) throws ComException {
        invokeStandardVirtualMethod(400, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString219(BStr value) throws ComException {
        invokeStandardVirtualMethod(220, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString322(BStr value) throws ComException {
        invokeStandardVirtualMethod(323, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString174(BStr value) throws ComException {
        invokeStandardVirtualMethod(175, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString287(BStr value) throws ComException {
        invokeStandardVirtualMethod(288, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString368(BStr value) throws ComException {
        invokeStandardVirtualMethod(369, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString320() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(320, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString303() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(303, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString247() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(247, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString301() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(301, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString186(BStr value) throws ComException {
        invokeStandardVirtualMethod(187, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString208(BStr value) throws ComException {
        invokeStandardVirtualMethod(209, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString316(BStr value) throws ComException {
        invokeStandardVirtualMethod(317, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString364() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(364, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString184(BStr value) throws ComException {
        invokeStandardVirtualMethod(185, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString324(BStr value) throws ComException {
        invokeStandardVirtualMethod(325, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString332(BStr value) throws ComException {
        invokeStandardVirtualMethod(333, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString285(BStr value) throws ComException {
        invokeStandardVirtualMethod(286, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString251() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(251, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString217() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(217, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString258() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(258, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString285() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(285, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString344(BStr value) throws ComException {
        invokeStandardVirtualMethod(345, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString275() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(275, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString378(BStr value) throws ComException {
        invokeStandardVirtualMethod(379, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString384() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(384, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString310(BStr value) throws ComException {
        invokeStandardVirtualMethod(311, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString178() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(178, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString295() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(295, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setDate176(Date value) throws ComException {
        invokeStandardVirtualMethod(177, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setString217(BStr value) throws ComException {
        invokeStandardVirtualMethod(218, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString210() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(210, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setModeFlags(ModeFlags value) throws ComException {
        invokeStandardVirtualMethod(257, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public BStr getString233() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(233, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString239() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(239, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString370(BStr value) throws ComException {
        invokeStandardVirtualMethod(371, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString356() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(356, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString346() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(346, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString210(BStr value) throws ComException {
        invokeStandardVirtualMethod(211, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString300() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(300, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString297() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(297, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString308(BStr value) throws ComException {
        invokeStandardVirtualMethod(309, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString283() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(283, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString372() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(372, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString394(BStr value) throws ComException {
        invokeStandardVirtualMethod(395, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getString390() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(390, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString198() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(198, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getString308() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(308, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setString221(BStr value) throws ComException {
        invokeStandardVirtualMethod(222, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString364(BStr value) throws ComException {
        invokeStandardVirtualMethod(365, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString273(BStr value) throws ComException {
        invokeStandardVirtualMethod(274, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setString202(BStr value) throws ComException {
        invokeStandardVirtualMethod(203, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

}
