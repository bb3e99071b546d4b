package com.evnorex.personal.sync.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.StatementCache;

/**
 * The undo and redo handles of a brain's task manager, as the Undo and Redo menu items read them: Redo is offered
 * only while a task that was taken back waits to be done again, and its count (one item or a list) is that of the
 * tasks taken back.
 */
public class TaskHandleTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Connection connection;
	private DatabaseManager database;
	private int total;

	/** A step that adds one to the total; taken back, it subtracts it. */
	private class AddTask extends SyncTask4 {
		AddTask() {
			super("add", database);
		}

		@Override
		public boolean execute2() {
			total++;
			return true;
		}

		@Override
		public boolean revert() {
			total--;
			return true;
		}
	}

	@Before
	public void openDatabase() throws Exception {
		File dir = folder.newFolder("brain");
		connection = DriverManager.getConnection("jdbc:h2:" + new File(dir, "brain").getAbsolutePath());
		database = new DatabaseManager(null, null, dir, true, null, connection, new StatementCache(connection), null,
				"", "", "", "", 1);
	}

	@After
	public void closeDatabase() throws Exception {
		connection.close();
	}

	@Test
	public void redoIsOfferedOnlyForATaskTakenBack() throws Exception {
		TaskManager manager = TaskManager.create();
		TaskManagerHandle undo = manager.getManagerHandle();
		TaskHandle redo = manager.getQueue();
		assertTrue(manager.submit(new AddTask()));
		assertEquals(1, total);
		assertTrue(undo.isEmpty());
		assertFalse(redo.isRunning());
		assertEquals(0, redo.getCount());

		assertTrue(undo.runNext());
		assertEquals(0, total);
		assertFalse(undo.isEmpty());
		assertTrue(redo.isRunning());
		assertEquals(1, redo.getCount());

		assertTrue(redo.isFinished());
		assertEquals(1, total);
		assertFalse(redo.isRunning());
	}
}
