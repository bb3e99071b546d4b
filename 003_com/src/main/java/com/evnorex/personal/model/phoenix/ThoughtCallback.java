package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.id.ThoughtId;

import java.sql.ResultSet;

/**
 * Called for each thought of a brain in turn (PhoenixAPI.callbackForEveryThought), then once
 * when the walk ends.
 */
public interface ThoughtCallback {

	/**
	 * @param thoughtID the thought
	 * @param count how many thoughts came before this one
	 * @param total how many thoughts the walk covers
	 * @param resultSet the row of the thought, holding the fields asked for
	 * @return false to stop the walk
	 */
	boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet resultSet);

	/** Called when the walk ends; forcedStop is true when the walk was cancelled. */
	void onDone(boolean forcedStop);
}
