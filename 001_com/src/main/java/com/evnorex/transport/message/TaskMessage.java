/*
 * Serializable message carrying one Thought task, assigned by setTask and returned unchanged by
 * getTask, null by default.
 */
package com.evnorex.transport.message;

import com.evnorex.bfc.brain.Thought;

public final class TaskMessage implements Message {
	private static final int TYPE_CODE = 8199;
	public static final long SERIAL_VERSION_UID = 3720509173970206322L;

	private Thought task;

	public Thought getTask() {
		return task;
	}

	public void setTask(Thought task) {
		this.task = task;
	}
}
