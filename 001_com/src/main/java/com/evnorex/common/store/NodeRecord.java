package com.evnorex.common.store;

import com.evnorex.bfc.id.ThoughtId;

/** The stored record of a node, by which a thought is found and built: its id. */
public interface NodeRecord extends ThoughtId {
}
