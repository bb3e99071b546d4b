package com.evnorex.ole.automation2;

import com.evnorex.automation.dispatch.ApplicationInterface3Impl;
import com.evnorex.automation.dispatch.ProfileImpl;
import com.evnorex.ole.automation.ApplicationInterface3;
import com.evnorex.ole.automation.BusinessCardDispatch;
import com.evnorex.ole.automation.ComValueAccessor;
import com.evnorex.ole.automation.DocumentProperties;
import com.evnorex.ole.automation.PropertyInterface;
import com.evnorex.ole.automation.WorkbookDispatch;
import com.evnorex.ole.automation.impl.ComValueAccessorImpl;
import com.evnorex.ole.automation.impl.DocumentPropertiesImpl;
import com.evnorex.ole.automation.impl.WorkbookDispatchImpl;
import com.jniwrapper.ComplexArray;
import com.jniwrapper.Int32;
import com.jniwrapper.Parameter;
import com.jniwrapper.Pointer;
import com.jniwrapper.win32.automation.impl.IDispatchImpl;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.IUnknown;
import com.jniwrapper.win32.com.impl.IUnknownImpl;
import com.jniwrapper.win32.com.types.CLSID;
import com.jniwrapper.win32.com.types.ClsCtx;
import com.jniwrapper.win32.com.types.Date;

/**
 * Wrapper of the COM interface Profile: each method calls its slot of the interface's virtual table
 * (IDispatch holds the first seven); results come back through out pointers.
 */
public class Profile extends IDispatchImpl implements com.evnorex.ole.automation.Profile {

    public Profile() {
    }

    public Profile(IUnknownImpl that) throws ComException {
        super(that);
    }

    public Profile(IUnknown that) throws ComException {
        super(that);
    }

    public Profile(CLSID clsid, ClsCtx clsCtx) throws ComException {
        super(clsid, clsCtx);
    }

    public Profile(CLSID clsid, IUnknownImpl outer, ClsCtx clsCtx) throws ComException {
        super(clsid, outer, clsCtx);
    }

    @Override
    public void setValue(Variant obj) throws ComException {
        invokeStandardVirtualMethod(7, (byte) 2, new Parameter[]{obj});
    }

