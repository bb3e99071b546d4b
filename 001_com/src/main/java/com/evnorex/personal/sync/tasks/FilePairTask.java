/*
 * Transfers a file from source to target as one undoable step built from inner tasks. execute()
 * runs a FileTransferTask; in single-stage mode that alone is success. In two-stage mode a
 * FileTask on the source must also succeed, or the transfer is undone before false is returned.
 * undo() works back from the FileTask to the transfer. After a successful undo, the next execute()
 * goes through resume(), which reruns the kept steps rather than creating new ones.
 */
package com.evnorex.personal.sync.tasks;

import com.evnorex.common.text.DbSession;
import unnamed.StringDecryptor;

import java.io.File;

final class FilePairTask extends SyncTask3 {

	private static final String NAME = StringDecryptor
			.decryptXorString("");
	protected File source;

	protected File target;

	/**
	 * When false, only the transfer step runs; when true, a FileTask on the source runs after it.
	 */
	protected boolean twoStage;

	/**
	 * Passed only to the FileTransferTask.
	 */
	protected boolean verify;

	protected boolean done;

	/**
	 * Null until it runs, and reset to null when its step fails or is rolled back, so undo() and
	 * resume() only touch steps that succeeded.
	 */
	protected FileTransferTask firstStep;

	protected FileTask secondStep;

	public FilePairTask(String source, String target, boolean twoStage,
			boolean verify, DbSession db) {
		// A null path stays null instead of becoming a File.
		this(source != null ? (new File(source)) : null, target != null ? (new File(
				target))
				: null, twoStage, verify, db);
	}

	public FilePairTask(File source, File target, boolean twoStage,
			boolean verify, DbSession db) {
		this(StringDecryptor.decryptXorString(""), source,
				target, twoStage, verify, db);
	}

	protected FilePairTask(String name, File source, File target,
			boolean twoStage, boolean verify, DbSession db) {
		super(StringDecryptor.decryptXorString(""), db);
		this.source = source;
		this.target = target;
		this.twoStage = twoStage;
		this.verify = verify;
		this.firstStep = null;
		this.secondStep = null;
		this.done = false;
	}

	@Override
	public boolean execute() throws Exception {
		boolean executed;
		if (done) {
			return this.resume();
		}
		executed = false;
		firstStep = new FileTransferTask(source, target, verify, db);
		// A failed transfer is dropped at once, so the rollback below has nothing to undo and
		// false is returned.
		if (!firstStep.execute())
			firstStep = null;
		if (firstStep != null) {
			// In single-stage mode the method returns true right after logging, and secondStep
			// stays null.
			if (!twoStage) {
				log(StringDecryptor.decryptXorString("")
						+ describe()
						+ StringDecryptor.decryptXorString("")
						+ source
						+ StringDecryptor.decryptXorString("")
						+ target
						+ StringDecryptor.decryptXorString(""));
				return true;
			}
			secondStep = new FileTask(source, false, db);
			if (!secondStep.execute())
				secondStep = null;
			if (secondStep != null) {
				log(StringDecryptor.decryptXorString("")
						+ describe()
						+ StringDecryptor.decryptXorString("")
						+ source
						+ StringDecryptor.decryptXorString("")
						+ target
						+ StringDecryptor.decryptXorString(""));
				executed = true;
			}
		}
		// Roll back whatever part of the pair did run
		if (!executed) {
			// In two-stage mode a failed FileTask has already been set to null here, so only the
			// transfer gets undone; for example, a successful transfer followed by a failing
			// FileTask leaves the target as it was before.
			if (secondStep != null) {
				secondStep.undo();
				secondStep = null;
			}
			if (firstStep != null) {
				firstStep.undo();
				firstStep = null;
			}
		}
		return executed;
	}

	/**
	 * A missing or failing first step returns false. In single-stage mode the method then succeeds
	 * without logging; in two-stage mode the second step's result decides.
	 */
	private boolean resume() throws Exception {
		boolean flag1;
		flag1 = false;
		if (firstStep != null && firstStep.execute()) {
			if (!twoStage) {
				flag1 = true;
				return flag1;
			}
		} else {
			return flag1;
		}
		if (secondStep != null && secondStep.execute()) {
			log(StringDecryptor.decryptXorString("")
					+ describe()
					+ StringDecryptor.decryptXorString("")
					+ source
					+ StringDecryptor.decryptXorString("")
					+ target
					+ StringDecryptor.decryptXorString(""));
			return true;
		} else {
			return flag1;
		}
	}

	@Override
	public boolean undo() throws Exception {
		boolean undone = false;

		// In two-stage mode the FileTask must be undone first; only then is the transfer undone,
		// and its result decides the return value.
		if (!twoStage) {
			if (firstStep != null) {
				if (firstStep.undo()) {
					log(StringDecryptor.decryptXorString("")
							+ describe()
							+ StringDecryptor.decryptXorString("")
							+ source
							+ StringDecryptor.decryptXorString("")
							+ target
							+ StringDecryptor.decryptXorString(""));
					undone = true;
				}
			}
		} else if (secondStep != null && secondStep.undo()) {
			if (firstStep != null) {
				if (firstStep.undo()) {
					log(StringDecryptor.decryptXorString("")
							+ describe()
							+ StringDecryptor.decryptXorString("")
							+ source
							+ StringDecryptor.decryptXorString("")
							+ target
							+ StringDecryptor.decryptXorString(""));

					undone = true;
				}
			}
		}

		// Only a successful undo switches execute() to resume().
		if (undone) {
			done = true;
		}

		return undone;
	}
}
