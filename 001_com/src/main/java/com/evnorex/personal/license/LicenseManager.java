/*
 * Decides whether this machine is licensed and at what level, caching the answers in static
 * fields. Two records are read through key loaders: a trial record whose value is an expiry date,
 * and a license record whose value is a key checked by KeyVerifier. Each record counts only when
 * its machine code matches the code computed here from the install path and disk data, or from OS
 * and environment values. After a license file changes, resetCache must run, or isLicensed and
 * getLicenseLevel keep returning the old answer.
 */
package com.evnorex.personal.license;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.support.DateUtils;
import com.evnorex.personal.license.keyloader.KeyLoaderPrimary;
import com.evnorex.personal.license.keyloader.KeyLoaderSecondary;
import com.evnorex.personal.license.keyloader.StoredLicense;
import com.evnorex.personal.view.LocalizedStrings;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class LicenseManager {
		
	private static final String keyPrefix = StringDecryptor.decryptWithCallerKey("");
	
	static final Logger log = LoggerFactory.getLogger(LicenseManager.class);
	
	
	/* parameters
	 * 	
	 */
	public static final  boolean debugMode = false;
	public static final boolean premiumAllowed = true;
	public static final boolean offlineMode = false;
	public static final boolean strictMode = false;
	public static final boolean telemetryEnabled = false;
	/**
	 * Set by isLicensed when an unexpired trial record is found; getLicenseHolder and
	 * getLicenseLevel read it only after calling isLicensed.
	 */
	public static boolean usingTrial = false;
	
	private static final String keyFileName = StringDecryptor.decryptWithCallerKey("");
	
	/**
	 * -1 means not yet computed.
	 */
	private static int licenseLevel = -1;
	
	/**
	 * Cached isLicensed result: -1 unknown, 0 not licensed, 1 licensed.
	 */
	private static int validState = -1;
	
	public static boolean isLicensed() {
		if (validState != -1) 
			return validState == 1;
		
		// A trial record with a parsable date decides on its own, so a past date means unlicensed
		// even if a valid key file exists.
		Date exp = readExpiryDate();
		if (exp != null) {
			Date now = new Date();
			if (exp.before(now))
				validState = 0;
			else {
				validState = 1;
				usingTrial = true;
			}
		} else {
			// If no key is stored either, validState stays -1 and the next call reads the files
			// again.
			String key = readStoredKey();
			if (key != null) {
				// Version 8 selects the hashed key check.
				int keyType = matchKeyType(key, FileDialogs.getPlatformType(), 8);
				if (keyType == 0)
					validState = 0;
				else
					validState = 1;
			}
		}
		return validState == 1;
	}
	
	public static boolean isLegacyMode() {
		return strictMode;
	}

	public static String getMachineId() {
		return hashToCode(buildMachineFingerprint());
	}
	
	/**
	 * Reads the licensee from the same record kind that isLicensed accepted.
	 */
	public static String getLicenseHolder() {
		if (!isLicensed())
			return null;
		if (usingTrial) {
			StoredLicense rec = readTrialRecord();
			if (rec != null)
				return rec.getLicensee();
		} else {
			StoredLicense rec = readLicenseRecord();
			if (rec != null)
				return rec.getLicensee();
		}
		return null;
	}
	
	public static int getLicenseLevel() {
		if (Launcher.isWindows()) {
		}
		
		// Level is 0 when unlicensed, 2 for an active trial, and otherwise the type matched from
		// the stored key (2, 3 or 0).
		if (licenseLevel != -1) {
			return licenseLevel;
		}
		
		if (!isLicensed())
			licenseLevel = 0;
		else if ( usingTrial)
			licenseLevel = 2;
		else {
			int pl = FileDialogs.getPlatformType();
			String key = readStoredKey();
			licenseLevel = matchKeyType(key, pl, 8);
		}
		
		return licenseLevel;
	}
	
	public static void resetCache() {
		licenseLevel = -1;
		validState = -1;
	}
		
	/**
	 * Only type 1 distinguishes the plus variant; any type other than 1, 2 or 3 gets the default
	 * text.
	 */
	public static String getStatusMessage(int licenseType, boolean plus) {
		String msg = null;
		switch (licenseType) {
			case 1:
			{
				if (plus) 
					msg = StringDecryptor.decryptWithCallerKey("");
				else msg = StringDecryptor.decryptWithCallerKey("");
				break;
			}
			case 2:
			{
				msg = StringDecryptor.decryptWithCallerKey("");
				break;
			}
			case 3:
			{
				while (true) {
					msg = StringDecryptor.decryptWithCallerKey("");
					return msg;
				}
			}
			default:
			{
				msg = StringDecryptor.decryptWithCallerKey("");
				break;
			}
		}
		return msg;
	}

	// returns 0 when the key matches none of the key types
	public static int matchKeyType(String key, int platformType, int matchVer) {
		if (key == null) return 0;
		// Type 2 is tried before type 3, so a key valid for both reports 2.
		if (matchKey(key, KeyVerifier.KEY_TYPE_2, platformType, matchVer)) 
			return KeyVerifier.KEY_TYPE_2;
		if (matchKey(key, KeyVerifier.KEY_TYPE_3, platformType, matchVer)) 
			return KeyVerifier.KEY_TYPE_3;
		
		return 0;
	}

	public static boolean matchKey(String key, int keyType, int platformType, int matchVer) {
		boolean sameResult = false;
		if (keyType == KeyVerifier.KEY_TYPE_2) {
			// Type 2 keys are accepted for platform values 0 through 2, whatever platformType was
			// passed.
			for (int p = 0; p <= KeyVerifier.KEY_TYPE_2; p++) {
				sameResult = KeyVerifier.verifyKey(key.toUpperCase(), KeyVerifier.KEY_TYPE_2, p, matchVer);
				if (sameResult) return true;
			}
			return false;
		}
		sameResult = KeyVerifier.verifyKey(key.toUpperCase(), keyType, platformType, matchVer);
		return sameResult;
	}

	public static String describeExpiry() {
		Date expiryDate = readExpiryDate();
		if (expiryDate == null)
			return null;
		
		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Expiry dates beyond about fifty years from now get a separate message without a date;
		// nearer dates are shown relative to now.
		c.add(Calendar.DATE, 365 * 50); // far future
		Date futureDate = c.getTime();
		if (expiryDate.after(futureDate))
			return LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
		else {
			return LocalizedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey("")) + StringDecryptor.decryptWithCallerKey("") + DateUtils.formatRelativeDate(expiryDate, false) + StringDecryptor.decryptWithCallerKey("");
		}
	}

	/**
	 * With a root path, the fingerprint is the root directory minus its first three characters
	 * plus the size value for those three characters; otherwise it is the OS property plus either
	 * five environment values or one system property. The root directory must have at least three
	 * characters, or substring throws.
	 */
	private static String buildMachineFingerprint() {
		String buf = StringDecryptor.decryptWithCallerKey("");
		if (Launcher.hasRootPath()) {
			String rootDir = Launcher.getCachedRoot();
			buf += rootDir.substring(3); 
			String drive = rootDir.substring(0, 3);
			String capacityData = FileDialogs.getFileSize(drive);
			buf += capacityData;
		} else {
			// Replaces the initial value instead of appending to it.
			buf = FileDialogs.getOsProperty() + StringDecryptor.decryptWithCallerKey("");
			if (FileDialogs.isNativeMode()) {
				String[] envKeys = {
						StringDecryptor.decryptWithCallerKey(""),
						StringDecryptor.decryptWithCallerKey(""),
						StringDecryptor.decryptWithCallerKey(""),
						StringDecryptor.decryptWithCallerKey(""),
						StringDecryptor.decryptWithCallerKey("")};
				for (int i = 0; i < envKeys.length; i++) {
					buf += FileDialogs.queryEnvironmentValue(envKeys[i]) + StringDecryptor.decryptWithCallerKey("");
				}				
			} else {
				buf += System.getProperty(StringDecryptor.decryptWithCallerKey(""));
			}
		}
		return buf;
	}
	
	/**
	 * Seeds the generator with String.hashCode, so any change to the fingerprint, even in letter
	 * case, can give a different code; four toHex4 draws are joined by a separator.
	 */
	private static String hashToCode(String src) {
		String code = StringDecryptor.decryptWithCallerKey("");
		int h = src.hashCode();
		LecuyerRandom rand = new LecuyerRandom(h);
		for (int i = 0; i < 4; i++) {
			if (i != 0) code += StringDecryptor.decryptWithCallerKey("");
			String str = KeyVerifier.toHex4(rand);
			code += str;
		}
		return code;
	}

	
	public static File getDefaultLicenseFile(boolean force) {
		return resolveLicenseFile(force, StringDecryptor.decryptWithCallerKey(""));
	}

	public static File getLicenseFile(boolean force) {
		return resolveLicenseFile(force, StringDecryptor.decryptWithCallerKey(""));
	}

	/**
	 * With a root path, the file is always in the root directory. Otherwise the data directory is
	 * used when the file exists there or forceNew is set; in native mode, a missing file is placed
	 * under the resolved app path instead.
	 */
	public static File resolveLicenseFile(boolean forceNew, String name) {
		if (!Launcher.hasRootPath()) {
			File f = new File(Launcher.getDataDir(), name);
			if (f.exists() || forceNew) {
				return f;
			} else {
				if (FileDialogs.isNativeMode()) {
					File d = new File(WindowsShell.getResolvedAppPath());
					// Creates the directory as a side effect, even when only a lookup was
					// requested.
					if (!d.exists()) d.mkdirs();
					return new File(d, name);
				} else {
					return f;
				}
			}
		}
		File f = new File(Launcher.getRootDir(), name);
		return f;
	}

	private static StoredLicense readLicenseRecord() {
		KeyLoaderSecondary ldr = new KeyLoaderSecondary();
		File licenseFile = getDefaultLicenseFile(false);
		StoredLicense rec = ldr.readLicenseFile(licenseFile);
		return rec;
	}

	/**
	 * This is the file that LicenseDownloader.fetchLicense writes.
	 */
	private static StoredLicense readTrialRecord() {
		KeyLoaderPrimary ldr = new KeyLoaderPrimary();
		StoredLicense rec = ldr.readLicenseFile(getLicenseFile(false));
		return rec;
	}

	/**
	 * Returns the key only when the record's machine code equals this machine's code, so a license
	 * file from another machine reads as no key.
	 */
	public static String readStoredKey() {
		StoredLicense rec = readLicenseRecord();
		if (rec == null)
			return null;
		String mid = getMachineId();
		if (!mid.equals(rec.machineId))
			return null;
		return rec.value;
	}

	private static Date readExpiryDate() {
		StoredLicense rec = readTrialRecord();
		if (rec == null)
			return null;
		String mid = getMachineId();
		if (!mid.equals(rec.machineId))
			return null;
		// The record must also be valid for the current port.
		if (!rec.isValidFor(Launcher.getPort()))
			return null;
		
		SimpleDateFormat fmt = new SimpleDateFormat(StringDecryptor.decryptWithCallerKey(""));
		Date expiryDate = null;
		try {
			expiryDate = fmt.parse(rec.value);
		} catch (ParseException e) {
			// An unparsable value is logged and yields null, which isLicensed treats as no trial.
			log.error(StringDecryptor.decryptWithCallerKey(""), e);
		}
		return expiryDate;
	}
	
}
