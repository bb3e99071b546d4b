/*
 * Serializable message carrying one Command2 result, stored by setResult and read back by
 * getResult; it stays null until set.
 */
package com.evnorex.transport.message;

import com.evnorex.cache.Command2;

public final class ResultHolderMessage implements Message {
	public static final long SERIAL_VERSION_UID = -9070107598503211731L;
	public static final int TYPE_CODE = 8213;

	private Command2 result;

	public Command2 getResult() {
		return result;
	}

	public void setResult(Command2 result) {
		this.result = result;
	}
}
