/*
 * Serializable message carrying two Node2 items plus a byte slot type, all assigned in one setPair
 * call; there are no separate setters, so changing one value means passing all three again.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class PairMessage implements Message {
	public static final long SERIAL_VERSION_UID = 5594400268652096286L;
	public static final int TYPE_CODE = 8201;

	private Node2 firstItem, secondItem;
	private byte slotType;
	
	public Node2 getSecondItem() {
		return secondItem;
	}

	public void setPair(Node2 firstItem, Node2 secondItem, byte slotType) {
		
		this.firstItem = firstItem;
		this.secondItem = secondItem;
		this.slotType = slotType;
	}

	public Node2 getFirstItem() {
		return firstItem;
	}
	
	public byte getSlotType() {
		return slotType;
	}
}
