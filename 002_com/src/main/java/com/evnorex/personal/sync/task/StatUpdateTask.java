/*
 * Runs one update for a row, target and group and lets it be undone and redone. execute2 runs the
 * getDeleteText statement only when all three ids are positive. revert runs the getSpacer
 * statement with retryCount and the row id and sets done, after which each execute2 repeats the
 * first statement through initModels.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import unnamed.StringDecryptor;

final class StatUpdateTask extends SyncTask4 {
	/**
	 * Constructs a task instance.
	 */
	public StatUpdateTask(Integer batchId, Integer rowId, Integer nodeId,
			DatabaseManager triple) {
		super(StringDecryptor.decrypt(""), triple);

		this.groupId = batchId;
		this.rowId = rowId;
		this.targetId = nodeId;
		// Set to zero here and never changed in this class, so the statement always receives zero
		// for it.
		this.retries = new Integer(0);
		this.done = false;
	}

	/**
	 * @see
	 * SyncTask4#execute2()
	 */
	@Override
	public boolean execute2() throws Exception {
		if (done) {
			return initModels();
		}
		
		int count;
		boolean result = false;

		// Any null or non-positive id, such as a rowId of 0, skips the update and returns false
		// without touching the database.
		if (groupId != null && groupId.intValue() > 0) {
			if (rowId != null && rowId.intValue() > 0) {
				if (targetId != null && targetId.intValue() > 0) {
					if (retries != null) {
						count = context.update(
								MessageBuilder.getDeleteText(),
								new Object[] { rowId, targetId, retries, groupId });

						// Success means at least one row changed; if zero rows changed, the call
						// returns false.
						if (count > 0) {
							logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
									.append(StringDecryptor.decrypt("")).append(rowId).append(
											StringDecryptor.decrypt("")).append(retries).append(
											StringDecryptor.decrypt("")).append(targetId).append(
											StringDecryptor.decrypt("")).toString());
							result = true;
						}

					}

				}

			}

		}

		return result;
	}

	/**
	 * Redoes the update after a revert.
	 */
	private boolean initModels() {
		boolean result = false;
		int count;

		// Repeats the execute2 statement with the same four parameters, but without the
		// positive-id checks.
		count = context.update(MessageBuilder.getDeleteText(),
				new Object[] { rowId, targetId, retries, groupId });

		if (count > 0) {
			logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
					.append(StringDecryptor.decrypt("")).append(rowId).append(StringDecryptor.decrypt("")).append(
							retries).append(StringDecryptor.decrypt("")).append(targetId).append(StringDecryptor.decrypt("")).toString());
			result = true;
		}

		return result;
	}

	/**
	 * @see
	 * SyncTask4#revert()
	 */
	@Override
	public boolean revert() throws Exception {
		boolean result = false;
		int count;

		// Takes only retryCount and rowId; targetId and groupId play no part in the undo.
		count = context.update(MessageBuilder.getSpacer(),
				new Object[] { Integer.valueOf(retryCount), rowId });

		if (count > 0) {
			logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())
					.append(StringDecryptor.decrypt("")).append(rowId).append(StringDecryptor.decrypt("")).append(
							retries).append(StringDecryptor.decrypt("")).append(targetId).append(StringDecryptor.decrypt("")).toString());
			result = true;
		}

		// done stays true, so every later execute2 takes the redo path.
		if (result) {
			done = true;
		}

		return result;
	}

	private static final String LABEL = StringDecryptor.decrypt("");

	// The row identifier used by the update and by revert
	private Integer rowId;

	// The group identifier passed to the update
	private Integer groupId;

	// The target identifier passed to the update
	private Integer targetId;

	// Starts at zero; passed to the update
	private Integer retries;

	// Indicates whether revert has been completed.
	private boolean done;

}
