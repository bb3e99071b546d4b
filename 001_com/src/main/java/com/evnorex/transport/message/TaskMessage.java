package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class TaskMessage implements Message {
	private static final int TYPE_CODE = 8199;
	public static final long SERIAL_VERSION_UID = 3720509173970206322L;

	private Node2 task;

	public Node2 getTask() {
		return task;
	}

	public void setTask(Node2 task) {
		this.task = task;
	}
}
