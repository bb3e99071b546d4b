/*
 * Decides whether a feature tier may be used and, when it may not, asks the user what to do.
 * isLicensed needs level 3 or higher. isBasicLicensed accepts level 2 or higher, or else a trial
 * that can still run. LicenseState.isDisabled makes every check return true. Each ensure method
 * runs its check, shows a notice with the matching code and throws ErrorCodeException carrying
 * that same code. showLicenseNotice builds a localized message and opens ActionDialog on a Yes
 * answer.
 */
package com.evnorex.personal.license;

import javax.swing.JOptionPane;

import com.evnorex.common.events.LicenseState;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.dialogs.ActionDialog;
import com.evnorex.personal.view.LocalizedStrings;

import unnamed.StringDecryptor;

/**
 * Single front for "is this feature allowed?" and "show the right error".
 *
 * Pro features: ensureLicensed()
 * Basic features (a running trial is enough): ensureBasicLicensed()
 * Pure visibility: isLicensed() / isBasicLicensed()
 */
public final class LicenseGate
{
    /**
     * Maps a tier number to its check: 3 needs pro, 2 needs basic or trial, 1 needs a valid
     * license, and 0 is always allowed; any other value, such as 5 or -1, is refused.
     */
    public static boolean checkFeature(int feature)
    {
        switch (feature) {
            case 3:
                return isLicensed();
            case 2:
                return isBasicLicensed();
            case 1:
                return isLicenseValid();
            case 0:
                return true;
            default:
                return false;
        }
    }

    public static boolean isLicensed()
    {
        if (LicenseState.isDisabled()) return true;
        // Because the comparison is >=, a level of 4 also passes.
        if (LicenseManager.getLicenseLevel() >= 3) return true;
        return false;
    }

    public static boolean isBasicLicensed()
    {
        if (LicenseState.isDisabled()) return true;
        if (LicenseManager.getLicenseLevel() >= 2) {
            return true;
        }
        // Otherwise fall back to the trial check.
        return TrialChecker.canRun(Launcher.getMainFrame());
    }

    public static boolean isLicenseValid()
    {
        if (LicenseState.isDisabled()) return true;
        // This gives the same result as isBasicLicensed, since that method also returns true when
        // checks are disabled.
        return isBasicLicensed();
    }

    // Throws ErrorCodeException when not licensed.
    public static void ensureLicensed() throws ErrorCodeException
    {
        if (isLicensed()) return;
        // The notice appears before the throw, so the user sees it even if the caller ignores the
        // exception.
        showLicenseNotice(3);
        throw new ErrorCodeException(3);
    }

    public static void requireBasicLicense() throws ErrorCodeException
    {
        ensureBasicLicensed();
    }

    public static void ensureBasicLicensed() throws ErrorCodeException
    {
        if (isBasicLicensed()) return;
        showLicenseNotice(2);
        throw new ErrorCodeException(2);
    }

    public static void showLicenseNotice(String message)
    {
        // -1 is the value that skips the status substitution in the two-argument overload.
        showLicenseNotice(message, -1);
    }

    public static void showLicenseNotice(int annotationID)
    {
        showLicenseNotice(StringDecryptor.decryptWithCallerKey(""), annotationID);
    }

    public static void showLicenseNotice(String featureDescription, int annotationID)
    {
        LocalizedStrings strings = LocalizedStrings.getInstance();
        String title = strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));
        String message = strings.getStringWithoutMnemonic(featureDescription);

        message = message + StringDecryptor.decryptWithCallerKey("")
                          + strings.getStringWithoutMnemonic(StringDecryptor.decryptWithCallerKey(""));

        if (annotationID != -1) {
            // Only a real ID replaces a placeholder in the message with LicenseManager's status
            // text for that ID; for example, ensureLicensed passes 3.
            message = strings.replaceText(message, StringDecryptor.decryptWithCallerKey(""), LicenseManager.getStatusMessage(annotationID, false));
        }

        int option = Launcher.askYesNo((Object) message, title, JOptionPane.YES_NO_OPTION);

        // Only a Yes answer opens ActionDialog on the main frame; No or closing the prompt simply
        // returns.
        if (option == JOptionPane.YES_OPTION) {
            ActionDialog.show(Launcher.getMainFrame());
        }
    }

}
