/*
 * Serializable message wrapping a single Command2 result with a plain setter and getter; null
 * until setResult is called.
 */
package com.evnorex.transport.message;

import com.evnorex.cache.Command2;

public final class ResultMessage implements Message {
	public static final int TYPE_CODE = 8212;
	public final long SERIAL_VERSION_UID = -3603905939599605135L;

	private Command2 result;

	public Command2 getResult() {
		return result;
	}

	public void setResult(Command2 result) {
		this.result = result;
	}
}
