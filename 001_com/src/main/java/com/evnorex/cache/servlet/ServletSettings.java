/*
 * Getter-only view of one servlet entry's settings, grouping address parts, user credentials and a
 * secure flag with its ServletConfig and helper objects; getTransport returns the db.pool
 * ConnectionSource, not the one in this package.
 */
package com.evnorex.cache.servlet;

import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.schema.parse.XmlReader;
import com.evnorex.params.ComponentFactory;
import com.evnorex.params.DynamicFactory;
import com.evnorex.params.TimedCounters;

import javax.servlet.ServletConfig;

public interface ServletSettings {
    String getName();
    String getPath();
    String getQuery();
    String getScheme();

    ServletConfig getConfig();
    boolean isSecure();
    XmlReader getRealm();
    DynamicFactory getSession();
    String getUser();
    String getPassword();
    TimedCounters getOptions();
    int getPort();
    ComponentFactory getHandler();
    String getHost();
    ConnectionSource getTransport();
}
