/*
 * Runs a throttled, resumable backup pass over stored nodes and then starts a CrawlJob. start
 * spawns a thread that calls runBackup. runBackup checks the marker file and, when allowed, resets
 * the database connection and clears the item store. It then calls settings.addWithDefault(this,
 * false) and settings.removeItem(this), and afterwards syncs the database, clears the marker and
 * launches the crawl. Each onRow(key,row,totalRows,rs) call either skips a key at or below the one
 * stored in the marker or writes the node and its links through ArchiveWriter, optionally copying
 * them to a FileLogger, then sleeps to keep the throttle fraction. The static running flag stops a
 * second pass from starting while one is active.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.store.Database;
import com.evnorex.config.table.FileLogger;
import com.evnorex.config.table.IndentedFileWriter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.StartupLog;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.personal.backup.RowCallback;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class 
BackupJob
                                                implements  ResultHandler,
                                                            RowCallback
{
// Defaults 
public static boolean enabled         = false;
/**
 * Throttle used when no valid fraction is given; with 0.25, a row that took 100 ms is followed by
 * a (1/0.25 - 1) * 100 = 300 ms sleep, so writing fills about a quarter of wall time.
 */
protected static final double DEFAULT_SPEED = 0.25;

// CONSTANTS
protected static final String label =
	StringDecryptor.decryptXorString("");
/**
 * Default for archive, which gates the database reset, item store clear and sync in runBackup.
 */
protected static final boolean ENABLED    = true;

protected static final boolean DEBUG       = false;

protected static final int DEFAULT_LEVEL = 2;

/**
 * Sixty seconds, passed as the second argument to showStatus in logProgress.
 */
protected static final int TIMEOUT_MS = 1000 * 60;
/**
 * Exclusive lower bound for a fraction accepted by the three-argument constructor.
 */
protected static final double DEFAULT_RATE = 0.0;

/**
 * Static, so it is shared by every instance; runBackup sets it at the start of a pass and clears
 * it before starting the crawl, returning early if it is already set.
 */
protected static boolean running = false;

public static boolean isRunning() { return running; }

/**
 * Handles one row of a pass and always returns true. The marker's first line holds the last key
 * written by an unfinished pass, and rows whose numeric key is not above it are skipped but still
 * counted as processed. Example: the marker key has the value 40; a row with key 37 gives 37 <= 40
 * and is skipped, while key 41 is written.
 */
