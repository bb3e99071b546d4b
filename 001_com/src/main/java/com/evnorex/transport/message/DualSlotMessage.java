/*
 * Serializable message holding two Node2 references, set one at a time or together and read back
 * unchanged; either may be null.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class DualSlotMessage implements Message {
	public static final long SERIAL_VERSION_UID = -2687686577418472591L;
	public static final int TYPE_CODE = 8202;

	private Node2 firstItem, secondItem;

	public void setSecondItem(Node2 secondItem) {
		this.secondItem = secondItem;
	}

	public Node2 getFirstItem() {
		return firstItem;
	}

	public void setFirstItem(Node2 item) {
		this.firstItem = item;
	}

	/**
	 * Delegates to both single setters, first slot then second.
	 */
	public void setBothItems(Node2 firstItem, Node2 secondItem) {
		setFirstItem(firstItem);
		setSecondItem(secondItem);
	}
	
	public Node2 getSecondItem() {
		return secondItem;
	}
}
