/*
 * Runs a resumable, checkpointed batch job. Rows reported through onRow become Tasks in a
 * priority-ordered queue, and one or more ThrottledTaskRunner workers pull them with nextTask and
 * report back through onTaskDone. A first-line file store keeps the priority of the last task
 * finished in dispatch order, so a later run skips tasks at or below it and counts as resumed
 * rather than fresh. Progress goes to the status bar, a startup report and, if set, an output file
 * fed from an indented buffer. A static flag blocks a second begin while one is active, and finish
 * clears it and hands over to BackupScheduler.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.text.DbProvider;
import com.evnorex.config.table.FileLogger;
import com.evnorex.config.table.IndentedFileWriter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.cache.StartupLog;
import com.evnorex.personal.history.RecordFile;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ResultHandler;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringCipher;

public final class CrawlJob implements ResultHandler {

	protected Date startTime, endTime;
	protected int total, completed, successes;
	/**
	 * queue holds pending tasks in ascending priority order, and inProgress holds tasks handed out
	 * by nextTask in dispatch order. Both stay null until begin creates them, which is why
	 * nextTask returns null before a run.
	 */
	protected Vector inProgress, queue;
	protected DocumentFacade appContext;
	protected FileLogger outputFile;
	/**
	 * Checkpoint store whose first line holds the priority of the last task finished in order. A
	 * non-empty first line marks a run as resumed.
	 */
	protected FirstLineStore state;
	protected StartupLog report;
	/**
	 * timed is overwritten by begin with isFresh(), so elapsed time is reported only for runs that
	 * started without a checkpoint.
	 */
	protected boolean logging, timed;
	protected IndentedFileWriter progressWriter;
	protected boolean multiThreaded;
	protected int workerCount;
	protected double threshold;

	protected static final String LABEL = StringCipher.decrypt( "" );
	protected static final boolean ENABLED = true;
	protected static final boolean DEBUG = false;
	/**
	 * Static, so it is shared by every instance: one instance's begin blocks another's until
	 * finish resets it.
	 */
	protected static boolean running;

	protected static final int DEFAULT_WORKERS = 4;
	protected static final double DEFAULT_RATIO = 0.5;
	protected static final int LOG_LEVEL = 2;
	protected static final int TIMEOUT_MS = 60000;

	static final Logger logger = LoggerFactory.getLogger( CrawlJob.class );

	static {
		running = false;
	}

	public void setLogging( boolean logging ) {

		this.logging = logging;
	}

	/**
	 * Does nothing unless logging is on. A null or empty msg still updates the status bar but is
	 * not written to the report, which is how log(null) in finish clears the status.
	 */
	protected void log( String msg ) {

		if ( logging ) {
			Launcher.getMainFrame().showStatus( msg, TIMEOUT_MS, false );
			if ( msg != null && msg.length() > 0 ) {
				report.writeText( StringCipher.decrypt( "" ) + msg );
			}
		}
	}

	/**
	 * Overwrites the checkpoint's first line, which isFresh and nextTask read, so this decides
	 * whether the next run resumes or starts fresh.
	 */
	public void reset() {

		state.write( StringCipher.decrypt( "" ) );
		report.writeText( StringCipher.decrypt( "" ) );
	}

	@Override
	public String toString() {

		String rtn = StringCipher.decrypt( "" );

		if ( appContext != null ) {
			rtn += StringCipher.decrypt( "" );
		} else {
			rtn += StringCipher.decrypt( "" );
		}

		rtn += StringCipher.decrypt( "" ) + multiThreaded + StringCipher.decrypt( "" );
		rtn += StringCipher.decrypt( "" ) + workerCount + StringCipher.decrypt( "" );
		rtn += StringCipher.decrypt( "" ) + threshold + StringCipher.decrypt( "" );
		rtn += StringCipher.decrypt( "" ) + logging + StringCipher.decrypt( "" );

		if ( outputFile != null ) {
			rtn += StringCipher.decrypt( "" ) + outputFile.getFile().getAbsolutePath() + StringCipher.decrypt( "" );
		} else {
			rtn += StringCipher.decrypt( "" );
		}

		rtn += StringCipher.decrypt( "" ) + startTime + StringCipher.decrypt( "" ) + endTime + StringCipher.decrypt( "" );
		rtn += StringCipher.decrypt( "" ) + total + StringCipher.decrypt( "" ) + completed + StringCipher.decrypt( "" ) + successes
				+ StringCipher.decrypt( "" );
		if ( state != null ) {
			rtn += StringCipher.decrypt( "" ) + state.file.getFile().getAbsolutePath() + StringCipher.decrypt( "" ) +
					( state.readFirstLine().length() > 0 ? state.readFirstLine() : StringCipher.decrypt( "" ) )
					+ StringCipher.decrypt( "" );
		} else {
			rtn += StringCipher.decrypt( "" );
		}

		rtn += StringCipher.decrypt( "" ) + running;
		return rtn;
	}

	/**
	 * A null location turns file output off, and progress lines are then neither buffered nor
	 * flushed. Any other location replaces both the logger and the buffer, so earlier buffered
	 * text is dropped.
	 */
	public void setOutputFile( String location ) {

		File file;

		if ( location == null ) {
			outputFile = null;
			progressWriter = null;
		} else {

			file = new File( location );
			if ( file.isAbsolute() ) {
				outputFile = new FileLogger( file.getAbsolutePath() );
				progressWriter = new com.evnorex.config.table.IndentedFileWriter();
				progressWriter.setIndent( 2 );
			} else {
				// A relative path is resolved against the facade's current value, e.g. "out.log"
				// becomes that directory, the separator, then "out.log".
				outputFile = new FileLogger( appContext.getCurrentValue() + File.separator + location );
				progressWriter = new com.evnorex.config.table.IndentedFileWriter();
				progressWriter.setIndent( 2 );
			}

			report.writeText( StringCipher.decrypt( "" ) + outputFile.getFile().getAbsolutePath() + StringCipher.decrypt( "" ) );
		}
	}

	/**
	 * Sets defaults: multi-threaded, DEFAULT_WORKERS workers, DEFAULT_RATIO threshold, logging
	 * off, no output file. The report is created first because later steps write to it.
	 */
	public CrawlJob( DbProvider appContext ) {

		this.report = new com.evnorex.personal.cache.StartupLog( appContext );
		report.writeText( StringCipher.decrypt( "" ) );

		this.appContext = com.evnorex.personal.backup.DocumentFacade.create( appContext );

		multiThreaded = true;
		workerCount = DEFAULT_WORKERS;
		threshold = com.evnorex.personal.backup2.CrawlJob.DEFAULT_RATIO;
		logging = false;
		outputFile = null;
		progressWriter = null;
		queue = null;
		inProgress = null;
		startTime = endTime = null;
		total = completed = successes = 0;
		timed = true;

		// The checkpoint file lives under the facade's current value, so it depends on
		// this.appContext being assigned just above.
		state = new FirstLineStore( appContext, this.appContext.getCurrentValue() + File.separator + StringCipher.decrypt( "" ) );
	}

	/**
	 * Out-of-range arguments keep the defaults. For example, workerCount 0 keeps 4, and threshold
	 * 1.5 or 0.0 keeps 0.5, because only values in (0, 1] are accepted.
	 */
	public CrawlJob( DbProvider appContext, boolean multiThreaded, int workerCount, double threshold ) {

		this( appContext );
		this.multiThreaded = multiThreaded;

		if ( workerCount > 0 ) {
			this.workerCount = workerCount;
		}

		if ( threshold > 0.0 && threshold <= 1.0 ) {
			this.threshold = threshold;
		}
	}

	public static boolean isRunning() {

		return running;
	}

	/**
	 * Synchronized so that concurrent workers never take the same queue head. It loops past tasks
	 * the checkpoint already covers and returns the first one still to do, or null when the queue
	 * is empty.
	 */
	public synchronized Task nextTask() {

		Task task;
		String startKey;
		int startPriority;

		if ( queue == null || inProgress == null ) {
			return null;
		}

		while ( queue.size() > 0 ) {
			task = ( Task ) queue.get( 0 );
			queue.remove( 0 );

			report.writeText( StringCipher.decrypt( "" ) + task.getName() + StringCipher.decrypt( "" ) + task.getPriority() );

			boolean rtn = true;
			// The checkpoint is re-read for every task, so it always reflects the latest value
			// written by onTaskDone. With checkpoint 5, tasks of priority 3 and 5 are skipped and
			// 6 is returned.
			if ( ( startKey = state.readFirstLine() ).length() > 0 ) {
				startPriority = Integer.parseInt( startKey );
				if ( task.getPriority() <= startPriority ) {
					rtn = false;
				}
			}

			if ( rtn ) {
				inProgress.add( task );
				return task;
			} else {
				report.writeText( StringCipher.decrypt( "" ) + task.getName() + StringCipher.decrypt( "" ) + task.getPriority()
						+ StringCipher.decrypt( "" ) );
				// A skipped task counts as both completed and successful, so the totals still add
				// up to total.
				completed++;
				successes++;
			}
		}

		return null;
	}

	@Override
	public void onComplete( boolean success ) {

	}

	public boolean isUpToDate() {
		return isFresh();
	}

	/**
	 * Fresh means the checkpoint is empty, i.e. no interrupted run is left to resume.
	 */
	public boolean isFresh() {

		if ( state.readFirstLine().length() > 0 ) {
			report.writeText( StringCipher.decrypt( "" ) );
			return false;
		}

		report.writeText( StringCipher.decrypt( "" ) );
		return true;
	}

	@Override
	public boolean onRow( Node2 node, int row, int totalRows, ResultSet rs ) {

		report.writeText( StringCipher.decrypt( "" ) + node.toString() + StringCipher.decrypt( "" ) + row + StringCipher.decrypt( "" )
				+ totalRows + StringCipher.decrypt( "" ) );
		report.incrementPause();

		int k0;
		int[] fileIndexes;
		Task task;

		if ( ( fileIndexes = appContext.getFileIndexes( node ) ) != null && fileIndexes.length > 0 ) {
			for ( k0 = 0; k0 < fileIndexes.length; k0++ ) {
				task = new Task( node, fileIndexes[ k0 ] );

				int k1;
				boolean insert = true;

				// keep the queue ordered by priority
				for ( k1 = 0; k1 < queue.size(); k1++ ) {
					// A task goes in before the first task with a strictly greater priority, so
					// equal priorities keep arrival order. For example, [1,3,3,5] plus a new 3
					// gives [1,3,3,3,5].
					if ( ( ( Task ) queue.get( k1 ) ).getPriority() > task.getPriority() ) {
						queue.add( k1, task );
						insert = false;
						break;
					}
				}

				if ( insert ) {
					queue.add( task );
				}
				total++;
			}
		}

		report.decrementPause();

		return true;
	}

	/**
	 * Synchronized because every worker calls it, and the counters, the progress buffer and the
	 * checkpoint are shared.
	 */
	public synchronized void onTaskDone( Task task, boolean done, IndentedFileWriter w ) {

		completed++;
		if ( done ) {
			successes++;
		}

		// Rounded to the nearest percent: 2 of 3 gives 66.67 + 0.5, truncated to 67.
		int percent = ( int ) ( ( float ) completed / total * 100.0 + 0.5 );

		LocalizedStrings res = LocalizedStrings.getInstance();
		String message = res.getStringWithoutMnemonic( StringCipher.decrypt( "" ) );
		message = res.replaceText( message, StringCipher.decrypt( "" ), Integer.toString( completed ) );
		message = res.replaceText( message, StringCipher.decrypt( "" ), Integer.toString( total ) );
		message = res.replaceText( message, StringCipher.decrypt( "" ), Integer.toString( percent ) );

		log( message );

		String countText, totalText;

		if ( progressWriter != null ) {
			countText = Integer.toString( completed );
			totalText = Integer.toString( total );
			// The decrypted padding is prepended until completed's text is at least as long as
			// total's. For total 120, a count of 7 is padded toward three characters so the lines
			// stay aligned.
			while ( countText.length() < totalText.length() ) {
				countText = StringCipher.decrypt( "" ) + countText;
			}
			countText = countText + StringCipher.decrypt( "" );
			progressWriter.write( countText );
			progressWriter.writeLine( w.getBuffer() );
		}

		if ( completed < total ) {
			int k1;
			boolean foundTask = true;

			// the checkpoint only advances when the finished task is the oldest one still in progress
			for ( k1 = 0; k1 < inProgress.size(); k1++ ) {
				if ( task.equals( inProgress.get( k1 ) ) ) {
					inProgress.remove( k1 );
					break;
				}
				foundTask = false;
			}

			// If inProgress is [A,B] and B finishes, B is removed but foundTask is false. Its line
			// then waits in the buffer and the checkpoint does not move until A finishes.
			if ( foundTask ) {
				if ( outputFile != null ) {
					if ( progressWriter != null ) {
						outputFile.write( progressWriter.getBuffer() );
						progressWriter.reset();
					}
				}

				state.write( Integer.toString( task.getPriority() ) );
			}
		} else {
			// Once completed reaches total, whatever is left in the buffer is flushed and the
			// checkpoint is overwritten before finish runs.
			if ( outputFile != null ) {
				if ( progressWriter != null ) {
					outputFile.write( progressWriter.getBuffer() );
					progressWriter.reset();
				}
			}
			state.write( StringCipher.decrypt( "" ) );
			finish();
		}
	}

	protected void finish() {

		String message, total;
		LocalizedStrings l10n;

		endTime = new Date();

		// Summary line: successes and total with a wording chosen by whether total is 1, or a
		// fixed text when there were no tasks.
		total = this.total > 0
				? successes + StringCipher.decrypt( "" ) + this.total + StringCipher.decrypt( "" )
						+ ( this.total != 1 ? StringCipher.decrypt( "" ) : StringCipher.decrypt( "" ) ) + StringCipher.decrypt( "" )
				: StringCipher.decrypt( "" );
		l10n = LocalizedStrings.getInstance();

		if ( this.total > 0 ) {
			message = l10n.getStringWithoutMnemonic( StringCipher.decrypt( "" ) );
			message = l10n.replaceText( message, StringCipher.decrypt( "" ), Integer.toString( successes ) );
			message = l10n.replaceText( message, StringCipher.decrypt( "" ), Integer.toString( this.total ) );
			log( message );
		} else {
			message = l10n.getStringWithoutMnemonic( StringCipher.decrypt( "" ) );
			log( message );
		}

		if ( outputFile != null ) {
			outputFile.writeLine( total );
			if ( this.total <= 0 ) {
				outputFile.newLine();
			}

			outputFile.writeLine( StringCipher.decrypt( "" ) + endTime );
			report.writeText( StringCipher.decrypt( "" ) + endTime + StringCipher.decrypt( "" ) );

			if ( timed ) {
				long hours0, minutes0, seconds0;
				long msecs = endTime.getTime() - startTime.getTime();

				// Elapsed time is split into hours, minutes and seconds. For example, 3725000 ms
				// gives 3725 s, 62 min and 1 h, then minutes 2 and seconds 5, with a prefix chosen
				// for values under 10. Hours are not capped.
				seconds0 = msecs / 1000L;
				minutes0 = seconds0 / 60L;
				hours0 = minutes0 / 60L;

				minutes0 = minutes0 % 60L;
				seconds0 = seconds0 % 60L;

				total =
						( hours0 < 10L ? StringCipher.decrypt( "" ) : StringCipher.decrypt( "" ) ) + hours0 + StringCipher.decrypt( "" )
								+ ( minutes0 < 10L ? StringCipher.decrypt( "" ) : StringCipher.decrypt( "" ) ) + minutes0
								+ StringCipher.decrypt( "" )
								+ ( seconds0 < 10L ? StringCipher.decrypt( "" ) : StringCipher.decrypt( "" ) ) + seconds0;
				outputFile.writeLine( StringCipher.decrypt( "" ) + total );
				report.writeText( StringCipher.decrypt( "" ) + total );
			}
		}

		// The final message stays visible for three seconds before log(null) clears the status
		// bar.
		try {
			Thread.sleep( 3000 );
		} catch ( Exception e ) {
			logger.error( StringCipher.decrypt( "" ), e );
		}
		log( null );

		// Only here is running reset, so the next scheduled run can begin.
		running = false;

		BackupScheduler scheduler = BackupScheduler.getInstance( appContext.getContext() );
		scheduler.schedule();
	}

	/**
	 * Resets counters and collections, decides fresh or resumed, lets addWithDefault deliver rows
	 * to onRow to fill the queue, then starts the workers. finish must follow this, since it uses
	 * startTime.
	 */
	protected void begin() {

		String message;
		int k0;

		// The decrementPause on this early return undoes the incrementPause that start performs
		// before calling begin.
		if ( running ) {
			report.writeText( StringCipher.decrypt( "" ) );
			report.decrementPause();
			report.writeText( StringCipher.decrypt( "" ) + new Date() + StringCipher.decrypt( "" ) );
			return;
		}
		running = true;

		LocalizedStrings res = LocalizedStrings.getInstance();
		message = res.getStringWithoutMnemonic( StringCipher.decrypt( "" ) );
		log( message );

		queue = new Vector();
		inProgress = new Vector();
		startTime = new Date();
		endTime = null;
		total = 0;
		completed = 0;
		successes = 0;

		timed = isFresh();

		if ( outputFile != null ) {
			// Only a fresh run empties the output file. A resumed run appends a new start line to
			// the existing output.
			if ( timed ) {
				report.writeText( StringCipher.decrypt( "" ) + outputFile.getFile().getAbsolutePath() + StringCipher.decrypt( "" ) );
				outputFile.reset();
			}
			outputFile.writeLine( StringCipher.decrypt( "" ) + startTime );
			outputFile.newLine();

			report.writeText( StringCipher.decrypt( "" ) + startTime + StringCipher.decrypt( "" ) );
		}

		report.incrementPause();
		appContext.addWithDefault( this );

		report.decrementPause();
		// total is raised only in onRow. If it is still zero, finish runs at once and no worker
		// starts.
		if ( total > 0 ) {
			final com.evnorex.personal.backup2.CrawlJob self =
					this;
			// The width passed to workers is the digit count of total plus the decrypted suffix's
			// length plus 2. For total 250, that is 3 plus the suffix length plus 2.
			final int width = 2 + ( Integer.toString( total ) + StringCipher.decrypt( "" ) ).length();
			RecordFile.getInstance( appContext.getContext() ).clear();
			// Each worker thread shares this instance through self and pulls work with nextTask.
			// In single-threaded mode one runner does all the work on the current thread.
			if ( multiThreaded ) {
				for ( k0 = 0; k0 < workerCount; k0++ ) {
					new Thread( new Runnable() {
						@Override
						public void run() {
							logger.info( StringCipher.decrypt( "" ) );

							ThrottledTaskRunner worker =
									new ThrottledTaskRunner( appContext.getContext(), self, threshold, width );
							worker.run();

							logger.info( StringCipher.decrypt( "" ) );
						}
					} ).start();
				}
			} else {
				ThrottledTaskRunner worker = new ThrottledTaskRunner( appContext.getContext(), this, threshold, width );
				worker.run();
			}
		} else {
			finish();
		}
	}

	/**
	 * In single-threaded mode the whole run, including the workers, blocks the caller. Otherwise
	 * begin runs on a new thread and this returns immediately.
	 */
	public void start() {

		report.writeText( StringCipher.decrypt( "" ) + new Date() + StringCipher.decrypt( "" ) );

		if ( !multiThreaded ) {
			report.writeText( StringCipher.decrypt( "" ) + new Date() + StringCipher.decrypt( "" ) );
			report.incrementPause();
			begin();
		} else {
			new Thread( new Runnable() {
				@Override
				public void run() {
					report.writeText( StringCipher.decrypt( "" ) + new Date() + StringCipher.decrypt( "" ) );
					report.incrementPause();

					logger.info( StringCipher.decrypt( "" ) );
					begin();

					logger.info( StringCipher.decrypt( "" ) );

				}
			} ).start();
		}
	}
}
