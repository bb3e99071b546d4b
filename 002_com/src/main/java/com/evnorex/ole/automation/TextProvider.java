package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * Automation interface extended from {@link com.evnorex.ole.automation.ConfigSource} with two text accessors.
 */
public interface TextProvider extends ConfigSource {
    public static final String IID = StringDecoder.decrypt("");

    public BStr getFirstText() throws ComException;

    public BStr getSecondText() throws ComException;
}
