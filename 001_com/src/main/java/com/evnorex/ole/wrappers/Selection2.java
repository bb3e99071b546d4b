/*
 * Selection2 declares the dispatch interface for a selection. It has members that select one or
 * many dispatch objects, move the selection, report a count and return related wrapper objects.
 * Each member may throw ComException.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.automation.types.Variant;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface Selection2 extends IDispatch {
    public static final String INTERFACE_ID = StringDecryptor.decryptXorString("");

    /**
     * Select takes a single IDispatch and SelectAll an array of them; both return a Hyperlink
     * wrapper.
     */
    public Hyperlink Select(IDispatch selectProxy) throws ComException;

    public Hyperlink SelectAll(IDispatch[] selectProxies) throws ComException;

    /**
     * MoveDown takes its argument as a Variant.
     */
    public Hyperlink MoveDown(Variant obj) throws ComException;

    public IDispatch Get__Default() throws ComException;

    public Document6 Get_ParentRange() throws ComException;

    /**
     * The count comes back as a jniwrapper Int32 rather than a Java int.
     */
    public Int32 Get_Count() throws ComException;

    public ErrorCodeEnum Get_Pivots() throws ComException;

    public ApplicationDispatchFull Get_PageSetup() throws ComException;

    /**
     * Set_Parent has no public modifier but is public as an interface member.
     */
    void Set_Parent(Variant a1) throws ComException;
}
