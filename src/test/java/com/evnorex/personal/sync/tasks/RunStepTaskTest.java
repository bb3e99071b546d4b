package com.evnorex.personal.sync.tasks;

import static org.junit.Assert.assertEquals;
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
 * A task whose step is run() and whose undo is undo(), as FileSyncTask has them (the file list hands it to the
 * brain's task queue when a linked file's folder is edited), is carried out by the queue and taken back by Undo.
 */
public class RunStepTaskTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ProjectSession project;
	private DbSession session;
	private int moved;

	private class MoveTask extends SyncTask3 {
		MoveTask() {
			super("move", session);
		}

		@Override
		public boolean run() {
			moved++;
			return true;
		}

		@Override
		public boolean undo() {
			moved--;
			return true;
		}
	}

	@Before
	public void openBrain() throws Exception {
		File dir = folder.newFolder("brain");
		project = new ProjectSession(null);
		assertTrue(project.open(dir.getAbsolutePath(), new File(dir, "brain.xml").getAbsolutePath(), false, null));
		session = project.getDatabase();
	}

	@After
	public void closeBrain() {
		TaskQueue.remove(project.getKey());
		project.shutdown();
	}

	@Test
	public void theQueueCarriesOutATaskWhoseStepIsRun() throws Exception {
		TaskQueue queue = TaskQueue.forSession(project);
		assertTrue(queue.enqueue(new MoveTask()));
		assertEquals(1, moved);

		assertTrue(queue.getObserver().undo());
		assertEquals(0, moved);
	}
}
