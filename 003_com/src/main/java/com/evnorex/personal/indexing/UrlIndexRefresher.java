package com.evnorex.personal.indexing;

import com.evnorex.database.schema.BrainSession;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

import java.io.File;
import java.util.Calendar;

public class UrlIndexRefresher implements Refresher {

    protected static final String indexFileName = "UrlIndexRefresher.dat";

    protected static UrlIndexRefresher instance = null;

    protected int refreshIntervalHours;

    protected BrainSession session;

    protected UrlRefreshTask refreshTask;

    protected IndexStateFile timestampFile;

    protected UrlIndexRefresher(BrainSession session) {
        this.session = session;
        refreshIntervalHours = 0;
        refreshTask = null;
        timestampFile = null;
    }

    /**
     * The session is used only on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static synchronized UrlIndexRefresher getInstance(BrainSession session) {
        if (instance == null)
            instance = new UrlIndexRefresher(session);
        return instance;
    }

    public synchronized void scheduleRefresh() {
        // Any pending task is cancelled first, so an unrecognised frequency setting leaves nothing
        // scheduled.
        cancelRefresh();
        // determine the refresh interval:
        if (App.getMainWindow().userSettings.refreshWebPages.equals("Daily"))
            refreshIntervalHours = 24;
        else if (App.getMainWindow().userSettings.refreshWebPages.equals("Weekly"))
            refreshIntervalHours = 24 * 7;
        else if (App.getMainWindow().userSettings.refreshWebPages.equals("Monthly"))
            refreshIntervalHours = 24 * 28;
        else
            return;

        // create the state-persistence object:
        PhoenixAPI phoenix = PhoenixAPI.getInstance(session);
        // The state file sits in the brain folder, so each brain keeps its own last-indexed time.
        timestampFile = new IndexStateFile(session, phoenix.getBrainFolderPath() + File.separator + indexFileName);

        // read out the last-indexed timestamp from the persistent store:
        String timestamp = timestampFile.read();
        // An empty read means no run has been recorded, so the first refresh is one full interval
        // from now.
        if (timestamp.length() > 0) {
            // timestamp exists => parse it and apply recurrence interval:
            Calendar calendar = parseTimestamp(timestamp);
            // Relies on Calendar leniency to carry extra hours into later days, e.g. hour 20 plus
            // 24 becomes 20:00 the next day.
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + refreshIntervalHours);
            // schedule the indexing task:
            refreshTask = new UrlRefreshTask(this, calendar.getTime());
        } else {
            // no timestamp => record the current time and schedule from it:
            Calendar calendar = Calendar.getInstance();
            timestampFile.write(formatTimestamp(calendar));
            calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) + refreshIntervalHours);
            // schedule the indexing task:
            refreshTask = new UrlRefreshTask(this, calendar.getTime());
        }
    }

    // runs the UrlIndexBuilder from whatever thread invokes this method:
    public synchronized void refreshNow() {
        // scheduleRefresh must have reached the point where timestampFile is assigned before this
        // is called.
        Calendar calendar = Calendar.getInstance();
        // The time is recorded before the build runs, so a build that throws still counts as a
        // refresh.
        timestampFile.write(formatTimestamp(calendar));
        UrlIndexBuilder indexBuilder = new UrlIndexBuilder(session);
        indexBuilder.setForceRebuild(true);
        indexBuilder.setLogFile("UrlIndexBuilder.log");
        indexBuilder.run();
    }

    /** Run by the scheduled task when it comes due. */
    public void buildIndex() {
        refreshNow();
    }

    public synchronized void cancelRefresh() {
        if (refreshTask != null)
            refreshTask.cancel();
    }

    // timestamp in YYYYMMDDhhmm format
    // where hhmm is in 24-hour time
    protected String formatTimestamp(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added here and subtracted again when parsing.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        StringBuffer strBufr = new StringBuffer(String.valueOf(year));
        // Zero padding keeps the string at a fixed 12 characters, e.g. hour 9 and minute 7 give
        // "0907", so the parser's fixed offsets line up.
        strBufr.append(month < 10 ? "0" :"").append(month);
        strBufr.append(day < 10 ? "0" :"").append(day);
        strBufr.append(hour < 10 ? "0" :"").append(hour);
        strBufr.append(min < 10 ? "0" :"").append(min);
        return strBufr.toString();
    }

    // parse persisted timestamp into a Calendar
    // YYYYMMDDhhmm format
    // where hhmm is in 24-hour time
    protected Calendar parseTimestamp(String timeStamp) {
        // separate values and create calendar instance:
        int year = Integer.parseInt(timeStamp.substring(0, 4));
        // Input shorter than 12 characters or holding non-digits throws here.
        int month =  Integer.parseInt(timeStamp.substring(4, 6));
        int day = Integer.parseInt(timeStamp.substring(6, 8));
        int hour = Integer.parseInt(timeStamp.substring(8, 10));
        int min = Integer.parseInt(timeStamp.substring(10, 12));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        // Seconds and milliseconds are not stored, so they are cleared to stop the current time
        // leaking in.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
