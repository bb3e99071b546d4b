/*
 * Declares a read-only dispatch interface giving a date and a time as COM Date values plus a
 * duration as ApplicationState.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import com.jniwrapper.win32.com.types.Date;
import unnamed.StringDecoder;

public interface DateProvider extends IDispatch {
    static final String IID = StringDecoder.decrypt("");

    Date getDate() throws ComException;

    Date getTime() throws ComException;

    ApplicationState getDuration() throws ComException;

}
