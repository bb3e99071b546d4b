package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

public interface ConfigConstants extends IParagraphs {
    String lookupKey = StringDecryptor.decrypt("");
}
