/*
 * Builds the search index of web pages attached to thoughts and resumes an interrupted build where
 * it stopped. runIndexing walks every thought through the onThought callback to gather URL
 * attachments into a list sorted by attachment id, then starts UrlIndexer instances that are each
 * given this builder. nextAttachment hands out attachments and onAttachmentIndexed records each
 * result, both synchronized on the builder. During a build a status file in the brain folder holds
 * the last checkpointed attachment id and is emptied at the end. finish reports totals, clears the
 * static running flag and asks UrlIndexRefresher to schedule the next refresh.
 */
package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.search.AppLog;
import com.evnorex.personal.search.broken.BrokenUrlRegistry;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.UiStringKeys;
import com.evnorex.searchengine.util.LogBuffer;
import com.evnorex.searchengine.util.LogFile;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Vector;

public class UrlIndexBuilder implements ThoughtCallback {

    // ------------------------------------------ //
    // [SECTION] STATIC VARIABLES & CONSTANTS     //
    // ------------------------------------------ //
    protected static final boolean DEFAULT_NEW_THREAD = true;
    protected static final int DEFAULT_THREAD_COUNT = 4;
    protected static final double DEFAULT_MAX_CPU = 0.5;
    protected static final boolean DEFAULT_SHOW_STATUS = false;

    protected static final int STATUS_MESSAGE_TIMEOUT = 60000;

    protected static final int LOG_LEVEL = 2;

    protected static final String INDEX_BUILDER_FILE_NAME = "UrlIndexBuilder.dat";

    // Static variable used to safeguard against multiple runs
    protected static volatile boolean running = false;



    // ------------------------------------------ //
    // [SECTION] VARIABLES                        //
    // ------------------------------------------ //
    protected PhoenixAPI phoenixAPI;

    protected boolean newThread;
    protected int threadCount;
    protected double maxCPU;
    protected boolean showStatus;

    protected LogFile logFile;
    protected LogBuffer logBuffer;

    /**
     * Attachments waiting to be handed out, kept in ascending attachment id order by onThought;
     * null until runIndexing creates it.
     */
    protected Vector pendingAttachments;
    /**
     * Attachments already handed out by nextAttachment and not yet reported back, in the order
     * they were handed out.
     */
    protected Vector processingAttachments;
    protected Date startTime;
    protected Date stopTime;
    protected int totalCount;
    protected int processedCount;
    protected int indexedCount;

    /**
     * Snapshot of isIndexSafe taken when a run starts; finish reports elapsed time only when it
     * was true, since a resumed run's startTime covers only its own part.
     */
    protected boolean indexSafe;
    protected IndexStateFile indexStatusFile;



    // ------------------------------------------ //
    // [SECTION] CONSTRUCTORS & INITIALIZATION    //
    // ------------------------------------------ //
    public UrlIndexBuilder() {
        AppLog.log("Loading UrlIndexBuilder");

        phoenixAPI = PhoenixAPI.getInstance();

        newThread = DEFAULT_NEW_THREAD;
        threadCount = DEFAULT_THREAD_COUNT;
        maxCPU = DEFAULT_MAX_CPU;
        showStatus = DEFAULT_SHOW_STATUS;

        logFile = null;
        logBuffer = null;

        pendingAttachments = null;
        processingAttachments = null;
        startTime = stopTime = null;
        totalCount = processedCount = indexedCount = 0;

        indexSafe = true;
        // The status file sits in the brain folder as UrlIndexBuilder.dat; the session constructor
        // below replaces both it and phoenixAPI with those of the given brain.
        indexStatusFile = new IndexStateFile("" + phoenixAPI.getBrainFolderPath() + File.separator + INDEX_BUILDER_FILE_NAME);
    }

    /** A builder working on the given brain rather than the one open now. */
    public UrlIndexBuilder(BrainSession session) {
        this();
        phoenixAPI = PhoenixAPI.getInstance(session);
        indexStatusFile = new IndexStateFile(session, "" + phoenixAPI.getBrainFolderPath() + File.separator + INDEX_BUILDER_FILE_NAME);
    }

