package com.evnorex.personal.view.rules;

import com.evnorex.common.node.Node2;

/**
 * A rule of the item list's filter: which nodes it matches.
 */
public interface FilterRule {

    boolean matches(Node2 node);
}
