package com.evnorex.ole.automation;

import unnamed.StringDecoder;

/**
 * Automation interface extended from {@link com.evnorex.ole.automation.ConfigSource}.
 */
public interface FileItem extends ConfigSource {
    public static final String IID = StringDecoder.decrypt("");
}