    /**
     * Out-of-range values keep the defaults: simultaneous 0 leaves 4 indexer threads, and maxCPU 0
     * or 1.5 leaves 0.5.
     */
    public UrlIndexBuilder(BrainSession session, boolean newThread, int simultaneous, double maxCPU) {
        this(session);
        this.newThread = newThread;
        if (simultaneous > 0) threadCount = simultaneous;
        if (maxCPU > 0 && maxCPU <= 1) this.maxCPU = maxCPU;
    }

    public UrlIndexBuilder(boolean newThread, int simultaneous, double maxCPU) {
        this();
        this.newThread = newThread;
        if (simultaneous > 0) threadCount = simultaneous;
        if (maxCPU > 0 && maxCPU <= 1) this.maxCPU = maxCPU;
    }



    // ------------------------------------------ //
    // [SECTION] ACCESSOR METHODS                 //
    // ------------------------------------------ //
    public static boolean isRunning() {
        return running;
    }

    public void setShowStatus(boolean flag) {
        showStatus = flag;
    }

    /**
     * A relative name is placed in the brain folder and an absolute one is used as given; null
     * turns logging off. The buffer gathers per-attachment log text that onAttachmentIndexed
     * writes to the file.
     */
    public void setLogFile(String fileName) {
        if (fileName == null) {
            logFile = null;
            logBuffer = null;
        } else {
            File file = new File(fileName);
            if (file.isAbsolute()) {
                logFile = new LogFile(file.getAbsolutePath());
                logBuffer = new LogBuffer();
                logBuffer.setLevel(LOG_LEVEL);
            } else {
                logFile = new LogFile("" + phoenixAPI.getBrainFolderPath() + File.separator + fileName);
                logBuffer = new LogBuffer();
                logBuffer.setLevel(LOG_LEVEL);
            }
            AppLog.log("" + "Loading index log [" + logFile.getFile().getAbsolutePath() + "]");
        }
    }

    /**
     * An empty status file means the last build finished or was reset, and any content is the
     * checkpoint of a build that stopped part way. The file is read on every call.
     */
    public boolean isIndexSafe() {
        String statusFileContent = indexStatusFile.read();
        if (statusFileContent.length() > 0) {
            AppLog.log("Index status: incomplete");
            return false;
        } else {
            AppLog.log("Index status: safe");
            return true;
        }
    }

    /**
     * Emptying the status file drops any checkpoint, so the next build handles every attachment
     * again.
     */
    public void initialize() {
        indexStatusFile.write("");
        AppLog.log("Index status: initialized");
    }

    /**
     * Takes attachments from the front, so they come in ascending id order. When the status file
     * holds a checkpoint, each attachment whose id is at or below it is skipped and counted as
     * processed and indexed; with checkpoint 17, ids 12 and 17 are skipped and 20 is returned.
     * Returns null when nothing is left or no run has set up the lists.
     */
    public synchronized UrlAttachment nextAttachment() {
        if (pendingAttachments == null || processingAttachments == null) return null;

        while (pendingAttachments.size() > 0) {
            UrlAttachment attachment = (UrlAttachment) pendingAttachments.get(0);
            pendingAttachments.remove(0);
            AppLog.log("" + "Loading attachment " + attachment.getThoughtID() + "." + attachment.getAttachmentID());

            boolean processIt = true;
            String statusFileContent = indexStatusFile.read();
            if (statusFileContent.length() > 0) {
                int lastAttachmentID = Integer.parseInt(statusFileContent);
                int currentAttachmentID = attachment.getAttachmentID();
                if (currentAttachmentID <= lastAttachmentID) processIt = false;
            }

            if (processIt) {
                processingAttachments.add(attachment);
                return attachment;
            } else {
                AppLog.log("" + "Attachment " + attachment.getThoughtID() + "." + attachment.getAttachmentID() + " aready indexed");
                processedCount++;
                indexedCount++;
                if (processedCount == totalCount) {
                    // Every attachment was skipped, so no indexer callback will call finish.
                    indexStatusFile.write("");
                    finish();
                }
            }
        }

        return null;
    }

