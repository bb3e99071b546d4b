package com.evnorex.transport.message;

import com.evnorex.common.node.Node2;

public final class TaskPairMessage implements Message {
	public static final long SERIAL_VERSION_UID = 6074150897040272270L;
	public static final int TYPE_CODE = 8215;

	private Node2 firstTask, secondTask; 
	private byte flag;

	public Node2 getFirstTask() {
		return firstTask;
	}

	public void setFirstTask(Node2 task) {
		this.firstTask = task;
	}

	public void setSecondTask(Node2 task) {
		this.secondTask = task;
	}

	public Node2 getSecondTask() {
		return secondTask;
	}

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}
}
