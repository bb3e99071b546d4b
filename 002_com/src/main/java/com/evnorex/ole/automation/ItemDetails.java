package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemDetails extends IItem {
    String uuid = StringDecryptor.decrypt("");

    BStr getAttribute01() throws ComException;
    BStr getAttribute02() throws ComException;
    BStr getAttribute03() throws ComException;
    BStr getAttribute04() throws ComException;
    Variant getValue01() throws ComException;
    BStr getAttribute05() throws ComException;
    BStr getAttribute06() throws ComException;
}
