package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import unnamed.StringDecryptor;

public interface ItemView extends IDispatch {
    String uuid = StringDecryptor.decrypt("");
}
