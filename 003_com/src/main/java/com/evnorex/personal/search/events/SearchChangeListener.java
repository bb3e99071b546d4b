package com.evnorex.personal.search.events;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.indexing.ThoughtIndexer;
import com.evnorex.personal.model.phoenix.ChangeListener2;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.MainFrame;

/**
 * Keeps the search index in step with the open brain: a thought that changed is indexed again,
 * and one that no longer exists is taken out of the index.
 */
public class SearchChangeListener implements ChangeListener2 {

	private final MainFrame mainWindow;

	public SearchChangeListener(MainFrame mainWindow) {
		this.mainWindow = mainWindow;
	}

	public void onThoughtEvent(ThoughtId thoughtId, int otherId, int eventType, int objectType) {
		ThoughtIndexer indexer = ThoughtIndexer.getInstance(PhoenixAPI.getInstance(mainWindow).getBrainSession());
		if (!indexer.indexThought(thoughtId)) {
			indexer.removeThoughtFromIndex(thoughtId);
		}
	}
}
