package com.evnorex.common.text;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.ProgressListener;

/** Waiting for a database's change queue to finish its work, as DbSessionTest does for a session. */
public class DatabaseManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Connection connection;
	private DatabaseManager database;

	@Before
	public void openDatabase() throws Exception {
		File dir = folder.newFolder("brain");
		connection = DriverManager.getConnection("jdbc:h2:" + new File(dir, "brain").getAbsolutePath());
		database = new DatabaseManager(null, null, dir, true, null, connection, new StatementCache(connection), null,
				"", "", "", "", 1);
		database.setPath(dir.getAbsolutePath());
	}

	@After
	public void closeDatabase() throws Exception {
		connection.close();
	}

	@Test(timeout = 10000)
	public void waitingGivesUpAfterTheGivenSeconds() {
		// a cancelled listener keeps the queue busy for as long as it stays registered
		database.getProgress().addListener(new ProgressListener() {
			public void update(Node2 root, int changed, int added, int count, long size, int progressed, int loaded) {
			}

			public boolean isCancelled() {
				return true;
			}
		});
		database.awaitIdle(0, 1, "test");
	}
}
