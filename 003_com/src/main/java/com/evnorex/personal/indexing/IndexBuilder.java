/*
 * Walks every thought of a brain through a callback and hands each one to a thought indexer, which
 * indexes its label, tags, events, note and attachments, while throttling CPU use and reporting
 * progress. scheduleIndexing starts runIndexing on a new thread. runIndexing uses a static flag to
 * refuse a second concurrent run, optionally brackets the pass in a search-engine bulk update, and
 * then passes itself to callbackForEveryThought, which calls onThought once per thought. The state
 * file holds the last indexed thought id, and a later pass skips thoughts at or below it; an empty
 * id means the index is complete. A finished pass clears that id and then starts a URL index
 * builder.
 */
package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.model.phoenix.ThoughtCallback;
import com.evnorex.personal.search.ActivityLog;
import com.evnorex.personal.view.UiTextKeys;
import com.evnorex.searchengine.SearchEngine;
import com.evnorex.searchengine.util.LogFile;
import com.evnorex.searchengine.util.LogString;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

/**
 * Code for creating the Personal Thoughts index.
 */

public class IndexBuilder implements ThoughtCallback
{

  public static boolean enabledByDefault = false;

  protected static final boolean useDefaultFlag = true;
  protected static final double defaultMaxCPU = 0.25;
  protected static final boolean verboseDefault = false;
  protected static final double minCPU = 0.0;
  /**
   * Upper bound in milliseconds on the throttling sleep taken after each indexed thought.
   */
  protected static final double maxSleepMillis = 1000.0;


  /**
   * How long, in milliseconds, a status message stays on the main window.
   */
  protected static final int statusTimeoutMillis = 60000;

  protected static final int defaultLogIndent = 2;

  /**
   * Name of the state file, kept in the brain folder; isIndexSafe looks for the index folder
   * beside it.
   */
  protected static final String INDEX_FILE_NAME = "IndexBuilder.dat";

  /**
   * Shared by every instance; runIndexing tests and sets it under the class lock.
   */
  protected static volatile boolean running = false;

  protected PhoenixAPI brainAPI;
  protected boolean bulkMode;
  protected double maxCPU;
  protected boolean showStatus;
  protected LogFile logFile;

  protected Date startTime;
  protected Date stopTime;
  /**
   * total comes from the callback, processed counts every callback, and indexed counts both newly
   * indexed thoughts and thoughts skipped as already done.
   */
  protected int total;
  protected int processed;
  protected int indexed;

  protected IndexStateFile stateFile;

  protected ActivityLog log;

  /**
   * Starts with bulk mode on, the 0.25 CPU share, status display off and no log file; the state
   * file path is the brain folder plus INDEX_FILE_NAME.
   */
  public IndexBuilder (BrainSession brain)
  {
    log = new ActivityLog (brain);
    log.indent();
    log.println("Loading IndexBuilder");
    brainAPI = PhoenixAPI.getInstance(brain);
    bulkMode = true;
    maxCPU = defaultMaxCPU;
    showStatus = verboseDefault;
    logFile = null;
    startTime = null;
    stopTime = null;
    this.total = 0;
    this.processed = 0;
    this.indexed = 0;
    stateFile = new IndexStateFile(brain,
      brainAPI.getBrainFolderPath() + File.separator + INDEX_FILE_NAME);
  }

  public IndexBuilder (BrainSession brain, boolean bulkMode, double maxCPU)
  {
    this(brain);
    this.bulkMode = bulkMode;
    // Only values in (0, 1] replace the default, so 0 or 1.5 leave 0.25; this keeps the divisor in
    // onThought's sleep factor positive.
    if ((maxCPU > minCPU) && (maxCPU <= 1.0)) {
      this.maxCPU = maxCPU;
    }
  }

  public static boolean isRunning()
  {
    return running;
  }

  public void setShowStatus(boolean enable)
  {
    showStatus = enable;
  }

  /**
   * Null disables the log. A relative path is resolved against the brain folder rather than the
   * working directory.
   */
  public void setLogFile(String path)
  {
    if (path == null) {
      logFile = null;
    } else {
      File logFileObj = new File(path);
      if (logFileObj.isAbsolute()) {
        logFile = new LogFile(logFileObj.getAbsolutePath());
      } else {
        String fullPath = brainAPI.getBrainFolderPath() + File.separator + path;
        logFile = new LogFile(fullPath);
      }
      log.println("Loading index log [" + logFile.getFile().getAbsolutePath()  + "]");
    }
  }

