/*
 * Declares a serializable token with an int code, an int level and named state values from 20 to
 * 26. AccessServlet compares levels to STATE_IDLE, and BasicToken defaults to STATE_DONE.
 */
package com.evnorex.access.filter;

import java.io.Serializable;

/**
 * A token carrying a code and a state level.
 */
public interface Token2 extends Serializable
{

    /**
     * 25
     */
    public final static int STATE_CLOSED = 25;

    /**
     * 21
     */
    public final static int STATE_NEW = 21;

    /**
     * 26
     */
    public final static int STATE_LAST = 26;

    /**
     * 20
     */
    public final static int STATE_IDLE = 20;

    /**
     * 24
     */
    public final static int STATE_PENDING = 24;

    /**
     * 23
     */
    public final static int STATE_DONE = 23;

    /**
     * 22
     */
    public final static int STATE_OPEN = 22;


    public int getCode();

    public int getLevel();
}
