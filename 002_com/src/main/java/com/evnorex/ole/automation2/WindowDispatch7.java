package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface WindowDispatch7 extends IDispatch
{
    final String IID = StringDecryptor.decrypt("");


    public void setFlag1(VariantBool param1) throws ComException;

    public VariantBool getFlag2() throws ComException;

    public Document5 getDocument5_3() throws ComException;

    public WorkbookDispatch2 getWorkbookDispatch2_4() throws ComException;

    public IDispatch getObject5() throws ComException;

    public OfficeConstants getOfficeConstants6() throws ComException;

    public Variant getValue7() throws ComException;

    public ComEnumErrorCode getComEnumErrorCode8() throws ComException;

    public void setValue9(Variant param1) throws ComException;
}
