package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

public interface ItemExtended extends IParagraphs {
    String uuid = StringDecryptor.decrypt("");
}
