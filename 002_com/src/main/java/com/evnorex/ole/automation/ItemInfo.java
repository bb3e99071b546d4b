package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface ItemInfo extends IItem {
    String uuid = StringDecryptor.decrypt("");

    BStr getAttribute01() throws ComException;
    BStr getAttribute02() throws ComException;
}
