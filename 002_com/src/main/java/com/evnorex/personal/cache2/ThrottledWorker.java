package com.evnorex.personal.cache2;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.util.IndentedFileLog;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.sync.CountedFileStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// works through queued records, pausing between them to limit the load
final class ThrottledWorker {
	
	protected static final double MIN_DELAY_MS = 0.0;
	protected static final double MAX_DELAY_MS = 1000.0;	

	protected SyncTarget settings;
	protected PageOperations cache;
	protected FileScanner queue;
	protected double throttleFactor;
	protected IndentedFileLog stats;
	protected CountedFileStore reporter;
	
	final static Logger log = LoggerFactory.getLogger(ThrottledWorker.class);

	// general constructor
	public ThrottledWorker(SyncTarget theUser,
			FileScanner cacheQueue,
			double throttle) {
		
		this.reporter = new CountedFileStore(theUser);
		
		this.reporter.appendLine(unnamed.z.c(""));
		
		this.cache = PageOperations.getInstance(theUser);
		this.queue = cacheQueue;
		// With throttle 0.5 the factor is 1, with 0.25 it is 3, and with 1 it is 0 (no pause).
		// Values above 1 give a negative factor, which is later clamped to zero.
		this.throttleFactor = (1 / throttle) - 1;
		this.stats = new IndentedFileLog();
		this.settings = theUser;
		
	}
	
	// also sets the indent level of the stats log
	public ThrottledWorker(SyncTarget user, FileScanner queue, double throttle,
			int indentLevel) {
		this(user, queue, throttle);
		this.stats.setIndent(indentLevel);
	}
	
	// this is where the work is done
	public void processQueue() {

		CacheKey task = null;
		Node2 recordId;
		int version;
		boolean completed;
		long start;
		double actualThrottle;

		this.reporter.appendLine(unnamed.z.c(""));

		// Runs until the queue returns null, processing tasks one at a time on the calling thread.
		while ((task = this.queue.nextItem()) != null) {

			this.reporter.appendLine(unnamed.z.c("")
					+ task.getRecord() + unnamed.z.c("") + task.getVersion());

			start = System.currentTimeMillis();
			recordId = task.getRecord();
			version = task.getVersion();
			// The log is cleared for each task, so onTaskDone receives only this record's entries.
			this.stats.clear();
			this.stats.appendText(unnamed.z.c(""), false);
			completed = false;
			
			if (cache.cachePage(recordId, version, this.stats))
				completed = true;

			// throttle after fetching data
			actualThrottle = (System.currentTimeMillis() - start)
					* this.throttleFactor;
			if (actualThrottle < MIN_DELAY_MS)
				actualThrottle = MIN_DELAY_MS;
			else if (actualThrottle > MAX_DELAY_MS)
				actualThrottle = MAX_DELAY_MS;
			
			try {
				// Sleeping before onTaskDone keeps the queue from handing out the next task until
				// the pause is over.
				Thread.sleep((long) actualThrottle);
			}
			catch (Exception ex) {
				log.error(unnamed.z.c(""), ex);
			}

			// after the delay, report back completion
			this.queue.onTaskDone(task, completed, this.stats);

		}

		this.reporter.appendLine(unnamed.z.c(""));

	}
	
}
