/*
 * Callback receiving either a key with a value or a bare key.
 */
package com.evnorex.common.model.history;

public interface Listener {

	public void onPair   (String key, String value);
	
	public void onKey   (String key);

}
