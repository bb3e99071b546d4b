package com.evnorex.ole.automation.impl;

import com.evnorex.ole.automation.AlignEnum;
import com.evnorex.ole.automation.ApplicationInterface2;
import com.evnorex.ole.automation.BorderStyleEnum;
import com.evnorex.ole.automation.DocumentProperties;
import com.evnorex.ole.automation.Profile;
import com.evnorex.ole.automation.ProfileFlags;
import com.evnorex.ole.automation.ViewDispatch2;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface DocumentProperties: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class DocumentPropertiesImpl extends ApplicationInterface2Impl implements DocumentProperties {

    public DocumentPropertiesImpl() {
    }

    public DocumentPropertiesImpl(IUnknownImpl that) throws ComException {
        super(that);
    }

    public DocumentPropertiesImpl(IUnknown that) throws ComException {
        super(that);
    }

    public DocumentPropertiesImpl(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public DocumentPropertiesImpl(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public Profile getProfile() throws ComException {
        com.evnorex.ole.automation2.Profile result = new com.evnorex.ole.automation2.Profile();
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Profile getCurrentProfile() throws ComException {
        com.evnorex.ole.automation2.Profile result = new com.evnorex.ole.automation2.Profile();
        invokeStandardVirtualMethod(88, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ViewDispatch2 getViews() throws ComException {
        ViewDispatch2Impl result = new ViewDispatch2Impl();
        invokeStandardVirtualMethod(107, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty173(BStr obj) throws ComException {
        invokeStandardVirtualMethod(181, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty51(BStr obj) throws ComException {
        invokeStandardVirtualMethod(182, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public VariantBool isMailEnabled() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(183, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty153(BStr obj) throws ComException {
        invokeStandardVirtualMethod(184, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty152(BStr obj) throws ComException {
        invokeStandardVirtualMethod(185, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty19(BStr obj) throws ComException {
        invokeStandardVirtualMethod(186, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty272(BStr obj) throws ComException {
        invokeStandardVirtualMethod(187, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty171() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(188, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty298(BStr obj) throws ComException {
        invokeStandardVirtualMethod(189, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty16(BStr obj) throws ComException {
        invokeStandardVirtualMethod(190, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty122() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(191, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty131() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(192, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty44() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(193, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty317() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(194, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setSettings(BorderStyleEnum Settings) throws ComException {
        invokeStandardVirtualMethod(195, (byte) 2, new Parameter[]{Settings});
    }

    @Override
    public void setProperty7(BStr obj) throws ComException {
        invokeStandardVirtualMethod(196, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty148() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(197, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty267(BStr obj) throws ComException {
        invokeStandardVirtualMethod(198, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty104(BStr obj) throws ComException {
        invokeStandardVirtualMethod(199, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty25() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(200, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty226(BStr obj) throws ComException {
        invokeStandardVirtualMethod(201, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty155() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(202, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty319() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(203, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty8(BStr obj) throws ComException {
        invokeStandardVirtualMethod(204, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty224(BStr obj) throws ComException {
        invokeStandardVirtualMethod(205, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty113() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(206, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty250(BStr obj) throws ComException {
        invokeStandardVirtualMethod(207, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public ProfileFlags getLinks() throws ComException {
        ProfileFlags result = new ProfileFlags();
        invokeStandardVirtualMethod(208, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty98(BStr obj) throws ComException {
        invokeStandardVirtualMethod(209, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty248(BStr obj) throws ComException {
        invokeStandardVirtualMethod(210, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty311() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(211, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty252() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(212, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty308() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(213, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty228() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(214, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty60(BStr obj) throws ComException {
        invokeStandardVirtualMethod(215, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty109() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(216, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty273(BStr obj) throws ComException {
        invokeStandardVirtualMethod(217, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty253() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(218, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty112() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(219, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(220, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setHeader(AlignEnum obj) throws ComException {
        invokeStandardVirtualMethod(221, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty285(BStr obj) throws ComException {
        invokeStandardVirtualMethod(222, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty257() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(223, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty95(BStr obj) throws ComException {
        invokeStandardVirtualMethod(224, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty247(BStr obj) throws ComException {
        invokeStandardVirtualMethod(225, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty32() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(226, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty67(BStr obj) throws ComException {
        invokeStandardVirtualMethod(227, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty95() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(228, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty3(BStr obj) throws ComException {
        invokeStandardVirtualMethod(229, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty287(BStr obj) throws ComException {
        invokeStandardVirtualMethod(230, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty13() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(231, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty42() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(232, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty35() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(233, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty315() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(234, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty86(BStr obj) throws ComException {
        invokeStandardVirtualMethod(235, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty16() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(236, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty149(BStr obj) throws ComException {
        invokeStandardVirtualMethod(237, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty293() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(238, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty264() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(239, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty94(BStr obj) throws ComException {
        invokeStandardVirtualMethod(241, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty85() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(242, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty82(BStr obj) throws ComException {
        invokeStandardVirtualMethod(243, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty57(BStr obj) throws ComException {
        invokeStandardVirtualMethod(244, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getObjectPointer() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(245, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getCreatedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(246, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty328() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(247, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty286() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(248, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BorderStyleEnum getSettings() throws ComException {
        BorderStyleEnum result = new BorderStyleEnum();
        invokeStandardVirtualMethod(249, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty283() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(250, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Date getModifiedDate() throws ComException {
        Date result = new Date();
        invokeStandardVirtualMethod(251, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty143(BStr obj) throws ComException {
        invokeStandardVirtualMethod(252, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty13(BStr obj) throws ComException {
        invokeStandardVirtualMethod(253, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty231() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(254, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty194(BStr obj) throws ComException {
        invokeStandardVirtualMethod(255, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty41(BStr obj) throws ComException {
        invokeStandardVirtualMethod(256, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty107(BStr obj) throws ComException {
        invokeStandardVirtualMethod(257, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty22(BStr obj) throws ComException {
        invokeStandardVirtualMethod(258, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty49() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(259, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty289(BStr obj) throws ComException {
        invokeStandardVirtualMethod(260, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty24() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(261, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty78(BStr obj) throws ComException {
        invokeStandardVirtualMethod(262, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty59(BStr obj) throws ComException {
        invokeStandardVirtualMethod(263, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty199() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(264, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty134() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(265, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty64() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(266, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty208() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(267, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty97(BStr obj) throws ComException {
        invokeStandardVirtualMethod(268, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty138() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(269, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setLinks(ProfileFlags obj) throws ComException {
        invokeStandardVirtualMethod(270, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty251(BStr obj) throws ComException {
        invokeStandardVirtualMethod(271, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty191() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(272, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty127(BStr obj) throws ComException {
        invokeStandardVirtualMethod(273, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty174(BStr obj) throws ComException {
        invokeStandardVirtualMethod(274, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty241() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(275, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty63() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(276, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty306() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(277, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty71(BStr obj) throws ComException {
        invokeStandardVirtualMethod(278, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty48() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(279, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty68(BStr obj) throws ComException {
        invokeStandardVirtualMethod(280, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty212(BStr obj) throws ComException {
        invokeStandardVirtualMethod(281, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty45(BStr obj) throws ComException {
        invokeStandardVirtualMethod(282, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty255(BStr obj) throws ComException {
        invokeStandardVirtualMethod(283, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty182(BStr obj) throws ComException {
        invokeStandardVirtualMethod(284, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty240(BStr obj) throws ComException {
        invokeStandardVirtualMethod(285, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty238(BStr obj) throws ComException {
        invokeStandardVirtualMethod(286, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty256() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(287, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty178(BStr obj) throws ComException {
        invokeStandardVirtualMethod(288, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty265() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(289, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty157() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(290, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty88(BStr obj) throws ComException {
        invokeStandardVirtualMethod(291, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty151(BStr obj) throws ComException {
        invokeStandardVirtualMethod(292, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void resetProperties() throws ComException {
        invokeStandardVirtualMethod(293, (byte) 2, new Parameter[]{});
    }

    @Override
    public BStr getProperty111() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(294, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty167() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(295, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty74() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(296, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty139(BStr obj) throws ComException {
        invokeStandardVirtualMethod(297, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty62(BStr obj) throws ComException {
        invokeStandardVirtualMethod(298, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty29(BStr obj) throws ComException {
        invokeStandardVirtualMethod(299, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty165() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(300, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty55() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(301, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty46() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(302, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty232() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(303, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty136() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(304, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty216(BStr obj) throws ComException {
        invokeStandardVirtualMethod(305, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty242(BStr obj) throws ComException {
        invokeStandardVirtualMethod(306, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty14(BStr obj) throws ComException {
        invokeStandardVirtualMethod(307, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty51() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(308, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty166() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(309, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty146() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(311, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty290() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(312, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty234() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(313, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty287() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(314, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isRoutingSlipInited() throws ComException {
        VariantBool result = new VariantBool();
        invokeStandardVirtualMethod(315, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty227() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(316, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty211() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(317, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setComment(BStr obj) throws ComException {
        invokeStandardVirtualMethod(318, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty161(BStr obj) throws ComException {
        invokeStandardVirtualMethod(319, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty126() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(320, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty275(BStr obj) throws ComException {
        invokeStandardVirtualMethod(321, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty145(BStr obj) throws ComException {
        invokeStandardVirtualMethod(322, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty202(BStr obj) throws ComException {
        invokeStandardVirtualMethod(323, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty83(BStr obj) throws ComException {
        invokeStandardVirtualMethod(324, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty253(BStr obj) throws ComException {
        invokeStandardVirtualMethod(325, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty212() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(326, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLastModifiedBy() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(327, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty187() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(328, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCreatedDate(Date obj) throws ComException {
        invokeStandardVirtualMethod(329, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty123() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(330, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty235(BStr obj) throws ComException {
        invokeStandardVirtualMethod(331, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty99(BStr obj) throws ComException {
        invokeStandardVirtualMethod(332, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty327() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(333, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty128(BStr obj) throws ComException {
        invokeStandardVirtualMethod(334, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty31(BStr obj) throws ComException {
        invokeStandardVirtualMethod(335, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getLastPrintTime() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(336, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty177(BStr obj) throws ComException {
        invokeStandardVirtualMethod(337, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty279() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(338, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty209(BStr obj) throws ComException {
        invokeStandardVirtualMethod(339, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setSigned(VariantBool obj) throws ComException {
        invokeStandardVirtualMethod(340, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty214() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(341, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty170() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(342, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty229(BStr obj) throws ComException {
        invokeStandardVirtualMethod(343, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty132() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(344, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty215() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(345, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty37(BStr obj) throws ComException {
        invokeStandardVirtualMethod(346, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty183() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(347, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty1() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(348, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty183(BStr obj) throws ComException {
        invokeStandardVirtualMethod(349, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty50(BStr obj) throws ComException {
        invokeStandardVirtualMethod(350, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty2() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(351, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty3() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(352, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty206(BStr obj) throws ComException {
        invokeStandardVirtualMethod(353, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty4() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(354, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty5() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(355, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty6() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(356, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty7() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(357, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty8() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(358, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty9() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(359, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty10() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(360, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty11(BStr obj) throws ComException {
        invokeStandardVirtualMethod(361, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty300(BStr obj) throws ComException {
        invokeStandardVirtualMethod(362, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty11() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(363, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty12() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(364, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty14() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(365, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty91(BStr obj) throws ComException {
        invokeStandardVirtualMethod(366, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty15() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(367, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date obj) throws ComException {
        invokeStandardVirtualMethod(368, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty165(BStr obj) throws ComException {
        invokeStandardVirtualMethod(369, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty166(BStr obj) throws ComException {
        invokeStandardVirtualMethod(370, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty17() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(371, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty211(BStr obj) throws ComException {
        invokeStandardVirtualMethod(372, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty1(BStr obj) throws ComException {
        invokeStandardVirtualMethod(373, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty18() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(374, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty19() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(375, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty2(BStr obj) throws ComException {
        invokeStandardVirtualMethod(376, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty20() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(377, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty4(BStr obj) throws ComException {
        invokeStandardVirtualMethod(378, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty5(BStr obj) throws ComException {
        invokeStandardVirtualMethod(379, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty6(BStr obj) throws ComException {
        invokeStandardVirtualMethod(380, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty9(BStr obj) throws ComException {
        invokeStandardVirtualMethod(381, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty21() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(382, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty22() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(383, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty23() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(384, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty26() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(385, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty10(BStr obj) throws ComException {
        invokeStandardVirtualMethod(386, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty27() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(387, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty28() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(388, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty29() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(389, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty30() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(390, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty12(BStr obj) throws ComException {
        invokeStandardVirtualMethod(391, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty15(BStr obj) throws ComException {
        invokeStandardVirtualMethod(392, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty17(BStr obj) throws ComException {
        invokeStandardVirtualMethod(393, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty18(BStr obj) throws ComException {
        invokeStandardVirtualMethod(394, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty31() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(395, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty33() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(396, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty20(BStr obj) throws ComException {
        invokeStandardVirtualMethod(397, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty21(BStr obj) throws ComException {
        invokeStandardVirtualMethod(398, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty23(BStr obj) throws ComException {
        invokeStandardVirtualMethod(399, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty24(BStr obj) throws ComException {
        invokeStandardVirtualMethod(400, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty34() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(401, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty36() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(402, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty25(BStr obj) throws ComException {
        invokeStandardVirtualMethod(403, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public void setProperty26(BStr obj) throws ComException {
        invokeStandardVirtualMethod(404, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public BStr getProperty37() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(405, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty38() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(406, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setProperty27(BStr obj) throws ComException {
        invokeStandardVirtualMethod(407, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public ApplicationInterface2 getParent2() throws ComException {
        ApplicationInterface2Impl result = new ApplicationInterface2Impl();
        invokeStandardVirtualMethod(408, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getProperty39() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(409, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new DocumentPropertiesImpl(this);
    }
}
