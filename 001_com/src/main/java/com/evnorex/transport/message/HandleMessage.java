/*
 * Serializable message that carries a single Relation handle, stored by setHandle and returned
 * unchanged by getHandle; it may be null.
 */
package com.evnorex.transport.message;

import com.evnorex.cache.links.Relation;

public final class HandleMessage implements Message {

	public static final long SERIAL_VERSION_UID = 1647522909395346217L;
	public static final int TYPE_CODE = 8200;

	private Relation handle;

	public void setHandle(Relation handle) {
		this.handle = handle;
	}

	public Relation getHandle() {
		return handle;
	}
}
