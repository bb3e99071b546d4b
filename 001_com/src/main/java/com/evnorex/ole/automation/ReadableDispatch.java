/*
 * Declares only an iid constant, adding no methods to ApplicationInterface2.
 */
package com.evnorex.ole.automation;

import unnamed.StringDecryptor;

public interface ReadableDispatch extends ApplicationInterface2 {

    public static final String iid = StringDecryptor.decryptXorString("");
}