@Override
public boolean onRow(Node2 key,
				     int row,
				     int totalRows,
				     ResultSet rs)
{
	progress.writeText(StringDecryptor.decryptXorString("") + key.toString() 
		+ StringDecryptor.decryptXorString("") + row 
		+ StringDecryptor.decryptXorString("") + totalRows 
		+ StringDecryptor.decryptXorString(""));
	// Matched by the decrementPause at the end of this method, so each row leaves the pause count
	// unchanged.
	progress.incrementPause();

	// total follows each row's totalRows, and completed counts every row seen, whether skipped or
	// written.
	total = totalRows;
	completed++;

	int f  = 0;
	boolean returnVal = true;
	String startKey = marker.readFirstLine();
	// An empty marker means no pass was interrupted, so every row is written.
	if (startKey.length() > 0)
	{
		Node2 dbStartKey = DocumentFacade.getNodeByKey(startKey);
		int startNumber = ValueUtil.intOrDefault(dbStartKey);
		f = ValueUtil.intOrDefault(key);
		if (f <= startNumber) returnVal = false;
	}
	if (returnVal == true)
	{
	    ArchiveWriter store = ArchiveWriter.getInstance(settings.getContext());
	    IndentedFileWriter writer = null;
	    // A writer exists only when an output file is set; otherwise null is passed to every
	    // ArchiveWriter call below.
	    if (backupDir != null)
	    {
	        writer = new IndentedFileWriter();
	    }

	    long startTime = 0;
	    boolean isBackedUp = false;
	    startTime = System.currentTimeMillis();
	    int indent = 2;

	    if (writer != null)
	    {
	    	writer.setIndent(indent);

	    	String currRow = Integer.toString(row);
	    	String totalRow = Integer.toString(totalRows);
	    	// Left-pads the row number until it is as long as the total, so row 7 of 120 is padded
	    	// up to three characters and rows line up in the output.
	    	while (currRow.length() < totalRow.length()) currRow =
	    		StringDecryptor.decryptXorString("") + currRow;

	    	currRow += StringDecryptor.decryptXorString("");
	    	// indent grows by the printed prefix length; it is added to the writer's indent before
	    	// the links and taken off again afterwards, so the writer ends where it started.
	    	indent += currRow.length();

	    	writer.write(currRow);
	    }

	    // Only a node that writeNode reports as written gets its links written and the marker
	    // advanced; otherwise only the throttle sleep and timing text follow.
	    isBackedUp = store.writeNode(key,writer);

	    if (isBackedUp == true)
	    {
	    	processed++;

	    	if (writer != null)
	    	{
	    		writer.setIndent(writer.getIndent() + indent);
	    	}

	        store.writeParentLinks(key,writer);

	        store.writeAssetLinks(key,writer);

	        List links = settings.getAssetsOf(key);
	        if (links != null && links.size() > 0)
	        {
	            for (int g = 0; g < links.size(); g++)
	            {
	                Task link = (Task)links.get(g);
	                store.writeAttachedLinks(link.getOwner(),writer);
	            }
	        }

	        // f is reused here as the key's index, and indexed links are written only for a
	        // positive index.
	        f = settings.getIndexOf(key);
	        if (f > 0)
	        {
	            store.writeIndexedLinks(key,f,writer);
	        }

	        int[] relIds = settings.getRelatedIds(key);
	        if (relIds != null && relIds.length > 0)
	        {
	            for (int g = 0; g < relIds.length; g++)
	            {
	                store.writeRelatedLink(key,relIds[g],writer);
	            }
	        }

	        if (writer != null)
	        {
	        	writer.setIndent(writer.getIndent() - indent);
	        }

	        // The writer is non-null exactly when backupDir is set, so getBuffer is reached only
	        // with a writer.
	        if (backupDir != null) backupDir.write(writer.getBuffer());

	        // Storing the last written key lets an interrupted pass resume after it. Once
	        // completed reaches total, the marker is emptied so the next pass starts from the
	        // first row.
	        if (completed < total) marker.write(key.toString());
	    	else
	    	{
	    		// Reset
	    		marker.write(StringDecryptor.decryptXorString(""));
	    	}

	    }// isBackedUp

		// try sleeping
		long endTime = System.currentTimeMillis();
		long interval = endTime - startTime;
		// sleep = (1/throttle - 1) * elapsed, clamped to 0..MAX_DELAY_MS. Throttle 0.5 with 300 ms
		// of work sleeps 300 ms, throttle 1.0 sleeps 0, and throttle 0.1 with 200 ms gives 1800,
		// cut to 1000.
		f = (int) (((1.00 / throttle) - 1.00) * interval);
		if (f < 0.0) f = 0;
		else if (f > MAX_DELAY_MS) f = (int) MAX_DELAY_MS;
		try { Thread.sleep(f); }
		catch (Exception X)
		{
			LOG.error(StringDecryptor.decryptXorString(""),X);
		}

		progress.writeText(StringDecryptor.decryptXorString("") + interval + StringDecryptor.decryptXorString("") + f +StringDecryptor.decryptXorString("") + (interval + f));

	}// returnVal
	else
	{
		// A skipped row counts as processed, so processed and completed stay equal across a
		// resumed pass.
		progress.writeText(StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString(""));
		processed++;
	}

	// Rounds to the nearest whole percent: 1 of 3 gives 33.3 + 0.5, so 33, and 2 of 3 gives 66.7 +
	// 0.5, so 67.
	int percent = (int) ((((float)completed) / total) * 100 + 0.5);

	Messages messages = Messages.getInstance();
    // The template's three placeholders are replaced in turn with completed, total and percent.
    final String msgFmt = messages.getString(StringDecryptor.decryptXorString(""));

    String msg
        = messages.replace(msgFmt,StringDecryptor.decryptXorString(""),Integer.toString(completed));
    msg
        = messages.replace(msg,StringDecryptor.decryptXorString(""),Integer.toString(total));
    msg
        = messages.replace(msg,StringDecryptor.decryptXorString(""),Integer.toString(percent));

	logProgress(msg);

	progress.decrementPause();
	return true;
}

/**
 * StartupLog receiving trace text; its pause count is raised and lowered in matched pairs around
 * work.
 */
protected StartupLog progress;

// Flags
protected boolean archive;
/**
 * Fraction of wall time spent writing, kept in (0, 1] by the constructors.
 */
protected double throttle;
protected boolean logEnabled;
/**
 * Optional FileLogger that gets a copy of each written row and the run summary; null disables it.
 */
protected FileLogger backupDir;
protected Date startedAt;
protected Date finishedAt;
/**
 * FirstLineStore in the data directory holding the resume key, empty when no pass is pending.
 */
protected FirstLineStore marker;

/**
 * Per-pass counters, zeroed at the start of runBackup.
 */
