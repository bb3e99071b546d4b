/*
 * Gates features on licence levels 0 to 3. Each checkLevel method passes when ConnectionState
 * reports disabled or when LicenseManager's level reaches the threshold. Level 2 and level 1 also
 * pass while TrialPeriod reports an active trial. The require and enforce methods show a confirm
 * dialog when a check fails, then throw a LicenseException whose code is the level required.
 */
package com.evnorex.personal.license;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.dialogs.UpdateDialog;

public final class LicenseGuard
{
	/**
	 * The text is built from resource keys; when code is not -1, the message from
	 * LicenseManager.getMessage replaces a placeholder. A dialog answer of 0 opens UpdateDialog.
	 */
	public static void showMessage(String message, int code) {
		EncodedStrings es = EncodedStrings.getInstance();
		final String title = es.getStringWithoutMnemonic(unnamed.z.l(""));
		String msg = es.getStringWithoutMnemonic(message);
    	msg = msg + unnamed.z.l("") + es.getStringWithoutMnemonic(unnamed.z.l(""));
		if(code != -1){
			msg = es.replace(msg, unnamed.z.l(""), LicenseManager.getMessage(code, false));
		}
	    int ret = Launcher.askConfirm((Object) msg, title, 0);
		if(ret == 0){
        	UpdateDialog.show(Launcher.getMainWindow());
        }
		return;
	}

	/**
	 * Levels 0 to 3 are recognised; any other value, such as 4, returns false even for a level-3
	 * licence.
	 */
	public static boolean checkLevel(int level) {
		switch(level){
		case LicenseStatus.STATUS_ZERO:
            return true;
		case LicenseStatus.STATUS_ONE:
			return checkLevel1();
		case LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE:
			return checkLevel2();
		case LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE:
			return checkLevel3();
		}
		return false;
	}

	public static void requireLevel3() throws LicenseException{
    	if(!LicenseGuard.checkLevel3()){
    		LicenseGuard.showMessage(LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE);
    		throw new LicenseException(LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE);
    	}
	}

	public static boolean checkLevel3() {
		if (ConnectionState.isDisabled()) {
			return true;
		}

		// The threshold is 1+1+1 = 3, and unlike level 2 there is no trial fallback.
		if(LicenseManager.getLicenseLevel() >= LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE){
			return true;
		}
		return false;
	}

	public static void requireLevel2() throws LicenseException{
		LicenseGuard.enforceLevel2();
	}

	/** Saved searches need a licence of level two (see checkLevel2). */
	public static boolean canSaveSearches() {
		return checkLevel2();
	}

	public static boolean checkLevel2() {
		if (ConnectionState.isDisabled()) {
			return true;
		}
		// The threshold is 1+1 = 2.
		if(LicenseManager.getLicenseLevel() >= LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE){
			return true;
		}
		// Without a level-2 licence, an active trial still grants level 2.
		if(TrialPeriod.isLicensed(Launcher.getMainWindow())) return true;
		return false;
	}
	public static void showMessage(String message) {
		showMessage(message, -1);
	}

	public static void showMessage(int code) {
		// Uses a fixed message key, with the code's text substituted into it by
		// showMessage(String, int).
		final String n = unnamed.z.l("");
		showMessage(n, code);
	}

	public static boolean checkLevel1() {
		if (ConnectionState.isDisabled()) {
			return true;
		}

		// Level 1 is granted on exactly the same conditions as level 2.
		if(checkLevel2()) return true;
		return false;
	}

	public static void enforceLevel2() throws LicenseException{
    	// A failing check shows the dialog before throwing, so callers only need to handle the
    	// exception.
    	if(!LicenseGuard.checkLevel2()){
    		LicenseGuard.showMessage(LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE);
    		throw new LicenseException(LicenseStatus.STATUS_ONE + LicenseStatus.STATUS_ONE);
    	}
	}
}
