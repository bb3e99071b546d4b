package com.lorvoria.editlive.java2.license;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.lorvoria.editlive.java2.registry.AbstractRegistry;
import com.lorvoria.editlive.java2.registry.UnableToReadRegistryException;
import com.lorvoria.editlive.languages.Languages;

import java.util.Locale;
import java.util.regex.Pattern;

import org.support.hash.digest.CalendarEvent;

/**
 * Code that validates a license against the register key. This class knows the
 * recipe for calculating the registration keys. It uses it's version of the
 * register key to detect if the correct reg key has been given, and is licensed
 * for the domain the class is being run on.
 */
public class ServerRegister {
    // text appended to the strings the registration keys are hashed from
    final static String hashSecret;

    // versions tried, newest first, when detecting the version of a key
    private static final String[] knownVersions = { "6.0", "5.0", "4.0", "3.0", "2.0", "1.0" };

    /** logging */
    private final static Log log = LogFactory.getLog("com.lorvoria.editlive.java2.license.ServerRegister");

    /** company name */
    String company;
    /** domain name */
    String domain;
    /** reg key */
    String key;
    /** parent domain the license domain is checked against */
    String parentDomain;
    /** current license as read from the xml configuration */
    private License license;

    private String errorMessage;

    private AbstractRegistry registry;

    static {
        StringBuffer dummyBuff = new StringBuffer();
        dummyBuff.append('A');
        dummyBuff.append('L');
        dummyBuff.append('A');
        dummyBuff.append('N');
        dummyBuff.append('B');
        dummyBuff.append('O');
        dummyBuff.append('R');
        dummyBuff.append('D');
        dummyBuff.append('E');
        dummyBuff.append('R');
        hashSecret = dummyBuff.toString();
    }

    /**
     * Constructs an object that will determine whether a license is valid or
     * not. This checks all sorts of things that wouldn't normally be done simply
     * based on the key, including checking domains, local licenses and the like.
     * i.e. public int checkLicense()
     * 
     * @param registry
     *            The ServerRegister class needs to use the registry, so a
     *            reference is passed through to it.
     * @param license
     *            The license being used to check against.
     * @param strParentDom
     *            the parent domain the license domain is checked against
     */
    public ServerRegister(AbstractRegistry registry, License license, String strParentDom) {
        this.license = license;
        this.company = license.getOrganization();
        if (company != null)
            this.company = company.toUpperCase(Locale.ENGLISH).trim();

        // The license domain and the parent domain must be non-null. Both are upper-cased and
        // trimmed so that the comparisons and the pre-hash do not depend on case.
        this.domain = license.getDomain().toUpperCase(Locale.ENGLISH).trim();
        // get rid of any characters that are non hexadecimal
        this.key = normalizeKey(license.getKey().toUpperCase(Locale.ENGLISH));
        this.parentDomain = strParentDom.toUpperCase(Locale.ENGLISH).trim();

        log.debug("Company: " + company);
        log.debug("sDomain: " + domain);
        log.debug("sKey: " + key);
        log.debug("sParentDom: " + parentDomain);

        this.registry = registry;
    }

    /**
     * Validate license type based on key.
     *
     * @param licenseType
     *          {CUSTOM, UNLIMITED, SUBUNLIMITED etc}
     *          returns 0 if not a valid license.
     */
    int validateLicense(String licenseType) {
        License detectedLicense = detectLicenseTypeFromKey(licenseType);

        if (detectedLicense == null) {
            errorMessage = Languages.getString(1189, domain);
            log.debug("Key doesn't match.");
            return 0;
        } else {
            log.debug("Using ELJ Licensing");
        }
        //The version for this registration on this machine
        String version = "6.0";

        //return 0 if the license version does not match this registration version
        if (!detectedLicense.getVersion().equals(version)) {
            return rejectVersion(version, detectedLicense);
        }

        // The key is authoritative: its Enterprise Edition setting overwrites whatever the
        // configuration claims, in either direction.
        if (detectedLicense.includesEnterpriseEdition(false) != license.includesEnterpriseEdition(false)) {
            if (detectedLicense.includesEnterpriseEdition(false)) {
                log.warn("License supports the Enterprise Edition but does not include enterpriseEdition=\"true\".");
                // no worries, if this is what the registration key thinks, this is right.
            } else {
                log.error("License claims to include the Enterprise Edition " +
                        "but the key does not include the Enterprise Edition component.");
            }
            // Update the license with the EE setting found by checking the key.
            license.setIncludesEnterpriseEdition(detectedLicense.includesEnterpriseEdition(false));
        }

        // This runs after the version check, so the MathML flag is only reconciled for accepted
        // keys.
        reconcileMathML(detectedLicense);

        log.debug("Valid license detected as: " + detectedLicense);

        return 1;
    }

