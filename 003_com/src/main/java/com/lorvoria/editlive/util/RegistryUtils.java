/*
 * Tracks a 30-day trial per trial type and page domain by storing a day number in a registry under
 * the key "type-domain" and comparing it with today's number from DateUtils.calcDay.
 * getTrialDaysUsed does the core work: it records today on first use when asked to start the
 * trial, and returns the stored day minus today, which is zero or negative as days pass. The
 * availability and days-remaining methods take the absolute value of that difference.
 * getRegistryFile separately picks where a registry file lives: a preconfigured location first,
 * then a writable file under the user's home, then a choice between two fallback candidates.
 */
package com.lorvoria.editlive.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.java2.registry.UnableToCreateRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToReadRegistryException;
import com.lorvoria.editlive.java2.registry.UnableToWriteRegistryException;

import java.io.File;
import java.util.Calendar;

public class RegistryUtils {

    private final static Log log = LogFactory.getLog(RegistryUtils.class);
    
    /**
     * When set, this static registry replaces the one from EditorCommandHandler in every method
     * here; while it is null, each call fetches EditorCommandHandler's registry.
     */
    protected static AbstractRegistry registry;

    protected static AbstractRegistry getRegistry()
            throws UnableToCreateRegistryException, UnableToReadRegistryException  {

        if (registry == null) {
            return EditorCommandHandler.getRegistry();
        } else {
            return registry;
        }
    }

    public static boolean isEditor30DayTrialAvailable(String sPageDomain)
            throws UnableToCreateRegistryException, UnableToReadRegistryException, UnableToWriteRegistryException {

        // Passing true starts the trial as a side effect if no entry exists yet for the domain.
        return is30DayTrialAvailable(getTrialType(), sPageDomain, true);
    }


    public static int getEditorTrialDaysRemaining(String sPageDomain)
            throws UnableToCreateRegistryException, UnableToReadRegistryException, UnableToWriteRegistryException {

        String trialType = getTrialType();
        int daysUsed = getTrialDaysUsed(trialType, sPageDomain, true);
        // The stored day is normally in the past, so the raw difference is negative; for example,
        // a trial started on day 100 and checked on day 112 gives -12, abs 12, so 18 days remain.
        // The cap at 30 keeps the result from going below zero.
        daysUsed = Math.abs(daysUsed);
        if (daysUsed > 30) {
            daysUsed = 30;
        }
        return 30 - daysUsed;
    }

    private static String getTrialType() {
        return "Data6.0";
    }

    public static boolean is30DayTrialAvailable(String trialType, String sPageDomain, boolean startTrial)
            throws UnableToCreateRegistryException, UnableToReadRegistryException, UnableToWriteRegistryException {

        int daysUsed = getTrialDaysUsed(trialType, sPageDomain, startTrial);

        // The limit of 31 means the trial still counts as available exactly 30 days after it
        // began. When the entry is missing and startTrial is false, daysUsed is Integer.MAX_VALUE,
        // which fails this test.
        if (Math.abs(daysUsed) < 30 + 1) {
            return true;
        }

        return false;
    }

    /**
     * The registry key is the trial type and the page domain joined by a dash.
     */
    public static int getTrialDaysUsed(String trialType, String sPageDomain, boolean startTrial)
            throws UnableToCreateRegistryException, UnableToReadRegistryException, UnableToWriteRegistryException {

        Calendar cNow = Calendar.getInstance();
        // Reassigning trialType turns it into the full registry key for the rest of the method,
        // including the log message.
        trialType = trialType + "-" + sPageDomain;
        int iNow = DateUtils.calcDay(cNow);

        AbstractRegistry registry = getRegistry();

        if (!registry.contains(trialType)) {
            if (!startTrial) {
                // Integer.MAX_VALUE marks a trial that was never started, and nothing is written
                // to the registry.
                return Integer.MAX_VALUE;

            } else {
                registry.addProperty(trialType, Integer.toString(iNow));
                // for new users, control falls out past end of if block onto
                // next statement
            }
        }

        try {
            // For a trial started just above, this reads back the value just written, so the
            // result is 0.
            int iInstalled = new Integer(registry.getProperty(trialType)).intValue();
            return iInstalled - iNow;

        } catch (NumberFormatException e) {
            log.debug("Found invalid value for '" + trialType + "' in the registry.", e);
            // An unparsable stored value is overwritten with today's number, which restarts the
            // trial from zero.
            registry.addProperty(trialType, String.valueOf(iNow));
            return 0;
        }
    }

	public static File getRegistryFile(String filename) {
		File configFile;
		File preconfigured = FileUtils.getPreconfiguredLocation();
		if (preconfigured != null) {
			configFile = new File(preconfigured, filename);
		} else {
			// The registry-directory candidate is built from the home directory before the Vista
			// adjustment, so only the home candidate moves under AppData/LocalLow.
			File userHomeDir = new File(System.getProperty("user.home"));
			File registryDir = getRegistryDir(userHomeDir);
			File registryDirFile = new File(registryDir, filename);

			if (VersionUtils.IS_VISTA_OR_HIGHER) {
				userHomeDir = new File(userHomeDir, "AppData/LocalLow");
			}
			File homeFile = new File(userHomeDir, filename);
			if (FileUtils.canActuallyWrite(homeFile)) {
				configFile = homeFile;
			} else {
				// chooseRegistryFile returns null when neither candidate is usable, and
				// getRegistryFile then returns null too.
				configFile = chooseRegistryFile(registryDirFile, homeFile);
			}
		}
		return configFile;
	}

	static File getRegistryDir(File userHomeDir) {
		File registryDir;
		if (VersionUtils.IS_WINDOWS) {
			// On Windows the directory one level above the user's home is tried as the primary
			// candidate.
			registryDir = userHomeDir.getParentFile();
		} else {
			registryDir = userHomeDir;
		}
		return registryDir;
	}

	static File chooseRegistryFile(File primaryFile, File secondaryFile) {
		File configFile = null;

		if (isUsableRegistryFile(primaryFile)) {
			configFile = primaryFile;
		} else  {
			log.debug("Failed to create local file in registry directory.  Attempting to use home directory.");
			if (isUsableRegistryFile(secondaryFile)) {
				configFile = secondaryFile;
			}
		}
		return configFile;
	}

	private static boolean isUsableRegistryFile(File checkFile) {
		if (FileUtils.canActuallyWrite(checkFile)) {
			return true;
		} else if (!checkFile.exists()) {
			// A file that does not exist yet counts as usable when its parent directory is
			// writable; an existing file that cannot be written does not.
			return FileUtils.canWriteToDirectory(checkFile.getParentFile());
		} else {
			return false;
		}
	}
}
