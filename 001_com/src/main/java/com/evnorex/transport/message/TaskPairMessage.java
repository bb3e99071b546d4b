/*
 * Serializable message carrying two Thought tasks and a byte flag, each set and read
 * independently; tasks default to null and the flag to zero until their setters run.
 */
package com.evnorex.transport.message;

import com.evnorex.bfc.brain.Thought;

public final class TaskPairMessage implements Message {
	public static final long SERIAL_VERSION_UID = 6074150897040272270L;
	public static final int TYPE_CODE = 8215;

	private Thought firstTask, secondTask; 
	private byte flag;

	public Thought getFirstTask() {
		return firstTask;
	}

	public void setFirstTask(Thought task) {
		this.firstTask = task;
	}

	public void setSecondTask(Thought task) {
		this.secondTask = task;
	}

	public Thought getSecondTask() {
		return secondTask;
	}

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}
}
