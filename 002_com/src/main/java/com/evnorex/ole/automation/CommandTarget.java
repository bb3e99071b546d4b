/*
 * Declares an IDispatch-based automation interface for a command object: a command string can be
 * set and read back as text, execute takes no arguments, and findTarget and getParent return
 * AkDispatch objects. Every member may throw ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface CommandTarget extends IDispatch {
    public static final String IID = StringDecoder.decrypt("");

    public void setCommand(BStr command) throws ComException;

    public AkDispatch findTarget(ComEnumCommand command) throws ComException;

    public AkDispatch getParent() throws ComException;

    public BStr getText() throws ComException;

    public void execute() throws ComException;
}
