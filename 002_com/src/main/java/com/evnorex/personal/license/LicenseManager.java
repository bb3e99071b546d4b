package com.evnorex.personal.license;

import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.license.crypto.ConfigLoader;
import com.evnorex.personal.license.crypto.LicenseEntry;
import com.evnorex.personal.license.crypto.LicenseReader;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.view.EncodedStrings;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LicenseManager {

    public static boolean licensed;
    public static final boolean verboseLogging = false;
    public static final boolean offlineMode = false;
    private  static int cachedLevel = -1;
    public static final boolean checksEnabled = true;
    static final Logger log = LoggerFactory.getLogger(LicenseManager.class);
    private static final String defaultText = unnamed.z.l("");
    private static final String presetText = unnamed.z.l("");
    public static final boolean strictChecks = false;
    private static int cachedState = -1;
    public static final boolean testMode = false;

    /**
     * Checks the candidate key against the given key type. For type 2 the
     * rounds 0 to 2 are tried in place of the platform value; other types
     * are checked directly. Returns true on the first match.
     */
    public static boolean matchCode(String candidate, int type, int platform, int state) {
        if (type == 2) {
            for (int round = 0; round <= 2; round++) {
                if (LicenseKeyCodec.verifyKey(candidate.toUpperCase(), 2, round, state)) {
                    return true;
                }
            }
            return false;
        }
        return LicenseKeyCodec.verifyKey(candidate.toUpperCase(), type, platform, state);
    }

    /**
     * Returns the message text for the given code.
     */
    public static String getMessage(int code, boolean verbose) {
        String result = null;
        switch (code) {
        case 1:
            if (verbose) {
                result = unnamed.z.l("");
            } else {
                result = unnamed.z.l("");
            }
            break;
        case 2:
            result = unnamed.z.l("");
            break;
        case 3:
            for (int round = 0; round <= 3; round++) {
                if (round == 0) {
                    result = unnamed.z.l("");
                    break;
                }
            }
            break;
        default:
            result = unnamed.z.l("");
        }
        return result;
    }

    /**
     * Build the machine identity string. Uses the cached home path and the
     * size of its drive when a cached home is available, otherwise the user
     * home followed by system values (on the alternate platform) or a system
     * property.
     */
    private static String buildMachineId() {
        if (!Launcher.hasCachedHome()) {
            String identity = FileDialogs.getUserHome() + unnamed.z.l("");
            if (FileDialogs.isAlternatePlatform()) {
                String[] probes = new String[5];
                probes[0] = unnamed.z.l("");
                probes[1] = unnamed.z.l("");
                probes[2] = unnamed.z.l("");
                probes[3] = unnamed.z.l("");
                probes[4] = unnamed.z.l("");
                for (int idx = 0; idx < probes.length; idx++) {
                    identity = identity + FileDialogs.querySystemValue(probes[idx]) + unnamed.z.l("");
                }
                return identity;
            }
            identity += System.getProperty(unnamed.z.l(""));
            return identity;
        }
        String identity = unnamed.z.l("");
        String homePath = Launcher.getCachedHome();
        identity += homePath.substring(3);
        String drive = homePath.substring(0, 3);
        identity += FileDialogs.getSizeOf(drive);
        return identity;
    }

    /** Invalidates the activation caches so next access re-evaluates. */
    public static void resetCache() {
        cachedState = -1;
        cachedLevel = -1;
    }

    /**
     * Check whether this installation holds a valid activation. Accepts a
     * dated license until it expires, or checks the registered code when no
     * dated license is present.
     */
    public static boolean isActivated() {
        if (cachedState != -1) {
            return cachedState == 1;
        }
        Date expiry = getExpiryDate();
        if (expiry != null) {
            if (expiry.before(new Date())) {
                cachedState = 0;
            } else {
                cachedState = 1;
                licensed = true;
            }
        } else {
            String code = getRegisteredCode();
            if (code != null) {
                int level = detectLevel(code, FileDialogs.getPlatform(), 8);
                if (level == 0) {
                    cachedState = 0;
                } else {
                    cachedState = 1;
                }
            }
        }
        return cachedState == 1;
    }

    public static boolean isLicensed() {
        return isActivated();
    }

    public static boolean isLegacyMode() {
        return strictChecks;
    }

    /** Returns the file read by the license reader. */
    public static File getLicenseFile(boolean preferInstallDir) {
        return resolveFile(preferInstallDir, unnamed.z.l(""));
    }

    /** Returns the label of the loaded license entry when activated. */
    public static String getLicenseKey() {
        if (!isActivated()) return null;
        if (licensed) {
            LicenseEntry cfg = loadOfflineLicense();
            if (cfg != null) return cfg.getLabel();
        } else {
            LicenseEntry cfg = loadStoredLicense();
            if (cfg != null) return cfg.getLabel();
        }
        return null;
    }

    /** Always returns false. */
    public static boolean isDisabled() {
        return false;
    }

    /** Returns a status string describing the expiry date if applicable. */
    public static String getExpiryMessage() {
        Date expiry = getExpiryDate();
        if (expiry == null) return null;
        Calendar limit = Calendar.getInstance();
        limit.setTime(new Date());
        limit.add(Calendar.DATE, 18250);
        if (expiry.after(limit.getTime())) {
            return EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.l(""));
        }
        return EncodedStrings.getInstance().getStringWithoutMnemonic(unnamed.z.l(""))
                + unnamed.z.l("") + DateFormats.formatDate(expiry, false)
                + unnamed.z.l("");
    }

    /** Returns the stored license code when it belongs to this device. */
    public static String getRegisteredCode() {
        LicenseEntry cfg = loadStoredLicense();
        if (cfg == null) return null;
        if (!getDeviceHash().equals(cfg.checksum)) return null;
        return cfg.owner;
    }

    /** Unique device fingerprint for this installation. */
    public static String getDeviceHash() {
        return deriveKey(buildMachineId());
    }

    public static String getMachineId() {
        return getDeviceHash();
    }

    public static String getStatusMessage(int licenseType, boolean plus) {
        return getMessage(licenseType, plus);
    }

    public static boolean isRegistered() {
        return isActivated();
    }

    /** Returns the name of the given license level. */
    public static String getLicenseName(int level, boolean verbose) {
        return getMessage(level, verbose);
    }

    /** Returns the registered key code, or null when none is registered. */
    public static String getSerial() {
        return getRegisteredCode();
    }

    /** Returns the name the license is issued to, or null. */
    public static String getLicensee() {
        return getLicenseKey();
    }

    public static int getLevel() {
        return getLicenseLevel();
    }

    public static int getLicenseType() {
        return getLicenseLevel();
    }

    /** Returns the numeric license level (0 = none, otherwise 2 or 3). */
    public static int getLicenseLevel() {
        if (Launcher.isOSX()) {
        }
        if (cachedLevel != -1) return cachedLevel;
        if (!isActivated()) {
            cachedLevel = 0;
        } else if (licensed) {
            cachedLevel = 2;
        } else {
            int platform = FileDialogs.getPlatform();
            String code = getRegisteredCode();
            cachedLevel = detectLevel(code, platform, 8);
        }
        return cachedLevel;
    }

    /**
     * Resolve the license level for the given code. Returns 2 or 3 for the
     * first matching key type, 0 when nothing matches.
     */
    public static int detectLevel(String code, int platform, int state) {
        if (code == null) return 0;
        if (matchCode(code, 2, platform, state)) return 2;
        if (matchCode(code, 3, platform, state)) return 3;
        return 0;
    }

    /** Returns the file read by the config loader. */
    public static File getDefaultLicenseFile(boolean preferInstallDir) {
        return resolveFile(preferInstallDir, unnamed.z.l(""));
    }

    /** Derive a key string of four groups from a seed via RandomSource. */
    private static String deriveKey(String seed) {
        int sseed = seed.hashCode();
        RandomSource r = new RandomSource(sseed);
        String key = unnamed.z.l("");
        for (int i = 0; i < 4; i++) {
            if (i != 0) {
                key = key + unnamed.z.l("");
            }
            key = key + LicenseKeyCodec.toHex4(r);
        }
        return key;
    }

    /**
     * Resolve a file under the install directory. On the alternate platform a
     * missing file is placed under the install root instead, unless
     * preferInstallDir is set. With a cached home the app data directory is used.
     */
    public static File resolveFile(boolean preferInstallDir, String name) {
        File file;
        if (!Launcher.hasCachedHome()) {
            file = new File(Launcher.getInstallDir(), name);
            boolean exists = file.exists();
            if (!exists && !preferInstallDir) {
                if (FileDialogs.isAlternatePlatform()) {
                    String directory = SystemIntegration.getInstallRootWithSeparator();
                    file = new File(directory);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(file, name);
                }
            }
        }  else {
            file = new File(Launcher.getAppDataDir(), name);
        }
        return file;
    }

    /** Read the stored license entry. */
    private static LicenseEntry loadStoredLicense() {
        LicenseReader reader = new LicenseReader();
        return reader.readLicense(getLicenseFile(false));
    }

    /** Read the offline license entry from the config file. */
    private static LicenseEntry loadOfflineLicense() {
        ConfigLoader loader = new ConfigLoader();
        return loader.loadConfig(getDefaultLicenseFile(false));
    }

    /**
     * Returns the expiry date of the offline license when it belongs to this
     * device and accepts the launcher's port, otherwise null.
     */
    private static Date getExpiryDate() {
        LicenseEntry reader = loadOfflineLicense();
        if (reader == null) return null;
        if (!getDeviceHash().equals(reader.checksum)) return null;
        int port = Launcher.getPort();
        if (!reader.isInRange(port)) return null;
        SimpleDateFormat sdf = new SimpleDateFormat(unnamed.z.l(""));
        Date d = null;
        try {
            d = sdf.parse(reader.owner);
        } catch (ParseException pe) {
            log.error(unnamed.z.l(""), pe);
        }
        return d;
    }

}
