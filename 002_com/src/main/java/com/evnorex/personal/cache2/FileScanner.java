package com.evnorex.personal.cache2;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.sync.history.HistoryFile;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.util.FileLog;
import com.evnorex.util.IndentedFileLog;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.StringDecryptor;

public final class FileScanner implements SyncCallback {

	// static variables and constants
	  
	protected static final boolean VERBOSE = true;
	protected static final boolean TRACE = false;
	
	protected static final double DEFAULT_RATIO = 0.50;                  // default ratio passed to the workers
	protected static final int DEFAULT_THREADS = 4;                      // default number of worker threads
	protected static final int DEFAULT_DEPTH = 2;
	protected static final int TIMEOUT_MS = 60000;                       // status message timeout in milliseconds
	
	static final Logger LOG = LoggerFactory.getLogger(FileScanner.class);

	protected static boolean running = false;

	// instance variables and constants
	protected final static String LABEL = StringDecryptor.decrypt("");
	protected CountedFileStore log;               // reference to scan log
	protected IndentedFileLog progressWriter;          // utility object for writing progress log contents

	// general file scan settings
	protected PersonalFacade source;              // reference to the Personal Facade
	protected boolean parallel;                   // true for parallel, false for serial
	protected int threadCount;                    // number of worker threads to create
	protected double ratio;                       // ratio passed to the workers
	protected boolean logEnabled;                 // flag to control message logging

	// output location for scan results
	protected FileLog outputDir;                  // reference to output log file

	// utility objects for retrieving and saving status
	protected StatusFile state;                   // reference to file containing previous status
	
	// definitions for current file scan
	protected Vector queue;                 // list of CacheKey instances
	protected Vector pending;               // list of CacheKey instances currently being processed
	protected Date startTime;                     // time at the very beginning of the process
	protected Date endTime;                       // time at the very end of the process
	protected int total;                          // total number of file saves that must be performed
	protected int processed;                      // number of file saves that have already been processed
	protected int failed;                         // number of failed or skipped saves so far
	protected boolean isFresh;                    // true if scan is starting fresh (not from where it left off)

	/**                                                                    
	*  Returns true if a file scan is currently running.               
	*                                                                      
	*  @return  true if a file scan is currently running.             
	*/                                                                     

	public static boolean isRunning() {
		return running;
	}

	public FileScanner(SyncTarget target) {
		this.log = new CountedFileStore(target);
		this.log.appendLine(StringDecryptor.decrypt(""));
		this.source = PersonalFacade.of(target);

		// initialize general file scan settings
		this.parallel = true;
		this.threadCount = FileScanner.DEFAULT_THREADS;
		this.ratio = FileScanner.DEFAULT_RATIO;
		this.logEnabled = false;

		// initialize output location for scan results
		this.outputDir = null;
		this.progressWriter = null;

		// definitions for current file scan
		this.queue = null;
		this.pending = null;
		this.startTime = null;
		this.endTime = null;
		this.total = 0;
		this.processed = 0;
		this.failed = 0;
		this.isFresh = true;
		
		// initialize the status file

		this.state = new StatusFile(target, this.source.getSummary() + File.separator + StringDecryptor.decrypt(""));	
	}

	public FileScanner(SyncTarget target, boolean parallel, int threads, double ratio) {
		this(target);
		this.parallel = parallel;
		if ( threads > 0 ) { this.threadCount = threads; }
		if ( ratio > 0.0 && ratio <= 1.0 ) { this.ratio = ratio; }
	}

	// ///////////////////////////////////////////////////////////////////////
	// public instance methods                                                        //
	// ///////////////////////////////////////////////////////////////////////

	/**
	 * Used to check if a prior run is pending.
	 * @return true if there is not a prior run pending.
	 */
	public boolean checkPending() {
		if ( this.state.readFirstLine().length() > 0 ) { 
			this.log.appendLine(StringDecryptor.decrypt(""));
			return false; 
		} else {
			this.log.appendLine(StringDecryptor.decrypt(""));
			return true; 
		}
	}

