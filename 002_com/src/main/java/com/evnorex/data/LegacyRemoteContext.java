/*
 * A RemoteContext for a given URL that adds bindLegacy, whose body is empty.
 */
package com.evnorex.data;

import java.net.URL;

public final class LegacyRemoteContext extends RemoteContext {
    public LegacyRemoteContext(URL url) {
        super(url);
    }

    public synchronized void bindLegacy(String name) throws Exception {
    }
}
