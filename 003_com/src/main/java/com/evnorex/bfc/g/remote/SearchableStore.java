package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.brain.Generation;

/**
 * A store that can be searched; input holds the criteria (for example NAME and TYPE).
 */
public interface SearchableStore
{
   Generation searchDefaultStore(Object input, Object request) throws Exception;
}