    /**
     * Records one finished attachment: counts it, shows progress, adds the indexer's log text to
     * the buffer, then either checkpoints or, for the last attachment, empties the status file and
     * calls finish.
     */
    public synchronized void onAttachmentIndexed(UrlAttachment attachment, boolean addedToIndex, LogBuffer log) {
        processedCount++;
        if (addedToIndex) indexedCount++;

        // Rounded percentage: 1 of 3 gives 33.3 + 0.5, cut to 33, and 2 of 3 gives 67. The float
        // casts avoid integer division, which would give 0 until the end.
        int processingProgress = (int) (((float) processedCount / (float) totalCount) * 100.0 + 0.5);

        UiStringKeys lang = UiStringKeys.getInstance();
        String progress = lang.getTextWithoutMnemonic("DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_PROGRESS_TEXT");
        progress = lang.replaceText(progress, "PAGES_PROCESSED", Integer.toString(processedCount));
        progress = lang.replaceText(progress, "TOTAL_PAGES", Integer.toString(totalCount));
        progress = lang.replaceText(progress, "INDEXING_PROGRESS", Integer.toString(processingProgress));
        updateStatus(progress);

        if (logBuffer != null) {
            String countString = Integer.toString(processedCount);
            String totalString = Integer.toString(totalCount);
            // Pads the count to the width of the total, so with 120 pages the seventh entry gets
            // the prefix "  7. " and the entries line up.
            while (countString.length() < totalString.length()) {
                countString = " " + countString;
            }
            countString += ". ";
            logBuffer.appendPrefix(countString);
            logBuffer.append(log.getContent());
        }

        if (processedCount < totalCount) {
            boolean itemRemoved = true;
            int itemIndex = 0;
            // itemRemoved stays true only when the attachment is the first entry of
            // processingAttachments or the list is empty. Attachments are handed out in ascending
            // id order, so the first entry is the lowest id still in progress and the checkpoint
            // written below never passes an attachment that has not been reported.
            for (itemIndex = 0; itemIndex < processingAttachments.size(); itemIndex++) {
                if (attachment.equals(processingAttachments.get(itemIndex))) {
                    processingAttachments.remove(itemIndex);
                    break;
                } else {
                    itemRemoved = false;
                }
            }
            if (itemRemoved) {
                if (logFile != null && logBuffer != null) {
                    logFile.write(logBuffer.getContent());
                    logBuffer.clear();
                }
                // Written only after the buffer reaches the log file, so a resumed run redoes any
                // attachment whose log text was still only in memory.
                indexStatusFile.write(Integer.toString(attachment.getAttachmentID()));
            }
        } else {
            if (logFile != null && logBuffer != null) {
                logFile.write(logBuffer.getContent());
                logBuffer.clear();
            }
            // Emptied before finish so that the next isIndexSafe reports a complete index.
            indexStatusFile.write("");
            finish(); // Wrap up everything
        }
    }

    /** A forced rebuild starts from the first attachment rather than resuming an earlier run. */
    public void setForceRebuild(boolean force) {
        if (force) initialize();
    }

    /** Runs the indexing on the calling thread. */
    public void run() {
        AppLog.log("" + "UrlIndexBuilder started [" + new Date() + "]");
        AppLog.beginSection();
        // newThread still decides whether runIndexing spreads the indexers over threadCount
        // threads.
        runIndexing();
    }

    /**
     * With newThread set, the whole build, including the walk over every thought, runs on a new
     * thread and this call returns at once; otherwise it runs on the caller's thread.
     */
    public void scheduleIndexing() {
        AppLog.log("" + "UrlIndexBuilder scheduled [" + new Date() + "]");

        if (!newThread) {
            AppLog.log("" + "UrlIndexBuilder started [" + new Date() + "]");
            AppLog.beginSection();

            this.runIndexing();
        } else {
            new Thread( new Runnable() {
                public void run() {
                    AppLog.log("" + "UrlIndexBuilder started [" + new Date() + "]");
                    AppLog.beginSection();

                    System.out.println("UrlIndexBuilder Thread Started");
                    UrlIndexBuilder.this.runIndexing();
                    System.out.println("UrlIndexBuilder Thread Stopped");
                }
            } ).start();
        }
    }

