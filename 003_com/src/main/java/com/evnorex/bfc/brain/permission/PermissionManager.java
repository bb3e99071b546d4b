package com.evnorex.bfc.brain.permission;

import com.evnorex.bfc.brain.Thought;

/**
 * Decides whether the current user may change the brain: the Brain asks it before it modifies,
 * deletes, creates, links or unlinks thoughts.
 */
public interface PermissionManager {

    boolean canModify(Thought thought);

    boolean canDelete(Thought thought);

    boolean canCreate(Thought source, byte relation);

    boolean canLink(Thought source, Thought destination, byte relation);

    boolean canUnlink(Thought source, Thought destination);
}
