/*
 * Declares a navigation-style automation interface over IDispatch with one getCount and two
 * index-taking lookups. The first, last, next and previous accessors and both lookups return
 * ToolbarInterface, while the remaining accessors return several other wrapper interfaces of this
 * package.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecryptor;

public interface FolderCollectionDispatch extends IDispatch {

    public static final String iid = StringDecryptor.decryptXorString("");

    public VariantProperty getRootFolder() throws ComException;

    public IDispatchPageSetup getDefaultFolder() throws ComException;

    public TextAccessor getSubfolders() throws ComException;

    public TextAccessor getSharedFolders() throws ComException;

    public ShapeDispatch getStores() throws ComException;

    public ToolbarInterface getNext() throws ComException;

    /**
     * The index is an Int32 wrapper rather than a Java int, matching the automation argument type;
     * the range it accepts is decided by the COM object, not here.
     */
    public ToolbarInterface getFolderAt(final Int32 index) throws ComException;

    public IDispatchPageSetup getInbox() throws ComException;

    public TextAccessor getPublicFolders() throws ComException;

    public ListDispatch getNavigationPane() throws ComException;

    public ToolbarInterface getPrevious() throws ComException;

    public Int32 getCount() throws ComException;

    public ToolbarInterface getLast() throws ComException;

    public ToolbarInterface getFirst() throws ComException;

    public ToolbarInterface getFolderByIndex(final Int32 index) throws ComException;

    public PropertyDispatch2 getFavorites() throws ComException;

    public PropertyDispatch2 getRecent() throws ComException;

    /**
     * Returns nothing, so its only sign of failure is a ComException.
     */
    public void refresh() throws ComException;

    public TextAccessor getDefaultList() throws ComException;

    public ListAccessor getFilter() throws ComException;
}
