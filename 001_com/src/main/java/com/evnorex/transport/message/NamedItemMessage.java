/*
 * Serializable message pairing a Node2 item with a name; setItemName assigns both at once,
 * replacing any earlier values, and the getters return them unchanged.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class NamedItemMessage implements Message {
	public static final long SERIAL_VERSION_UID = -1369785835105418788L;
	public static final int TYPE_CODE = 8210;

	private Node2 item;
	private String name;

	public String getName() {
		return name;
	}

	public Node2 getItem() {
		return item;
	}

	public void setItemName(Node2 item, String name) {
		this.item = item;
		this.name = name;
	}
}