protected int total;
protected int completed;
protected int processed;

protected DocumentFacade settings;

/**
 * Sets defaults and locates the marker file under settings.getCurrentValue(); the progress pause
 * raised here is cleared by resetPause near the end of runBackup.
 */
public BackupJob(DbProvider context)
{
	super();

	progress = new StartupLog(context);
	progress.incrementPause();

	progress.writeText(StringDecryptor.decryptXorString(""));

	archive = ENABLED;
	throttle = DEFAULT_SPEED;
	logEnabled = false;
	backupDir = null;
	startedAt = null;
	finishedAt = null;
	total = 0;
	completed = 0;
	processed = 0;

	settings = DocumentFacade.getInstance(context);
	marker = new FirstLineStore
	(
		context,
		settings.getCurrentValue() + File.separator +
		StringDecryptor.decryptXorString("")
	);
}

/**
 * A fraction outside (0, 1] is ignored: 1.5 or 0 leaves throttle at DEFAULT_SPEED.
 */
public BackupJob(DbProvider context, boolean toDeploy, double fraction)
{
	this(context);

	this.archive = toDeploy;

	if (fraction > DEFAULT_RATE && fraction <= 1.00)
	{
		this.throttle = fraction;
	}
}

static final Logger LOG = LoggerFactory.getLogger(BackupJob.class);

protected static final double MAX_DELAY_MS = 1000.00;

/**
 * Left empty; end-of-pass work is done in runBackup after the callback pass returns.
 */
@Override
public void onComplete(boolean completed) { }

/**
 * Builds a diagnostic description of the settings, flags, output path, times, counters, marker
 * state and running flag; the marker's first line is read twice.
 */