    private int rejectVersion(String version, License detectedLicense) {
        log.error("Incorrect license version. This is version '" + version + "' but license is for version '"
                + detectedLicense.getVersion() + "'.");
        String[] versions = { detectedLicense.getVersion(), version };
        errorMessage = Languages.getString(1190, versions);
        return 0;
    }

    private void reconcileMathML(License detectedLicense) {
        if (detectedLicense.allowsMathML() != license.allowsMathML()) {
            if (detectedLicense.allowsMathML()) {
                // A PRODUCTIVITY key implies MathML, so no warning is logged when the
                // configuration omits eqEditor in that case.
                if (!detectedLicense.includesEnterpriseEdition(false)) {
                    log.warn("License supports the equation editor but does not include eqEditor=\"true\".");
                    // no worries, if this is what the registration key
                    // thinks, this is right.
                }
            } else {
                log.error("License claims to include the equation editor " +
                        "but the key does not include the equation editor component.");
            }
            license.setAllowsMathML(detectedLicense.allowsMathML());
        }
    }

    /**
     * Construct the string that the key will eventually be generated from.
     * @param type the license type the key is for
     * @param version the version number to work out the key for
     * @param dummy just some text that makes the key harder to work out
     * @param variant will be MATHML or PRODUCTIVITY if the key supports MATHML or the enterprise version respectively
     * @return concatenation of all those giving the unhashed string
     */
    String buildPreHashString(String type, String version, String dummy, String variant) {
        // Keys were issued from exactly this concatenation order. Reordering the parts or changing
        // their case invalidates every existing key. A null company enters the string as the text
        // "null".
        return version + type + company + domain + variant + dummy;
    }

    /**
     * Determine if the key has been generated from the given string.
     *
     * @param prehash
     *          the string the key would have been hashed from
     * @return bool is the key valid for this string.
     */
    private boolean isValidHash(String prehash) {
        boolean isValid = false;

        String expectedHash = computeHash(prehash);

        // A key needs at least 4 characters. The first 4 are the type prefix, and the rest must
        // equal the 12-character hash, so a matching key is 16 hex characters long.
        if (key.length() < 4) {
            return isValid;
        }

        // The real hash part starts after the first 4 characters
        isValid = expectedHash.equalsIgnoreCase(key.substring(4));

        return isValid;
    }

    /**
     * Computes a hash from the prehash which is the hash before the license key has been
     * created. 
     *
     * see buildPreHashString
     *
     * @param sPreHash the string to hash
     * @return first 12 characters of the hash of the prehash
     */
    String computeHash(String sPreHash) {
        CalendarEvent calendarEvent = new CalendarEvent(sPreHash);
        calendarEvent.compute();
        // Only the first 12 hex characters of the digest are compared, both here and in
        // computeComponentId.
        String sGeneratedKey = (calendarEvent.asHex()).substring(0, 12);
        return sGeneratedKey;
    }

