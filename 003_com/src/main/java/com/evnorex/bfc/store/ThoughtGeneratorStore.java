package com.evnorex.bfc.store;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.id.ThoughtId;

/**
 * A store that can hand back the generations of many thoughts in one call.
 */
public interface ThoughtGeneratorStore {

    Generation fetchAll(ThoughtId[] ids) throws Exception;
}
