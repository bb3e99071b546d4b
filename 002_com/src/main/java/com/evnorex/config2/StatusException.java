/*
 * Package-private ServletException thrown by Counters for an unknown counter code; its message is
 * a fixed prefix followed by the code in decimal.
 */
package com.evnorex.config2;

import javax.servlet.ServletException;

import unnamed.StringDecryptor;

final class StatusException extends ServletException {

    public StatusException(int i) {
        super (StringDecryptor.decrypt("") + Integer.toString(i));
    }    
}
