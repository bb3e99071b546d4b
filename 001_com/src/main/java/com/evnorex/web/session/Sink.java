package com.evnorex.web.session;

import com.evnorex.access.filter.AccessRule;

/**
 * A store that serves the requests of a web session: it is told the current request and the
 * access rule that decides which rows the session may see, and is started and shut down with
 * the service that holds it.
 */
public interface Sink {

    /** The current request (an HttpServletRequest), or null outside a request. */
    void setRequest(Object request);

    void setRowFilter(AccessRule rule) throws Exception;

    void initialize();

    void shutdown();
}
