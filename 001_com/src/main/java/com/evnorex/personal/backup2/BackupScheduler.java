/*
 * Holds one scheduler per process that triggers a logging CrawlJob at daily, weekly or four-weekly
 * intervals. schedule cancels any existing timer and maps the app's backupFrequency setting to
 * hours. For an unrecognised setting it returns with no new timer; otherwise it reads a timestamp
 * from a marker file in the data directory, writing the current time there when it is empty. It
 * then creates an ExpiryTimerTask for that time plus the interval, passing itself as the Job.
 * execute stamps the marker with the current time and starts the crawl, and relies on schedule
 * having set the marker first. Timestamps are year, month, day, hour and minute written as
 * fixed-width fields.
 */
package com.evnorex.personal.backup2;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;

import java.io.File;
import java.util.Calendar;

import unnamed.StringDecryptor;

public final class BackupScheduler implements Job
{
protected static final String LABEL = StringDecryptor.decryptXorString("");

protected static BackupScheduler instance = null;

/**
 * Created on first call; any context passed to later calls is ignored.
 */
public synchronized static BackupScheduler getInstance(DbProvider ctx)
{
	if (instance == null) instance = new BackupScheduler(ctx);
	return instance;
}

protected DbProvider context;

protected int intervalHours;

protected ExpiryTimerTask timer;

protected FirstLineStore marker;

protected BackupScheduler(DbProvider ctx)
{
	super();

	context = ctx;

	intervalHours = 0;
	timer = null;
	marker = null;
}

@Override
public synchronized void execute()
{
	Calendar calendar = Calendar.getInstance();
	marker.write(formatTime(calendar));

	CrawlJob job = new CrawlJob(context);
	job.setLogging(true);
	job.setOutputFile(StringDecryptor.decryptXorString(""));
	job.start();
}

/**
 * Cancelling first means a reschedule replaces the previous timer instead of adding one.
 */
public synchronized void schedule()
{
	cancelSchedule();

	if (Launcher.getMainFrame().appSettings.backupFrequency.
		equals(StringDecryptor.decryptXorString("")))
	{
		intervalHours = 24;
	}
	else
	if (Launcher.getMainFrame().appSettings.backupFrequency.
		equals(StringDecryptor.decryptXorString("")))
	{
		intervalHours = 24 * 7;
	}
	else
	if (Launcher.getMainFrame().appSettings.backupFrequency.
		equals(StringDecryptor.decryptXorString("")))
	{
		intervalHours = 24 * 7 * 4;
	}
	else return;

	// Read existing value of scheduled
	// file
	DocumentFacade doc = DocumentFacade.getInstance(context);
	marker = new FirstLineStore(
		context,
		doc.getCurrentValue() + File.separator +
		StringDecryptor.decryptXorString("")
		);

	String timeStamp = marker.readFirstLine();
	if (timeStamp.length() <= 0)
	{
		// assume now
		Calendar cal = Calendar.getInstance();
		marker.write(formatTime(cal));

		// Calendar is lenient by default, so hours past 23 roll into later days: 10:00 plus 168
		// hours lands at 10:00 seven days later.
		cal.set(Calendar.HOUR_OF_DAY,
			    cal.get(Calendar.HOUR_OF_DAY) + 
		        intervalHours);
		timer = new ExpiryTimerTask(this,
			cal.getTime());
	}
	else
	{
		Calendar cal = parseTime(timeStamp);
		cal.set(Calendar.HOUR_OF_DAY,
			    cal.get(Calendar.HOUR_OF_DAY) + 
		        intervalHours);

		timer = new ExpiryTimerTask(this,
			cal.getTime());
	}
}

protected Calendar parseTime(String stamp)
{
	// Reads fixed fields: a four-character year, then two characters each for month, day, hour and
	// minute. A stamp shorter than 12 characters throws StringIndexOutOfBoundsException, and
	// non-digits throw NumberFormatException.
	int year = Integer.parseInt(stamp.substring(0,4));
	int month = Integer.parseInt(stamp.substring(4,6));
	int day = Integer.parseInt(stamp.substring(6,8));
	int hour = Integer.parseInt(stamp.substring(8,10));
	int min = Integer.parseInt(stamp.substring(10,12));

	Calendar calendar = Calendar.getInstance();
	calendar.set(Calendar.YEAR,year);
	calendar.set(Calendar.MONTH,month - 1);
	calendar.set(Calendar.DAY_OF_MONTH,day);
	calendar.set(Calendar.HOUR_OF_DAY,hour);
	calendar.set(Calendar.MINUTE,min);
	calendar.set(Calendar.SECOND,0);
	calendar.set(Calendar.MILLISECOND,0);

	return calendar;
}

protected String formatTime(Calendar cal)
{
	int year = cal.get(Calendar.YEAR);
	// Calendar months start at 0, hence the increment below.
	int month = cal.get(Calendar.MONTH);
	int day = cal.get(Calendar.DATE);
	int hour = cal.get(Calendar.HOUR_OF_DAY);
	int min = cal.get(Calendar.MINUTE);

	month++;// start from 1

	// parseTime reads fixed-width fields, so each part must keep its two-character width, with a
	// prefix added when it is below 10, for the marker to parse back.
	return Integer.toString(year) +
		   (month < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + month +
	       (day < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + day +
		   (hour < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + hour +
		   (min < 10 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + min;
}

public synchronized void cancelSchedule()
{
	if (timer != null) timer.cancel();
}

}