	/**
	 * This method is called when a worker thread has completed attempting to process a file save task.
	 * @param key is the CacheKey to be processed.
	 * @param error if true, indicates the file save was not successful.
	 * @param writer is the log whose contents are added to the progress log.
	 */
	public synchronized void onTaskDone( CacheKey key, boolean error, IndentedFileLog writer) {
		int percent; String text; String name, temp;

		this.processed++;  if ( error == true ) { this.failed++; }
		percent = (int)(((float)this.processed / this.total) * 100.0 + 0.5);
		EncodedStrings strings = EncodedStrings.getInstance();
		
		text = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));  
		text = strings.replace(text, StringDecryptor.decrypt(""), Integer.toString(this.processed)); text = strings.replace(text, StringDecryptor.decrypt(""), Integer.toString(this.total)); text = strings.replace(text, StringDecryptor.decrypt(""), Integer.toString(percent));
		log(text);

		if ( this.progressWriter != null ) { 
			temp = Integer.toString(this.processed); name = Integer.toString(this.total); 
			while ( temp.length() < name.length() ) { temp = StringDecryptor.decrypt("") + temp; }
			name = temp += StringDecryptor.decrypt("");
			this.progressWriter.write(name); this.progressWriter.writeLine(writer.getBuffer()); 
		}
		
		if ( this.processed < this.total ) {
			// the status is only saved when the finished key was the oldest pending one
			boolean match = true;
			
			for (int i = 0; i < this.pending.size(); i++ ) {
				if ( key.equals(this.pending.get(i)) ) {
					this.pending.remove(i);  break;
				}
				match = false;
			}
			
			if ( match == true ) {
				if ( this.outputDir != null && this.progressWriter != null ) { 
					this.outputDir.write(this.progressWriter.getBuffer());  this.progressWriter.clear();
				}
				this.state.writeFirstLine(Integer.toString(key.getVersion()));
			}
		} else {
			if ( this.outputDir != null && this.progressWriter != null ) { 
				this.outputDir.write(this.progressWriter.getBuffer());  this.progressWriter.clear();
			}
			this.state.writeFirstLine(StringDecryptor.decrypt(""));
			
			this.finish();	
		}
		return;
	}	
	
	/**
	* Starts the file scan.
	*/

	public void execute() {
		this.log.appendLine(StringDecryptor.decrypt("") + new Date() + StringDecryptor.decrypt(""));
		
		if ( this.parallel == false ) {
			this.log.appendLine(StringDecryptor.decrypt("") + new Date() + StringDecryptor.decrypt(""));
			this.log.increment(); this.runScan();
		} else {
			new Thread(new Runnable() {
				@Override
				public void run() { 
					FileScanner.this.log.appendLine(StringDecryptor.decrypt("") + new Date() + StringDecryptor.decrypt(""));
					FileScanner.this.log.increment(); LOG.info(StringDecryptor.decrypt("")); FileScanner.this.runScan(); 
					LOG.info(StringDecryptor.decrypt(""));
				} } ).start();
		}
	}

	/**
	* Returns the next CacheKey to be saved.
	* @return the next CacheKey to be saved (null if no more pages).
	*/
	public synchronized CacheKey nextItem() {
		String text;
		if ( this.queue == null || this.pending == null ) { return null; }
		
		while ( this.queue.size() > 0 ) {
			CacheKey key = (CacheKey)this.queue.get(0); this.queue.remove(0);
			this.log.appendLine(StringDecryptor.decrypt("") + key.getRecord() + StringDecryptor.decrypt("") + key.getVersion());
			
			text = this.state.readFirstLine(); boolean save = true;
			if ( text.length() > 0 && key.getVersion() <= Integer.parseInt(text) ) { save = false; }
			if ( save ) {
				this.pending.add(key);  return key;
			} else {
				this.log.appendLine(StringDecryptor.decrypt("") + key.getRecord() + StringDecryptor.decrypt("") + key.getVersion() + StringDecryptor.decrypt(""));
				this.processed++;  this.failed++;  
			}
		}
		return null;
	}
	
	public void reset() {
		this.state.writeFirstLine(StringDecryptor.decrypt(""));
		this.log.appendLine(StringDecryptor.decrypt(""));
	}

	/**
	* Called for each record found during the scan; queues its child ids ordered by version.
	* @param record   the record being scanned. 
	* @param version  the version identifier for the record.
	* @param type     the record type (only logged).
	* @param results  the result set for the record (unused).
	* @return always true.
	*/
	
	@Override
	public boolean onRecord( Node2 record, int version, int type, ResultSet results) {
		int limit; CacheKey entry; boolean last;
		
		this.log.appendLine(StringDecryptor.decrypt("") + record.toString() + StringDecryptor.decrypt("") + version + StringDecryptor.decrypt("") + type + StringDecryptor.decrypt(""));
		this.log.increment();
		
		limit = 0;  int[] ids = this.source.listChildIds(record);  if ( ids != null ) { limit = ids.length; }
		if ( ids != null && ids.length > 0 ) { 
			for (int i = 0; i < limit; i++ ) {
				entry = new CacheKey(record, ids[i]);  last = true;
				
				for (int j = 0; j < this.queue.size(); j++ ) {
					if ( ((CacheKey)this.queue.get(j)).getVersion() > entry.getVersion() ) {
						 this.queue.add(j, entry);  last = false;  break;
					} 
				}
				
				if ( last == true ) { this.queue.add(entry); }
				this.total++;
			}
		}
		
		this.log.decrement();
		return true;
	}
	
	/**
	* Returns a diagnostic string representation of the object.
	* @return the diagnostic string representation of the object.
	*/
	@Override
	public String toString() {
		
		String text = StringDecryptor.decrypt("");
		if ( this.source != null ) {
			text += StringDecryptor.decrypt("");
		} else {
			text += StringDecryptor.decrypt("");
		}
		text += StringDecryptor.decrypt("") + this.parallel + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + this.threadCount + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + this.ratio + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + this.logEnabled + StringDecryptor.decrypt("");
		if ( this.outputDir != null ) {
			text += StringDecryptor.decrypt("")  + this.outputDir.getFile().getAbsolutePath() + StringDecryptor.decrypt("");
		} else {
			text += StringDecryptor.decrypt("");
		}
		text += StringDecryptor.decrypt("") + this.startTime + StringDecryptor.decrypt("") + this.endTime + StringDecryptor.decrypt("") + StringDecryptor.decrypt("") + this.total + StringDecryptor.decrypt("") + this.processed + StringDecryptor.decrypt("") + this.failed + StringDecryptor.decrypt("");
		if ( this.state != null ) {
			text += StringDecryptor.decrypt("") + this.state.file.getFile().getAbsolutePath() + StringDecryptor.decrypt("");
			text += this.state.readFirstLine().length() > 0 ? this.state.readFirstLine() : StringDecryptor.decrypt("");
			text += StringDecryptor.decrypt("");
		} else {
			text += StringDecryptor.decrypt("");
		}
		text += StringDecryptor.decrypt("") + FileScanner.running;
		return text;
		
	}

	@Override
	public void onFinished(boolean success) {		
		return;
	}

	/**
	* Sets whether to make log output available to the main frame.
	* @param enable if true, enables log output available to the main frame.
	*/
	public void setLogEnabled(boolean enable) {
		this.logEnabled = enable; 	
	}
	
	/**
	* Sets the location of the output log for file scan results.
	* @param path is the relative or absolute path of the output log.
	*/
	public void setOutputDir(String path) {		
		
		if ( path == null ) { 
			this.outputDir = null; this.progressWriter = null;
		} else {
			File dir = new File(path);
			
			if ( dir.isAbsolute() ) {
				this.outputDir = new FileLog(dir.getAbsolutePath());
				this.progressWriter = new IndentedFileLog(); this.progressWriter.setIndent(2);
			} else {
				this.outputDir = new FileLog(this.source.getSummary() + File.separator + path);
				this.progressWriter = new IndentedFileLog(); this.progressWriter.setIndent(2);
			}
			this.log.appendLine(StringDecryptor.decrypt("") + this.outputDir.getFile().getAbsolutePath() + StringDecryptor.decrypt(""));
		}
		return;	
	}

	/**
	* Logs a message both to the file store log and the main application frame.
	* @param message the message to be logged.
	*/
	protected void log(String message) {
		if ( this.logEnabled == false ) { return; }
		Launcher.getMainWindow().setStatus(message, FileScanner.TIMEOUT_MS, false);
		if ( message != null && message.length() > 0 ) {
			this.log.appendLine(StringDecryptor.decrypt("") + message);
		}
		return;
	}
		
	/**
	* Starts a file scan (implementation method for use by the execute() method).
	*/
	protected void runScan() {
		
		if ( FileScanner.running == true ) { 
			this.log.appendLine(StringDecryptor.decrypt(""));   this.log.decrement();
			this.log.appendLine(StringDecryptor.decrypt("") + new Date() + StringDecryptor.decrypt(""));
			return; 
		} else {
			FileScanner.running = true;
		}
		
		EncodedStrings strings = EncodedStrings.getInstance();
		
		log(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		this.queue = new Vector();
		this.pending = new Vector();
		this.startTime = new Date();  this.endTime = null;
		this.total = 0;  this.processed = 0;  this.failed = 0;
		
		this.isFresh = checkPending();
		
		if ( this.outputDir != null ) { 
			if ( this.isFresh ) { 
				this.log.appendLine(StringDecryptor.decrypt("") + this.outputDir.getFile().getAbsolutePath() + StringDecryptor.decrypt("")); 
				this.outputDir.clear();
			}
			this.outputDir.writeLine(StringDecryptor.decrypt("") + this.startTime); this.outputDir.newLine();
			this.log.appendLine(StringDecryptor.decrypt("") + this.startTime + StringDecryptor.decrypt(""));
		}
		
		this.log.increment();  this.source.visitItems(this, false);  this.log.decrement();
		
		if ( this.total > 0 ) {
			final FileScanner scanner = this;
			final int width = 2 + (Integer.toString(this.total) + StringDecryptor.decrypt("")).length();
			
			HistoryFile.getInstance(this.source.getEditorHost()).clearFile();
			
			if ( this.parallel == true ) { 
				for (int j = 0; j < this.threadCount; j++ ) {
					new Thread(new Runnable() {
						@Override
						public void run() { 
							LOG.info(StringDecryptor.decrypt(""));
							new ThrottledWorker(FileScanner.this.source.getEditorHost(), scanner, FileScanner.this.ratio, width).processQueue();
							LOG.info(StringDecryptor.decrypt(""));
						} } ).start();
				}
			} else {
				ThrottledWorker processor = new ThrottledWorker(this.source.getEditorHost(), scanner, this.ratio, width);
				processor.processQueue();
			}
		} else {
			finish();
		}		
		
		return;
	}

	/**
	* Internal method called when file scan process has been completed.
	*/
	protected void finish() {
		String text, summary; long elapsed, seconds, minutes, hours;
		this.endTime = new Date();  text = null;
		
		if ( this.total > 0 ) {
			summary = this.failed + StringDecryptor.decrypt("") + this.total + StringDecryptor.decrypt("") + (this.total != 1 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
		} else {
			summary = StringDecryptor.decrypt("");
		}
		
		EncodedStrings strings = EncodedStrings.getInstance();
		if ( this.total > 0 ) {
			text = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));  
			text = strings.replace(text, StringDecryptor.decrypt(""), Integer.toString(this.failed));  text = strings.replace(text, StringDecryptor.decrypt(""), Integer.toString(this.total));
			log(text);
		} else {
			text = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));  
			log(text);
		}
		
		if ( this.outputDir != null ) {
			this.outputDir.writeLine(summary);
			if ( this.total <= 0 ) { this.outputDir.newLine(); }
			this.outputDir.writeLine(StringDecryptor.decrypt("") + this.endTime);
			this.log.appendLine(StringDecryptor.decrypt("") + this.endTime + StringDecryptor.decrypt(""));
			if ( this.isFresh ) {
				elapsed = this.endTime.getTime() - this.startTime.getTime();
				seconds = elapsed / 1000;  minutes = seconds / 60;  hours = minutes / 60;
				minutes = minutes % 60;  seconds = seconds % 60;
				text = (hours < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + hours + StringDecryptor.decrypt("");
				text += (minutes < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + minutes + StringDecryptor.decrypt("");
				text += (seconds < 10 ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + seconds;	
				this.outputDir.writeLine(StringDecryptor.decrypt("") + text);
				this.log.appendLine(StringDecryptor.decrypt("") + text);
			}
		}
		
		try {
			Thread.sleep(3000);  // pause 3 seconds
		} catch (Exception e) { LOG.error(StringDecryptor.decrypt(""), e); }
		
		log(null);  FileScanner.running = false;
		
		ExportScheduler scheduler = ExportScheduler.getInstance(this.source.getEditorHost());
		scheduler.schedule();
		return;
	}

}
