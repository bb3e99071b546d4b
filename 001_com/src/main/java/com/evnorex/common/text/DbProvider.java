package com.evnorex.common.text;

import com.evnorex.cache.links.ClientSession;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ProjectSession;

/**
 * Gives the database readiness, initial state and configuration, and
 * accepts init listeners.
 */
public interface DbProvider {
	public boolean isReady();

	public ProjectSession getInitState();

	public ClientSession getConfig();

	public void addInitListener(DocumentFacade.InitListener listener);

}
