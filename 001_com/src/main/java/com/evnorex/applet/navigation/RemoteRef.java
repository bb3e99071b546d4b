package com.evnorex.applet.navigation;

import com.evnorex.common.node.Node2;

/**
 * A reference to the page service: asks for the context of a key, a named page of it, or one
 * page of a named list. The last argument is the caller's request or key object.
 */
public interface RemoteRef {
    ServiceResponse sendContextRequest(Node2 node, Object key) throws Exception;

    ServiceResponse sendNamedRequest(Node2 node, String service, Object key) throws Exception;

    ServiceResponse sendLoadRequest(Node2 node, String service, String index, Object key) throws Exception;
}
