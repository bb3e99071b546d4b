/*
 * Serializable message bundling a Node2 item with a name and an int index; all three are set
 * together in one call and read back through separate getters.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class IndexedNamedMessage implements Message {
	public static final long SERIAL_VERSION_UID = 4037983216420602214L;
	public static final int TYPE_CODE = 8211;

	private Node2 item;
	private String name;
	private int index;

	public Node2 getItem() {
		return item;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public void setItemNameIndex(Node2 item, String name, int index) {
		this.item = item;
		this.name = name;
		this.index = index;
	}
}
