/*
 * Keeps one shared scheduler that times a periodic scan from a stamp saved in a status file.
 * schedule() cancels any pending timer and picks 24, 168 or 672 hours from the main window's
 * current period. It then reads the last stamp from the status file, or writes the current time
 * there when the first line is empty, and creates a DelayedTask with this object and that stamp
 * plus the interval. run() saves a new stamp and then starts a FileScanner, so a later schedule()
 * measures from that run.
 */
package com.evnorex.personal.cache2;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.clipboard.Launcher;
import unnamed.StringDecryptor;

import java.io.File;
import java.util.Calendar;

public final
class
ExportScheduler
implements CacheTask
{

protected static ExportScheduler instance = null;

protected DelayedTask timer;

protected SyncTarget context;

protected StatusFile stateFile;

protected final static String TAG = StringDecryptor.decrypt ("");

protected int intervalHours;

/**
 * Only the first call's SyncTarget is used; later calls return that same instance and ignore their
 * argument.
 */
public static
synchronized
ExportScheduler
getInstance
(
  final SyncTarget el
)
{
  if (instance == null)
  {
    instance = new ExportScheduler (el);
  }
  return instance;
}

protected
String
formatStamp
(
  final Calendar stamp
)
{
  final int year = stamp.get (Calendar.YEAR);
  // Calendar months count from 0, hence the +1 here and the -1 in parseStamp.
  final int month = stamp.get (Calendar.MONTH) + 1;
  final int day = stamp.get (Calendar.DATE);
  final int hour = stamp.get (Calendar.HOUR_OF_DAY);
  final int minute = stamp.get (Calendar.MINUTE);
  final String formatted
      =     year
      +     (month  < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + month
      +     (day    < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + day
      +     (hour   < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + hour
      +     (minute < 10 ? StringDecryptor.decrypt ("") : StringDecryptor.decrypt ("")) + minute;
  return formatted;
}

public
synchronized
void
schedule()
{
  cancel();

  String lastStamp;
  // A period that matches none of the three literals returns here, after cancel(), so no timer is
  // left armed.
  if (Launcher.getMainWindow().current.period.equals (StringDecryptor.decrypt ("")))
    intervalHours = 24;
  else if (Launcher.getMainWindow().current.period.equals (StringDecryptor.decrypt ("")))
    intervalHours = 24 * 7;
  else if (!Launcher.getMainWindow().current.period.equals (StringDecryptor.decrypt ("")))
    return;
  else
    intervalHours = 24 * 28;

  final PersonalFacade database = PersonalFacade.of (context);
  stateFile = new StatusFile (context, (database.getSummary() + File.separator + StringDecryptor.decrypt ("")));
  lastStamp = stateFile.readFirstLine();
  if (lastStamp.length()>0)
  {
    final Calendar stamp = parseStamp (lastStamp);
    // Calendar is lenient by default, so an hour past 23 rolls forward: a stored hour of 20 plus
    // 24 gives 20:00 on the next day, and plus 168 gives 20:00 seven days later.
    stamp.set (Calendar.HOUR_OF_DAY, stamp.get (Calendar.HOUR_OF_DAY)+intervalHours);
    timer = new DelayedTask (this, stamp.getTime());
  }
  else
  {
    final Calendar now = Calendar.getInstance();
    stateFile.writeFirstLine (formatStamp (now));
    now.set (Calendar.HOUR_OF_DAY, now.get (Calendar.HOUR_OF_DAY)+intervalHours);
    timer = new DelayedTask (this, now.getTime());
  }
}

//  parses a "yyyyMMddHHmm" stamp as written by formatStamp().
protected
Calendar
parseStamp
(
  final String text
)
{
  // Fields are read at fixed widths, 4 for the year and 2 for each of the rest, so text shorter
  // than 12 characters throws from substring, and non-digits throw NumberFormatException.
  int cursor = 0;
  int step = 4;
  final int year
      = Integer.parseInt (text.substring (cursor, cursor + step));
  cursor += step;
  step = 2;
  final int month
      = Integer.parseInt (text.substring (cursor, cursor + step));
  cursor += step;
  final int day
      = Integer.parseInt (text.substring (cursor, cursor + step));
  cursor += step;
  final int hour
      = Integer.parseInt (text.substring (cursor, cursor + step));
  cursor += step;
  final int minute
      = Integer.parseInt (text.substring (cursor, cursor + step));
  final Calendar stamp = Calendar.getInstance();
  stamp.set (Calendar.YEAR, year);
  stamp.set (Calendar.MONTH, month - 1);
  stamp.set (Calendar.DATE, day);
  stamp.set (Calendar.HOUR_OF_DAY, hour);
  stamp.set (Calendar.MINUTE, minute);
  stamp.set (Calendar.SECOND, 0);
  stamp.set (Calendar.MILLISECOND, 0);
  return stamp;
}



protected
ExportScheduler (final SyncTarget el)
{
  context = el;
  intervalHours = 0;
  timer = null;
  stateFile = null;
}


public
synchronized
void
cancel()
{
  if (timer != null)
    timer.cancel();
}

@Override
public
synchronized
void
run()
{
  final Calendar now = Calendar.getInstance();
  // stateFile is assigned only in schedule(), which must have reached its file step before run()
  // can save the stamp.
  stateFile.writeFirstLine (formatStamp (now));

  final FileScanner scan = new FileScanner (context);
  scan.setLogEnabled (true);
  scan.setOutputDir (StringDecryptor.decrypt (""));
  scan.execute();
}
}