@Override
public String toString()
{
	String text = StringDecryptor.decryptXorString("");

	if (settings != null)
	{
		text += StringDecryptor.decryptXorString("");
	}
	else
	{
		text += StringDecryptor.decryptXorString("");
	}

	if (settings.getDisplay() != null)
	{
		text +=StringDecryptor.decryptXorString("");
	}
	else
	{
		text += StringDecryptor.decryptXorString("");
	}

	text += StringDecryptor.decryptXorString("") + archive + StringDecryptor.decryptXorString("");
	text += StringDecryptor.decryptXorString("") + throttle + StringDecryptor.decryptXorString("");
	text += StringDecryptor.decryptXorString("") + logEnabled + StringDecryptor.decryptXorString("");
	if (backupDir != null)
	{
		text += StringDecryptor.decryptXorString("") + backupDir.getFile().getAbsolutePath() + StringDecryptor.decryptXorString("");
	}
	else
	{
		text += StringDecryptor.decryptXorString("");
	}

	text +=
		StringDecryptor.decryptXorString("") + startedAt +
		StringDecryptor.decryptXorString("") + finishedAt +
		StringDecryptor.decryptXorString("");

	text += StringDecryptor.decryptXorString("") + total +
		 StringDecryptor.decryptXorString("") + completed + 
		 StringDecryptor.decryptXorString("") + processed + StringDecryptor.decryptXorString("");

	if (marker != null)
	{
		text += StringDecryptor.decryptXorString("") +
			 marker.file.getFile().getAbsolutePath() + StringDecryptor.decryptXorString("") + (marker.readFirstLine().length() > 0 ? marker.readFirstLine() : StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
	}
	else
	{
		text += StringDecryptor.decryptXorString("");
	}

	text += StringDecryptor.decryptXorString("") + running;

	return text;
}

/**
 * @return true when no interrupted backup pass waits to be finished
 */
public boolean isUpToDate()
{
	// A missing marker counts as up to date.
	return marker == null || marker.readFirstLine().length() == 0;
}

/**
 * Refuses a pass when the marker holds a key from an interrupted pass or when the folder beside
 * the marker file does not exist; each outcome writes its own progress line.
 */
public boolean isBackupPossible()
{
	boolean isPossible = true;

	String timeStamp = marker.readFirstLine();
	if (timeStamp.length() > 0)
	{
		progress.writeText(StringDecryptor.decryptXorString(""));

		isPossible = false;
	}
	else
	{
		// Check the folder beside the marker file
		File folder = new File(marker.file.getFile()
			.getParentFile().getAbsolutePath() + StringDecryptor.decryptXorString(""));

		if (!folder.exists())
		{
			progress.writeText(StringDecryptor.decryptXorString(""));

			isPossible = false;
		}
		else
		{
			// Backup can proceed

			progress.writeText(StringDecryptor.decryptXorString(""));
		}
	}

	return isPossible;
}

// Allow external dir to be used;
// relative paths are resolved against the current data dir
public void setDirectory(String path)
{
	// A relative path is joined to the data directory, so "out" becomes getCurrentValue() +
	// separator + "out".
	if (path == null) backupDir = null;
	else
	{
		File dir = new File(path);
		if (dir.isAbsolute()) 
		{
			backupDir = new FileLogger(
						    dir.getAbsolutePath());
		}
		else
		{
			backupDir = new FileLogger(
				settings.getCurrentValue() + File.separator + path
				);
		}
		progress.writeText(StringDecryptor.decryptXorString("") + backupDir.getFile().getAbsolutePath() + StringDecryptor.decryptXorString(""));
	}
}

/**
 * Does nothing unless logging is on; the status bar gets the message even when it is null, but
 * only non-empty messages also go to the progress log.
 */
protected void logProgress(String message)
{
	if (logEnabled == true)
	{
		MainFrame mainFrame = Launcher.getMainFrame();
		mainFrame.showStatus(message,TIMEOUT_MS,false);
		if (message != null && message.length() > 0)
		{
			progress.writeText(StringDecryptor.decryptXorString("") + message);
		}
	}
}

/**
 * Compares data and references both ways and builds a key from the smaller result. If that gives
 * null, it retries with the other result when one of them is below 1 and logs a warning. When the
 * key built this way equals the row key, its plain, indexed and ordered related links are cleared.
 * It always returns true.
 */
@Override
public boolean onRow
(
	Node2 key,
	Node2 data,
	Node2 references,
	int row,
	int totalRows,
	ResultSet rs
)
{
	int e1
		= settings.compareNodes(data,references);

	int e2
		= settings.compareNodes(references,data);

	Node2 testKey
		= ValueUtil.createTrue(Math.min(e1,e2));

	if (testKey == null)
	{
		if (e1 < 1) testKey = ValueUtil.createTrue(e2);
		else
		if (e2 < 1) testKey = ValueUtil.createTrue(e1);

		final String message
			= StringDecryptor.decryptXorString("")
			+ data + StringDecryptor.decryptXorString("")
			+ references + StringDecryptor.decryptXorString("")
			+ testKey;

		LOG.warn(message);
	}

	if (testKey != null && testKey.equals(key))
	{
        int index = settings.getIndexOf(testKey);
        ArchiveWriter store = ArchiveWriter.getInstance(settings.getContext());
        store.clearLinks(testKey);
        if (index > 0)
        {
            store.clearIndexedLinks(testKey,index);
        }

		int[] relIds = settings.getOrderedIds(testKey);
	    if (relIds != null && relIds.length > 0)
	    {
	            for (int g = 0; g < relIds.length; g++)
	            {
	                store.clearRelatedLink(testKey,relIds[g]);
	            }
	    }
	}

	return true;
}

/**
 * Empties the marker so the next pass starts from the first row; runBackup calls it at the end of
 * every pass it runs.
 */
public void reset()
{
	marker.write(StringDecryptor.decryptXorString(""));

	progress.writeText(StringDecryptor.decryptXorString(""));
}

// Performs the actual backup
protected void runBackup()
{
	// A pass is already running; the decrementPause balances the incrementPause done by start's
	// thread before returning.
	if (running == true)
	{
		progress.writeText(StringDecryptor.decryptXorString(""));
		progress.decrementPause();

        progress.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));

		return;
	}

	// Per-pass state is reset only after the running check, so a refused call leaves the active
	// pass's counters alone.
	running = true;
	startedAt = new Date();
	finishedAt = null;
	total = 0;
	completed = 0;
	processed = 0;

	Messages messages = Messages.getInstance();

	String msg = messages.getString(StringDecryptor.decryptXorString(""));
	logProgress(msg);

	// find out if backup is possible
	boolean proceed = isBackupPossible();

	// The output file is reset only for a pass that may proceed, but a start line is written
	// either way.
	if (backupDir != null)
	{
		if (proceed == true)
		{
			progress.writeText(StringDecryptor.decryptXorString("") + backupDir.getFile().getAbsolutePath() + StringDecryptor.decryptXorString(""));

			backupDir.reset();
		}

		backupDir.writeLine(StringDecryptor.decryptXorString("") + startedAt);

        progress.writeText(StringDecryptor.decryptXorString("") + startedAt + StringDecryptor.decryptXorString(""));
	}

	// The database connection is reset and the item store cleared before the callback pass, and
	// the database is synced after it, only when the pass may proceed and archiving is on.
	if (proceed == true && archive == true)
	{
		// Close connection
		Database d
			= Database.getInstance(StringDecryptor.decryptXorString(""));
		if (d != null)
		{
			try
			{
				d.reset();
			}
			catch (Exception X)
			{
				LOG.error(StringDecryptor.decryptXorString(""),X);
			}
		}

		ItemStore store = ItemStore.open(settings.getContext());
		store.clear();
	}

	progress.incrementPause();

	// The progress log is paused around these two settings calls, which take this object as the
	// row callback.
	settings.addWithDefault(this,false);

	settings.removeItem(this);

	// Resume
	progress.decrementPause();

	// Sync
	if (proceed == true && archive == true)
	{
		Database d
			= Database.getInstance(StringDecryptor.decryptXorString(""));
		if (d != null)
		{
			try
			{
				d.sync();
			}
			catch (Exception X)
			{
				LOG.error(StringDecryptor.decryptXorString(""),X);
			}
		}
	}

	finishedAt = new Date();

	// cont is the plain summary written only to the output file; msg is the localized text shown
	// through logProgress.
	msg
		= Integer.toString(processed)
		+ StringDecryptor.decryptXorString("")
		+ Integer.toString(total)
		+ StringDecryptor.decryptXorString("") + (total != 1 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString(""))
		+ StringDecryptor.decryptXorString("");

	String cont = msg;

	msg = messages.getString(StringDecryptor.decryptXorString(""));
	msg = messages.replace(msg,StringDecryptor.decryptXorString(""),Integer.toString(processed));
	msg = messages.replace(msg,StringDecryptor.decryptXorString(""),Integer.toString(total));
	logProgress(msg);

	if (backupDir != null)
	{
		backupDir.writeLine(cont);

		backupDir.writeLine(StringDecryptor.decryptXorString("") + finishedAt);

        progress.writeText(StringDecryptor.decryptXorString("") + finishedAt + StringDecryptor.decryptXorString(""));

                if (proceed == true)
                {
			// Splits the elapsed time into hours, minutes and seconds: 3 725 000 ms gives 3725 s,
			// 62 min and 1 h, then 2 min and 5 s remain. Each part below 10 gets its own prefix.
			long elapsed = finishedAt.getTime() - startedAt.getTime();
                        long ms = elapsed;
                        long sec1 = ms / 1000;
                        long min = sec1 / 60;
                        long hour = min / 60;
                        min %= 60;
                        sec1 %= 60;
                        String caption =
                        (hour < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + hour + StringDecryptor.decryptXorString("") +
                        (min < 10 ?
                                    StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + min + StringDecryptor.decryptXorString("") +
                        (sec1 < 10 ?
                                    StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + sec1;

			backupDir.writeLine(StringDecryptor.decryptXorString("") + caption);

            progress.writeText(StringDecryptor.decryptXorString("") + caption);
        }
	}

	// Runs whether or not the pass proceeded, so a pass refused because of a stored key also
	// clears that key for the next run.
	reset();

	// Leaves the final message visible for three seconds before logProgress(null) clears the
	// status.
	try { Thread.sleep(3000); }
	catch (Exception X)
	{
		LOG.error(StringDecryptor.decryptXorString(""),X);
	}

	logProgress(null);

	// running is cleared before the crawl starts, so a new backup may begin while the crawl runs.
	running = false;

	progress.decrementPause();

	progress.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));

	// resetPause clears all pause levels, then one level is raised before the crawl starts.
	progress.resetPause();

	progress.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));
	progress.incrementPause();

	// The crawl gets the same context and throttle, and its logging and output file follow this
	// job's settings.
	CrawlJob rebuilder
		= new CrawlJob
		  (
			settings.getContext(),
			true,
			4,
			throttle
		  );
	rebuilder.setLogging(logEnabled);
	if (backupDir != null) rebuilder.setOutputFile
		(StringDecryptor.decryptXorString(""));
	rebuilder.reset();
	progress.writeText(StringDecryptor.decryptXorString("") + rebuilder + StringDecryptor.decryptXorString(""));

	rebuilder.start();
}

public void setLogEnabled(boolean can)
{
	logEnabled = can;
}

/**
 * Returns at once; the new thread pauses progress before runBackup, and runBackup releases that
 * pause on every path.
 */
public void start()
{
    progress.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));

	new Thread
	(
		new Runnable()
		{
			@Override
			public void run()
			{
				progress.writeText(StringDecryptor.decryptXorString("") + new Date() + StringDecryptor.decryptXorString(""));

				progress.incrementPause();

				LOG.info(StringDecryptor.decryptXorString(""));
				runBackup();
				LOG.info(StringDecryptor.decryptXorString(""));
			}
		}
	).start();
}

}