    /**
     * Checks the license and sets the appropriate error message.
     *
     * @return the license type if valid, otherwise 0
     */
    public int checkLicense() throws UnableToReadRegistryException {
        int bReturn = 0;
        int type = 0;

        char firstCharacterOfKey;

        if (key != null && key.length() > 0) {
            firstCharacterOfKey = key.charAt(0);
        } else {
            firstCharacterOfKey = 'z'; //Just use a value which won't be matched below. Will just end up doing nothing - as before.
        }

        // The first character of the key selects the license type and how the domain is checked.
        // An empty or unrecognised key falls through and returns 0.
        switch (firstCharacterOfKey) {
        case '0':

            // The second character selects the variant. 09 is timed custom and 0F is custom; any
            // other character returns 0.
            switch (key.charAt(1)) {
            case '9':
                bReturn = checkTimedLicense("CUSTOMTIMED");
                break;

            case 'F':
                bReturn = validateLicense("CUSTOM");
                break;

            default:
                break;
            }
            break;

        case '6':

            if (isCorrectDomain(false, false)) {
                bReturn = validateLicense("UNLIMITED");
            }

            break;

        // Timed keys carry a YYYYmmDD expiry suffix on the domain, so isCorrectDomain is told to
        // strip it before comparing.
        case '9':

            if (isCorrectDomain(true, true)) {
                bReturn = checkTimedLicense("UNLIMITED");
            }

            break;

        case '5':

            if (isCorrectDomain(true, false)) {
                bReturn = validateLicense("SUBDOMUNLIMITED");
            }

            break;

        case '4':

            switch (key.charAt(1)) {
            case 'F':

                if (domain.equalsIgnoreCase("LOCALAPPLICATION")) {
                    // validateLicense returns 1 on success, so the local registry license must
                    // also validate as 1.
                    type = validateLicense("");

                    if (type != 0) {
                        bReturn = checkLocalLicense(type);
                    }
                } else {
                    warnDomainMismatch(domain);
                }

                break;

            case 'B':

                // A timed application license has the date appended, so only the start of the
                // domain is matched here. The error strips the last 8 characters to show the bare
                // domain.
                if (domain.startsWith("LOCALAPPLICATION")) {
                    bReturn = checkTimedLicense("APPUNLIMITED");
                } else {
                    warnDomainMismatch(domain.substring(0, domain.length() - 8));
                }

                break;

            case 'A':

                if (domain.equalsIgnoreCase("LOCALAPPLICATION")) {
                    bReturn = validateLicense("APPUNLIMITED");
                } else {
                    warnDomainMismatch(domain);
                }

                break;
            }

            break;

        case '3':

            if (domain.equalsIgnoreCase("DEVELOPER")) {
                type = validateLicense("");

                if (type != 0) {
                    bReturn = checkLocalLicense(type);
                }
            } else {
                warnDomainMismatch(domain);
            }

            break;

        // Watermark keys skip the domain check entirely and are validated only against the hash.
        case '8':

            bReturn = validateLicense("DEMOWATERMARK");

            break;

        case '2':

            if (isCorrectDomain(false, false)) {
                type = validateLicense("");

                if (type != 0) {
                    bReturn = checkLocalLicense(type);
                }
            }

            break;

        case '1':

            if (isCorrectDomain(true, false)) {
                type = validateLicense("SUBDOM");

                if (type != 0) {
                    bReturn = checkLocalLicense(type);
                }
            }

            break;
        }

        log.debug("ServerRegister returns: " + bReturn);

        return bReturn;
    }

    int checkTimedLicense(String typeString) {
        int type = validateLicense(typeString);

        if (type != 0) // need to check the date at the end of the expression
        {
            // The hash only proves the key matches the domain text. The expiry date inside that
            // text is checked separately here.
            TimedDomainParser timedDomain = new TimedDomainParser(domain);
            if(timedDomain.hasExpired()) {
                // The last 8 characters are the YYYYmmDD date and are dropped so the message names
                // only the domain.
                errorMessage = Languages.getString(1188, domain.substring(0, domain.length() - 8));
                return 0;
            } else {
                return type;
            }
        } else {
            return type;
        }
    }

    /**
     * Validate locally stored licensed. The local license must match the hash
     * computed from the domain and the Component ID stored in the registry of
     * this machine.
     * 
     * @param license
     *            local license string
     * @param sDomain
     *            used as input to the creation of the license
     * @param registry
     *            the registry this box uses
     * @return int 1=valid 0=invalid
     */
    public static int isLegalLocal(String license, String sDomain, AbstractRegistry registry)
            throws UnableToReadRegistryException {

        int returnVal = 0;

        // Get the Component ID from the registry
        String machineID = registry.getProperty("Component ID");
        // An empty machine ID or an empty local license always gives 0.
        if (!machineID.equals("")) {
            if (!license.equals("")) {

                String expectedComponentId = computeComponentId(sDomain, machineID);

                // This returns only 0 or 1, so it can match only a type of 1.
                if (license.equalsIgnoreCase(expectedComponentId)) {
                    returnVal = 1;
                }
            }
        }

        return returnVal;
    }

    static String computeComponentId(String sDomain, String machineID) {
        CalendarEvent calendarEvent = new CalendarEvent(sDomain + machineID + hashSecret);
        calendarEvent.compute();
        String expectedComponentId = (calendarEvent.asHex()).substring(0, 12);
        return expectedComponentId;
    }

