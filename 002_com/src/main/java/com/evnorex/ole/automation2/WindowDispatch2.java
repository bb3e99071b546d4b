/*
 * Declares a read-only automation interface: every member is a getter that returns another
 * dispatch type or an Int32, and each declares ComException. Callers navigate from here to layers,
 * slides, selection, header and footer by chaining calls on the returned objects.
 */
package com.evnorex.ole.automation2;

import com.jniwrapper.Int32;
import com.jniwrapper.win32.automation.IDispatch;
import com.jniwrapper.win32.com.ComException;

public interface WindowDispatch2
    extends IDispatch
{
public abstract Window3 getWindow() throws ComException;

public abstract Table getActiveLayer() throws ComException;

public abstract Table getLayer() throws ComException;

public abstract IMenu getMenu() throws ComException;

public abstract Document5 getDocument() throws ComException;

public abstract Table getDefaultLayer() throws ComException;

public abstract Table getBackLayer() throws ComException;

public abstract ISearchResult getGroup() throws ComException;

public abstract Int32 getZoom() throws ComException;

public abstract Window3 getFirstSlide() throws ComException;

public abstract WorkbookDispatch2 getRange() throws ComException;

public abstract SelectionDispatch2 getSelection() throws ComException;

public abstract Table getFrontLayer() throws ComException;

public abstract Range2 getHeader() throws ComException;


public abstract Window3 getLastSlide() throws ComException;

/**
 * The only getter that takes an argument; the Int32 selects which Table is returned.
 */
public abstract Table getLayerAt(Int32 Param1) throws ComException;

public abstract IDispatch getHost() throws ComException;

public abstract Range2 getFooter() throws ComException;

public abstract Table getBottomLayer() throws ComException;

public abstract Window3 getActiveSlide() throws ComException;

public abstract Table getTopLayer() throws ComException;

public abstract OfficeConstants getFrameView() throws ComException;

    public static final String PROG_ID = unnamed.StringDecryptor.decrypt("");

    /**
     * Declared with its fully qualified name and without modifiers; it is still a public abstract
     * method returning a type from this same package.
     */
    com.evnorex.ole.automation2.WindowDispatch7 getIndex() throws ComException;
}
