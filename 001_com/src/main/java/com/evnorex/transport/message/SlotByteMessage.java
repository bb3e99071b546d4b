package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

/** An item together with a byte
*/
public final class SlotByteMessage implements Message {
	public static final long SERIAL_VERSION_UID = 4265868302618048169L;

	private Node2 item;
	private byte slot;

	public Node2 getItem() {
		return item;
	}

	// always throws; this message cannot be created
	public SlotByteMessage() throws Exception {
		throw new Exception(StringDecryptor.decryptXorString(""));
	}

	public byte getSlot() {
		return slot;
	}

	public void setItemSlot(Node2 item, byte slot) {
		this.item = item;
		this.slot = slot;
	}
}
