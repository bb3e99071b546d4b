/*
 * Measures the trial period and reports whether the application may still run in trial mode. Days
 * are counted from the earlier of the stored first-use time and a tracker file's modification
 * time, with a fixed start date as the lower bound. When a document provider is open, the latest
 * document dates are also checked against trialDays. canRun combines both checks, and
 * describeTrial turns them into a localized message.
 */
package com.evnorex.personal.license;

import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.StringDecryptor;

public final class TrialChecker {
		
	/**
	 * Returned when no usable timestamp exists; large enough to exceed any trial length.
	 */
	private static int noDataDays = 99999;
	/**
	 * Record type whose date competes with the document's last date.
	 */
	private static final int RECORD_TYPE = 5011;
	private static int trialDays = 30;
	private static final GregorianCalendar trialStartDate = new GregorianCalendar(2013, Calendar.NOVEMBER, 30);
	private static Settings settings = null;
	private static final String settingsKey = StringDecryptor.decryptWithCallerKey("");
	private static boolean disabled = false;

	/**
	 * Creates the tracker file when missing, so its modification time marks the first run; the
	 * earlier of that time and settings.firstUseTime is used.
	 */
	public static int daysSinceFirstUse(boolean useTrialStart) {
		long timestamp = 0;
		if (settings == null) settings = MainFrame.appSettings;
		timestamp = settings.firstUseTime;
		File tracker = new File(Launcher.getRootDir() + StringDecryptor.decryptWithCallerKey(""));
		if (!tracker.exists()) try { tracker.createNewFile(); } catch (IOException e) { }
		if (tracker.exists()) {
			if (timestamp == 0 || timestamp > tracker.lastModified()) timestamp = tracker.lastModified();
		}
		// With useTrialStart false, timestamps before the fixed start date are raised to it.
		if (!useTrialStart) {
			Date d = trialStartDate.getTime(); // trial start date
			if (timestamp < d.getTime()) timestamp = d.getTime();
		}
		Date now = new Date();
		// A timestamp later than now returns noDataDays, which ends the trial in canRun, unless it
		// equals the fixed start date.
		if (timestamp == 0 || (timestamp > now.getTime() && timestamp != trialStartDate.getTimeInMillis())) return noDataDays;
		long diff = now.getTime() - timestamp;
		// Integer division truncates, so 47 hours counts as 1 day.
		diff = diff / (24 * 60 * 60 * 1000);
		return (int)diff;
	}
	
	/**
	 * Returns the expired text when first-use days or document dates reach trialDays. Otherwise it
	 * inserts trialDays minus the elapsed days into the remaining-days text, for example 30 - 12 =
	 * 18.
	 */
	public static String describeTrial(DbProvider provider) {
		LocalizedStrings strings = LocalizedStrings.getInstance();
		boolean running = true;
		if (TrialChecker.daysSinceFirstUse(false) >= trialDays) running = false;
		if (!running || disabled) return strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		if (provider != null) {
			DocumentFacade links = DocumentFacade.getInstance(provider);
			if (links.isOpen()) {
				Date date = links.getLastDate();
				Date date1 = links.getDateOf(RECORD_TYPE);
				if (date1 != null && date.getTime() < date1.getTime()) date = date1;
				Date d = trialStartDate.getTime(); // trial start date
				if (date.getTime() < d.getTime())
					date = d;
				Date now = new Date();
				long diff = now.getTime() - date.getTime();
				diff = diff / (24 * 60 * 60 * 1000);
				// A negative difference means the latest document date lies in the future; it
				// counts as expired unless that date was clamped to the start date.
				if ((diff < 0 && !date.equals(d)) || (diff >= trialDays)) { 
					return strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
				}
			}
		}
		String s = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		return strings.replaceText(s, StringDecryptor.decryptWithCallerKey(""), Integer.toString(trialDays - TrialChecker.daysSinceFirstUse(false)));
	}
	
	/**
	 * Uses the later of the document's last date and the record-type date, falling back to now. A
	 * future date other than the start date fails, and trialDays or more whole days since that
	 * date also fails.
	 */
	public static boolean isTrialValid(DbProvider provider) {
		DocumentFacade links = DocumentFacade.getInstance(provider);
		Date date = new Date();
		if (links.isOpen()) {
			date = links.getLastDate();
			Date date1 = links.getDateOf(RECORD_TYPE);
			if (date1 != null && date.getTime() < date1.getTime()) date = date1;
		}
		if (date == null) date = new Date();
		Date d = trialStartDate.getTime();
		if (date.getTime() < d.getTime())
			date = d;
		Date now = new Date();
		long diff = now.getTime() - date.getTime();
		if ((diff < 0) && !date.equals(d)) return false;
		diff = diff / (24 * 60 * 60 * 1000);
		if (diff >= trialDays) return false;
		return true;
	}
	
	/** @return true while the trial period runs (see canRun) */
	public static boolean isTrialActive(DbProvider provider) {
		return canRun(provider);
	}

	/**
	 * A null provider skips the document check, so only the first-use count applies.
	 */
	public static boolean canRun(DbProvider provider) {
		boolean running = true;
		
		if (TrialChecker.daysSinceFirstUse(false) >= trialDays) running = false;
		if (running && !disabled) {
			if (provider == null) return true;
			return isTrialValid(provider);
		}
		return false;
	}

}
