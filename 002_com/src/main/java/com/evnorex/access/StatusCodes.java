/*
 * Status contract exposing a code and a level; it is Serializable so instances can be kept as HTTP
 * session attributes, where AccessControlServlet reads them.
 */
package com.evnorex.access;

import java.io.Serializable;

public interface StatusCodes extends Serializable
{
    /**
     * A level of 20 makes AccessControlServlet.isAllowed return true without a row lookup.
     */
    public static final int STATUS_20 = 20;
    public static final int STATUS_21 = 21;
    public static final int STATUS_22 = 22;
    public static final int STATUS_23 = 23;
    public static final int STATUS_24 = 24;
    public static final int STATUS_25 = 25;
    public static final int STATUS_26 = 26;

    int getCode();

    int getLevel();
}
