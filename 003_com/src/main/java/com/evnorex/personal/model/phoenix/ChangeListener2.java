package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.id.ThoughtId;

/**
 * Told of changes to the thoughts of a brain. BrainDatabase queues the changes and delivers
 * them, in order, on its notifier thread.
 */
public interface ChangeListener2 {

	/**
	 * @param thoughtId the thought that changed
	 * @param otherId the other thought or object the change concerns
	 * @param eventType the kind of change
	 * @param objectType the kind of object changed
	 */
	void onThoughtEvent(ThoughtId thoughtId, int otherId, int eventType, int objectType);
}
