package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

/**
 * Automation interface extended from {@link com.evnorex.ole.automation.ComFlagHolder} for setting
 * and receiving a {@link com.evnorex.ole.automation.FlagMode} target.
 */
public interface ReferenceHolder extends ComFlagHolder {
    public static final String IID = StringDecoder.decrypt("");

    public FlagMode getTarget() throws ComException;

    public void setTarget(FlagMode target) throws ComException;
}
