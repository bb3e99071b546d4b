package com.evnorex.core.data.backend;

import com.evnorex.common.node.Node2;
import com.evnorex.core.data.ChangeSet;
import com.evnorex.web.session.AbstractService;

/**
 * A graph service that also keeps the changes of each session and can be
 * set back to a root.
 */
public abstract class Backend extends AbstractService {

    /** Adds the changes to those kept for the session of the request. */
    public abstract void storeState(ChangeSet changes, Object request) throws Exception;

    /** Notes the thoughts and links of the changes in the session of the request. */
    public abstract void restoreState(ChangeSet changes, Object request) throws Exception;

    /** Forgets the changes kept for the session of the request. */
    public abstract void clearSession(Object request) throws Exception;

    /** Sets the key of the service's root. */
    public abstract void reset(Node2 root);
}
