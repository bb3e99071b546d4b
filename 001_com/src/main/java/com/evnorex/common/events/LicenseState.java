package com.evnorex.common.events;

import static unnamed.StringDecoder.decryptXorString;

import com.evnorex.common.node.Node2;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

/**
 * License queries; the checks report false while disabled.
 */
public final class LicenseState {
	/** when true, the license checks report false */
	private static boolean disabled = false;

	public static boolean canAccess(Node2 parentNode) {
		return disabled ? false : Launcher.getMainFrame().isFiltered(
				parentNode);
	}

	public static boolean isActivated() {
		if (disabled) {
			return false;
		}
		// called for its side effects only
		Launcher.getMainFrame();
		return MainFrame.settings.activated;
	}

	public static boolean isTestMode() {
		return disabled ? false : false;
	}

	public static boolean isPro() {
		if (disabled) {
			return false;
		}
		// called for its side effects only
		Launcher.getMainFrame();
		return MainFrame.settings.pro;
	}

	public static String getVersionString() {
		return Launcher.getRootDir() + decryptXorString("");
	}

	public static void setDisabled(boolean disabled) {
		LicenseState.disabled = disabled;
		if (disabled)
			Launcher.updateAvailable = true;
	}

	public static int getLevel() {
		return disabled ? 1 : isLicensed() ? 4 : 1;
	}

	public static int getSlots() {
		if (disabled) {
			return 0;
		}
		// called for its side effects only
		Launcher.getMainFrame();
		return MainFrame.settings.slots;
	}

	public static int getLimit() {
		return 5;
	}

	public static String getAccount() {
		return Messages.getInstance().getStringWithoutMnemonic(decryptXorString(""));
	}

	public static boolean isLicensed() {
		return disabled ? false : Launcher.getMainFrame().isLicensed();
	}

	public static boolean isDisabled() {
		return disabled;
	}

	/** Tells the user that the feature needs an upgraded license. */
	public static void showUpgradeMessage(String message) {
		javax.swing.JOptionPane.showMessageDialog(Launcher.getMainFrame(), message);
	}
}
