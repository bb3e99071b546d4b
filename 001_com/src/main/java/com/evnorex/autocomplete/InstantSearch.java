/*
 * Contract for cancellable prefix searches on a Node2 that report result batches, with a more
 * flag, or clears to a callback.
 */
package com.evnorex.autocomplete;

import com.evnorex.common.node.Node2;

import java.util.Vector;

public interface InstantSearch {
	boolean search(String prefix, final Node2 local, InstantSearchCallback inputCallback);

	boolean cancel();

	public interface InstantSearchCallback {
		void onResults(Vector items, boolean more);

		void onClear();
	}
}