  /**
   * Reports the index as safe only when no resume id is pending and the index/PersonalThoughts
   * folder exists next to the state file. runIndexing uses the result as skipInit.
   */
  public boolean isIndexSafe()
  {
    if (stateFile.getLastThoughtId().length() > 0) {
      log.println("Index status: incomplete");
      return false;
    }
    String indexFolder = stateFile.file.getFile().getParentFile()
      .getAbsolutePath();
    indexFolder += "/index/PersonalThoughts";
    File file = new File(indexFolder);
    if (! file.exists()) {
      log.println("Index status: missing");
      return false;
    }
    log.println("Index status: safe");
    return true;
  }

  public void resetIndexStatus()
  {
    stateFile.setLastThoughtId("");
    log.println("Index status: initialized");
  }

  /**
   * Returns at once; the indexing pass and its logging run on the new thread.
   */
  public void scheduleIndexing()
  {
    log.println("IndexBuilder scheduled [" + new Date() + "]");

    Thread t = new Thread(new Runnable() {
      public void run() {
        log.println("IndexBuilder started [" + new Date() + "]");
        log.indent();
        System.out.println("IndexBuilder Thread Started");
        runIndexing();
        System.out.println("IndexBuilder Thread Stopped");
      }
    });
    t.start();
  }

  public boolean onThought(ThoughtId thoughtId, int count, int total, ResultSet rs)
  {

    log.println("Processing " +  thoughtId.toString() + " [count: " + count
      + "; total: " + total + "]");
    log.indent();

    // update counters...

    this.total = total;
    this.processed += 1;
    boolean process = true;

    // check index status...

    String lastIndexedThoughtId = stateFile.getLastThoughtId();
    // Resume check: when an id is stored, any thought whose numeric id is at or below it counts as
    // indexed and is not reprocessed.
    if (lastIndexedThoughtId.length() > 0) {
      ThoughtId thought = PhoenixAPI
        .getThoughtID(lastIndexedThoughtId);
      int indexedId = ThoughtIdConverter.toInt(thought);
      int id = ThoughtIdConverter.toInt(thoughtId);
      if (id <= indexedId) {
        process = false;
      }
    }

    if (process) {

      // index thought...

      ThoughtIndexer writer = ThoughtIndexer
      .getInstance(brainAPI.getBrainSession());
      LogString logString = null;
      if (logFile != null) {
        logString = new LogString();
      }

      long startTime = System.currentTimeMillis();
      int logIndent = defaultLogIndent;
      if (logString != null) {
        logString.setIndent(logIndent);
        String countStr = Integer.toString(count);
        String totalStr = Integer.toString(total);
        // Pads the count to the width of the total so log lines align. For count 7 and total 120
        // the prefix is "  7. ", which is five characters, so logIndent becomes 2 + 5 = 7.
        while (countStr.length() < totalStr.length()) {
          countStr = " " + countStr;
        }
        countStr += ". ";
        logIndent += countStr.length();
        logString.append(countStr);
      }

      if (writer.indexThought(thoughtId, logString)) {

        this.indexed += 1;
        if (logString != null) {
          // Indents the sub-item lines beneath the count prefix; the same amount is removed again
          // after the attachments.
          logString.setIndent(logIndent + logString.getIndent());
        }

        // index label...

        writer.indexThoughtLabel(thoughtId, logString);

        // index tags...

        writer.indexThoughtTags(thoughtId, logString);

        // index events...

        List events = brainAPI.getEventsForThought(thoughtId);
        if (events != null && events.size() > 0) {
          for (int i=0; i<events.size(); i++) {
            Reminder event = (Reminder)events.get(i);
            writer.indexThoughtEvent(event.getParent(), logString);
          }
        }

        // index note...

        int noteId = brainAPI.getNoteID(thoughtId);
        if (noteId > 0) {
          writer.indexThoughtNote(thoughtId, noteId, logString);
        }

        // index attachments...

        int[] attachmentIds = brainAPI.getThoughtFilesID(thoughtId);
        if (attachmentIds != null && attachmentIds.length > 0) {
          for (int i=0; i<attachmentIds.length; i++) {
            writer.indexThoughtAttachment(thoughtId,
              attachmentIds[i], logString);
          }
        }

        // log...

        if (logString != null) {
          logString.setIndent(logString.getIndent() - logIndent);
        }
        if (logFile != null) {
          logFile.write(logString.getText());
        }

        // update index state...

        if (this.processed < this.total) {
          stateFile.setLastThoughtId(thoughtId.toString());
        } else {
          stateFile.setLastThoughtId("");
        }

      } // if (writer.indexThought(thoughtId))

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;

      // sleep to throttle CPU...

      double sleepFactor = (1.0 / maxCPU) - 1.0;
      double sleep = elapsed * sleepFactor;
      if (sleep < 0.0) {
        sleep = 0.0;
      } else if (sleep > maxSleepMillis) {
        sleep = maxSleepMillis;
      }
      try {
        Thread.sleep((long)sleep);
      } catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
      log.println("Elapsed time: " + elapsed + " + " + (long)sleep + " = "
        + (elapsed + (long)sleep));

    } else { // don't reprocess

      log.println("Thought " + thoughtId + " already indexed");
      this.indexed += 1;

    }

    // Rounds to a whole percent; 3 of 8 gives 37.5 + 0.5, which truncates to 38.
    int progress = (int)(((float)this.processed / (float)this.total)
      * 100.0 + 0.5);
    UiTextKeys uiTextKeys = UiTextKeys.getInstance();
    String indexStatusMessage = uiTextKeys.getLabel("DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_PROGRESS_TEXT");
    indexStatusMessage = uiTextKeys.replaceText(indexStatusMessage, "THOUGHTS_PROCESSED", Integer.toString(this.processed));
    indexStatusMessage = uiTextKeys.replaceText(indexStatusMessage, "TOTAL_THOUGHTS", Integer.toString(this.total));
    indexStatusMessage = uiTextKeys.replaceText(indexStatusMessage, "INDEXING_PROGRESS", Integer.toString(progress));
    showStatusMessage(indexStatusMessage);

    log.unindent();
    return true;

  }

