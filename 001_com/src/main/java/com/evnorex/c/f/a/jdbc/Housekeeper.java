package com.evnorex.c.f.a.jdbc;

/**
 * A job that a HousekeepingThread runs every period, handing it the payload it was given.
 */
public interface Housekeeper {

    void housekeep(Object param);
}
