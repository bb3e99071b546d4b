/*
 * Declares a COM dispatch interface, named by its IID string, whose members mix BStr text,
 * VariantBool flags, enumeration wrappers and accessors that return related automation objects.
 * Some types appear as a getter and a setter under different numbers, such as Orientation2 at 6
 * and 40 and ComEnumFlags at 29 and 7. Every member declares ComException, which is how COM
 * failures reach the caller.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecryptor;

public interface SelectionDispatch4 extends IDispatch
{
    final String IID = StringDecryptor.decrypt("");


    /**
     * The only two-argument member: it takes a BStr and an OrientKind and returns a
     * DocumentDispatch9; getOrientKind25 reads the same enumeration type.
     */
    public DocumentDispatch9 lookupDocumentDispatch9_1(BStr param1, OrientKind param2) throws ComException;

    public BStr getText2()   throws ComException;

    public void setFlag3(VariantBool param1) throws ComException;

    public BorderStyle getBorderStyle4() throws ComException;

    public void perform5() throws ComException;

    public Orientation2 getOrientation2_6() throws ComException;

    public void setComEnumFlags7(ComEnumFlags param1) throws ComException;

    /**
     * Returns WorkbookDispatch2, while getWorkbookDispatch18 returns the separate type
     * WorkbookDispatch.
     */
    public WorkbookDispatch2 getWorkbookDispatch2_8() throws ComException;

    public IDispatch getObject9() throws ComException;

    public VariantBool getFlag10() throws ComException;

    public VariantBool getFlag11() throws ComException;

    public BStr getText12() throws ComException;

    /**
     * Returns a Variant, so the concrete automation type is known only at run time and must be
     * checked before reading.
     */
    public Variant getValue13() throws ComException;

    public void setText14(BStr param1) throws ComException;

    public BStr getText15() throws ComException;

    public void setFlag16(VariantBool param1) throws ComException;

    /**
     * One of three IPresentation getters, at 17, 23 and 43; they are distinct calls, so picking a
     * different number makes a different call.
     */
    public IPresentation getIPresentation17() throws ComException;

    public WorkbookDispatch getWorkbookDispatch18() throws ComException;

    public void perform19() throws ComException;

    public void setText20(BStr param1) throws ComException;

    public void perform21() throws ComException;

    public BStr getText22() throws ComException;

    public IPresentation getIPresentation23() throws ComException;

    public void setFlag24(VariantBool param1) throws ComException;

    public OrientKind getOrientKind25() throws ComException;

    public Document5 getDocument5_26() throws ComException;

    public void setText27(BStr param1) throws ComException;

    public VariantBool getFlag28() throws ComException;

    public ComEnumFlags getComEnumFlags29() throws ComException;

    public void setText30(BStr param1) throws ComException;

    public void setDate31(Date param1) throws ComException;

    public void setText32(BStr param1) throws ComException;

    public BStr getText33() throws ComException;

    public BStr getText34() throws ComException;

    /**
     * getCount37 reads the same Int32 type, which bounds the value to the signed 32-bit range.
     */
    public void setCount35(Int32 param1) throws ComException;

    public void perform36() throws ComException;

    public Int32 getCount37() throws ComException;

    public VariantBool getFlag38() throws ComException;

    public void setFlag39(VariantBool param1) throws ComException;

    public void setOrientation2_40(Orientation2 param1) throws ComException;

    public OfficeConstants getOfficeConstants41() throws ComException;

    public VariantBool getFlag42() throws ComException;

    public IPresentation getIPresentation43() throws ComException;

    public void setText44(BStr param1) throws ComException;
}
