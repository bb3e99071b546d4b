/*
 * Checked exception thrown by UpdateQuery; getMessage prefixes the given message with fixed text
 * and the class name.
 */
package com.evnorex.c.f.a.jdbc;

import unnamed.StringDecryptor;

final class PoolException extends Exception {
    public PoolException(String uhoh) {
        super(uhoh);
    }

    @Override
    public String getMessage() {
        return StringDecryptor.decryptXorString("") + getClass().getName() + StringDecryptor.decryptXorString("") +
                super.getMessage();
    }
}
