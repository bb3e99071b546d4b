/*
 * Serializable message holding one Node2 item through a plain setter and getter, null until
 * setItem is called.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class SingleItemMessage implements Message {
	public static final long SERIAL_VERSION_UID = -7704721247472311256L;
	public static final int TYPE_CODE = 8203;

	private Node2 item;

	public Node2 getItem() {
		return item;
	}
	
	public void setItem(Node2 item) {
		this.item = item;
	}
}
