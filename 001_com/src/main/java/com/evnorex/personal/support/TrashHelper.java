/*
 * Tries to pass a file to t, returning whether that call finished without an exception. It returns
 * false at once in embedded or Unix-like mode. A static flag remembers when t cannot be loaded, so
 * later calls also return false immediately.
 */
package com.evnorex.personal.support;

import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.MainFrame;

import java.io.File;

import com.evnorex.personal.filedialog.FileDialogs;

import org.jdesktop.jdic.fileutil.t;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class TrashHelper {

	final static Logger log = LoggerFactory.getLogger(TrashHelper.class);

	public static boolean moveToTrash(File file) {
		if (FileDialogs.isEmbeddedMode() || FileDialogs.isUnixLike()
				|| trashUnavailable)
			return false;

		boolean frameOnTop = false;
		// In native mode an always-on-top main frame is lowered first. It is raised again on every
		// return path after this point, including when t fails to load.
		if (FileDialogs.isNativeMode() && Launcher.getMainFrame() != null) {
			Launcher.getMainFrame();
			if (MainFrame.userSettings.alwaysOnTop) {
				Launcher.getMainFrame().setTopmost(false);
				frameOnTop = true;
			}
		}

		boolean useTrash = true;

		t trash = null;

		try {
			trash = new t();
		} catch (UnsatisfiedLinkError e) {
			// Loading failures arrive as Errors, not Exceptions, so they are caught separately,
			// and the flag set here is never reset.
			trashUnavailable = true;
			log.error(StringDecryptor.decryptXorString(""));
			useTrash = false;
		} catch (NoClassDefFoundError e) {

			trashUnavailable = true;
			log.error(StringDecryptor.decryptXorString(""));
			useTrash = false;
		}

		if (!useTrash) {
			if (frameOnTop)
				Launcher.getMainFrame().setTopmost(true);
			return false;
		}

		boolean succ;
		try {
			trash.C(file);
			succ = true;
		} catch (Exception e) {
			succ = false;
			TrashHelper.log.error(StringDecryptor.decryptXorString(""), e);
		}

		if (frameOnTop)
			Launcher.getMainFrame().setTopmost(true);

		return succ;
	}

	private static boolean trashUnavailable = false;

}