    /**
     * Needs pendingAttachments, which runIndexing creates before walking the thoughts. Each URL
     * attachment id is inserted before the first pending entry with a larger id, which keeps the
     * list sorted: pending 3 and 8 plus a new 5 give 3, 5, 8, and an equal id goes after the
     * existing one. totalCount grows by one per id, and a null or empty id array adds nothing.
     */
    public boolean onThought(ThoughtId thoughtID, int count, int total, ResultSet thoughtInfo) {
        AppLog.log("" + "Processing " + thoughtID.toString() + " [count: " + count + "; total: " + total + "]");
        AppLog.beginSection();

        int[] attachmentIDs = phoenixAPI.getThoughtURLsID(thoughtID);
        if (attachmentIDs != null && attachmentIDs.length > 0) {
            for (int i = 0; i < attachmentIDs.length; i++) {
                UrlAttachment attachment = new UrlAttachment(thoughtID, attachmentIDs[i]);
                boolean addToLast = true;
                for (int j = 0; j < pendingAttachments.size(); j++) {
                    if (((UrlAttachment) pendingAttachments.get(j)).getAttachmentID() > attachment.getAttachmentID()) {
                        pendingAttachments.add(j, attachment);
                        addToLast = false;
                        break;
                    }
                }
                if (addToLast) pendingAttachments.add(attachment);
                totalCount++;
            }
        }

        AppLog.endSection();
        return true;
    }

    public void onDone(boolean stopPending) {
        // Do nothing
    }

    /**
     * Does nothing unless showStatus is set; a null status, as finish uses to clear the bar, goes
     * to the main window but is not logged.
     */
    protected void updateStatus(String status) {
        if (showStatus) {
            App.getMainWindow().setStatus(status, STATUS_MESSAGE_TIMEOUT, false);
            if (status != null && status.length() > 0) AppLog.log("" + "Status message: " + status);
        }
    }

    protected void runIndexing() {
        // The static flag refuses a second build while one is running. The early return also
        // closes the log section opened in scheduleIndexing.
        synchronized (UrlIndexBuilder.class) {
            if (running) {
                AppLog.log("UrlIndexBuilder already running!");
                AppLog.endSection();
                AppLog.log("" + "UrlIndexBuilder stopped [" + new Date() + "]");
                return;
            }
            running = true;
        }

        UiStringKeys lang = UiStringKeys.getInstance();
        String message = lang.getTextWithoutMnemonic("DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_TEXT");
        updateStatus(message);

        // Fresh lists and counters for each run, so the same builder can run again after finish.
        pendingAttachments = new Vector();
        processingAttachments = new Vector();
        startTime = new Date();
        stopTime = null;
        totalCount = processedCount = indexedCount = 0;

        // A safe index means a fresh build, so the old log file is deleted; after an interrupted
        // build it is kept.
        indexSafe = this.isIndexSafe();
        if (logFile != null) {
            if (indexSafe) {
                AppLog.log("" + "Deleting index log [" + logFile.getFile().getAbsolutePath() + "]");
                logFile.delete();
            }
            logFile.writeLine("" + "Indexing process started - " + startTime);
            logFile.flush();
            AppLog.log("" + "Indexing process started [" + startTime + "]");
        }
        AppLog.beginSection();
        // onThought fills pendingAttachments for every thought before any indexer starts.
        phoenixAPI.callbackForEveryThought(this, false);
        AppLog.endSection();

        if (totalCount > 0) {
            String totalString = Integer.toString(totalCount) + ". ";
            // Two more than the width of the numbering prefix: with 120 attachments "120. " is 5
            // characters and the indent is 7.
            final int logIndent = 2 + totalString.length();

            // Prepare the Broken URL Registry
            BrokenUrlRegistry registry = BrokenUrlRegistry.getInstance();
            registry.reset();

            // With newThread set, threadCount indexers run at once and runIndexing returns right
            // away, so finish comes later from onAttachmentIndexed or nextAttachment; otherwise
            // one indexer runs here.
            if (newThread) {
                for (int i = 0; i < threadCount; i++) {
                    new Thread( new Runnable() {
                        public void run() {
                            System.out.println("UrlIndexer Thread Started");
                            UrlIndexer indexer = new UrlIndexer(UrlIndexBuilder.this, UrlIndexBuilder.this.maxCPU, logIndent);
                            indexer.index();
                            System.out.println("UrlIndexer Thread Stopped");
                        }
                    } ).start();
                }
            } else {
                UrlIndexer indexer = new UrlIndexer(this, maxCPU, logIndent);
                indexer.index();
            }

        } else {
            // No URL attachments at all, so finish runs at once with the empty-index message.
            this.finish();
        }
    }

