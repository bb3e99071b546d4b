package com.evnorex.personal.brainfile;

/**
 * Told when an open brain has been read again.
 */
public interface ProjectChangeListener {

    void projectChanged(ProjectSession session);
}
