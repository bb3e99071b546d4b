/*
 * Holds a private static helper that packs a fixed Integer, a node, a service name and a page
 * number into a new Hashtable under four string keys.
 */
package com.evnorex.applet.navigation;

import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.util.Hashtable;

public final class RequestParams {

    /**
     * Hashtable refuses null values, so key, service and page must each be non-null.
     */
    private static Hashtable buildParams(final Node2 key, final String service, final Integer page) {
        final Hashtable table = new Hashtable();
        table.put(StringDecryptor.decryptXorString(""), new Integer(8211)); //$NON-NLS-1$
        table.put(StringDecryptor.decryptXorString(""), key); //$NON-NLS-1$
        table.put(StringDecryptor.decryptXorString(""), service); //$NON-NLS-1$
        table.put(StringDecryptor.decryptXorString(""), page); //$NON-NLS-1$
        return table;
    }

}