    /**
     * Ends a run: shows totals in the status bar and log, waits three seconds, clears the status,
     * clears running and schedules the next refresh. With total 3 and indexed 2 the log line reads
     * "2 of 3 Web Pages Indexed".
     */
    protected void finish() {
        stopTime = new Date();

        String status = "  No attached web pages found";
        if (totalCount > 0) status = "" + indexedCount + " of " + totalCount + " Web Page" + (totalCount != 1 ? "s" : "") + " Indexed";

        UiStringKeys lang = UiStringKeys.getInstance();
        if (totalCount > 0) {
            String message = lang.getTextWithoutMnemonic("DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_COMPLETE_TEXT");
            message = lang.replaceText(message, "PAGES_INDEXED", Integer.toString(indexedCount));
            message = lang.replaceText(message, "TOTAL_PAGES", Integer.toString(totalCount));
            updateStatus(message);
        } else {
            String message = lang.getTextWithoutMnemonic("DIALOG_INDEX_UPDATING_WEBPAGES_INDEX_EMPTY_TEXT");
            updateStatus(message);
        }

        if (logFile != null) {
            logFile.writeLine(status);
            if (totalCount <= 0) logFile.flush();
            logFile.writeLine("" + "Indexing process completed - " + stopTime);
            AppLog.log("" + "Indexing process completed [" + stopTime + "]");
            if (indexSafe) {
                // Elapsed time as hh:mm:ss: 3,725,000 ms is 3725 s, 62 min and 1 h, which leaves 2
                // minutes and 5 seconds and gives "01:02:05".
                long diff = stopTime.getTime() - startTime.getTime();
                long seconds = diff / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                minutes = minutes % 60;
                seconds = seconds % 60;
                String time = "" + (hours < 10 ? "0" : "") + hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
                logFile.writeLine("" + "Indexing time - " + time);
                AppLog.log("" + "Indexing time: " + time);
            }
        }

        try {
            Thread.sleep(3000);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
            ex.printStackTrace();
        }

        updateStatus(null);
        // Cleared here rather than in runIndexing because, with newThread, a run lasts until the
        // last attachment is reported.
        running = false;

        // Schedule the next update
        UrlIndexRefresher refresher = UrlIndexRefresher.getInstance(phoenixAPI.getBrainSession());
        // scheduleRefresh reads the timestamp that buildIndex wrote at the start, so the next run
        // comes one interval after this one began.
        refresher.scheduleRefresh();
    }

    /**
     * Debug summary of settings, counters and the status file's checkpoint, or "empty" when there
     * is none; it reads the status file twice.
     */
    public String toString() {
        String log = "";

        if (phoenixAPI != null) log += "BrainAPI = connected; ";
        else log += "BrainAPI = null; ";
        log += "backgroundRunning = " + newThread + "; ";

        log += "synchronizedThread = " + threadCount + "; ";
        log += "maxCPU = " + maxCPU + "; ";
        log += "showStatus = " + showStatus + "; ";

        if (logFile != null) log += "logFile = " + logFile.getFile().getAbsolutePath() + "; ";
        else log += "logFile = null; ";

        log += "startTime = " + startTime + "; stopTime = " + stopTime + "; ";
        log += "total = " + totalCount + "; processed = " + processedCount + "; indexed = " + indexedCount + "; ";

        if (indexStatusFile != null) log += "indexBuilderDat = " + indexStatusFile.file.getFile().getAbsolutePath() + " (" + (indexStatusFile.read().length() > 0 ? indexStatusFile.read() : "empty") + "); ";
        else log += "indexBuilderDat = null; ";

        log += "indexing = " + running;

        return log;
    }

}
