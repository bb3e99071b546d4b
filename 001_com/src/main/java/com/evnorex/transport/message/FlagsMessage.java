/*
 * Serializable message pairing one Node2 with a byte of bit flags built from three booleans.
 */
package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class FlagsMessage implements Message {
	public static final long SERIAL_VERSION_UID = 2126148951721619067L;
	public static final int TYPE_CODE = 8204;

	public static byte FLAG_A = 1;
	public static byte FLAG_B = 2;
	public static byte FLAG_C = 4;

	private Node2 itemRef;

	private byte flags = 0;

	/**
		Sets the item and adds the 1, 2, 4 style flags to the existing ones
	*/
	public void setItem(Node2 item, int itemIndex, boolean isA, boolean isB, boolean isC) {
		// Flags are only ORed in and never cleared, so calls accumulate: passing isA and isC gives
		// 1 | 4 = 5, and a later call with only isB makes it 7.
		itemRef = item;
		if (isA) flags |= FLAG_A;
		if (isB) flags |= FLAG_B;
		if (isC) flags |= FLAG_C;
	}

	public byte getFlags() {
		return this.flags;
	}

	public Node2 getItem() {
		return itemRef;
	}
}
