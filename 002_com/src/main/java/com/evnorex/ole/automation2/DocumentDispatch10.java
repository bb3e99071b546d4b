/*
 * Declares a COM automation interface that extends IDispatch and is named by its IID string. Most
 * members read or write text through BStr, with smaller groups for VariantBool flags, COM dates,
 * 32-bit counts, enumeration wrappers and accessors that return related dispatch objects. The
 * perform methods take and return nothing. Every member declares ComException, so a failure on the
 * COM side reaches the caller as that exception and never as a special return value.
 */
package com.evnorex.ole.automation2;

import com.evnorex.ole.wrappers.impl.RangeObject;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface DocumentDispatch10 extends IDispatch
{
    /**
     * Interface fields are implicitly public static final, so this string is computed once when
     * the interface is initialized and shared by every implementation.
     */
    final String IID = StringDecryptor.decrypt("");

    /**
     * Takes an AlignmentKind wrapper rather than a bare int, so only that enumeration type can be
     * passed.
     */
    public void setAlignmentKind1(AlignmentKind param1) throws ComException;

    /**
     * Returns a BStr wrapper, not a java.lang.String; callers that need Java text must read it out
     * of the wrapper first.
     */
    public BStr getText2() throws ComException;

    /**
     * Setters return void, so a rejected value shows up only as a thrown ComException.
     */
    public void setText3(BStr param1) throws ComException;

    /**
     * The Date here is the jniwrapper COM type from the import, not java.util.Date, so it can't
     * stand where a Java date is expected.
     */
    public Date getDate4() throws ComException;

    public void setText5(BStr param1) throws ComException;

    public BStr getText6() throws ComException;

    /**
     * Shares the number 7 with getObjectAt7 near the end, which returns Application instead; these
     * are separate methods, and an implementation must supply both.
     */
    public OfficeConstants getOfficeConstants7() throws ComException;

    public void setText8(BStr param1) throws ComException;

    public BStr getText9() throws ComException;

    public void setText10(BStr param1) throws ComException;

    /**
     * The matching setter for this type is setVisibilityEnumeration314, under a different number;
     * getObjectAt11 shares this number but returns OwnerObject.
     */
    public VisibilityEnumeration getVisibilityEnumeration11() throws ComException;

    public BStr getText12() throws ComException;

    public BStr getText13() throws ComException;

    /**
     * VariantBool is the COM boolean, stored as -1 for true and 0 for false, not a Java boolean.
     */
    public void setFlag14(VariantBool param1) throws ComException;

    public BStr getText15() throws ComException;

    public BStr getText16() throws ComException;

    public void setText17(BStr param1) throws ComException;

    public BStr getText18() throws ComException;

    public void setText19(BStr param1) throws ComException;

    public void setText20(BStr param1) throws ComException;

    public void setText21(BStr param1) throws ComException;

    public void setText22(BStr param1) throws ComException;

    public void setText23(BStr param1) throws ComException;

    /**
     * getViewKind92 reads the same type that this method writes.
     */
    public void setViewKind24(ViewKind param1) throws ComException;

    /**
     * getObjectAt25 shares this number but returns RelatedObject and takes no argument.
     */
    public void setText25(BStr param1) throws ComException;

    public BStr getText26() throws ComException;

    public void setText27(BStr param1) throws ComException;

    public void setText28(BStr param1) throws ComException;

    public Date getDate29() throws ComException;

    /**
     * Int32 wraps a signed 32-bit value, so a count above 2147483647 can't be carried through this
     * call.
     */
    public Int32 getCount30() throws ComException;

    public VariantBool getFlag31() throws ComException;

    public BStr getText32() throws ComException;

    public void setText33(BStr param1) throws ComException;

    public BStr getText34() throws ComException;

    public void setText35(BStr param1) throws ComException;

    public BStr getText36() throws ComException;

    public VariantBool getFlag37() throws ComException;

    public void setText38(BStr param1) throws ComException;

    public Date getDate39() throws ComException;

    public BStr getText40() throws ComException;

    public BStr getText41() throws ComException;

    public void setText42(BStr param1) throws ComException;

    public void setText43(BStr param1) throws ComException;

    public void setText44(BStr param1) throws ComException;

    /**
     * Like each perform method, it takes no input and returns nothing, so its only visible results
     * are effects on the COM object or a ComException.
     */
    public void perform45() throws ComException;

    public void setText46(BStr param1) throws ComException;

    /**
     * Shares its number with getObjectAt47, which returns AssociatedObject.
     */
    public void setText47(BStr param1) throws ComException;

    public void setText48(BStr param1) throws ComException;

    public void setText49(BStr param1) throws ComException;

    public void setText50(BStr param1) throws ComException;

    /**
     * getComEnumG274 returns the same type; getValueAt274 shares that getter's number but returns
     * a RangeObject.
     */
    public void setComEnumG51(ComEnumG param1) throws ComException;

    public void setText52(BStr param1) throws ComException;

    public BStr getText53() throws ComException;

    public void setText54(BStr param1) throws ComException;

    public void setText55(BStr param1) throws ComException;

    public VariantBool getFlag56() throws ComException;

    public BStr getText57() throws ComException;

    public void setText58(BStr param1) throws ComException;

    public void setText59(BStr param1) throws ComException;

    public BStr getText60() throws ComException;

    public BStr getText61() throws ComException;

    public BStr getText62() throws ComException;

    /**
     * getApplicationDispatch295 declares the same return type; the two are distinct calls, so they
     * can't be swapped by type alone.
     */
    public ApplicationDispatch2 getApplicationDispatch263() throws ComException;

    public void perform64() throws ComException;

    public void setText65(BStr param1) throws ComException;

    public BStr getText66() throws ComException;

    public BStr getText67() throws ComException;

    public void setText68(BStr param1) throws ComException;

    public BStr getText69() throws ComException;

    public void setFlag70(VariantBool param1) throws ComException;

    public void setText71(BStr param1) throws ComException;

    public void setText72(BStr param1) throws ComException;

    /**
     * Takes a single RangeDispatch3; lookupObjects113 takes an array of them, and both return a
     * late-bound IDispatch.
     */
    public IDispatch lookupObject73(RangeDispatch3 param1) throws ComException;

    public void setFlag74(VariantBool param1) throws ComException;

    /**
     * The only member with two parameters, a BStr and a Variant, so the value side isn't bound to
     * one automation type.
     */
    public void setTextValue75(BStr paramBStr, Variant paramVariant) throws ComException;

    public BStr getText76() throws ComException;

    public BStr getText77() throws ComException;

    public void setText78(BStr param1) throws ComException;

    public void setText79(BStr param1) throws ComException;

    public void setText80(BStr param1) throws ComException;

    public void setText81(BStr param1) throws ComException;

    /**
     * Returns a bare IUnknown; a caller needs queryInterface to reach any specific interface on
     * it.
     */
    public IUnknown getUnknown82() throws ComException;

    public void setText83(BStr param1) throws ComException;

    public BStr getText84() throws ComException;

    public BStr getText86() throws ComException;

    public void setText87(BStr param1) throws ComException;

    public void setText88(BStr param1) throws ComException;

    public void setDate89(Date param1) throws ComException;

    public BStr getText90() throws ComException;

    public BStr getText91() throws ComException;

    /**
     * Read side of setViewKind24.
     */
    public ViewKind getViewKind92() throws ComException;

    public BStr getText93() throws ComException;

    public VariantBool getFlag94() throws ComException;

    public ApplicationDispatch2 getApplicationDispatch295() throws ComException;

    public BStr getText96() throws ComException;

    public BStr getText97() throws ComException;

    public void setText98(BStr param1) throws ComException;

    public void setFlag99(VariantBool param1) throws ComException;

    public void setText100(BStr param1) throws ComException;

    public BStr getText101() throws ComException;

    public BStr getText102() throws ComException;

    public BStr getText103() throws ComException;

    public void setText104(BStr param1) throws ComException;

    public BStr getText105() throws ComException;

    public void setText106(BStr param1) throws ComException;

    public void setText107(BStr param1) throws ComException;

    public void setDate108(Date param1) throws ComException;

    public BStr getText109() throws ComException;

    public BStr getText110() throws ComException;

    public void setText111(BStr param1) throws ComException;

    public BStr getText112() throws ComException;

    /**
     * The array form of lookupObject73; this declaration sets no rule for an empty or null array.
     */
    public IDispatch lookupObjects113(RangeDispatch3[] param1) throws ComException;

    /**
     * Returns a typed ShapeDispatch3, so callers get its declared members without going through
     * late binding.
     */
    public ShapeDispatch3 getShapeDispatch114() throws ComException;

    public BStr getText115() throws ComException;

    public BStr getText116() throws ComException;

    public BStr getText117() throws ComException;

    public BStr getText118() throws ComException;

    public BStr getText119() throws ComException;

    /**
     * Takes a ModeEnum3 wrapper; no getter of that type appears in this interface.
     */
    public void setModeEnum3_120(ModeEnum3 param1) throws ComException;

    public void setText121(BStr param1) throws ComException;

    /**
     * setKindEnum145 writes the same type under another number.
     */
    public KindEnum getKindEnum122() throws ComException;

    public BStr getText123() throws ComException;

    public void setText124(BStr param1) throws ComException;

    public void setText125(BStr param1) throws ComException;

    public void setText126(BStr param1) throws ComException;

    public BStr getText127() throws ComException;

    public BStr getText128() throws ComException;

    public Date getDate129() throws ComException;

    public BStr getText130() throws ComException;

    public void perform131() throws ComException;

    public VariantBool getFlag132() throws ComException;

    public void setText133(BStr param1) throws ComException;

    /**
     * Returns a collection interface rather than a single item.
     */
    public IItemCollection2 getIItemCollection2_134() throws ComException;

    public VariantBool getFlag135() throws ComException;

    public BStr getText136() throws ComException;

    public void setText137(BStr param1) throws ComException;

    public BStr getText138() throws ComException;

    public void setText139(BStr param1) throws ComException;

    public void setText140(BStr param1) throws ComException;

    public void setText141(BStr param1) throws ComException;

    public BStr getText142() throws ComException;

    public BStr getText143() throws ComException;

    public void setText144(BStr param1) throws ComException;

    public void setKindEnum145(KindEnum param1) throws ComException;

    public BStr getText146() throws ComException;

    public Date getDate147() throws ComException;

    public BStr getText148() throws ComException;

    public BStr getText149() throws ComException;

    public BStr getText152() throws ComException;

    public BStr getText153() throws ComException;

    public void setText154(BStr param1) throws ComException;

    public void setText155(BStr param1) throws ComException;

    public BStr getText156() throws ComException;

    public BStr getText157() throws ComException;

    public BStr getText158() throws ComException;

    public BStr getText159() throws ComException;

    public void setText160(BStr param1) throws ComException;

    public void setDate161(Date param1) throws ComException;

    public BStr getText162() throws ComException;

    public void setText163(BStr param1) throws ComException;

    public void setText164(BStr param1) throws ComException;

    public void setText165(BStr param1) throws ComException;

    public void setText166(BStr param1) throws ComException;

    public BStr getText167() throws ComException;

    public void setText168(BStr param1) throws ComException;

    public void setText169(BStr param1) throws ComException;

    public void setText170(BStr param1) throws ComException;

    public BStr getText171() throws ComException;

    public BStr getText172() throws ComException;

    public VariantBool getFlag173() throws ComException;

    public void setText174(BStr param1) throws ComException;

    public void setText175(BStr param1) throws ComException;

    public BStr getText176() throws ComException;

    public void setDate177(Date param1) throws ComException;

    /**
     * getItemKind232 reads the same type.
     */
    public void setItemKind178(ItemKind param1) throws ComException;

    public BStr getText179() throws ComException;

    public void setText180(BStr param1) throws ComException;

    public void setText181(BStr param1) throws ComException;

    public void setText182(BStr param1) throws ComException;

    public BStr getText183() throws ComException;

    public BStr getText184() throws ComException;

    public BStr getText185() throws ComException;

    public VariantBool getFlag186() throws ComException;

    public void setText187(BStr param1) throws ComException;

    public BStr getText188() throws ComException;

    public BStr getText189() throws ComException;

    /**
     * Returns WorkbookDispatch2, the same type that SelectionDispatch4 returns from
     * getWorkbookDispatch2_8.
     */
    public WorkbookDispatch2 getWorkbookDispatch2_190() throws ComException;

    public BStr getText191() throws ComException;

    public void setText193(BStr param1) throws ComException;

    public Date getDate195() throws ComException;

    public void setText196(BStr param1) throws ComException;

    public void setText197(BStr param1) throws ComException;

    public void setDate198(Date param1) throws ComException;

    public BStr getText199() throws ComException;

    public void setText200(BStr param1) throws ComException;

    public void setText201(BStr param1) throws ComException;

    public BStr getText202() throws ComException;

    public BStr getText203() throws ComException;

    public void setText204(BStr param1) throws ComException;

    public void setText205(BStr param1) throws ComException;

    public void setText206(BStr param1) throws ComException;

    /**
     * Returns IComSheet; getSheetDispatch2_263 returns the separate type SheetDispatch2.
     */
    public IComSheet getIComSheet207() throws ComException;

    public void setText208(BStr param1) throws ComException;

    public void setText209(BStr param1) throws ComException;

    public void setText210(BStr param1) throws ComException;

    public BStr getText211() throws ComException;

    public BStr getText213() throws ComException;

    public BStr getText214() throws ComException;

    public void setText215(BStr param1) throws ComException;

    public BStr getText216() throws ComException;

    public BStr getText217() throws ComException;

    public void setText218(BStr param1) throws ComException;

    public BStr getText219() throws ComException;

    public void perform220() throws ComException;

    public BStr getText221() throws ComException;

    public BStr getText222() throws ComException;

    public BStr getText223() throws ComException;

    public BStr getText224() throws ComException;

    public void setDate225(Date param1) throws ComException;

    public BStr getText226() throws ComException;

    public BStr getText227() throws ComException;

    public BStr getText228() throws ComException;

    public void setDate229(Date param1) throws ComException;

    public void setText230(BStr param1) throws ComException;

    public void setText231(BStr param1) throws ComException;

    public ItemKind getItemKind232() throws ComException;

    public BStr getText233() throws ComException;

    /**
     * Variant can carry any automation type, including an empty value, so this signature doesn't
     * fix what the COM side accepts.
     */
    public void setValue234(Variant param1) throws ComException;

    public BStr getText235() throws ComException;

    public void setText236(BStr param1) throws ComException;

    public void setText237(BStr param1) throws ComException;

    public void setText238(BStr param1) throws ComException;

    public void setText239(BStr param1) throws ComException;

    public void setFlag240(VariantBool param1) throws ComException;

    public BStr getText241() throws ComException;

    public BStr getText242() throws ComException;

    public BStr getText243() throws ComException;

    public Date getDate244() throws ComException;

    public VariantBool getFlag245() throws ComException;

    public void perform246() throws ComException;

    public BStr getText247() throws ComException;

    public BStr getText248() throws ComException;

    public BStr getText249() throws ComException;

    public BStr getText250() throws ComException;

    public BStr getText251() throws ComException;

    public BStr getText252() throws ComException;

    public BStr getText253() throws ComException;

    public void perform254() throws ComException;

    public BStr getText255() throws ComException;

    public BStr getText256() throws ComException;

    public void setText257(BStr param1) throws ComException;

    public BStr getText258() throws ComException;

    public BStr getText259() throws ComException;

    public BStr getText260() throws ComException;

    public void setText261(BStr param1) throws ComException;

    public void setFlag262(VariantBool param1) throws ComException;

    public SheetDispatch2 getSheetDispatch2_263() throws ComException;

    public BStr getText264() throws ComException;

    public void setText265(BStr param1) throws ComException;

    /**
     * getObject316 also returns a plain IDispatch; both need late binding or queryInterface to be
     * used further.
     */
    public IDispatch getObject266() throws ComException;

    public ViewModeEnum getViewModeEnum267() throws ComException;

    public BStr getText268() throws ComException;

    public void setText269(BStr param1) throws ComException;

    public BStr getText270() throws ComException;

    public BStr getText271() throws ComException;

    public BStr getText272() throws ComException;

    public BStr getText273() throws ComException;

    /**
     * The getter paired by type with setComEnumG51.
     */
    public ComEnumG getComEnumG274() throws ComException;

    public void setText275(BStr param1) throws ComException;

    public void setText276(BStr param1) throws ComException;

    public void setText277(BStr param1) throws ComException;

    public void setText278(BStr param1) throws ComException;

    public BStr getText279() throws ComException;

    public void setText280(BStr param1) throws ComException;

    public void setText281(BStr param1) throws ComException;

    public Date getDate282() throws ComException;

    public void setText283(BStr param1) throws ComException;

    public VariantBool getFlag284() throws ComException;

    /**
     * Shares the number 285 with getObjectAt285, which returns LinkedObject.
     */
    public BStr getText285() throws ComException;

    public BStr getText286() throws ComException;

    public BStr getText287() throws ComException;

    public void setText288(BStr param1) throws ComException;

    /**
     * getObjectAt289 shares this number but returns a Session from the dispatch2 package.
     */
    public VariantBool getFlag289() throws ComException;

    public void setText290(BStr param1) throws ComException;

    public BStr getText291() throws ComException;

    public void setText292(BStr param1) throws ComException;

    public void setText293(BStr param1) throws ComException;

    public void setText294(BStr param1) throws ComException;

    public void perform296() throws ComException;

    public BStr getText297() throws ComException;

    public void setText298(BStr param1) throws ComException;

    public BStr getText299() throws ComException;

    public BStr getText300() throws ComException;

    public BStr getText301() throws ComException;

    /**
     * A second Int32 getter, bounded like getCount30 to the signed 32-bit range.
     */
    public Int32 getCount303() throws ComException;

    public BStr getText304() throws ComException;

    public void setText305(BStr param1) throws ComException;

    public void perform306() throws ComException;

    public BStr getText307() throws ComException;

    public BStr getText308() throws ComException;

    public void setText309(BStr param1) throws ComException;

    public BStr getText310() throws ComException;

    public Date getDate311() throws ComException;

    public void setText312(BStr param1) throws ComException;

    public BStr getText313() throws ComException;

    /**
     * The write side for the type returned by getVisibilityEnumeration11; setValueAt314 shares
     * this number but takes a Property.
     */
    public void setVisibilityEnumeration314(VisibilityEnumeration param1) throws ComException;

    public BStr getText315() throws ComException;

    public IDispatch getObject316() throws ComException;

    /**
     * These trailing members drop the explicit public modifier, but interface methods are public
     * anyway, so access is unchanged.
     */
    com.evnorex.ole.automation2.Application getObjectAt7() throws ComException;

    com.evnorex.ole.automation2.AssociatedObject getObjectAt47() throws ComException;

    com.evnorex.ole.automation2.LinkedObject getObjectAt285() throws ComException;

    com.evnorex.ole.automation2.OwnerObject getObjectAt11() throws ComException;

    /**
     * Returns RangeObject, a concrete class from the wrappers.impl package rather than an
     * interface from this one.
     */
    RangeObject getValueAt274() throws ComException;

    com.evnorex.ole.automation2.RelatedObject getObjectAt25() throws ComException;

    /**
     * The only setter in this trailing group; it takes a Property, while every other member here
     * is a getter.
     */
    void setValueAt314(Property value) throws ComException;

    /**
     * The return type comes from the automation dispatch2 package and is named in full.
     */
    com.evnorex.automation.dispatch2.Session getObjectAt289() throws ComException;
}
