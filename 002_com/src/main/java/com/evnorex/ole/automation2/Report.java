/*
 * Declares a report's dispatch interface, made almost entirely of getters: name, title, path,
 * visibility, parent, document, workbook, links and constants. The only members that are not plain
 * getters are refresh and findRange. Each call can fail with ComException.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.BStr;
import com.jniwrapper.win32.automation.types.VariantBool;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Report extends IDispatch {
    public static final String progId = StringDecryptor.decrypt("");

    public BStr getName() throws ComException;

    public void refresh() throws ComException;

    public ApplicationDispatch4 getApplication() throws ComException;

    public VariantBool isVisible() throws ComException;

    public IDispatch getParent() throws ComException;

    public BStr getTitle() throws ComException;

    /**
     * Looks up a range by its BStr name and returns it as a RangeDispatch3.
     */
    public RangeDispatch3 findRange(BStr name) throws ComException;

    public Document5 getDocument() throws ComException;

    public BStr getPath() throws ComException;

    public NgDispatch getLinks() throws ComException;

    public WorkbookDispatch2 getWorkbook() throws ComException;

    public VariantBool isEnabled() throws ComException;

    public OfficeConstants getConstants() throws ComException;

}
