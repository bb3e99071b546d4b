/*
 * Exposes a COM object's properties to Java by calling entries of its virtual table directly, with
 * one method per property read or write, under the ItemProperties interface. Every accessor goes
 * through the inherited invokeStandardVirtualMethod with a slot index, the same byte value 2 and a
 * parameter array. Getters allocate a fresh result holder and pass a Pointer to it so the native
 * method can fill it in. BStr setters pass the value wrapped in Const, or PTR_NULL when it is
 * null. The wrapper keeps no instance fields; the COM object it talks to is attached by the
 * base-class constructors, and each slot index must match the interface's table layout, because a
 * wrong number calls a different native method.
 */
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

    /**
     * Computed once during class initialisation by StringDecryptor and published as a public
     * constant for callers that need the identifier.
     */
    public static final String PROG_ID = StringDecryptor.decrypt("");
    /**
     * Built once at class load from decrypted text and shared by every instance through getIID; if
     * decryption or IID.create throws here, class initialisation fails and no instance can be
     * made.
     */
    private static final IID DOCUMENT_IID = com.jniwrapper.win32.com.types.IID.create(StringDecryptor.decrypt(""));

    /**
     * Wraps an already obtained COM interface; binding to it happens in the base constructor, and
     * any ComException it raises reaches the caller.
     */
    public ComDocumentImpl(IUnknown comObject) throws ComException {
        super(comObject);
    }

    /**
     * Because the class is final, this protected constructor is reachable only from the same
     * package; it wraps an existing implementation object rather than creating a new COM instance.
     */
    protected ComDocumentImpl(IUnknownImpl impl) throws ComException {
        super(impl);
    }

    /**
     * Hands the class id and activation context to the base constructor, which is where the COM
     * object comes into being.
     */
    public ComDocumentImpl(CLSID clsid, ClsCtx context) throws ComException {
        super(clsid, context);
    }

    /**
     * Same as the two-argument creation path, but also forwards outer to the base constructor
     * together with the class id and context.
     */
    public ComDocumentImpl(CLSID clsid, IUnknownImpl outer, ClsCtx context) throws ComException {
        super(clsid, outer, context);
    }

    /**
     * Passes nothing to the base class, so no COM object is created or attached by this
     * constructor itself.
     */
    public ComDocumentImpl() {
    }

    /**
     * Returns the one static IID, so every instance reports the same interface identity.
     */
    @Override
    public IID getIID() {
        return DOCUMENT_IID;
    }

    /**
     * Produces a new wrapper built around this instance instead of copying state, which is
     * possible because the class holds no instance fields.
     */
    @Override
    public Object clone() {
        return new ComDocumentImpl(this);
    }

    /**
     * The slot comes only from the first argument; the number in the name does not give it, as
     * attribute35 reads slot 306 and its setter writes slot 323.
     */
    @Override
    public BStr getAttribute35() throws ComException {
        // A fresh holder on each call means two reads never share one BStr instance.
        BStr result = new BStr();
        // Wrapping the holder in Pointer makes it an out parameter the native method writes the
        // string into.
        invokeStandardVirtualMethod(306, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        // Reached only if slot 306 returned normally; a ComException propagates and the holder is
        // dropped.
        return result;
    }

    /**
     * Writes slot 276; getAttribute16 reads slot 273, three entries earlier.
     */
    @Override
    public void setAttribute16(BStr value) throws ComException {
        // Const passes the string as input the callee does not write back into; a null value is
        // sent as PTR_NULL, not as an empty string.
        invokeStandardVirtualMethod(276, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    /**
     * Slot 193; this class declares no reader for the same property.
     */
    @Override
    public void setSubtitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(193, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute24() throws ComException {
        BStr result = new BStr();
        // Slot 289, paired with setAttribute24 at 292.
        invokeStandardVirtualMethod(289, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getKeywords() throws ComException {
        BStr result = new BStr();
        // Slot 196 sits between setNote at 195 and setFormula at 197, so neighbouring slots belong
        // to unrelated properties.
        invokeStandardVirtualMethod(196, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    /**
     * Writes slot 349 while getAttribute48 reads 332, a gap of 17 entries.
     */
    @Override
    public void setAttribute48(BStr value) throws ComException {
        invokeStandardVirtualMethod(349, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute11() throws ComException {
        BStr result = new BStr();
        // Slot 263; setAttribute11 writes through 266.
        invokeStandardVirtualMethod(263, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute68() throws ComException {
        BStr result = new BStr();
        // Slot 374, with setAttribute68 at 391.
        invokeStandardVirtualMethod(374, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute33(BStr value) throws ComException {
        // Writes 319; the matching read is at 303.
        invokeStandardVirtualMethod(319, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        // Slot 231; no setTitle is declared here.
        invokeStandardVirtualMethod(231, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute24(BStr value) throws ComException {
        // Slot 292, three above the 289 used by getAttribute24.
        invokeStandardVirtualMethod(292, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute40() throws ComException {
        BStr result = new BStr();
        // Reads 316; setAttribute40 writes at 333.
        invokeStandardVirtualMethod(316, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute03(BStr value) throws ComException {
        // Slot 246 is one above getAttribute03 at 245; from 241 to 254 getters and setters
        // alternate in pairs, 241/242 for attribute01 up to 253/254 for attribute07.
        invokeStandardVirtualMethod(246, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute25() throws ComException {
        BStr result = new BStr();
        // Reads 291; the setter uses 296.
        invokeStandardVirtualMethod(291, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute26(BStr value) throws ComException {
        // Writes 304; getAttribute26 reads 295.
        invokeStandardVirtualMethod(304, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute61(BStr value) throws ComException {
        // Writes 377; the read uses 358.
        invokeStandardVirtualMethod(377, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute27(BStr value) throws ComException {
        // Writes 307; getAttribute27 reads 297.
        invokeStandardVirtualMethod(307, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute58() throws ComException {
        BStr result = new BStr();
        // Reads 352; setAttribute58 writes 371.
        invokeStandardVirtualMethod(352, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute43(BStr value) throws ComException {
        // Writes 339; the read uses 322.
        invokeStandardVirtualMethod(339, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute30(BStr value) throws ComException {
        // Writes 313; getAttribute30 reads 300.
        invokeStandardVirtualMethod(313, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute28() throws ComException {
        BStr result = new BStr();
        // Reads 298; the setter uses 309.
        invokeStandardVirtualMethod(298, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute31(BStr value) throws ComException {
        // Writes 315; the read uses 301.
        invokeStandardVirtualMethod(315, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getMessage() throws ComException {
        BStr result = new BStr();
        // Slot 212, with no setter for this property in the class.
        invokeStandardVirtualMethod(212, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute38(BStr value) throws ComException {
        // Writes 329; getAttribute38 reads 312.
        invokeStandardVirtualMethod(329, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setMessageClass(BStr value) throws ComException {
        // Slot 205; only this write is declared for the property.
        invokeStandardVirtualMethod(205, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getName() throws ComException {
        BStr result = new BStr();
        // Slot 206, directly after setMessageClass at 205.
        invokeStandardVirtualMethod(206, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute68(BStr value) throws ComException {
        // Writes 391, 17 slots above the 374 read by getAttribute68.
        invokeStandardVirtualMethod(391, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute41(BStr value) throws ComException {
        // Writes 335; the read uses 318.
        invokeStandardVirtualMethod(335, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute39() throws ComException {
        BStr result = new BStr();
        // Reads 314; setAttribute39 writes 331.
        invokeStandardVirtualMethod(314, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFormat() throws ComException {
        BStr result = new BStr();
        // Reads 237 while setFormat writes 189, so this pair is 48 slots apart.
        invokeStandardVirtualMethod(237, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setFormula(BStr value) throws ComException {
        // Slot 197, between getKeywords at 196 and getLocation at 198.
        invokeStandardVirtualMethod(197, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getEmail() throws ComException {
        BStr result = new BStr();
        // Slot 214, next to getFolderPath at 213 and getAddress at 215.
        invokeStandardVirtualMethod(214, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHeader() throws ComException {
        BStr result = new BStr();
        // Reads 235; setHeader writes 187.
        invokeStandardVirtualMethod(235, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setIcon(BStr value) throws ComException {
        // Slot 234, one above getLabel at 233.
        invokeStandardVirtualMethod(234, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute61() throws ComException {
        BStr result = new BStr();
        // Reads 358; setAttribute61 writes 377.
        invokeStandardVirtualMethod(358, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute63() throws ComException {
        BStr result = new BStr();
        // Reads 362; the setter uses 381.
        invokeStandardVirtualMethod(362, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute25(BStr value) throws ComException {
        // Writes 296; getAttribute25 reads 291.
        invokeStandardVirtualMethod(296, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public Document2 getDocument() throws ComException {
        // Unlike the string getters, the out holder here is a COM wrapper object instead of a
        // BStr.
        AutomationBase result = new AutomationBase();
        // Slot 397 fills that wrapper; the object returned is the same holder allocated just
        // above.
        invokeStandardVirtualMethod(397, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAlias(BStr value) throws ComException {
        // Slot 207, directly after getName at 206.
        invokeStandardVirtualMethod(207, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute08(BStr value) throws ComException {
        // Writes 259, four above the 255 read by getAttribute08, where the alternating pairs stop.
        invokeStandardVirtualMethod(259, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setSubjectLine(BStr value) throws ComException {
        // Slot 216, between getAddress at 215 and getPlainText at 217.
        invokeStandardVirtualMethod(216, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute01(BStr value) throws ComException {
        // Writes 242, one above getAttribute01 at 241.
        invokeStandardVirtualMethod(242, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setSubject(BStr value) throws ComException {
        // Writes 240 while getSubject reads 194; setters do not follow their getters.
        invokeStandardVirtualMethod(240, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getRemarks() throws ComException {
        // Slot 208, one above setAlias at 207.
        BStr result = new BStr();
        invokeStandardVirtualMethod(208, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFolderPath() throws ComException {
        // Slot 213, between getEmail at 214 and setAttachment at 211 in the table.
        BStr result = new BStr();
        invokeStandardVirtualMethod(213, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute06(BStr value) throws ComException {
        // Writes 252, one above getAttribute06 at 251.
        invokeStandardVirtualMethod(252, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setBody(BStr value) throws ComException {
        // Writes 199 while getBody reads 200, so here the setter comes before its getter.
        invokeStandardVirtualMethod(199, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setOptionFlags(OptionFlags value) throws ComException {
        // OptionFlags is passed as the parameter itself, without Const and without any null
        // substitution, unlike the BStr setters; slot 402 is the highest used in this class, one
        // above getOptionFlags at 401.
        invokeStandardVirtualMethod(402, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setNamespace(BStr value) throws ComException {
        // Slot 226, one above getSuffix at 225.
        invokeStandardVirtualMethod(226, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute17(BStr value) throws ComException {
        // Writes 278; getAttribute17 reads 275.
        invokeStandardVirtualMethod(278, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getTypeName() throws ComException {
        // Slot 223, between setDescriptor at 222 and setFooter at 224.
        BStr result = new BStr();
        invokeStandardVirtualMethod(223, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute64(BStr value) throws ComException {
        // Writes 383; the read uses 364.
        invokeStandardVirtualMethod(383, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute74() throws ComException {
        BStr result = new BStr();
        // Slot 386; no writer is declared for this property.
        invokeStandardVirtualMethod(386, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute50() throws ComException {
        BStr result = new BStr();
        // Reads 336; setAttribute50 writes 353.
        invokeStandardVirtualMethod(336, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        // Slot 184, one above setAccessed at 183.
        invokeStandardVirtualMethod(184, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute20() throws ComException {
        BStr result = new BStr();
        // Reads 281; the setter uses 284.
        invokeStandardVirtualMethod(281, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public VariantBool isChecked() throws ComException {
        // VARIANT_BOOL encodes true as -1 and false as 0, so the holder carries that encoding
        // rather than a Java boolean.
        VariantBool result = new VariantBool();
        // Slot 293; setApproved writes a VariantBool at the next slot, 294.
        invokeStandardVirtualMethod(293, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute14(BStr value) throws ComException {
        // Writes 272, three above getAttribute14 at 269.
        invokeStandardVirtualMethod(272, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute14() throws ComException {
        BStr result = new BStr();
        // Reads 269, with the setter at 272.
        invokeStandardVirtualMethod(269, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute53() throws ComException {
        BStr result = new BStr();
        // Reads 342; setAttribute53 writes 359.
        invokeStandardVirtualMethod(342, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute42(BStr value) throws ComException {
        // Writes 337; the read uses 320.
        invokeStandardVirtualMethod(337, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute78() throws ComException {
        BStr result = new BStr();
        // Slot 394; no setter for it is declared.
        invokeStandardVirtualMethod(394, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute65(BStr value) throws ComException {
        // Writes 385; getAttribute65 reads 368.
        invokeStandardVirtualMethod(385, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute70() throws ComException {
        BStr result = new BStr();
        // Reads 378; the setter uses 395.
        invokeStandardVirtualMethod(378, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute49() throws ComException {
        BStr result = new BStr();
        // Reads 334; setAttribute49 writes 351.
        invokeStandardVirtualMethod(334, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAddress() throws ComException {
        BStr result = new BStr();
        // Slot 215, one above setSubjectLine's neighbour getEmail at 214.
        invokeStandardVirtualMethod(215, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute45() throws ComException {
        BStr result = new BStr();
        // Reads 326; the setter uses 343.
        invokeStandardVirtualMethod(326, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute44() throws ComException {
        BStr result = new BStr();
        // Reads 324; setAttribute44 writes 341.
        invokeStandardVirtualMethod(324, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setPassword(BStr value) throws ComException {
        // Slot 181; a null argument reaches the native method as PTR_NULL.
        invokeStandardVirtualMethod(181, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute72() throws ComException {
        BStr result = new BStr();
        // Reads 382; setAttribute72 writes 400.
        invokeStandardVirtualMethod(382, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getMimeType() throws ComException {
        BStr result = new BStr();
        // Reads 227; setMimeType writes 238.
        invokeStandardVirtualMethod(227, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public OptionFlags getOptionFlags() throws ComException {
        // Same out-parameter pattern as the string getters, with an OptionFlags holder.
        OptionFlags result = new OptionFlags();
        // Slot 401, paired with setOptionFlags at 402.
        invokeStandardVirtualMethod(401, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCaption() throws ComException {
        BStr result = new BStr();
        // Reads 188; setCaption writes 209.
        invokeStandardVirtualMethod(188, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute07(BStr value) throws ComException {
        // Writes 254, one above getAttribute07 at 253, closing the alternating run that starts at
        // 241.
        invokeStandardVirtualMethod(254, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getTextToDisplay() throws ComException {
        BStr result = new BStr();
        // Slot 174 is the lowest slot used in this class.
        invokeStandardVirtualMethod(174, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute43() throws ComException {
        BStr result = new BStr();
        // Reads 322; setAttribute43 writes 339.
        invokeStandardVirtualMethod(322, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute02(BStr value) throws ComException {
        // Writes 244, one above getAttribute02 at 243.
        invokeStandardVirtualMethod(244, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute71() throws ComException {
        BStr result = new BStr();
        // Reads 380; the setter uses 396.
        invokeStandardVirtualMethod(380, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute50(BStr value) throws ComException {
        // Writes 353; getAttribute50 reads 336.
        invokeStandardVirtualMethod(353, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute32() throws ComException {
        BStr result = new BStr();
        // Reads 302; setAttribute32 writes 317.
        invokeStandardVirtualMethod(302, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute60(BStr value) throws ComException {
        // Writes 375; the read uses 356.
        invokeStandardVirtualMethod(375, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute48() throws ComException {
        BStr result = new BStr();
        // Reads 332, 17 below setAttribute48's 349.
        invokeStandardVirtualMethod(332, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setNote(BStr value) throws ComException {
        // Slot 195, between getSubject at 194 and getKeywords at 196.
        invokeStandardVirtualMethod(195, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setComments(BStr value) throws ComException {
        // Slot 179, one below getPath at 180.
        invokeStandardVirtualMethod(179, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute13(BStr value) throws ComException {
        // Writes 270; getAttribute13 reads 267.
        invokeStandardVirtualMethod(270, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setContent(BStr value) throws ComException {
        // Slot 230, one above getCategory at 229.
        invokeStandardVirtualMethod(230, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute34() throws ComException {
        BStr result = new BStr();
        // Reads 305; setAttribute34 writes 321.
        invokeStandardVirtualMethod(305, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute15() throws ComException {
        BStr result = new BStr();
        // Reads 271; the setter uses 274.
        invokeStandardVirtualMethod(271, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute10() throws ComException {
        BStr result = new BStr();
        // Reads 261; setAttribute10 writes 264.
        invokeStandardVirtualMethod(261, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute59() throws ComException {
        BStr result = new BStr();
        // Reads 354; the setter uses 373.
        invokeStandardVirtualMethod(354, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute19() throws ComException {
        BStr result = new BStr();
        // Reads 279; setAttribute19 writes 282.
        invokeStandardVirtualMethod(279, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute37(BStr value) throws ComException {
        // Writes 327; getAttribute37 reads 310.
        invokeStandardVirtualMethod(327, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute16() throws ComException {
        BStr result = new BStr();
        // Reads 273, with setAttribute16 at 276.
        invokeStandardVirtualMethod(273, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute55(BStr value) throws ComException {
        // Writes 363; the read uses 346.
        invokeStandardVirtualMethod(363, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setFormat(BStr value) throws ComException {
        // Writes 189, far below getFormat's 237.
        invokeStandardVirtualMethod(189, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute20(BStr value) throws ComException {
        // Writes 284, three above getAttribute20 at 281.
        invokeStandardVirtualMethod(284, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getSuffix() throws ComException {
        BStr result = new BStr();
        // Slot 225, one below setNamespace at 226.
        invokeStandardVirtualMethod(225, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute59(BStr value) throws ComException {
        // Writes 373, 19 above getAttribute59's 354.
        invokeStandardVirtualMethod(373, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute51(BStr value) throws ComException {
        // Writes 355; getAttribute51 reads 338.
        invokeStandardVirtualMethod(355, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getHtml() throws ComException {
        BStr result = new BStr();
        // Slot 221, between setProduct at 220 and setDescriptor at 222.
        invokeStandardVirtualMethod(221, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute04(BStr value) throws ComException {
        // Writes 248, one above getAttribute04 at 247.
        invokeStandardVirtualMethod(248, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute54(BStr value) throws ComException {
        // Writes 361; the read uses 344.
        invokeStandardVirtualMethod(361, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public ModeFlags getChildItem02() throws ComException {
        // The holder is a ModeFlags value, filled through the Pointer like the string holders.
        ModeFlags result = new ModeFlags();
        // Slot 256; setMode writes the same ModeFlags type at the adjacent slot 257.
        invokeStandardVirtualMethod(256, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute69() throws ComException {
        BStr result = new BStr();
        // Reads 376; setAttribute69 writes 393.
        invokeStandardVirtualMethod(376, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getModified() throws ComException {
        // A Date holder filled through the Pointer by the native method.
        Date result = new Date();
        // Slot 182; setAccessed writes a Date at the next slot, 183.
        invokeStandardVirtualMethod(182, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute34(BStr value) throws ComException {
        // Writes 321, 16 above getAttribute34's 305.
        invokeStandardVirtualMethod(321, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute77() throws ComException {
        BStr result = new BStr();
        // Slot 392; no setter for it is declared.
        invokeStandardVirtualMethod(392, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setOwner(BStr value) throws ComException {
        // Writes 201 while getOwner reads 239.
        invokeStandardVirtualMethod(201, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute54() throws ComException {
        BStr result = new BStr();
        // Reads 344; the setter uses 361.
        invokeStandardVirtualMethod(344, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setApproved(VariantBool value) throws ComException {
        // The VariantBool is passed as the parameter itself, without Const and without a null
        // check; slot 294 follows isChecked at 293.
        invokeStandardVirtualMethod(294, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setAttribute10(BStr value) throws ComException {
        // Writes 264, three above getAttribute10 at 261.
        invokeStandardVirtualMethod(264, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute53(BStr value) throws ComException {
        // Writes 359; getAttribute53 reads 342.
        invokeStandardVirtualMethod(359, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setMimeType(BStr value) throws ComException {
        // Writes 238, eleven above getMimeType's 227.
        invokeStandardVirtualMethod(238, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setTag(BStr value) throws ComException {
        // Writes 232 while getTag reads 178.
        invokeStandardVirtualMethod(232, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute71(BStr value) throws ComException {
        // Writes 396, 16 above getAttribute71's 380.
        invokeStandardVirtualMethod(396, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setDataSource(BStr value) throws ComException {
        // Slot 236, between getHeader at 235 and getFormat at 237.
        invokeStandardVirtualMethod(236, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAction(BStr value) throws ComException {
        // Slot 228, between getMimeType at 227 and getCategory at 229.
        invokeStandardVirtualMethod(228, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute08() throws ComException {
        BStr result = new BStr();
        // Reads 255, the first slot after the alternating run from 241 to 254.
        invokeStandardVirtualMethod(255, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute69(BStr value) throws ComException {
        // Writes 393, 17 above getAttribute69's 376.
        invokeStandardVirtualMethod(393, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute62() throws ComException {
        BStr result = new BStr();
        // Reads 360; setAttribute62 writes 379.
        invokeStandardVirtualMethod(360, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute13() throws ComException {
        BStr result = new BStr();
        // Reads 267, three below setAttribute13 at 270.
        invokeStandardVirtualMethod(267, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute39(BStr value) throws ComException {
        // Writes 331; getAttribute39 reads 314.
        invokeStandardVirtualMethod(331, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute52(BStr value) throws ComException {
        // Writes 357; the read uses 340.
        invokeStandardVirtualMethod(357, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute05(BStr value) throws ComException {
        // Writes 250, one above getAttribute05 at 249.
        invokeStandardVirtualMethod(250, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute05() throws ComException {
        BStr result = new BStr();
        // Reads 249, with the setter at 250.
        invokeStandardVirtualMethod(249, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute63(BStr value) throws ComException {
        // Writes 381, 19 above getAttribute63's 362.
        invokeStandardVirtualMethod(381, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAccessed(Date value) throws ComException {
        // The Date is passed as the parameter itself, with no Const wrapper and no null check;
        // slot 183.
        invokeStandardVirtualMethod(183, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setAttribute67(BStr value) throws ComException {
        // Writes 389; getAttribute67 reads 372.
        invokeStandardVirtualMethod(389, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute09(BStr value) throws ComException {
        // Writes 262, four above getAttribute09 at 258.
        invokeStandardVirtualMethod(262, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getText() throws ComException {
        BStr result = new BStr();
        // Slot 186, between setLabel at 185 and setHeader at 187.
        invokeStandardVirtualMethod(186, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute75() throws ComException {
        BStr result = new BStr();
        // Slot 388; no setter for it is declared.
        invokeStandardVirtualMethod(388, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCategory() throws ComException {
        BStr result = new BStr();
        // Slot 229, between setAction at 228 and setContent at 230.
        invokeStandardVirtualMethod(229, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setFooter(BStr value) throws ComException {
        // Slot 224, one below setNamespace at 226 and one above getTypeName at 223.
        invokeStandardVirtualMethod(224, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public VariantBool isEditing() throws ComException {
        VariantBool result = new VariantBool();
        // Reads a VariantBool through slot 260, where -1 means true and 0 false.
        invokeStandardVirtualMethod(260, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHrefText() throws ComException {
        BStr result = new BStr();
        // Slot 219, one below setProduct at 220.
        invokeStandardVirtualMethod(219, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute23(BStr value) throws ComException {
        // Writes 290; getAttribute23 reads 287.
        invokeStandardVirtualMethod(290, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute66(BStr value) throws ComException {
        // Writes 387; the read uses 370.
        invokeStandardVirtualMethod(387, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute11(BStr value) throws ComException {
        // Writes 266, three above getAttribute11's 263.
        invokeStandardVirtualMethod(266, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute44(BStr value) throws ComException {
        // Writes 341, 17 above getAttribute44's 324.
        invokeStandardVirtualMethod(341, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute12(BStr value) throws ComException {
        // Writes 268; getAttribute12 reads 265.
        invokeStandardVirtualMethod(268, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute07() throws ComException {
        BStr result = new BStr();
        // Reads 253, one below setAttribute07's 254.
        invokeStandardVirtualMethod(253, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public Date getStartTime() throws ComException {
        Date result = new Date();
        // Date holder filled through slot 176, one above setOwnerName at 175.
        invokeStandardVirtualMethod(176, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute66() throws ComException {
        BStr result = new BStr();
        // Reads 370, 17 below setAttribute66's 387.
        invokeStandardVirtualMethod(370, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public ItemKind getChildItem03() throws ComException {
        // The holder is an ItemKind value filled through the Pointer.
        ItemKind result = new ItemKind();
        // Slot 366; setEvent writes the same ItemKind type at slot 367.
        invokeStandardVirtualMethod(366, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setEvent(ItemKind value) throws ComException {
        // ItemKind is passed as the parameter itself, without Const and without a null check.
        invokeStandardVirtualMethod(367, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setAttribute19(BStr value) throws ComException {
        // Writes 282, three above getAttribute19's 279.
        invokeStandardVirtualMethod(282, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getBody() throws ComException {
        BStr result = new BStr();
        // Slot 200, one above setBody's 199.
        invokeStandardVirtualMethod(200, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setUrl(BStr value) throws ComException {
        // Writes 191 while getUrl reads 202.
        invokeStandardVirtualMethod(191, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute52() throws ComException {
        BStr result = new BStr();
        // Reads 340, 17 below setAttribute52's 357.
        invokeStandardVirtualMethod(340, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPath() throws ComException {
        BStr result = new BStr();
        // Slot 180, one above setComments at 179.
        invokeStandardVirtualMethod(180, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute65() throws ComException {
        BStr result = new BStr();
        // Reads 368, 17 below setAttribute65's 385.
        invokeStandardVirtualMethod(368, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute02() throws ComException {
        BStr result = new BStr();
        // Reads 243, one below setAttribute02's 244.
        invokeStandardVirtualMethod(243, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void save3() throws ComException {
        // The native method takes no arguments here, so an empty array is passed; slot 398 sits
        // between getDocument at 397 and getAttribute79 at 399, and any failure surfaces as
        // ComException.
        invokeStandardVirtualMethod(398, (byte) 2,
                new Parameter[0]);
    }

    @Override
    public BStr getAttribute46() throws ComException {
        BStr result = new BStr();
        // Reads 328; setAttribute46 writes 345.
        invokeStandardVirtualMethod(328, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute79() throws ComException {
        BStr result = new BStr();
        // Slot 399; no setter for it is declared.
        invokeStandardVirtualMethod(399, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute03() throws ComException {
        BStr result = new BStr();
        // Reads 245, one below setAttribute03's 246.
        invokeStandardVirtualMethod(245, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute29() throws ComException {
        BStr result = new BStr();
        // Reads 299; the setter uses 311.
        invokeStandardVirtualMethod(299, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getUrl() throws ComException {
        BStr result = new BStr();
        // Reads 202, eleven above setUrl's 191.
        invokeStandardVirtualMethod(202, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSource() throws ComException {
        BStr result = new BStr();
        // Slot 204, between setOwner's neighbour 203 used by setFolder and setMessageClass at 205.
        invokeStandardVirtualMethod(204, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute18(BStr value) throws ComException {
        // Writes 280; getAttribute18 reads 277.
        invokeStandardVirtualMethod(280, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute41() throws ComException {
        BStr result = new BStr();
        // Reads 318, 17 below setAttribute41's 335.
        invokeStandardVirtualMethod(318, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAuthor() throws ComException {
        BStr result = new BStr();
        // Slot 192, between setUrl at 191 and setSubtitle at 193.
        invokeStandardVirtualMethod(192, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute38() throws ComException {
        BStr result = new BStr();
        // Reads 312, 17 below setAttribute38's 329.
        invokeStandardVirtualMethod(312, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute01() throws ComException {
        BStr result = new BStr();
        // Reads 241, the start of the alternating get/set run.
        invokeStandardVirtualMethod(241, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute18() throws ComException {
        BStr result = new BStr();
        // Reads 277, three below setAttribute18's 280.
        invokeStandardVirtualMethod(277, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute56() throws ComException {
        BStr result = new BStr();
        // Reads 348; setAttribute56 writes 365.
        invokeStandardVirtualMethod(348, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute47(BStr value) throws ComException {
        // Writes 347; getAttribute47 reads 330.
        invokeStandardVirtualMethod(347, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getDescription() throws ComException {
        BStr result = new BStr();
        // Slot 190, between setFormat at 189 and setUrl at 191.
        invokeStandardVirtualMethod(190, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute47() throws ComException {
        BStr result = new BStr();
        // Reads 330, 17 below setAttribute47's 347.
        invokeStandardVirtualMethod(330, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute23() throws ComException {
        BStr result = new BStr();
        // Reads 287, three below setAttribute23's 290.
        invokeStandardVirtualMethod(287, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSubject() throws ComException {
        BStr result = new BStr();
        // Reads 194 while setSubject writes 240.
        invokeStandardVirtualMethod(194, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute45(BStr value) throws ComException {
        // Writes 343, 17 above getAttribute45's 326.
        invokeStandardVirtualMethod(343, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute37() throws ComException {
        BStr result = new BStr();
        // Reads 310, 17 below setAttribute37's 327.
        invokeStandardVirtualMethod(310, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute49(BStr value) throws ComException {
        // Writes 351, 17 above getAttribute49's 334.
        invokeStandardVirtualMethod(351, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute12() throws ComException {
        BStr result = new BStr();
        // Reads 265, three below setAttribute12's 268.
        invokeStandardVirtualMethod(265, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute57() throws ComException {
        BStr result = new BStr();
        // Reads 350; setAttribute57 writes 369.
        invokeStandardVirtualMethod(350, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute51() throws ComException {
        // Reads 338, 17 below setAttribute51's 355.
        BStr result = new BStr();
        invokeStandardVirtualMethod(338, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute72(BStr value) throws ComException {
        // Writes 400, 18 above getAttribute72's 382.
        invokeStandardVirtualMethod(400, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setProduct(BStr value) throws ComException {
        // Slot 220, between getHrefText at 219 and getHtml at 221.
        invokeStandardVirtualMethod(220, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute35(BStr value) throws ComException {
        // Writes 323, 17 above getAttribute35's 306.
        invokeStandardVirtualMethod(323, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setOwnerName(BStr value) throws ComException {
        // Slot 175, one above getTextToDisplay at 174.
        invokeStandardVirtualMethod(175, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute22(BStr value) throws ComException {
        // Writes 288; getAttribute22 reads 285.
        invokeStandardVirtualMethod(288, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute57(BStr value) throws ComException {
        // Writes 369, 19 above getAttribute57's 350.
        invokeStandardVirtualMethod(369, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute42() throws ComException {
        BStr result = new BStr();
        // Reads 320, 17 below setAttribute42's 337.
        invokeStandardVirtualMethod(320, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute33() throws ComException {
        BStr result = new BStr();
        // Reads 303, 16 below setAttribute33's 319.
        invokeStandardVirtualMethod(303, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute04() throws ComException {
        BStr result = new BStr();
        // Reads 247, one below setAttribute04's 248.
        invokeStandardVirtualMethod(247, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute31() throws ComException {
        BStr result = new BStr();
        // Reads 301, 14 below setAttribute31's 315.
        invokeStandardVirtualMethod(301, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setHeader(BStr value) throws ComException {
        // Writes 187 while getHeader reads 235.
        invokeStandardVirtualMethod(187, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setCaption(BStr value) throws ComException {
        // Writes 209, 21 above getCaption's 188.
        invokeStandardVirtualMethod(209, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute32(BStr value) throws ComException {
        // Writes 317, 15 above getAttribute32's 302.
        invokeStandardVirtualMethod(317, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute64() throws ComException {
        BStr result = new BStr();
        // Reads 364, 19 below setAttribute64's 383.
        invokeStandardVirtualMethod(364, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setLabel(BStr value) throws ComException {
        // Writes 185 while getLabel reads 233.
        invokeStandardVirtualMethod(185, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute36(BStr value) throws ComException {
        // Writes 325; getAttribute36 reads 308.
        invokeStandardVirtualMethod(325, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute40(BStr value) throws ComException {
        // Writes 333, 17 above getAttribute40's 316.
        invokeStandardVirtualMethod(333, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute21(BStr value) throws ComException {
        // Writes 286; getAttribute21 reads 283.
        invokeStandardVirtualMethod(286, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute06() throws ComException {
        BStr result = new BStr();
        // Reads 251, one below setAttribute06's 252.
        invokeStandardVirtualMethod(251, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPlainText() throws ComException {
        BStr result = new BStr();
        // Slot 217, one above setStatus at 218.
        invokeStandardVirtualMethod(217, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute09() throws ComException {
        BStr result = new BStr();
        // Reads 258, four below setAttribute09's 262.
        invokeStandardVirtualMethod(258, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute22() throws ComException {
        BStr result = new BStr();
        // Reads 285, three below setAttribute22's 288.
        invokeStandardVirtualMethod(285, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute46(BStr value) throws ComException {
        // Writes 345, 17 above getAttribute46's 328.
        invokeStandardVirtualMethod(345, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute17() throws ComException {
        BStr result = new BStr();
        // Reads 275, three below setAttribute17's 278.
        invokeStandardVirtualMethod(275, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute62(BStr value) throws ComException {
        // Writes 379, 19 above getAttribute62's 360.
        invokeStandardVirtualMethod(379, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute73() throws ComException {
        BStr result = new BStr();
        // Slot 384; no setter for it is declared.
        invokeStandardVirtualMethod(384, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute29(BStr value) throws ComException {
        // Writes 311, 12 above getAttribute29's 299.
        invokeStandardVirtualMethod(311, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getTag() throws ComException {
        BStr result = new BStr();
        // Reads 178, 54 below setTag's 232.
        invokeStandardVirtualMethod(178, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute26() throws ComException {
        BStr result = new BStr();
        // Reads 295, nine below setAttribute26's 304.
        invokeStandardVirtualMethod(295, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setDate(Date value) throws ComException {
        // The Date is passed as the parameter itself, with no Const and no null check; slot 177.
        invokeStandardVirtualMethod(177, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public void setStatus(BStr value) throws ComException {
        // Slot 218, one above getHrefText's neighbour getPlainText at 217.
        invokeStandardVirtualMethod(218, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getDisplayName() throws ComException {
        BStr result = new BStr();
        // Slot 210, one above setAttachment at 211.
        invokeStandardVirtualMethod(210, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setMode(ModeFlags value) throws ComException {
        // ModeFlags is passed as the parameter itself; slot 257 follows getChildItem02 at 256.
        invokeStandardVirtualMethod(257, (byte) 2,
                new Parameter[]{value});
    }

    @Override
    public BStr getLabel() throws ComException {
        BStr result = new BStr();
        // Reads 233, 48 above setLabel's 185.
        invokeStandardVirtualMethod(233, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getOwner() throws ComException {
        BStr result = new BStr();
        // Reads 239, 38 above setOwner's 201.
        invokeStandardVirtualMethod(239, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute58(BStr value) throws ComException {
        // Writes 371, 19 above getAttribute58's 352.
        invokeStandardVirtualMethod(371, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute60() throws ComException {
        BStr result = new BStr();
        // Reads 356, 19 below setAttribute60's 375.
        invokeStandardVirtualMethod(356, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute55() throws ComException {
        BStr result = new BStr();
        // Reads 346, 17 below setAttribute55's 363.
        invokeStandardVirtualMethod(346, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttachment(BStr value) throws ComException {
        // Slot 211, between getDisplayName at 210 and getMessage at 212.
        invokeStandardVirtualMethod(211, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute30() throws ComException {
        BStr result = new BStr();
        // Reads 300, 13 below setAttribute30's 313.
        invokeStandardVirtualMethod(300, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute27() throws ComException {
        BStr result = new BStr();
        // Reads 297, ten below setAttribute27's 307.
        invokeStandardVirtualMethod(297, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute28(BStr value) throws ComException {
        // Writes 309, eleven above getAttribute28's 298.
        invokeStandardVirtualMethod(309, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute21() throws ComException {
        BStr result = new BStr();
        // Reads 283, three below setAttribute21's 286.
        invokeStandardVirtualMethod(283, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute67() throws ComException {
        BStr result = new BStr();
        // Reads 372, 17 below setAttribute67's 389.
        invokeStandardVirtualMethod(372, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setAttribute70(BStr value) throws ComException {
        // Writes 395, 17 above getAttribute70's 378.
        invokeStandardVirtualMethod(395, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public BStr getAttribute76() throws ComException {
        BStr result = new BStr();
        // Slot 390; no setter for it is declared.
        invokeStandardVirtualMethod(390, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getLocation() throws ComException {
        BStr result = new BStr();
        // Slot 198, one above setBody at 199.
        invokeStandardVirtualMethod(198, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAttribute36() throws ComException {
        BStr result = new BStr();
        // Reads 308, 17 below setAttribute36's 325.
        invokeStandardVirtualMethod(308, (byte) 2,
                new Parameter[]{result == null ? PTR_NULL : new Pointer(result)});
        return result;
    }

    @Override
    public void setDescriptor(BStr value) throws ComException {
        // Slot 222, one above getTypeName at 223.
        invokeStandardVirtualMethod(222, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute56(BStr value) throws ComException {
        // Writes 365, 17 above getAttribute56's 348.
        invokeStandardVirtualMethod(365, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setAttribute15(BStr value) throws ComException {
        // Writes 274, three above getAttribute15's 271.
        invokeStandardVirtualMethod(274, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

    @Override
    public void setFolder(BStr value) throws ComException {
        // Slot 203, between getUrl at 202 and getSource at 204; a null folder value is sent as
        // PTR_NULL.
        invokeStandardVirtualMethod(203, (byte) 2,
                new Parameter[]{value == null ? PTR_NULL : new Const(value)});
    }

}
