/*
 * Runs one session on its own thread. It activates the session's task queue and shows progress
 * through an ImportThread. It waits for the user name to change, then syncs, with onRow collecting
 * each node, and exports the collected nodes. After that it restores the user, waits for the
 * switch back, imports the export output, and reopens the task queue.
 */
package com.evnorex.personal.backup;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.importer.FileEntityResolver;
import com.evnorex.personal.importer.ImportTask;
import com.evnorex.personal.importer.ItemSaxHandler;
import com.evnorex.personal.importer.PersonalDataExporter;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashSet;

public final class SessionThread extends Thread implements ResultHandler
{

	private DbProvider config;
	private String userName;

	/**
	 * This flag is static, so it is shared by every instance and read through isInSession and
	 * isActive.
	 */
	private static boolean inSession = false;

	private ArrayList<Node2> collected = new ArrayList<Node2>(100);

	private LocalizedStrings uiManager = LocalizedStrings.getInstance();
	private String baseName;

	/**
	 * Only the node is kept; the other arguments are ignored, and returning true lets the row walk
	 * continue.
	 */
	@Override
	public boolean onRow(Node2 target, int i, int level, ResultSet rs)
	{
		collected.add(target);
		return true;
	}

	public void startSync(boolean reset)
	{
		new DocumentFacade(config).addWithDefault(this, reset);
	}

	/**
	 * The field userName keeps the name as given, while the field baseName receives the adjusted
	 * copy; setUser is called with the baseName parameter, not the field.
	 */
	public SessionThread(DbProvider config, String userName, String baseName)
	{
		this.config = config;
		this.userName = userName;

		if (userName.toLowerCase().endsWith(unnamed.x.d("")))
		{
			// Removes the last six characters of the name and appends a replacement suffix.
			userName = userName.substring(0, userName.length() - 6) + unnamed.x.d(""); //$NON-NLS-1$
		}

		this.baseName = userName;

		Launcher.getMainFrame().setUser(baseName);
	}

	@Override
	public void onComplete(boolean complete)
	{

	}

	@Override
	public void run()
	{
		// The thread was built without a Runnable, so super.run() does nothing.
		super.run();

		inSession = true;
		TaskQueue.forSession(config).activate(config.getInitState().getDatabase());
		ImportThread stub = new ImportThread(
				uiManager.getStringWithoutMnemonic(unnamed.x.d("")), //$NON-NLS-1$
				uiManager.getStringWithoutMnemonic(unnamed.x.d("")), //$NON-NLS-1$
				19);
		stub.start();

		/*Wait until the user has been switched*/
		for (int i = 0;; i++)
		{
			try
			{
				if (Launcher.getUserName().equals(userName))
				{
					Thread.sleep(1000);
					if (i > 300)
					{
						inSession = false;
						TaskQueue.forSession(config).reopen();
						return;
					}
				}
				else
				{
					break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}

		stub.advance();

		/*Synchronize now*/
		stub.setMessage(uiManager.getStringWithoutMnemonic(unnamed.x.d("")));
		// Passes this object as the handler, so the rows it reports fill collected, which the
		// export below reads.
		startSync(false);

		stub.advance();

		/*Extract all the personal data*/
		PersonalDataExporter exporter = new PersonalDataExporter(config
				.getInitState().getDatabase(), stub, null, 3);
		// Copying into a HashSet drops duplicate nodes before export.
		exporter.exportNodes(new HashSet<Node2>(collected));
		exporter.export((PersonalDataExporter.TelepathyChannelCallback) null);

		stub.setMessage(uiManager.getStringWithoutMnemonic(unnamed.x.d("")));
		stub.advance();

		/*Completed*/
		inSession = false;

		stub.setMessage(uiManager.getStringWithoutMnemonic(unnamed.x.d("")));

		/*Set the name back*/
		Launcher.getMainFrame().setUser(baseName);

		/*Wait until the user has been switched back*/
		for (int i = 0;; i++)
		{
			try
			{
				if (!Launcher.getUserName().equals(userName))
				{
					Thread.sleep(1000);
					if (i > 300)
					{

						TaskQueue.forSession(config).reopen();
						return;
					}
				}
				else
				{
					break;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}

		stub.advance();

		/*Restore the personal data*/
		ImportTask task = new ImportTask(config.getInitState().getDatabase());
		// Imports the exporter's output back into the database under the configured root.
		ItemSaxHandler.importFile(config.getInitState().getDatabase(),
				exporter.getOutput(), config.getConfig().getRoot(),
				false, stub, new FileEntityResolver(), task, true, false);

		// The queue is reopened on every path that leaves run by return or by reaching the end.
		TaskQueue.forSession(config).reopen();
	}

	public static boolean isActive() {
		return isInSession();
	}

	public static boolean isInSession()
	{
		return inSession;
	}
}
