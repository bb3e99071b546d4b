/*
 * Exports database records into page caches on a background thread, throttled to a fraction of
 * wall time and resumable through a status file. start() spawns a thread that calls runExport().
 * runExport() refuses to run while the static busy flag is set, resets the counters, decides
 * through canRun() whether this is a fresh run, and hands this object to the database; onRecord()
 * and handleJoin() are the callback methods it supplies. onRecord() skips records at or below the
 * key saved in the status file, and after each exported record that is not the last it saves that
 * record as the new resume point. When the pass ends, runExport() writes a summary, resets the
 * status file, clears busy and launches a FileScanner.
 */
package com.evnorex.personal.cache2;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.util.FileLog;
import com.evnorex.util.IndentedFileLog;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ResultHandler;
import com.evnorex.personal.brainfile.SyncCallback;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.personal.view.EncodedStrings;
import unnamed.StringDecryptor;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final
class
ExportTask
implements SyncCallback, ResultHandler
{

protected StatusFile statusFile;

protected final static Logger LOG
    = LoggerFactory.getLogger (ExportTask.class);

public static boolean initialized = false;

protected Date lastFinished;

/**
 * Fraction of wall time spent working; the constructors keep it in (0, 1], with a default of 0.25.
 */
protected double rate;

protected FileLog outputFile;

protected boolean backupEnabled;

protected PersonalFacade database;

protected CountedFileStore exportLog;

protected Date startTime;

protected boolean logging;

/**
 * Records counted as done in this run, both the exported and the skipped ones.
 */
protected int count;

/**
 * Number of onRecord calls in this run; it is compared with total to detect the last row.
 */
protected int processed;

protected int total;

protected final static boolean FLAG_ENABLED = true;

protected final static int TIMEOUT_MS = 60 * 1000;

protected final static String TAG = StringDecryptor.decrypt ("");

protected final static double MAX_SLEEP_MS = 1000.0;

protected final static double DEFAULT_RATE = 0.25;

protected final static double ZERO = 0.0;

protected final static boolean DEBUG = false;

protected final static int BASE_SIZE = 2;

//  set while an export run is in progress.
protected static boolean busy = false;

public static
boolean
isBusy()
{
  return busy;
}

@Override
public
boolean
onRecord (
    final Node2 record
    ,int row, int rowCount
    ,final ResultSet rs
    )
{
  String message;
  message = "";
  message = message + StringDecryptor.decrypt ("");
  message = message + record.toString ();
  message = message + StringDecryptor.decrypt ("");
  message = message + row;
  message = message + StringDecryptor.decrypt ("");
  message = message + rowCount;
  message = message + StringDecryptor.decrypt ("");
  exportLog.appendLine (message);
  exportLog.increment();

  total = rowCount;
  ++processed;
  boolean notAbort = true;
  // A non-empty first line is a saved record key, and any record whose integer value is not above
  // it is skipped: with 120 saved, 118 and 120 are skipped and 121 is exported.
  String firstLine = statusFile.readFirstLine();
  if (firstLine.length()>0)
  {
    final Node2 abort = PersonalFacade.parseKey (firstLine);
    final int iAbort = ValueHelper.toIntChecked (abort);
    final int iNow   = ValueHelper.toIntChecked (record);
    if (iNow <= iAbort)
      notAbort = false;
  }

  if (notAbort)
  {

    final PageOperations pages
        = PageOperations.getInstance (database.getEditorHost ());

    IndentedFileLog indentLog = null;

    // The indented log exists only when an output file is set, so the page calls below receive
    // null otherwise.
    if (outputFile != null)
      indentLog = new IndentedFileLog();

    final long startMillis = System.currentTimeMillis();


    int padLength = 2;
    if (indentLog != null)
    {
      indentLog.setIndent (padLength);
      String rowText = Integer.toString (row);
      final String rowCountText = Integer.toString (rowCount);
      // The row number gets the literal prefix while its text is shorter than the row count's
      // text; padLength then grows by the full row text, so the entry's following lines indent
      // past it.
      while (rowText.length() < rowCountText.length())
        rowText = StringDecryptor.decrypt ("") + rowText;
      rowText = rowText + StringDecryptor.decrypt ("");
      padLength = padLength + rowText.length();
      indentLog.write (rowText);
    }


    // Labels, links, schedule items, text entries and pages are written, and count is raised, only
    // when addEntry reports the record as added.
    final boolean added = pages.addEntry (record, indentLog);

    if (added)
    {
      ++count;
      final int save = padLength;
      // The indent is raised by the saved padLength here and lowered by the same amount after the
      // page calls, so it is back where it was for the next record.
      if (indentLog != null)
        indentLog.setIndent (indentLog.getIndent() + save);


      pages.addLabeled (record, indentLog);
      pages.addLinks (record, indentLog);


      final List items = database.getScheduleEntries (record);
      if (items != null && items.size() > 0)
      {
        for (int q=0; q<items.size(); ++q)
        {
          final ScheduleEntry entry = (ScheduleEntry) items.get (q);
          final Node2 activity = entry.getKey ();
          pages.addItem (activity, indentLog);
        }
      }

      final int textTotal = database.countEntries (record);
      if (textTotal > 0)
        pages.addTextEntry (record, textTotal, indentLog);

      final int[] links = database.getPageIds (record);
      if (links != null && links.length > 0)
      {
        for (int q=0; q<links.length; ++q)
        {
          pages.cachePage (record, links[q], indentLog);
        }
      }

      if (indentLog != null)
        indentLog.setIndent (indentLog.getIndent() - save);

      if (outputFile != null)
        outputFile.write (indentLog.getBuffer());

      // Before the last row, the record is saved as the resume point that the skip test above
      // reads; on the last row a fixed literal is written instead.
      if (processed < total)
        statusFile.writeFirstLine (record.toString());
      else
        statusFile.writeFirstLine (StringDecryptor.decrypt (""));
    }
    final long endMillis = System.currentTimeMillis();
    final long delta = endMillis - startMillis;
    //  throttle: pause in proportion to the time spent, so work takes about "rate" of the wall time.
    final double ratio = (1.0 / rate) - 1.0;
    // With rate 0.25 the ratio is 3, so 100 ms of work sleeps 300 ms and work is a quarter of the
    // 400 ms. A 500 ms piece of work would ask for 1500 ms and is capped at 1000 by MAX_SLEEP_MS,
    // and a rate of 1.0 gives ratio 0 and no sleep.
    double sleep = (double) delta * ratio;

    if (sleep < ZERO)
      sleep = ZERO;
    else if (sleep > MAX_SLEEP_MS)
      sleep = MAX_SLEEP_MS;
    try
    {
      Thread.sleep ( (long)sleep );
    }
    catch (Exception E)
    {
      LOG.error (StringDecryptor.decrypt (""), E);
    }

    message = "";
    message = message + StringDecryptor.decrypt ("");
    message = message + delta;
    message = message + StringDecryptor.decrypt ("");
    message = message + (long)sleep;
    message = message + StringDecryptor.decrypt ("");
    message = message + (delta + (long) sleep);
    exportLog.appendLine (message);
  }
  else
  {
    // Skipped records still raise count, so the final count includes them.
    message = "";
    message = message + StringDecryptor.decrypt ("");
    message = message + record;
    message = message + StringDecryptor.decrypt ("");
    exportLog.appendLine (message);
    ++count;
  }

  // Adding 0.5 before the int cast rounds to the nearest value: 1 of 3 gives 33.8 and shows 33,
  // while 2 of 3 gives 67.2 and shows 67.
  int percent = (int)( ( (float) processed / total) * 100.0 + 0.5);
  EncodedStrings strings = EncodedStrings.getInstance();
  String txt
      = strings.getStringWithoutMnemonic (StringDecryptor.decrypt (""));
  txt = strings.replace (txt, StringDecryptor.decrypt (""), Integer.toString (processed));
  txt = strings.replace (txt, StringDecryptor.decrypt (""), Integer.toString (total) );
  txt = strings.replace (txt, StringDecryptor.decrypt (""), Integer.toString (percent) );

  logMessage (txt);
  exportLog.decrement();

  return true;
}

/**
 * Writes a fixed literal over the status file's resume point; runExport calls it at the end of
 * every pass that gets past the busy check.
 */
public
void
reset()
{
  statusFile.writeFirstLine (StringDecryptor.decrypt (""));
  exportLog.appendLine (StringDecryptor.decrypt (""));
}


protected
void
runExport()
{
  // busy is static, so this check spans every ExportTask; a call made while a pass is running only
  // logs and returns.
  if (busy)
  {
    exportLog.appendLine (StringDecryptor.decrypt (""));
    exportLog.decrement();
    exportLog.appendLine (StringDecryptor.decrypt ("") + new Date() + StringDecryptor.decrypt (""));
    return;
  }

  busy = true;
  startTime = new Date();
  lastFinished = null;
  total = 0;
  processed = 0;
  count = 0;

  final EncodedStrings strings = EncodedStrings.getInstance();
  final String txt
      = strings.getStringWithoutMnemonic (StringDecryptor.decrypt (""));
  logMessage (txt);


  // fresh decides whether the output file is cleared, whether the cache manager and FileCache
  // steps run, and whether the duration line is written; a run that is not fresh keeps the earlier
  // output.
  final boolean fresh = canRun();

  if (outputFile != null)
  {
    if (fresh)
    {
      exportLog.appendLine (StringDecryptor.decrypt ("") + outputFile.getFile().getAbsolutePath() + StringDecryptor.decrypt (""));
      outputFile.clear();
    }

    final String line = StringDecryptor.decrypt ("") + startTime;

    outputFile.writeLine (line);
    exportLog.appendLine (StringDecryptor.decrypt ("") + startTime + StringDecryptor.decrypt (""));
  }


  // The cache manager is enabled here and disabled after the pass, in both cases only when fresh
  // and backupEnabled hold and the loader is found; failures are logged rather than thrown.
  if (fresh && backupEnabled)
  {
    ApplicationLoader loader = ApplicationLoader.find (StringDecryptor.decrypt (""));
    if (loader != null)
    {
      try
      {
        loader.getCacheManager().enable();
      }
      catch (Exception E)
      {
        LOG.error (StringDecryptor.decrypt (""), E);
      }
    }

    FileCache fileCache = FileCache.create (database.getEditorHost ());
    fileCache.clear();
  }

  exportLog.increment();

  // The counters above must already be reset here, because onRecord updates them once the facade
  // holds this object as its callback.
  database.registerCallback (this, false);
  database.unregisterCallback (this);

  exportLog.decrement();

  if (fresh && backupEnabled)
  {
    final ApplicationLoader loader = ApplicationLoader.find (StringDecryptor.decrypt (""));
    if (loader != null)
    {
      try
      {
        loader.getCacheManager().disable();
      }
      catch (Exception E)
      {
        LOG.error (StringDecryptor.decrypt (""), E);
      }
    }
  }

  lastFinished = new Date();
  final String justification
      =     count
      + StringDecryptor.decrypt ("")
      + total
      + StringDecryptor.decrypt ("")
      + (total != 1 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt (""))
      + StringDecryptor.decrypt ("");

  String msg
      = strings.getStringWithoutMnemonic (StringDecryptor.decrypt (""));
  msg = strings.replace (msg, StringDecryptor.decrypt (""), Integer.toString (count));
  msg = strings.replace (msg, StringDecryptor.decrypt (""), Integer.toString (total));
  logMessage (msg);

  if (outputFile != null)
  {
    String line = justification;
    outputFile.writeLine (line);

    line = StringDecryptor.decrypt ("") + lastFinished;
    outputFile.writeLine (line);

    exportLog.appendLine (StringDecryptor.decrypt ("") + lastFinished + StringDecryptor.decrypt (""));

    if (fresh)
    {
      // The elapsed milliseconds split into hours, minutes and seconds: 3,725,000 ms is 3725 s and
      // 62 min, which gives hr 1, min 2 and sec 5 after the modulo steps. Each part gets one of
      // two prefixes depending on whether it is below 10.
      final long deltaMS = lastFinished.getTime() - startTime.getTime();
      long sec = deltaMS / 1000;
      long min = sec / 60;
      final long hr = min / 60;
      if (FLAG_ENABLED)
        min = min % 60;
      if (FLAG_ENABLED)
        sec = sec % 60;
      line = (hr < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + hr + StringDecryptor.decrypt ("") +
          (min < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + min + StringDecryptor.decrypt ("") +
          (sec < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + sec;
      outputFile.writeLine (StringDecryptor.decrypt ("") + line);
      exportLog.appendLine (StringDecryptor.decrypt ("") + line);
    }
  }

  reset();

  try
  {
    Thread.sleep (3000L);
  }
  catch (Exception E)
  {
    LOG.error (StringDecryptor.decrypt (""), E);
  }

  logMessage (null);

  // busy is cleared before the FileScanner is created, so the busy guard does not cover the scan
  // below.
  busy = false;
  exportLog.decrement();
  exportLog.appendLine (StringDecryptor.decrypt ("") + new Date() + StringDecryptor.decrypt (""));
  exportLog.reset();
  exportLog.appendLine (StringDecryptor.decrypt ("") + new Date() + StringDecryptor.decrypt (""));
  exportLog.increment();

  final FileScanner scanner
      = new FileScanner (database.getEditorHost (), true, 4, rate);
  scanner.setLogEnabled (logging);
  if (outputFile != null)
    scanner.setOutputDir (StringDecryptor.decrypt (""));
  scanner.reset();
  exportLog.appendLine (StringDecryptor.decrypt ("") + scanner + StringDecryptor.decrypt (""));
  scanner.execute();
}

public
void
setLogging (boolean enabled)
{
  logging = enabled;
}

/**
 * Posts to the main window only when logging is on; null is posted as well, but only non-empty
 * messages are also appended to exportLog.
 */
protected
void
logMessage (final String message)
{
    if (FLAG_ENABLED && logging)
    {
      Launcher.getMainWindow().postMessage (message, TIMEOUT_MS, false);

      if (message!= null && message.length() > 0)
        exportLog.appendLine (StringDecryptor.decrypt ("") + message);
    }
}

/**
 * Returns right after starting a new thread; runExport runs on that thread, not on the caller's.
 */
public
void
start ()
{
  exportLog.appendLine (StringDecryptor.decrypt ("") + new Date() +
                     StringDecryptor.decrypt (""));
new Thread (new Runnable()
                            {
                              @Override
                              public void run()
                              {
                                ExportTask.this.exportLog.appendLine (
                                    StringDecryptor.decrypt ("") + new Date() +
                                    StringDecryptor.decrypt (""));
                                ExportTask.this.exportLog.increment();
                                ExportTask.LOG.info (StringDecryptor.decrypt (""));
                                ExportTask.this.runExport();
                                ExportTask.LOG.info (StringDecryptor.decrypt (""));
                              }
                            }).start();
}

/**
 * Takes the smaller of the two directed distances between from and to as an integer value, and
 * only when that value equals next are its label, text entry and pairings added to the pages. If
 * the factory returns null, second is tried when first is below 1, or else first when second is
 * below 1, and a warning is logged with the result, which may still be null. Returns true in every
 * case.
 */
@Override
public
boolean
handleJoin (
    final Node2 next
    ,final Node2 from
    ,final Node2 to
    ,final int row
    ,final int rowCount
    ,final ResultSet rs
    )
{
  final int first = database.getDistance (from, to);
  final int second = database.getDistance (to, from);
  Node2 abort = ValueHelper.createIntegerValue (Math.min (first, second));
  if (abort == null)
  {
    if (first < 1)
      abort = ValueHelper.createIntegerValue (second);
    else if (second < 1)
      abort = ValueHelper.createIntegerValue (first);
    LOG.warn (StringDecryptor.decrypt ("")
        + from
        + StringDecryptor.decrypt ("")
        + to
        + StringDecryptor.decrypt ("")
        + abort);
  }

  if (abort != null && abort.equals (next))
  {
    final int numberOfEntries = database.countEntries (abort);
    final PageOperations pages
        = PageOperations.getInstance (database.getEditorHost ());

    pages.addLabeled (abort);

    if (numberOfEntries > 0)
      pages.addTextEntry (abort, numberOfEntries);


    final int[] rids = database.getLinkIds (abort);
    if (rids != null && rids.length > 0)
    {
      for (int q=0; q<rids.length; ++q)
      {
        pages.addPairing (abort, rids[q]);
      }
    }
  }

  return true;
}

@Override
public
void
onFinished (final boolean status)
{
}


/**
 * null turns file output off. An absolute path is used as given, and a relative one is placed
 * under database.getSummary(), so "out.txt" becomes that directory plus the separator plus
 * "out.txt".
 */
public
void
setOutputPath
(
  final String path
)
{
  if (path == null)
    outputFile = null;
  else
  {
    final File f = new File (path);
    if (f.isAbsolute())
      outputFile = new FileLog (f.getAbsolutePath());
    else
      outputFile = new FileLog (database.getSummary() + File.separator + path);

    exportLog.appendLine (
        StringDecryptor.decrypt ("")
        + outputFile.getFile().getAbsolutePath()
        + StringDecryptor.decrypt ("")
        );
  }
}

/**
 * Returns true only when the status file's first line is empty and the directory formed from the
 * status file's parent plus a literal exists; each outcome appends its own line to exportLog.
 */
public boolean canRun() {
    if (statusFile.readFirstLine().length() > 0) {
        exportLog.appendLine(StringDecryptor.decrypt(""));
        return false;
    }
    File homeDir = new File(statusFile.file.getFile().getParentFile().getAbsolutePath() + StringDecryptor.decrypt(""));
    if (!homeDir.exists()) {
        exportLog.appendLine(StringDecryptor.decrypt(""));
        return false;
    }
    exportLog.appendLine(StringDecryptor.decrypt(""));
    return true;
}

/**
 * Sets backupEnabled, a rate of 0.25 and logging off, and opens the status file under
 * database.getSummary(); setOutputPath and onRecord rely on the database and statusFile set here.
 */
public ExportTask(SyncTarget el){
    exportLog = new CountedFileStore(el);
    exportLog.increment();
    exportLog.appendLine(StringDecryptor.decrypt(""));
    database = PersonalFacade.of(el);
    this.backupEnabled = true;
    this.rate = DEFAULT_RATE;
    this.logging = false;
    this.outputFile = null;
    this.startTime = null;
    this.lastFinished = null;
    this.total = 0;
    this.processed = 0;
    this.count = 0;
    this.statusFile = new StatusFile(el, (database.getSummary() + File.separator + StringDecryptor.decrypt("")));
}

/**
 * A rate outside (0, 1] is ignored and 0.25 stays, which keeps 1/rate - 1 finite and not negative
 * in onRecord; a rate of 0.5 gives equal work and sleep.
 */
public ExportTask(SyncTarget el, boolean bl, double d) {
    this(el);
    this.backupEnabled = bl;
    if (d > 0.0 && d <= 1.0) {
        this.rate = d;
    }
}


/**
 * Builds a state dump covering database and index presence, flags, rate, output path, times,
 * counters, the status file path with its first line, and busy.
 */
@Override
public 
String 
toString() 
{

    String txt = StringDecryptor.decrypt(""); 
        
    if (database != null) 
        txt += StringDecryptor.decrypt(""); 
    else 
        txt += StringDecryptor.decrypt(""); 
        
    if (database.getFileIndex() != null) 
        txt += StringDecryptor.decrypt(""); 
    else 
        txt += StringDecryptor.decrypt(""); 
        
    txt += StringDecryptor.decrypt("") + backupEnabled + StringDecryptor.decrypt(""); 

    txt += StringDecryptor.decrypt("") + rate + StringDecryptor.decrypt(""); 

    txt += StringDecryptor.decrypt("") + logging + StringDecryptor.decrypt(""); 

    if (outputFile != null) 
        txt += StringDecryptor.decrypt("") + outputFile.getFile().getAbsolutePath() + StringDecryptor.decrypt(""); 
    else 
        txt += StringDecryptor.decrypt(""); 
        
    txt += StringDecryptor.decrypt("") + startTime + StringDecryptor.decrypt("") + lastFinished + StringDecryptor.decrypt(""); 

    txt += StringDecryptor.decrypt("") 
            + total + StringDecryptor.decrypt("") 
            + processed + StringDecryptor.decrypt("") 
            + count + StringDecryptor.decrypt(""); 

    if (statusFile != null) 
    { 
        String item = statusFile.file.getFile().getAbsolutePath(); 

        txt += StringDecryptor.decrypt("") + item + StringDecryptor.decrypt("") 
                + (statusFile.readFirstLine().length() > 0 ? statusFile.readFirstLine() : StringDecryptor.decrypt("")) + StringDecryptor.decrypt(""); 
    } 
    else 
    { 
        txt += StringDecryptor.decrypt(""); 
    } 

    txt += StringDecryptor.decrypt("") + busy; 
        
    return txt; 
} 
}
