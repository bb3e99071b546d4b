/*
 * Declares four members a sync target must provide: its project session, whether it is open,
 * registration of an init listener, and its navigation settings.
 */
package com.evnorex.common.text;

import com.evnorex.model.NavigationController;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProjectSession;

public interface SyncTarget {

    ProjectSession getSession();

    boolean isOpen();

    void addListener(PersonalFacade.InitListener initListener);

    NavigationController getSettings();
}