    @Override
    public IUnknown getUnknown() throws ComException {
        IUnknownImpl result = new IUnknownImpl();
        invokeStandardVirtualMethod(8, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Variant getValue(Variant obj) throws ComException {
        Variant result = new Variant();
        invokeStandardVirtualMethod(9, (byte) 2, new Parameter[]{obj, new Pointer(result)});
        return result;
    }

    @Override
    public WorkbookDispatch getDocument() throws ComException {
        WorkbookDispatchImpl result = new WorkbookDispatchImpl();
        invokeStandardVirtualMethod(10, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void runMacro() throws ComException {
        invokeStandardVirtualMethod(11, (byte) 2, new Parameter[]{});
    }

    @Override
    public Int32 getItemByName(BStr obj, Variant n) throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(12, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public void invokeWithArgs(Variant args, Variant n) throws ComException {
        invokeStandardVirtualMethod(13, (byte) 2, new Parameter[]{args, n});
    }

    @Override
    public ComValueAccessor getItemByIndex(Int32 obj, Variant n) throws ComException {
        ComValueAccessorImpl result = new ComValueAccessorImpl();
        invokeStandardVirtualMethod(14, (byte) 2, new Parameter[]{obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowArray(IUnknown[] obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(15, (byte) 2, new Parameter[]{new ComplexArray((Parameter[]) obj), n, new Pointer(result)});
        return result;
    }

    @Override
    public PropertyInterface getWindowItem(IUnknown obj, Int32 n) throws ComException {
        PropertyInterface result = new PropertyInterface();
        invokeStandardVirtualMethod(16, (byte) 2, new Parameter[]{obj == null ? PTR_NULL : (Parameter) obj, n, new Pointer(result)});
        return result;
    }

    @Override
    public BStr formatName(Date date, Int32 mode, Variant argument) throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(17, (byte) 2, new Parameter[]{date, mode, argument, new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCity() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(18, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface3 getAddress() throws ComException {
        ApplicationInterface3Impl result = new ApplicationInterface3Impl();
        invokeStandardVirtualMethod(19, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCity(BStr value) throws ComException {
        invokeStandardVirtualMethod(20, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setFax(BStr value) throws ComException {
        invokeStandardVirtualMethod(21, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getFax() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(22, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSurname() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(23, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface3 getWorkAddress() throws ComException {
        ApplicationInterface3Impl result = new ApplicationInterface3Impl();
        invokeStandardVirtualMethod(24, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setMiddleName(BStr value) throws ComException {
        invokeStandardVirtualMethod(25, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getMiddleName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(26, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setCompany(BStr value) throws ComException {
        invokeStandardVirtualMethod(27, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setJobTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(28, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getJobTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(29, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getCompany() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(30, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setBirthday(Variant value) throws ComException {
        invokeStandardVirtualMethod(31, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getNickname() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(32, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setNickname(BStr value) throws ComException {
        invokeStandardVirtualMethod(33, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getEmail2() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(34, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getEmail() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(35, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setEmail(BStr value) throws ComException {
        invokeStandardVirtualMethod(36, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getWebPage() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(37, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Int32 getAge() throws ComException {
        Int32 result = new Int32();
        invokeStandardVirtualMethod(38, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getTelex() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(39, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void reset() throws ComException {
        invokeStandardVirtualMethod(40, (byte) 2, new Parameter[]{});
    }

    @Override
    public void setWebPage(BStr value) throws ComException {
        invokeStandardVirtualMethod(41, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setNotes(BStr value) throws ComException {
        invokeStandardVirtualMethod(42, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setSuffix(BStr value) throws ComException {
        invokeStandardVirtualMethod(43, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getSuffix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(44, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setWorkPhone(BStr value) throws ComException {
        invokeStandardVirtualMethod(45, (byte) 2, new Parameter[]{value});
    }

    @Override
    public void setHomePhone(BStr value) throws ComException {
        invokeStandardVirtualMethod(46, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BusinessCardDispatch getBusinessCard() throws ComException {
        BusinessCardDispatch result = new BusinessCardDispatch();
        invokeStandardVirtualMethod(47, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setTitle(BStr value) throws ComException {
        invokeStandardVirtualMethod(48, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getTitle() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(49, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getHomePhone() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(50, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getWorkPhone() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(51, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getPrefix() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(52, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public ApplicationInterface3 getBusinessAddress() throws ComException {
        ApplicationInterface3Impl result = new ApplicationInterface3Impl();
        invokeStandardVirtualMethod(53, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setPrefix(BStr value) throws ComException {
        invokeStandardVirtualMethod(54, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getGivenName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(55, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getFullName() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(56, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public DocumentProperties getTemplate() throws ComException {
        DocumentPropertiesImpl result = new DocumentPropertiesImpl();
        invokeStandardVirtualMethod(57, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void clearAll() throws ComException {
        invokeStandardVirtualMethod(58, (byte) 2, new Parameter[]{});
    }

    @Override
    public ApplicationInterface3 getPrimaryAddress() throws ComException {
        ApplicationInterface3Impl result = new ApplicationInterface3Impl();
        invokeStandardVirtualMethod(59, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFullName(BStr value) throws ComException {
        invokeStandardVirtualMethod(60, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getAlternateAddress() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(61, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setGivenName(BStr value) throws ComException {
        invokeStandardVirtualMethod(62, (byte) 2, new Parameter[]{value});
    }

    @Override
    public ApplicationInterface3 getOtherAddress() throws ComException {
        ApplicationInterface3Impl result = new ApplicationInterface3Impl();
        invokeStandardVirtualMethod(63, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public void setFileAs(BStr value) throws ComException {
        invokeStandardVirtualMethod(64, (byte) 2, new Parameter[]{value});
    }

    @Override
    public BStr getFileAs() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(65, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getSpouse() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(66, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Profile copy() throws ComException {
        Profile result = new Profile();
        invokeStandardVirtualMethod(67, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public BStr getAnniversary() throws ComException {
        BStr result = new BStr();
        invokeStandardVirtualMethod(68, (byte) 2, new Parameter[]{new Pointer(result)});
        return result;
    }

    @Override
    public Object clone() {
        return new Profile(this);
    }
}
