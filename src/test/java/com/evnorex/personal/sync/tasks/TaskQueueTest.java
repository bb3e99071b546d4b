package com.evnorex.personal.sync.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.text.DbSession;
import com.evnorex.personal.backup.ProjectSession;

/**
 * The undo and redo of a brain's tasks, as the Undo and Redo menus reach them (TaskQueue.forFrame of the window's
 * session): the tasks a group gathers are taken back and done again together, and a new task drops what could be
 * done again.
 */
public class TaskQueueTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ProjectSession project;
	private DbSession session;
	private int total;

	/** A step that adds its amount to the total; taken back, it subtracts it. */
	private class AddTask extends SyncTask3 {
		private final int amount;

		AddTask(int amount) {
			super("add " + amount, session);
			this.amount = amount;
		}

		@Override
		public boolean execute() {
			total += amount;
			return true;
		}

		@Override
		public boolean revert() {
			total -= amount;
			return true;
		}
	}

	/** A step written as run() with its undo as undo(), as FileSyncTask has them (the file list queues it when a linked file's folder is edited). */
	private class MoveTask extends SyncTask3 {
		MoveTask() {
			super("move", session);
		}

		@Override
		public boolean run() {
			total++;
			return true;
		}

		@Override
		public boolean undo() {
			total--;
			return true;
		}
	}

	@Before
	public void openBrain() throws Exception {
		File dir = folder.newFolder("brain");
		// the window's settings and its brain file, as it opens one
		com.evnorex.personal.view.MainFrame.settings = new com.evnorex.personal.settings.Settings((Object) null);
		com.evnorex.personal.view.MainFrame.userSettings = new com.evnorex.personal.model.settings.UserSettings(null);
		project = new ProjectSession(null);
		assertTrue(project.open(dir.getAbsolutePath(), new File(dir, "brain.brain").getAbsolutePath(), false, null));
		session = project.getDatabase();
	}

	@After
	public void closeBrain() {
		TaskQueue.remove(project.getKey());
		project.shutdown();
	}

	@Test
	public void groupedTasksAreUndoneAndRedoneTogether() throws Exception {
		TaskQueue queue = TaskQueue.forFrame(project);
		TaskGroup.begin("group", session);
		queue.submit(new AddTask(1));
		queue.submit(new AddTask(10));
		TaskGroup.end(session);
		queue.submit(new AddTask(100));
		assertEquals(111, total);

		Target undo = queue.getObserver();
		QueueMonitor redo = queue.getMonitor();
		assertTrue(undo.undo());
		assertEquals(11, total);
		assertTrue(undo.undo());
		assertEquals(0, total);
		assertFalse(undo.canUndo());

		assertTrue(redo.canRedo());
		assertTrue(redo.redo());
		assertEquals(11, total);

		queue.submit(new AddTask(1000));
		assertEquals(1011, total);
		assertFalse(redo.canRedo());
		assertTrue(undo.undo());
		assertTrue(undo.undo());
		assertEquals(0, total);
	}

	@Test
	public void theQueueCarriesOutATaskWhoseStepIsRun() throws Exception {
		TaskQueue queue = TaskQueue.forSession(project);
		assertTrue(queue.enqueue(new MoveTask()));
		assertEquals(1, total);

		assertTrue(queue.getObserver().undo());
		assertEquals(0, total);
	}
}
