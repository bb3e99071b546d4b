package com.evnorex.bfc.e.worker;

import com.evnorex.bfc.brain.Thought;

/**
 * Deletes a thought for the request handler, and with it, when asked, the thoughts that the deletion
 * leaves without links. The Brain trusts the events such a helper sends.
 */
public interface DeleteHelperBase {

    void delete(Thought thought, boolean deleteOrphanThoughts);
}
