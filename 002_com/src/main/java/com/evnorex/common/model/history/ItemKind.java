package com.evnorex.common.model.history;

/**
 * Datatype for storing information about a type of item.
 */
public final class ItemKind {
	public static final int TYPE_1 = 1;
	public static final int TYPE_4 = 4;
	int type;
	String id;
	public static final int TYPE_5 = 5;
	public static final int TYPE_3 = 3;
	public static final int TYPE_2 = 2;

	public ItemKind(int code, String name) {
		this.type = code;
		this.id = name;
	}
}
