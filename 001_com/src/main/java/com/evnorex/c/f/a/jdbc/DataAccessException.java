/*
 * An unchecked-free ServletException type with a message, plus a no-argument constructor that
 * supplies a fixed default message.
 */
package com.evnorex.c.f.a.jdbc;

import javax.servlet.ServletException;

public final class DataAccessException extends ServletException{

    public DataAccessException(String s) {
        super(s);
    }

    public DataAccessException() {
        super(unnamed.x.d(""));
    }
}
