package com.evnorex.common.text;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.backup.CacheListener;
import com.evnorex.personal.backup.ProjectSession;

/** Waiting for a brain's change dispatcher to finish its work, as a session does before it closes. */
public class DbSessionTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ProjectSession project;

	@Before
	public void openBrain() throws Exception {
		File dir = folder.newFolder("brain");
		com.evnorex.personal.view.MainFrame.settings = new com.evnorex.personal.settings.Settings((Object) null);
		com.evnorex.personal.view.MainFrame.userSettings = new com.evnorex.personal.model.settings.UserSettings(null);
		project = new ProjectSession(null);
		assertTrue(project.open(dir.getAbsolutePath(), new File(dir, "brain.brain").getAbsolutePath(), false, null));
	}

	@After
	public void closeBrain() {
		project.shutdown();
	}

	@Test(timeout = 10000)
	public void waitingGivesUpAfterTheGivenSeconds() {
		DbSession session = project.getDatabase();
		// a read-only cache keeps the dispatcher busy for as long as it stays registered
		session.getProgress().addListener(new CacheListener() {
			public void onChanged(Node2 node, int type, int hint, int fact, long at, int oldValue, int newValue) {
			}

			public boolean isReadOnly() {
				return true;
			}
		});
		session.awaitCompletion(0, 1, "test");
	}
}
