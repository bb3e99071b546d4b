/*
 * Serializable message carrying one Node2 item, stored by setItem and returned unchanged by
 * getItem.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class ItemMessage implements Message {
	public static final long SERIAL_VERSION_UID = 1395974757784397714L;
	public static final int TYPE_CODE = 8209;

	private Node2 item;

	public Node2 getItem() {
		return item;
	}

	public void setItem(Node2 item) {
		this.item = item;
	}
}