  public void onDone(boolean forced)
  {
  }

  protected void showStatusMessage(String message)
  {
    // Does nothing unless status display is enabled; empty or null messages reach the window but
    // are not logged.
    if (showStatus) {
      		App.getMainWindow().setStatus(message, statusTimeoutMillis, false);
      if (message != null && message.length() > 0) {
        log.println("Status message: " + message);
      }
    }
  }

  protected void runIndexing()
  {
    boolean alreadyRunning;
    // Test-and-set under the class lock, so exactly one caller sees false and proceeds while any
    // other logs and returns.
    synchronized (IndexBuilder.class) {
      alreadyRunning = running;
      running = true;
    }
    if (alreadyRunning) {
      log.println("IndexBuilder already running!");
      log.unindent();
      log.println("IndexBuilder stopped ["
        + new Date() + "]");
      return;
    } else {
      running = true;
      startTime = new Date();
      stopTime = null;
      this.total = 0;
      this.processed = 0;
      this.indexed = 0;
      String statusMsg = null;
      UiTextKeys uiTextKeys = UiTextKeys.getInstance();

      statusMsg = uiTextKeys.getLabel("DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_TEXT");

      showStatusMessage(statusMsg);
      // When the index is complete and present, the old log is deleted. If bulk mode is also on,
      // the engine enters a bulk update and the text folder is reset before the pass.
      boolean skipInit = isIndexSafe();
      if (logFile != null) {
        if (skipInit) {
          log.println("Deleting index log ["
            + logFile.getFile().getAbsolutePath() + "]");
          logFile.delete();
        }
        logFile.writeLine("Indexing process started - " + startTime);
        log.println("Indexing process started ["
          + startTime + "]");
      }
      if (skipInit && bulkMode) {
        SearchEngine bfc = SearchEngine.getEngine("PersonalEngine");
        if (bfc != null) {
          try {
            bfc.beginBulkUpdate();
          } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
        TextFolder sf = TextFolder.getInstance(brainAPI.getBrainSession());
        sf.reset();
      }
      log.indent();
      // Blocks until onThought has been called for each thought.
      brainAPI.callbackForEveryThought(this, false);
      log.unindent();
      // Closes the bulk update opened before the pass, under the same condition.
      if (skipInit && bulkMode) {
        SearchEngine bfc = SearchEngine.getEngine("PersonalEngine");
        if (bfc != null) {
          try {
            bfc.endBulkUpdate();
          } catch (Exception e) {
            System.out.println(e.getMessage());
            e.printStackTrace();
          }
        }
      }
      stopTime = new Date();
      String indexingMessage = this.indexed + " of " + this.total
      + " Thought" + (this.total != 1 ? "s" : "") + " Indexed";

      statusMsg = uiTextKeys.getLabel("DIALOG_INDEX_UPDATING_THOUGHTS_INDEX_TEXT");
      statusMsg = uiTextKeys.replaceText(statusMsg, "THOUGHTS_INDEXED", Integer.toString(this.indexed));
      statusMsg = uiTextKeys.replaceText(statusMsg, "TOTAL_THOUGHTS", Integer.toString(this.total));

      showStatusMessage(statusMsg);
      if (logFile != null) {
        logFile.writeLine(indexingMessage);
        logFile.writeLine("Indexing process completed - " + stopTime);
        log.println("Indexing process completed ["
          + stopTime + "]");
        if (skipInit) {
          // Formats the duration as hh:mm:ss. For 3,725,000 ms: 3725 s, 62 min, 1 h, then 2 min
          // and 5 s after the modulo steps, giving "01:02:05".
          long msec = stopTime.getTime() - startTime.getTime();
          long second = (msec / 1000);
          long minute = (second / 60);
          long hour = (minute / 60);
          minute = (minute % 60);
          second = (second % 60);
          String prefix1 = (hour < 10 ? "0" : "");
          String prefix2 = (minute < 10 ? "0" : "");
          String prefix3 = (second < 10 ? "0" : "");
          String indexingTime = prefix1 + hour + ":"
            + prefix2 + minute + ":" + prefix3 + second;
          logFile.writeLine("Indexing time - " + indexingTime);
          log.println("Indexing time: " + indexingTime);
        }
      }
      // Clears the resume id so the next run's isIndexSafe sees a complete index.
      resetIndexStatus();
      try {
        // Keeps the final count message visible for three seconds before it is cleared.
        Thread.sleep(3000);
      } catch (Exception e) {
        System.out.println(e.getMessage());
        e.printStackTrace();
      }
      showStatusMessage(null);
      running = false;

      log.unindent();
      log.println("IndexBuilder stopped ["
        + new Date() + "]");

    } // end if (! running) else running

    // index URLs...

    log.blankLine();
    // Reached only after a full pass, because the already-running branch returns early. The URL
    // builder gets the same CPU share and status setting, and a log file only when this builder
    // has one.
    log.println("Start indexing ["
      + new Date() + "]");

    log.indent();
    UrlIndexBuilder builder = new UrlIndexBuilder(
      brainAPI.getBrainSession(), true, 4, maxCPU);
    builder.setShowStatus(showStatus);
    if (logFile != null) {
      builder.setLogFile("UrlIndexBuilder.log");
    }
    builder.initialize();
    log.println("UrlIndexBuilder created ["
      + builder + "]");
    builder.scheduleIndexing();
  }

  /**
   * One-line summary of connections, settings, counters, the state file with its pending id, and
   * the shared running flag.
   */
  public String toString()
  {
    String s = "";
    if (brainAPI != null) {
      s += "BrainAPI = connected; ";
    } else {
      s += "BrainAPI = null; ";
    }
    if (brainAPI.getSearchChangeListener() != null) {
      s += "BrainListener = connected; ";
    } else {
      s += "BrainListener = null; ";
    }
    s += "bulkMode = " + bulkMode + "; ";
    s += "maxCPU = " + maxCPU + "; ";
    s += "showStatus = " + showStatus + "; ";
    if (logFile != null) {
      s += "logFile = " + logFile.getFile().getAbsolutePath() + "; ";
    } else {
      s += "logFile = null; ";
    }
    s += "startTime = " + startTime + "; stopTime = " + stopTime + "; ";
    s += "total = " + total + "; processed = " + processed
      + "; indexed = " + indexed + "; ";
    if (stateFile != null) {
      s += "indexBuilderDat = " + stateFile.file.getFile().getAbsolutePath()
        + " (" + (stateFile.getLastThoughtId().length() > 0 ? stateFile.getLastThoughtId()
          : "empty") + "); ";
    } else {
      s += "indexBuilderDat = null; ";
    }
    s += "indexing = " + running;
    return s;
  }

}
