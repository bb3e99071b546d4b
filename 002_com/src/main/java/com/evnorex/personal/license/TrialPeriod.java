/*
 * Works out how long the trial has run and whether it still counts as a licence. daysRemaining
 * actually returns days elapsed, measured from the earlier of the settings timestamp and a marker
 * file's modification time, raised to a fixed trial start. isLicensed requires that count to be
 * below trialDays and, given a brain, isTrialValid to agree using the brain's stored last-use and
 * install dates. getTrialMessage uses the same checks to choose between the remaining-days text
 * and the expired text.
 */
package com.evnorex.personal.license;

import com.evnorex.common.text.SyncTarget;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.GregorianCalendar;

public final class TrialPeriod {

	private static boolean expired = false;

	private static final GregorianCalendar trialStart;
	private static final int customDateKey = 5011;
	private static Settings installInfo = null;
	/**
	 * Returned when no timestamp exists or it lies in the future; being at least trialDays, it
	 * makes callers treat the trial as over.
	 */
	private static int daysLeftFallback = 99999;
	private static final String tag = unnamed.z.l("");
	private static int trialDays = 30;
	static {
		trialStart = new GregorianCalendar(2013, 10, 30);
	}
	public static int daysRemaining(boolean fileOnly) {
		long d1 = 0L;
		// MainFrame.current is taken lazily as the settings source, so it must exist before the
		// first call.
		if (installInfo == null) {
			installInfo = MainFrame.current;
		}
		d1 = installInfo.lastModified;
		File overrideDateFile = null;
		overrideDateFile = new File(
				(new StringBuilder()).append(Launcher.getAppDataDir())
						.append(unnamed.z.l("")).toString());
		// On first run the marker file is created so its modification time records first use; a
		// creation failure is ignored.
		if (!overrideDateFile.exists())
			try {
				overrideDateFile.createNewFile();
			} catch (IOException e) {
			}
		// The earlier of the two timestamps wins, and a zero settings timestamp is replaced by the
		// file's.
		if (overrideDateFile.exists() && (d1 == 0L || d1 > overrideDateFile.lastModified()))
			d1 = overrideDateFile.lastModified();
		if (!fileOnly) {
			Date trialstart = trialStart.getTime();
			long trialTime = trialstart.getTime();
			if (d1 < trialTime)
				d1 = trialTime;
		}
		long d2 = (new Date()).getTime();
		// Integer division floors: a start 3 days and 5 hours ago gives 3.
		if (d1 == 0L || d1 > d2 && d1 != trialStart.getTimeInMillis()) {
			return daysLeftFallback;
		} else {
			long diff = d2 - d1;
			diff /= 86400000L;
			return (int) diff;
		}
	}

	public static String getTrialMessage(SyncTarget brain) {
		EncodedStrings es = EncodedStrings.getInstance();
		int trialLeft = daysRemaining(false);
		// True while fewer than trialDays (30) days have elapsed.
		boolean isBetaToolsEnabled = trialLeft < trialDays;
		if (isBetaToolsEnabled && !expired) {
			if (brain != null) {
				PersonalFacade pfb = PersonalFacade.forBrain(brain);
				if (pfb.isReady()) {
					Date latestUse = pfb.getLastUseDate();
					// The later of the last-use date and the stored custom date is used, so the
					// clock counts from the more recent one.
					Date installDate = pfb.getCustomDate(customDateKey);
					if (installDate != null
							&& latestUse.getTime() < installDate.getTime()) {
						latestUse = installDate;
					}
					Date trialstart = trialStart.getTime();
					if (latestUse.getTime() < trialstart.getTime())
						latestUse = trialstart;
					Date d2 = new Date();
					long diff = d2.getTime() - latestUse.getTime();
					diff /= 86400000L;
					// Expired text is chosen when elapsed days are negative (unless clamped to the
					// trial start) or reach trialDays.
					if (diff < 0L && !latestUse.equals(trialstart)
							|| diff >= trialDays) {
						return es.getStringWithoutMnemonic(unnamed.z.l(""));
					}
				}
			}
			String message = es.getStringWithoutMnemonic(unnamed.z.l(""));
			// The remaining days are trialDays minus elapsed days, so 12 elapsed shows 18.
			return es.replace(message, unnamed.z.l(""),
					Integer.toString(trialDays - daysRemaining(false)));
		} else {
			return es.getStringWithoutMnemonic(unnamed.z.l(""));
		}
	}

	public static String getStatusText(SyncTarget brain) {
		return getTrialMessage(brain);
	}

	/**
	 * Counts days since the later of last use and the install date, raised to the trial start. If
	 * the facade is not ready, now is used, so the difference is 0 and the trial is valid. A
	 * future date is invalid unless it equals the trial start.
	 */
	public static boolean isTrialValid(SyncTarget brain) {
		boolean isBetaToolsEnabled = true;
		PersonalFacade pfb = PersonalFacade.forBrain(brain);
		Date latestUse = new Date();
		if (!pfb.isReady()) {
			latestUse = new Date();
		} else {
			latestUse = pfb.getLastUseDate();
			Date installDate = pfb.getCustomDate(customDateKey);
			if (installDate != null
					&& latestUse.getTime() < installDate.getTime()) {
				latestUse = installDate;
			}
			if (latestUse == null)
				latestUse = new Date();
		}
		Date trialstart = trialStart.getTime();
		if (latestUse.getTime() < trialstart.getTime())
			latestUse = trialstart;
		Date d2 = new Date();
		long diff = d2.getTime() - latestUse.getTime();
		if (diff < 0L && !latestUse.equals(trialstart)) {
			isBetaToolsEnabled = false;
		} else {
			diff /= 86400000L;
			isBetaToolsEnabled = diff < (long) trialDays;
		}
		return isBetaToolsEnabled;
	}

	/**
	 * Both conditions must hold: the elapsed-days check and, when a brain is given, isTrialValid.
	 */
	public static boolean isLicensed(SyncTarget brain) {
		int trialLeft = daysRemaining(false);
		boolean isBetaToolsEnabled = trialLeft < trialDays;
		if (isBetaToolsEnabled && !expired) {
			if (brain != null) {
				return isTrialValid(brain);
			} else {
				return true;
			}
		}
		return false;
	}

}