    /**
     * Validate that the local license is valid on this machine.
     * @return 0 if no registry string is stored, otherwise it returns the type
     *         if valid, else it returns 0.
     */
    int checkLocalLicense(int type) throws UnableToReadRegistryException {

        int iLocalType = 0;

        // The property name uses the upper-cased domain, so it must be stored in the registry
        // under that form.
        String sLicense = this.registry.getProperty("License_" + this.domain);
        log.debug("Local license: " + sLicense);

        if (!sLicense.equals("")) {
            iLocalType = ServerRegister.isLegalLocal(sLicense, this.domain, this.registry);
        }

        log.debug("Local licensed for: " + iLocalType);

        // The local result must equal the key's type. An absent local license gives 0 and is
        // rejected.
        if (iLocalType == type) {
            return type;
        }

        log.debug("Incorrect local license type.");

        return 0;
    }

    /**
     * Check each of the known prehash versions with each of the licensing types such as CUSTOM, UNLIMITED etc
     * to determine if the key is a valid key for this prehash version and licensing type.
     *
     * @param licenseType - {CUSTOM, UNLIMITED, SUBUNLIMITED etc}
     * @return the license described by the key, or null if no match is found
     */
    public License detectLicenseTypeFromKey(String licenseType) {
        License license = null;
        //check each version of ELJ until a match is found
        for (int i = 0; license == null && i < knownVersions.length; i++) {
            license = findLicense(licenseType, knownVersions[i], hashSecret);
        }
        return license;
    }

    /**
     * Using a specific version discover the key for that versions license, returns null if no license found.
     * @param licenseType - {CUSTOM, UNLIMITED, SUBUNLIMITED etc} *
     * @param versionToTest - {6.0 etc}
     * @param dummy - text that both sides must agree upon.
     * @return the license described by the key, or null
     */
    private License findLicense(String licenseType, String versionToTest, String dummy) {

        // Variant order matters only if two variants hashed alike. A PRODUCTIVITY match also
        // grants MathML.
        final String[] mathVersions = new String[]{"", "MATHML", "PRODUCTIVITY"};

        for (int i = 0; i < mathVersions.length; i++) {
            String preHashString = buildPreHashString(licenseType, versionToTest, dummy, mathVersions[i]);
            if (isValidHash(preHashString)) {
                // The detected license has a null activation URL and domain. Only its version and
                // the flags set below are meaningful.
                License versionedLicense = new License(license.getAccountID(), null, null, false, key, company);
                versionedLicense.setVersion(versionToTest);
                if (mathVersions[i].equals("PRODUCTIVITY")) {
                    versionedLicense.setIncludesEnterpriseEdition(true);
                    versionedLicense.setAllowsMathML(true);
                } else if (mathVersions[i].equals("MATHML")) {
                    versionedLicense.setAllowsMathML(true);
                }
                return versionedLicense;
            }
        }

        return null;
    }

    /**
     * Remove all non hexadecimal characters from the license key.
     *
     * @param key the license key
     * @return String: license key with all non hexadecimal characters removed
     */
    static String normalizeKey(String key) {
        return Pattern.compile("[^0-9A-F]").matcher(key.toUpperCase()).replaceAll("");
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Checks if the domain matches the entry in the config file.
     * @param includesSubDoms
     * @return false if the domains do not match, otherwise true
     */
    public boolean isCorrectDomain(boolean includesSubDoms, boolean isTimedLicense) {
        String domain = this.domain;

        boolean result;

        // The date suffix is stripped only when the domain is longer than 8 characters, so a short
        // timed domain is compared whole.
        if (isTimedLicense && domain.length() > "YYYYmmDD".length()) {
            domain = domain.substring(0, domain.length() - "YYYYmmDD".length());
        }

        if (includesSubDoms) {
            log.debug("Checking domain with subdomains allowed.");
            result = parentDomain.endsWith(domain);
        } else {
            log.debug("Checking domain with subdomains not allowed.");
            result = domain.equals(parentDomain);
        }

        if (!result) {
            warnDomainMismatch(domain);
        }

        return result;
    }

    private void warnDomainMismatch(String domain) {
        String[] values = { domain, parentDomain };
        errorMessage = Languages.getString(1187, values);
        log.warn("License is not valid because domain does not match. Expected: " + domain + " but was: " + parentDomain + ".");
    }
}
