/*
 * Typed IDispatch contract for a project object that exposes a version number, path and window
 * wrappers, and untyped IDispatch file lookups.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;

public interface Project2 extends IDispatch {

    final static String IID = unnamed.StringDecryptor.decrypt("");

    Int32 getVersionNumber() throws ComException;

    WorkbookDispatch2 getPaths() throws ComException;

    Document5 getProjectWindow() throws ComException;

    OfficeConstants getProjectRoot() throws ComException;

    /**
     * The file is looked up by a Variant key, and the result is a plain IDispatch, so callers must
     * query it for a typed interface.
     */
    IDispatch getFileItem(final Variant fileName) throws ComException;

    IDispatch getFileRoot() throws ComException;
}
